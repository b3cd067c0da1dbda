/*
 * Binds moment items to ContentAdpterItem rows for the moment list. mySetList replaces the data
 * list and refreshes the view; myInitItem creates a row or reuses a recycled one. For each row,
 * mySetView fills the avatar, name, relative time, description and counters. It shows either the
 * video thumbnail or a picture grid: one image is shown in golden proportion, and several are
 * shown as squares with a column count taken from the picture count. Taps on pictures are routed
 * to the abstract toContentDetailActivity, which a subclass supplies.
 */
package com.sollalix.activity.maintab_moment.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.sollalix.activity.browseDetail.PictureAdapter;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanBrowseData;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容适配器，泛型化封装
 */
public abstract class ContentAdpterTT extends MyBaseAdapterTT<ContentAdpterItem, JavaBeanBrowseData> {
	/**TAG*/
	private String TAG = "BrowseAdpterTT";
	/**设置最大pic个数，-1不设置，即全显示*/
	private int mIntPicMaxCount = -1;
	
	/**
	 * 内容适配器
	 * @param mContext
	 * @param mActivity
	 */
	public ContentAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}
	
	@Override
	public void mySetList(List<JavaBeanBrowseData> mList) {
		// A null list is ignored: the adapter keeps its current data and sends no change
		// notification.
		if (mList!=null) {
			this.mList=setMaxList(mList);
			super.notifyDataSetChanged();
		}
	}
	
	/**
	 * With the limit at -1 the same list is returned. Otherwise only the first mIntPicMaxCount
	 * items are copied into a new list; for example, a limit of 5 with 8 items yields 5.
	 */
	private List<JavaBeanBrowseData> setMaxList(List<JavaBeanBrowseData> mList) {
		if ( mIntPicMaxCount != -1 ) {
			ArrayList<JavaBeanBrowseData> tempList=new ArrayList<JavaBeanBrowseData>();
			for (int i=0; i<mList.size(); i++) {
				if (i<mIntPicMaxCount) {
					tempList.add(mList.get(i));
				} else {
					break;
				}
			}
			mList=tempList;
		}
		return mList;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		ContentAdpterItem myBaseAdapterItem = null;
		
		// No recycled row: a new holder builds the view, tags it and blanks it inside myFindView.
		if ( convertView == null ) {
			//创建item对象，并且创建View矩阵
			myBaseAdapterItem = new ContentAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else {
			//有缓存，直接拿来用
			myBaseAdapterItem = (ContentAdpterItem) convertView.getTag();
			// A recycled row still shows the previous item, so it is cleared before rebinding;
			// without this, a hidden grid or a video block could carry over.
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {}
	
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {}

	public void myAddListData(int dataPageSize) {}

	@Override
	public void mySetView(JavaBeanBrowseData itemData, ContentAdpterItem myBaseAdapterItem, int position) {
		//头像
		MyImageDownLoader.displayImage_Head(itemData.createImage, myBaseAdapterItem.mIv_personalIcon, 2);
		//名字
		myBaseAdapterItem.mTv_personalName.setText(GetNickName.getNickName(itemData.name, itemData.postCreateUserId));
		//时间
		myBaseAdapterItem.mTv_personalTime.setText(GetTimeNum.getTimeNum(itemData.createDate));
		//视频还是图片
		if (!MyString.isEmptyStr(itemData.videoUrl)) {
			// The video branch is taken whenever videoUrl is non-empty, even if imageUrl is also
			// set; the grid stays hidden from myFormatView.
			MyLog.d(TAG, "有视频————position：" + position +", videoUrl:" + itemData.videoUrl);
			//有视频：大图为视频icon、视频按钮、描述
			myBaseAdapterItem.mRl_videoBg.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_VideoIcon(itemData.videoIconUrl, myBaseAdapterItem.mIv_videoBg, 0);
		} else {
			MyLog.d(TAG, "图片串转集合 _position:" + position +" imageUrl：" + itemData.imageUrl);
			//有图片集合
			myBaseAdapterItem.mPicture.setVisibility(View.VISIBLE);
			String[] str_PicList = null;
			//将图片转集合
			if ( !TextUtils.isEmpty(itemData.imageUrl) ) {
				// The picture string is trimmed and then split on commas; for example,
				// "a.jpg,b.jpg" gives two entries. An empty imageUrl leaves the array null, which
				// hides the grid.
				str_PicList=itemData.imageUrl.trim().split(",");
			}
			//填充
			setImageToGridView(myBaseAdapterItem.mPicture,str_PicList,itemData);
		}
		//描述
		myBaseAdapterItem.mTv_info.setText(itemData.content);
		//查看数
		myBaseAdapterItem.mTv_look.setText(MyString.isNumNull(itemData.lookVideoCount));
		//喜欢
		myBaseAdapterItem.mTv_love.setText(MyString.isNumNull(itemData.zanCount));
		//评论数
		myBaseAdapterItem.mCommentCount.setText(MyString.isNumNull(itemData.commentCount));
	}
	
	
	/**
	 * 给图片集合设置参数
	 * @param gridView
	 * @param list
	 * @param itemData
	 */
	private void setImageToGridView(GridView gridView, String[] list, final JavaBeanBrowseData itemData) {
		// Indexed by the picture count: 1 image gives 1 column, 2 give 2, 3 give 3, 4 give 2 (a
		// 2x2 layout), and 5 to 9 give 3. Index 0 is never read because empty lists are hidden
		// first.
		int[] maxNumColumn = new int[] {
				0, 1, 2, 3, 2, 3, 3, 3, 3, 3
		};
		// A null array, an empty array, or an empty first entry all hide the grid.
		if ( null != list && list.length != 0 && !TextUtils.isEmpty(list[0]) ) {
			if ( list.length > 0 ) {
				// Lists longer than 9 are cut to their first 9 entries, which keeps the count
				// inside the column table (highest index 9).
				if ( list.length > 9 ) {
					String[] str = list;
					list = new String[9];
					System.arraycopy(str, 0, list, 0, list.length);
				}
				gridView.setVisibility(View.VISIBLE);
				// Both adapter variants override toParentActivity to open the content detail for
				// this item and return false from getToPreviewActivity.
				if ( list.length == 1 ) {
					int columns = maxNumColumn[list.length];
					gridView.setNumColumns(columns);
					//一张图，按黄金比例显示
					gridView.setAdapter(new GoldenProportionPictureAdapter(mContext, list, columns) {
						@Override
						protected void toParentActivity() {
							super.toParentActivity();
							toContentDetailActivity(itemData);
						}
						
						@Override
						protected boolean getToPreviewActivity() {
							return false;
						}
					});
				} else {
					// For example, 4 pictures read maxNumColumn[4] = 2, so they lay out in two
					// columns.
					int columns = maxNumColumn[list.length];
					gridView.setNumColumns(columns);
					//多张图，正方形显示
					gridView.setAdapter(new PictureAdapter(mContext, list, columns) {
						@Override
						protected void toParentActivity() {
							super.toParentActivity();
							toContentDetailActivity(itemData);
						}
						
						@Override
						protected boolean getToPreviewActivity() {
							return false;
						}
					});
				}
			}
		}else{
			gridView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 去内容详情（列表点击）
	 * @param itemData
	 */
	protected abstract void toContentDetailActivity(JavaBeanBrowseData itemData);
}
