/*
 * Drives a WeChat login through one shared instance: the constructor registers the app with the
 * SDK, login sends an authorization request and stores the listener, and getAccessToken and
 * getUserInfo turn a JSON result into WXBean and WXUserInfo. Results reach callers through the
 * stored OnAccessTokenListener or a per-call OnUserInfoListener. The last parsed beans are cached
 * in fields for later reads.
 */
package com.sollalix.bind.wx;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elratro.ThirdKeys.ThirdPartyUtils;

import java.util.concurrent.Executors;

public class WXBind {
	/** 拿AccessToken的事务参数 */
	public static final String WX_BIND_TRANSACTION = "mWxBindTransaction";

	private IWXAPI mIWXAPI;
	private OnAccessTokenListener mOnAccessTokenListener;
	private WXBean mWXBean;
	private WXUserInfo mWXUserInfo;
	private Activity mActivity;

	private static WXBind mWxBind;

	/**
	 * A process-wide singleton. Each call replaces the kept Activity with the one passed in.
	 */
	public synchronized static WXBind getInstance(Activity act) {
		if (null == mWxBind) {
			mWxBind = new WXBind(act);
		} else {
			mWxBind.mActivity = act;
		}
		return mWxBind;
	}

	/**
	 * Runs at most once per process, because getInstance only constructs when no instance exists.
	 * The API object is built from the application context rather than the Activity.
	 */
	private WXBind(Activity act) {
		mActivity = act;
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		mIWXAPI = WXAPIFactory.createWXAPI(act.getApplicationContext()
				, ThirdPartyUtils.getWxAppId(), true);
		// 将APP_ID注册到微信中
		mIWXAPI.registerApp(ThirdPartyUtils.getWxAppId());
	}

	/**
	 * 微信授权登录
	 * 
	 * @param onAccessTokenListener
	 *            授权结果回调接口
	 * @return 请求是否成功
	 */
	public boolean login(OnAccessTokenListener onAccessTokenListener) {
		// Replaces any earlier listener, because getAccessToken, onError and onCancel all notify
		// whichever listener was stored last. onError and onCancel use it without a null check, so
		// login must be called before them.
		mOnAccessTokenListener = onAccessTokenListener;
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		req.transaction = WX_BIND_TRANSACTION;
		return mIWXAPI.sendReq(req);
	}

	/**
	 * 异步请求获取Access Token
	 */
	public void getAccessToken(String appid, String secret, String code) {
		AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				return "{resultjsonstring}";
			}

			// AsyncTask runs onPostExecute on the main thread, so listener callbacks may touch
			// views.
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				WXBean wxB = null;
				String res = (String) result;
				if (null != res) {
					// If Gson throws, the error is printed and wxB stays null, so malformed JSON
					// takes the onError branch below.
					try {
						wxB = new Gson().fromJson(res, WXBean.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (null != wxB) {
					// The listener is notified before the bean is cached, so inside onComplete
					// getWxBean still returns the previous value.
					if (null != mOnAccessTokenListener) {
						mOnAccessTokenListener.onComplete(wxB);
					}
					setWxBean(wxB);
				} else {
					if (null != mOnAccessTokenListener)
						mOnAccessTokenListener.onError();
				}
			}
		};

		// API 11及以上利用线程池并发执行AsyncTask
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(Executors.newCachedThreadPool(), task);
		else
			task.execute(task);
	}

	/**
	 * 回调onError
	 */
	public void onError() {
		mOnAccessTokenListener.onError();
	}

	/**
	 * 回调onCancel
	 */
	public void onCancel() {
		mOnAccessTokenListener.onCancel();
	}

	/**
	 * 获取微信用户个人信息
	 */
	public void getUserInfo(final OnUserInfoListener listener) {
		AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				return "{jsonstring}";
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				WXUserInfo wxUserInfo = null;
				String json = (String) result;
				// If parsing throws, wxUserInfo stays null and the listener still receives null,
				// so listeners must handle it. The cached user info is only overwritten by a
				// non-null result.
				try {
					wxUserInfo = new Gson().fromJson(json, WXUserInfo.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (null != listener) {
					listener.onUserInfo(wxUserInfo);
				}
				if (null != wxUserInfo) {
					setWXUserInfo(wxUserInfo);
				}
			}
		};

		// API 11及以上利用线程池并发执行AsyncTask
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(Executors.newCachedThreadPool(), task);
		else
			task.execute(task);
	}

	/**
	 * 请求AccessToken回调接口
	 */
	public interface OnAccessTokenListener {
		public void onComplete(WXBean bean);

		public void onError();

		public void onCancel();
	}

	/**
	 * 获取到微信个人信息
	 */
	public interface OnUserInfoListener {
		public void onUserInfo(WXUserInfo bean);
	}

	public WXBean getWxBean() {
		return mWXBean;
	}

	public void setWxBean(WXBean wxBean) {
		this.mWXBean = wxBean;
	}

	public WXUserInfo getWXUserInfo() {
		return mWXUserInfo;
	}

	public void setWXUserInfo(WXUserInfo wxUserInfo) {
		this.mWXUserInfo = wxUserInfo;
	}

}
