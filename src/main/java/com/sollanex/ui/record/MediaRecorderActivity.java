/*
 * A screen with two buttons built in code: one toggles recording through VCamera, the other
 * returns the result. Starting records to the path VCamera.startRecord returns and clears any
 * earlier result. Stopping builds a GetVideoIconResult for that path and asks VCamera to stop and
 * write the cover to its icon path; the result is kept only when that returns true. Finish first
 * stops a running recording. It then returns RESULT_OK with the result under "result" and its
 * video path under "path", or shows a toast when there is no successful take.
 */
package com.sollanex.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.elratro.toast.MyToast;
import com.yixia.camera.VCamera;

/**
 * 录制短视频：录制按钮开始/停止，完成后返回视频路径（"path"）和视频+封面（"result"）
 */
public class MediaRecorderActivity extends Activity implements View.OnClickListener {
	private Button mBtn_Record;
	private Button mBtn_Finish;
	private boolean mIsRecording = false;
	private String mVideoPath;
	private GetVideoIconResult mResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		mBtn_Record = new Button(this);
		mBtn_Record.setText("开始录制");
		mBtn_Record.setOnClickListener(this);
		layout.addView(mBtn_Record);
		mBtn_Finish = new Button(this);
		mBtn_Finish.setText("完成");
		mBtn_Finish.setOnClickListener(this);
		layout.addView(mBtn_Finish);
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// A recording still running when the screen is destroyed is stopped, and its result is
		// built, but nothing is returned to the caller.
		if (mIsRecording) {
			stopRecord();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtn_Record) {
			if (mIsRecording) {
				stopRecord();
			} else {
				mVideoPath = VCamera.startRecord();
				// Clearing the earlier result makes Finish refuse until this new take stops
				// successfully.
				mResult = null;
				mIsRecording = true;
				mBtn_Record.setText("停止录制");
			}
		} else if (v == mBtn_Finish) {
			if (mIsRecording) {
				stopRecord();
			}
			if (mResult == null) {
				MyToast.showToast("请先录制视频");
				return;
			}
			Intent data = new Intent();
			data.putExtra("result", mResult);
			data.putExtra("path", mResult.getVideoPath());
			setResult(RESULT_OK, data);
			finish();
		}
	}

	private void stopRecord() {
		mIsRecording = false;
		mBtn_Record.setText("重新录制");
		GetVideoIconResult result = new GetVideoIconResult(mVideoPath);
		result.createVideoIconPath();
		// On false, mResult stays null (it was cleared at start), so a later Finish shows the
		// record-first toast.
		if (VCamera.stopRecord(result.getVideoIconPath())) {
			mResult = result;
		} else {
			MyToast.showToast("录制失败");
		}
	}
}
