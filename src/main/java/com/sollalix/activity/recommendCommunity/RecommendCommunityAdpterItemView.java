/*
 * Holds the views of one recommended-community grid cell. myFindView inflates the cell layout,
 * binds the fields, stores this holder as the view's tag for reuse and resets the fields.
 * myFormatView clears the icon and sets placeholder texts, so a recycled cell never shows the
 * previous community while new data loads. mLl_All is public so the adapter's click hook can
 * attach a listener to the whole cell.
 */
package com.sollalix.activity.recommendCommunity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class RecommendCommunityAdpterItemView extends MyBaseAdapterItem {

	// --------------------------------------------------------
	// //变量

	public LinearLayout mLl_All = null;//点整个条目触发的本地
	protected RoundedImageView mIv_CommunityIcon = null;//社团icon
	protected TextView mTv_CommunityName = null;//社团name
	protected TextView mTv_CommunityId = null;//社团ID
	protected TextView mTv_PersonalCount = null;//社团个人数量

	// --------------------------------------------------------
	// //函数

	public RecommendCommunityAdpterItemView(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// The passed convertView is ignored; a fresh layout is always inflated here.
		convertView = myGetResourceLayou(R.layout.listview_item_tuijian_community);

		mLl_All = (LinearLayout) convertView
				.findViewById(R.id.listview_item_tuijian_community_ll_all);
		mIv_CommunityIcon = (RoundedImageView) convertView
				.findViewById(R.id.listview_item_tuijian_community_iv_community_icon);
		mTv_CommunityName = (TextView) convertView
				.findViewById(R.id.listview_item_tuijian_community_tv_community_name);
		mTv_CommunityId = (TextView) convertView
				.findViewById(R.id.listview_item_tuijian_community_tv_community_id);
		mTv_PersonalCount = (TextView) convertView
				.findViewById(R.id.listview_item_tuijian_community_tv_personal_count);

		// The adapter reads this tag back to reuse the holder instead of inflating again.
		convertView.setTag(this);
		myFormatView();
		return convertView;
	}

	@Override
	public void myFormatView() {
		// Clearing both background and image drops any icon left from an earlier binding.
		mIv_CommunityIcon.setBackgroundDrawable(null);
		mIv_CommunityIcon.setImageDrawable(null);
		mTv_CommunityName.setText("");
		// Placeholder prefix matches the text the adapter sets before appending the id.
		mTv_CommunityId.setText("社团 ID:");
		mTv_PersonalCount.setText("  1");
	}
}
