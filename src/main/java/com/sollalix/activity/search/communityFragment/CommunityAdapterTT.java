/*
 * Community list adapter. myInitItem creates a CommunityAdapterItem for a new row, or takes the
 * one tagged on a recycled row, and hands it to the base adapter's setBaseItemT. mySetView fills
 * the portrait, member count, name and intro and hides the info and operation views. mySetOnClick
 * makes a tap on the whole row open that community's detail screen. Subclasses must supply
 * onIsLogined.
 */
package com.sollalix.activity.search.communityFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

/**
 * 社团列表适配器（搜索结果、我的社团）
 */
public abstract class CommunityAdapterTT extends MyBaseAdapterTT<CommunityAdapterItem, JavaBeanMyCommunityAdpterData> {

	public CommunityAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunityAdapterItem viewTag = null;
		if (convertView == null) {
			viewTag = new CommunityAdapterItem(mContext);
			convertView = viewTag.myFindView(position, convertView);
		} else {
			// Relies on the tag set in CommunityAdapterItem.myFindView.
			viewTag = (CommunityAdapterItem) convertView.getTag();
			viewTag.myFormatView();
		}
		setBaseItemT(viewTag, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData javaBean, CommunityAdapterItem viewTag, int position) {
		MyImageDownLoader.displayImage_Head(javaBean.image, viewTag.mIv_CommunityProtrait, 0);
		// A null count is shown as 0, giving "0人".
		viewTag.mTv_Count.setText((javaBean.count == null ? 0 : javaBean.count) + "人");

		// 名称
		viewTag.mTv_Name.setText(javaBean.name);

		// 简介
		viewTag.mTv_Intro.setText(javaBean.intro);

		// Hidden on every bind, so a recycled row never keeps a visible info or operation view.
		viewTag.mTv_Info.setVisibility(View.GONE);
		// 操作
		viewTag.mTv_Operation.setVisibility(View.GONE);
	}

	@Override
	public void mySetOnClick(final JavaBeanMyCommunityAdpterData javaBean, CommunityAdapterItem viewTag, int position) {
		// Each bind installs a new listener that replaces the old one, so a recycled row opens the
		// community of its current item.
		viewTag.mLl_All.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelper.openCommunityDetailV2Activity(javaBean.communitId, javaBean.name);
			}
		});
	}

	public abstract boolean onIsLogined();
}
