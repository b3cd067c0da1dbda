/*
 * Runs the last step of creating a community. The user picks one photo, which is shrunk and
 * uploaded, and the returned URL becomes the community icon. Pressing next then posts the name,
 * creator id, icon, favCode and intro to the server. The CreateCommunityData received from the
 * previous screen is the shared state: the upload callback fills iconUrl, the UI callback fills
 * info, and the server reply fills id. After a successful create, the activity opens either the
 * verification screen or the success screen, and finishes with RESULT_OK when that screen returns.
 */
package com.sollalix.activity.communityCreateHeadInfo;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.communityCreateName.CreateCommunityData;
import com.sollalix.activity.communityCreateOk.CommunityCreateOkActivity;
import com.sollalix.activity.communityCreateRenZheng.CommunityCreateRenZhengActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.google.gson.Gson;
import com.pridaLio.CreateCommunitListAT;
import com.caldaRen.JavaBeanCommunityCreateData;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.Preference.MySPCreateCommunityTime;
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

/**
 *
 * activity_community_create_headinfo
 *
 *	创建新群--------------填写资料
 *
 */
public class CommunityCreateHeadInfoActivity extends MyBaseActivity {
	/**************** 常量 ****************/
	private final int To_InvitationActivity = 1010;
	/**
	 * Both follow-up request codes lead to the same handling in onActivityResult: this screen
	 * closes with RESULT_OK.
	 */
	private final int To_CommunityCreateRenZhengActivity = 1011;// 进入个人认证界面

	/**
	 * Request code for the photo picker; its reply carries the chosen photos under the "photo"
	 * extra.
	 */
	private final int mInt_toSelectPhotoActivity = 1000101;

	/**************** 变量 ****************/
	private boolean uploading = false;

	CommunityCreateHeadInfoActivityUI mActivityUI = null;

