/*
 * Abstract base fragment that wraps the subclass layout in a FrameLayout so an empty-state view
 * can sit beside it. onAttach stores the host as mContext and mActivity. onCreateView then builds
 * the container, inflates myInflateLayoutId into mContentView, loads the stored user, calls
 * myOnCreate and attaches the content. onResume acquires the optional wake lock, re-reads the user
 * and calls onShow. A user change reported on resume, or when the fragment is shown again,
 * triggers onUserStateChanged. Each lifecycle step is logged under debug_test with the subclass
 * name.
 */
package com.elratro.activityBase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.log.MyLog;

public abstract class MyBaseFragment extends Fragment implements View.OnClickListener {
	public String TAG = "MyBaseFragment";
	public final String ToActivity = "ToActivity";

	public String PAGETAG = "";

	// Activity
	public Activity mActivity = null;
	public Context mContext = null;

	// view
	public FrameLayout mContainer;
	public View mEmptyView;
	public View mContentView = null;

	// 数据
	public JavaBeanUserInfo mJavaBean_UserInfo = null;

	// 屏幕常亮
	private PowerManager mPowerManager = null;
	private PowerManager.WakeLock mWakeLock = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Needs mContext from onAttach; a new container is built each time the view is created.
		mContainer = new FrameLayout(mContext);
		createView(inflater, container);

		// 1.获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo,
				new MyUserDbInfo.OnUpdateUser() {
					@Override
					public void onUpData(boolean isUpdate,
							JavaBeanUserInfo javaBean_UserInfo) {
						mJavaBean_UserInfo = javaBean_UserInfo;
					}
				});

		// 2.初始化控件
		MyLog.d("debug_test", getClass().getSimpleName() + "_onCreateView");
		// Runs before mContentView joins the container and before getView returns it, so
		// subclasses must bind views through mContentView.
		myOnCreate();
		mContainer.addView(mContentView);
		return mContainer;

	}

	protected void createView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false because the view is added to mContainer later; container only
		// supplies layout params.
		mContentView = inflater.inflate(myInflateLayoutId(), container, false);
	}

	protected abstract int myInflateLayoutId();

	protected abstract void myOnCreate();

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		MyLog.d("debug_test", getClass().getSimpleName() + "_onHiddenChanged_"
				+ hidden);
		// Only the change to visible re-reads the user, covering fragments toggled with hide and
		// show, which get no onResume.
		if (!hidden) {
			MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo,
					new MyUserDbInfo.OnUpdateUser() {
						@Override
						public void onUpData(boolean isUpdate,
								JavaBeanUserInfo javaBean_UserInfo) {
							mJavaBean_UserInfo = javaBean_UserInfo;
							if (isUpdate) {
								onUserStateChanged();
							}
						}
					});
		}
	}

	public void initWakeLock() {
		mPowerManager = (PowerManager) getActivity().getSystemService(
				Context.POWER_SERVICE);
		// Uses getActivity, so call it while attached; the lock is acquired later by
		// onResumeWakeLock.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}

	public void onResumeWakeLock() {
		if (mWakeLock != null) {
			mWakeLock.acquire(); // 屏幕常亮
		}
	}

	public void onPauseWakeLock() {
		// 锁屏
		if (mWakeLock != null) {
			mWakeLock.release(); // 锁屏
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 屏幕常亮
		onResumeWakeLock();

		MyLog.d("debug_test", getClass().getSimpleName() + "_onResume");
		// 获取当前用户登陆的状态
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo,
				new MyUserDbInfo.OnUpdateUser() {
					@Override
					public void onUpData(boolean isUpdate,
							JavaBeanUserInfo javaBean_UserInfo) {
						mJavaBean_UserInfo = javaBean_UserInfo;

						if (isUpdate) {
							// 执行子类处理 登录信息发生改变事件
							onUserStateChanged();
						}
					}
				});

		// 当加载的Fragment又回到前台时调的方法（跟HiddenChanged的作用有点像）
		onShow();
	}

	protected void onUserStateChanged() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		MyLog.d("debug_test", getClass().getSimpleName() + "_onAttach");
		// From here on both fields are the host activity, used for inflation in onCreateView and
		// showEmptyView.
		mContext = activity;
		mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.d("debug_test", getClass().getSimpleName() + "_onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MyLog.d("debug_test", getClass().getSimpleName()
				+ "_onActivityCreated");
	}

	@Override
	public void onStart() {
		super.onStart();
		MyLog.d("debug_test", getClass().getSimpleName() + "_onStart");
	}

	@Override
	public void onPause() {
		super.onPause();
		// 锁屏
		onPauseWakeLock();

		MyLog.d("debug_test", getClass().getSimpleName() + "_onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		MyLog.d("debug_test", getClass().getSimpleName() + "_onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyLog.d("debug_test", getClass().getSimpleName() + "_onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing it makes the next showEmptyView inflate into the new container instead of
		// reusing a view from the destroyed hierarchy.
		mEmptyView = null;
		MyLog.d("debug_test", getClass().getSimpleName() + "_onDestroyView");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		MyLog.d("debug_test", getClass().getSimpleName() + "_onDetach");
	}

	/**
	 * 需要在UI线程中执行
	 * 
	 * @param layoutId
	 *            布局文件的资源ID
	 */
	public void showEmptyView(int layoutId) {
		// Needs onCreateView to have run, since mContentView and mContainer are used directly.
		// layoutId is used only on the first call for each created view; later calls reuse the view inflated then.
		mContentView.setVisibility(View.GONE);

		// Inflated with a null parent, so layout_* attributes on its root are ignored; it is
		// stacked over the hidden content in the FrameLayout.
		if (mEmptyView == null) {
			mEmptyView = LayoutInflater.from(mContext)
					.inflate(layoutId, null);

			mContainer.addView(mEmptyView);
		}
		mEmptyView.setVisibility(View.VISIBLE);
	}

	public void showContentView() {
		// Works before any empty view exists; then only the content visibility changes.
		mContentView.setVisibility(View.VISIBLE);
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * 当加载的Fragment又回到前台时调的方法（跟HiddenChanged的作用有点像）
	 */
	protected void onShow() {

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

	protected void mySetClickListener() {
	}

	@Override
	public void onClick(View v) {
	}

	public void hiddenKeybord() {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();// isOpen若返回true，则表示输入法打开
		if (isOpen && imm != null) {
			View currentFocus = getActivity().getCurrentFocus();
			if (currentFocus != null) {
				imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
