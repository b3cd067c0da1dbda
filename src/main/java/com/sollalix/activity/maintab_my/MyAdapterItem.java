/*
 * Holds the views of one grid tile and resets them to a blank default. MyAdapterTT creates a new
 * holder for new rows and reads it back from the view tag for reused rows.
 */
package com.sollalix.activity.maintab_my;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class MyAdapterItem extends MyBaseAdapterItem {
	/**
	 * Root layout of the tile; MyActivity attaches each tile's click listener here.
	 */
	public RelativeLayout mAll;

	protected TextView mTuWen;

	protected TextView mTiShi;


	public MyAdapterItem(Context context) {
		super(context);
	}


	@Override
	public View myFindView(int position, View view) {
		view = myGetResourceLayou(R.layout.gridview_item_my);
		mAll = (RelativeLayout) view.findViewById(R.id.id_myItem);

		mTuWen = (TextView) view
				.findViewById(R.id.gridview_item_my_tv_tuwen); // 图文
		mTiShi = (TextView) view
				.findViewById(R.id.gridview_item_my_tv_redpoint); // 提示

		// The tag lets MyAdapterTT recover this holder when the view is reused.
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {
		// Clears the text, sets a placeholder icon and hides the badge.
		mTuWen.setText("");
		// 设置默认底图
		mTuWen.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.icon_default_pic, 0, 0);
		mTiShi.setText("0");
		mTiShi.setVisibility(View.GONE);
	}

}
