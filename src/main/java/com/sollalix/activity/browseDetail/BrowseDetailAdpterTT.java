/*
 * Adapter for the comment rows under a post. It keeps the inherited mList, optionally cut to
 * mIntPicMaxCount entries, and builds or reuses a BrowseDetailAdpterItem for each row. Each row
 * shows the commenter's avatar, name and text. Page loads are passed on to the owning screen as
 * handler messages.
 */
package com.sollalix.activity.browseDetail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sollalix.utils.getNickName.GetNickName;
import com.caldaRen.JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

import java.util.ArrayList;
import java.util.List;

public class BrowseDetailAdpterTT extends MyBaseAdapterTT<BrowseDetailAdpterItem, JavaBeanCommunityVideoData_Comment> {
	private Handler mHandler;
	/**
	 * Row limit; -1 turns off truncation in setMaxList.
	 */
	private int mIntPicMaxCount=-1;
	
	public BrowseDetailAdpterTT(Context context, Activity mActivity,Handler handler) {
		super(context, mActivity);
		mHandler=handler;

	}

	@Override
	public void mySetList(List<JavaBeanCommunityVideoData_Comment> list) {
		// A null list is ignored and the current rows stay.
		if (list != null) {
			
			mList = setMaxList(list);
			super.notifyDataSetChanged();

		}
	}
	
	/**
	 * With a limit of 3 and 5 comments, a new list of the first 3 is returned; with -1 the
	 * caller's own list is kept, so addItem later changes that same list.
	 */
	private List<JavaBeanCommunityVideoData_Comment> setMaxList(List<JavaBeanCommunityVideoData_Comment> list) {
		if (mIntPicMaxCount!=-1) {
			List<JavaBeanCommunityVideoData_Comment> tempList=new ArrayList<JavaBeanCommunityVideoData_Comment>();
			for (int i = 0; i < list.size(); i++) {
				if (i<mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}
			return tempList;
		}
		return list;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		BrowseDetailAdpterItem myBaseAdapterItem = null;
		// A new row builds its item and view; a recycled row relies on its tag holding the item
		// and resets it with myFormatView before it is bound again.
		if (convertView == null) {
			myBaseAdapterItem = new BrowseDetailAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else {
			myBaseAdapterItem = (BrowseDetailAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	public void myAddListData(int pages) {
	}

	@Override
	public void mySetView(JavaBeanCommunityVideoData_Comment data, BrowseDetailAdpterItem item, int position) {
		MyImageDownLoader.displayImage_Head(data.userImage, item.mIv_PingLunZheIcon, 1);
		item.mTv_PingLunZheName.setText(GetNickName.getNickName(data.name, data.createUser));
		// The leading colon makes the text read as a continuation of the name.
		item.mTv_PingLunZheContent.setText(":" + data.content);
	}

	@Override
	public void mySetOnClick(JavaBeanCommunityVideoData_Comment data, BrowseDetailAdpterItem ivew, int position) {

	}
	@Override
	public void myAddPageData(int page) {
		super.myAddPageData(page);
		// Tells the handler's owner to load the page: what is 1020 and arg1 is the page number.
		// The handler passed to the constructor must not be null.
		Message msg=mHandler.obtainMessage();
		msg.what=1020;
		msg.arg1=page;
		mHandler.sendMessage(msg);
	}
	
	
	
/**
 * Appends and refreshes; null data, or no list set yet, is ignored.
 */
public void addItem(JavaBeanCommunityVideoData_Comment data) {
	if (mList!=null&&data!=null) {
		mList.add(data);
		notifyDataSetChanged();
	}
}
public void addItem(JavaBeanCommunityVideoData_Comment data,int position) {
	if (mList!=null&&data!=null) {
		// position must lie between 0 and the list size, or add throws IndexOutOfBoundsException.
		mList.add(position,data);
		notifyDataSetChanged();
	}
}
	
}
