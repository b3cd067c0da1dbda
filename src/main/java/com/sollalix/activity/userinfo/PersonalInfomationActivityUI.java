/*
 * Abstract controller for a profile-editing screen that finds its views, applies fixed title and
 * visibility settings, and registers itself as click listener, in that order from the constructor,
 * because the later steps dereference views found by the first. Each setter writes a value into a
 * TextView and keeps a code or flag in that view's tag, and each getter rebuilds the value from
 * text and tag, so the views themselves hold the form state. Clicks pass through onPreClick and
 * are then dispatched by view id to abstract handlers that subclasses implement.
 */
package com.sollalix.activity.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.dialog.CityPickerDialog;
import com.dialog.SexPickerDialog;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.roundedImageView.RoundedImageView;

@SuppressLint("NewApi")
public abstract class PersonalInfomationActivityUI extends MyActivityUiView {
	/**
	 * Title bar helper bound to the included title layout; its title text is fixed by the
	 * anonymous override in myFindView.
	 */
	protected MyIncludeTitle2Btn1TvNew mMyIncludeTitle2Btn1Tv = null;
	protected RoundedImageView mPortrait = null;
	/**
	 * Each row LinearLayout receives the click, while the matching TextView shows the value and is
	 * what gets passed to the abstract handler.
	 */
	protected LinearLayout mLlNickname = null;
	protected TextView mNickname = null;
	protected LinearLayout mLlSex = null;
	protected TextView mSex = null;
	protected LinearLayout mLlCity = null;
	protected TextView mCity = null;
	protected LinearLayout mLlIntro = null;
	protected TextView mIntro = null;
	protected LinearLayout mLlBirthday = null;
	protected TextView mBirthday = null;
	protected TextView mJinyan = null;
	protected TextView mShare = null;
	protected TextView mLogout = null;

