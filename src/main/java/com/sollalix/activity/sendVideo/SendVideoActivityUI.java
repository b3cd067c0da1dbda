/*
 * Binds the video-posting screen's views and turns their clicks into three abstract callbacks that
 * the owning activity implements. Find, set and click setup run in the constructor, so a new
 * instance has its views bound at once. Tapping the thumbnail or the play icon asks for
 * confirmation before a re-record. Move opens community selection, and Send hands over the trimmed
 * text.
 */
package com.sollalix.activity.sendVideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;

public abstract class SendVideoActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	protected ImageView mIv_videoBg = null,mIv_videoPaly = null;
	
	protected EditText mEdit_content = null;
	private LinearLayout mLl_moveCommunitys = null;
	protected ListView mLv_community = null;
	protected TextView mTv_move = null,mTv_send = null;
	
	public SendVideoActivityUI(Activity mMyActivity, Context mMyContext) {
		super(mMyActivity, mMyContext);
		// All three setup steps run here, so subclasses can use the view fields as soon as
		// construction returns.
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_send_video_include_tittle) {
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		
		mIv_videoBg = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_iv_video_bg);
		mIv_videoPaly = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_iv_video_paly);
		
		mEdit_content  = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_edit_content);
		// The content box is given a MyTextWatcher built with 140 and the box itself.
		mEdit_content.addTextChangedListener(new MyTextWatcher(140,mEdit_content));
		
		mLl_moveCommunitys = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_ll_move_connuntys);
		mLv_community = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_listview);
		mTv_move = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_tv_move);
		mTv_send = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_video_tv_send);
		//------onclick
		mIv_videoBg.setOnClickListener(this);
		mIv_videoPaly.setOnClickListener(this);
		mTv_move.setOnClickListener(this);
		mTv_send.setOnClickListener(this);

	}

	
	
	/**
	 * Hides the community-choosing section when posting into a community already fixed by the
	 * caller.
	 */
	public void isInCommunitySend(){
		mLl_moveCommunitys.setVisibility(View.GONE);
	}
	
	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setName("发布");
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.activity_send_video_iv_video_bg:
		// Both the thumbnail and the play icon show the same replace-video dialog; only the
		// positive button triggers onBtn_Video, and the negative button has no listener.
		case R.id.activity_send_video_iv_video_paly:
			new MyBuilder1Image1Text2Btn(mMyContext_MyActivityUiView){

				@Override
				public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {

					final MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
					itemData.myResId = R.drawable.tanchuanggou;
					itemData.myTitle = "你将替换该视频？";
					itemData.myOk = "是";
					itemData.myCancel = "否";
					return itemData;
				}

			}.setPositiveButton(new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					onBtn_Video();
				}
			}).setNegativeButton(null).create().show();
			
			break;
			
		case R.id.activity_send_video_tv_move:
			onBtn_Move();
			break;
			
		case R.id.activity_send_video_tv_send:
			
			// Surrounding whitespace is trimmed before the text reaches onBtn_Send, so that text
			// becomes the post content.
			String content = mEdit_content.getText().toString().trim();
			onBtn_Send(content);
			
			
			
			break;
		default:
			break;
		}
	}
	
	protected abstract void onBtn_Video();
	protected abstract void onBtn_Move();
	protected abstract void onBtn_Send(String content);
	
}
