/*
 * Holds the views of one contact row and resets them to a blank state, so that ContactsAdpterTT
 * can reuse the row.
 */
package com.sollalix.activity.invitation.contactsFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class ContactsAdpterItem extends MyBaseAdapterItem {

	public LinearLayout mLl_All;
	protected RoundedImageView mIv_HeadView;
	protected ImageView mIv_State;
	protected TextView mTv_Name;

	public ContactsAdpterItem(Context mContext) {
		super(mContext);
	}

	/**
	 * Inflates a new row on every call and does not use convertView. It stores this holder as the
	 * view's tag so that a recycled row can get it back.
	 */
	public View myFindView(int position, View convertView) {
		View v = myGetResourceLayou(R.layout.listview_item_contacts);
		mLl_All = (LinearLayout) v.findViewById(R.id.listview_item_contacts_ll_all);
		mIv_HeadView = (RoundedImageView) v.findViewById(R.id.listview_item_contacts_iv_headview);
		mIv_State = (ImageView) v.findViewById(R.id.listview_item_contacts_iv_state);
		mTv_Name = (TextView) v.findViewById(R.id.listview_item_contacts_tv_name);

		v.setTag(this);
		myFormatView();
		return v;
	}

	/**
	 * Clears the avatar and the name and sets the unselected circle, so a reused row shows nothing
	 * from its previous contact until it is bound again.
	 */
	public void myFormatView() {
		mIv_HeadView.setImageDrawable(null);
		mTv_Name.setText("");
		mIv_State.setImageResource(R.drawable.quan_default);
	}

}
