/*
 * Builds and resets one cell of the photo grid: a square image sized from a screen measurement and
 * a close icon. The view stores this holder as its tag, so a recycled view can find its holder
 * again and reset it through myFormatView.
 */
package com.sollalix.activity.communityCreateRenZheng;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class CommunityCreateRenZhengAdpterItem extends MyBaseAdapterItem
{

	public RelativeLayout mRl_All = null;

	protected ImageView mIv_bg = null;
	protected ImageView mIv_close = null;

	private int mIntWH = 0;
	private RelativeLayout.LayoutParams layoutParams = null;

	public CommunityCreateRenZhengAdpterItem(Context mContext)
	{
		super(mContext);

		// Each side is 30% of MyPhoneInfo.mIntKuangDu; for example, a value of 1080 gives 324.
		mIntWH = (int) (MyPhoneInfo.mIntKuangDu * 0.3);
		
	}

	@Override
	public View myFindView(int iPosition, View oldView)
	{
		View newView = myGetResourceLayou(R.layout.gridview_item_community_create_renzheng);

		mRl_All = (RelativeLayout) newView.findViewById(R.id.gridview_item_community_create_renzheng_ll_all);
		mIv_bg = (ImageView) newView.findViewById(R.id.gridview_item_community_create_renzheng_iv_bg);
		mIv_close = (ImageView) newView.findViewById(R.id.gridview_item_community_create_renzheng_iv_close);

		// The layout's own params are read once and then reused with the computed size on every
		// later call.
		if(layoutParams == null)
		{
			layoutParams = (RelativeLayout.LayoutParams)mIv_bg.getLayoutParams();
		}
		layoutParams.width = mIntWH;
		layoutParams.height = mIntWH;
		
		mIv_bg.setLayoutParams(layoutParams);
		
		newView.setTag(this);
		
		myFormatView();
		
		return newView;
	}

	/**
	 * Clears the image and hides the close icon, so a recycled cell shows no leftovers from its
	 * earlier position.
	 */
	@Override
	public void myFormatView()
	{
		mIv_bg.setImageDrawable(null);
		mIv_bg.setVisibility(View.VISIBLE);
		mIv_close.setVisibility(View.GONE);
	}

}
