/*
 * Provides an Activity title bar with a title text and left and right buttons. The constructor
 * binds the views in myFindView, registers this object as their click listener and shows the text
 * from setTitle. onClick routes by view id to onClickLeft, which finishes the Activity by default,
 * or to onClickRight, which does nothing until overridden.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public abstract class MyIncludeTitle2Btn1Tv extends MyBaseInclude {
	private TextView mTv_title = null;
	private Button mBtn_left = null;
	private Button mBtn_right = null;
	
	public MyIncludeTitle2Btn1Tv(Activity myActivity,int idLayout_Include) {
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
			mTv_title = (TextView)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_tv_title);
			mBtn_left = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_btn_left);
			mBtn_right = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_2btn_1tv_btn_right);
			
			mBtn_left.setOnClickListener(this);
			mBtn_right.setOnClickListener(this);	
			
			// setTitle runs from inside the constructor, before a subclass's own fields are
			// initialized, so an override must not depend on them; returning null leaves the
			// layout's text.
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
		case R.id.include_title_2btn_1tv_btn_left:
			onClickLeft();
			break;
		case R.id.include_title_2btn_1tv_btn_right:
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
	
	public void setLeftDrawableId(int drawableId) {
		// Clears the label and places the icon at the left edge; passing 0 removes the icon.
		getLeftBtn().setText("");
		getLeftBtn().setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}
	
	public void setRightDrawableId(int drawableId) {
		getRightBtn().setText("");
		// The right button carries its icon on its right-hand side.
		getRightBtn().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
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
