/*
 * Adapter for the older community list that binds JavaBeanMyCommunityAdpterData into
 * CommunityTagAdpterItemView rows. myInitItem either creates a row or recycles one, blanks it and
 * passes it to the base class's setBaseItemT. mySetView fills the texts and shows one action label
 * chosen by the access value. Click wiring and page loading have empty bodies here, and the class
 * is abstract.
 */
package com.sollalix.activity.communityTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public abstract class CommunityTagAdpterTT extends MyBaseAdapterTT<CommunityTagAdpterItemView, JavaBeanMyCommunityAdpterData>
{
	public CommunityTagAdpterTT(Context context,Activity activity)
	{
		super(context,activity);
	}
	@Override
	protected View myInitItem(int position, View convertView) {
		CommunityTagAdpterItemView myBaseAdapterItem;
		// A null convertView means there is no row to reuse, so a new item is inflated. Otherwise
		// the item saved as the tag is reset, so a label shown for an earlier position does not
		// carry over.
		if (convertView == null)
		{
			myBaseAdapterItem = new CommunityTagAdpterItemView(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}
		else
		{
			myBaseAdapterItem = ((CommunityTagAdpterItemView) convertView.getTag());
			myBaseAdapterItem.myFormatView();
		}
		
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
	{
	}
	
	public void myAddListData(int pages) {
		
	}
	
	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData,
			CommunityTagAdpterItemView myBaseAdapterItem, int position) {
		
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_Icon,2);
		myBaseAdapterItem.mTv_Name.setText(itemData.name);
		// Appends the suffix to the count, e.g. a count of 12 shows "12人".
		myBaseAdapterItem.mTv_Count.setText(itemData.count + "人");
		myBaseAdapterItem.mTv_Info.setText(itemData.intro);

		// Access "0" or "1" shows the manage label and "2" shows the joined label. Any other
		// value, null included because "0".equals(null) is false, shows join.
		if ("0".equals(itemData.access) || "1".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_Manage.setVisibility(View.VISIBLE);
		}
		else if("2".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_Joined.setVisibility(View.VISIBLE);
		}else
		{
			myBaseAdapterItem.mTv_Join.setVisibility(View.VISIBLE);
		}
	}
}
