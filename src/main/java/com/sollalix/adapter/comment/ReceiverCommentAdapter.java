/*
 * Binds each received-comment bean to one item_receiver_comment row: portrait, name, year and
 * month-day split out of createDate, a cover image chosen by the bean's type, and the content. A
 * tap anywhere on the row reports the bean and its position to the single Callback set through
 * addCallback.
 */
package com.sollalix.adapter.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanReceiverComment;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.image.MyImageDownLoader;

public class ReceiverCommentAdapter extends WBaseAdapter<JavaBeanReceiverComment> {
	/**
	 * Replaced by each addCallback call; while it is null, row taps do nothing.
	 */
	private Callback callback;

	public void addCallback(Callback callback) {
		this.callback = callback;
	}

	public ReceiverCommentAdapter(Context mMyContext) {
		super(mMyContext);
	}

	@Override
	protected int getLayout() {
		return R.layout.item_receiver_comment;
	}

	@Override
	protected void setView(View view, final JavaBeanReceiverComment bean, final int position) {
		View root = ViewHolder.get(view, R.id.item_receiver_comment_root);
		// The bean and position are captured per bind, so a recycled row reports its current item.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.onDetail(bean, position);
			}
		});
		ImageView iv_portrait = ViewHolder.get(view, R.id.item_receiver_comment_iv_portrait);
		MyImageDownLoader.displayImage_Head(bean.userImage, iv_portrait, 2);
		TextView tv_username = ViewHolder.get(view, R.id.item_receiver_comment_tv_username);
		tv_username.setText(bean.name);
		TextView tv_day = ViewHolder.get(view, R.id.item_receiver_comment_tv_day);
		TextView tv_year = ViewHolder.get(view, R.id.item_receiver_comment_tv_year);
		String date = bean.createDate;
		// Assumes a year-dash-month-dash-day prefix: characters 0–3 give the year and 5–9 the
		// month and day. A null or shorter date throws and is swallowed, leaving stale text from a
		// recycled row; if only the second substring fails, the year is updated but the day is
		// not.
		try {
			String year = date.substring(0, 4);
			tv_year.setText(year);
			String day = date.substring(5, 10);
			tv_day.setText(day);
		} catch (Exception e) {
		}
		ImageView iv_bofang = ViewHolder.get(view, R.id.item_receiver_comment_iv_bofang);
		ImageView iv_cover = ViewHolder.get(view, R.id.item_receiver_comment_iv_cover);
		// Type "0" shows iv_bofang and loads the cover as a video icon, "1" hides it and loads a
		// picture; any other or empty type leaves both views as a recycled row left them.
		if (!TextUtils.isEmpty(bean.type)) {
			switch (bean.type) {
				case "0":
					iv_bofang.setVisibility(View.VISIBLE);
					MyImageDownLoader.displayImage_VideoIcon(bean.coverImageUrl, iv_cover, 2);
					break;
				case "1":
					iv_bofang.setVisibility(View.GONE);
					MyImageDownLoader.displayImage_Pic(bean.coverImageUrl, iv_cover, 2);
					break;
			}
		}
		TextView tv_content = ViewHolder.get(view, R.id.item_receiver_comment_tv_content);
		tv_content.setText(bean.content);
	}

	public interface Callback {
		void onDetail(JavaBeanReceiverComment bean, int position);
	}
}
