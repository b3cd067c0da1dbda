/*
 * Gathers static helpers that check login state and open screens, always starting from the
 * activity that AppActivitysManager reports as current. Each open method builds an Intent, adds
 * string-keyed extras that the target screen must read under the same keys, and starts it, for a
 * result when a request code is given. The login checks all go through onLogined, which can also
 * send the user to the login screen. The extra keys are not spelled the same way everywhere
 * ("CommunitId", "communitId", "CommunityId").
 */
package com.sollalix.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communityManageNew.CommunityManageNewActivity;
import com.sollalix.activity.communitySheYuan.CommunitySheYuanActivity;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.invitation.InvitationActivity;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.myCommunity.MyCommunityV2Activity;
import com.sollalix.activity.preview.PreviewActivity;
import com.sollalix.activity.sendImage.SendImageActivity;
import com.sollalix.activity.sendVideo.SendVideoActivity;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.AppActivitysManager;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.io.Serializable;
import java.util.List;

public class IntentHelper {

    /**
     * @return true 已登录
     */
    public static boolean isLoginedNoToActivity(JavaBeanUserInfo mJavaBean_UserInfo) {
        // Only reports the state; the user is never redirected.
        return onLogined(mJavaBean_UserInfo, false, null);
    }

    /**
     * @return true 已登录
     */
    public static boolean isLoginedToActivity(JavaBeanUserInfo mJavaBean_UserInfo) {
        // Opens the login screen when the user is not logged in.
        return onLogined(mJavaBean_UserInfo, true, null);
    }

    public static boolean isLoginedOnCreateCommunity(JavaBeanUserInfo mJavaBean_UserInfo) {
        // The non-empty marker makes onLogined add a ToActivity extra to the login intent.
        return onLogined(mJavaBean_UserInfo, true, "ToCommunityCreateActivity");
    }

    /**
     * @return true 已登录
     */
    private static boolean onLogined(JavaBeanUserInfo mJavaBean_UserInfo, boolean isToActivity,
            String ToActivity) {
        boolean result = false;
        // A null user bean or a user id containing "yk_" both count as not logged in.
        if (mJavaBean_UserInfo == null || MyAppLication.getUserId_2().contains("yk_")) {
            // The current activity is fetched only on this path, and is used only when a redirect
            // is asked for.
            Activity activity = AppActivitysManager.getAppManager().currentActivity();
            MyLog.d("debug", "未登录，跳转登录界面！");
            if (isToActivity) {
                Intent intent = new Intent(activity, LoginActivity.class);
                if (!MyString.isEmptyStr(ToActivity)) {
                    // The extra carries the create-community marker, which the login screen can
                    // read to decide where to go next.
                    intent.putExtra("ToActivity", "ToCommunityCreateActivity");
                }
                activity.startActivity(intent);
            }
        } else {
            result = true;
        }
        return result;
    }

    public static void openPreviewActivity(List<PreviewActivity.PhotoBean> images, int position) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, PreviewActivity.class);
        // A List is not Serializable by type, so the cast picks the Serializable putExtra
        // overload; the list passed in must really be serializable, or the cast throws
        // ClassCastException.
        intent.putExtra("Images", (Serializable) images);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static void openPersonalInfo(String userId) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, MyCommunityV2Activity.class);
        // A null or empty userId leaves the extra out entirely, so the target screen sees no
        // userId key.
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("userId", userId);
        }
        activity.startActivity(intent);
    }

    public static void openCommunityDetailV2Activity(String communitId, String communitName) {
        // A request code of -1 means a plain start with no result expected.
        openCommunityDetailV2Activity(communitId, communitName, -1);
    }

    public static void openCommunityDetailV2Activity(String communitId, String communitName,
            int requestCode) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, CommunityDetailV2Activity.class);
        intent.putExtra("CommunitId", communitId);
        intent.putExtra("CommunitName", communitName);
        // Any other value, such as 5, starts the screen for a result, which comes back to the
        // current activity's onActivityResult.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The bean must not be null; only its communitId and name are passed on.
     */
    public static void openCommunityMember(JavaBeanCommunityDetail bean) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, CommunitySheYuanActivity.class);
        intent.putExtra("CommunitId", bean.communitId);
        intent.putExtra("CommunitName", bean.name);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openPersonalInfo.
     */
    public static void openSomeoneCommunityInfo(String userId) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, MyCommunityV2Activity.class);
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("userId", userId);
        }
        activity.startActivity(intent);
    }

    public static void openContentdetail(String postId, String type, String communityId) {
        // Logs all three arguments before launching, for tracing which post was opened.
        MyLog.i("IntentHelper", "postId:" + postId + "; type:" + type + "; communityId:"
                + communityId);
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        // This key begins with a lowercase c, unlike the "CommunitId" key used by the other
        // methods.
        intent.putExtra("communitId", communityId);
        activity.startActivity(intent);
    }

    /**
     * The caller receives the outcome in onActivityResult under requestCode.
     */
    public static void openSendVideoForResult(String communitId, int requestCode) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, SendVideoActivity.class);
        intent.putExtra("CommunitId", communitId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like openSendVideoForResult but opens the image posting screen.
     */
    public static void openSendImageForResult(String communitId, int requestCode) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, SendImageActivity.class);
        intent.putExtra("CommunitId", communitId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the community id and name under the same keys that the detail screen uses.
     */
    public static void openCommunityManagerForResult(String communitId, String name, int requestCode) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, CommunityManageNewActivity.class);
        intent.putExtra("CommunitId", communitId);
        intent.putExtra("CommunitName", name);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openInvitation(String communitId, String name, String image, String intro, String createUserName) {
        Activity activity = AppActivitysManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, InvitationActivity.class);
        // These keys are spelled "Community..." in full, so the invitation screen must read
        // exactly these names.
        intent.putExtra("CommunityId", communitId);
        intent.putExtra("CommunityName", name);
        intent.putExtra("CommunityIcon", image);
        intent.putExtra("CommunityInfo", intro);
        intent.putExtra("CommunityCreateUserName", createUserName);
        activity.startActivity(intent);
    }

}
