/*
 * Builds the comment screen's views: a title bar, the refreshable comment list and an input box
 * with a send button. The constructor finds the views, styles the title and wires the click, in
 * that order. Send validates the text and hands it to onSend, which the activity supplies.
 */
package com.sollalix.activity.browseEvaluation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract 
class BrowseEvaluationActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	public 	RefreshListView mListView;
	public 	EditText mEdit_content = null;
	public 	Button mBtn_send = null;
	public BrowseEvaluationActivityUI(Activity activity, Context context) {
		super(activity, context);
		// mySetView and mySetClickView use the views found here, so this call must come first.
		myFindView();
		mySetView();
		mySetClickView();
	}
	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_browse_evaluation_include_tittle) {
			@Override
			protected String setTitle() {
				return "评论";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mListView = (RefreshListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_evaluation_listView);
		mEdit_content = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_evaluation_edit_content);
		mBtn_send = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_evaluation_btn_send);
	}
	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		// Only the send button is routed to onClick; no other view gets a listener here.
		mBtn_send.setOnClickListener(this);
	}
	
	public void cleanEdit(){
		mEdit_content.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_browse_evaluation_btn_send:
			// The text is trimmed, so input made only of spaces counts as empty and is rejected
			// below.
			String strContent = mEdit_content.getText().toString().trim();
			if(MyString.isEmptyStr(strContent)){
				MyToast.showToast("内容不能为空！");
				return;
			}
			((MyBaseActivity) mMyActivity_MyActivityUiView).hiddenKeybord();
			onSend(strContent);
			break;
		default:
			break;
		}
	}

	/**
	 * Called only with non-empty trimmed text, after the keyboard is hidden.
	 */
	protected abstract void onSend(String strContent);
}
