/*
 * Wraps the views of the delete-content screen. The constructor finds the refresh list and the
 * title-bar include, then configures them and sets up clicks, always in that order. The title bar
 * shows the left button with the drawable passed to setLeftDrawableId, hides the right button and
 * shows the text returned by setTitle. The class is abstract, so the activity creates it through
 * an anonymous subclass.
 */
package com.sollalix.activity.communityContentDelete;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.refeshListView.RefreshListView;

public abstract class CommunityContentDeleteActivityUI extends
		MyActivityUiView {

	/**
	 * ================================================================================
	 * 声明控件
	 * ================================================================================
	 */
	public MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

	public RefreshListView mListView = null;

	/**
	 * ================================================================================
	 * 构造函数
	 * ================================================================================
	 */

	public CommunityContentDeleteActivityUI(Activity activity, Context context) {
		super(activity, context);
		// The setup calls run in this order because mySetView uses the title include that
		// myFindView creates.
		this.myFindView();
		this.mySetView();
		this.mySetClickView();
	}

	/**
	 * ================================================================================
	 * 构造函数必须执行的函数（初始化UI 时）
	 * ================================================================================
	 */
	@Override
	public void myFindView() {
		super.myFindView();
		// Both views are looked up in the activity's content view, so the matching layout must
		// already be set when this object is built; the activity calls setContentView first.
		this.mListView = (RefreshListView) this.mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_content_delete_listview);
		this.mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				this.mMyActivity_MyActivityUiView,
				R.id.activity_community_content_delete_include_tittle) {
			@Override
			protected String setTitle() {// 标题显示
				return "删除内容";
			}
		};
		this.mMyIncludeTitle2Btn1Tv.myFindView();

		// Turns off the overscroll effect at both ends of the list.
		this.mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// One Include
		this.mMyIncludeTitle2Btn1Tv.myFindView();

	}

	/**
	 * ================================================================================
	 * 构造函数必须执行的函数（给UI赋值时）
	 * ================================================================================
	 */

	@Override
	public void mySetView() {
		super.mySetView();
		// Shows the left button, hides the right button and gives the left button its drawable.
		this.mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		this.mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		this.mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	/**
	 * ================================================================================
	 * 给实现常用接口控件加点击事件
	 * ================================================================================
	 */
	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}

	/**
	 * ================================================================================
	 * 实现控件的点击事件
	 * ================================================================================
	 */
	@Override
	public void onClick(View v) {
		// Passes the click on to the base handling; no view ids are acted on here.
		super.onClick(v);
		v.getId();
	}

}
