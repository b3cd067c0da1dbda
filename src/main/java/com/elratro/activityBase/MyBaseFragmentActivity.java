/*
 * Abstract base FragmentActivity with the same startup as MyBaseActivity, plus fragment switching
 * and a tab bar. Switching needs setFrameLayout first. changeFragment and initFragment then hide
 * the current fragment, show or add the new one, and record it in mContentFragment. initData fills
 * tabViews from getTabs, and switchTab styles them from a two-row background table and a two-entry
 * color array, where index 0 is selected and 1 is unselected.
 */
package com.elratro.activityBase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanUserInfo;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.application.AppActivitysManager;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.string.MyString;

public abstract class MyBaseFragmentActivity extends FragmentActivity implements View.OnClickListener{
	public String TAG = "MyBaseFragmentActivity";
	public final String ToActivity = "ToActivity";

	public String PAGETAG = "";

	public Activity mActivity = null;
	public Context mContext = null;

	private FragmentManager mFragmentManager;
	public MyBaseFragment mContentFragment = null;
	/**
	 * -1 means no container is set; until setFrameLayout gives a real id, both switch methods
	 * return false and do nothing.
	 */
	private int mFlId = -1;

	// 数据
	public JavaBeanUserInfo mJavaBean_UserInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 1.无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 2.获取当前的Activity
		PAGETAG = MyString.getActivtyName(this);
		mContext = this;
		mActivity = this;
		// switchFragment depends on this, so fragments can be switched only after onCreate.
		mFragmentManager = getSupportFragmentManager();

		// 3.获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			@Override
			public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo) {
				mJavaBean_UserInfo = javaBean_UserInfo;
			}
		});

		// 4.获取手机信息
		MyPhoneInfo.getMyPhoneInfo(mContext, mActivity);

		// 5.管理Activity
		AppActivitysManager.getAppManager().addActivity(this);

		MyUmeng.onCreate(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MyUmeng.onPause(this, PAGETAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivitysManager.getAppManager().finishActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyUmeng.onResume(mContext, PAGETAG);

		// 获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			@Override
			public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo) {
				mJavaBean_UserInfo = javaBean_UserInfo;

				if(isUpdate){
					//执行子类处理 登录信息发生改变事件
					onUserStateChanged();
				}
			}
		});
	}

	// 子类按需重写
	protected void onUserStateChanged() {

	}

	protected void findView() {
	}
	/**
	 * A subclass that overrides this without calling super leaves tabViews null, and switchTab
	 * then always returns false.
	 */
	protected void initData() {
		//TabBar使用方法
		tabViews = getTabs();
	}
	protected void setView() {
	}
	protected void setClickListener() {
	}
	@Override
	public void onClick(View view) {
	}
	
	/**
	 * 给Fragment设置容器
	 * 
	 * @param flId
	 */
	protected void setFrameLayout(int flId) {
		this.mFlId = flId;
	}
	/**
	 * 切换
	 * 
	 * @param newFrag
	 *            要替换为的Fragment
	 */
	public boolean changeFragment(MyBaseFragment newFrag) {
		boolean result = false;
		if (mFlId != -1) {
			result = switchFragment(newFrag);
		}
		return result;
	}

	/**
	 * 默认生成Fragment
	 * 
	 * @param newFrag
	 * @return
	 */
	protected boolean initFragment(MyBaseFragment newFrag) {
		boolean result = false;
		if (mFlId != -1) {
			result = switchFragment(newFrag);
		}
		return result;
	}

	private boolean switchFragment(MyBaseFragment newFrag) {

		boolean result = false;
		try {
			FragmentTransaction transaction = mFragmentManager.beginTransaction();
			// Hiding keeps the old fragment and its view alive; it gets onHiddenChanged(true), and
			// later false when it is shown again.
			if (mContentFragment != null) {
				transaction.hide(mContentFragment);
			}

			// A fragment that is already added is shown instead of added again; added fragments
			// are tagged with their class name.
			if (newFrag.isAdded()) {
				transaction.show(newFrag);
			} else {
				transaction.add(mFlId, newFrag, newFrag.getClass().getName());
			}

			// Lets a switch happen after state is saved, but then the change can be lost on
			// restore; the transaction runs asynchronously.
			transaction.commitAllowingStateLoss();
			mContentFragment = newFrag;
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void hiddenKeybord() {
		// 隐藏键盘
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
	
	/***********************************************************************************************
	 * 自定义TabBar Javabean
	 **********************************************************************************************/
	private TextView[] tabViews;
	/**
	 * Row 0 holds the selected backgrounds and row 1 the unselected ones; the columns are the
	 * left, middle and right tab shapes.
	 */
	private int[][] tabIds = {
			{ R.drawable.zuo_kuang_c4, R.drawable.zhong_kuang_c4,
				R.drawable.you_kuang_c4 },
				{ R.drawable.zuo_kuang_c8, R.drawable.zhong_kuang_c8,
					R.drawable.you_kuang_c8 } };
	private int[] textColors = new int[] { R.color.C1, R.color.C5 };

	public abstract TextView[] getTabs();
	protected int currentTab = -1;

	protected void setTabBG(int[][] ids) {
		// Tables smaller than 2x3 are ignored because switchTab indexes rows 0–1 and columns 0–2.
		if (ids.length >= 2 && ids[0].length >= 3 && ids[1].length >= 3) {
			tabIds = ids;
		}
	}

	protected void setTabTextColor(int[] colors) {
		textColors = colors;
	}

	protected boolean switchTab(int position) {
		boolean result = false;

		// Selecting the tab that is already current returns false and changes no view.
		if (currentTab == position) {
			result = false;
		} else {
			if (tabViews != null) {
				int status, start;
				for (int i = 0; i < tabViews.length; i++) {
					status = i == position ? 0 : 1;
					// With 4 tabs, i=0 takes column 0, i=1 and i=2 take column 1, and i=3 takes
					// column 2; a single tab takes column 0.
					start = i == 0 ? 0 : (i == tabViews.length - 1 ? 2 : 1);

					TextView v = tabViews[i];
					v.setBackgroundResource(tabIds[status][start]);
					v.setTextColor(getResources().getColor(
							textColors[status]));
				}
				// position is not checked against the tab count; an outside value leaves every tab
				// unselected but still becomes currentTab.
				currentTab = position;
				result = true;
			}
		}
		return result;
	}
	
}
