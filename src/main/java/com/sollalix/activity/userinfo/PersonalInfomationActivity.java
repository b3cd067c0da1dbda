/*
 * Shows the signed-in user's profile (portrait, nickname, sex, city, signature and birthday) and
 * lets the user edit it. onCreate runs view lookup, data setup, view setup and click setup in that
 * order. The profile is first drawn from the inherited mJavaBean_UserInfo and then redrawn when
 * the HTTP fetch returns. Each edit, whether from a picker dialog or a child activity's result,
 * updates the view at once. It then sends a bean holding only the user id and the changed field to
 * updateUserByHttp. A new portrait is compressed and uploaded first, and the URL that comes back
 * is saved the same way.
 */
package com.sollalix.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.editable.SingleLineEditActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.sollalix.utils.IntentHelper;
import com.dialog.CityPickerDialog;
import com.dialog.CityPickerDialog.City;
import com.dialog.DatePickerDialog;
import com.dialog.SexPickerDialog;
import com.dialog.SexPickerDialog.Sex;
import com.pridaLio.GetUserInfoAT;
import com.pridaLio.UpdateUserAT;
import com.caldaRen.JavaBeanUserInfo;
import com.igexin.sdk.PushManager;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.umeng.share.ShareUtils;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.image.PictureUtil;
import com.elratro.location.MyCityCode;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 * 
 */
public class PersonalInfomationActivity extends MyBaseActivity {
	/**
	 * The picker dialogs are created in mySetView, and the click handlers check them for null, so
	 * a tap before then does nothing.
	 */
	private CityPickerDialog mCityPickerDialog;

	private ShareUtils mShareUtils = null;// 分享

	private DatePickerDialog mDatePickerDialog;
	private SexPickerDialog mSexPickerDialog;

	/**
	 * These codes tell onActivityResult which child screen is returning, so each must be distinct.
	 */
	private static final int REQUEST_EDIT_NICKNAME = 1;
	private static final int REQUEST_EDIT_INTRO = 2;
	private static final int REQUEST_EDIT_PORTRAIT = 3;

