// Stand-in for the WeChat open SDK, which no registry serves: only the members the app calls. WeChat counts as installed when the
// package com.tencent.mm is installed on the device (a test can install it through the package manager); such a WeChat reports
// support level 0x21020001. No request ever reaches WeChat: sendReq returns false and no reply comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context);
	}

	/**
	 * The app id and the signature check are ignored in this stub, unlike the WeChat SDK, which
	 * keeps them for later calls.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api(context);
	}

	private static class Api implements IWXAPI {
		private final Context mContext;

		Api(Context context) {
			mContext = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return isWXAppInstalled();
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		@Override
		public boolean isWXAppInstalled() {
			try {
				mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return isWXAppInstalled();
		}

		@Override
		public int getWXAppSupportAPI() {
			return isWXAppInstalled() ? 0x21020001 : 0;
		}
	}
}
