/*
 * Holds the views of one comment row. myFindView inflates a new row layout, looks up its views,
 * stores this object as the row's tag so the adapter can reuse it through getTag, and clears the
 * views. myFormatView resets them all to empty.
 */
package com.sollalix.activity.browseEvaluation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class BrowseEvaluationAdpterItem extends MyBaseAdapterItem {

	public BrowseEvaluationAdpterItem(Context context) {
		super(context);
	}

	public RelativeLayout mRlAll = null;
	public LinearLayout mLlAll = null;
	protected RoundedImageView mIv_PingLunZheIcon = null;
	protected TextView mTv_PingLunZheName = null;
	protected TextView mTv_PingLunZheContent = null;
	protected TextView mTv_PingLunZheTime = null;
	@Override
	public View myFindView(int index, View convertView) {
		// A new layout is inflated on every call; the convertView argument is not used.
		View convertView2 = myGetResourceLayou(R.layout.listview_item_browse_evaluation);
		mRlAll = (RelativeLayout) convertView2.findViewById(R.id.listview_item_browse_evaluation_rl_all);
		mLlAll = (LinearLayout)convertView2.findViewById(R.id.listview_item_browse_evaluation_ll_pinglun);
		mIv_PingLunZheIcon = (RoundedImageView) convertView2.findViewById(R.id.listview_item_browse_evaluation_iv_pinglun_icon);
		mTv_PingLunZheName = (TextView) convertView2.findViewById(R.id.listview_item_browse_evaluation_tv_pinglun_name);
		mTv_PingLunZheContent = (TextView) convertView2.findViewById(R.id.listview_item_browse_evaluation_tv_pinglun_content);
		mTv_PingLunZheTime = (TextView) convertView2.findViewById(R.id.listview_item_browse_evaluation_tv_pinglun_time);
		// The tag must be set before the row is handed back, because recycled rows are recovered
		// through it.
		convertView2.setTag(this);
		myFormatView();
		return convertView2;
	}

	@Override
	public void myFormatView() {
		// Clears the image and texts so a recycled row never shows the previous comment while the
		// new one is bound.
		mIv_PingLunZheIcon.setImageDrawable(null);
		mIv_PingLunZheIcon.setBackgroundDrawable(null);
		mTv_PingLunZheName.setText("");
		mTv_PingLunZheContent.setText("");
		mTv_PingLunZheTime.setText("");
	}
}
