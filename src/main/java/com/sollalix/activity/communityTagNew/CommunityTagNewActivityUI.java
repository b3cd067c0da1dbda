/*
 * Binds the title bar and the grid of the category screen and forwards the title's right-button
 * tap to the abstract onSearch. The constructor runs find, set-view and click setup in that order,
 * so both fields are ready when it returns. mySetView depends on myFindView having run first.
 */
package com.sollalix.activity.communityTagNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunityTagNewActivityUI extends MyActivityUiView
{
	protected MyIncludeTitle2Btn1TvNew mMyIncludeTitle = null;
	protected GridView mGv_CommunityMy = null;

	public CommunityTagNewActivityUI(Activity activity, Context context)
	{
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() 
	{
		mMyIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_community_tag_new_include_tittle)
		{
			@Override
			protected void onClickRight()
			{
				onSearch();
			}
		};
		// Lets the title include bind its own views before mySetView sets its drawables.
		mMyIncludeTitle.myFindView();
		
		mGv_CommunityMy = (GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_tag_new_gridview);
	}

	@Override
	public void mySetView() 
	{
		mMyIncludeTitle.setLeftDrawableId("", R.drawable.jiantou);
		mMyIncludeTitle.setRightDrawableId("搜索", -1);
		// GridView spacing is in pixels, so cells are 20 pixels apart both across and down.
		mGv_CommunityMy.setHorizontalSpacing(20);
		mGv_CommunityMy.setVerticalSpacing(20);
	}

	@Override
	public void mySetClickView()
	{
	}

	@Override
	public void onClick(View v)
	{
	}
	
	protected abstract void onSearch();
}
