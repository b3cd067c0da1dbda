/*
 * Holds one row of the horizontal tag strip: the name text and an underline. It stores itself as
 * the view's tag for reuse. myFormatView sets the plain look, and myOnSelect switches the text
 * color and shows the line.
 */
package com.sollalix.activity.maintab_moment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class TagsAdpterItem extends MyBaseAdapterItem {

	public RelativeLayout mRl_All = null;
	protected TextView mTv_name = null;
	protected View mView_line = null;
	
	public TagsAdpterItem(Context mContext) {
		super(mContext);
	}
	
	@Override
	public View myFindView(int position, View view_old) {
		// 获取资源Layout布局
		View view = this.myGetResourceLayou(
				R.layout.listview_item_moment_tags);
		
		
		this.mRl_All = (RelativeLayout) view.findViewById(R.id.listview_item_moment_tags_ll_all);
		this.mTv_name = (TextView) view.findViewById(R.id.listview_item_moment_tags_tv_name);
		this.mView_line = view.findViewById(R.id.listview_item_moment_tags_view_line);
		
		view.setTag(this);
		myFormatView();
		
		return view;
	}

	@Override
	public void myFormatView() {
		mTv_name.setText("");
		// Sets the unselected text color and hides the line, undoing myOnSelect on a recycled row.
		mTv_name.setTextColor(0xff232323);
		
		mView_line.setVisibility(View.INVISIBLE);
	}
	
	public void myOnSelect() {
		mTv_name.setTextColor(0xffdf184d);
		mView_line.setVisibility(View.VISIBLE);
	}

}
