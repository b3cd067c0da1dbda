/*
 * Binds the community screen's views and turns clicks into abstract callbacks that the owning
 * activity implements. The constructor finds the views, styles them and wires clicks, in that
 * order, so the activity's layout must already be set. The title include routes a title tap to
 * onSearch and its right button to onCreateCommnuty. The two tab TextViews share this object as
 * their listener; onClick restyles both tabs and then calls onMyCommnuty or onAllCommnuty.
 */
package com.sollalix.activity.maintab_community;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle3Btn;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class CommunityActivityUI extends MyActivityUiView
{
	private MyIncludeTitle3Btn mMyIncludeTitle3Btn = null;
	
	protected HorizontalListView mListView_Horizontal = null;
	protected TextView mTv_MyCommunity = null;//我的社团
	protected TextView mTv_AllCommunity = null;//所有社团
	
	public CommunityActivityUI(Activity mActivity, Context mContext)
	{
		super(mActivity, mContext);
		// The two calls after this one use fields that myFindView assigns, so this order is
		// needed.
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	@Override
	public void myFindView()
	{
		mMyIncludeTitle3Btn = new MyIncludeTitle3Btn(mMyActivity_MyActivityUiView, R.id.activity_community_include_tittle)
		{
			@Override
			protected void onClickTitle()
			{
				onSearch();
			}
			
			@Override
			protected void onClickRight()
			{
				onCreateCommnuty();
			}
		};
		// The include must bind its own views before mySetView calls getLeftBtn.
		mMyIncludeTitle3Btn.myFindView();
		/*绑定view*/
		mListView_Horizontal = (HorizontalListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_horizontal_listView);
		mTv_MyCommunity = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_btn_my_community);
		mTv_AllCommunity = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_btn_all_community);
	}
	
	@Override
	public void mySetView()
	{
		// The left label depends on MyLog.getIntWangLuo: -1 and 0 each set a text, and any other
		// value leaves the text from the layout.
		if(MyLog.getIntWangLuo() == -1)
			mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_内网");
		
		if(MyLog.getIntWangLuo() == 0)
			mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_beta");
		
		// The left button shows a label but does not react to taps.
		mMyIncludeTitle3Btn.getLeftBtn().setClickable(false);
		mMyIncludeTitle3Btn.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle3Btn.setVisibilityRight(View.VISIBLE);
	}
	
	@Override
	public void mySetClickView()
	{
		// Both tabs route to onClick below.
		mTv_MyCommunity.setOnClickListener(this);
		mTv_AllCommunity.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.activity_community_btn_my_community://我的社团
			// The selected tab gets the c4 background and C1 text, and the other gets c8 and C5;
			// the next case mirrors this.
			mTv_MyCommunity.setBackgroundResource(R.drawable.zuo_kuang_c4);
			mTv_AllCommunity.setBackgroundResource(R.drawable.you_kuang_c8);
			mTv_MyCommunity.setTextColor(mMyActivity_MyActivityUiView.getResources().getColor(R.color.C1));
			mTv_AllCommunity.setTextColor(mMyActivity_MyActivityUiView.getResources().getColor(R.color.C5));
			MyLog.d(this, "我的社团");
			// Restyling runs on every tap, even on the tab already selected; the activity's index
			// check decides whether to swap.
			onMyCommnuty();
			break;
		case R.id.activity_community_btn_all_community://所有社团
			mTv_MyCommunity.setBackgroundResource(R.drawable.zuo_kuang_c8);
			mTv_AllCommunity.setBackgroundResource(R.drawable.you_kuang_c4);
			mTv_MyCommunity.setTextColor(mMyActivity_MyActivityUiView.getResources().getColor(R.color.C5));
			mTv_AllCommunity.setTextColor(mMyActivity_MyActivityUiView.getResources().getColor(R.color.C1));
			MyLog.d(this, "所有社团");
			onAllCommnuty();
			break;

		default:
			break;
		}		
	}

	/*********************************************************************
	 * View绑定事件
	 *********************************************************************/
	protected abstract void onSearch();
	protected abstract void onCreateCommnuty();

	protected abstract void onMyCommnuty();
	protected abstract void onAllCommnuty();
}
