/*
 * List adapter that binds community video beans to post rows. mySetList can cut the incoming list
 * to mIntPicMaxCount before storing it and notifying the view. myInitItem creates or recycles an
 * ActivityCommunityAdpterItem and passes it to setBaseItemT. mySetView fills in the time, author
 * and title, and the praise and comment counts. Clicks and paging are left to subclasses.
 */
package com.sollalix.activity.communityDetail.activityFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityCommunityAdpterTT extends
		MyBaseAdapterTT<ActivityCommunityAdpterItem, JavaBeanCommunityVideoData> {

	/**
	 * -1 means no cap. Example: with a cap of 3 and 5 items, only the first 3 are kept.
	 */
	private int mIntPicMaxCount = -1;

	public ActivityCommunityAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<JavaBeanCommunityVideoData> arental) {
		// A null list is ignored and the current rows stay.
		if (arental != null) {
			// Without a cap, mList becomes the caller's own list object.
			this.mList = setMaxList(arental);
			super.notifyDataSetChanged();
		}
	}

	private List<JavaBeanCommunityVideoData> setMaxList(
			List<JavaBeanCommunityVideoData> arental) {
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityVideoData> ss = new ArrayList<JavaBeanCommunityVideoData>();

			// Keeps items in their original order, adding only those whose index is below the cap.
			for (int i = 0; i < arental.size(); i++) {
				if (i < mIntPicMaxCount)
					ss.add(arental.get(i));
			}
			return ss;
		}
		return arental;
	}

	@Override
	protected View myInitItem(int position, View view) {
		ActivityCommunityAdpterItem lianJiaAdpterItem = null;
		// A null view means there is nothing to recycle, so a new holder inflates and tags its own
		// view. Otherwise the holder comes from the tag and is blanked before rebinding.
		if (view == null) {
			lianJiaAdpterItem = new ActivityCommunityAdpterItem(mContext);
			view = lianJiaAdpterItem.myFindView(position, view);
		} else {
			lianJiaAdpterItem = (ActivityCommunityAdpterItem) view.getTag();
			lianJiaAdpterItem.myFormatView();
		}
		setBaseItemT(lianJiaAdpterItem, position, view);
		return view;
	}

	@Override
	public void mySetView(JavaBeanCommunityVideoData itemData,
			ActivityCommunityAdpterItem myBaseAdapterItem, int position) {
		// createDate is formatted by GetTimeNum before display.
		myBaseAdapterItem.mTv_Time
				.setText(GetTimeNum.getTimeNum(itemData.createDate));// 时间
		myBaseAdapterItem.mTv_Title.setText(itemData.createUserName + ": "
				+ itemData.title);// 标题
		// zanCount and commentCount are shown as their string values.
		myBaseAdapterItem.mTv_Praise.setText(itemData.zanCount);// praise
		myBaseAdapterItem.mTv_Comment.setText(itemData.commentCount);// 评论
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	public void myAddListData(int dataPageSize) {
	}
}