	public PersonalInfomationActivityUI(Activity mMyActivity, Context mMyContext) {
		super(mMyActivity, mMyContext);

		// Subclass overrides of these three methods run here, before the subclass's own field
		// initializers have executed.
		this.myFindView();
		this.mySetView();
		this.mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_personal_infomation_include_title) {
			@Override
			protected String setTitle() {
				return "编辑个人资料";
			}
		};
		// The helper must look up its own views before mySetView configures its left drawable and
		// right visibility.
		mMyIncludeTitle2Btn1Tv.myFindView();
		mPortrait = (RoundedImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_iv_portrait);
		mLlNickname = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_ll_nickname);
		mNickname = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_nickname);
		mLlSex = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_ll_sex);
		mSex = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_sex);
		mLlCity = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_ll_city);
		mCity = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_city);
		mLlIntro = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_ll_intro);
		mIntro = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_intro);
		mLlBirthday = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_ll_birthday);
		mBirthday = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_birthday);
		mJinyan = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_jinyanyongchu);
		mShare = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_share);
		// Share and logout stay hidden but are still given click listeners in mySetClickView.
		mShare.setVisibility(View.GONE);
		mLogout = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_personal_infomation_tv_logout);
		mLogout.setVisibility(View.GONE);
	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId("", R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mJinyan.setVisibility(View.GONE);
	}

	/**
	 * Only the nickname comes from data, via its userId because an empty nickname is passed; sex,
	 * city, signature and birthday are reset to their defaults, and the portrait is left as it
	 * was.
	 */
	public void initUI(JavaBeanUserInfo data) {
		this.setNickname(data, "");
		this.setSex(null);
		this.setCity(null);
		this.setSignature(null);
		this.setBirthday(null);
	}

	public void setPortrait(String uriString) {
		if (TextUtils.isEmpty(uriString)) {
			// Resource id 0 clears the image, but the tag keeps the last non-empty URI, so
			// getPortrait still returns it afterwards.
			mPortrait.setImageResource(0);
		} else {
			MyImageDownLoader.displayImage_Head(uriString, mPortrait, 1);
			mPortrait.setTag(uriString);
		}
	}
	public String getPortrait(){
		// Returns null if setPortrait has never been given a non-empty URI.
		return (String) mPortrait.getTag();
	}
	/**
	 * data is dereferenced only when nikeName is empty, so it may be null only when a non-empty
	 * nickname is given.
	 */
	public void setNickname(JavaBeanUserInfo data, String nikeName) {
		if (mNickname != null) {
			String value = nikeName;
			if (TextUtils.isEmpty(value)) {
				value = data.userId;
				if (!TextUtils.isEmpty(value)) {
					if (value.length() >= 11) {
						// Ids of 11 or more characters keep the first three and last four
						// characters with four asterisks between, e.g. "12345678901" becomes
						// "123****8901"; shorter ids are shown unmasked.
						value = value.substring(0, 3) + "****" + value.substring(data.userId.length() - 4);
					}
				}
				// A true tag marks the displayed text as the userId fallback rather than a real
				// nickname.
				mNickname.setTag(true);
			} else {
				mNickname.setTag(false);
			}
			mNickname.setText(value);
		}
	}
	public String getNickname() {
		// Returns whatever is displayed, including the masked userId fallback; the tag set in
		// setNickname tells the two apart.
		return (String) (mNickname == null ? null : mNickname.getText().toString());
	}
	public void setSex(SexPickerDialog.Sex value) {
		if (mSex != null) {
			if(value == null){
				// A null value falls back to a fixed label with code "0", so the tag always holds
				// a code after this call.
				value = new SexPickerDialog.Sex("( >ω<* )    软妹“纸”", "0");
			}
			mSex.setText(value.title);
			mSex.setTag(value.code);
		}
	}
	public SexPickerDialog.Sex getSex(){
		// Rebuilds a Sex from the displayed title and the code stored in the tag by setSex.
		return mSex == null ? null : new SexPickerDialog.Sex(mSex.getText().toString(), (String) mSex.getTag());
	}

	public void setCity(CityPickerDialog.City value) {
		if (mCity != null) {
			if(value == null){
				// A null value falls back to a fixed city name and code, keeping text and tag
				// consistent for getCity.
				value = new CityPickerDialog.City("浙江省 杭州市", "1310500");
			}
			mCity.setText(value.name);
			mCity.setTag(value.code);
		}
	}
	public CityPickerDialog.City getCity() {
		return mCity == null ? null : new CityPickerDialog.City(mCity.getText().toString(), (String) mCity.getTag());
	}
	public void setSignature(String value) {
		if (mIntro != null) {
			if (TextUtils.isEmpty(value)) {
				value = "这家伙很懒什么也没写！";
				// A false tag marks the placeholder text, because getSignature returns the
				// displayed text, placeholder included.
				mIntro.setTag(false);
			} else {
				mIntro.setTag(true);
			}
			mIntro.setText(value);
		}
	}
	public String getSignature() {
		return (String) (mIntro == null ? null : mIntro.getText().toString());
	}
	public void setBirthday(String birthday) {
		if (mBirthday != null) {
			String value = birthday;
			// Only null gets the default date; an empty string is displayed as it is.
			if (value == null) {
				value = "1985-01-01";
			}
			mBirthday.setText(value);
		}
	}
	public String getBirthday() {
		return (String) (mBirthday == null ? null : mBirthday.getText().toString());
	}
	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mPortrait.setOnClickListener(this);
		mLlNickname.setOnClickListener(this);
		mLlBirthday.setOnClickListener(this);
		mLlCity.setOnClickListener(this);
		mLlIntro.setOnClickListener(this);
		mLlSex.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mLogout.setOnClickListener(this);
	}

	protected void onPreClick(View view) {

	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first, then the onPreClick hook runs, and only then the
		// row-specific handler.
		super.onClick(view);
		this.onPreClick(view);
		// Ids not listed here, including any the base class registered, reach no abstract handler.
		switch (view.getId()) {
			case R.id.activity_personal_infomation_iv_portrait:
				onClickPortrait(mPortrait);
				break;
			case R.id.activity_personal_infomation_ll_nickname:
				onClickNickname(mNickname);
				break;
			case R.id.activity_personal_infomation_ll_sex:
				onClickSex(mSex);
				break;
			case R.id.activity_personal_infomation_ll_city:
				onClickCity(mCity);
				break;
			case R.id.activity_personal_infomation_ll_intro:
				onClickIntro(mIntro);
				break;
			case R.id.activity_personal_infomation_ll_birthday:
				onClickBirthday(mBirthday);
				break;
			case R.id.activity_personal_infomation_tv_share:
				onClickShare(mShare);
				break;
			case R.id.activity_personal_infomation_tv_logout:
				onClickLogout(mLogout);
				break;
		}
	}

	public abstract void onClickNickname(TextView nickname);

	public abstract void onClickPortrait(ImageView portrait);

	public abstract void onClickSex(TextView sex);

	public abstract void onClickCity(TextView city);

	public abstract void onClickIntro(TextView intro);

	public abstract void onClickBirthday(TextView birthday);

	public abstract void onClickShare(TextView share);

	public abstract void onClickLogout(TextView logout);
}
