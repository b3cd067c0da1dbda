/*
 * Base activity for full-screen pages: on create it removes the title bar, stores the activity
 * name in PAGETAG, loads the last stored user into mJavaBean_UserInfo and registers with
 * AppActivitysManager, and onDestroy unregisters it. Each resume re-reads the stored user and
 * calls onUserStateChanged when the callback reports a change. A screen-on wake lock is opt-in:
 * after initWakeLock, onResume acquires it and onPause releases it. The my* hooks, onClick and
 * onUserStateChanged are empty for subclasses to override.
 */
package com.elratro.activityBase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.caldaRen.JavaBeanUserInfo;
import com.umeng.buriedPoint.MyUmeng;
import com.selvobex.utils.DeviceUtils;
import com.elratro.application.AppActivitysManager;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.string.MyString;

public class MyBaseActivity extends Activity implements View.OnClickListener{
	public String TAG = "MyBaseActivity";
	public final String ToActivity = "ToActivity";

	/**
	 * Set in onCreate and passed to MyUmeng in onResume and onPause; empty before onCreate.
	 */
	public String PAGETAG = "";

	// Activity
	public Context mContext = null;
	public Activity mActivity = null;

	// 数据
	public JavaBeanUserInfo mJavaBean_UserInfo = null;

	// 屏幕常亮
	private PowerManager mPowerManager = null;
	/**
	 * Null until initWakeLock runs, which turns the acquire and release helpers into no-ops.
	 */
	private PowerManager.WakeLock mWakeLock = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before content is set, so subclasses call setContentView
		// only after super.onCreate returns.
		super.onCreate(savedInstanceState);

		// 1.无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 2.获取当前的Activity
		PAGETAG = MyString.getActivtyName(this);
		mContext = this;
		mActivity = this;

		// 3.获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			@Override
			public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo) {
				mJavaBean_UserInfo = javaBean_UserInfo;
			}
		});

		// 4.获取手机信息
		MyPhoneInfo.getMyPhoneInfo(mContext, mActivity);
		boolean samsung = DeviceUtils.isSamsung();
		MyLog.d("debug","samsung:"+samsung);

		// 5.管理Activity
		AppActivitysManager.getAppManager().addActivity(this);

		MyUmeng.onCreate(this);
	}

	public void initWakeLock(){
		mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);  
		// Only creates the lock; it is first acquired by onResumeWakeLock, so call this before
		// onResume.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}
	public void onResumeWakeLock(){
		if (mWakeLock != null) {  
			mWakeLock.acquire(); //屏幕常亮   
		}
	}
	public void onPauseWakeLock(){
		//锁屏
		if (mWakeLock != null) {  
			mWakeLock.release(); //锁屏   
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		onPauseWakeLock();
		MyUmeng.onPause(this, PAGETAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivitysManager.getAppManager().finishActivity(this);
	}

	/**
	 * 供子类按需重写的空方法
	 */
	protected void myFindView() {
	}

	protected void myInitData() {
	}

	protected void mySetView() {
	}

	protected void myOnClick() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		//屏幕常亮
		onResumeWakeLock();

		MyUmeng.onResume(this, PAGETAG);

		//获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			@Override
			public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo) {
				mJavaBean_UserInfo = javaBean_UserInfo;

				// The field is replaced on every callback, but subclasses are notified only when
				// isUpdate is true.
				if(isUpdate){
					MyLog.d("debug", "本地当前用户信息是否有变动：mJavaBean_UserInfo:"+mJavaBean_UserInfo);
					//执行子类处理 登录信息发生改变事件
					onUserStateChanged();
				}
			}
		});
	}

	//子类按需重写
	protected void onUserStateChanged() {

	}

	public void hiddenKeybord(){
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen=imm.isActive();//isOpen若返回true，则表示输入法打开
		if(isOpen&&imm!=null){
			View currentFocus = getCurrentFocus();
			if(currentFocus!=null){
				imm.hideSoftInputFromWindow(
						currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	public void showKeybord(){
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputManager!=null){
			View currentFocus = getCurrentFocus();
			if(currentFocus!=null){
				// Does nothing unless some view has focus; SHOW_FORCED asks for the keyboard even
				// without an explicit user request.
				inputManager.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
			}
		}
	}
}
