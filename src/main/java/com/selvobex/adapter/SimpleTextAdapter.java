/*
 * Lists hot-search entries as text rows. A tap does nothing locally; it posts a message with code
 * 300001 and the entry's content to the Handler given at construction, so whoever owns that
 * Handler decides the reaction.
 */
package com.selvobex.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanHotSearch;

// ◇ 文字列表
public class SimpleTextAdapter extends WBaseAdapter<JavaBeanHotSearch> implements View.OnClickListener {

	private Handler mHandler;

	public SimpleTextAdapter(Context context, Handler handler) {
		super(context);
		mHandler = handler;
	}

	protected int getLayout() {
		return R.layout.wjb_item_simple_text;
	}

	protected void setView(View view, final JavaBeanHotSearch javaBean, final int position) {

		// ** 文字
		TextView tv_text = ViewHolder.get(view, R.id.wjb_item_simple_text_tv_text);

		View v = ViewHolder.get(view, R.id.wjb_item_simple_text_root);

		tv_text.setText(javaBean.content);

		// The click listener goes on the root view found by id, not on the row view passed in. The
		// Handler must be non-null here or the tap throws.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Message msg = Message.obtain();
				msg.what = 300001;
				msg.obj = javaBean.content;
				mHandler.sendMessage(msg);
			}
		});
	}

	@Override
	public void onClick(View v) {

	}
}
