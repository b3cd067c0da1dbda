/*
 * Shows the photos of one album page in a grid and lets the user tick up to mMaxCount of them,
 * reporting the page index and the list to the host activity after each tap. The page position,
 * limit and album data come through the constructor or setPhotoSerializable. myOnCreate copies the
 * album list, builds a PhotoAdapterTT subclass with the tap logic, and wires long-press and scroll
 * listeners. hasSelect starts at 1, so its bounds are shifted by one.
 */
package com.sollalix.activity.selectPhoto.clipPhotoFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sollalix.R;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.util.localphotodemo.util.UniversalImageLoadTool;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint check on fragments that have a non-default constructor, as this one does.
 */
@SuppressLint("ValidFragment")
public class PhotoFragment extends MyBaseFragment {
	
	private GridView gridView;
	private int count;
	private List<PhotoInfo> list;
	private PhotoAdapterTT photoAdapterTT;
	private int hasSelect = 1;
	private int mMaxCount = 9;
	private PhotoSerializable mPhotoSerializable = null;
	private int mPosition = 0;
	public PhotoFragment(int position, int maxCount, PhotoSerializable photoSerializable) {
		mPosition = position;
		mMaxCount = maxCount;
		hasSelect = 1;
		mPhotoSerializable = photoSerializable;
		
	}
	
	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_photoselect;
	}
	
	/**
	 * Resets the counter and rebuilds the whole grid; mContentView must already be inflated,
	 * because myOnCreate looks up the grid in it.
	 */
	public void setPhotoSerializable(int position, int maxCount, PhotoSerializable photoSerializable) {
		mPosition = position;
		mMaxCount = maxCount;
		hasSelect = 1;
		mPhotoSerializable = photoSerializable;
		MyLog.d(PAGETAG, "PhotoFragment:" + position + ", mPhotoSerializable size:" + mPhotoSerializable.getList().size());
		myOnCreate();
	}
	
	private OnPhotoListener onPhotoSelectClickListener;
	/** 选择图片回调接口 */
	public interface OnPhotoListener {
		// position:当前第几个viewpager
		public void onPhotoListener(int position,List<PhotoInfo> list);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (onPhotoSelectClickListener == null) {
			// The host activity must implement OnPhotoListener or this cast throws
			// ClassCastException.
			onPhotoSelectClickListener = (OnPhotoListener) activity;
		}
	}

	@Override
	protected void myOnCreate() {
		gridView = (GridView) mContentView.findViewById(R.id.fragment_photoselect_gridview);
		
		list = new ArrayList<PhotoInfo>();
		list.clear();
		// The new ArrayList holds the same PhotoInfo objects, so setChoose here also changes the
		// objects inside mPhotoSerializable.
		list.addAll(mPhotoSerializable.getList());
		int temp = count;
		hasSelect = hasSelect + temp;
		photoAdapterTT = new PhotoAdapterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(PhotoInfo itemData,
					PhotoAdapterItem myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mIv_Photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Because hasSelect starts at 1, unticking needs it above 1 and ticking
						// needs it below mMaxCount + 1; with limit 9, nine ticks bring it to 10,
						// so a tenth unticked photo only shows the toast.
						if (list.get(position).isChoose() && hasSelect > 1) {
							list.get(position).setChoose(false);
							hasSelect--;
						}else if (hasSelect < mMaxCount + 1){
							list.get(position).setChoose(true);
							hasSelect++;
						}else {
							MyToast.showToast("最多选择" + mMaxCount + "张图片！");
						}
						// Reports this page's index with the full list, ticked or not, even after
						// the toast.
						onPhotoSelectClickListener.onPhotoListener(mPosition, list);
						notifyDataSetChanged();
					}
				});
			}
			
		};
		gridView.setAdapter(photoAdapterTT);
		photoAdapterTT.mySetList(list);
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				MyToast.showToast("图片路径：" + list.get(position).getPath_absolute());
				return false;
			}
			
		});
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
				// Image loading pauses while the grid moves and resumes once it settles to idle.
				if (paramInt == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 滚动静止
					UniversalImageLoadTool.resume();
				}else {
					UniversalImageLoadTool.pause();
				}
			}
			
			@Override
			public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
			}
		});
	}
	
}
