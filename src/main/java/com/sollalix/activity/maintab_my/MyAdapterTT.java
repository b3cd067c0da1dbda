/*
 * Grid adapter for the My tab tiles. It creates or reuses tile holders, fills in the icon, text
 * and badge from MyAdapterData, and leaves click handling to the subclass in MyActivity. Badge
 * counts are changed in place through setMessageCount, which triggers a redraw.
 */
package com.sollalix.activity.maintab_my;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class MyAdapterTT extends MyBaseAdapterTT<MyAdapterItem, MyAdapterData> {
	public MyAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}

	/**
	 * A value of -1 means no cap, and in that case setMaxList returns the list unchanged.
	 */
	private int mIntPicMaxCount = -1; // 存储图片最大数量的变量

	/**
	 * 创建或复用item视图
	 */
	@Override
	protected View myInitItem(int position, View view) {
		MyAdapterItem item = null;
		// A new view gets a new holder. A reused view gets its holder from the tag and is reset
		// first, so no old text or badge remains.
		if (view == null) {
			item = new MyAdapterItem(mContext);
			view = item.myFindView(position, view);// 绑定控件
		} else {
			item = (MyAdapterItem) view.getTag();
			item.myFormatView();// 格式化
		}

		// 设置item内容
		this.setBaseItemT(item, position, view);
		return view;
	}

	@Override
	public void mySetList(List<MyAdapterData> list) {
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * 截取不超过最大数量的数据
	 * @param list
	 * @return
	 */
	public List<MyAdapterData> setMaxList(List<MyAdapterData> list) {
		// For example, with a cap of 2 and four tiles, only the first two tiles are kept.
		if (!(mIntPicMaxCount == -1)) {
			List<MyAdapterData> list_adapterData = new ArrayList<MyAdapterData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) { // 小于设置的条数
					list_adapterData.add(list.get(i));
				}
			}
			list = list_adapterData;
		}
		return list;
	}

	@Override
	public abstract void mySetOnClick(MyAdapterData itemData,
			MyAdapterItem myBaseAdapterItem, int position);

	@Override
	public void mySetView(MyAdapterData itemData,
			MyAdapterItem myBaseAdapterItem, int position) {


		//如果消息条数为0，不显示消息条数
		if(itemData.count == 0){
			myBaseAdapterItem.mTiShi.setVisibility(View.GONE);
		}else{
			myBaseAdapterItem.mTiShi.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mTiShi.setText(itemData.count + "");
		}
		//设置请求过来的文本
		myBaseAdapterItem.mTuWen.setText(itemData.text);
		//设置请求过来的图标
		myBaseAdapterItem.mTuWen.setCompoundDrawablesWithIntrinsicBounds(0,
				itemData.iconId, 0, 0);


	}
	/*
	设置前面带的数字
	 */
	public void setMessageCount(int count, int position){
		// Changes the stored item itself, so the count survives later rebinds. position must fall
		// within the list.
		MyAdapterData data = mList.get(position);
		data.count = count;
		notifyDataSetChanged();
	}

	@Override
	public void myAddPageData(int page) {
		super.myAddPageData(page);
	}
}
