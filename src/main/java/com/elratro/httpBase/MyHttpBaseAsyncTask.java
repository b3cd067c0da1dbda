/*
 * Base for HTTP request tasks: the constructor captures the current context, a log tag, the class
 * name, the subclass's URL and whether to show a progress dialog. Before the background work
 * starts, onPreExecute checks the network, then either shows the dialog or cancels the task.
 * Subclasses run the request in doInBackground and fill the shared fields mIntNetWork and
 * mSpKeyParamsPublic. onPostExecute logs the returned string, closes the dialog and passes the
 * string to result(). Helpers cover tagged logging, URL parameter joining, an account-error dialog
 * and timeout reporting.
 */
package com.elratro.httpBase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.NetWork.MyNetWork;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

/**
 * Androidd.os.AsyncTask 子类对应的封装
 */
public abstract class MyHttpBaseAsyncTask extends AsyncTask<String, String, String> {
	/**
	 * log日志身份标识
	 */
	protected String mStrTag = "";
	/**
	 * 子类的名字
	 */
	protected String mStrClassName = "";
	/**
	 * 显示联网进度框
	 */
	protected ProgressDialog mProgressDialog = null;
	/**
	 * 当前的{@link Context}对象
	 */
	protected Context mContextAt = null;
	/**
	 * Stays -1 until a subclass records an HTTP status code; it remains -1 when the request fails
	 * before a response arrives.
	 */
	public int mIntNetWork = -1;//网络返回代码
	/**缓存Url */
	protected String mSpKeyUrl = null;
	/**带参数的请求地址 */
	protected String mSpKeyParamsPublic = null;
	/**请求地址*/
	protected String mUrl = null;
	/**
	 * 是否显示联网进度dialog
	 */
	protected boolean mIsShowProgressDialog = false;

	/**
	 * getUrl and getIsShowProgressDialog are called here, before any subclass field initializers
	 * or constructor body run, so their implementations must not read subclass instance fields.
	 */
	public MyHttpBaseAsyncTask(String logTag) {
		mContextAt = MyAppLication.getCurrentContext();
		mStrClassName = MyString.getClassName(this);
		mStrClassName += "___";
		mStrTag = logTag;
		mStrTag += "___";
		mUrl = getUrl();
		// Appending "" turns a null URL into the string "null", so mUrl and mSpKeyUrl are never
		// null after construction.
		mUrl += "";
		mSpKeyUrl = mUrl;// 记录请求地址
		mIsShowProgressDialog = getIsShowProgressDialog();
	}

	/**
	 * 设置所用的Context，默认是{@link MyAppLication}提供的当前Context。
	 * @param context 上下文
	 */
	protected void setContext(Context context) {
		mContextAt = context;
	}

	/**
	 * 加log的操作进行拦截，info日志
	 * @param r 需要记录的日志
	 */
	protected void myLogShowI(String r) {
		MyLog.i(this, mStrTag + r + ";");
	}

	/**
	 * 加log的操作进行拦截，debug日志
	 * @param r 需要记录的日志
	 */
	protected void myLogShowD(String r) {
		MyLog.d(this, mStrTag + r + ";");
	}

	/**
	 * 加log的操作进行拦截，warn日志
	 * @param r 需要记录的日志
	 */
	protected void myLogShowW(String r) {
		MyLog.w(this, mStrTag + r + ";");
	}

	/**
	 * 加log的操作进行拦截，error日志
	 * @param r 需要记录的日志
	 */
	protected void myLogShowE(String r) {
		MyLog.e(this, mStrTag + r + ";");
	}

	/**
	 * 设置Get/Post请求参数的拼接
	 * @param url 后台接口的uRL地址
	 * @param listParams 请求参数的名称集合
	 * @return 拼接后的Url
	 */
	protected String setUrlParamsa(String url, ArrayList<String> listParams) {
		// URL joining is delegated to MyHttpUrlParams, which also receives the log tag.
		MyHttpUrlParams myHttpUrlParams = new MyHttpUrlParams(url, listParams, mStrTag);
		String UrlPa = myHttpUrlParams.getHttpUrlParams();
		return UrlPa;
	}

	/**
	 * 在请求结束后，首先第一项对于1000结果是否要显示-true为显示全部（默认），false为1000不显示，其它显示
	 * @return false 表示1000不显示
	 */
	protected boolean isShowCode1000() {
		return true;
	}

	protected abstract boolean getIsShowProgressDialog();

	protected abstract String getUrl();

	protected abstract void result(String result);

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// When showNetworkErr returns false the task is cancelled, so AsyncTask calls onCancelled
		// instead of onPostExecute and result() is not called for this run.
		if (MyNetWork.showNetworkErr(mContextAt)) {
			showProgressDialog();
		} else {
			cancel(true);
		}
	}

	/**
	 * 显示帐号异常对话框，确认后退出登录
	 * @param activity 显示对话框的Activity
	 */
	protected void showAccountErr(Activity activity) {
		// The dialog cannot be dismissed by back or an outside tap, so the user must press the
		// confirm button, which triggers the logout through MyUserDbInfo.
		new MyBuilder1Image1Text2Btn(activity) {
			@Override
			public MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
				MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData builderText = new MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData();
				builderText.myTitle = "帐号异常，请重新登录！";
				builderText.myOk = "好的";
				return builderText;
			}
		}.setPositiveButton(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean isLogout = MyUserDbInfo.getInstance().myLogout();
				if (isLogout) {
					MyToast.showToast("退出成功！");
				} else {
					MyToast.showToast("退出成功！");
				}
			}
		}).setCancelable(false).create().show();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The result is logged twice: once under the fixed tag "MyHttpGetParams" and once with
		// this task's own tag.
		MyLog.d("MyHttpGetParams", mStrClassName + "___result = " + result + ";");
		myLogShowD(mStrClassName + "result = " + result);
		// The dialog is closed before result() runs, so the callback sees it gone even if it
		// throws.
		dismissProgressDialog();
		result(result);
	}

	/**
	 * 显示网络进度对话框
	 */
	protected void showProgressDialog() {
		try {
			// Shows the dialog only when the subclass asked for one, and at most once per task;
			// errors from ProgressDialog.show are caught and logged so the request still proceeds.
			if (mIsShowProgressDialog && mProgressDialog == null) {
				mProgressDialog = ProgressDialog.show(mContextAt, "", "网络连接中，请稍候...");
				mProgressDialog.setCancelable(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭网络进度对话框
	 */
	protected void dismissProgressDialog() {
		try {
			// The isShowing check lets this run safely when no dialog was created or it was
			// already closed.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 记录时间
	 */
	protected void myTimeIn() {
		// 记时
		myLogShowI("记时开始:" + System.currentTimeMillis());
	}

	/**
	 * 送超时代码
	 * @param type 99990-超时，99991-连接超时，99992-其它错误
	 */
	protected void myTimeOut(int type) {
		myLogShowI("记时结束:" + System.currentTimeMillis());
		// Logs the end time next to the start logged by myTimeIn, then passes the code to
		// MyHttpTimeOutHandler with this task's context.
		MyHttpTimeOutHandler.sendTimeOutType(type, mContextAt);
	}
}
