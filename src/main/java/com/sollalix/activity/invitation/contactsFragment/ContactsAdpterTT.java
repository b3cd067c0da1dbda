/*
 * A list adapter for ContactsInfo rows that reuses rows through the holder kept in each view's
 * tag, and draws each row's avatar, name and selection state. ContactsFragment subclasses it
 * anonymously to add row clicks. mySetList swaps in a new backing list and refreshes the list
 * view.
 */
package com.sollalix.activity.invitation.contactsFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.getContactsInfo.ContactsInfo;

import java.util.List;

public abstract class ContactsAdpterTT extends MyBaseAdapterTT<ContactsAdpterItem, ContactsInfo> {

	public ContactsAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}

	public void mySetList(List<ContactsInfo> list) {
		// A null list is ignored and the current rows stay. The reference itself is stored, so
		// later changes to that list appear on the next refresh.
		if(list != null){
			this.mList = list;
			super.notifyDataSetChanged();
		}
	}

	protected View myInitItem(int position, View convertView) {
		ContactsAdpterItem mMyBaseAdapterItem;
		// A new row inflates a new holder. A recycled row takes its holder from the tag and resets
		// it before setBaseItemT binds it to this position.
		if (convertView == null) {
			mMyBaseAdapterItem = new ContactsAdpterItem(mContext);
			convertView = mMyBaseAdapterItem.myFindView(position, convertView);
		} else {
			mMyBaseAdapterItem = (ContactsAdpterItem) convertView.getTag();
			mMyBaseAdapterItem.myFormatView();
		}
		setBaseItemT(mMyBaseAdapterItem, position, convertView);
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem mItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem mItem, int position) {
	}

	public void myAddListData(int dataPageSize) {
	}

	public void mySetView(ContactsInfo itemData, ContactsAdpterItem myBaseAdapterItem, int position) {
		// The row was already reset, so the avatar and the selected icon are set only when needed.
		// Otherwise the blank avatar and the default circle remain.
		if(itemData.getBitmap()!=null){
			myBaseAdapterItem.mIv_HeadView.setImageBitmap(itemData.getBitmap());
		}
		myBaseAdapterItem.mTv_Name.setText(itemData.getName());
		if(itemData.isSelected()){
			myBaseAdapterItem.mIv_State.setImageResource(R.drawable.quan_selected);
		}
	}
}
