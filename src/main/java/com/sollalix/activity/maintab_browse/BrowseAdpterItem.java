/*
 * Holds the views of one browse-feed row: a community header, a media area wrapped by
 * MyIncludeSurfaceView, an author line with stats and summary, up to two comment previews, and
 * action icons. myFindView inflates the row layout and caches every child view in fields. It
 * stores the holder as the view's tag, so a recycled view can be matched back to it, and ends with
 * myFormatView. myFormatView restores the blank state each bind starts from. The adapter then only
 * fills or reveals what a record has, so anything it shows must be reset here or it would carry
 * over from an earlier row.
 */
package com.sollalix.activity.maintab_browse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeSurfaceView;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class BrowseAdpterItem extends MyBaseAdapterItem {
	/**
	 * Public, unlike the other view fields, so code outside this package can reach the row's root
	 * layout.
	 */
	public LinearLayout mLlAll = null;
	protected RelativeLayout mRl_sheTuanIcon = null;
	protected RoundedImageView mIv_sheTuanIcon = null;	
	protected TextView mTv_sheTuanName = null;
	protected TextView mTv_sheTuanCount = null;
	/**
	 * The adapter calls showImage or showVideo on this wrapper and writes its like-count text.
	 */
	protected MyIncludeSurfaceView mMyIncludeSurfaceView = null;	
	protected RoundedImageView mIv_zuoZheIcon = null;
	protected TextView mTv_zuoZheName = null;
	protected TextView mTv_zuoZheTime = null;
	protected TextView mTv_zuoZhePingLun = null;
	protected TextView mTv_zuoZheZuiZhui = null;
	protected TextView mTv_zuoZheJianJie = null;
	
	protected RelativeLayout mRl_detail = null;
	/**
	 * Divider above the comment previews; hidden by default and shown once at least one comment is
	 * bound.
	 */
	protected View mView_PingLunLine = null;
	protected LinearLayout mLl_PingLun1 = null;
	protected RoundedImageView mIv_PingLun1ZheIcon = null;
	protected TextView mTv_PingLun1ZheName = null;
	protected TextView mTv_PingLun1ZheContent = null;
	
	protected LinearLayout mLl_PingLun2 = null;
	protected RoundedImageView mIv_PingLun2ZheIcon = null;
	protected TextView mTv_PingLun2ZheName = null;
	protected TextView mTv_PingLun2ZheContent = null;
	
	protected ImageView mIv_zhuangFa = null;	
	protected ImageView mIv_liuYan = null;

	public BrowseAdpterItem(Context instanceContext) {
		super(instanceContext);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// A new view is inflated on every call and convertView is not used. The adapters shown
		// call this only when convertView is null.
		View view = myGetResourceLayou(R.layout.listview_item_browse);
		
		mLlAll =  (LinearLayout) view
				.findViewById(R.id.listview_item_browse_ll_all);		
		
		mRl_sheTuanIcon = (RelativeLayout) view
				.findViewById(R.id.listview_item_browse_rl_shetuan);
		mIv_sheTuanIcon = (RoundedImageView) view
				.findViewById(R.id.listview_item_browse_iv_shetuan_icon);
		mTv_sheTuanName = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_shetuan_name);
		mTv_sheTuanCount = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_shetuan_count);
		
		// The media wrapper is handed the whole row view and the include id, so it finds its own
		// children inside that include.
		mMyIncludeSurfaceView = new MyIncludeSurfaceView(view,R.id.listview_item_browse_include_surfaceView);		

		mIv_zuoZheIcon = (RoundedImageView) view
				.findViewById(R.id.listview_item_browse_iv_zuozhe_icon);
		mTv_zuoZheName = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_zuozhe_name);
		mTv_zuoZheTime = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_zuozhe_time);
		mTv_zuoZhePingLun = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_zuozhe_pinglun);
		mTv_zuoZheZuiZhui = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_zuozhe_zaizhui);
		mTv_zuoZheJianJie = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_zuozhe_jianjie);
		
		mRl_detail = (RelativeLayout) view
				.findViewById(R.id.listview_item_browse_rl_detail);
		mView_PingLunLine = (View) view
				.findViewById(R.id.listview_item_browse_view_pinglun_1_line);
		mLl_PingLun1 = (LinearLayout) view
				.findViewById(R.id.listview_item_browse_ll_pinglun_1);
		mIv_PingLun1ZheIcon = (RoundedImageView) view
				.findViewById(R.id.listview_item_browse_iv_pinglun_1_icon);
		mTv_PingLun1ZheName = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_pinglun_1_name);
		mTv_PingLun1ZheContent = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_pinglun_1_content);
		
		
		mLl_PingLun2 = (LinearLayout) view
				.findViewById(R.id.listview_item_browse_ll_pinglun_2);
		mIv_PingLun2ZheIcon = (RoundedImageView) view
				.findViewById(R.id.listview_item_browse_iv_pinglun_2_icon);
		mTv_PingLun2ZheName = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_pinglun_2_name);
		mTv_PingLun2ZheContent = (TextView) view
				.findViewById(R.id.listview_item_browse_tv_pinglun_2_content);
		
		
		mIv_liuYan = (ImageView) view
				.findViewById(R.id.listview_item_browse_iv_liuyan);
		
		mIv_zhuangFa = (ImageView) view
				.findViewById(R.id.listview_item_browse_iv_zhuanfa);
		
		/**
		 * 调用setTag()保存item的全部控件，供复用时取回
		 */
		view.setTag(this);
		

		// Formatting right away gives a fresh row the same starting state that a recycled one gets
		// in the adapter.
		myFormatView();

		return view;
	}

	@Override
	public void myFormatView() {
		mIv_sheTuanIcon.setImageDrawable(null);
		mIv_sheTuanIcon.setBackgroundDrawable(null);
		mTv_sheTuanName.setText("");
		mTv_sheTuanCount.setText("");		
		
		
		mIv_zuoZheIcon.setImageDrawable(null);
		mIv_zuoZheIcon.setBackgroundDrawable(null);
		mTv_zuoZheName.setText("");
		mTv_zuoZheTime.setText("");
		mTv_zuoZhePingLun.setText("");		
		mTv_zuoZheJianJie.setText("");
		
		// The summary starts hidden and the adapter shows it only when content is non-empty.
		// Without this reset, a row lacking content would keep a visible, empty summary.
		mTv_zuoZheJianJie.setVisibility(View.GONE);
		
		mIv_zhuangFa.setVisibility(View.VISIBLE);
		
		mMyIncludeSurfaceView.myFormatView();
		
		// Both comment rows and their divider start hidden. The adapter reveals row 1 when there
		// is at least one comment and row 2 when there are at least two.
		mView_PingLunLine.setVisibility(View.GONE);
		mLl_PingLun1.setVisibility(View.GONE);
		mIv_PingLun1ZheIcon.setImageDrawable(null);
		mIv_PingLun1ZheIcon.setBackgroundDrawable(null);
		mTv_PingLun1ZheName.setText("");
		mTv_PingLun1ZheContent.setText("");
		
		mLl_PingLun2.setVisibility(View.GONE);
		mIv_PingLun2ZheIcon.setImageDrawable(null);
		mIv_PingLun2ZheIcon.setBackgroundDrawable(null);
		mTv_PingLun2ZheName.setText("");
		mTv_PingLun2ZheContent.setText("");
	}
}
