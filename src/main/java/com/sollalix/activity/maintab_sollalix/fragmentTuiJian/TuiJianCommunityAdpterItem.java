/*
 * Row view for the recommended community list. The layout id goes to MyItemView, findView looks up
 * the icon, name, id, count and three badge views on that row, and myFormatView puts them back to
 * a blank state. findView must run before myFormatView is called on its own, since the fields stay
 * null until then.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.Itemdata.MyItemView;
import com.elratro.roundedImageView.RoundedImageView;

/**
 * 推荐社区列表
 * @packgename com.sollalix.activity.maintab_sollalix.fragmentTuiJian
 * @file TuiJianCommunityAdpterItem.java
 */
public class TuiJianCommunityAdpterItem extends MyItemView
{

	public LinearLayout	 mLl_All     = null;
	/** 点击社区 */
	public View			 mView_Click = null;
	protected RoundedImageView	mIv_icon = null;
	protected TextView			mTv_name = null;
	protected TextView			mTv_id	 = null;
	protected TextView			mTv_manege	= null;
	/** 是否加入 ：参加*/
	protected TextView			mTv_join	= null;
	/** 是否置顶 ：置顶*/
	protected TextView			mTv_focus	= null;
	protected TextView			mTv_count	= null;

	public TuiJianCommunityAdpterItem(Context mContext)
	{
		super(mContext, R.layout.listview_item_sollalix_tuijian_community);
	}

	public void findView()
	{
		mLl_All = (LinearLayout) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_ll_all);
		mView_Click = getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_view_click);
		mIv_icon = (RoundedImageView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_iv_icon);
		mTv_name = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_community_name);
		mTv_id = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_community_id);
		mTv_manege = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_manege);
		mTv_focus = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_focus);
		mTv_join = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_join);
		mTv_count = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_community_tv_count);
		// Reset right after lookup, so a freshly found row starts from the same blank state as a
		// reset one.
		myFormatView();
	}

	@Override
	public void myFormatView()
	{
		// Clearing the icon, texts and badges means a reset row shows nothing left from earlier
		// content; the count falls back to "  0人" rather than to empty text.
		mIv_icon.setImageDrawable(null);
		mTv_name.setText("");
		mTv_id.setText("");
		mTv_manege.setVisibility(View.GONE);
		mTv_focus.setVisibility(View.GONE);
		mTv_join.setVisibility(View.GONE);
		mTv_count.setText("  0人");
	}

}
