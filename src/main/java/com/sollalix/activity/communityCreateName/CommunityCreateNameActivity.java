/*
 * First step of community creation: collects a name and opens the tag step with it. onCreate runs
 * the setup hooks in order, so the bean from myInitData exists before any click reaches the UI
 * callback. The same test gates both the delayed prompt and the Next button: no invite code, user
 * info loaded, empty phone. When the tag step returns RESULT_OK, this screen passes RESULT_OK back
 * and closes.
 */
package com.sollalix.activity.communityCreateName;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreateTag.CommunityCreateTagActivity;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.caldaRen.JavaBeanUserInfo;
import com.igexin.sdk.PushManager;
import com.elratro.Dialog.BindPhone.MyBuilderBindPhone;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.handler.MyHandler;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public class CommunityCreateNameActivity extends MyBaseActivity {

	CommunityCreateNameActivityUI mActivityUI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_name);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();

		// The handler re-tests the phone condition when this fires after 800 ms, so a user with an
		// invite code or a phone sees no dialog.
		myHandler.sendEmptyMessageDelayed(ShowPop, 800);
	}

	/**
	 * Set from the hasCode extra; the previous screen passes true only after an invite code check
	 * succeeded, which skips the phone requirement.
	 */
	private boolean mHasCode = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Only a successful tag step closes this screen; any other result leaves the name entry
		// open.
		case To_CommunityCreateTagActivity:
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunityCreateNameActivityUI(mActivity, mContext) {

			@Override
			protected void onBtn_next(String strName) {
				// With no invite code and no phone on the loaded user, Next reopens the binding
				// dialog instead of moving on; if user info is null, the name path runs.
				if (!mHasCode && mJavaBean_UserInfo != null && MyString.isEmptyStr(mJavaBean_UserInfo.phone)) {
					MyLog.d("手机号注册");
					onBindZhuCePhone();
				} else {
					MyLog.d("直接注册");
					if (MyString.isEmptyStr(strName)) {
						MyToast.showToast("社团名为空！");
						return;
					}

					// The tag step reads the whole bean from the CreateCommunityData extra, with
					// this name set.
					mCreateCommunityData.name = strName;

					Intent intent = new Intent(mMyContext_MyActivityUiView, CommunityCreateTagActivity.class);
					intent.putExtra("CreateCommunityData", mCreateCommunityData);
					startActivityForResult(intent, To_CommunityCreateTagActivity);
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void myInitData() {
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("hasCode"))
			mHasCode = intent.getBooleanExtra("hasCode", false);

		mCreateCommunityData = new CreateCommunityData();
	}

	@Override
	protected void mySetView() {

	}

	@Override
	protected void myOnClick() {

	}

	private final int ShowPop = 800;
	private CreateCommunityData mCreateCommunityData = null;
	private final int To_CommunityCreateTagActivity = 1010;
	private MyHandler myHandler = new MyHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ShowPop:
				if (!mHasCode && mJavaBean_UserInfo != null && MyString.isEmptyStr(mJavaBean_UserInfo.phone)) {
					MyLog.d("手机号注册");
					onBindZhuCePhone();
				} else {
					MyLog.d("直接注册");
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Shows the bind-phone dialog with the current user info; a phone already in use offers a
	 * logout, and a newly registered phone is marked on the bean.
	 */
	private void onBindZhuCePhone() {
		MyBuilderBindPhone myBuilderBindPhone = new MyBuilderBindPhone(mContext) {
			@Override
			protected void onLogin() {
				new MyBuilder1Image1Text2Btn(mContext) {
					@Override
					public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
						MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
						myBuilder1Image1Text2BtnData.myTitle = "该手机号已被使用，\n 请使用该手机号登录认证！";
						myBuilder1Image1Text2BtnData.myCancel = "取消";
						myBuilder1Image1Text2BtnData.myOk = "去登录";
						return myBuilder1Image1Text2BtnData;
					}
				}.setPositiveButton(new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Going to login stops the push service, logs out the stored user and asks
						// the app manager to exit before finishing this screen.
						PushManager.getInstance().stopService(mContext.getApplicationContext());
						MyUserDbInfo.getInstance().myLogout();
						AppActivitysManager.getAppManager().AppExit(mContext);
						finish();
					}
				}).setNegativeButton(null).create().show();
			}

			@Override
			protected void onNewRegisterPhone() {
				// The bean is not null here, because myInitData creates it during onCreate, before
				// this dialog can appear.
				mCreateCommunityData.hasNewUserPhone = true;
			}

			@Override
			public JavaBeanUserInfo getItemJavaBean_UserInfo() {
				return mJavaBean_UserInfo;
			}
		};
		myBuilderBindPhone.create().show();
	}

}
