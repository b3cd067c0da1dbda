/*
 * Adapter for the horizontal tag strip, built like the pop-up list adapter but with TagsAdpterItem
 * rows. While no cap is set it keeps the given list without copying. It binds each tag's name and
 * selected look, and it leaves the row click abstract.
 */
package com.sollalix.activity.maintab_moment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.activity.selectTagNew.SelectTagNewAdpterItemData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class TagsAdpterTT extends MyBaseAdapterTT<TagsAdpterItem, SelectTagNewAdpterItemData>{

	/**
	 * A cap of -1 means no cap. This field is never changed here.
	 */
	private int mIntPicMaxCount = -1;

	public TagsAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<SelectTagNewAdpterItemData> list) {
		if (list != null) {
			// A null list is ignored. Otherwise mList becomes the caller's list, or a truncated
			// copy if a cap were set.
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	private List<SelectTagNewAdpterItemData> setMaxList(List<SelectTagNewAdpterItemData> list) {
		// With a cap of 2 and twelve tags, the new list holds only indexes 0 and 1.
		if (mIntPicMaxCount != -1){

			List<SelectTagNewAdpterItemData> tempList = new ArrayList<SelectTagNewAdpterItemData>();
			for (int i = 0; i< list.size(); i++){
				if(i< mIntPicMaxCount){
					tempList.add(list.get(i));
				}
			}
			list= tempList;
			return list;
		}
		else{
			return list;
		}
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		TagsAdpterItem myBaseAdapterItem;

		// 如果对view的操作比较多，即代码中存在很多的setText,setvisible等操作，那么采用此方式。提高性能
		if (convertView == null){
			myBaseAdapterItem = new TagsAdpterItem(mContext);
			convertView =  myBaseAdapterItem.myFindView(position, convertView) ;
		}
		else{
			// A recycled view is reset through its stored holder, because mySetView never clears a
			// selected look.
			myBaseAdapterItem = (TagsAdpterItem)convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}

		this.setBaseItemT(myBaseAdapterItem, position, convertView);	//基类的函数
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	@Override
	public void mySetView(SelectTagNewAdpterItemData itemData,
			TagsAdpterItem myBaseAdapterItem, int position) {
		MyLog.d(this, "标签墙_itemData_ mStrName:"+itemData.mStrName);
		
		myBaseAdapterItem.mTv_name.setText(itemData.mStrName);
		// A row whose tag is not selected keeps the plain look from myFormatView.
		if (itemData.mIsTag) {
			myBaseAdapterItem.myOnSelect();
		}
	}

	// 用户还可以重写 点击 。
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	public void myAddListData(int pages) {

	}
}
