/*
 * Adapter for the member list. mySetList stores a list, capped if a cap is set, and refreshes.
 * myInitItem creates or recycles a row holder, and the typed mySetView fills the row with avatar,
 * nickname and an access badge. Rows with access 0 or 1 get a coloured label and have their
 * container hidden.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getNickName.GetNickName;
import com.caldaRen.JavaBeanCommunityUserData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectXiaoMiAdpterTT extends MyBaseAdapterTT<CommunitySelectXiaoMiAdpterItem,JavaBeanCommunityUserData>{

	/**
	 * -1 means no cap. With any other value, setMaxList keeps only that many leading entries.
	 */
	private int mIntPicMaxCount = -1;
	
	
	public CommunitySelectXiaoMiAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}
	


	/**
	 * A null list is ignored: the previous data stays and no refresh happens.
	 */
	public void mySetList(List<JavaBeanCommunityUserData> list) {
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}
	
	private List<JavaBeanCommunityUserData> setMaxList(List<JavaBeanCommunityUserData> list){
		// Copies the first mIntPicMaxCount items into a new list; for example, a cap of 3 over 5
		// members yields members 0, 1 and 2. The loop still visits every index but adds nothing
		// past the cap.
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityUserData> tempList = new ArrayList<JavaBeanCommunityUserData>();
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
		CommunitySelectXiaoMiAdpterItem myBaseAdapterItem = null;
		// A null convertView means a fresh row, and the holder inflates and tags it. Otherwise the
		// holder comes back from the tag and myFormatView blanks it, so no stale avatar, name or
		// badge remains before setBaseItemT binds the new position.
		if (convertView == null) {
			myBaseAdapterItem = new CommunitySelectXiaoMiAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else {
			myBaseAdapterItem = (CommunitySelectXiaoMiAdpterItem) convertView.getTag();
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


	@Override
	public void mySetView(JavaBeanCommunityUserData itemData, CommunitySelectXiaoMiAdpterItem myBaseAdapterItem, int position) {
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_HeadView, 2);
		myBaseAdapterItem.mTv_Name.setText(GetNickName.getNickName(itemData.name, itemData.userId));
		
		// An empty access leaves the label hidden and shows mRl_All. Any other value must
		// parse as an int, or parseInt throws.
		if (!MyString.isEmptyStr(itemData.access)) {
			myBaseAdapterItem.mTv_Access.setVisibility(View.VISIBLE);
			int access = Integer.parseInt(itemData.access);
			// Example: access "1" shows a blue 小蜜 label and hides mRl_All. Access "5" shows
			// mRl_All and leaves the label visible but blank in grey.
			switch (access) {
			case 0:
				myBaseAdapterItem.mRl_All.setVisibility(View.GONE);
				myBaseAdapterItem.mTv_Access.setText("社长");
				myBaseAdapterItem.mTv_Access.setTextColor(0xff970128);
				break;
			case 1:
				myBaseAdapterItem.mRl_All.setVisibility(View.GONE);
				myBaseAdapterItem.mTv_Access.setText("小蜜");
				myBaseAdapterItem.mTv_Access.setTextColor(0xff366dd2);
				break;
			default:
				myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
				myBaseAdapterItem.mTv_Access.setTextColor(0xff565656);
				myBaseAdapterItem.mTv_Access.setText("");
				break;
			}
		} else {
			myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
		}

	}
	

}
