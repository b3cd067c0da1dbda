/*
 * Wraps the send page's views: it finds them, sets up the title bar and text field, and turns
 * clicks into abstract callbacks that the activity implements. A sending flag blocks repeat
 * presses of the send button. It is set before onBtn_Send runs and stays set until sendComplete is
 * called, so the implementer must call sendComplete on every path that ends a send. Checkbox
 * changes go straight to onBtn_ZhiDing.
 */
package com.sollalix.activity.communitySendImage;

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

/**
 * 社团图片消息发布页面
 */
public abstract class CommunitySendImageActivityUI extends MyActivityUiView {
	// 包含控件
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	// 获取图片
	protected ImageView mIv_Image = null;
	protected TextView mTv_Image = null;
	/**
	 * True from a send press until sendComplete; while true, further send presses only show a
	 * toast.
	 */
	private boolean sending = false;
	// 发送
	private Button mBtn_Send = null;
	private EditText mEdit_Content = null;
	// 置顶
	private CheckBox mCb_zhiDing = null;

	public CommunitySendImageActivityUI(Activity mActivityBase,
			Context mContextBase) {
		super(mActivityBase, mContextBase);
		// Order matters, because the setup and click steps use the views found in myFindView.
		myFindView();// 初始化控件
		mySetView();// 设置数据
		mySetClickView();// 设置点击事件
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_send_image_include_tittle) {

			@Override
			protected String setTitle() {
				return "发布";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();// 初始化控件
		mIv_Image = (ImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_send_image_iv_image);// 照片
		mTv_Image = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_send_image_tv_image);// 文字：已经上传*张图片
		mBtn_Send = (Button) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_send_image_btn_send);
		mEdit_Content = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_send_image_edit_community_content);
		mCb_zhiDing = (CheckBox) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_send_image_checkBox);
	}

	/**
	 * 设置数据
	 */
	@Override
	public void mySetView() {
		super.mySetView();
		// Shows only the left title button, with the arrow drawable; the right one is hidden.
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mEdit_Content.addTextChangedListener(new MyTextWatcher(140,
				mEdit_Content));// 限制字数
		// The preview starts empty until a picked image sets its URI.
		mIv_Image.setImageDrawable(null);

	}

	/**
	 * 设置点击事件
	 */
	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mIv_Image.setOnClickListener(this);
		mBtn_Send.setOnClickListener(this);
		// 置顶
		mCb_zhiDing
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						onBtn_ZhiDing(isChecked);

					}
				});

	}

	public void sendComplete() {
		sending = false;
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Clicks are routed by view id, so only the image view and the send button reach the
		// callbacks; other ids fall through to default.
		switch (view.getId()) {
		case R.id.activity_community_send_image_iv_image:
			onBtn_Image();
			break;
		case R.id.activity_community_send_image_btn_send:
			if (sending) {
				MyToast.showToast("请求中...");
				break;
			}
			// Set before the callback so that a second press during the request is caught above.
			sending = true;
			// Content is trimmed, so whitespace-only input arrives as an empty string and is never
			// null.
			onBtn_Send(mEdit_Content.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	/**
	 * 获取图片
	 */
	protected abstract void onBtn_Image();

	protected abstract void onBtn_Send(String content);

	/**
	 * 置顶
	 * 
	 * @param checked
	 */
	protected abstract void onBtn_ZhiDing(boolean checked);

}
