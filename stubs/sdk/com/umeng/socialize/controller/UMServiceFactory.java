// Stand-in for the Umeng share SDK, which no registry serves: only the members the app calls. Nothing is shared or signed in:
// postShare reports onStart then onComplete(platform, 200, entity); doOauthVerify reports onStart then onComplete with a Bundle
// (uid, openid, access_token, expires_in) made from the platform name and a counter; getPlatformInfo reports status 200 with that
// user's profile (WEIXIN: nickname/sex/headimgurl, QQ: screen_name/gender "男"/"女"/profile_image_url, SINA: screen_name/gender
// "1"/"2"/profile_image_url), or -101 with null before any authorisation on the platform.
// Test hook: set UMServiceFactory.sCancelNext = true to make the next doOauthVerify report onCancel instead (it resets itself).
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

	public static boolean sCancelNext = false;

	private static int sCount = 0;
	private static final Map<String, UMSocialService> sServices = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = sServices.get(descriptor);
		if (service == null) {
			service = new Service();
			sServices.put(descriptor, service);
		}
		return service;
	}

	private static class Service implements UMSocialService {
		private final SocializeConfig mConfig = new SocializeConfig();
		private final Map<SHARE_MEDIA, String> mUids = new HashMap<SHARE_MEDIA, String>();

		@Override
		public SocializeConfig getConfig() {
			return mConfig;
		}

		@Override
		public void setShareMedia(UMediaObject media) {
		}

		/**
		 * openShare shows nothing in this stub, whereas the Umeng SDK opens its share board here.
		 */
		@Override
		public void openShare(Activity activity, boolean forceSso) {
		}

		@Override
		public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
			listener.onStart();
			listener.onComplete(platform, 200, new SocializeEntity());
		}

		@Override
		public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
			listener.onStart(platform);
			if (sCancelNext) {
				sCancelNext = false;
				listener.onCancel(platform);
				return;
			}
			String uid = platform.name().toLowerCase() + "_" + (++sCount);
			mUids.put(platform, uid);
			Bundle value = new Bundle();
			value.putString("uid", uid);
			value.putString("openid", uid);
			value.putString("access_token", "token_" + uid);
			value.putString("expires_in", "7776000");
			listener.onComplete(value, platform);
		}

		@Override
		public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
			listener.onStart();
			String uid = mUids.get(platform);
			if (uid == null) {
				listener.onComplete(-101, null);
				return;
			}
			boolean male = (uid.hashCode() & 1) == 0;
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("uid", uid);
			if (platform == SHARE_MEDIA.WEIXIN) {
				info.put("openid", uid);
				info.put("nickname", "微信用户" + uid);
				info.put("sex", male ? "1" : "2");
				info.put("headimgurl", "");
			} else {
				info.put("screen_name", (platform == SHARE_MEDIA.SINA ? "微博用户" : "QQ用户") + uid);
				info.put("gender", platform == SHARE_MEDIA.SINA ? (male ? "1" : "2") : (male ? "男" : "女"));
				info.put("profile_image_url", "");
			}
			listener.onComplete(200, info);
		}
	}
}
