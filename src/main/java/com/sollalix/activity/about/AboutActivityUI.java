/*
 * Owns the about screen's views and turns taps into abstract callbacks that a subclass implements.
 * The constructor looks up every view, then styles them, then binds listeners, so each field
 * exists before it is used. Download and unpack progress share one label and one bar: download
 * feeds the secondary progress, unpacking feeds the primary, and either call reveals the pair if
 * it is hidden. The switch shows exactly one of two text views, seeded from the stored play
 * preference.
 */
package com.sollalix.activity.about;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.Preference.UserBehavierPrefrence;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class AboutActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1TvNew mMyIncludeTitle2Btn1Tv = null;
	/**
	 * Protected so the owning activity can write the version text and pass this view to its log
	 * helper.
	 */
	protected TextView mTv_Logo = null;
	private LinearLayout mLl_GoScore = null;
	private LinearLayout mLl_Switch = null;
	private TextView mTv_SwitchOn = null;
	private TextView mTv_SwitchOff = null;
	private LinearLayout mLl_HelperAndFeedback = null;
	private LinearLayout mLl_CheckUpdate = null;

	/**
	 * One label and one bar are shared by every update stage. They start hidden and are toggled
	 * through setShowUpload.
	 */
	private TextView mTv_DownLoad = null;
	private ProgressBar mPb_DownLoad = null;

	public AboutActivityUI(Activity mMyActivity, Context mMyContext) {
		super(mMyActivity, mMyContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1TvNew(
				mMyActivity_MyActivityUiView, R.id.activity_about_include_title) {

			@Override
			protected String setTitle() {
				return "关于蛋白";
			}

		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mTv_Logo = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_tv_logo);
		mLl_GoScore = (LinearLayout) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_ll_gotoscore);
		mLl_Switch = (LinearLayout) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_ll_switch);
		mTv_SwitchOn = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_iv_switch_on);
		mTv_SwitchOff = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_iv_switch_off);
		mLl_HelperAndFeedback = (LinearLayout) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_ll_helpandfeedback);
		mLl_CheckUpdate = (LinearLayout) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_ll_checkupdate);

		mTv_DownLoad = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_tv_download);
		mPb_DownLoad = (ProgressBar) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_about_progress_download);
		
		// Progress views start hidden, and they appear only once an update reports a start or a
		// progress value.
		setShowUpload(false);

	}
	
	public void setDownLoadProgress(int progress){
		// isShown is also false when an ancestor is hidden. In that case this only sets both views
		// to VISIBLE again.
		if (mTv_DownLoad.isShown() == false) {
			mTv_DownLoad.setVisibility(View.VISIBLE);
			mPb_DownLoad.setVisibility(View.VISIBLE);
		}
		// The label shows the raw value with a percent sign, for example 40 gives "下载中...40%".
		mTv_DownLoad.setText("下载中..." + progress + "%");
		// Download goes to the secondary track, so unpack progress, which uses the primary track,
		// can be drawn on the same bar.
		mPb_DownLoad.setSecondaryProgress(progress);
	}
	
	public void setUnpackProgress(int progress){
		if (mTv_DownLoad.isShown() == false) {
			mTv_DownLoad.setVisibility(View.VISIBLE);
			mPb_DownLoad.setVisibility(View.VISIBLE);
		}
		mTv_DownLoad.setText("解压中..." + progress + "%");
		mPb_DownLoad.setProgress(progress);
	}
	
	public void setShowUpload(boolean isShow){
		if (isShow) {
			mTv_DownLoad.setVisibility(View.VISIBLE);
			mPb_DownLoad.setVisibility(View.VISIBLE);
		}else{
			mTv_DownLoad.setVisibility(View.GONE);
			mPb_DownLoad.setVisibility(View.GONE);
		}
	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId("", R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mTv_Logo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_128, 0,
				0);
		// Placeholder text, which the activity overwrites in its own mySetView.
		mTv_Logo.setText("V1.0");
		// Seeds the switch from the stored preference, so the screen opens showing the saved
		// state.
		if (UserBehavierPrefrence.getInstance().getPlayBehavier()) {
			on();
		} else {
			off();
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		// The logo gets this listener as well, but onClick below has no branch for the logo's id,
		// so a tap on it only reaches super.onClick and the log.
		mTv_Logo.setOnClickListener(this);
		mLl_Switch.setOnClickListener(this);
		mLl_GoScore.setOnClickListener(this);
		mLl_HelperAndFeedback.setOnClickListener(this);
		mLl_CheckUpdate.setOnClickListener(this);

	}

	/**
	 * INVISIBLE rather than GONE keeps the hidden view's space, so the switch area does not change
	 * size when it is toggled.
	 */
	public void on() {
		mTv_SwitchOn.setVisibility(View.VISIBLE);
		mTv_SwitchOff.setVisibility(View.INVISIBLE);
	}

	public void off() {
		mTv_SwitchOn.setVisibility(View.INVISIBLE);
		mTv_SwitchOff.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		MyLog.d("debug", "" + v.getId());
		// Maps each row id to its abstract callback. Any other id falls through and does nothing.
		switch (v.getId()) {
		case R.id.activity_about_ll_gotoscore:
			onClickSocre();
			break;
		case R.id.activity_about_ll_switch:
			onClickSwitch();
			break;
		case R.id.activity_about_ll_helpandfeedback:
			onClickFeedback();
			break;
		case R.id.activity_about_ll_checkupdate:
			onClickCheckUpdate();
			break;
		default:
			break;
		}
	}

	/**
	 * Implemented by the activity. It is called when the check-update row is tapped.
	 */
	public abstract void onClickCheckUpdate();

	public abstract void onClickFeedback();

	public abstract void onClickSwitch();

	public abstract void onClickSocre();

}
