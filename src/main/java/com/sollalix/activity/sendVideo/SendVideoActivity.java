/*
 * Lets the user record a video, pick the community to post it to, and publish it as a post.
 * onCreate opens MediaRecorderActivity straight away, and its result supplies the video and
 * thumbnail paths. Send checks the network, the video and the community, then runs a chain:
 * thumbnail upload, then video upload, then the post request. Each step starts only from the
 * previous step's success callback. The shared state is mSendImageData, which gathers content,
 * community id and both URLs, plus hasSelect, which the list adapter and the popup both update.
 */
package com.sollalix.activity.sendVideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.maintab.MyManageCommunitySerializable;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.pridaLio.SendInsertPostSecAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload.UpLoadVideo;
import com.qiniu.upload_result.UpLoadResult;
import com.elratro.MyPop.selectCommunitys.MyPopSelectCommunitys;
import com.elratro.NetWork.MyNetWork;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.sollanex.ui.record.MediaRecorderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SendVideoActivity extends MyBaseActivity {
	private SendVideoActivityUI mActivityUI = null;
	/**
	 * Request code that pairs startActivityForResult with the matching case in onActivityResult.
	 */
	private final int mInt_toMediaRecorderActivity = 2204;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_video);

		// The recorder is launched before the views are bound; its result arrives through
		// onActivityResult after onCreate returns, when mActivityUI already exists.
		toSelectVideo();

		myFindView();
		myInitData();
		// Runs after myInitData because its onData callback refreshes mCommunityManageAdpterTT,
		// which myInitData creates.
		getManageCommunitys();
		mySetView();
		myOnClick();

	}

	private void toSelectVideo() {
		Intent intent = new Intent(mContext, MediaRecorderActivity.class);
		startActivityForResult(intent, mInt_toMediaRecorderActivity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case mInt_toMediaRecorderActivity:

			// Only data is checked, not resultCode; a null intent leaves any earlier recording in
			// place, and mResult_video stays null if none was ever returned.
			if (data != null) {
				mResult_video = (GetVideoIconResult) data.getSerializableExtra("result");
				MyLog.d(this, "result:[" + mResult_video.toString() + "]");
				mActivityUI.mIv_videoBg.setImageURI(Uri.parse(mResult_video.getVideoIconPath()));
			}

			break;

		default:
			break;
		}

	}

	@Override
	protected void myFindView() {
		mActivityUI = new SendVideoActivityUI(mActivity, mContext) {
			@Override
			protected void onBtn_Video() {
				toSelectVideo();
			}

			@Override
			protected void onBtn_Move() {

				if (mIsShowPopPhoto == false) {
					new MyPopSelectCommunitys(mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView, mTv_move) {
						@Override
						public ArrayList<JavaBeanMyCommunityAdpterData> getListData() {
							return mSendImageData.getList_community();
						}

						@Override
						public void onPopListener(ArrayList<JavaBeanMyCommunityAdpterData> arrayList) {

							// Stores the list returned by the popup, recounts the selected entries
							// into hasSelect, and shows the selected-first preview in the page
							// list.
							mSendImageData.setList_community(arrayList);
							hasSelect = 0;
							for (JavaBeanMyCommunityAdpterData community : mArrayList) {
								if (community.isSelected) {
									hasSelect++;
								}
							}
							mCommunityManageAdpterTT.mySetList(getSelectTempList(arrayList));
						}

						@Override
						protected void onPopShow(boolean isShow) {
							mIsShowPopPhoto = isShow;
						}

						@Override
						protected void onPopDismiss(boolean isDismiss) {
							mIsShowPopPhoto = isDismiss;
						}
					}.show();

				}
			}

			@Override
			protected void onBtn_Send(String content) {
				// The post flow continues only when showNetworkErr returns true.
				if (MyNetWork.showNetworkErr(mMyContext_MyActivityUiView)) {

					if (mResult_video == null) {
						MyToast.showToast("视频不能为空！");
					} else {
						mSendImageData.content = content;

						// When the screen was opened for a fixed community, the id from the intent
						// is kept; otherwise it is rebuilt from the current selection, and an
						// empty result blocks sending.
						if (!SendVideoActivity.this.getIntent().hasExtra("CommunitId")) {
							mSendImageData.communitId = getSelectedCommunity(mSendImageData.getList_community());
						}

						if (MyString.isEmptyStr(mSendImageData.communitId)) {
							MyToast.showToast("至少选中一个社团！");
						} else {
							onUploadVideoIcon(mResult_video);
						}
					}

				}
			}
		};
	}

	protected ProgressDialog mProgressDialog;

	@Override
	protected void myInitData() {

		mSendImageData = new SendVideoData();

		Intent intent = getIntent();
		if (intent.hasExtra("List_community")) {
			MyManageCommunitySerializable list_communitys = (MyManageCommunitySerializable) intent.getSerializableExtra("List_community");
			mSendImageData.setList_community(list_communitys.getList_community());
		}

		if (intent.hasExtra("CommunitId")) {
			mSendImageData.communitId = intent.getStringExtra("CommunitId");
			mActivityUI.isInCommunitySend();
		}

		mCommunityManageAdpterTT = new SendVideoCommunityManageAdpterTT(mContext, mActivity) {
			// At most one community can be selected at a time through this list.
			int mMaxCount = 1;

			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData, SendVideoCommunityManageAdpterItem myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						/**
						 * 第二次点击选中，且大于0个被选中可以取消
						 */
						if (mList.get(position).isSelected && hasSelect > 0) {
							mList.get(position).isSelected = false;
							hasSelect--;
						} else {// 选中
							if (hasSelect < mMaxCount) {
								mList.get(position).isSelected = true;
								hasSelect++;
							} else {

								MyToast.showToast("最多同步" + mMaxCount + "个社团！");
							}
						}

						notifyDataSetChanged();
					}
				});
			}

			@Override
			public void myAddPageData(int page) {

				super.myAddPageData(page);

				// Asks for another page only when it differs from the page the data object last
				// loaded, so the current page is not fetched twice.
				if (mMyCommunityData.mInt_pageIndex != page) {
					mMyCommunityData.addDatas(page);
				}

			}

		};
		mActivityUI.mLv_community.setAdapter(mCommunityManageAdpterTT);

		if (mSendImageData != null && mSendImageData.getList_community() != null && mSendImageData.getList_community().size() > 0) {
			mCommunityManageAdpterTT.mySetList(getSelectTempList(mSendImageData.getList_community()));
		}
	}

	/**
	 * First stage of the upload chain: the thumbnail is uploaded as a one-item list, and its key
	 * is the current millis joined to the user id with a dash. The progress dialog stays up until
	 * a failure toast or the video upload result.
	 */
	private void onUploadVideoIcon(final GetVideoIconResult upLoadResult) {

		mProgressDialog = ProgressDialog.show(mContext, "", "视频上传中...");
		mProgressDialog.show();

		ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();

		UpLoadResult upLoadVideoIcon = new UpLoadResult(upLoadResult.getVideoIconPath(), System.currentTimeMillis() + "-" + MyAppLication.getUserId_2(), 1);
		list.add(upLoadVideoIcon);

		new UpLoadImageList() {

			@Override
			protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				MyToast.showToast("上传失败");
				mProgressDialog.dismiss();
			}

			@Override
			protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				if (mListUpLoadResultComplete != null && mListUpLoadResultComplete.size() >= 1) {
					for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {

						// Only the first result is used because exactly one file was queued; its
						// URL must be non-empty before the video upload starts.
						if (i == 0) {

							UpLoadResult myUpLoadResult = mListUpLoadResultComplete.get(i);

							if (myUpLoadResult != null && !MyString.isEmptyStr(myUpLoadResult.Url)) {

								mSendImageData.videoIconUrl = mListUpLoadResultComplete.get(i).Url;
								MyLog.d(this, "VideoIconUrl__" + "upLoadResult: " + mSendImageData.videoIconUrl.toString());

								onUploadVideo(upLoadResult.getVideoPath());

							} else {
								MyToast.showToast("上传失败！");
								mProgressDialog.dismiss();
							}

						}

					}

				} else {
					MyToast.showToast("上传失败！");
					mProgressDialog.dismiss();
				}
			}
		}.start(list);
	}

	/**
	 * Second stage: uploads the video file itself with the same key scheme; a non-empty URL moves
	 * on to myToSend, and the dialog is dismissed either way.
	 */
	private void onUploadVideo(String videoPath) {
		UpLoadResult mUpLoadResultVideo = new UpLoadResult(videoPath, System.currentTimeMillis() + "-" + MyAppLication.getUserId_2(), 3);

		new UpLoadVideo(mUpLoadResultVideo) {

			@Override
			protected void onResult(UpLoadResult upLoadResult) {
				mProgressDialog.dismiss();
				MyLog.d(this, "upLoadResult: " + upLoadResult);
				if (upLoadResult != null && !MyString.isEmptyStr(upLoadResult.Url)) {

					mSendImageData.videoUrl = upLoadResult.Url;

					myToSend();

				} else {
					MyToast.showToast("上传失败！");
				}

			}

			@Override
			protected void tolog(String tag, String content) {
				MyLog.d(this, "tag:" + tag + ", content:" + content);
			}
		}.start();

	}

	/**
	 * Joins the communitId of every selected entry with commas, for example "12,15", with no
	 * leading comma; null entries are skipped, and a list with no selection yields "".
	 */
	private String getSelectedCommunity(ArrayList<JavaBeanMyCommunityAdpterData> arrayList) {

		StringBuffer stringBuffer = new StringBuffer();

		for (int i = 0; i < arrayList.size(); i++) {
			JavaBeanMyCommunityAdpterData myUpLoadResult = arrayList.get(i);

			if (myUpLoadResult != null && myUpLoadResult.isSelected) {
				String content = myUpLoadResult.communitId;
				if (MyString.isEmptyStr(stringBuffer.toString())) {
					stringBuffer.append(content);
				} else {
					stringBuffer.append("," + content);
				}
			}

		}

		return stringBuffer.toString();

	}

	/**
	 * Final stage: posts the collected fields only when both upload URLs are present. On success
	 * it shows the server's response text, returns RESULT_OK to the caller and closes the screen.
	 */
	private void myToSend() {
		if (!MyString.isEmptyStr(mSendImageData.videoIconUrl) && !MyString.isEmptyStr(mSendImageData.videoUrl)) {

			new SendInsertPostSecAT() {

				@Override
				public void onFailure() {
					MyToast.showToast("发送失败！");
				}

				@Override
				public void onComplete(String respone) {
					MyToast.showToast(respone);
					setResult(RESULT_OK);
					finish();
				}

				@Override
				protected Map<String, Object> getMapRequest() {

					Map<String, Object> map = new HashMap<String, Object>();

					map.put("isTop", mSendImageData.isTop);
					map.put("type", mSendImageData.type);
					map.put("communitId", mSendImageData.communitId);
					map.put("content", mSendImageData.content);
					map.put("createUser", mSendImageData.createUser);

					if (!MyString.isEmptyStr(mSendImageData.videoUrl) && !MyString.isEmptyStr(mSendImageData.videoIconUrl)) {

						map.put("videoUrl", mSendImageData.videoUrl);
						map.put("videoIconUrl", mSendImageData.videoIconUrl);
					}
					return map;
				}
			}.execute();

		} else {
			MyToast.showToast("您还没有拍摄视频！");
		}
	}

	@Override
	protected void mySetView() {

	}

	@Override
	protected void myOnClick() {

	}

	private SendVideoCommunityManageAdpterTT mCommunityManageAdpterTT = null;
	private SendVideoCommunityManageData mMyCommunityData = null;
	private SendVideoData mSendImageData = null;
	private GetVideoIconResult mResult_video = null;
	private boolean mIsShowPopPhoto = false;

	/**
	 * Count of selected communities, shared by the list click handler and the popup listener; it
	 * is checked against the limit before each new selection.
	 */
	int hasSelect = 0;

	/**
	 * Loads page 1 of the user's communities; each delivered page replaces the stored list, which
	 * overrides a list passed in the intent, and refreshes the preview.
	 */
	private void getManageCommunitys() {
		mMyCommunityData = new SendVideoCommunityManageData() {

			@Override
			public void onData(ArrayList<JavaBeanMyCommunityAdpterData> arrayList) {
				MyLog.d("JavaBeanMyCommunityAdpterData.size():" + arrayList.size());
				mSendImageData.setList_community(arrayList);
				mCommunityManageAdpterTT.mySetList(getSelectTempList(mSendImageData.getList_community()));
			}
		};

		mMyCommunityData.addDatas(1);

	}

	/**
	 * Builds the short list shown on screen: every selected community first, then unselected ones
	 * in their original order until five are shown. With 2 selected out of 8 the result has 5
	 * entries; with 6 selected it has all 6 and no unselected ones.
	 */
	private ArrayList<JavaBeanMyCommunityAdpterData> getSelectTempList(ArrayList<JavaBeanMyCommunityAdpterData> arrayList) {

		ArrayList<JavaBeanMyCommunityAdpterData> tempList = new ArrayList<JavaBeanMyCommunityAdpterData>();

		for (JavaBeanMyCommunityAdpterData javaBeanMyCommunityAdpterData : arrayList) {
			if (javaBeanMyCommunityAdpterData.isSelected) {
				tempList.add(javaBeanMyCommunityAdpterData);
			}
		}

		if (tempList.size() < 5) {
			for (JavaBeanMyCommunityAdpterData javaBeanMyCommunityAdpterData : arrayList) {
				if (tempList.size() < 5 && !javaBeanMyCommunityAdpterData.isSelected) {
					tempList.add(javaBeanMyCommunityAdpterData);
				}
			}
		}

		MyLog.d("getSelectTempList_tempList.size() : " + tempList.size());

		return tempList;

	}
}
