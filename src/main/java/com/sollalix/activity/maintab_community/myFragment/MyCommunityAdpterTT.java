/*
 * Adapter for the my-communities list. myInitItem creates or reuses a MyCommunityAdpterItemView,
 * blanks it and passes it to setBaseItemT. mySetView fills the row's image, name, member count,
 * intro and status label. The class is abstract, so the click and paging hooks come from a
 * subclass.
 */
package com.sollalix.activity.maintab_community.myFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public abstract class MyCommunityAdpterTT extends MyBaseAdapterTT<MyCommunityAdpterItemView, JavaBeanMyCommunityAdpterData>
{

	public MyCommunityAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}

	@Override
	protected View myInitItem(int position, View convertView)
	{
		MyCommunityAdpterItemView myBaseAdapterItem;
		if (convertView == null)
		{
			myBaseAdapterItem = new MyCommunityAdpterItemView(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else
		{
			// The holder comes back from the tag set in myFindView, so the convertView must come
			// from this adapter.
			myBaseAdapterItem = (MyCommunityAdpterItemView) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	public void myAddListData(int pages)
	{

	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData, MyCommunityAdpterItemView myBaseAdapterItem, int position)
	{
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_Icon, 2);
		myBaseAdapterItem.mTv_Name.setText(itemData.name);
		// The member count is shown with 人 appended, e.g. 12 becomes 12人.
		myBaseAdapterItem.mTv_Count.setText(itemData.count + "人");
		myBaseAdapterItem.mTv_Info.setText(itemData.intro);
		/* 社团身份: 0、1 可管理, 2 已加入 */
		if ("0".equals(itemData.access) || "1".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_Manage.setVisibility(View.VISIBLE);
		} else if ("2".equals(itemData.access))
		{
			// Any access value other than 0, 1 or 2 shows no label, since myFormatView hid all
			// three.
			myBaseAdapterItem.mTv_Joined.setVisibility(View.VISIBLE);
		}
	}

}
