/*
 * Adapter for the browse feed; it binds JavaBeanBrowseData records to BrowseAdpterItem rows.
 * mySetList replaces the backing list, passing it through setMaxList, and tells the list view to
 * redraw. myInitItem builds or recycles a row holder and resets it. mySetView then fills the row
 * from one record, choosing between image and video media and showing up to two comment previews.
 * The class is declared abstract, so a subclass is needed to create one.
 */
package com.sollalix.activity.maintab_browse;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanBrowseData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.handler.MyHandler;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class BrowseAdpterTT extends MyBaseAdapterTT<BrowseAdpterItem, JavaBeanBrowseData> {
	private String TAG = "BrowseAdpterTT";
	/**
	 * Cap on how many records setMaxList keeps; -1 means no cap.
	 */
	private int mIntPicMaxCount = -1;
	private final int mint_getVideoImag = 101010101;

	MyHandler myHandler = new MyHandler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case mint_getVideoImag:
				break;

			default:
				break;
			}

		}
	};

	public BrowseAdpterTT(Context instanceContext, Activity instanceActivity) {
		super(instanceContext, instanceActivity);		
	}

	/**
	 * A null list is ignored and the previous data stays on screen. Otherwise the processed list
	 * replaces mList and the view is notified.
	 */
	public void mySetList(List<JavaBeanBrowseData> list) {
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With a cap, copies the first mIntPicMaxCount records into a new list. For example, a cap of
	 * 3 over 10 records keeps indices 0 to 2, and a cap of 0 gives an empty list. With -1 the same
	 * list object is returned.
	 */
	private List<JavaBeanBrowseData> setMaxList(List<JavaBeanBrowseData> list) {
		if (mIntPicMaxCount != -1) {

			ArrayList<JavaBeanBrowseData> tempList = new ArrayList<JavaBeanBrowseData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}

			return tempList;
		} else {
			return list;
		}
	}

	/**
	 * A null convertView means there is nothing to recycle, so a new holder inflates the row.
	 * Otherwise the holder saved by setTag is fetched and reset. Either way the caller gets a
	 * blank row.
	 */
	protected View myInitItem(int position, View convertView) {

		BrowseAdpterItem myBaseAdapterItem = null;
		if (convertView == null) {

			myBaseAdapterItem = new BrowseAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);

		} else {
			myBaseAdapterItem = (BrowseAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();

		}

		setBaseItemT(myBaseAdapterItem, position, convertView);

		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	public void myAddListData(int pages) {

	}

	@Override
	public void mySetView(JavaBeanBrowseData itemData, BrowseAdpterItem myBaseAdapterItem,
			int position) {

		MyImageDownLoader.displayImage_Head(itemData.communitImage, myBaseAdapterItem.mIv_sheTuanIcon, 2);
		myBaseAdapterItem.mTv_sheTuanName.setText(itemData.communitName);
		myBaseAdapterItem.mTv_sheTuanCount.setText(itemData.secCount+"条内容");
		
		MyLog.d(TAG, "图片串 _position:" + position + " imageUrl："
				+ itemData.imageUrl);
		// Video takes precedence: a record with a videoUrl shows its videoIconUrl as the
		// thumbnail. Only when videoUrl is empty is imageUrl split into a list, and then only its
		// first image is shown. With no video and no images, the media area stays as myFormatView
		// left it.
		if (MyString.isEmptyStr(itemData.videoUrl) ) {
			
		
			MyLog.d(TAG, "图片串转集合 _position:" + position + " imageUrl："
					+ itemData.imageUrl);
			ArrayList<String> tempListImages = GetImagsToList
					.getImagsList(itemData.imageUrl);
			if (tempListImages.size() > 0) {
				MyLog.d(TAG, "无视频——有图片——position："
					+ position + ", imageUrl:" + itemData.imageUrl);
				myBaseAdapterItem.mMyIncludeSurfaceView.showImage(tempListImages.get(0));
			}else{
				MyLog.d(TAG, "无视频——无图片——position："+ position + ", imageUrl:" + itemData.imageUrl);
			}
		} else{
			MyLog.d(TAG, "有视频————position："+ position + ", videoUrl:" + itemData.videoUrl);
			myBaseAdapterItem.mMyIncludeSurfaceView.showVideo(itemData.videoIconUrl);
		}
		
		myBaseAdapterItem.mMyIncludeSurfaceView.mTv_zan.setText(MyString.isNumNull(itemData.zanCount));
		
		MyImageDownLoader.displayImage_Head(itemData.createImage, myBaseAdapterItem.mIv_zuoZheIcon, 2);
		myBaseAdapterItem.mTv_zuoZheName.setText(GetNickName.getNickName(itemData.name,itemData.postCreateUserId));
		myBaseAdapterItem.mTv_zuoZheTime.setText(GetTimeNum.getTimeNum(itemData.createDate));
		myBaseAdapterItem.mTv_zuoZhePingLun.setText(MyString.isNumNull(itemData.commentCount)+"条");
		myBaseAdapterItem.mTv_zuoZheZuiZhui.setText(MyString.isNumNull(itemData.lookVideoCount)+"人在追");
		// Empty content leaves the summary hidden from the reset.
		if(!MyString.isEmptyStr(itemData.content)){
			myBaseAdapterItem.mTv_zuoZheJianJie.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mTv_zuoZheJianJie.setText(itemData.content);
		}
		
				
		// One comment reveals the divider and row 1; two or more also reveal row 2. Comments past
		// index 1 are not shown, so a list of 3 fills the rows from indices 0 and 1. A null or
		// empty comment list leaves both rows hidden.
		if (itemData.comment != null && itemData.comment.size() > 0) {
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun1.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_Head(
					itemData.comment.get(0).userImage,
					myBaseAdapterItem.mIv_PingLun1ZheIcon, 2);
			myBaseAdapterItem.mTv_PingLun1ZheName.setText(GetNickName.getNickName(itemData.comment.get(0).name,itemData.comment.get(0).createUser));
			myBaseAdapterItem.mTv_PingLun1ZheContent.setText(":"+itemData.comment.get(0).content);
		}
		
		if (itemData.comment != null && itemData.comment.size() > 1) {
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun2.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_Head(
					itemData.comment.get(1).userImage,
					myBaseAdapterItem.mIv_PingLun2ZheIcon, 2);
			myBaseAdapterItem.mTv_PingLun2ZheName.setText(GetNickName.getNickName(itemData.comment.get(1).name,itemData.comment.get(1).createUser));
			myBaseAdapterItem.mTv_PingLun2ZheContent.setText(":"+itemData.comment.get(1).content);
		}				
	}

}
