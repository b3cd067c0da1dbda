/*
 * Works like the plain two-button title bar but is bound to its own view ids, and its drawable
 * setters also take a label. The constructor runs myFindView, which binds the title and buttons,
 * routes their clicks through onClick to onClickLeft or onClickRight, and applies the setTitle
 * text.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.string.MyString;

public abstract class MyIncludeTitle2Btn1TvNew extends MyBaseInclude {
	private TextView mTv_title = null;
	private Button mBtn_left = null;
	private Button mBtn_right = null;
	
	public MyIncludeTitle2Btn1TvNew(Activity myActivity,int idLayout_Include) {
		super(myActivity,idLayout_Include);
		
		myFindView();
	}
	
	/**
	 * 左击
	 */
	protected void onClickLeft() {
		if (mMyActivity_MyBaseInclude != null) {
			mMyActivity_MyBaseInclude.finish();
		}
	}
	
	/**
	 * 右击
	 */
	protected void onClickRight() {
	}
	
	public void myFindView() {
		if(mView_MyBaseInclude!= null){			
			mTv_title = (TextView)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_new_tv_title);
			mBtn_left = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_new_btn_left);
			mBtn_right = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_new_btn_right);
			
			mBtn_left.setOnClickListener(this);
			mBtn_right.setOnClickListener(this);	
			
			// This runs during construction, before subclass fields are initialized, so a setTitle
			// override must not rely on them.
			if(setTitle() != null){
				mTv_title.setText(setTitle());
			}
		}
	}
	/**
	 * 设置顶部标题
	 * @return  null就没有显示标题
	 */
	protected String setTitle(){
		return null;
	}
	
	/**
	 * 单击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_title_2btn_1tv_new_btn_left:
			onClickLeft();
			break;
		case R.id.include_title_2btn_1tv_new_btn_right:
			onClickRight();
			break;
			
		default:
			break;
		}
	}
	
	public Button getLeftBtn(){
		return mBtn_left;
	}
	
	public Button getRightBtn(){
		return mBtn_right;
	}
	
	public void setVisibilityLeft(int visibility){
		if(mBtn_left != null){
			mBtn_left.setVisibility(visibility);
		}
	}
	
	
	public void setVisibilityRight(int visibility){
		if(mBtn_right != null){
			mBtn_right.setVisibility(visibility);
		}
	}
	
	public void setLeftDrawableId(String str,int drawableId) {
		// A label that MyString.isEmptyStr treats as empty clears the text. A drawableId of -1
		// keeps the current icon, while 0 removes it. For example, setLeftDrawableId("Back", -1)
		// changes only the text.
		if(!MyString.isEmptyStr(str)){
			getLeftBtn().setText(str);
		}else{
			getLeftBtn().setText("");
		}
		if(drawableId!=-1){
			getLeftBtn().setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
		}
	}
	
	public void setRightDrawableId(String str,int drawableId) {
		if(!MyString.isEmptyStr(str)){
			getRightBtn().setText(str);
		}else{
			getRightBtn().setText("");
		}
		if(drawableId!=-1){
			// The right icon is placed on the right side of the button, so text set just above
			// appears before it.
			getRightBtn().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
		}
	}
	
	public void setVisibilityTitle(int visibility){
		if(mTv_title != null){
			mTv_title.setVisibility(visibility);
		}
	}
	
	public void setName(String name) {
		mTv_title.setText(name);
	}
}
