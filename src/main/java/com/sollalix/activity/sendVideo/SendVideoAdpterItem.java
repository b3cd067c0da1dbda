/*
 * Grid cell for a photo: it inflates the layout, forces the photo to a square whose side is 0.3 of
 * MyPhoneInfo.mIntKuangDu, and resets the icons to their defaults. A value of 1080 gives 324
 * pixels.
 */
package com.sollalix.activity.sendVideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class SendVideoAdpterItem extends MyBaseAdapterItem {

	protected RelativeLayout mRl_All = null;
	
	protected ImageView mIv_Photo = null;
	protected ImageView mIv_State = null;

	private int mIntWH = 0;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	public SendVideoAdpterItem(Context mMyContext) {
		super(mMyContext);
		mIntWH = (int) (MyPhoneInfo.mIntKuangDu * 0.3);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.gridview_item_photo);

		mRl_All = (RelativeLayout) view.findViewById(R.id.gridview_item_photo_rl_all);
		mIv_Photo = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_photo);
		mIv_State = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_state);
		
		// The LayoutParams of the first inflated view are cached and that same object is applied
		// to every later cell.
		if (layoutParams == null) {
			layoutParams = (RelativeLayout.LayoutParams) mIv_Photo.getLayoutParams();
		}

		layoutParams.width = mIntWH;
		layoutParams.height = mIntWH;
		mIv_Photo.setLayoutParams(layoutParams);
		// The item stores itself as the view tag so the adapter can get back to its fields.
		view.setTag(this);
		
		myFormatView();
		return view;
	}
	@Override
	public void myFormatView() {
		// Default state: placeholder picture, with the status icon set but hidden.
		mIv_State.setImageResource(R.drawable.ss_icon_quxiaosuosou);
		mIv_Photo.setImageResource(R.drawable.icon_default_pic);
		mIv_State.setVisibility(View.GONE);
	}

}
