/*
 * Adapter for the community picker rows. It reuses each row's view holder through the view tag,
 * resets it, and draws the name and a selected or unselected icon from each item.
 */
package com.elratro.MyPop.selectCommunitys;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

public abstract class MySelectCommunitysAdapter extends MyBaseAdapterTT<MySelectCommunitysAdapterItem, JavaBeanMyCommunityAdpterData>
{
	/**
	 * Number of selected rows, seeded by the caller and changed by its click handler. It must
	 * match the items' flags for the limit check to hold.
	 */
	public int hasSelect = 0;
	/**
	 * Cap on selections. The default of 1 allows a single choice, and the field is public so a
	 * caller can raise it.
	 */
	public int mMaxCount = 1;
	public MySelectCommunitysAdapter(Context context, Activity activity, int hasSelect) {
		super(context, activity);
		this.hasSelect = hasSelect;
	}

	@Override
	protected View myInitItem(int position, View convertView) {

		MySelectCommunitysAdapterItem myItem;

		if (convertView == null) {
			myItem = new MySelectCommunitysAdapterItem(mContext);
			convertView = myItem.myFindView(position, convertView);
		} else {
			myItem = (MySelectCommunitysAdapterItem) convertView.getTag();
			myItem.myFormatView();
		}
		setBaseItemT(myItem, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData, final MySelectCommunitysAdapterItem myBaseAdapterItem, final int position) 
	{
		
		myBaseAdapterItem.button.setText(itemData.name);
		if(itemData.isSelected){
			myBaseAdapterItem.imageView.setImageResource(R.drawable.fbck_btn_xuanzhong);
		}else{
			myBaseAdapterItem.imageView.setImageResource(R.drawable.fbck_btn_weixuanzhong);
		}
	}

	public void myAddListData(int pages) {

	}
	

}
