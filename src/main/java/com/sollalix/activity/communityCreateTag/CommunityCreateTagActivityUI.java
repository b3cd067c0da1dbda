/*
 * Builds the view for the tag-choosing screen, with a title bar and a GridView of tags. The
 * constructor finds the views, sets them up and wires clicks, in that order. The left title button
 * finishes the activity, and the right one, labelled "下一步", calls the abstract onBtn_next that the
 * activity implements.
 */
package com.sollalix.activity.communityCreateTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunityCreateTagActivityUI extends MyActivityUiView {

	protected MyIncludeTitle2Btn1TvNew myIncludeTitle=null;
	protected GridView mGv_tag=null;
	
	public CommunityCreateTagActivityUI(Activity activity, Context context) {
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	public void myFindView() {
		super.myFindView();
		
		myIncludeTitle=new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_community_create_tag_include_title){
			
			@Override
			protected void onClickLeft() {
				super.onClickLeft();
				mMyActivity_MyActivityUiView.finish();
			}
			
			@Override
			protected void onClickRight() {
				super.onClickRight();
				// Always passes an empty string here, and the activity's onBtn_next does not read
				// its argument.
				onBtn_next("");
			}
		};
		
		mGv_tag=(GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_tag_gridview);
	}
	
	public void mySetView() {
		super.mySetView();

		myIncludeTitle.setRightDrawableId("下一步", -1);
		myIncludeTitle.setLeftDrawableId("", R.drawable.jiantou);
		myIncludeTitle.setName("选择社团标签");
		
		// GridView spacing values are in pixels.
		mGv_tag.setHorizontalSpacing(20);
		mGv_tag.setVerticalSpacing(20);
	}
	
	public void mySetClickView() {
		super.mySetClickView();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	protected abstract void onBtn_next(String strName);
}
