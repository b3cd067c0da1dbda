/*
 * Binds JavaBeanCommunityVideoData records to StateCommunityNewAdpterItem rows. mySetList stores
 * the list, cut to mIntPicMaxCount entries when a cap is set, and notifies the view. myInitItem
 * creates or reuses a holder for each row. mySetView chooses the layout for each record: the video
 * block, the picture block, or large text when there is neither. It then fills in the author
 * details and up to two comment previews.
 */
package com.sollalix.activity.communityDetail.stateFragment;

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

public abstract class StateCommunityNewAdpterTT extends MyBaseAdapterTT<StateCommunityNewAdpterItem, JavaBeanCommunityVideoData>
{
	private String TAG = "StateCommunityNewAdpterTT";

	/**
	 * -1 means no cap; any other value keeps only that many leading records.
	 */
	private int mIntPicMaxCount = -1;

	public StateCommunityNewAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}
	
	@Override
	public void mySetList(List<JavaBeanCommunityVideoData> list)
	{
		// A null list is ignored, leaving the current list and display as they are.
		if(list != null)
		{
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}
	
	/**
	 * With a cap of 3 and five records, the first three go into a new list; with -1 the same list
	 * object is returned.
	 */
	private List<JavaBeanCommunityVideoData> setMaxList(List<JavaBeanCommunityVideoData> list)
	{
		if(mIntPicMaxCount != -1)
		{	//限制最大个数
			ArrayList<JavaBeanCommunityVideoData> tempList = new ArrayList<JavaBeanCommunityVideoData>();
			for(int i = 0; i < list.size(); i++)
			{
				if(i < mIntPicMaxCount)
				{
					tempList.add(list.get(i));
				}
			}
			
			return tempList;
		}
		
		return list;
	}
	
	@Override
	protected View myInitItem(int position, View convertView)
	{
		StateCommunityNewAdpterItem myBaseAdapterItem;
		
		// A new holder inflates, tags and resets its view in myFindView; a recycled one is taken
		// from the tag and reset with myFormatView, so both reach setBaseItemT in the same cleared
		// state.
		if(convertView == null)
		{	//新建
			myBaseAdapterItem = new StateCommunityNewAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}
		else
		{
			myBaseAdapterItem = (StateCommunityNewAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();	//格式化
		}
		
		setBaseItemT(myBaseAdapterItem, position, convertView);
		
		return convertView;
	}
	
	
	//设置item按钮监听
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
	{
	}
	

	public void myAddListData(int pages)
	{
	}

	@Override
	public void mySetView(JavaBeanCommunityVideoData itemData, StateCommunityNewAdpterItem myBaseAdapterItem, int position)
	{
		MyLog.d(TAG, "图片串 _position:"+position + " imageUrl：" + itemData.imageUrl);

		//1：无视频且无图片时大文字显示
		int intType = 1;

		//视频和图片----------------------------------------------------
		//初始化
		myBaseAdapterItem.mMyIncludeSurfaceView.myFormatView();
		myBaseAdapterItem.mMyIncludePictureView.myFormatView();

		
		if(!MyString.isEmptyStr(itemData.videoUrl))
		{	//有视频
			MyLog.d(TAG, "有视频——position：" + position + ", videoUrl视频地址:" + itemData.videoUrl);
			
			//视频
			intType = intType & 0;
			
			// The video block gets only the video's icon URL here.
			myBaseAdapterItem.mMyIncludeSurfaceView.showVideo(itemData.videoIconUrl);
			myBaseAdapterItem.mTextView.setVisibility(View.GONE);
			
			//赞--------------------------------------------
			myBaseAdapterItem.mMyIncludeSurfaceView.mTv_zan.setText(itemData.zanCount);
		}
		else
		{	//无视频
			MyLog.d(TAG, "无视频——position：" + position);
			intType = intType & 1;
			myBaseAdapterItem.mMyIncludeSurfaceView.setVisibility(View.GONE);
			
			//赞--------------------------------------------
			myBaseAdapterItem.mLl_zan.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mTv_zan.setText(itemData.zanCount);
		}

		//图片串
		ArrayList<String> tempListImages = GetImagsToList.getImagsList(itemData.imageUrl);
		if(tempListImages.size() > 0)
		{	//有图片
			MyLog.d(TAG, "有图片——position：" + position + ", imageUrl图片集合:" + itemData.imageUrl);
			intType = intType & 0;
			
			myBaseAdapterItem.mMyIncludePictureView.setVisibility(View.VISIBLE);
			//设置图片
			myBaseAdapterItem.mMyIncludePictureView.setView(itemData);
		}
		else
		{	//无图片
			MyLog.d(TAG, "无图片——position：" + position);
			intType = intType & 1;
		}


		// Large text takes the content and hides the small text under the author; otherwise the
		// content goes to the small text and the large text is hidden.
		if(intType == 1)
		{	//大文字显示
			MyLog.d(TAG, "大文字——position：" + position);
			//大文字显示
			myBaseAdapterItem.mTextView.setVisibility(View.VISIBLE);
			//小文字部分不显示
			myBaseAdapterItem.mTv_zuoZheJianJie.setVisibility(View.GONE);

			myBaseAdapterItem.mTextView.setText(itemData.content);
		}
		else
		{	//统一小文字显示
			MyLog.d(TAG, "小文字——position：" + position);
			//本区域小文字部分显示
			myBaseAdapterItem.mTv_zuoZheJianJie.setVisibility(View.VISIBLE);
			//大文字不显示
			myBaseAdapterItem.mTextView.setVisibility(View.GONE);

			myBaseAdapterItem.mTv_zuoZheJianJie.setText(itemData.content);
		}
		


		//作者---------------------------------------
		//icon---------------------------------------
		MyImageDownLoader.displayImage_Head(itemData.createUserImage, myBaseAdapterItem.mIv_zuoZheIcon, 2);
		
		//名字---------------------------------------
		myBaseAdapterItem.mTv_zuoZheName.setText(GetNickName.getNickName(itemData.createUserName, itemData.createUser));
		//发布时间---------------------------------------
		myBaseAdapterItem.mTv_zuoZheTime.setText(GetTimeNum.getTimeNum(itemData.createDate));
		//评论个数---------------------------------------
		myBaseAdapterItem.mTv_zuoZhePingLun.setText(itemData.commentCount + "条");
		//追推个数---------------------------------------
		myBaseAdapterItem.mTv_zuoZheZuiZhui.setText(MyString.isNumNull(itemData.chasingPeopleCount) + "人在追");
		



		//评论---------------------------------------------------
		//评论人1---------------------------------------------------
		if(itemData.commentList != null && itemData.commentList.size() > 0)
		{
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun1.setVisibility(View.VISIBLE);
	
			//icon
			MyImageDownLoader.displayImage_Head(itemData.commentList.get(0).userImage, myBaseAdapterItem.mIv_PingLun1ZheIcon, 2);
			//名称
			myBaseAdapterItem.mTv_PingLun1ZheName.setText(GetNickName.getNickName(itemData.commentList.get(0).name, itemData.commentList.get(0).createUser));
			//content
			myBaseAdapterItem.mTv_PingLun1ZheContent.setText(":" + itemData.commentList.get(0).content);
		}
		//评论人2---------------------------------------------------
		if(itemData.commentList != null && itemData.commentList.size() > 1)
		{
			myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mLl_PingLun2.setVisibility(View.VISIBLE);
	
			//icon
			MyImageDownLoader.displayImage_Head(itemData.commentList.get(1).userImage, myBaseAdapterItem.mIv_PingLun2ZheIcon, 2);
			//名称
			myBaseAdapterItem.mTv_PingLun2ZheName.setText(GetNickName.getNickName(itemData.commentList.get(1).name, itemData.commentList.get(1).createUser));
			//content
			myBaseAdapterItem.mTv_PingLun2ZheContent.setText(":" + itemData.commentList.get(1).content);
		}
	}
}
