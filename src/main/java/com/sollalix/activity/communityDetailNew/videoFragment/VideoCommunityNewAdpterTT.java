/*
 * Binds community video entries to reusable list rows. mySetList can cut the incoming list to the
 * first mIntPicMaxCount entries, stores it in mList and refreshes. myInitItem builds a new row
 * holder or reuses the one kept in a recycled view's tag, then hands it to setBaseItemT. mySetView
 * fills each row with one preview (video icon, else the first image, else nothing), the author's
 * avatar, name and time, counts, the intro and at most two comments.
 */
package com.sollalix.activity.communityDetailNew.videoFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoCommunityNewAdpterTT extends
		MyBaseAdapterTT<VideoCommunityNewAdpterItem, JavaBeanCommunityVideoData> {

	private String	TAG					= VideoCommunityNewAdpterTT.class
													.getSimpleName();

	/**
	 * Upper limit on the rows kept by setMaxList; -1 means the list is kept whole.
	 */
	private int		mIntPicMaxCount		= -1;

	public VideoCommunityNewAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<JavaBeanCommunityVideoData> list) {
		// A null list is ignored, so the rows already shown stay as they are.
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}

	}

	private List<JavaBeanCommunityVideoData> setMaxList(
			List<JavaBeanCommunityVideoData> list) {
		// With a limit set, only the first mIntPicMaxCount items are copied into a new list: a
		// limit of 3 on 5 items keeps indices 0 to 2, and a list shorter than the limit is copied
		// whole.
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityVideoData> mTempList = new ArrayList<JavaBeanCommunityVideoData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					mTempList.add(list.get(i));
				}
			}
			return mTempList;
		}
		return list;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		VideoCommunityNewAdpterItem mVideoCommunityNewAdpterItem = null;
		// A fresh row creates its holder, which builds the view. A recycled row gets its holder
		// back from the view's tag and has myFormatView called on it before it is bound again.
		if (convertView == null) {
			mVideoCommunityNewAdpterItem = new VideoCommunityNewAdpterItem(
					mContext);
			convertView = mVideoCommunityNewAdpterItem.myFindView(position,
					convertView);
		} else {
			mVideoCommunityNewAdpterItem = (VideoCommunityNewAdpterItem) convertView
					.getTag();
			mVideoCommunityNewAdpterItem.myFormatView();
		}
		setBaseItemT(mVideoCommunityNewAdpterItem, position, convertView);
		return convertView;
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem,
			int position) {

	}

	public void myAddListData(int pages) {

	}

	@Override
	public void mySetView(JavaBeanCommunityVideoData itemData,
			VideoCommunityNewAdpterItem myBaseAdapterItem, int position) {

		MyLog.d(TAG, "图片串 _position:" + position + " imageUrl：" + itemData.imageUrl);
		// A non-empty videoUrl takes priority: the row shows the video icon and imageUrl is not
		// used for the preview.
		if (!MyString.isEmptyStr(itemData.videoUrl)) {
			MyLog.d(TAG, "有视频————position：" + position + ", videoUrl:"
					+ itemData.videoUrl);
			myBaseAdapterItem.mMyIncludeSurfaceView
					.showVideo(itemData.videoIconUrl);
		} else {
			MyLog.d(TAG, "图片串转集合 _position:" + position + " imageUrl：" + itemData.imageUrl);
			// imageUrl is one string that GetImagsToList turns into a list. Only its first entry
			// is shown, and an empty result leaves the preview untouched apart from the log line.
			ArrayList<String> tempListImages = GetImagsToList
					.getImagsList(itemData.imageUrl);

			if (tempListImages.size() > 0) {
				MyLog.d(TAG, "无视频——有图片——position：" + position + ", imageUrl:"
						+ itemData.imageUrl);
				myBaseAdapterItem.mMyIncludeSurfaceView
						.showImage(tempListImages.get(0));
			} else {
				MyLog.d(TAG, "无视频——无图片——position：" + position + ", imageUrl:"
						+ itemData.imageUrl);
			}

		}
		myBaseAdapterItem.mMyIncludeSurfaceView.mTv_zan
				.setText(itemData.zanCount);

		// 创建的人
		MyImageDownLoader.displayImage_Head(itemData.createUserImage,
				myBaseAdapterItem.mIv_zuoZheIcon, 2);

		myBaseAdapterItem.mTv_zuoZheName.setText(GetNickName.getNickName(
				itemData.createUserName, itemData.createUser));
		myBaseAdapterItem.mTv_zuoZheTime.setText(GetTimeNum
				.getTimeNum(itemData.createDate));

		// 评论的数量
		myBaseAdapterItem.mTv_zuoZhePingLun.setText(itemData.commentCount + "条");
		// 追着人的数量
		myBaseAdapterItem.mTv_zuoZheZuiZhui.setText(MyString
				.isNumNull(itemData.chasingPeopleCount) + "人在追");
		// 简介
		myBaseAdapterItem.mTv_zuoZheJianJie.setText(itemData.content);

		// 显示两条评论
		if (itemData.commentList != null && itemData.commentList.size() > 0) {
			// The first comment row is filled when the list has one or more entries, the second
			// when it has two or more. Entries past index 1 are never shown. This method only ever
			// sets these rows to VISIBLE and never hides them.
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun1.setVisibility(View.VISIBLE);

			MyImageDownLoader.displayImage_Head(itemData.commentList.get(0).userImage,
					myBaseAdapterItem.mIv_PingLun1ZheIcon, 2);

			myBaseAdapterItem.mTv_PingLun1ZheName.setText(GetNickName
					.getNickName(itemData.commentList.get(0).name,
							itemData.commentList.get(0).createUser));
			myBaseAdapterItem.mTv_PingLun1ZheContent.setText(":"
					+ itemData.commentList.get(0).content);
		}
		if (itemData.commentList != null && itemData.commentList.size() > 1) {
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun2.setVisibility(View.VISIBLE);

			MyImageDownLoader.displayImage_Head(itemData.commentList.get(1).userImage,
					myBaseAdapterItem.mIv_PingLun2ZheIcon, 2);

			myBaseAdapterItem.mTv_PingLun2ZheName.setText(GetNickName
					.getNickName(itemData.commentList.get(1).name,
							itemData.commentList.get(1).createUser));
			myBaseAdapterItem.mTv_PingLun2ZheContent.setText(":"
					+ itemData.commentList.get(1).content);
		}

	}

}
