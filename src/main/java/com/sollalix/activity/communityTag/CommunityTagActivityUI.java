/*
 * Binds the category screen's views: a three-button title include whose title tap calls onSearch,
 * and the pull-to-refresh list. The constructor runs lookup and view setup itself, so the title
 * and list are ready when it returns. The activity supplies onSearch.
 */
package com.sollalix.activity.communityTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle3Btn;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.refeshListView.RefreshListView;

public abstract class CommunityTagActivityUI extends MyActivityUiView{
	
	/**
	 * The title include; the activity writes the category name into its right button through this
	 * field.
	 */
	protected MyIncludeTitle3Btn mMyIncludeTitle2Btn1Tv = null;

	protected RefreshListView mLv_MyCommunity;
	public CommunityTagActivityUI(Activity mActivity, Context mContext) {
		super(mActivity, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}
	@Override
	public void myFindView() {
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle3Btn(mMyActivity_MyActivityUiView, R.id.activity_community_tag_include_tittle) {
			@Override
			protected void onClickTitle() {
				onSearch();
			}
		};
		
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mLv_MyCommunity = (RefreshListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_tag_listView);
	}

	@Override
	public void mySetView() {
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}
	@Override
	public void mySetClickView() {
		
	}
	@Override
	public void onClick(View view) {
		
	}
	
	/**
	 * 
	 * @Description:   搜索事件
	 */
	protected abstract void onSearch();
	
}
