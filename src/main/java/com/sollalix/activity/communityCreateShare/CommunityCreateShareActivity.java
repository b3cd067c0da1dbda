/*
 * Shares a community to one of four social targets. It reads the community's id, name and image
 * from the launching intent, builds a share item that also includes the current user's name, and
 * creates the share helper. onCreate builds the UI before this data is loaded. The UI callback
 * reads mShareUtils only when the user taps, which happens after the helper exists.
 */
package com.sollalix.activity.communityCreateShare;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elratro.activityBase.MyBaseActivity;

public class CommunityCreateShareActivity extends MyBaseActivity
{
	CommunityCreateShareActivityUI mActivityUI = null;
	
	private String mStr_CommunityId = "";
	private String mStr_CommunityName = "";
	private String mStr_CommunityImage = "";	
	
	private ShareUtils mShareUtils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_share);
		
		myFindView();	

		myInitData();
		
		mySetView();

		myOnClick();
	}
	
	/**
	 * Results coming back to this activity are passed on to the share helper.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		mShareUtils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void myFindView()
	{
		mActivityUI = new CommunityCreateShareActivityUI(mActivity, mContext)
		{
			@Override
			protected void onShare(int index)
			{
				// The indices match the constants in CommunityCreateShareActivityUI: 0 WeChat, 1
				// Moments, 2 QQ, 3 Weibo. Any other value does nothing.
				switch (index)
				{
				case 0://微信
					mShareUtils.toWechat(SHARE_MEDIA.WEIXIN);
					break;
				case 1://朋友圈
					mShareUtils.toWechat(SHARE_MEDIA.WEIXIN_CIRCLE);
					break;
				case 2://QQ
					mShareUtils.toWechat(SHARE_MEDIA.QQ);
					break;
				case 3://微博
					mShareUtils.toWechat(SHARE_MEDIA.SINA);
					break;					
				default:
					break;
				}
			}
		};
	}

	@Override
	protected void myInitData()
	{
		Intent i = getIntent();
		// Each extra is read only if it is present; a missing one keeps its empty-string default.
		if (i != null && i.hasExtra("CommunityId"))
		{
			mStr_CommunityId = i.getStringExtra("CommunityId");
		}
		if (i != null && i.hasExtra("CommunityName"))
		{
			mStr_CommunityName = i.getStringExtra("CommunityName");
		}
		if (i != null && i.hasExtra("CommunityImage"))
		{
			mStr_CommunityImage = i.getStringExtra("CommunityImage");
		}
		
		ShareItem item = new ShareItem(mActivity, mStr_CommunityImage);
		item.setCommunityUrl(mStr_CommunityName,mJavaBean_UserInfo.name,mStr_CommunityId);
		mShareUtils = new ShareUtils(mActivity, item);
	}
}
