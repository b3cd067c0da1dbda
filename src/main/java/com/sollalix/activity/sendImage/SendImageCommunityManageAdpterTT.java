/*
 * Lists the user's communities, each with a selected or unselected mark. mySetList replaces the
 * data and refreshes the list. myInitItem creates a holder or reuses the tagged one. mySetView
 * writes the name, then picks the icon from the entry's isSelected flag.
 */
package com.sollalix.activity.sendImage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.List;

public abstract class SendImageCommunityManageAdpterTT extends
		MyBaseAdapterTT<SendImageCommunityManageAdpterItem, JavaBeanMyCommunityAdpterData> {

	public SendImageCommunityManageAdpterTT(Context mContext, Activity mAc) {
		super(mContext, mAc);
	}

	/** 设置 外部列表传进来的数据 */
	@Override
	public void mySetList(List<JavaBeanMyCommunityAdpterData> list) {
		if (list != null) {
			// The given list is stored by reference, so later changes the caller makes to it show
			// on the next refresh; a null list keeps the current rows.
			mList = list;
			super.notifyDataSetChanged();
		}
	}

	protected List<JavaBeanMyCommunityAdpterData> setMaxList(
			List<JavaBeanMyCommunityAdpterData> list) {
		return null;
	}

	/**
	 * 初始化 XXXDataPerItem ,mHolderItem</br>
	 * 调用 setBaseItemT(mHolderItem, position, view) 设置 holder.itemView
	 */
	@Override
	protected View myInitItem(int position, View view) {
		SendImageCommunityManageAdpterItem mHolderItem = null;
		// A null view means a new holder and layout; otherwise the holder tagged on the recycled
		// view is reset and reused.
		if (view == null) {
			mHolderItem = new SendImageCommunityManageAdpterItem(mContext);
			view = mHolderItem.myFindView(position, view);
		} else {
			mHolderItem = (SendImageCommunityManageAdpterItem) view.getTag();
			mHolderItem.myFormatView();
		}

		setBaseItemT(mHolderItem, position, view);
		return view;
	}

	protected void mySetView(MyBaseAdapterItem holder, int position) {

	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemTTdata,
			SendImageCommunityManageAdpterItem holder, int position) {
		holder.mTv_Name.setText(itemTTdata.name);
		// Both branches set the icon, so a recycled row never keeps the state of the entry it
		// showed before.
		if(itemTTdata.isSelected){
			holder.mIv_State.setImageResource(R.drawable.fbck_btn_xuanzhong);
		}else{
			holder.mIv_State.setImageResource(R.drawable.fbck_btn_weixuanzhong);
		}
	}

	protected void mySetOnClick(MyBaseAdapterItem Item, int position) {

	}

}
