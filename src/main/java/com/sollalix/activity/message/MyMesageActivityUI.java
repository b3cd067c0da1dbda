/*
 * Sets up the message screen's header and list. The constructor runs myFindView, then mySetView,
 * then mySetClickView, so every view is looked up before it is styled. The title bar gets a fixed
 * title, a left arrow and a hidden right button. The owning activity then passes in the list
 * adapter through setAdapter and the user's portrait and name through mySetData.
 */
package com.sollalix.activity.message;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;

public abstract class MyMesageActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	private ImageView mIv_Portrait = null;
	private TextView mTv_Username = null;
	private ListView mMessageList = null;

	public MyMesageActivityUI(Activity activity, Context context) {
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		// The title include is an anonymous subclass so setTitle can supply the fixed heading; its
		// own myFindView must run before the left drawable and right visibility are set in
		// mySetView.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,R.id.activity_my_post_include_title) {
			@Override
			protected String setTitle() {
				return "我的消息";
			}};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mIv_Portrait = (ImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_my_post_iv_portrait);
		mTv_Username = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_my_post_tv_username);
		// Same list id the activity injects into mLv_MessageList, so the adapter set here feeds
		// the list the activity refreshes.
		mMessageList = (ListView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_my_post_lv_postlist);
	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
	}

	public void setAdapter(ListAdapter listAdapter) {
		mMessageList.setAdapter(listAdapter);
	}

	/**
	 * A null bean means no user info: the default portrait and a prompt to tap the portrait to log
	 * in are shown instead.
	 */
	public void mySetData(JavaBeanUserInfo bean) {
		if (bean != null) {
			MyImageDownLoader.displayImage_Head(bean.image, mIv_Portrait,1);
			mTv_Username.setText(bean.name);
		} else {
			mIv_Portrait.setImageResource(R.drawable.touxiang_user);
			mTv_Username.setText("点击头像登录");
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}
}
