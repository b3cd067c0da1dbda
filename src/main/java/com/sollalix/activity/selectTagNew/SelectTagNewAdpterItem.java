/*
 * Holds the views of one grid cell inflated from gridview_item_photo, sized as a square and reset
 * to placeholder images. The adapter creates one per new cell and finds it again on recycled cells
 * through the view tag. Every cell therefore starts from default state before its data is applied.
 */
package com.sollalix.activity.selectTagNew;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class SelectTagNewAdpterItem extends MyBaseAdapterItem
{
	protected ImageView mIv_Photo = null;
	protected ImageView mIv_C50 = null;
	protected ImageView mIv_State = null;
	
	private int mIntWH = 0;
	private RelativeLayout.LayoutParams layoutParams = null;
	public SelectTagNewAdpterItem(Context context)
	{
		super(context);
		// Side length is 21% of MyPhoneInfo.mIntKuangDu, truncated by the int cast, e.g. 1080
		// gives 226.
		mIntWH = (int) (MyPhoneInfo.mIntKuangDu * 0.21);
	}
	
	@Override
	public View myFindView(int position, View convertView)
	{
		View view = myGetResourceLayou(R.layout.gridview_item_photo);
		mIv_Photo = (ImageView)view.findViewById(R.id.gridview_item_photo_iv_photo);
		mIv_C50 = (ImageView)view.findViewById(R.id.gridview_item_photo_iv_c50);
		mIv_State = (ImageView)view.findViewById(R.id.gridview_item_photo_iv_state);
		
		// The params object is taken from the photo view once and reused. The same instance is
		// applied to both the photo and overlay views, so both always share one size.
		if(layoutParams == null)
			layoutParams = (RelativeLayout.LayoutParams) mIv_Photo.getLayoutParams();
		layoutParams.width = mIntWH;
		layoutParams.height = mIntWH;
		mIv_Photo.setLayoutParams(layoutParams);
		mIv_C50.setLayoutParams(layoutParams);
		
		// Tagging the view with this holder lets the adapter recover it when the view is recycled.
		view.setTag(this);
		
		myFormatView();
		return view;
	}

	/**
	 * Resets the cell to its default images with the overlay and state views hidden; the adapter
	 * calls this on reused cells before mySetView applies the item's icon.
	 */
	@Override
	public void myFormatView()
	{
		mIv_State.setImageResource(R.drawable.xuanze_default);
		mIv_C50.setVisibility(View.GONE);
		
		mIv_Photo.setImageResource(R.drawable.icon_default_pic);
		mIv_State.setVisibility(View.GONE);
	}
}
