/*
 * Wraps the Tencent QQ SDK for account binding as a process-wide singleton that holds one Tencent
 * instance and the latest Activity. login either starts a login or, when a valid session already
 * exists, logs out. Once the caller has a login result, it passes a QQBean to setLoginComplete,
 * which installs the token, expiry and openid. getUserInfo then queries the profile with that
 * token and parses the JSON reply with Gson into QQUserInfo.
 */
package com.sollalix.bind.qq;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.elratro.ThirdKeys.ThirdPartyUtils;

import org.json.JSONObject;

/**
 * Description : qq绑定
 */
public class QQBind {
    private static QQBind mQQBind;
    private Activity mActivity;
    private Tencent mTencent;
    private QQBean mQQBean;

    /**
     * A process-wide singleton. Each call replaces the kept Activity with the one passed in.
     */
    public static synchronized QQBind getInstance(Activity act) {
        // The Tencent instance is created only on the first call, using that Activity's
        // application context.
        if (null == mQQBind) mQQBind = new QQBind(act);
        else mQQBind.mActivity = act;
        return mQQBind;
    }

    private QQBind(Activity act) {
        mActivity = act;
        mTencent = Tencent.createInstance(ThirdPartyUtils.getQQ_APP_ID(), act.getApplicationContext());
    }

    public Tencent getInstance() {
        return mTencent;
    }

    /**
     * 登录
     */
    public void login(IUiListener iUiListener) {
        // With a valid session, this logs out and never calls the listener that was passed in.
        if (!mTencent.isSessionValid()) {
            mTencent.login(mActivity, "all", iUiListener);
        } else {
            mTencent.logout(mActivity);
        }
    }

    public void setLoginComplete(QQBean bean) {
        mQQBean = bean;
        // expires_in is turned into a String by concatenation, because setAccessToken takes the
        // expiry as a String.
        setLoginComplete(bean.access_token, bean.expires_in + "", bean.openid);
    }

    /**
     * 登录完成
     */
    private void setLoginComplete(String token, String exp, String openId) {
        mTencent.setAccessToken(token, exp);
        mTencent.setOpenId(openId);
    }

    public QQBean getQQBean() {
        return mQQBean;
    }

    /**
     * 退出
     */
    public void Logout() {
        mTencent.logout(mActivity);
    }

    public interface OnGetUserInfo {
        void userInfo(QQUserInfo info);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(final OnGetUserInfo userInfo) {
        // Uses the token held by mTencent, so the token must be installed through a login or
        // setLoginComplete first.
        UserInfo info = new UserInfo(mActivity, mTencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onError(UiError arg0) {
                userInfo.userInfo(null);
            }

            @Override
            public void onComplete(Object response) {
                // Assumes the SDK delivers a JSONObject; any other type throws ClassCastException
                // here.
                JSONObject json = (JSONObject) response;
                QQUserInfo qqUserInfo = null;
                try {
                    qqUserInfo = new Gson().fromJson(json.toString(), QQUserInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If Gson fails, the listener is never called, whereas error and cancel both pass
                // null.
                if (null != qqUserInfo) userInfo.userInfo(qqUserInfo);
            }

            @Override
            public void onCancel() {
                userInfo.userInfo(null);
            }
        });
    }

    /**
     * 判断是否安装了指定包名的程序
     */
    protected boolean getAppInstallStatus(Activity mActivity, String packgeName) {
        // Returns false when the package is not installed.
        PackageInfo packageInfo;
        try {
            packageInfo = mActivity.getPackageManager().getPackageInfo(packgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }

        return packageInfo != null;
    }
}
