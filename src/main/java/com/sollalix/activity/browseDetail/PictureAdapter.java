/*
 * Grid adapter for posts with several pictures. It copies the URL array into its list and loads
 * each URL into a cell's image. A tap opens the preview screen with every picture, or calls
 * toParentActivity when a subclass makes getToPreviewActivity return false.
 */
package com.sollalix.activity.browseDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sollalix.R;
import com.sollalix.activity.preview.PreviewActivity;
import com.sollalix.utils.IntentHelper;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.image.MyImageDownLoader;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends WBaseAdapter<String> {

	public PictureAdapter(Context context, String[] pictures, int columns) {
		super(context);
		List<String> urllist = new ArrayList<String>();
		// The array must not be null; each URL is kept in order, so grid positions match the array
		// indexes.
		for (String url : pictures) {
			urllist.add(url);
		}
		addList(urllist);
	}

	@Override
	protected int getLayout() {
		return R.layout.listview_item_horizontal_picture;
	}

	@Override
	protected void setView(View view, final String url, final int position) {
		ImageView iv = (ImageView) ViewHolder.get(view, R.id.listview_item_horizontal_picture_iv_picture);
		MyImageDownLoader.displayImage_Pic(url, iv, 0);
		
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getToPreviewActivity()) {
					List<PreviewActivity.PhotoBean> list=new ArrayList<PreviewActivity.PhotoBean>();
					for (String url : mList) {
						PreviewActivity.PhotoBean photoBean=new PreviewActivity.PhotoBean();
						// Each bean gets the tapped cell's position as its id, not its own index;
						// the tapped position is also passed on to the preview.
						photoBean.id=position+"";
						photoBean.imagePath=url;
						list.add(photoBean);
					}
					IntentHelper.openPreviewActivity(list, position);
				}else{
					toParentActivity();
				}
			}
		});
	}
	
	/**
	 * 是否打开图片浏览页面
	 * @return
	 */
	protected boolean getToPreviewActivity() {
		
		return true;
	}

	/**
	 * 打开父Activity
	 */
	protected void toParentActivity() {
		
		
	}
	
}
