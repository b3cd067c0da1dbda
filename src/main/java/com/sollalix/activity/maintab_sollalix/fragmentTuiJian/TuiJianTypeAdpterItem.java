/*
 * Row holder for the recommended topic list. myFindView inflates the row, keeps the background
 * image and divider line, and tags the view with the holder so it can be found again; myFormatView
 * clears the image and hides the line.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

/**
 * 推荐主题 Item
 */
public class TuiJianTypeAdpterItem extends MyBaseAdapterItem
{
	public LinearLayout	 mLl_All     = null;
	/** 背景图片 */
	protected ImageView mIv_videoBg = null;
	/** 线条 */
	protected View			 mView_line  = null;
	public TuiJianTypeAdpterItem(Context mContext)
	{
		super(mContext);
	}

	@Override
	public View myFindView(int position, View inflate)
	{
		View convertView = myGetResourceLayou(R.layout.listview_item_sollalix_tuijian_type);
		mLl_All = (LinearLayout) convertView.findViewById(R.id.listview_item_sollalix_tuijian_type_ll_all);
		mIv_videoBg = (ImageView) convertView.findViewById(R.id.listview_item_sollalix_tuijian_type_iv_bg);
		mView_line = (View) convertView.findViewById(R.id.listview_item_sollalix_tuijian_type_view_line);
		convertView.setTag(this);
		myFormatView();
		return convertView;
	}

	@Override
	public void myFormatView()
	{
		mIv_videoBg.setImageDrawable(null);
		// Hidden by default, so a line only appears where other code makes it visible.
		mView_line.setVisibility(View.GONE);
	}

}
