/*
 * Builds the view layer of the fill-in-info screen and hands user actions back to the owning
 * activity through two abstract callbacks. The title bar's left button closes the activity. Its
 * right button reads the trimmed intro text and passes it on. When the text is empty, it first
 * asks for confirmation and passes an empty string if the user accepts. Tapping the head image
 * requests a photo.
 */
package com.sollalix.activity.communityCreateHeadInfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;

/**
 * Abstract so the activity can supply onBtn_Head and onBtn_Next as an anonymous subclass.
 */
public abstract class CommunityCreateHeadInfoActivityUI extends MyActivityUiView {
	// 控件-------------------------------------------------------------------
	private MyIncludeTitle2Btn1TvNew myIncludeTitle = null;
	protected RoundedImageView mIv_head = null;
	/**
	 * Intro field whose trimmed text becomes the info passed to onBtn_Next.
	 */
	private EditText mEdit_YaoQingMa = null;

	public CommunityCreateHeadInfoActivityUI(Activity mMyActivity_MyActivityUiView,
			Context mMyContext_MyActivityUiView) {
		super(mMyActivity_MyActivityUiView, mMyContext_MyActivityUiView);
		// Views must be found before mySetClickView attaches listeners to them, so this order is
		// required.
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		myIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView,
				R.id.activity_community_create_headinfo_include_title) {
			@Override
			protected void onClickLeft() {
				super.onClickLeft();
				mMyActivity_MyActivityUiView.finish();
			}

			@Override
			protected void onClickRight() {
				super.onClickRight();
				// Trimming makes whitespace-only input count as empty and trigger the confirmation
				// dialog.
				String yanzhengma = mEdit_YaoQingMa.getText().toString().trim();
				if (MyString.isEmptyStr(yanzhengma)) {
					new MyBuilder1Image1Text2Btn(mMyContext_MyActivityUiView) {
						@Override
						public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
							MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
							myBuilder1Image1Text2BtnData.myTitle = "您的社团简介为空！";
							myBuilder1Image1Text2BtnData.myCancel = "再看看";
							myBuilder1Image1Text2BtnData.myOk = "就这样";
							return myBuilder1Image1Text2BtnData;
						}
					}.setPositiveButton(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							onBtn_Next("");
						}
					}).create().show();
				} else {
					onBtn_Next(yanzhengma);
				}
			}
		};
		mEdit_YaoQingMa = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_create_headinfo_edit_yanzhengma);
		mIv_head = (RoundedImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_create_headinfo_iv_headView);
	}

	@Override
	public void mySetView() {
		super.mySetView();
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		// title
		myIncludeTitle.getRightBtn().setText("下一步");
		myIncludeTitle.setVisibilityLeft(View.VISIBLE);
		myIncludeTitle.setVisibilityRight(View.VISIBLE);
		myIncludeTitle.setLeftDrawableId(null, R.drawable.jiantou);
		myIncludeTitle.setRightDrawableId("完成", -1);
		myIncludeTitle.setName("完善资料");

		// Clicks on the head image are routed through this class's onClick, which forwards them to
		// onBtn_Head.
		mIv_head.setOnClickListener(this);
		mEdit_YaoQingMa.addTextChangedListener(new MyTextWatcher(120, mEdit_YaoQingMa));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_community_create_headinfo_iv_headView:
			onBtn_Head();
			break;
		default:
			break;
		}
	}

	// -----------------------------------------------------------------------------------------------控件回调
	protected abstract void onBtn_Head();

	// 点击下一步
	protected abstract void onBtn_Next(String info);
}
