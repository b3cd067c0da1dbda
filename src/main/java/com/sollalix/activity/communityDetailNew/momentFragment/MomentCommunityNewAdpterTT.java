/*
 * Binds a list of community posts to rows held by MomentCommunityNewAdpterItem. mySetList can trim
 * the incoming list to a maximum count before storing it and refreshing the list. myInitItem
 * creates a holder for a new row, or takes the holder back from a recycled row's tag and blanks
 * it, then passes it to the base class. mySetView fills a row from one post: it chooses between a
 * video block, a picture block and a large text block, and shows the author details and up to the
 * first two comments.
 */
package com.sollalix.activity.communityDetailNew.momentFragment;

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

public abstract class MomentCommunityNewAdpterTT extends MyBaseAdapterTT<MomentCommunityNewAdpterItem, JavaBeanCommunityVideoData> {
    private String TAG = "StateCommunityNewAdpterTT";

    public MomentCommunityNewAdpterTT(Context context, Activity activity) {
        super(context, activity);
    }

    @Override
    public void mySetList(final List<JavaBeanCommunityVideoData> list) {
        // A null list is ignored, leaving the current data and display unchanged.
        if (list != null) {
            mList = setMaxList(list);
            super.notifyDataSetChanged();
        }
    }

    /**
     * Returns at most mIntPicMaxCount leading items. For example, a cap of 3 on a five-item list
     * yields a new list of the first three, and a two-item list is copied whole. When the cap is
     * -1, the same list object is returned untrimmed.
     */
    private List<JavaBeanCommunityVideoData> setMaxList(List<JavaBeanCommunityVideoData> list) {
        if (mIntPicMaxCount != -1) {
            List<JavaBeanCommunityVideoData> tempList = new ArrayList<JavaBeanCommunityVideoData>();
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

    @Override
    protected View myInitItem(final int position, View convertView) {
        MomentCommunityNewAdpterItem myBaseAdapterItem = null;
        // A null convertView means there is no row to recycle, so a holder is created that builds
        // and blanks its own view.
        if (convertView == null) {
            myBaseAdapterItem = new MomentCommunityNewAdpterItem(mContext);
            convertView = myBaseAdapterItem.myFindView(position, convertView);
        } else {
            // A recycled row keeps its holder in the tag set by myFindView. It is blanked so
            // nothing from the row's previous post remains before the new data is applied.
            myBaseAdapterItem = (MomentCommunityNewAdpterItem) convertView.getTag();
            myBaseAdapterItem.myFormatView();
        }
        setBaseItemT(myBaseAdapterItem, position, convertView);
        return convertView;
    }

    /**
     * -1 means no cap on the list size.
     */
    private int mIntPicMaxCount = -1;

    protected void mySetOnClick(MyBaseAdapterItem itemT, int position) {

    }

    public void myAddListData(int pages) {

    }

    @Override
    public void mySetView(JavaBeanCommunityVideoData data, MomentCommunityNewAdpterItem myBaseAdapterItem, final int _position) {
        MyLog.d(TAG, "图片串 _position:" + _position + " imageUrl：" + data.imageUrl);
        // Large text is shown only when the item has neither a video nor images
        boolean showFlag = true;
        // Both media blocks are reset first, because the branches below only switch on what this
        // post has.
        myBaseAdapterItem.mMyIncludeSurfaceView.myFormatView();
        myBaseAdapterItem.mMyIncludePictureView.myFormatView();
        // With a video, the video block shows the thumbnail from videoIconUrl and carries its own
        // like count, and the large text view is hidden.
        if (!MyString.isEmptyStr(data.videoUrl)) {
            MyLog.d(TAG, "有视频——position：" + _position + ", videoUrl视频地址:" + data.videoUrl);
            myBaseAdapterItem.mMyIncludeSurfaceView.showVideo(data.videoIconUrl);
            myBaseAdapterItem.mTextView.setVisibility(View.GONE);
            myBaseAdapterItem.mMyIncludeSurfaceView.mTv_zan.setText(data.zanCount);
            showFlag = showFlag & (false);
        } else {
            MyLog.d(TAG, "无视频——position：" + _position);
            // Without a video, the block is hidden and the row's own like count is shown instead.
            myBaseAdapterItem.mMyIncludeSurfaceView.setVisibility(View.GONE);
            myBaseAdapterItem.mLl_zan.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mTv_zan.setText(data.zanCount);
            showFlag = showFlag & (true);
        }

        // GetImagsToList turns imageUrl into a list. Any entry at all shows the picture block,
        // which reads the images from the whole post object.
        ArrayList<String> tempListImages = GetImagsToList.getImagsList(data.imageUrl);
        if (tempListImages.size() > 0) {
            MyLog.d(TAG, "有图片——position：" + _position + ", imageUrl图片集合:" + data.imageUrl);
            myBaseAdapterItem.mMyIncludePictureView.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mMyIncludePictureView.setView(data);
            showFlag = showFlag & (false);
        } else {
            MyLog.d(TAG, "无图片——position：" + _position);
            showFlag = showFlag & (true);
        }

        // Example: a post with no video but two images leaves showFlag false, so its content goes
        // to the small text under the author. A post with neither a video nor images puts its
        // content into the large text view.
        if (showFlag) {
            MyLog.d(TAG, "大文字——position：" + _position);
            myBaseAdapterItem.mTextView.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mTv_zuoZheJianJie.setVisibility(View.GONE);
            myBaseAdapterItem.mTextView.setText(data.content);
        } else {
            MyLog.d(TAG, "小文字——position：" + _position);
            myBaseAdapterItem.mTv_zuoZheJianJie.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mTextView.setVisibility(View.GONE);
            myBaseAdapterItem.mTv_zuoZheJianJie.setText(data.content);
        }
        MyImageDownLoader.displayImage_Head(data.createUserImage, myBaseAdapterItem.mIv_zuoZheIcon, 2);
        myBaseAdapterItem.mTv_zuoZheName.setText(GetNickName.getNickName(data.createUserName, data.createUser));
        myBaseAdapterItem.mTv_zuoZheTime.setText(GetTimeNum.getTimeNum(data.createDate));
        // Counts are shown as text with a fixed suffix; the chasing count first passes through
        // MyString.isNumNull.
        myBaseAdapterItem.mTv_zuoZhePingLun.setText(data.commentCount + "条");
        myBaseAdapterItem.mTv_zuoZheZuiZhui.setText(MyString.isNumNull(data.chasingPeopleCount) + "人在追");

        // The first comment row needs at least one comment and the second needs at least two. With
        // a null or empty commentList, both rows and the separator stay hidden as myFormatView
        // left them.
        if (data.commentList != null && data.commentList.size() > 0) {
            myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mLl_PingLun1.setVisibility(View.VISIBLE);
            MyImageDownLoader.displayImage_Head(data.commentList.get(0).userImage, myBaseAdapterItem.mIv_PingLun1ZheIcon, 2);
            myBaseAdapterItem.mTv_PingLun1ZheName.setText(GetNickName.getNickName(data.commentList.get(0).name, data.commentList.get(0).createUser));
            myBaseAdapterItem.mTv_PingLun1ZheContent.setText(":" + data.commentList.get(0).content);
        }
        // Comments after the second are not shown, and each shown comment's content is prefixed
        // with a colon.
        if (data.commentList != null && data.commentList.size() > 1) {
            myBaseAdapterItem.mView_PingLunLine.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mLl_PingLun2.setVisibility(View.VISIBLE);
            MyImageDownLoader.displayImage_Head(data.commentList.get(1).userImage, myBaseAdapterItem.mIv_PingLun2ZheIcon, 2);
            myBaseAdapterItem.mTv_PingLun2ZheName.setText(GetNickName.getNickName(data.commentList.get(1).name, data.commentList.get(1).createUser));
            myBaseAdapterItem.mTv_PingLun2ZheContent.setText(":" + data.commentList.get(1).content);
        }

    }

}
