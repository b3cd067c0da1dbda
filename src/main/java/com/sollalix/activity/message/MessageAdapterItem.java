/*
 * View holder for one row of the message list. myFindView inflates listview_item_message, caches
 * each subview in a field, stores itself as the view's tag and resets the row; myFormatView
 * returns the cached views to blank defaults so a recycled row can be filled again.
 */
package com.sollalix.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class MessageAdapterItem extends MyBaseAdapterItem {
	protected TextView mCommunityName;
	protected ImageView mCommunityPortrait;
	protected TextView mMsg;
	protected TextView mTime;
	protected ImageView mRedPoint;
	protected LinearLayout mAll;

	public MessageAdapterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(
				 R.layout.listview_item_message
				);

		mAll = (LinearLayout) view
				.findViewById(R.id.listview_item_message_ll_all);

		mCommunityName = (TextView) view
				.findViewById(R.id.listview_item_message_tv_communityname);
		mCommunityPortrait = (ImageView) view
				.findViewById(R.id.listview_item_message_iv_communityprotrait);

		mMsg = (TextView) view.findViewById(R.id.listview_item_message_tv_msgcontent);
		mTime = (TextView) view.findViewById(R.id.listview_item_message_tv_time);

		mRedPoint = (ImageView) view
				.findViewById(R.id.listview_item_message_iv_redpoint);

		// The tag lets MessageAdapterTT.myInitItem get this holder back from a recycled
		// convertView without looking the subviews up again.
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {
		// Resets to the read look: plain time style and hidden red dot, so a recycled row never
		// carries an unread mark from its previous message.
		mTime.setTextAppearance(mContext, R.style.text_Z30C3);
		mTime.setText("");
		mCommunityName.setText(R.string.app_name);
		// Resource id 0 clears the portrait until the downloader sets a new one.
		mCommunityPortrait.setImageResource(0);
		mMsg.setText("");
		mRedPoint.setVisibility(View.GONE);
	}

}
