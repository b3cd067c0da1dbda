/*
 * Binds community list rows for another user's profile. Each row shows the portrait, member count,
 * name and intro, hides the info and operation views, and opens the community's detail screen on
 * tap. When the base adapter reports a new page, a message carrying that page number is posted to
 * the handler given to the constructor, so the owner can fetch it. Subclasses supply onIsLogined.
 */
package com.sollalix.activity.person;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sollalix.activity.search.communityFragment.CommunityAdapterItem;
import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public abstract class OtherCommunityAdapterTT extends MyBaseAdapterTT<CommunityAdapterItem, JavaBeanMyCommunityAdpterData> {
	private Handler mHandler;
	private int mAutoLoadPageIndex = 1;

	public OtherCommunityAdapterTT(Context context, Activity activity, Handler handler) {
		super(context, activity);
		this.mHandler = handler;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunityAdapterItem viewTag = null;
		if (convertView == null) {
			viewTag = new CommunityAdapterItem(mContext);
			convertView = viewTag.myFindView(position, convertView);
		} else {
			// The cast relies on the row's tag holding the CommunityAdapterItem made on the first
			// pass.
			viewTag = (CommunityAdapterItem) convertView.getTag();
			viewTag.myFormatView();
		}
		setBaseItemT(viewTag, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData javaBean, CommunityAdapterItem viewTag, int position) {
		MyImageDownLoader.displayImage_Head(javaBean.image, viewTag.mIv_CommunityProtrait, 0);
		// A null count shows as 0人.
		viewTag.mTv_Count.setText((javaBean.count == null ? 0 : javaBean.count) + "人");

		// 名称
		viewTag.mTv_Name.setText(javaBean.name);

		// 简介
		viewTag.mTv_Intro.setText(javaBean.intro);

		viewTag.mTv_Info.setVisibility(View.GONE);
		// 操作
		viewTag.mTv_Operation.setVisibility(View.GONE);
	}

	@Override
	public void mySetOnClick(final JavaBeanMyCommunityAdpterData javaBean, CommunityAdapterItem viewTag, int position) {
		viewTag.mLl_All.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelper.openCommunityDetailV2Activity(javaBean.communitId, javaBean.name);
			}
		});
	}

	@Override
	public void myAddPageData(int page) {
		super.myAddPageData(page);
		// mAutoLoadPageIndex starts at 1, so page 1 never posts, and repeated calls for one page
		// post only once. For example, page 2 posts, then a second call for page 2 does nothing.
		if (mAutoLoadPageIndex != page) {
			mAutoLoadPageIndex = page;
			if (mHandler != null) {
				Message msg = Message.obtain();
				// 自动加载下一页
				msg.what = 10004;
				msg.arg1 = page;
				mHandler.sendMessage(msg);
			}
		}
	}

	public abstract boolean onIsLogined();
}
