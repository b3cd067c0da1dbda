/*
 * Binds the send-image screen's views and routes taps to two abstract hooks that the activity
 * supplies. The constructor finds the views, applies the title bar and grid spacing, then sets up
 * clicks. mTv_move and mTv_send register this object as their listener, and onClick turns their
 * ids into onBtn_Move or onBtn_Send with the trimmed text. isInCommunitySend hides the
 * community-picking area.
 */
package com.sollalix.activity.sendImage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;

public abstract class SendImageActivityUI extends MyActivityUiView
{
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	/** 移动到社团区域，在社团内发帖时隐藏 */
	private LinearLayout mLl_moveCommunitys = null;
	
	/** 图片gridview */
	protected GridView mGv_photo = null;
	/** 发布内容编辑框 */
	protected EditText mEdit_content = null;
	/** 社团列表 */
	protected ListView mLv_community = null;
	/** 继续移动文本框，点击弹出社团选择 */
	protected TextView mTv_move = null;
	/** 发布 */
	protected TextView mTv_send = null;

	public SendImageActivityUI(Activity activity, Context context)
	{
		super(activity, context);

		// Order matters: mySetView uses the title include and the grid found by myFindView, so
		// finding must come first.
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView()
	{
		super.myFindView();

		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_send_image_include_tittle){};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mGv_photo = (GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_gridview);
		mEdit_content = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_edit_content);
		mEdit_content.addTextChangedListener(new MyTextWatcher(140, mEdit_content));
		mLl_moveCommunitys = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_ll_move_connuntys);
		mLv_community = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_listview);
		mTv_move = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_tv_move);
		mTv_send = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_send_image_tv_send);
		
		mTv_move.setOnClickListener(this);
		mTv_send.setOnClickListener(this);
	}
	
	/** 在社团内发布时调用，隐藏移动到社团列表 */
	public void isInCommunitySend()
	{
		mLl_moveCommunitys.setVisibility(View.GONE);
	}

	@Override
	public void mySetView()
	{
		super.mySetView();

		mMyIncludeTitle2Btn1Tv.setName("发布");
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		
		mGv_photo.setHorizontalSpacing(10);
		mGv_photo.setVerticalSpacing(10);
	}

	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		switch (view.getId())
		{
			case R.id.activity_send_image_tv_move:
			{
				onBtn_Move();
			}
			break;
			
			case R.id.activity_send_image_tv_send:
			{
				// Leading and trailing spaces are trimmed before the text reaches onBtn_Send, so
				// input of only spaces arrives as an empty string.
				String content = mEdit_content.getText().toString().trim();
				onBtn_Send(content);
			}
			break;

			default:
				break;
		}
	}

	/**
	 * Called with the trimmed post text when send is tapped; the subclass decides whether to
	 * upload and post.
	 */
	protected abstract void onBtn_Send(String content);

	/**
	 * Called when the move text is tapped; the subclass opens the community chooser.
	 */
	protected abstract void onBtn_Move();
}
