/*
 * Shows a screen with four share icons and a title bar whose only button closes the activity. Each
 * icon's click is turned into one of the index constants and handed to the abstract onShare, so
 * the owning activity decides how to share. The constructor finds the views and registers the icon
 * listeners before the title bar is adjusted in mySetClickView.
 */
package com.sollalix.activity.communityCreateShare;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunityCreateShareActivityUI extends MyActivityUiView
{
	/**
	 * These values are the contract with onShare, and the activity's switch expects exactly 0 to
	 * 3.
	 */
	public static final int _WeiXin = 0;
	public static final int _PengYouQuan = 1;
	public static final int _QQ = 2;
	public static final int _WeiBo = 3;

	private MyIncludeTitle2Btn1TvNew myIncludeTitle = null;

	public CommunityCreateShareActivityUI(Activity myActivity, Context mContext)
	{
		super(myActivity, mContext);

		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView()
	{
		super.myFindView();

		// Tapping the right title button closes the whole activity, after the base handling has
		// run.
		myIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_community_create_share_include_title)
		{
			@Override
			protected void onClickRight()
			{
				super.onClickRight();
				mMyActivity_MyActivityUiView.finish();
			}
		};

		// The four icons are not kept in fields; each one sends its clicks to onClick, which tells
		// them apart by view id.
		mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_share_iv_weixin).setOnClickListener(this);
		mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_share_iv_pengyouquan).setOnClickListener(this);
		mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_share_iv_qq).setOnClickListener(this);
		mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_share_iv_weibo).setOnClickListener(this);
	}

	@Override
	public void mySetView()
	{
		super.mySetView();
	}

	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
		// The right button's text is cleared so that only the close drawable shows, and the left
		// button and the title text are hidden or emptied.
		myIncludeTitle.getRightBtn().setText("");
		myIncludeTitle.setVisibilityLeft(View.GONE);
		myIncludeTitle.setName("");
		myIncludeTitle.setRightDrawableId(null, R.drawable.close);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.activity_community_create_share_iv_weixin://微信
			onShare(_WeiXin);
			break;
		case R.id.activity_community_create_share_iv_pengyouquan://朋友圈
			onShare(_PengYouQuan);
			break;
		case R.id.activity_community_create_share_iv_qq://QQ
			onShare(_QQ);
			break;
		case R.id.activity_community_create_share_iv_weibo://微博
			onShare(_WeiBo);
			break;
			
		default:
			break;
		}
	}

	protected abstract void onShare(int index);
}