	/**
	 * Holds the form as it passes between steps. myInitData replaces the fresh instance with the
	 * intent's copy, so the empty defaults apply only when no extra was passed.
	 */
	private CreateCommunityData mCreateCommunityData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_headinfo);
		// The content view must be set before myFindView builds the UI object. myInitData must run
		// before any callback reads mCreateCommunityData.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is never checked, so even a cancelled follow-up screen closes this one with
		// RESULT_OK.
		switch (requestCode) {
		case To_InvitationActivity:
			setResult(RESULT_OK);
			finish();
			break;
		case To_CommunityCreateRenZhengActivity:
			setResult(RESULT_OK);
			finish();
			break;
		case mInt_toSelectPhotoActivity:
			// A cancelled picker can return null data, in which case nothing is uploaded. Only the
			// first photo in the list is used, which matches the MaxCount of 1 sent to the picker.
			if (data != null) {
				if (data.hasExtra("photo")) {
					PhotoSerializable photoSerializable = (PhotoSerializable) data.getSerializableExtra("photo");
					ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) (photoSerializable.getList());
					if (mTempListData.size() > 0) {
						PhotoInfo photoInfo = mTempListData.get(0);
						String path = photoInfo.getPath_absolute();
						uploadImageByHttp(path);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunityCreateHeadInfoActivityUI(mActivity, mContext) {
			@Override
			protected void onBtn_Next(String info) {
				// info is saved before the icon check, so the text is kept even when the create is
				// refused for a missing icon.
				mCreateCommunityData.info = info;
				// The create request is sent only once an upload has succeeded and set iconUrl.
				if (MyString.isEmptyStr(mCreateCommunityData.iconUrl)) {
					MyToast.showToast("头像为空！");
					return;
				} else {
					onCreateCommnityAT();
				}
			}

			@Override
			protected void onBtn_Head() {
				Intent toSelectPhotoActivity = new Intent(mContext, SelectPhotoActivity.class);
				// Limits the picker to a single selection.
				toSelectPhotoActivity.putExtra("MaxCount", 1);
				startActivityForResult(toSelectPhotoActivity, mInt_toSelectPhotoActivity);
			}
		};
	}

	@Override
	protected void myInitData() {
		mCreateCommunityData = new CreateCommunityData();

		Intent intent_toCommunityCreateHeadInfoActivity = getIntent();
		if (intent_toCommunityCreateHeadInfoActivity.hasExtra("CreateCommunityData")) {
			mCreateCommunityData = (CreateCommunityData) intent_toCommunityCreateHeadInfoActivity
					.getSerializableExtra("CreateCommunityData");
		}
	}

	// 成功创建社团
	private void onCreateCommunityOk() {
		// This flag, carried over from earlier steps, decides which screen follows a successful
		// create.
		if (mCreateCommunityData.hasNewUserPhone) {// 新用户创群成功
			Intent toCommunityCreateRenZhengActivity = new Intent(mContext, CommunityCreateRenZhengActivity.class);
			toCommunityCreateRenZhengActivity.putExtra("CommunityId", mCreateCommunityData.id);// 社团id
			toCommunityCreateRenZhengActivity.putExtra("CommunityName", mCreateCommunityData.name);// 社团名
			toCommunityCreateRenZhengActivity.putExtra("CommunityImage", mCreateCommunityData.iconUrl);// 社团头像
			startActivityForResult(toCommunityCreateRenZhengActivity, To_CommunityCreateRenZhengActivity);
		} else {
			Intent toCommunityCreateOkActivity = new Intent(mContext, CommunityCreateOkActivity.class);
			toCommunityCreateOkActivity.putExtra("CommunityId", mCreateCommunityData.id);// 社团id
			toCommunityCreateOkActivity.putExtra("CommunityName", mCreateCommunityData.name);// 社团名
			toCommunityCreateOkActivity.putExtra("CommunityIcon", mCreateCommunityData.iconUrl);// 社团图标
			toCommunityCreateOkActivity.putExtra("CommunityInfo", mCreateCommunityData.info);// 社团简介
			// Unlike the verification branch, this screen also receives the intro, and the icon
			// goes under a different key, "CommunityIcon".
			startActivityForResult(toCommunityCreateOkActivity, To_InvitationActivity);
		}
	}

	// -----------------------------------------------------------------------接口-------------------------------------------------------

	// 创建社团
	private void onCreateCommnityAT() {
		new CreateCommunitListAT("创建社团 ") {
			@Override
			protected void result(String result) {
				// An empty response is treated as a failed request.
				if (MyString.isEmptyStr(result)) {
					MyToast.showToast("创建社团失败！");
				} else {
					Gson gson = new Gson();
					MyBaseJavaBean<JavaBeanCommunityCreateData> myBaseJavaBean = gson.fromJson(result,
							new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityCreateData>>() {
							}.getType());
					if (myBaseJavaBean != null) {
						switch (myBaseJavaBean.code) {
						case 0:// 创建群成功
							MyToast.showToast("创建社团成功！");
							// Stores the time of this successful create in preferences.
							MySPCreateCommunityTime.getInstance().setCreateTiem();
							// id must be set before onCreateCommunityOk, because that method
							// passes it on as the "CommunityId" extra.
							mCreateCommunityData.id = myBaseJavaBean.data.communitId;
							onCreateCommunityOk();
							break;
						default:
							// Any nonzero code is a server-side refusal, and the server's own
							// message is shown.
							MyToast.showToast(myBaseJavaBean.message);
							break;
						}
					} else {
						MyToast.showToast("创建社团失败！");
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> mapRequest = new HashMap<String, Object>();
				mapRequest.put("name", mCreateCommunityData.name);
				mapRequest.put("createUser", MyAppLication.getUserId_2());
				mapRequest.put("image", mCreateCommunityData.iconUrl);
				mapRequest.put("favCode", mCreateCommunityData.favCode);
				mapRequest.put("intro", mCreateCommunityData.info);
				return mapRequest;
			}
		}.execute();
	}

	// 上传图片-------------------------------------------------------------------
	private void uploadImageByHttp(String path) {

		if (!uploading) {
			// The photo is shrunk before upload and given a unique name from the current millis
			// and the user id. For example, millis 1234 and user 42 give "1234-42.jpg".
			UpLoadResult temp_UpLoadResult = new UpLoadResult(PictureUtil.saveBitmapSmall(path),
					System.currentTimeMillis() + "-" + MyAppLication.getUserId_2() + ".jpg", 1);
			uploading = true;
			ArrayList<UpLoadResult> mListUploadResult = new ArrayList<UpLoadResult>();
			mListUploadResult.add(temp_UpLoadResult);
			new UpLoadImageList() {
				@Override
				protected void onUpLoadFailure(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					// The flag is cleared on failure too, so the user can pick again and retry.
					uploading = false;
					MyToast.showToast("上传失败");
				}

				@Override
				protected void onUpLoadComplete(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					uploading = false;
					if (mListUpLoadResultComplete != null) {
						// Only index 0 is handled, since exactly one item was queued.
						for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
							if (i == 0) {
								UpLoadResult tempUpLoadResult = mListUpLoadResultComplete.get(i);
								if (tempUpLoadResult != null
										&& !MyString.isEmptyStr(tempUpLoadResult.Url)) {
									MyToast.showToast("上传头像成功");
									mCreateCommunityData.iconUrl = tempUpLoadResult.Url;
									// The uploaded image is shown in the UI's head view, which the
									// UI class exposes as protected for this call.
									MyImageDownLoader.displayImage_Head(tempUpLoadResult.Url,mActivityUI.mIv_head,1);
								} else {
									MyToast.showToast("上传头像失败");
								}
							}
						}
					}
				}
			}.start(mListUploadResult);
		}

	}

}
