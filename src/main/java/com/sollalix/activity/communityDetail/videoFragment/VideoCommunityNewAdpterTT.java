/*
 * A list adapter for community video posts that turns each JavaBeanCommunityVideoData into one
 * row. mySetList optionally trims the incoming list with setMaxList, stores it in mList and
 * refreshes the list. For each row, myInitItem creates or recycles a VideoCommunityNewAdpterItem
 * and hands it, with the position and view, to the base class's setBaseItemT. mySetView fills the
 * row: a video thumbnail or else the first image, the like count, the author's avatar, name and
 * time, the comment and follower counts, the text, and up to two latest comments.
 */
package com.sollalix.activity.communityDetail.videoFragment;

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

	private String TAG = VideoCommunityNewAdpterTT.class.getSimpleName();
	/**
	 * Every value other than -1 acts as a limit, and 0 counts as one: a limit of 0 makes
	 * setMaxList return an empty list.
	 */
	private int mIntPicMaxCount = -1;// 最多显示几条，-1 表示不限制

	public VideoCommunityNewAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<JavaBeanCommunityVideoData> list) {
		// A null list is ignored, so mList and the rows already shown stay as they were.
		if (list != null) {
			mList = setMaxList(list);// 设置最大取值
			super.notifyDataSetChanged();
		}
	}

	/** 设置最大取值 */
	private List<JavaBeanCommunityVideoData> setMaxList(
			List<JavaBeanCommunityVideoData> list) {
		// With a limit of 3 and a list of 5, only indices 0 to 2 are copied into a new ArrayList,
		// and the caller's list is left unchanged. With -1, the caller's own list object becomes
		// mList.
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityVideoData> tempList = new ArrayList<JavaBeanCommunityVideoData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}
			list = tempList;
		}
		return list;
	}

	@Override
	protected View myInitItem(int position, View view) {
		VideoCommunityNewAdpterItem myBaseAdapterItem = null;
		// A null view means nothing can be recycled, so a new holder finds its views. A recycled
		// view must carry its holder as its tag, and that holder goes through myFormatView before
		// rebinding, because mySetView only ever makes the comment rows and divider visible and
		// never hides them.
		if (view == null) {
			myBaseAdapterItem = new VideoCommunityNewAdpterItem(mContext);
			view = myBaseAdapterItem.myFindView(position, view);
		} else {
			myBaseAdapterItem = (VideoCommunityNewAdpterItem) view.getTag();
			myBaseAdapterItem.myFormatView();
		}
		// Binding and click wiring for this position are left to the base class's setBaseItemT,
		// which receives the holder, position and view.
		setBaseItemT(myBaseAdapterItem, position, view);
		return view;
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	public void myAddListData(int mPagerIndex) {

	}

	@Override
	public void mySetView(JavaBeanCommunityVideoData myData,
			VideoCommunityNewAdpterItem myBaseAdapterItem, int position) {

		MyLog.d(TAG, "图片串 _position:" + position + " imageUrl：" + myData.imageUrl);
		// 看是否有视频 展示图片 或者 视频
		if (!MyString.isEmptyStr(myData.videoUrl)) {
			// 有视频
			MyLog.d(TAG, "有视频————position：" + position + ", videoUrl:"
					+ myData.videoUrl);
			myBaseAdapterItem.mMyIncludeSurfaceView
					.showVideo(myData.videoIconUrl);
		} else {
			MyLog.d(TAG, "图片串转集合 _position:" + position + " imageUrl：" + myData.imageUrl);
			// 没有视频 看是否有图片
			ArrayList<String> tempListImages = GetImagsToList
					.getImagsList(myData.imageUrl);
			// 有图片
			if (tempListImages.size() > 0) {
				MyLog.d(TAG, "无视频——有图片——position：" + position
						+ ", imageUrl:" + myData.imageUrl);
				myBaseAdapterItem.mMyIncludeSurfaceView
						.showImage(tempListImages.get(0));
			} else {
				// 没有图片,不需要展示view
				MyLog.d(TAG, "无视频——无图片——position：" + position
						+ ", imageUrl:" + myData.imageUrl);
			}
		}

		// ————————展示
		// 赞
		myBaseAdapterItem.mMyIncludeSurfaceView.mTv_zan
				.setText(myData.zanCount);

		// 显示头像
		MyImageDownLoader.displayImage_Head(myData.createUserImage,
				myBaseAdapterItem.mIv_zuoZheIcon, 2);

		// 名字
		myBaseAdapterItem.mTv_zuoZheName.setText(GetNickName.getNickName(
				myData.createUserName, myData.createUser));
		// 设置时间
		myBaseAdapterItem.mTv_zuoZheTime.setText(GetTimeNum
				.getTimeNum(myData.createDate));

		// 评论数
		myBaseAdapterItem.mTv_zuoZhePingLun.setText(myData.commentCount
				+ "条");
		// 追随人数
		myBaseAdapterItem.mTv_zuoZheZuiZhui
				.setText(MyString.isNumNull(myData.chasingPeopleCount) + "人在追");

		// 详细内容
		myBaseAdapterItem.mTv_zuoZheJianJie.setText(myData.content);

		// ————————最新评论————————
		// 评论1
		if (myData.commentList != null && myData.commentList.size() > 0) {

			// Each comment block needs enough entries: one comment fills row 1 and shows the
			// divider, and a second comment also fills row 2. For example, with exactly one
			// comment, row 2 is left as myFormatView or the layout set it.
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun1.setVisibility(View.VISIBLE);
			// 评论1头像
			MyImageDownLoader.displayImage_Head(
					myData.commentList.get(0).userImage,
					myBaseAdapterItem.mIv_PingLun1ZheIcon, 2);
			// 评论1名字
			myBaseAdapterItem.mTv_PingLun1ZheName.setText(GetNickName
					.getNickName(myData.commentList.get(0).name,
							myData.commentList.get(0).createUser));
			// 评论1内容
			myBaseAdapterItem.mTv_PingLun1ZheContent
					.setText(":" + myData.commentList.get(0).content);
		}
		// 评论2
		if (myData.commentList != null && myData.commentList.size() > 1) {

			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun2.setVisibility(View.VISIBLE);
			// 评论2头像
			MyImageDownLoader.displayImage_Head(
					myData.commentList.get(1).userImage,
					myBaseAdapterItem.mIv_PingLun2ZheIcon, 2);
			// 评论2名字
			myBaseAdapterItem.mTv_PingLun2ZheName.setText(GetNickName
					.getNickName(myData.commentList.get(1).name,
							myData.commentList.get(1).createUser));
			// 评论2内容
			myBaseAdapterItem.mTv_PingLun2ZheContent
					.setText(":" + myData.commentList.get(1).content);
		}

	}

}
