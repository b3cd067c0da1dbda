/*
 * Binds the community tab's views from a root view handed in by the fragment, and switches between
 * the "mine" and "all" panels when either title is tapped. The constructor runs myFindView,
 * mySetView and mySetClickView in that order. myFindView ends by hiding the footer and showing the
 * mine panel, which calls onMyCommunitys before the subclass's outer fragment has received this
 * object. The three abstract hooks hand tab changes and footer button indices back to the
 * fragment.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeNotData;
import com.elratro.includeBase.MyActivityUiView;

public abstract class SollaLixCommunityFragmentUI extends MyActivityUiView {
	/**
	 * Set from the constructor argument before myFindView runs, because every lookup in this class
	 * searches this view.
	 */
	protected View mView = null;
	
	protected RelativeLayout mRl_All = null;
	protected TextView mTv_TitleMy = null;
	protected View mView_lineMy = null;
	
	protected TextView mTv_TitleAll = null;
	protected View mView_lineAll = null;
	
	protected MyIncludeNotData mInclude_footView = null;
	
	protected ScrollView mSv_CommunityMy = null;
	protected ScrollView mSv_CommunityAll = null;
	
	protected GridView mGv_CommunityMy = null;
	protected GridView mGv_CommunityAll = null;
	
	public SollaLixCommunityFragmentUI(Activity activity, Context context, View rootView) {
		super(activity, context);
		mView = rootView;
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	@Override
	public void myFindView() {
		super.myFindView();
		
		mRl_All = (RelativeLayout) mView.findViewById(R.id.fragment_sollalix_community_ll_gridview);
		
		mTv_TitleMy = (TextView) mView.findViewById(R.id.fragment_sollalix_community_title_tv_my);
		mView_lineMy = mView.findViewById(R.id.fragment_sollalix_community_title_view_line_my);
		
		mTv_TitleAll = (TextView) mView.findViewById(R.id.fragment_sollalix_community_title_tv_all);
		mView_lineAll = mView.findViewById(R.id.fragment_sollalix_community_title_view_line_all);
		
		mSv_CommunityMy = (ScrollView) mView.findViewById(R.id.fragment_sollalix_community_scrollview_my);
		mSv_CommunityAll = (ScrollView) mView.findViewById(R.id.fragment_sollalix_community_scrollview_all);
		
		mGv_CommunityMy = (GridView) mView.findViewById(R.id.fragment_sollalix_community_gridview_my);
		mGv_CommunityAll = (GridView) mView.findViewById(R.id.fragment_sollalix_community_gridview_all);
		
		// Button clicks are passed on with their index, and SollaLixCommunityFragment.onFootView
		// uses that index to pick the action.
		mInclude_footView = new MyIncludeNotData(mView,R.id.fragment_sollalix_community_view_gridview_footview) {
			
			@Override
			protected void onBtnClick(int index) {
				onFootView(index);
			}
		};
		mInclude_footView.myFindView();
		// The footer starts hidden; the fragment's onShowCommunity decides when to show it.
		mInclude_footView.getView().setVisibility(View.GONE);
		// Because this runs inside the constructor, any code reached through onMyCommunitys must
		// tolerate fields that are not set yet.
		showCommunity(0);
	}
	
	@Override
	public void mySetView() {
		super.mySetView();
		// Both grids get 20 px spacing, the unit GridView's setters take.
		mGv_CommunityMy.setHorizontalSpacing(20);
		mGv_CommunityMy.setVerticalSpacing(20);
		
		mGv_CommunityAll.setHorizontalSpacing(20);
		mGv_CommunityAll.setVerticalSpacing(20);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mTv_TitleMy.setOnClickListener(this);
		mTv_TitleAll.setOnClickListener(this);
	}
	
	/**
	 * Index 0 shows the mine grid, its scroll view and its underline and hides the all ones; index
	 * 1 does the reverse; other values change nothing. INVISIBLE rather than GONE keeps the hidden
	 * panel's space in the layout.
	 */
	private void showCommunity(int position) {
		switch (position) {
		case 0:
			mView_lineMy.setVisibility(View.VISIBLE);
			
			mGv_CommunityMy.setVisibility(View.VISIBLE);
			mSv_CommunityMy.setVisibility(View.VISIBLE);
			
			mGv_CommunityAll.setVisibility(View.INVISIBLE);
			mSv_CommunityAll.setVisibility(View.INVISIBLE);
			mView_lineAll.setVisibility(View.INVISIBLE);
			
			onMyCommunitys();
			break;
			
		case 1:
			mGv_CommunityMy.setVisibility(View.INVISIBLE);
			mSv_CommunityMy.setVisibility(View.INVISIBLE);
			mView_lineMy.setVisibility(View.INVISIBLE);
			
			mGv_CommunityAll.setVisibility(View.VISIBLE);
			mSv_CommunityAll.setVisibility(View.VISIBLE);
			mView_lineAll.setVisibility(View.VISIBLE);
			
			onAllCommunitys();
			break;

		default:
			break;
		}
	}
	
	protected abstract void onMyCommunitys();
	protected abstract void onAllCommunitys();
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_sollalix_community_title_tv_my:
			showCommunity(0);
			break;
		case R.id.fragment_sollalix_community_title_tv_all:
			showCommunity(1);
			break;

		default:
			break;
		}
	}
	
	protected abstract void onFootView(int index);

}
