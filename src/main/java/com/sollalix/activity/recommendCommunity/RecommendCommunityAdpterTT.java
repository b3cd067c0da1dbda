/*
 * Abstract grid adapter for recommended communities; subclasses must supply the click hook
 * mySetOnClick. myInitItem makes a new holder for a fresh cell or takes the tagged holder from a
 * recycled one and resets it, then passes holder, position and view to setBaseItemT. mySetView
 * writes one community's icon, name, id and member count into a holder.
 */
package com.sollalix.activity.recommendCommunity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;

public abstract class RecommendCommunityAdpterTT extends MyBaseAdapterTT< RecommendCommunityAdpterItemView,JavaBeanMyCommunityAdpterData>  {
	public RecommendCommunityAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}
	@Override
	public void myAddPageData(int pages) {
	}

	public void myAddListData(int size) {
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		RecommendCommunityAdpterItemView baseItem;
		if (convertView == null) {
			baseItem = new RecommendCommunityAdpterItemView(mContext);
			// A new holder inflates and tags its own view, which becomes the returned convertView.
			convertView = baseItem.myFindView(position, convertView);
		} else {
			baseItem = (RecommendCommunityAdpterItemView) convertView.getTag();
			// Reset first so stale text or icon from the previous item is cleared.
			baseItem.myFormatView();
		}
		setBaseItemT(baseItem, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData,
			RecommendCommunityAdpterItemView baseItem, int position) {
		MyLog.d(this, "我的社团_" + "itemData_" +" communityName:" + itemData.name );
		MyImageDownLoader.displayImage_Head(itemData.image,
				baseItem.mIv_CommunityIcon, 2);
		baseItem.mTv_CommunityName.setText(itemData.name);
		// E.g. communitId 42 shows as "社团 ID:42".
		baseItem.mTv_CommunityId.setText("社团 ID:" + itemData.communitId);
		// Two leading spaces match the placeholder layout set in myFormatView.
		baseItem.mTv_PersonalCount.setText("  "+itemData.count);
	}

	
}
