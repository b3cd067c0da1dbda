/*
 * Shows the images chosen for sending as a list, cutting the incoming data to a maximum count when
 * one is set. myInitItem builds a new row holder or reuses the one tagged on a recycled view
 * before the base class binds it. mySetView draws each row in one of two ways: as an ordinary
 * photo thumbnail, or as the add-photo button when the last entry has image id -1.
 */
package com.sollalix.activity.sendImage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class SendImageAdpterTT extends
		MyBaseAdapterTT<SendImageAdpterItem, SendImageActivityData> {

	/** 最多显示图片张数 未设置为-1 */
	private int mIntPicMaxCount = -1;

	public SendImageAdpterTT(Context mContext, Activity mAc) {
		super(mContext, mAc);
	}

	/** 设置 外部列表传进来的数据 */
	@Override
	public void mySetList(List<SendImageActivityData> list) {
		if (list != null) {
			// A null list is ignored and the previous rows stay; otherwise mList becomes the list
			// or a shortened copy of it.
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * 判断限制最大数量
	 * 
	 * @param list
	 * @return
	 */
	private List<SendImageActivityData> setMaxList(
			List<SendImageActivityData> list) {
		// When capped, a new list is built and the caller's list is left as it was; with a cap of
		// 3 and 5 entries, indices 0 to 2 are kept.
		if (mIntPicMaxCount != -1) {
			ArrayList<SendImageActivityData> tempList = new ArrayList<SendImageActivityData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}
			list = tempList;
			return list;
		}
		return list;
	}

	/** 添加Items */
	public void myAddListData(int pageIndex) {

	}

	/**
	 * 初始化 XXXDataPerItem ,mHolderItem</br>
	 * 调用 setBaseItemT(mHolderItem, position, view) 设置 holder.itemView
	 */
	@Override
	protected View myInitItem(int position, View view) {
		SendImageAdpterItem mHolderItem = null;
		// A new view gets a fresh holder that inflates and tags the view; a recycled view hands
		// back its tagged holder, which is reset before it is bound again.
		if (view == null) {
			mHolderItem = new SendImageAdpterItem(mContext);
			view = mHolderItem.myFindView(position, view);
		} else {
			mHolderItem = (SendImageAdpterItem) view.getTag();
			mHolderItem.myFormatView();
		}

		setBaseItemT(mHolderItem, position, view);
		return view;
	}

	protected void mySetView(MyBaseAdapterItem holder, int position) {

	}

	protected void mySetOnClick(MyBaseAdapterItem Item, int position) {

	}

	/** 最后一项为添加图片按钮, 不足10项时显示 */
	@Override
	public void mySetView(SendImageActivityData itemTTdata,
			SendImageAdpterItem holder, int position) {
		// The add-photo entry shows only while mList has fewer than 10 entries, the button
		// included; with 9 photos plus the button the size is 10, so the button is hidden.
		if (itemTTdata.mPhotoInfo.getImage_id() == -1 && position == mList.size() - 1) {
			holder.mIv_Photo.setImageResource(R.drawable.tianjiazhaopian);
			if (mList.size() < 10) {
				holder.mRl_All.setVisibility(View.VISIBLE);
			} else {
				holder.mRl_All.setVisibility(View.GONE);
			}
		} else {
			// Photo rows are always visible, and the thumbnail URI is set only when a small-file
			// path exists.
			holder.mRl_All.setVisibility(View.VISIBLE);
			if (!MyString.isEmptyStr(itemTTdata.mPhotoInfo.getPath_samll_file())) {
				holder.mIv_Photo.setImageURI(Uri.parse(itemTTdata.mPhotoInfo.getPath_samll_file()));
			}
			holder.mIv_State.setVisibility(View.VISIBLE);
		}
	}

}
