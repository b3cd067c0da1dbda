/*
 * Builds the select screen's view layer: a title bar with a back arrow and a right confirm button,
 * plus the list view the activity fills. The constructor runs find, set, then click setup, so the
 * title bar exists before its visibility and icon are set. The confirm button calls the abstract
 * onFinish, which the activity supplies.
 */
package com.sollalix.activity.communitySelectType;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class CommunitySelectTypeActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	public ListView mListView = null;
	
	public CommunitySelectTypeActivityUI(Activity activity, Context context) {
		super(activity, context);
		
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,R.id.activity_community_select_tag_include_tittle) {
			@Override
			protected String setTitle() {
				return "社团名称";
			}
			@Override
			protected void onClickRight() {
				MyLog.d("确定");
				
				onFinish();
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		
		mListView = (ListView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_select_tag_listView);
	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	
	/**
	 * Hook run from the right title button; the activity uses it to collect the picks and close.
	 */
	protected abstract void onFinish();
}
