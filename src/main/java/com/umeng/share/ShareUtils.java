/*
 * Prepares and sends shares through the social service. setShareItem, called by the constructor,
 * registers the sign-in handlers and then builds one content object per platform from the
 * ShareItem, each registered with setShareMedia; showPop then opens CustomShareBoard, whose taps
 * post that content. Because the platform objects copy the item's fields when built, later edits
 * to the ShareItem take effect only after setShareItem runs again.
 */
package com.umeng.share;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.elratro.ThirdKeys.ThirdPartyUtils;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

public class ShareUtils {

	private UMSocialService mController = null;

	private Activity mActivity = null;

	private ShareItem mShareItem = null;

	public ShareUtils(Activity activity, ShareItem shareItem) {
		mActivity = activity;
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		setShareItem(shareItem);
	}

	/**
	 * A null item becomes the image-URL constructor's default item, and empty content is replaced
	 * with fixed default text before any platform object is built.
	 */
	public void setShareItem(ShareItem shareItem) {
		mShareItem = shareItem;
		if (mShareItem == null) {
			mShareItem = new ShareItem(mActivity, "");
		}
		if (MyString.isEmptyStr(mShareItem.content)) {
			mShareItem.content = "一个有营养的兴趣社区“蛋白”";
		}
		initData();

		onWeiXin();
		onWeiXinCircleFriends();
		onQQ();
		onQQzone();
		onSina();
		txweibo();
	}

	/**
	 * Runs on every setShareItem call and registers the handlers again each time. Sina's handler
	 * is set on the service config directly, while the QQ, Qzone and two WeChat handlers add
	 * themselves; setToCircle(true) switches the second WeChat one to the circle target.
	 */
	private void initData() {

		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity,
				ThirdPartyUtils.getQQ_APP_ID(),
				ThirdPartyUtils.getQQ_APP_KEY());
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mActivity,
				ThirdPartyUtils.getQQ_APP_ID(),
				ThirdPartyUtils.getQQ_APP_KEY());
		qZoneSsoHandler.addToSocialSDK();

		UMWXHandler wxHandler = new UMWXHandler(mActivity,
				ThirdPartyUtils.getWxAppId(),
				ThirdPartyUtils.getWxAppSecret());
		wxHandler.addToSocialSDK();

		UMWXHandler wxCircleHandler = new UMWXHandler(mActivity,
				ThirdPartyUtils.getWxAppId(),
				ThirdPartyUtils.getWxAppSecret());
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	public UMSocialService getContentService() {
		return mController;
	}

	/**
	 * Must be forwarded from the hosting activity's onActivityResult so a sign-in handler can
	 * finish authorization; a request code with no matching handler is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	public void showPop() {
		CustomShareBoard shareBoard = new CustomShareBoard(mActivity);
		// Anchored to the activity's decor view at the bottom edge with zero offsets; each call
		// builds a new board.
		shareBoard.showAtLocation(mActivity.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Posts to any given platform, not only WeChat, using the content set earlier under the shared
	 * descriptor, and only logs the outcome: eCode 200 counts as success, any other code as
	 * failure.
	 */
	public void toWechat(SHARE_MEDIA type) {
		UMSocialService mController = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		mController.postShare(mActivity, type, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
				MyLog.d(this, "onStart");
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				String showText = platform.toString();
				if (eCode == 200) {
					showText += "平台分享成功";
				} else {
					showText += "平台分享失败";
				}
				MyLog.d(this, showText);
			}
		});
	}

	/**
	 * Opens the service's own share panel instead of CustomShareBoard.
	 */
	protected void openShare() {
		mController.openShare(mActivity, false);
	}

	private void txweibo() {
	}

	private void onSina() {
		SinaShareContent sinaContent = new SinaShareContent();
		// Sina alone gets the link appended to the text as well as set as the target URL.
		sinaContent.setShareContent(mShareItem.content + mShareItem.url);
		sinaContent.setTitle(mShareItem.title);
		// The bundled icon is set first and replaced when imageUrl is non-empty; the QQ, Qzone,
		// WeChat and circle builders follow the same rule.
		sinaContent.setShareImage(new UMImage(mActivity, mShareItem.imageId));
		if (!MyString.isEmptyStr(mShareItem.imageUrl)) {
			sinaContent.setShareImage(new UMImage(mActivity, mShareItem.imageUrl));
		}
		sinaContent.setTargetUrl(mShareItem.url);

		MyLog.d(this, "onSina_mShareItem:" + mShareItem.toString());
		mController.setShareMedia(sinaContent);
	}

	private void onQQ() {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(mShareItem.content);
		qqShareContent.setTitle(mShareItem.title);
		qqShareContent.setShareImage(new UMImage(mActivity, mShareItem.imageId));
		if (!MyString.isEmptyStr(mShareItem.imageUrl)) {
			qqShareContent.setShareImage(new UMImage(mActivity, mShareItem.imageUrl));
		}
		qqShareContent.setTargetUrl(mShareItem.url);
		mController.setShareMedia(qqShareContent);

	}

	private void onQQzone() {
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(mShareItem.content);
		qzone.setTargetUrl(mShareItem.url);
		qzone.setTitle(mShareItem.title);
		qzone.setShareImage(new UMImage(mActivity, mShareItem.imageId));
		if (!MyString.isEmptyStr(mShareItem.imageUrl)) {
			qzone.setShareImage(new UMImage(mActivity, mShareItem.imageUrl));
		}
		mController.setShareMedia(qzone);
	}

	private void onWeiXin() {
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(mShareItem.content);
		weixinContent.setTitle(mShareItem.title);
		weixinContent.setTargetUrl(mShareItem.url);
		weixinContent.setShareImage(new UMImage(mActivity, mShareItem.imageId));
		if (!MyString.isEmptyStr(mShareItem.imageUrl)) {
			weixinContent.setShareImage(new UMImage(mActivity, mShareItem.imageUrl));
		}
		mController.setShareMedia(weixinContent);
	}

	private void onWeiXinCircleFriends() {
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mShareItem.content);
		circleMedia.setTitle(mShareItem.title);
		circleMedia.setShareImage(new UMImage(mActivity, mShareItem.imageId));
		if (!MyString.isEmptyStr(mShareItem.imageUrl)) {
			circleMedia.setShareImage(new UMImage(mActivity, mShareItem.imageUrl));
		}
		circleMedia.setTargetUrl(mShareItem.url);
		mController.setShareMedia(circleMedia);
	}

}
