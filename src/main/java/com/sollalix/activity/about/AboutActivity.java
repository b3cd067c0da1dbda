/*
 * Runs the about screen. onCreate inflates the layout, then myFindView builds an AboutActivityUI
 * subclass whose click callbacks carry the screen's behaviour. The switch flips a stored play
 * preference and the on/off views together. Score opens this app's market listing, and feedback
 * opens the web view activity with the help URL. Check-update starts an update run whose progress
 * callbacks drive the UI's download and unpack indicators. The four setup calls must run in this
 * order because myInitData and mySetView read mAboutActivityUI, which only myFindView creates.
 */
package com.sollalix.activity.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sollalix.R;
import com.umeng.update.MyUmengUpdate;
import com.umeng.update.UpLoadProgressListener;
import com.elratro.Preference.UserBehavierPrefrence;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.log.MyLog;
import com.elratro.log.MySetLogShowUtils;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.servlet.MyWebUrls;

public class AboutActivity extends MyBaseActivity {

	private AboutActivityUI mAboutActivityUI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		super.myFindView();
		mAboutActivityUI = new AboutActivityUI(mActivity, mContext) {

			@Override
			public void onClickSwitch() {
				// The stored value decides the direction: true means turn off. The view state and
				// the preference are always changed as a pair.
				if (UserBehavierPrefrence.getInstance().getPlayBehavier()) {
					mAboutActivityUI.off();
					UserBehavierPrefrence
							.getInstance()
							.savePlayBehavier(false);
					MyLog.d("当前状态－关");
				} else {
					mAboutActivityUI.on();
					UserBehavierPrefrence
							.getInstance()
							.savePlayBehavier(true);
					MyLog.d("当前状态－开");
				}
			}

			@Override
			public void onClickSocre() {
				// Builds a market URI from this app's own package name. If no app can handle it,
				// the ActivityNotFoundException is caught and only logged, so the tap has no
				// visible effect.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					MyLog.d("no market app");
				}
			}

			@Override
			public void onClickFeedback() {
				Intent intent = new Intent(mMyContext_MyActivityUiView,
						MyBaseWebViewActivity.class);
				intent.putExtra("name", "帮助页面");

				intent.putExtra("url", MyWebUrls.help);
				mMyActivity_MyActivityUiView.startActivity(intent);
			}

			@Override
			public void onClickCheckUpdate() {
				// A static flag on the update class blocks a second run while one is marked as
				// running. It is set here before the update object is built, and nothing in this
				// file resets it.
				if (!MyUmengUpdate.mBoolIsUpdateing) {
					MyUmengUpdate.mBoolIsUpdateing = true;
					new MyUmengUpdate(mContext, true)
							.setUpLoadProgressListener(new UpLoadProgressListener() {
								@Override
								public void onUnpackProgress(int progress) {
									mAboutActivityUI
											.setUnpackProgress(progress);
								}

								@Override
								public void onDownLoadProgress(int progress) {
									mAboutActivityUI
											.setDownLoadProgress(progress);
								}

								@Override
								public void onEnd() {
									mAboutActivityUI.setShowUpload(false);

								}

								@Override
								public void onStart() {
									mAboutActivityUI.setShowUpload(true);
								}
							});
				}
			}

		};

	}

	@Override
	protected void myInitData() {
		// The logo view is handed to the log helper, and the helper instance is not kept.
		new MySetLogShowUtils(mAboutActivityUI.mTv_Logo);
	}

	@Override
	protected void mySetView() {
		// Replaces the UI's placeholder "V1.0" with "V " followed by the version value held in
		// MyPhoneInfo.
		mAboutActivityUI.mTv_Logo
				.setText("V " + MyPhoneInfo.mDoubleRuanJianBanBenHao);
	}

	@Override
	protected void myOnClick() {
	}

}
