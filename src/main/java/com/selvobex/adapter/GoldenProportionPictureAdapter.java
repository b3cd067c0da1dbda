/*
 * Shows a fixed list of image paths as picture rows. Tapping any row opens the preview screen with
 * every path currently held, starting at the tapped position. A subclass can make
 * getToPreviewActivity return false and override toParentActivity to handle the tap instead.
 */
package com.selvobex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sollalix.R;
import com.sollalix.activity.preview.PreviewActivity;
import com.sollalix.utils.IntentHelper;
import com.elratro.image.MyImageDownLoader;

import java.util.ArrayList;
import java.util.List;

public class GoldenProportionPictureAdapter extends WBaseAdapter<String> {

	protected void toParentActivity() {
	}

	protected boolean getToPreviewActivity() {
		return true;
	}

	/**
	 * Copies the array into a new list before passing it to addList. Since the adapter's list
	 * starts out null, that new list becomes the adapter's own list, kept separate from the
	 * caller's array.
	 */
	public GoldenProportionPictureAdapter(Context context, String[] json_imagePath, int masonryItemValueImageWidth) {
		super(context);

		List<String> list_imagePath = new ArrayList<String>();

		for (String imagePath : json_imagePath) {
			list_imagePath.add(imagePath);
		}

		this.addList(list_imagePath);
	}

	protected int getLayout() {
		return R.layout.wjb_item_picture_golden_proportion;
	}

	protected void setView(View view, final String imagePath, final int position) {

		// ** 引用图片
		ImageView pic = ViewHolder.get(view, R.id.wjb_item_picture_golden_proportion_pic);

		MyImageDownLoader.displayImage_Pic(imagePath, pic, 0);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (getToPreviewActivity()) {
					List<PreviewActivity.PhotoBean> list_photo = new ArrayList<PreviewActivity.PhotoBean>();

					// The photo list is built at tap time from every item then in mList, so later
					// additions are included. Each entry's id is the tapped position, not the
					// entry's own index.
					for (String imagePath : mList) {
						PreviewActivity.PhotoBean photoBean = new PreviewActivity.PhotoBean();
						photoBean.id = position + "";
						photoBean.imagePath = imagePath;
						list_photo.add(photoBean);
					}

					IntentHelper.openPreviewActivity(list_photo, position);
				} else {
					toParentActivity();
				}
			}
		});
	}
}
