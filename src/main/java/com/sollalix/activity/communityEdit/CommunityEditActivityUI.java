/*
 * Holds the views of the community edit screen and routes their clicks. The constructor finds the
 * views, sets up the title bar and registers this object as the click listener, in that order.
 * setData copies an EditCommunityData into the head image and the four text fields. onClick turns
 * taps on the head image, OK and Cancel into the three abstract hooks, which the owning activity
 * implements.
 */
package com.sollalix.activity.communityEdit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.communityManageNew.EditCommunityData;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.roundedImageView.RoundedImageView;

public abstract class CommunityEditActivityUI extends MyActivityUiView {

	protected MyIncludeTitle2Btn1Tv	mMyIncludeTitle2Btn1Tv	= null;

	protected RoundedImageView		mIv_HeadIcon			= null;

	protected EditText				mEdit_name				= null;
	protected EditText				mEdit_info				= null;
	protected EditText				mEdit_address			= null;
	protected EditText				mEdit_phone				= null;

	protected TextView				mTv_Ok					= null;
	protected TextView				mTv_Cancel				= null;

	/**
	 * The three setup calls run from the constructor, so the views are found before anything uses
	 * them. Any subclass override of these methods runs before that subclass's own fields are
	 * initialised.
	 */
	public CommunityEditActivityUI(Activity activity, Context context) {
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();

		// The title bar is an include found by its layout id, and its text comes from overriding
		// setTitle.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_edit_include_tittle) {

			@Override
			protected String setTitle() {
				return "编辑社团资料";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();

		mIv_HeadIcon = (RoundedImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_iv_headView);
		mEdit_name = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_edit_name);
		mEdit_info = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_edit_info);
		mEdit_address = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_edit_address);
		mEdit_phone = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_edit_phone);

		mTv_Ok = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_tv_ok);
		mTv_Cancel = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_edit_tv_cancel);
	}

	@Override
	public void mySetView() {
		// Only the left title button is shown, using the jiantou drawable; the right one is
		// hidden.
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	public void setData(EditCommunityData editCommunityData) {
		// A null argument leaves the fields as they are.
		if (editCommunityData != null) {
			MyImageDownLoader.displayImage_Head(editCommunityData.image, mIv_HeadIcon, 0);
			mEdit_name.setText(editCommunityData.name);
			mEdit_info.setText(editCommunityData.intro);
			mEdit_address.setText(editCommunityData.address);
			mEdit_phone.setText(editCommunityData.phone);
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();

		mIv_HeadIcon.setOnClickListener(this);

		mTv_Ok.setOnClickListener(this);
		mTv_Cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click; ids other than the three handled here are then
		// ignored.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.activity_community_edit_iv_headView :
				onEdit_Image();
				break;
			case R.id.activity_community_edit_tv_ok :
				onEdit_Ok();
				break;
			case R.id.activity_community_edit_tv_cancel :
				onEdit_Cancel();
				break;

			default :
				break;
		}
	}

	protected abstract void onEdit_Image();

	protected abstract void onEdit_Ok();

	protected abstract void onEdit_Cancel();

}
