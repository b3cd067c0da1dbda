/*
 * Binds JavaBeanUserMessage entries to MessageAdapterItem rows. myInitItem creates or reuses a
 * holder, and mySetView fills it with the community name, head image, content and formatted time.
 * The isconsult value decides the read or unread look. The click handler is left abstract for the
 * activity, and read() flips one entry to read and redraws.
 */
package com.sollalix.activity.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanUserMessage;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public abstract class MessageAdapterTT extends
		MyBaseAdapterTT<MessageAdapterItem, JavaBeanUserMessage> {

	public MessageAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		MessageAdapterItem item;
		// A fresh row builds its holder and inflates the view; a recycled row gets its holder from
		// the tag and is reset first, so fields left unset below don't show the previous message.
		if (convertView == null) {
			item = new MessageAdapterItem(mContext);
			convertView = item.myFindView(position, convertView);
		} else {
			item = (MessageAdapterItem) convertView.getTag();
			item.myFormatView();
		}
		setBaseItemT(item, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanUserMessage data, MessageAdapterItem item,
			int position) {
		// An empty or null community name falls back to the fixed label.
		item.mCommunityName.setText(TextUtils.isEmpty(data.communitName) ? "蛋白":data.communitName);
		MyImageDownLoader.displayImage_Head(data.communitImageUrl, item.mCommunityPortrait, 0);
		item.mMsg.setText(data.content);
		item.mTime.setText(GetTimeNum.getTimeNum(data.createDate));
		// Only the string "1" counts as read; any other value, null included, shows the red dot
		// and the text_Z30C1 time style.
		if("1".equals(data.isconsult)){
			item.mRedPoint.setVisibility(View.GONE);
			item.mTime.setTextAppearance(mContext, R.style.text_Z30C3);
		}else{
			item.mRedPoint.setVisibility(View.VISIBLE);
			item.mTime.setTextAppearance(mContext, R.style.text_Z30C1);
		}
	}

	@Override
	public abstract void mySetOnClick(
			JavaBeanUserMessage data, MessageAdapterItem item, int position);

	@Override
	public void myAddPageData(int page) {
		super.myAddPageData(page);
	}
	
	/**
	 * Changes only the local list entry, then notifyDataSetChanged re-binds the rows so the red
	 * dot disappears; position must be a valid index into mList.
	 */
	public void read(int position){
		mList.get(position).isconsult = "1";
		notifyDataSetChanged();
	}

}
