/*
 * Builds one comment row for the detail list: it inflates the row layout, finds the avatar, name
 * and content widgets, and resets them to defaults. The item stores itself as the view's tag, so
 * other code can get its widget fields back from the row view.
 */
package com.sollalix.activity.browseDetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class BrowseDetailAdpterItem extends MyBaseAdapterItem {

	public BrowseDetailAdpterItem(Context context) {
		super(context);
	}

	public RelativeLayout mRlAll = null;

	public LinearLayout mLlAll = null;
	/** 评论者头像。 */
	protected RoundedImageView mIv_PingLunZheIcon = null;

	/** 评论者名称。 */
	protected TextView mTv_PingLunZheName = null;

	/** 评论者评论内容。 */
	protected TextView mTv_PingLunZheContent = null;

	@Override
	public View myFindView(int position, View convertView) {
		// A new view is inflated from the row layout on every call; convertView is not read here.
		View view = myGetResourceLayou(R.layout.listview_item_browse_detail);

		// 从布局文件中获取相应的对象。

		mRlAll = (RelativeLayout) view.findViewById(R.id.listview_item_browse_detail_rl_all);
		mLlAll = (LinearLayout) view.findViewById(R.id.listview_item_browse_detail_ll_pinglun);
		mIv_PingLunZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_browse_detail_iv_pinglun_icon);
		mTv_PingLunZheName = (TextView) view.findViewById(R.id.listview_item_browse_detail_tv_pinglun_name);
		mTv_PingLunZheContent = (TextView) view.findViewById(R.id.listview_item_browse_detail_tv_pinglun_content);

		// 格式化控件内容。

		view.setTag(this);
		// Defaults are applied right after inflation, so a new row never shows an empty avatar or
		// leftover text before data is bound.
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {
		// The default head icon stands in until a real avatar is loaded. The background is cleared
		// as well.
		mIv_PingLunZheIcon.setImageResource(R.drawable.icon_default_head);
		mIv_PingLunZheIcon.setBackgroundDrawable(null);

		mTv_PingLunZheName.setText("");
		mTv_PingLunZheContent.setText("");
	}

}
