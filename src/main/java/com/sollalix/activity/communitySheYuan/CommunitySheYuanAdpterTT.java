/*
 * Adapter for the member list: it keeps the list passed to mySetList, reuses row views through
 * their tag holder, and binds each row's avatar and display name. Click wiring and paging are left
 * to the abstract methods that the activity supplies.
 */
package com.sollalix.activity.communitySheYuan;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getNickName.GetNickName;
import com.caldaRen.JavaBeanCommunityUserData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySheYuanAdpterTT extends MyBaseAdapterTT<CommunitySheYuanAdpterItem, JavaBeanCommunityUserData> {

	public CommunitySheYuanAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	// 最大数量
	private int mIntPicMaxCount = -1;

	@Override
	public void mySetList(List<JavaBeanCommunityUserData> list) {
		// A null list is ignored, and the rows already shown stay on screen.
		if (list == null) {
		} else {
			// With a cap of, say, 3, a list of 5 becomes a new list holding its first 3 elements;
			// with no cap, the caller's list object itself is kept.
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	private List<JavaBeanCommunityUserData> setMaxList(List<JavaBeanCommunityUserData> list) {
		// -1就不限制
		if (mIntPicMaxCount == -1) {
			return list;
		} else {
			ArrayList<JavaBeanCommunityUserData> tempList = new ArrayList<JavaBeanCommunityUserData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}
			list = tempList;
			tempList = null;
			return list;
		}
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunitySheYuanAdpterItem myBaseAdapterItem = null;
		if (convertView == null) {
			// 新建一个啊
			myBaseAdapterItem = new CommunitySheYuanAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else {
			// A reused row gets its holder back from the tag and is blanked before it is bound
			// again.
			myBaseAdapterItem = (CommunitySheYuanAdpterItem) convertView.getTag();
			// 格式化一下
			myBaseAdapterItem.myFormatView();
		}
		// 设置一下
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanCommunityUserData itemData, CommunitySheYuanAdpterItem myBaseAdapterItem, int position) {
		// 显示头像
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_HeadView, 2);
		// The shown name comes from GetNickName, which is given both the name and the user id.
		myBaseAdapterItem.mTv_Name.setText(GetNickName.getNickName(itemData.name, itemData.userId));
	}

	/**
	 * This empty overload and the ones below take the base item type; the typed mySetView above
	 * does the actual binding.
	 */
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	public void myAddListData(int pages) {
	}

}
