/*
 * Wraps the tag picker screen's views. On construction it binds a title bar with a back arrow and
 * a confirm button, and finds the ListView that the owning activity fills. The confirm button
 * calls the abstract onFinish, which the owning activity implements to collect its selections and
 * close.
 */
package com.sollalix.activity.communitySelectTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class CommunitySelectTagActivityUI extends MyActivityUiView
{
	//===============控件====================
	private MyIncludeTitle2Btn1TvNew mMyIncludeTitle2Btn1Tv = null;
	public ListView mListView = null;

	public CommunitySelectTagActivityUI ( Activity MyActivity_MyActivityUiView , Context context )
	{
		super ( MyActivity_MyActivityUiView , context );
		
		// Called in this order so the title bar and mListView exist before mySetView configures
		// them; the activity uses mListView right after construction.
		myFindView ( );
		mySetView ( );
		mySetClickView ( );
	}

	@Override
	public void myFindView ( )
	{
		super.myFindView ( );
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1TvNew ( mMyActivity_MyActivityUiView , R.id.activity_community_select_tag_include_tittle )
		{
			@Override
			protected String setTitle ( )
			{
				return "社团名称";
			}
			
			@Override
			protected void onClickRight ()
			{
				MyLog.d("确定");
				// Confirm does nothing here itself; all result handling lives in the subclass's
				// onFinish.
				onFinish( );
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView ( );
		
		mListView = ( ListView ) mMyActivity_MyActivityUiView.findViewById ( R.id.activity_community_select_tag_listView );
		
	}

	@Override
	public void mySetView ( )
	{
		super.mySetView ( );
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft ( View.VISIBLE );
		mMyIncludeTitle2Btn1Tv.setVisibilityRight ( View.VISIBLE );
		mMyIncludeTitle2Btn1Tv.setRightDrawableId ( "确定" , -1 );
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId ( "" , R.drawable.jiantou );
	}

	@Override
	public void mySetClickView ( )
	{
		super.mySetClickView ( );
		
	}


	@Override
	public void onClick ( View v )
	{
		int tmpId = v.getId ( );
		switch ( tmpId )
		{
			default:
				break;
		}
		return;
	}


	/**
	 * Implemented by the owning activity and invoked only from the title bar's right-button click.
	 */
	protected abstract void onFinish ();

}
