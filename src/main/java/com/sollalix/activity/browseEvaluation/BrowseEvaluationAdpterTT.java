/*
 * Adapter that feeds comment beans into list rows. mySetList swaps in a new list, myInitItem
 * creates or recycles a row holder, and mySetView fills it with avatar, name, content and a
 * formatted time. addItem lets the activity insert a just-posted comment without reloading the
 * list.
 */
package com.sollalix.activity.browseEvaluation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.caldaRen.JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

public class BrowseEvaluationAdpterTT extends MyBaseAdapterTT<BrowseEvaluationAdpterItem,JavaBeanCommunityVideoData_Comment> {

	public BrowseEvaluationAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<JavaBeanCommunityVideoData_Comment> list) {
		// A null list becomes an empty one, so after this call the list in use is never null.
		if (list==null) {
			list = new ArrayList<JavaBeanCommunityVideoData_Comment>();
		}
		mList=setMaxList(list);
		this.notifyDataSetChanged();
	}
	
	/**
	 * -1 means no cap. It stays -1 in this class, so setMaxList passes the list through unchanged.
	 */
	private int mIntPicMaxCount = -1;

	private List<JavaBeanCommunityVideoData_Comment> setMaxList(List<JavaBeanCommunityVideoData_Comment> mList) {
		List<JavaBeanCommunityVideoData_Comment> mListNew;
		// With a cap, only the first entries are copied into a new list. For example, a cap of 3
		// and 5 comments keeps items 0 to 2.
		if (mIntPicMaxCount != -1) {
			mListNew = new ArrayList<JavaBeanCommunityVideoData_Comment>();
			for (int i = 0; i < mList.size(); i++) {
				if (i<mIntPicMaxCount) {
					mListNew.add(mList.get(i));
				}
			}
		}else {
			mListNew = mList;
		}
		return mListNew;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		if (convertView == null) {
			BrowseEvaluationAdpterItem adapterItem = new BrowseEvaluationAdpterItem(mContext);
			View convertView2 = adapterItem.myFindView(position, convertView);
			setBaseItemT(adapterItem, position, convertView2);
			convertView = convertView2;
		} else {
			// Recycled rows carry their holder as the tag. The holder is cleared before it is
			// bound to the new position.
			BrowseEvaluationAdpterItem adapterItem = (BrowseEvaluationAdpterItem) convertView.getTag();
			adapterItem.myFormatView();
			setBaseItemT(adapterItem, position, convertView);
		}
		return convertView;
	}
	
	protected void mySetView(MyBaseAdapterItem adapterItem_old, int position) {
	}

	
	public void myAddListData(int pageNum) {
		
	}

	protected void mySetOnClick(MyBaseAdapterItem adapterItem, final int position) {}

	@Override
	public void mySetView(final JavaBeanCommunityVideoData_Comment data, BrowseEvaluationAdpterItem adapterItem, final int position) {
		MyImageDownLoader.displayImage_Head(data.userImage, adapterItem.mIv_PingLunZheIcon, 2);
		adapterItem.mTv_PingLunZheName.setText(data.name);
		adapterItem.mTv_PingLunZheContent.setText(data.content);
		// createDate goes through GetTimeNum before it is displayed.
		adapterItem.mTv_PingLunZheTime.setText(GetTimeNum.getTimeNum(data.createDate));
	}

	@Override
	public void mySetOnClick(final JavaBeanCommunityVideoData_Comment data, BrowseEvaluationAdpterItem adapterItem, final int position) {
		adapterItem.mLlAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the tapped position and commenter name in a toast.
				MyToast.showToast("position:"+position+",itemData:"+data.name);
			}
		});
	}

	@Override
	public void myAddPageData(int dataPageSize) {

	}

	public void addItem(JavaBeanCommunityVideoData_Comment t) {
		if(mList!=null&&t!=null){
			mList.add(t);
			this.notifyDataSetChanged();
		}
	}
	
	public void addItem(JavaBeanCommunityVideoData_Comment t,int index) {
		// Does nothing when no list is set or the item is null. The index must lie between 0 and
		// the list size, as List.add requires. The activity passes 0 to put a new comment first.
		if(mList!=null&&t!=null){
			mList.add(index,t);
			this.notifyDataSetChanged();
		}
	}

	
}
