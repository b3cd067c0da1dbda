/*
 * Edits a community's profile. onCreate builds the UI with its callbacks, then reads the
 * EditCommunityData passed in the intent and either fills the form or closes the screen when the
 * id is missing. Tapping the head image opens a one-photo picker, and the result is compressed and
 * uploaded, with the returned URL kept for saving. OK sends only the changed fields plus the
 * community id through UpdateCommunitAT, and a reply with code 0 returns RESULT_OK and closes the
 * screen.
 */
package com.sollalix.activity.communityEdit;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.communityManageNew.EditCommunityData;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.google.gson.Gson;
import com.pridaLio.UpdateCommunitAT;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.MyImageDownLoader;
import com.elratro.image.PictureUtil;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityEditActivity extends MyBaseActivity {

	private CommunityEditActivityUI			mActivityUI							= null;
	// 当前的圈子
	private EditCommunityData				mOld_EditCommunityData_old			= null;

	/**
	 * Request code for the photo picker, matched in onActivityResult. Being a final field with a
	 * constant value lets it serve as a case label.
	 */
	private final int						mInt_toSelectPhotoActivity			= 1000101;

	/**
	 * Prevents a second upload from starting while one runs. It is set before the upload starts
	 * and cleared in both callbacks; while it is true, a newly picked photo is dropped without
	 * notice.
	 */
	private boolean							uploading							= false;

	private String							mStr_OldCommunityName				= "";
	/**
	 * Despite its name, this holds the image URL to save. It starts as the current image and is
	 * replaced by each successful upload, so onEdit_Ok compares it with the original to see
	 * whether the picture changed.
	 */
	private String							mStr_OldCommunityImage				= "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_edit);
		// myFindView must run first, because myInitData passes the data to mActivityUI.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunityEditActivityUI(mActivity, mContext) {
			@Override
			protected void onEdit_Cancel() {
				CommunityEditActivity.this.finish();
			}

			@Override
			protected void onEdit_Ok() {
				String StrName = mEdit_name.getText().toString().trim() + "";
				String StrInfo = mEdit_info.getText().toString().trim() + "";
				String StrAddress = mEdit_address.getText().toString().trim()
						+ "";
				String StrPhone = mEdit_phone.getText().toString().trim() + "";

				Map<String, Object> mMap = new HashMap<String, Object>();
				// Only changed fields go into the request. A new upload counts as a change because
				// it replaced mStr_OldCommunityImage. The phone number is sent under the key
				// contact.
				if (!mStr_OldCommunityImage
						.equals(mOld_EditCommunityData_old.image)) {
					mMap.put("image", mStr_OldCommunityImage);
				}
				if (!mStr_OldCommunityName.equals(StrName)) {
					mMap.put("name", StrName);
				}
				if (!StrInfo.equals(mOld_EditCommunityData_old.intro)) {
					mMap.put("intro", StrInfo);
				}
				if (!StrAddress.equals(mOld_EditCommunityData_old.address)) {
					mMap.put("address", StrAddress);
				}
				if (!StrPhone.equals(mOld_EditCommunityData_old.phone)) {
					mMap.put("contact", StrPhone);
				}
				// communitId is always added, so pressing OK with nothing changed still sends a
				// request that carries only the id.
				mMap.put("communitId", mOld_EditCommunityData_old.communitId);

				onEditConmmunityDetail(mMap, false);

			}

			@Override
			protected void onEdit_Image() {
				Intent localIntent_SelectPhotoActivity = new Intent(CommunityEditActivity.this.mContext,
						SelectPhotoActivity.class);
				localIntent_SelectPhotoActivity.putExtra("MaxCount", 1);
				CommunityEditActivity.this.startActivityForResult(localIntent_SelectPhotoActivity,
						mInt_toSelectPhotoActivity);
			}

		};
	}

	@Override
	protected void myInitData() {
		// Starting from an empty object lets the communitId check below run even when the extra is
		// missing.
		mOld_EditCommunityData_old = new EditCommunityData();
		Intent mIntent = getIntent();
		if (mIntent != null && mIntent.hasExtra("EditCommunityData")) {
			mOld_EditCommunityData_old = (EditCommunityData) mIntent
					.getSerializableExtra("EditCommunityData");
			mStr_OldCommunityName = mOld_EditCommunityData_old.name;
			mStr_OldCommunityImage = mOld_EditCommunityData_old.image;
		}
		// Without a community id nothing can be saved, so the screen closes. onCreate still goes
		// on to mySetView and myOnClick after finish() returns.
		if (MyString.isEmptyStr(mOld_EditCommunityData_old.communitId)) {
			MyToast.showToast("数据异常");
			finish();
		} else {
			mActivityUI.setData(mOld_EditCommunityData_old);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled picker is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case mInt_toSelectPhotoActivity :
					if (intent.hasExtra("photo")) {
						PhotoSerializable photoSerializable = (PhotoSerializable) intent
								.getSerializableExtra("photo");
						ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable
								.getList();
						// Only the first picked photo is used, which matches the MaxCount of 1
						// requested in onEdit_Image.
						if (mTempListData.size() > 0) {
							PhotoInfo photoInfo = mTempListData.get(0);
							String path = photoInfo.getPath_absolute();
							uploadImageByHttp(path);
						}
					}
					break;

				default :
					break;
			}
		}
	}

	private void uploadImageByHttp(String path) {
		if (!uploading) {
			// The photo is shrunk by PictureUtil.saveBitmapSmall and named from the current time
			// in milliseconds and the user id, as <millis>-<userId>.jpg.
			UpLoadResult UpLoadResultTemp1 = new UpLoadResult(PictureUtil.saveBitmapSmall(path),
					System.currentTimeMillis() + "-"
							+ MyAppLication.getUserId_2() + ".jpg",
					1);
			uploading = true;
			ArrayList<UpLoadResult> mListUploadValues = new ArrayList<UpLoadResult>();
			mListUploadValues.add(UpLoadResultTemp1);

			UpLoadImageList rUpLoadImageList = new UpLoadImageList() {

				@Override
				protected void onUpLoadFailure(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					uploading = false;
					MyToast.showToast("上传失败");
				}

				@Override
				protected void onUpLoadComplete(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					uploading = false;
					if (mListUpLoadResultComplete != null) {
						for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
							// Only the first result is read, since exactly one item was queued.
							if (i == 0) {
								UpLoadResult upLoadResult = mListUpLoadResultComplete
										.get(i);
								if (upLoadResult != null
										&& !MyString
												.isEmptyStr(upLoadResult.Url)) {
									// The new image is shown at once but reaches the server only
									// when OK is pressed, as the image field of onEdit_Ok's
									// request.
									mStr_OldCommunityImage = upLoadResult.Url;
									MyImageDownLoader.displayImage_Head(upLoadResult.Url,
											mActivityUI.mIv_HeadIcon, 0);
								} else {
									MyToast.showToast("上传头像失败");
								}
							}
						}
					}
				}
			};
			rUpLoadImageList.start(mListUploadValues);
		}
	}

	/**
	 * isImage decides whether a successful update closes the screen; the call in onEdit_Ok passes
	 * false.
	 */
	private void onEditConmmunityDetail(final Map<String, Object> map,
			final boolean isImage) {
		UpdateCommunitAT rUpdateCommunitAT = new UpdateCommunitAT("修改社团") {
			@Override
			protected Map<String, Object> getMapRequest() {
				return map;
			}

			@Override
			protected void result(String result) {
				if (MyString.isEmptyStr(result)) {
					MyToast.showToastResultErr();
				} else {
					// The reply is parsed with Gson into MyBaseJavaBean<Object>, and its message
					// is shown whatever the code.
					MyBaseJavaBean<Object> mMyBaseJavaBean = new Gson()
							.fromJson(result,
									new MyTypeToken<MyBaseJavaBean<Object>>() {
									}.getType());
					if (mMyBaseJavaBean != null) {
						MyToast.showToast(mMyBaseJavaBean.message);
						switch (mMyBaseJavaBean.code) {
							// On code 0 the starting activity receives RESULT_OK. Any other code
							// leaves the screen open.
							case 0 :// 成功
								setResult(RESULT_OK);
								if (!isImage) {
									finish();
								}
								break;
							case 1 :// 失败
								break;

							default :
								break;
						}
					}
				}
			}

		};
		rUpdateCommunitAT.execute();
	}

}
