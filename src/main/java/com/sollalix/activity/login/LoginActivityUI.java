/*
 * Builds the login screen's view layer. It binds the title bar, the phone and code fields, the
 * send-code and login buttons, the agreement link and three third-party login icons. It then
 * checks the input before handing it to abstract hooks that a subclass supplies. The constructor
 * runs find, set and click registration in that order, so each view field is bound before it is
 * configured or given a listener. One 60-second CountDownTimer, started through startCountDown,
 * locks the send-code button and shows the seconds left, then restores the button when it ends.
 */
package com.sollalix.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.widget.KeyBoardLineaLayout;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class LoginActivityUI extends MyActivityUiView
{

	/** QQ登录 */
	public static final int OPEN_TYPE_QQ = 0;
	/** 新浪微博登录 */
	public static final int OPEN_TYPE_SINA = 1;
	/** 微信登录 */
	public static final int OPEN_TYPE_WX = 2;

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	public ImageView mSlogan = null;
	private EditText mUsername = null;
	private EditText mVerifyCode = null;
	private TextView mSendVerifyCode = null;
	private TextView mLogin = null;
	private TextView mProtocal = null;
	private LinearLayout mLl_weibo = null;
	private ImageView mWeibo = null;
	private ImageView mQQ = null;
	private ImageView mWeixin = null;
	
	//键盘弹起监听
	public KeyBoardLineaLayout keyBoardLinearLayout;
	public ScrollView scrollView;

	/**
	 * The three steps are called from the constructor, so a subclass override of them runs before
	 * the subclass's own field initializers and constructor body.
	 */
	public LoginActivityUI(Activity activity, Context mContext)
	{
		super(activity, mContext);

		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView()
	{
		super.myFindView();

		// The back arrow casts the host activity to LoginActivity, so this UI only works when that
		// activity class hosts it.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,
				R.id.activity_login_include_title)
		{
			@Override
			protected String setTitle()
			{
				return "登录";
			}

			@Override
			protected void onClickLeft()
			{
				((LoginActivity) LoginActivityUI.this.mMyActivity_MyActivityUiView).gotoMainActivity();
			}
		};
		// The include's views must be bound here, because mySetView then calls its visibility and
		// drawable setters.
		mMyIncludeTitle2Btn1Tv.myFindView();
		mSlogan = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_iv_slogan);
		keyBoardLinearLayout = (KeyBoardLineaLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_ll_keyBoardLineaLayout);
		scrollView = (ScrollView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_sv_scrollView);
		mUsername = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_et_username);
		mVerifyCode = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_et_verifycode);
		mSendVerifyCode = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_verifycode);
		mLogin = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_login);
		mProtocal = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_protocal);
		mLl_weibo = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_ll_weibo);
		// When MyLog.isSina_OK is false the whole Weibo row is hidden, but its icon is still
		// looked up and still gets a click listener below.
		if (!MyLog.isSina_OK)
		{
			mLl_weibo.setVisibility(View.GONE);
		}
		mWeibo = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_weibo);
		mQQ = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_qq);
		mWeixin = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_login_tv_weixin);
	}

	@Override
	public void mySetView()
	{
		super.mySetView();

		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);

		refresh();
	}

	private void refresh()
	{

	}

	@Override
	public void mySetClickView()
	{
		super.mySetClickView();

		mSendVerifyCode.setOnClickListener(this);
		mLogin.setOnClickListener(this);
		mWeibo.setOnClickListener(this);
		mQQ.setOnClickListener(this);
		mWeixin.setOnClickListener(this);
		mProtocal.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		switch (view.getId())
		{
		case R.id.activity_login_tv_protocal:
			onProtocal();
			break;
		case R.id.activity_login_tv_verifycode:
		{
			// Only the trimmed length is checked, and no digit check is made. "13800000000"
			// passes, while "138 0000 0000" (13 characters) or any 10-character input gets the
			// format toast.
			String phone = mUsername.getText().toString().trim();
			if (phone.length() != 11)
			{
				MyToast.showToast("手机号格式有误！");
			} else
			{
				onSendVerifyCode(phone);
			}
			break;
		}
		case R.id.activity_login_tv_qq:
			onOpenLogin(OPEN_TYPE_QQ);
			break;
		case R.id.activity_login_tv_weixin:
			onOpenLogin(OPEN_TYPE_WX);
			break;
		case R.id.activity_login_tv_weibo:
			onOpenLogin(OPEN_TYPE_SINA);
			break;
		case R.id.activity_login_tv_login:
		{
			String username = mUsername.getText().toString().trim();
			String password = mVerifyCode.getText().toString().trim();
			// The empty check runs first, so a blank phone number gets the empty-field toast
			// rather than the format one. The code field is checked only for emptiness, not for
			// length.
			if (MyString.isEmptyStr(username) || MyString.isEmptyStr(password))
			{
				MyToast.showToast("手机号或验证码为空！");
			} else
			{
				if (username.length() != 11)
				{
					MyToast.showToast("手机号格式有误！");
				} else
				{
					onLogin(username, password);
				}
			}
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Each hook is called only with input that passed the checks in onClick. The open-login hook
	 * receives one of the OPEN_TYPE constants.
	 */
	protected abstract void onSendVerifyCode(String username);

	protected abstract void onOpenLogin(int type);

	protected abstract void onProtocal();

	protected abstract void onLogin(String username, String password);
	
	/**
	 * Counts down 60 seconds in 1-second ticks. As a field it exists from construction, and its
	 * callbacks use mSendVerifyCode, which myFindView has bound by the time start can be called.
	 */
	private CountDownTimer timer = new CountDownTimer(60*1000,1000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Rounds to the nearest second, so a late tick does not drop a second from the label.
			// A first tick at 59,990 ms gives (59990+500)/1000 = 60, and 1,020 ms gives 1.
			long millis = (millisUntilFinished + 500) / 1000;
			mSendVerifyCode.setText("重新发送(" + millis + ")");
			mSendVerifyCode.setBackgroundResource(R.drawable.zhijiao_baisedi_huisekuang);
			mSendVerifyCode.setTextColor(0xff666666);
			// Disabling the button for the countdown stops another send-code click from reaching
			// onClick.
			mSendVerifyCode.setEnabled(false);
		}
		
		@Override
		public void onFinish() {
			// Restores the label, style and enabled state so a new code can be requested.
			mSendVerifyCode.setText("发送验证码");
			mSendVerifyCode.setBackgroundResource(R.drawable.zhijiao_baisedi_hongsekuang);
			mSendVerifyCode.setTextColor(0xffdf184d);
			mSendVerifyCode.setEnabled(true);
		}
	};

	public void startCountDown(){
		timer.start();
	}
}
