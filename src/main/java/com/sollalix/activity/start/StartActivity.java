/*
 * Splash screen that shows the start background and the version text, then leaves after a fixed
 * delay. A delayed handler message picks the next screen: the guide pages if the guide has not
 * been seen yet, otherwise the main tab screen. Whichever screen is chosen, this activity finishes
 * right after starting it.
 */
package com.sollalix.activity.start;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.navipage.NavigateActivity;
import com.elratro.Preference.MySPShowGuidePageAndIsBrowse;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.handler.MyHandler;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;

public class StartActivity extends MyBaseActivity {

	/**
	 * Delay in milliseconds before the handler opens the next screen.
	 */
	private static int HOLD_TIME = 800;

	/**
	 * Message codes: the handler switches on these to pick the next screen.
	 */
	private static final int OPEN_NAVI_PAGE = 1001;
	private static final int OPEN_MAIN_PAGE = 1820;
	private boolean isFirstLoad = true;
	private RelativeLayout mRl_Bg = null;
	private Drawable mDr_Bg = null;
	private ImageView mIv_yingyongbao = null;
	private TextView mTv_version = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		mRl_Bg = (RelativeLayout) findViewById(R.id.activity_select_tag_rl_guide);
		mDr_Bg = this.getResources().getDrawable(R.drawable.bg_app_start);
		mRl_Bg.setBackgroundDrawable(mDr_Bg);

		// 版本号
		mTv_version = (TextView) findViewById(R.id.activity_select_tag_tv_version);
		mIv_yingyongbao = (ImageView) findViewById(R.id.activity_select_tag_iv_pic);
		mIv_yingyongbao.setVisibility(View.GONE);
		// The extra image is shown only when the MyLog.isYingYongBao_ShouFa flag is set; otherwise
		// it stays hidden.
		if (MyLog.isYingYongBao_ShouFa)
			mIv_yingyongbao.setVisibility(View.VISIBLE);
		mTv_version.setText("蛋白 V" + MyPhoneInfo.mStrRuanJianBanBenHao);

		// A stored flag recording whether the guide pages were seen picks which message is queued.
		isFirstLoad = !MySPShowGuidePageAndIsBrowse.getInstance().getSeenGuidePage();
		if (isFirstLoad) {
			mHandler.sendEmptyMessageDelayed(OPEN_NAVI_PAGE, HOLD_TIME);
		} else {
			mHandler.sendEmptyMessageDelayed(OPEN_MAIN_PAGE, HOLD_TIME);
		}
	}

	private MyHandler mHandler = new MyHandler() {

		@Override
		public void handleMessage(Message msg) {
			// Every known message starts its target activity and then finishes this one, so the
			// splash cannot be reached with Back.
			switch (msg.what) {
			case OPEN_NAVI_PAGE:
				startActivity(new Intent(mContext, NavigateActivity.class));
				finish();
				break;
			case OPEN_MAIN_PAGE:
				startActivity(new Intent(mContext, MainTabActivity.class));
				finish();
				break;
			default:
				break;
			}
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the background drawable from the layout and drops the field's reference to it.
		mRl_Bg.setBackgroundDrawable(null);
		mDr_Bg = null;
	}
}
