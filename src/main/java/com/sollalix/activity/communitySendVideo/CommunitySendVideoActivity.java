/*
 * Composes a community post with an optional recorded video and submits it. Tapping the video area
 * opens MediaRecorderActivity, and an OK result shows the thumbnail and starts a chain of uploads:
 * first the thumbnail, then, only if that succeeds, the video. Both URLs are stored in mSendItem.
 * The send button checks mSendItem and then posts it through SendInsertPostSecAT, which builds its
 * request from the same object. mSendItem is created in myInitData, which onCreate runs before any
 * click or result can arrive.
 */
package com.sollalix.activity.communitySendVideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.pridaLio.SendInsertPostSecAT;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload.UpLoadVideo;
import com.qiniu.upload_result.UpLoadResult;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.sollanex.ui.record.MediaRecorderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySendVideoActivity extends MyBaseActivity {
	private CommunitySendVideoActivityUI ui = null;
	/**
	 * Request code for the recorder; onActivityResult only handles results that carry this code.
	 */
	private final int mInt_toMediaRecorderActivity = 2000204;

	/** 进度条 **/
	protected ProgressDialog mProgressDialog;
	/**
	 * Shared draft of the post: the upload callbacks write its URLs, the UI hooks write its
	 * content and isTop, and onSendTieZi reads every field.
	 */
	private CommunitySendVideoItem mSendItem =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_send_video);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case mInt_toMediaRecorderActivity:
				if (data != null) {
					// The recorder returns the thumbnail path and the video path together in one
					// serializable "result" extra.
					GetVideoIconResult result = (GetVideoIconResult) data.getSerializableExtra("result");
					MyLog.d(CommunitySendVideoActivity.this, "result:["+result.toString()+"]");
					ui.mIv_Video.setImageURI(Uri.parse(result.getVideoIconPath()));
					// Only the thumbnail upload starts here; it chains the video upload itself.
					onUploadVideoIcon(result);
				}
				break;
			default:
				break;
			}
		}
	}

	/** 上传图片 **/
	private void onUploadVideoIcon(final GetVideoIconResult result) {
		mProgressDialog = ProgressDialog.show(mContext, "", "视频上传中...");
		mProgressDialog.show();

		ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
		// The upload key is the current time in milliseconds, a dash and the user id, so two
		// uploads by the same user in different milliseconds get different keys.
		UpLoadResult upLoadResult = new UpLoadResult(result.getVideoIconPath(),
				System.currentTimeMillis() + "-" + MyAppLication.getUserId_2(), 1);
		list.add(upLoadResult);
		new UpLoadImageList() {
			@Override
			protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				if (mListUpLoadResultComplete == null || mListUpLoadResultComplete.size() < 1) {
					MyToast.showToast("上传失败！");
					mProgressDialog.dismiss();
				} else {
					// Only the first result is used; any extra entries are ignored.
					for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
						if (i == 0) {
							UpLoadResult upLoadResult = mListUpLoadResultComplete.get(i);
							if (upLoadResult == null || MyString.isEmptyStr(upLoadResult.Url)) {
								MyToast.showToast("上传失败！");
								mProgressDialog.dismiss();
							} else {
								mSendItem.videoIconUrl = mListUpLoadResultComplete.get(i).Url;
								// Clearing videoUrl makes the send check report "video not
								// finished" until the video upload below stores a new URL.
								mSendItem.videoUrl = null;
								MyLog.d(this,"VideoIconUrl__upLoadResult: "+ mSendItem.videoIconUrl.toString());
								onUploadVideo(result.getVideoPath());
							}
						}
					}
				}
			}

			@Override
			protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				MyToast.showToast("上传失败");
				mProgressDialog.dismiss();
			}
		}.start(list);
	}

	/** 上传视频 **/
	private void onUploadVideo(String url) {
		UpLoadResult mUpLoadResultVideo = new UpLoadResult(url, System.currentTimeMillis() + "-" + MyAppLication.getUserId_2(),
				3);
		new UpLoadVideo(mUpLoadResultVideo) {
			@Override
			protected void tolog(String tag, String content) {
				MyLog.d(this, "tag:" + tag + ", content:" + content);
			}

			@Override
			protected void onResult(UpLoadResult upLoadResult) {
				// The dialog is dismissed before the result is checked, so it closes on success
				// and on failure.
				mProgressDialog.dismiss();
				MyLog.d(this, "upLoadResult: "+ upLoadResult);
				if (upLoadResult == null || MyString.isEmptyStr(upLoadResult.Url)) {
					MyToast.showToast("上传失败！");
				} else {
					ui.mTv_Video.setText("已经上传一段视频");
					mSendItem.videoUrl = upLoadResult.Url;
				}
			}
		}.start();
	}

	@Override
	protected void myFindView() {
		ui = new CommunitySendVideoActivityUI(mActivity, mContext) {

			// The request code ties the recorder's result back to onActivityResult.
			@Override
			protected void onBtn_Video() {
				Intent intent = new Intent(CommunitySendVideoActivity.this.mContext, MediaRecorderActivity.class);
				startActivityForResult(intent, mInt_toMediaRecorderActivity);
			}

			@Override
			protected void onBtn_Send(String content) {
				if(content != null){
					mSendItem.content = content;
				}
				// Posting is refused when both the thumbnail URL and the text are empty, or when a
				// thumbnail is set but its video URL is not; a null URL counts as empty.
				if(MyString.isEmptyStr(mSendItem.videoIconUrl)&&MyString.isEmptyStr(mSendItem.content)){
					MyToast.showToast("内容不能为空！");
					// Clears the UI's sending flag so the user can tap send again after fixing the
					// post.
					sendComplete();
				}else if(!MyString.isEmptyStr(mSendItem.videoIconUrl)&&MyString.isEmptyStr(mSendItem.videoUrl)){
					MyToast.showToast("视频未上传完成！");
					sendComplete();
				}else{
					onSendTieZi();
				}
			}

			@Override
			protected void onBtn_ZhiDing(boolean isZhiDing) {
				MyLog.d("置顶："+isZhiDing);
				mSendItem.isTop = isZhiDing?"0" : "1";
			}
		};
	}

	@Override
	protected void myInitData() {
		mSendItem = new CommunitySendVideoItem();
		// Without a "CommunitId" extra, communitId keeps its default of "".
		if(getIntent()!= null && getIntent().hasExtra("CommunitId")){
			mSendItem.communitId = getIntent().getStringExtra("CommunitId");
		}
	}

	@Override
	protected void mySetView() {
		
	}

	/**
	 * Posts mSendItem as it stands when the request map is built. Failure clears the sending flag.
	 * Success also sets RESULT_OK before finish so the caller sees it.
	 */
	private void onSendTieZi() {
		new SendInsertPostSecAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("isTop", mSendItem.isTop);
				map.put("type", mSendItem.type);
				map.put("communitId", mSendItem.communitId);
				map.put("content", mSendItem.content);
				map.put("createUser", mSendItem.createUser);
				map.put("videoUrl", mSendItem.videoUrl);
				map.put("videoIconUrl", mSendItem.videoIconUrl);
				return map;
			}

			@Override
			public void onFailure() {
				ui.sendComplete();
				MyToast.showToast("发送失败！");
			}

			@Override
			public void onComplete(String message) {
				ui.sendComplete();
				MyToast.showToast(message);
				setResult(RESULT_OK);
				finish();
			}
		}.execute(new String[0]);
	}
}
