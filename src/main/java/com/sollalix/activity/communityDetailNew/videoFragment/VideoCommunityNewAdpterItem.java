/*
 * Holds the views of one video-post row. myFindView inflates the row layout, looks up every child
 * view, stores this holder as the view's tag, and then clears all content through myFormatView.
 * The fragment's adapter subclass reads these fields to attach click handlers to the whole row,
 * the video area, the author icon and the mIv_zhuangFa icon, and to write the follower count into
 * mTv_zuoZheZuiZhui.
 */
package com.sollalix.activity.communityDetailNew.videoFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeSurfaceView;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

/**
 * 视频社区适配器
 */
public class VideoCommunityNewAdpterItem extends MyBaseAdapterItem {

	
	/**
	 * Public, unlike the other fields. The fragment attaches the whole-row click that opens the
	 * post detail here.
	 */
	public LinearLayout mLlAll = null;

	/**
	 * Wraps the included video area. The fragment reaches the surface, the centre play button and
	 * the like controls through this object.
	 */
	protected MyIncludeSurfaceView mMyIncludeSurfaceView = null;

	protected RoundedImageView mIv_zuoZheIcon = null;
	protected TextView mTv_zuoZheName = null;
	protected TextView mTv_zuoZheTime = null;
	protected TextView mTv_zuoZhePingLun = null;
	protected TextView mTv_zuoZheZuiZhui = null;
	protected TextView mTv_zuoZheJianJie = null;
	
	protected View mView_PingLunLine=null;
	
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
	
	/*==============================================
	 * 父类构造函数
	 *==============================================*/
	public VideoCommunityNewAdpterItem(Context context) {
		super(context);
	}

	// 查找Item中的所有view
	@Override
	public View myFindView( int position, View convertView) {
		// Inflates a new row on every call; the convertView argument is not used here.
		View view = myGetResourceLayou(R.layout.listview_item_video_new);
		
		mLlAll = (LinearLayout)view.findViewById(R.id.listview_item_video_new_ll_all);
		
		mMyIncludeSurfaceView = new MyIncludeSurfaceView(view,R.id.listview_item_video_new_include_surfaceView);
		mIv_zuoZheIcon = (RoundedImageView)view.findViewById(R.id.listview_item_video_new_iv_zuozhe_icon);
		mTv_zuoZheName = (TextView)view.findViewById(R.id.listview_item_video_new_tv_zuozhe_name);
		mTv_zuoZheTime = (TextView)view.findViewById(R.id.listview_item_video_new_tv_zuozhe_time);
		mTv_zuoZhePingLun = (TextView)view.findViewById(R.id.listview_item_video_new_tv_zuozhe_pinglun);
		mTv_zuoZheZuiZhui= (TextView)view.findViewById(R.id.listview_item_video_new_tv_zuozhe_zaizhui);
		mTv_zuoZheJianJie = (TextView)view.findViewById(R.id.listview_item_video_new_tv_zuozhe_jianjie);
		mView_PingLunLine = (View)view.findViewById(R.id.listview_item_video_new_view_pinglun_1_line);
		
		mLl_PingLun1 = (LinearLayout)view.findViewById(R.id.listview_item_video_new_ll_pinglun_1);
		mIv_PingLun1ZheIcon = (RoundedImageView)view.findViewById(R.id.listview_item_video_new_iv_pinglun_1_icon);
		mTv_PingLun1ZheName = (TextView)view.findViewById(R.id.listview_item_video_new_tv_pinglun_1_name);
		mTv_PingLun1ZheContent = (TextView)view.findViewById(R.id.listview_item_video_new_tv_pinglun_1_content);
		
		mLl_PingLun2 = (LinearLayout)view.findViewById(R.id.listview_item_video_new_ll_pinglun_2);
		mIv_PingLun2ZheIcon = (RoundedImageView)view.findViewById(R.id.listview_item_video_new_iv_pinglun_2_icon);
		mTv_PingLun2ZheName = (TextView)view.findViewById(R.id.listview_item_video_new_tv_pinglun_2_name);
		mTv_PingLun2ZheContent = (TextView)view.findViewById(R.id.listview_item_video_new_tv_pinglun_2_content);
		
		mIv_liuYan = (ImageView)view.findViewById(R.id.listview_item_video_new_iv_liuyan);
		mIv_zhuangFa = (ImageView)view.findViewById(R.id.listview_item_video_new_iv_zhuanfa);
		
		// Storing the holder as the tag lets code that holds only the row view get back these
		// field references through getTag.
		view.setTag(this);
		myFormatView();
		return view;
	}
	
	/**
	 * 格式化view
	 */
	@Override
	public void myFormatView() {
		
		// Clears both the image and the background of each icon, and empties each text, so no
		// earlier content remains before new data is bound.
		mIv_zuoZheIcon.setImageDrawable(null);
		mIv_zuoZheIcon.setBackgroundDrawable(null);
		mTv_zuoZheName.setText("");
		mTv_zuoZheTime.setText("");
		mTv_zuoZhePingLun.setText("");
		mTv_zuoZheJianJie.setText("");
		
		// The video area resets its own parts through its own myFormatView.
		mMyIncludeSurfaceView.myFormatView();
		
		// The divider and both comment blocks start as GONE, so they take no space until they are
		// made visible.
		mView_PingLunLine.setVisibility(View.GONE);
		mLl_PingLun1.setVisibility(View.GONE);
		mIv_PingLun1ZheIcon.setImageDrawable(null);
		mIv_PingLun1ZheIcon.setBackgroundDrawable(null);
		mTv_PingLun1ZheName.setText("");
		mTv_PingLun1ZheContent.setText("");
		
		// The second comment block is reset the same way as the first: hidden, with its icon
		// cleared and its name and content emptied.
		mLl_PingLun2.setVisibility(View.GONE);
		mIv_PingLun2ZheIcon.setImageDrawable(null);
		mIv_PingLun2ZheIcon.setBackgroundDrawable(null);
		mTv_PingLun2ZheName.setText("");
		mTv_PingLun2ZheContent.setText("");
	}
	
}
