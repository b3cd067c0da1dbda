/*
 * Lets the user edit one line of text passed in through the launching intent's extras, and returns
 * the edited text to the caller. onCreate reads title, text, canNull and wordLimit from the extras
 * before the find, init, set and click steps run, so the title bar and the hint already see those
 * values. Tapping save reads the edit box and checks it with vertify. If the check passes, the
 * activity finishes with RESULT_OK and the text under the key "text"; if it fails, a toast shows
 * the error and the screen stays open.
 */
package com.sollalix.activity.editable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.toast.MyToast;

/**
 * 编辑框类型：单行可编辑
 */
public class SingleLineEditActivity extends MyBaseActivity {

	private String title;												//标题
	private String text;												//编辑框原有文本
	private boolean canNull=false;										//编辑框是否可为空（true 可以为空）
	private int wordLimit=100;											//文字限制
	
	@ViewLoader(R.id.activity_single_line_edit_et)
	private EditText mEt_SingleEdit;									//编辑框
	
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv;
	protected Bundle mExtraData=new Bundle();
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_line_edit);
		
		// Without extras the field defaults stay in place: canNull is false, wordLimit is 100, and
		// title and text are null.
		Bundle _Bundle = getIntent().getExtras();
		if(_Bundle!=null){
			title=_Bundle.getString("title","编辑");
			text=_Bundle.getString("text","");
			canNull=_Bundle.getBoolean("canNull",false);
			wordLimit=_Bundle.getInt("wordLimit",100);
		}
		
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView() {
		super.myFindView();
		ViewUtils.load(this);
		// The title is supplied through the overridden setTitle. It reads the title field, so that
		// field must already be set from the extras before this runs.
		mMyIncludeTitle2Btn1Tv=new MyIncludeTitle2Btn1Tv(mActivity,R.id.activity_single_line_edit_include_tittle){
			@Override
			protected String setTitle() {
				return title;
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
	}

	@Override
	protected void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.getRightBtn().setText("保存");
		// If the activity was started without extras, text is null and the edit box is left empty.
		if(text!=null&&!TextUtils.isEmpty(text.trim())){
			mEt_SingleEdit.setText(text);
		}
		// The hint shows the same limit that is given to the watcher below, e.g. "最多不超过100字" when
		// no limit was passed.
		mEt_SingleEdit.setHint("最多不超过"+wordLimit+"字");
		mEt_SingleEdit.addTextChangedListener(new MyTextWatcher(wordLimit,mEt_SingleEdit));
	}
	

	@Override
	protected void myOnClick() {
		super.myOnClick();
		mMyIncludeTitle2Btn1Tv.getRightBtn().setOnClickListener(this);
	}
	
	
	public void onClick(View view) {
		super.onClick(view);
		final Intent intent=new Intent();
		switch (view.getId()) {
		case R.id.include_title_2btn_1tv_btn_right://保存
			// The untrimmed text is what gets returned when the check passes; trimming is used
			// only for the emptiness test.
			text=mEt_SingleEdit.getText().toString();
			String errMsg=vertify(text);
			if(errMsg==null){
				intent.putExtra("text", text);
				setResult(RESULT_OK,intent);
				finish();
			}else{
				MyToast.showToast(errMsg);
			}
			break;
		}
	}

	/**
	 * 验证
	 * @param text
	 * @return 返回错误信息 null表示通过
	 */
	private String vertify(String text) {
		String errMsg=null;
		
		// A value that is blank after trimming counts as empty. For example, "  " fails when
		// canNull is false and passes when canNull is true.
		if(text==null||TextUtils.isEmpty(text.trim())){
			if(!canNull){
				errMsg=title+"不能为空！";
			}
		}
		return errMsg;
	}

	
}
