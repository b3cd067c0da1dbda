/*
 * Row holder for the egg list: it inflates the row, keeps its image view, and tags the view with
 * itself so a recycled view gives the holder back.
 */
package com.sollalix.activity.maintab_eggs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class EggAdapterItem extends MyBaseAdapterItem {

	public EggAdapterItem(Context mContext) {
		super(mContext);
	}
	protected LinearLayout mAll;
	protected ImageView mImage;
	
	@Override
	public View myFindView(int position, View inflate) {
		View convertView = myGetResourceLayou(R.layout.listview_item_egg);
		mAll=(LinearLayout) convertView.findViewById(R.id.listview_item_egg_ll_all);
		mImage=(ImageView) convertView.findViewById(R.id.listview_item_egg_iv_image);
		convertView.setTag(this);
		myFormatView();
		return convertView;
	}

	/**
	 * Resets nothing, so a recycled row shows its old image until the adapter loads the new one.
	 */
	@Override
	public void myFormatView() {
	}

}
