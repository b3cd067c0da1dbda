/*
 * Holds the views of one row in the expert list, from the listview_item_daren layout.
 * DarenAdapterTT builds it only for a new row, then finds it again through the row's tag on reuse.
 */
package com.sollalix.activity.search.daRenFragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class DarenAdapterItem extends MyBaseAdapterItem {
@ViewLoader(R.id.listview_item_daren_iv_protrait)
protected RoundedImageView mIv_darenProtrait;

@ViewLoader(R.id.listview_item_daren_tv_name)
protected TextView mTv_Name;

@ViewLoader(R.id.listview_item_daren_tv_intro)
protected TextView mTv_Intro;

@ViewLoader(R.id.listview_item_daren_ll_all)
protected LinearLayout mLl_All;


	public DarenAdapterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView( int position, View convertView) {
		// The convertView passed in is not used; a new row layout is loaded each time, and
		// DarenAdapterTT calls this only when it has no view to reuse.
		convertView = super.myGetResourceLayou(R.layout.listview_item_daren);
		// The annotated fields are read by DarenAdapterTT after this call, so it must run before
		// any field is used.
		ViewUtils.load(this, convertView);
		// Tagging the row with this holder lets DarenAdapterTT get the holder back with getTag
		// when Android hands the row in again.
		convertView.setTag(this);
		
		myFormatView();
		return convertView;
	}

	@Override
	public void myFormatView() {
		
	}

}
