/*
 * Binds the invitation screen's title bar and its two tab groups, address book and other, and
 * forwards user actions to three abstract callbacks that the hosting activity implements. The
 * constructor runs the find, set and click steps itself, so creating an instance is enough to wire
 * the views. The layout, icon, text and underline of a tab all share one click case. That case
 * gives the chosen tab its red icon and C1 underline, resets the other tab to its plain icon and
 * C100, and then calls onAddressBook or onOther.
 */
package com.sollalix.activity.invitation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

/**
 * 邀请
 * 
 */
public abstract class InvitationActivityUI extends MyActivityUiView {

	// 内敛
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

	private LinearLayout mLl_switch = null;
	
	private LinearLayout mLl_AddressBook = null;
	private ImageView mIv_AddressBook = null;
	private TextView mTv_AddressBook = null;
	private View mView_AddressBook = null;

	private LinearLayout mLl_Other = null;
	private ImageView mIv_Other = null;
	private TextView mTv_Other = null;
	private View mView_Other = null;

	public InvitationActivityUI(Activity myActivity, Context mContext) {
		super(myActivity, mContext);

		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {

		// A click on the title's right button is routed to onCommunitySendActivity.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_invitation_include_tittle) {
			protected void onClickRight() {
				onCommunitySendActivity();
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mLl_switch = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_ll_switch);

		mLl_AddressBook = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_ll_addressBook);
		mIv_AddressBook = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_iv_addressBook);
		mTv_AddressBook = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_tv_addressBook);
		mView_AddressBook = (View) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_view_addressBook);

		mLl_Other = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_ll_other);
		mIv_Other = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_iv_other);
		mTv_Other = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_tv_other);
		mView_Other = (View) mMyActivity_MyActivityUiView.findViewById(R.id.activity_invitation_view_other);
	}

	@Override
	public void mySetView() {
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		// The tab row starts hidden, and nothing in this class makes it visible again.
		mLl_switch.setVisibility(View.GONE);
		
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setName("邀请");
	}

	@Override
	public void mySetClickView() {
		// All four views of each tab get this listener, so a tap anywhere on the tab, including
		// the icon or the underline, reaches onClick.
		mLl_AddressBook.setOnClickListener(this);
		mIv_AddressBook.setOnClickListener(this);
		mTv_AddressBook.setOnClickListener(this);
		mView_AddressBook.setOnClickListener(this);

		mLl_Other.setOnClickListener(this);
		mIv_Other.setOnClickListener(this);
		mTv_Other.setOnClickListener(this);
		mView_Other.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Address-book tab: both tabs are restyled before the callback runs, so the host swaps
		// fragments only after the tab already looks selected. Tapping an already selected tab
		// repeats the same styling and calls the callback again.
		case R.id.activity_invitation_ll_addressBook:
		case R.id.activity_invitation_iv_addressBook:
		case R.id.activity_invitation_tv_addressBook:
		case R.id.activity_invitation_view_addressBook:
			mIv_AddressBook.setImageResource(R.drawable.tongxunlured);
			mView_AddressBook.setBackgroundResource(R.color.C1);

			mIv_Other.setImageResource(R.drawable.qitafangshi);
			mView_Other.setBackgroundResource(R.color.C100);
			MyLog.d(this, "通讯录");
			onAddressBook();
			break;
		// Other tab: the mirror of the address-book case, with the highlight and reset swapped.
		case R.id.activity_invitation_ll_other:
		case R.id.activity_invitation_iv_other:
		case R.id.activity_invitation_tv_other:
		case R.id.activity_invitation_view_other:
			mIv_AddressBook.setImageResource(R.drawable.tongxunlu);
			mView_AddressBook.setBackgroundResource(R.color.C100);
			
			mIv_Other.setImageResource(R.drawable.qitafangshired);
			mView_Other.setBackgroundResource(R.color.C1);
			MyLog.d(this, "其他方式");
			onOther();
			break;
		}
	}

	/**
	 * Called when the address-book tab is chosen.
	 */
	protected abstract void onAddressBook();

	protected abstract void onOther();
	
	/**
	 * Called from the title bar's right button.
	 */
	protected abstract void onCommunitySendActivity();

}
