/*
 * View holder for one picker row. It inflates the row layout, keeps its container, name button and
 * state icon, and stores itself as the view's tag so a recycled row can be found again.
 */
package com.elratro.MyPop.selectCommunitys;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class MySelectCommunitysAdapterItem extends MyBaseAdapterItem {

	RelativeLayout mRl_all   
								   = null;
	Button button = null;
	ImageView imageView = null;

	public MySelectCommunitysAdapterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {

		convertView = myGetResourceLayou(R.layout.wrm_listview_item_select_communitys);
		mRl_all = (RelativeLayout) convertView.findViewById(R.id.wrm_listview_item_select_communitys_rl_all);
		
		button = (Button) convertView.findViewById(R.id.wrm_listview_item_select_communitys_btn);
		imageView = (ImageView) convertView.findViewById(R.id.wrm_listview_item_select_communitys_iv_state);

		convertView.setTag(this);
		myFormatView();
		return convertView;
	}

	@Override
	public void myFormatView() 
	{
		// Clears the name and shows the unselected icon so a recycled row carries nothing from its
		// last position. It needs myFindView to have run first.
		button.setText("");
		imageView.setImageResource(R.drawable.fbck_btn_weixuanzhong);
	}
}
