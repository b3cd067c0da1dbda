/*
 * Base activity for screens that host tabs. onCreate removes the title bar, records the page tag
 * and caches the activity as its own context. It also loads the last stored user record, registers
 * with AppActivitysManager and starts MyUmeng tracking; onDestroy unregisters the activity.
 * onResume reloads the user record and calls the onUserStateChanged hook only when the loader
 * reports a change. Tabs are added through myAddTab, which relies on the default icon loaded in
 * onCreate. Back sends the user to the home screen instead of closing the screen.
 */
package com.elratro.activityBase;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.sollalix.R;
import com.caldaRen.JavaBeanUserInfo;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.application.AppActivitysManager;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public  class MyBaseTabActivity extends TabActivity implements View.OnClickListener{
	public String TAG = "MyBaseTabActivity";
	public final String ToActivity = "ToActivity";

	public String PAGETAG = "";

	public Context mContext = null;
	public Activity mActivity = null;
	
	private String mStrTagMoReng = "";
	private Drawable mDrTagMoReng = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content view is set, since the window rejects feature requests after
		// that.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		PAGETAG = MyString.getActivtyName(this);

		mContext = this;
		mActivity = this;
		
		// This callback only stores the loaded record; unlike the one in onResume, it never fires
		// onUserStateChanged.
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			public void onUpData(boolean blUpdate1, JavaBeanUserInfo mJavaBean_UserInfo1) {
				mJavaBean_UserInfo = mJavaBean_UserInfo1;
			}
		});
		MyPhoneInfo.getMyPhoneInfo(mContext, mActivity);
		mDrTagMoReng = this.getResources().getDrawable(R.drawable.icon_default_pic);
		
		AppActivitysManager.getAppManager().addActivity(this);
		MyUmeng.onCreate(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyUmeng.onPause(this, PAGETAG);
	}

	public JavaBeanUserInfo mJavaBean_UserInfo = null;

	@Override
	protected void onResume() {
		super.onResume();

		MyUmeng.onResume(mContext, PAGETAG);
		MyToast.cleanToast();

		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			public void onUpData(boolean blUpdate1, JavaBeanUserInfo mJavaBean_UserInfo1) {
				mJavaBean_UserInfo = mJavaBean_UserInfo1;
				// Only a true flag from the loader triggers the hook, so resuming with unchanged
				// data causes no subclass work.
				if(blUpdate1){
					onUserStateChanged();
				}
			}
		} );

	}

	protected void onUserStateChanged() {
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		AppActivitysManager.getAppManager().finishActivity(this);
	}

	@Override
	public void onClick(View v) {
		
	}

	/**
	 * Returns the found view with this activity as its click listener. When the id is absent it
	 * returns null, because the resulting NullPointerException is caught and logged.
	 */
	public View setOnClick(int id) {
		View textView = null;
		try {
			textView = findViewById(id);
			textView.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return textView;
	}

	protected void myFindView() {
		
	}

	protected void mySetView() {
		
	}

	protected void myInitData(){}
	
	protected void myOnClick() {
		
	}
	/** 创建Tab */
	protected TabHost.TabSpec buildTabSpec(TabHost mTabHost, String tag, final Intent intent) {
		// Every tab gets the same shared label and the default icon. Its content is the given
		// intent, so each tab runs as an embedded activity.
		return mTabHost.newTabSpec(tag).setIndicator(mStrTagMoReng, mDrTagMoReng).setContent(intent);
	}

	protected void myAddTab(TabHost mTabHost, String tag, final Intent intent) {
		mTabHost.addTab(buildTabSpec(mTabHost,tag, intent));
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean blKey = false;
		
		// Back is consumed and the home launcher is started, so this screen stays alive in the
		// background. Other keys return false and are left to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Intent  home  =   new  Intent(Intent.ACTION_MAIN);      
             home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);         
             home.addCategory(Intent.CATEGORY_HOME);         
             startActivity(home);  
			blKey = true;
		}
		
		return blKey;
	}

}
