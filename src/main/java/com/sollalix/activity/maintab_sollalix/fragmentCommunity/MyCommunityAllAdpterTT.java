/*
 * Binds community list entries to reusable row views, optionally cutting the incoming list to a
 * maximum length before storing it. mySetList replaces the adapter's list and triggers a redraw.
 * myInitItem then creates or recycles a MyCommunityAdpterItemView for each row and hands it to
 * setBaseItemT. The typed mySetView fills the row's texts and images and shows one of three action
 * labels, chosen by the entry's access code.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class MyCommunityAllAdpterTT extends MyBaseAdapterTT<MyCommunityAdpterItemView, JavaBeanMyCommunityAdpterData>
{
	// 最大数量，-1为不限制
	private int mIntPicMaxCount = -1;

	public MyCommunityAllAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}

	/**
	 * 功能描述:设置列表数据，按最大数量截取*
	 */
	@Override
	public void mySetList(List<JavaBeanMyCommunityAdpterData> list)
	{
		// A null list is ignored, which keeps the current rows and skips the redraw.
		if (list != null)
		{
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	private List<JavaBeanMyCommunityAdpterData> setMaxList(List<JavaBeanMyCommunityAdpterData> list)
	{
		// With a limit set, a new list holding only the first mIntPicMaxCount entries is returned;
		// for example, a limit of 3 on 5 entries keeps indexes 0 to 2. Without a limit, the
		// caller's list itself is stored.
		if (mIntPicMaxCount != -1)
		{// 添加限制
			ArrayList<JavaBeanMyCommunityAdpterData> tempList = new ArrayList<JavaBeanMyCommunityAdpterData>();
			for (int i = 0; i < list.size(); i++)
			{
				if (i < mIntPicMaxCount)
					tempList.add((JavaBeanMyCommunityAdpterData) list.get(i));
			}
			return tempList;
		}
		else
		{// 不添加限制
			return list;
		}
	}

	@Override
	protected View myInitItem(int position, View convertView)
	{

		MyCommunityAdpterItemView myBaseAdapterItem;

		// A fresh row view is built only when none is recycled; a recycled one carries its item
		// object in its tag and is reset with myFormatView before reuse.
		if (convertView == null)
		{
			myBaseAdapterItem = new MyCommunityAdpterItemView(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}
		else
		{
			myBaseAdapterItem = (MyCommunityAdpterItemView) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position)
	{

	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
	{

	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData, MyCommunityAdpterItemView myBaseAdapterItem, int position)
	{
		MyLog.d(this, "我的社团_itemData_ communityName:" + itemData.name);

		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_CommunityIcon, 2);
		myBaseAdapterItem.mTv_CommunityName.setText(itemData.name);
		myBaseAdapterItem.mTv_CommunityId.setText("社团 ID:" + itemData.communitId);
		myBaseAdapterItem.mTv_PersonalName.setText(itemData.createusername);
		myBaseAdapterItem.mTv_PersonalCount.setText("" + "  " + itemData.count);

		MyImageDownLoader.displayImage_Head(itemData.createUserImage, myBaseAdapterItem.mIv_PersonalIcon, 2);
		// Access "0" or "1" shows the manage label, "2" shows the focus label, and any other
		// value, including null, shows the join label; this method makes only one of them visible.
		if ("0".equals(itemData.access) || "1".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_CommunityManage.setVisibility(View.VISIBLE);
		}
		else if ("2".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_CommunityFocus.setVisibility(View.VISIBLE);
		}
		else
		{
			myBaseAdapterItem.mTv_CommunityJoin.setVisibility(View.VISIBLE);
		}
	}
}
