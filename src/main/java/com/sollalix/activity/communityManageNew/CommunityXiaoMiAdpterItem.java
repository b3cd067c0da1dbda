/*
 * Builds one reusable row of the XiaoMi list. It inflates the single-text row layout, keeps its
 * top layout and left text view, and stores itself as the view's tag so the adapter can reuse it
 * for a recycled view. myFormatView clears the name before the row is rebound.
 */
package com.sollalix.activity.communityManageNew;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunityXiaoMiAdpterItem extends MyBaseAdapterItem {

	public CommunityXiaoMiAdpterItem(Context context) {
		super(context);
	}

	public LinearLayout mLl_All = null;

	protected TextView mTv_Name = null;

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.include_1text_1line_1row);
		mLl_All = (LinearLayout) view
				.findViewById(R.id.include_1text_1line_1row_ll_top);
		mTv_Name = (TextView) view
				.findViewById(R.id.include_1text_1line_1row_tv_left);
		// The adapter's myInitItem reads this tag back when the list recycles the view.
		view.setTag(this);
		myFormatView();

		return view;
	}

	@Override
	public void myFormatView() {
		mTv_Name.setText("");
	}

}
