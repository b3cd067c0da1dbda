/*
 * Adapter for the chosen-members list, built like the member-list adapter but binding only a
 * nickname per row. mySetList ignores null, applies the optional cap in setMaxList and refreshes.
 * myInitItem makes a holder for a new view, or takes it from the tag and clears it, before
 * setBaseItemT binds the row.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getNickName.GetNickName;
import com.caldaRen.JavaBeanCommunityXiaoMi;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectedXiaoMiAdpterTT extends MyBaseAdapterTT<CommunitySelectedXiaoMiAdpterItem,JavaBeanCommunityXiaoMi>{

	/**
	 * -1 turns the cap off; any other value makes setMaxList trim lists to that many leading
	 * entries.
	 */
	private int mIntPicMaxCount = -1;
	
	
	public CommunitySelectedXiaoMiAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}
	


	public void mySetList(List<JavaBeanCommunityXiaoMi> list) {
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}
	
	private List<JavaBeanCommunityXiaoMi> setMaxList(List<JavaBeanCommunityXiaoMi> list){
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityXiaoMi> tempList = new ArrayList<JavaBeanCommunityXiaoMi>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}
			list = tempList;
			return list;
		} else {
			return list;
		}
	}
	
	@Override
	protected View myInitItem(int position, View convertView) {
		CommunitySelectedXiaoMiAdpterItem myBaseAdapterItem = null;
		if (convertView == null) {
			myBaseAdapterItem = new CommunitySelectedXiaoMiAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else {
			myBaseAdapterItem = (CommunitySelectedXiaoMiAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
		
	}
	
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
		
	}
	
	public void myAddListData(int pages) {
		
	}


	/**
	 * The name comes from GetNickName with the item's name and user id. The row's button is
	 * neither set nor wired here.
	 */
	@Override
	public void mySetView(JavaBeanCommunityXiaoMi itemData, CommunitySelectedXiaoMiAdpterItem myBaseAdapterItem, int position) {
		myBaseAdapterItem.mTv_Name.setText(GetNickName.getNickName(itemData.name, itemData.userId));
	}
	

}
