/*
 * Holds the three image views of one grid cell, sizes the photo and its overlay to one square, and
 * resets the cell to its unticked look; the adapter creates one per new cell and finds it again
 * through the view tag.
 */
package com.sollalix.activity.selectPhoto.allPhotoFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class SelectPhotoAdapterItem extends MyBaseAdapterItem {
	
	protected ImageView mIv_Photo = null;
	protected ImageView mIv_C50 = null;
	protected ImageView mIv_State = null;
	
	public SelectPhotoAdapterItem(Context context) {
		super(context);
		// The side is 30 percent of MyPhoneInfo.mIntKuangDu, so 1080 gives 324; the field's own =
		// 0 initializer runs before this body, so the value holds.
		mIntWH = (int) (MyPhoneInfo.mIntKuangDu * 0.3);
	}
	private int mIntWH = 0;
	private RelativeLayout.LayoutParams layoutParams = null;

	@Override
	public View myFindView(int position, View convertView ) {
		
		View view = myGetResourceLayou(R.layout.gridview_item_photo);
		
		mIv_Photo = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_photo);
		mIv_C50 = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_c50);
		mIv_State = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_state);
		// 设置图片大小
		if (layoutParams == null) {
			layoutParams = (RelativeLayout.LayoutParams) mIv_Photo.getLayoutParams();
		}
		layoutParams.width = mIntWH;
		layoutParams.height = mIntWH;
		mIv_Photo.setLayoutParams(layoutParams);
		// Both views share one LayoutParams object, so the overlay always matches the photo size.
		mIv_C50.setLayoutParams( layoutParams);

		view.setTag(this);
		myFormatView();
		return view;
	}


	@Override
	public void myFormatView() {
		mIv_State.setImageResource(R.drawable.fbck_btn_weixuanzhong);
		mIv_C50.setVisibility(View.GONE);
		mIv_Photo.setImageResource(R.drawable.icon_default_pic);
		mIv_State.setVisibility(View.GONE);
		
	}
	
	
}
