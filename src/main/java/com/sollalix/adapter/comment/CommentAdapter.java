/*
 * Binds each comment bean to one item_comment row: the portrait, a display name built from name
 * and userId, an optional reply-to label, a relative time from createDate and the text content.
 * The reply button hands the row's bean to the single listener registered through
 * addReplyListener.
 */
package com.sollalix.adapter.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.image.MyImageDownLoader;

public class CommentAdapter extends WBaseAdapter<JavaBeanCommunityVideoData_Comment> {
	/**
	 * A single listener; each addReplyListener call replaces the previous one, and while it is
	 * null reply clicks do nothing.
	 */
	private OnReplyListener replyListener;

	public void addReplyListener(OnReplyListener replyListener) {
		this.replyListener = replyListener;
	}

	public CommentAdapter(Context mMyContext) {
		super(mMyContext);
	}

	@Override
	protected int getLayout() {
		return R.layout.item_comment;
	}

	@Override
	protected void setView(View view, final JavaBeanCommunityVideoData_Comment bean, int position) {
		ImageView iv_commentPortrait = ViewHolder.get(view, R.id.item_comment_commentPortrait);
		MyImageDownLoader.displayImage_Head(bean.userImage, iv_commentPortrait, 2);
		TextView tv_name = ViewHolder.get(view, R.id.item_comment_tv_name);
		tv_name.setText(GetNickName.getNickName(bean.name, bean.userId));
		TextView tv_reply = ViewHolder.get(view, R.id.item_comment_tv_reply);
		// Visibility is set in both branches because recycled rows may still show the label from
		// an earlier bean.
		if (!TextUtils.isEmpty(bean.createUserName)) {
			tv_reply.setVisibility(View.VISIBLE);
			tv_reply.setText("回复:" + bean.createUserName);
		} else {
			tv_reply.setVisibility(View.GONE);
		}
		Button btn_reply = ViewHolder.get(view, R.id.item_comment_btn_reply);
		// A fresh listener on each bind captures the current bean, so a recycled row never reports
		// the bean it showed before.
		btn_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (replyListener != null)
					replyListener.onReply(bean);
			}
		});
		TextView tv_time = ViewHolder.get(view, R.id.item_comment_tv_time);
		tv_time.setText(GetTimeNum.getTimeNum(bean.createDate));
		TextView tv_content = ViewHolder.get(view, R.id.item_comment_tv_content);
		tv_content.setText(bean.content);
	}

	public interface OnReplyListener {
		void onReply(JavaBeanCommunityVideoData_Comment bean);
	}
}
