/*
 * Builds a title bar with a clickable title between left and right buttons, each routed through
 * onClick to onClickTitle, onClickLeft or onClickRight. onClickLeft finishes the Activity by
 * default, and the other two do nothing until overridden.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public abstract class MyIncludeTitle3Btn extends MyBaseInclude {
	private TextView mTv_title = null;
	private Button mBtn_left = null;
	private Button mBtn_right = null;
	
	public MyIncludeTitle3Btn(Activity myActivity,int idLayout_Include) {
		// Unlike the two-button bars, this constructor does not call myFindView itself. The title
		// and button fields stay null, and the getters and setters have nothing to act on, until
		// myFindView has run.
		super(myActivity,idLayout_Include);	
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
	 * 标题击
	 */
	protected void onClickTitle() {
	}
	
	/**
	 * 右击
	 */
	protected void onClickRight() {
	}
	
	public void myFindView() {
		if(mView_MyBaseInclude!= null){			
			mTv_title = (TextView)mView_MyBaseInclude.findViewById(R.id.include_title_3btn_tv_title);
			mBtn_left = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_3btn_btn_left);;
			mBtn_right = (Button)mView_MyBaseInclude.findViewById(R.id.include_title_3btn_btn_right);
			
			mBtn_left.setOnClickListener(this);
			// Registering the title as well is what makes onClickTitle reachable.
			mTv_title.setOnClickListener(this);
			mBtn_right.setOnClickListener(this);	
			
			// setTitle is called twice here, once to test for null and once for the text, so an
			// override should return the same value both times.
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
		case R.id.include_title_3btn_tv_title:
			onClickTitle();
			break;
		case R.id.include_title_3btn_btn_left:
			onClickLeft();
			break;
		case R.id.include_title_3btn_btn_right:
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
	
	public void setVisibilityTitle(int visibility){
		if(mTv_title != null){
			mTv_title.setVisibility(visibility);
		}
	}
	
	public void setName(String name) {
		mTv_title.setText(name);
	}
	
	
	public void setLeftDrawableId(int drawableId) {
		// Clears the label so only the left icon remains; 0 as drawableId removes the icon.
		getLeftBtn().setText("");
		getLeftBtn().setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}
	
	public void setRightDrawableId(int drawableId) {
		getRightBtn().setText("");
		getRightBtn().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
	}
}
