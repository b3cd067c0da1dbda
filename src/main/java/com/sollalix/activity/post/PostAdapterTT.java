/*
 * Abstract list adapter that fills post rows from community post data. It uses PostAdapterItem as
 * a view holder kept in each row's tag, and leaves click handling to subclasses through
 * mySetOnClick.
 */
package com.sollalix.activity.post;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

/**
 * 帖子列表适配器
 */

public abstract class PostAdapterTT extends
		MyBaseAdapterTT<PostAdapterItem, JavaBeanCommunityVideoData> {
	
	public PostAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		// A new row gets an item that inflates the layout and tags the view with itself; a
		// recycled row gets its item back from the tag and has its background reset.
		PostAdapterItem mItem = null;
		if (convertView == null) {
			mItem = new PostAdapterItem(mContext);
			convertView = mItem.myFindView(position, convertView);
		} else {
			mItem = (PostAdapterItem) convertView.getTag();
			mItem.myFormatView();
		}
		setBaseItemT(mItem, position, convertView);
		return convertView;
	}

	@Override
	public abstract void mySetOnClick(
			final JavaBeanCommunityVideoData data, final PostAdapterItem item, final int position);

	@Override
	public void mySetView(JavaBeanCommunityVideoData data, PostAdapterItem item, int position){
		item.mTime.setText(GetTimeNum.getTimeNum(data.createDate));
		// The delete icon is made visible on every row.
		item.mDelete.setVisibility(View.VISIBLE);
		// Counts are turned into strings so that setText shows the number instead of treating an
		// int as a resource id.
		item.mPraise.setText(data.zanCount + "");
		// If content is empty, the raw createDate text is used as the title.
		item.mTitle.setText(TextUtils.isEmpty(data.content) ? data.createDate : data.content);
		item.mComment.setText(data.commentCount + "");
	}
}
