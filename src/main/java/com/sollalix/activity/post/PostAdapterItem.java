/*
 * Holds the views of one post list row. myFindView inflates the row layout, looks up its child
 * views and stores this object as the view's tag so that an adapter can reuse it. myFormatView
 * resets the row's background.
 */
package com.sollalix.activity.post;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class PostAdapterItem extends MyBaseAdapterItem{
	
	public TextView mTitle;
	public TextView mTime;
	public ImageView mDelete;
	public LinearLayout mAll;
	public TextView mComment;
	public TextView mPraise;
	public ImageView mStar;
	
	public PostAdapterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// A fresh layout is inflated on every call and the passed convertView is not reused;
		// PostAdapterTT calls this only when convertView is null.
		convertView = myGetResourceLayou(R.layout.listview_item_post);
		mAll = (LinearLayout)convertView.findViewById(R.id.listview_item_post_ll_all);
		mTime = (TextView)convertView.findViewById(R.id.listview_item_post_tv_date);
		mTitle = (TextView)convertView.findViewById(R.id.listview_item_post_tv_title);
		mDelete = (ImageView)convertView.findViewById(R.id.listview_item_post_iv_delete);
		mPraise = (TextView)convertView.findViewById(R.id.listview_item_post_tv_praise);
		mComment = (TextView)convertView.findViewById(R.id.listview_item_post_tv_comment);
		
		// The tag lets a recycled view hand back this holder through getTag.
		convertView.setTag(this);
		
		myFormatView();
		return convertView;
	}

	@Override
	public void myFormatView() {
		// Runs for both new and recycled rows, so any background state a row had before is
		// overwritten here.
		mAll.setBackgroundResource(R.color.C100);
	}

}
