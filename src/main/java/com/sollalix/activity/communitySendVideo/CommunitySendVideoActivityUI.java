/*
 * Binds the send-video layout and turns its events into three abstract hooks that the owning
 * activity implements. The constructor runs myFindView, then mySetView, then mySetClickView. This
 * order matters because the later two use views the first one finds. The title bar shows "发布" with
 * the left arrow visible and the right button hidden. A sending flag lets only one send run until
 * the owner calls sendComplete.
 */
package com.sollalix.activity.communitySendVideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.toast.MyToast;

/** 发布Video **/
public abstract class CommunitySendVideoActivityUI extends MyActivityUiView {

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	protected ImageView mIv_Video = null;
	protected TextView mTv_Video = null;
	private Button mBtn_Send = null;
	private EditText mEdit_Content = null;
	private CheckBox mCb_zhiDing = null;

	/** 防止重复发送 **/
	private boolean sending = false;

	public CommunitySendVideoActivityUI(Activity myActivity_MyActivityUiView, Context mContext) {
		super(myActivity_MyActivityUiView, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,
				R.id.activity_community_send_video_include_tittle) {
			@Override
			protected String setTitle() {
				return "发布";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mIv_Video = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_send_video_iv_video);
		mTv_Video = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_send_video_tv_video);
		mBtn_Send = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_send_video_btn_send);
		mEdit_Content = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_send_video_edit_community_content);
		mCb_zhiDing = (CheckBox) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_send_video_checkBox);
	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		// The edit field gets a MyTextWatcher built with 140 and the field itself.
		mEdit_Content.addTextChangedListener(new MyTextWatcher(140, mEdit_Content));
		// The video image starts empty until the activity sets a thumbnail.
		mIv_Video.setImageDrawable(null);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mIv_Video.setOnClickListener(this);
		mBtn_Send.setOnClickListener(this);
		// Forwards every change of the checkbox to onBtn_ZhiDing with the new state.
		mCb_zhiDing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onBtn_ZhiDing(isChecked);
			}
		});
	}

	public void sendComplete() {
		sending = false;
	}

	/** 单击事件 **/
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_community_send_video_iv_video:
			onBtn_Video();
			break;
		case R.id.activity_community_send_video_btn_send:
			// The flag is set before the hook runs, so a second tap during the send sees it.
			if (sending) {
				MyToast.showToast("请求中...");
			} else {
				sending = true;
				// The text is trimmed, so whitespace-only input reaches the activity as "" and
				// counts as empty there.
				onBtn_Send(mEdit_Content.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}

	protected abstract void onBtn_Video();

	protected abstract void onBtn_ZhiDing(boolean isChecked);

	protected abstract void onBtn_Send(String content);
}