	/**
	 * Built in myFindView, which onCreate runs before mySetView, because mySetView and
	 * updateUserInfoByUI write into it.
	 */
	private PersonalInfomationActivityUI ui = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_infomation);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		super.myFindView();
		ui = new PersonalInfomationActivityUI(mActivity, mContext) {
			@Override
			protected void onPreClick(View v) {
				// 判断是否登录
				if (TextUtils.isEmpty(MyAppLication.getUserId_2())) {
					// Without a stored user id, the user is sent toward login; the return only
					// leaves this hook.
					IntentHelper.isLoginedToActivity(PersonalInfomationActivity.this.mJavaBean_UserInfo);
					return;
				}
			}

			@Override
			public void onClickNickname(TextView tv) {
				Intent i = new Intent(
						PersonalInfomationActivity.this,
						SingleLineEditActivity.class);
				i.putExtra("title", "昵称");
				i.putExtra("text", tv.getText().toString());
				// The tag is read as a Boolean, and a missing tag counts as false.
				i.putExtra("isTip", tv.getTag() == null ? false : (Boolean) tv
						.getTag());
				// The nickname may not be empty and is capped at 15 characters, while the
				// signature below may be empty and is capped at 20.
				i.putExtra("canNull", false);
				i.putExtra("wordLimit", 15);
				PersonalInfomationActivity.this.startActivityForResult(i, REQUEST_EDIT_NICKNAME);
			}

			@Override
			public void onClickSex(TextView tv) {
				if (mSexPickerDialog != null)
					mSexPickerDialog.showAndInit((String) tv.getTag());
			}

			@Override
			public void onClickCity(TextView tv) {
				if (mCityPickerDialog != null)
					mCityPickerDialog.showAndInit(tv.getText().toString());
			}

			@Override
			public void onClickIntro(TextView tv) {
				Intent i = new Intent(
						PersonalInfomationActivity.this,
						SingleLineEditActivity.class);
				i.putExtra("title", "个人签名");
				// When the tag is missing or false, the current text is not passed, so the editor
				// opens without it.
				if (tv.getTag() == null ? false : (Boolean) tv.getTag())
					i.putExtra("text", tv.getText().toString());
				i.putExtra("canNull", true);
				i.putExtra("wordLimit", 20);
				PersonalInfomationActivity.this.startActivityForResult(i, REQUEST_EDIT_INTRO);
			}

			@Override
			public void onClickBirthday(TextView tv) {
				if (mDatePickerDialog != null)
					mDatePickerDialog.showAndInit(tv.getText().toString());
			}

			@Override
			public void onClickShare(TextView tv) {
				if (mShareUtils != null)
					mShareUtils.showPop();
			}

			@Override
			public void onClickPortrait(ImageView tv) {
				Intent intent = new Intent(PersonalInfomationActivity.this,
						SelectPhotoActivity.class);
				intent.putExtra("MaxCount", 1);
				PersonalInfomationActivity.this.startActivityForResult(intent, REQUEST_EDIT_PORTRAIT);

			}

			@Override
			public void onClickLogout(TextView tv) {
				// Logout stops the push service, clears the stored login and then exits the whole
				// app through the activity manager.
				PushManager.getInstance().stopService(
						PersonalInfomationActivity.this.mContext.getApplicationContext());
				MyUserDbInfo.getInstance().myLogout();
				AppActivitysManager.getAppManager().AppExit(PersonalInfomationActivity.this.mContext);
			}
		};

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Share results are forwarded before the result code is checked; this relies on myInitData
		// having created mShareUtils.
		mShareUtils.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == android.app.Activity.RESULT_OK) {// 正确执行返回
			// An empty bundle stands in when no intent came back, so the getString calls below
			// return null instead of failing on the bundle.
			Bundle b = new Bundle();
			if (intent != null)
				b = intent.getExtras();
			switch (requestCode) {
			case REQUEST_EDIT_NICKNAME:
				String nickname = b.getString("text");
				ui.setNickname(mJavaBean_UserInfo, nickname);

				JavaBeanUserInfo bean = new JavaBeanUserInfo();
				bean.userId = MyAppLication.getUserId_2();
				bean.name = nickname;
				updateUserByHttp(bean);
				break;
			case REQUEST_EDIT_INTRO:
				String signature = b.getString("text");
				ui.setSignature(signature);

				JavaBeanUserInfo bean2 = new JavaBeanUserInfo();
				bean2.userId = MyAppLication.getUserId_2();
				bean2.signature = signature;
				updateUserByHttp(bean2);
				break;
			case REQUEST_EDIT_PORTRAIT:

				if (intent.hasExtra("photo")) {

					PhotoSerializable photoSerializable = (PhotoSerializable) intent
							.getSerializableExtra("photo");
					// Only the first photo is used, matching the MaxCount of 1 sent to the picker.
					ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable
							.getList();

					if (mTempListData.size() > 0) {
						PhotoInfo photoInfo = mTempListData.get(0);
						String path = photoInfo.getPath_absolute();

						uploadImageByHttp(path);

					}

				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void myInitData() {
		super.myInitData();
		mShareUtils = new ShareUtils(mActivity, null);
		// The fetch is asynchronous, so the first screen comes from the stored bean until
		// onComplete redraws it.
		getUserInfoByHttp();
	}

	@Override
	protected void myOnClick() {
		super.myOnClick();
	}

	@Override
	protected void mySetView() {
		super.mySetView();
		// 时间
		mDatePickerDialog = new DatePickerDialog(mContext,
				new DatePickerDialog.OnPositiveListener() {
					@Override
					public void onPositive(int year, int month, int day) {
						// Month and day are zero-padded, so year 1990, month 3, day 7 gives
						// "1990-03-07".
						String monthStr = month < 10 ? "0" + month : ""
								+ month;
						String dayStr = day < 10 ? "0" + day : "" + day;
						String birthday = year + "-" + monthStr + "-" + dayStr;
						ui.mBirthday.setText(birthday);

						JavaBeanUserInfo bean = new JavaBeanUserInfo();
						bean.userId = MyAppLication.getUserId_2();
						bean.birthday = birthday;
						updateUserByHttp(bean);
					}
				});
		// 性别
		mSexPickerDialog = new SexPickerDialog(mContext,
				new SexPickerDialog.OnPositiveClickListener() {
					@Override
					public void onPositiveClick(Sex selectedSex) {
						MyLog.d(TAG, "选择了" + selectedSex.title + ",code = "
								+ selectedSex.code);
						ui.mSex.setText(selectedSex.title);
						// Storing the code in the tag lets the next onClickSex preselect this
						// choice.
						ui.mSex.setTag(selectedSex.code);

						JavaBeanUserInfo bean = new JavaBeanUserInfo();
						bean.userId = MyAppLication.getUserId_2();
						bean.sexCode = selectedSex.code;
						updateUserByHttp(bean);
					}
				});
		// 城市
		mCityPickerDialog = new CityPickerDialog(mContext,
				new CityPickerDialog.OnPositiveClickListener() {
					@Override
					public void onPositiveClick(City province, City city) {
						MyLog.d(TAG, "选择了" + province + city
								+ "；城市码：" + city.code);
						ui.mCity.setText(province + " " + city);
						// The city code is kept in the tag alongside the displayed province and
						// city names.
						ui.mCity.setTag(city.code);

						JavaBeanUserInfo bean = new JavaBeanUserInfo();
						bean.userId = MyAppLication.getUserId_2();
						bean.cityCode = city.code;
						updateUserByHttp(bean);
					}
				});
		// Fills the view from the stored bean before the network result arrives.
		updateUserInfoByUI(mJavaBean_UserInfo);
	}

	/**
	 * 根据用户信息-刷新控件
	 */
	private void updateUserInfoByUI(JavaBeanUserInfo bean) {
		// A bean with no user id falls through to initUI.
		if (bean != null && !TextUtils.isEmpty(bean.userId)) {
			if (TextUtils.isEmpty(bean.image))
				ui.setPortrait(null);
			else
				ui.setPortrait(bean.image);
			ui.setNickname(bean, bean.name);
			// An empty code and "0" show the same entry, "1" shows its own, and any other code
			// shows entry "2".
			if (TextUtils.isEmpty(bean.sexCode))
				ui.setSex(new Sex("( >ω<* )    软妹“纸”", "0"));
			else if ("0".equals(bean.sexCode))
				ui.setSex(new Sex("( >ω<* )    软妹“纸”", "0"));
			else if ("1".equals(bean.sexCode))
				ui.setSex(new Sex("( ￣-￣ )    纯汉“纸”", "1"));
			else
				ui.setSex(new Sex("( b• . • )    神秘生物", "2"));

			// Codes shorter than seven characters are shown as no city; a six-character code, for
			// example, takes this branch.
			if (TextUtils.isEmpty(bean.cityCode) || bean.cityCode.length() < 7)
				ui.setCity(null);
			else {
				// Province and city names are both looked up from the same full city code.
				MyCityCode myCityCode = new MyCityCode(mContext);

				String provinceAndCity = myCityCode.getShengName(bean.cityCode)
						+ " " + myCityCode.getCityName(bean.cityCode);
				ui.mCity.setText(provinceAndCity);
				ui.setCity(new City(provinceAndCity, bean.cityCode));

			}
			ui.setSignature(bean.signature);
			if (TextUtils.isEmpty(bean.birthday))
				ui.setBirthday(null);
			else
				ui.setBirthday(bean.birthday);
		} else
			ui.initUI(bean);
	}

	/**
	 * 更新个人信息参数
	 */
	private Map<String, Object> getUpdateParams(JavaBeanUserInfo bean) {
		// The map holds userId plus only the fields that are set. The name is sent only when
		// non-empty, but the other fields are sent whenever non-null. An empty signature is
		// therefore still sent, which lets the user clear it. A bean without a user id yields an
		// empty map.
		Map<String, Object> map = new HashMap<>();
		if (bean != null) {
			String uid = bean.userId;
			if (!TextUtils.isEmpty(uid)) {
				map.put("userId", uid);
				if (!TextUtils.isEmpty(bean.name))
					map.put("name", bean.name);
				if (bean.sexCode != null)
					map.put("sexCode", bean.sexCode);
				if (bean.cityCode != null)
					map.put("cityCode", bean.cityCode);
				if (bean.signature != null)
					map.put("signature", bean.signature);
				if (bean.birthday != null)
					map.put("birthday", bean.birthday);
				if (bean.image != null)
					map.put("image", bean.image);
			}
		}
		return map;
	}

	/**
	 * 个人信息
	 */
	private void getUserInfoByHttp() {
		new GetUserInfoAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<>();
				// The id is sent even when it is empty.
				String uid = MyAppLication.getUserId_2();
				map.put("userId", uid);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(JavaBeanUserInfo bean) {
				// Results without a user id are ignored, so neither the view nor the stored copy
				// is overwritten.
				if (bean != null && !TextUtils.isEmpty(bean.userId)) {
					updateUserInfoByUI(bean);
					MyUserDbInfo.getInstance().myUpdateUserInfoLast(bean);
				}
			}

		}.execute();
	}

	/**
	 * 更新个人信息
	 */
	private void updateUserByHttp(final JavaBeanUserInfo bean) {
		new UpdateUserAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				return getUpdateParams(bean);
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				// The stored profile is updated with the same partial bean that was sent.
				// RESULT_OK tells the calling screen that something changed.
				MyUserDbInfo.getInstance().myUpdateUserInfoLast(bean);
				setResult(android.app.Activity.RESULT_OK);
			}

		}.execute();
	}

	/**
	 * Guards against starting a second portrait upload while one is running; both upload callbacks
	 * reset it.
	 */
	private boolean uploading = false;

	/**
	 * 上传头像到七牛，并上传到服务器
	 */
	private void uploadImageByHttp(String path) {
		if (!uploading) {

			// The image is compressed first and named as the current milliseconds, a dash, the
			// user id and ".jpg", which keeps names distinct across uploads.
			UpLoadResult result = new UpLoadResult(
					// 压缩图片到要上传的尺寸
					PictureUtil.saveBitmapSmall(path),
					System.currentTimeMillis() + "-"
							+ MyAppLication.getUserId_2() + ".jpg", 1);
			// Set only after the upload entry is built and before the upload starts, so a repeat
			// pick during the upload is dropped.
			uploading = true;

			ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
			list.add(result);

			new UpLoadImageList() {

				@Override
				protected void onUpLoadFailure(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					MyToast.showToast("上传失败");
					uploading = false;
				}

				@Override
				protected void onUpLoadComplete(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {

					// Cleared before the result is checked, so a result with no usable URL still
					// allows a retry.
					uploading = false;

					if (mListUpLoadResultComplete != null) {

						for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
							// Only the first entry is acted on, since one image was queued.
							if (i == 0) {
								UpLoadResult upLoadResult = mListUpLoadResultComplete
										.get(i);
								// An entry with an empty URL is reported as a failed upload and
								// nothing is sent to the server.
								if (upLoadResult != null
										&& !MyString
												.isEmptyStr(upLoadResult.Url)) {
									MyToast.showToast("上传头像成功");
									ui.setPortrait(upLoadResult.Url);

									JavaBeanUserInfo bean = new JavaBeanUserInfo();
									bean.userId = MyAppLication.getUserId_2();
									bean.image = upLoadResult.Url;
									// The server is told about the new portrait only after the
									// image upload returns its URL.
									updateUserByHttp(bean);
								} else {
									MyToast.showToast("上传头像失败");
								}
							}
						}
					}

				}
			}.start(list);
		}
	}

}
