/*
 * Builds the screen for choosing community tags: a title bar whose right button calls the
 * subclass's onFinish, and an expandable list that subclasses fill through the public
 * mExp_ListView field. The constructor runs find, set and click setup in that order, and mySetView
 * relies on the title bar that myFindView creates.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class CommunitySelectTagNewActivityUI extends MyActivityUiView
{
	
	
	private MyIncludeTitle2Btn1TvNew mMyIncludeTitle = null; 
	
	public ExpandableListView mExp_ListView = null;

	public CommunitySelectTagNewActivityUI(Activity myActivity_MyActivityUiView, Context myContext_MyActivityUiView)
	{
		super(myActivity_MyActivityUiView, myContext_MyActivityUiView);
		// Order matters: mySetView dereferences mMyIncludeTitle, which exists only after
		// myFindView has run.
		myFindView();

		mySetView();

		mySetClickView();
	}

	// 初始化控件
	@Override
	public void myFindView()
	{
		super.myFindView();
		mMyIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_community_select_tag_new_include_tittle)
		{
			@Override
			protected void onClickRight()
			{
				MyLog.d("确定");
				CommunitySelectTagNewActivityUI.this.onFinish();
			};
		};
		mMyIncludeTitle.myFindView();
		mExp_ListView = (ExpandableListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_tag_new_exp_listView);
		mExp_ListView.setVisibility(View.VISIBLE);
		// Passing null removes the list's default expand and collapse arrow.
		mExp_ListView.setGroupIndicator(null);
	}

	// 刷新控件
	@Override
	public void mySetView()
	{
		super.mySetView();
		mMyIncludeTitle.setName("选择社团标签");
		mMyIncludeTitle.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle.setRightDrawableId("确定", -1);
		mMyIncludeTitle.setLeftDrawableId("", R.drawable.jiantou);
 

	}

	// 对控件设置点击事件
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
	}

	// 点击. 在onClick内
	@Override
	public void onClick(View view)
	{
		int id = view.getId();

		switch (id)
		{

		default:
			break;
		}
	}
	
	/**
	 * Runs when the title bar's right button is tapped; the subclass supplies the action.
	 */
	protected abstract void onFinish();
}
