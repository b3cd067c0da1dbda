/*
 * Shows every photo found on the device in a grid, with a camera tile first, and lets the user
 * tick up to a limit, reporting to the host activity after each tap. myOnCreate finds the grid,
 * then myInitData reads the limit from the activity's intent and installs an adapter whose tap
 * handler keeps the hasSelect count. It then starts an async load whose result fills mListData.
 * The adapter stores that same list object, and the host receives it through OnAllPhotoListener.
 */
package com.sollalix.activity.selectPhoto.allPhotoFragment;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.view.View;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.activity.selectPhoto.SelectPhotoRequestCode;
import com.util.localphotodemo.bean.AlbumInfo;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.getLoadPhotoAsyncTask.GetLoadAllPhotosAsyncTask;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.image.FileUtilsImage;
import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllPhotoFragment extends MyBaseFragment  {

	/**
	 * Holds the photos of all albums in one flat list, with the camera entry at index 0; the
	 * adapter keeps this same object as its mList.
	 */
	public ArrayList<PhotoInfo> mListData = null;
	protected GridView mGridView = null;
	private SelectPhotoAdapterTT mAdapter = null;
	private int mMaxCount = 9;
	/**
	 * Counts ticked photos; it is changed only by the tap handler and also decides whether the
	 * camera may open.
	 */
	private int hasSelect = 0;
	@Override
	protected void myOnCreate() {
		myFindView();
		// 初始化唤醒锁管理器对象
		initWakeLock();
		// 初始化数据
		myInitData();
		// 设置控件
		mySetView();
		// 设置监听器
		mySetClickListener();
	}
	private OnAllPhotoListener onAllPhotoFragmentListener;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (onAllPhotoFragmentListener == null) {
			// The host activity must implement OnAllPhotoListener or this cast throws
			// ClassCastException; the first listener attached is kept.
			onAllPhotoFragmentListener = (OnAllPhotoListener) activity;
		}
	}
	
	/** 选择图片回调接口 */
	public interface OnAllPhotoListener {
		public void onAllPhotoListener(List<PhotoInfo> photoList);
	}
	
	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_all_photo;
	}
	
	
	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		// ROTATE_90, ROTATE_180 and ROTATE_270 map to 90, 180 and 270 degrees clockwise; a missing
		// tag reads as ORIENTATION_NORMAL, and that, any other value, or an IOException all return
		// 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	@Override
	protected void myFindView() {
		mGridView = (GridView) mContentView.findViewById(R.id.fragment_all_photo_gridview);
		mGridView.setHorizontalSpacing(10);
		mGridView.setVerticalSpacing(10);
	}
	
	@Override
	protected void myInitData() {
		Intent intent = mActivity.getIntent();
		if (intent != null && intent.hasExtra("MaxCount")) {
			mMaxCount = intent.getIntExtra("MaxCount", 9);
		}
		
		mListData = new ArrayList<PhotoInfo>();
		int temp = 0;
		hasSelect = hasSelect + temp;
		
		mAdapter = new SelectPhotoAdapterTT(mContext, mActivity) {
			
			@Override
			public void mySetOnClick(final PhotoInfo itemData, final SelectPhotoAdapterItem myBaseAdapterItem,
					final int position) {
				myBaseAdapterItem.mIv_Photo.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						// The camera tile is recognised by image id -1 at position 0; it opens the
						// camera only while fewer than mMaxCount photos are ticked.
						if (((itemData.getImage_id() == -1) && (position == 0))) {
							// 第一个item是拍摄图片
							if (hasSelect < mMaxCount) {
								SelectPhotoRequestCode.myOpenCamera(mActivity);
							}else {
								MyToast.showToast("最多选择" + mMaxCount + "张图片！");
							}
						}else {
							// 如果当前图片被选中并且已有选中的图片数量 > 0
							if (mList.get(position).isChoose() && hasSelect > 0) {
								mList.get(position).setChoose(false);
								hasSelect = hasSelect - 1;
							}else if (hasSelect < mMaxCount) {
								// 如果当前图片没有被选中并且已有选中的图片数量 < 规定数量
								mList.get(position).setChoose(true);
								hasSelect = hasSelect + 1;
							}else {
								// 已有选中的图片数量已达规定数量
								MyToast.showToast("最多选择" + mMaxCount + "张图片！");
							}
							
							// 将已选择的数据返回
							onAllPhotoFragmentListener.onAllPhotoListener(mList);
							// The host has just received the whole list, including the camera
							// entry and unticked photos, even after a toast, so it must tell
							// choices apart by isChoose.
							notifyDataSetChanged();
						}
						
					}
				});
				myBaseAdapterItem.mIv_Photo.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						MyToast.showToast("图片路径:" + itemData.getPath_file());
						MyLog.i(this, "itemData:" + itemData.toString());
						MyLog.w(this, "itemData.isExists :" + FileUtilsImage.isExists(itemData.getPath_samll_file()));
						// Returning false leaves the long press unconsumed, so the tap handler may
						// still run when the finger lifts.
						return false;
					}
				});
				
			}
			@Override
			public void myAddPageData(int mIntPageNum) {
				// 可以在这里作分页
				
			}
		};
		mGridView.setAdapter(mAdapter);
		
		GetLoadAllPhotosAsyncTask myTask = new GetLoadAllPhotosAsyncTask(mActivity, MySDCard.FILE_Compression) {
			@Override
			protected boolean getIsShowProgressDialog() {
				return true;
			}
			
			@Override
			protected void onResult(List<AlbumInfo> result) {
				MyLog.d(this, "result.size() = " + result.size() + ";");
				// Clearing first keeps a repeated result from doubling the list.
				mListData.clear();
				for (int i = 0; i < result.size(); i++) {
					MyLog.d(this, "GetLoadAllPhotos_" + i + ":" + result.get(i).toString());
					List<PhotoInfo> tempList = result.get(i).getList();
					for (int j = 0; j < tempList.size(); j++) {
						PhotoInfo myPhotoInfo = tempList.get(j);
						if (!MyString.isEmptyStr(myPhotoInfo.getPath_file())) {
							
						}
					}
					// Albums are appended in result order; for example, albums of 3 and 5 photos
					// give 8 entries, and once the camera tile is inserted at index 0 the photos
					// sit at positions 1 to 8.
					mListData.addAll(result.get(i).getList());
				}
				// 第一项作为拍照入口
				PhotoInfo myPhotoInfo = new PhotoInfo();
				myPhotoInfo.setImage_id(-1);
				mListData.add(0, myPhotoInfo);
				mAdapter.mySetList(mListData);
			}
			@Override
			protected void toLog(String strTextLog) {
				MyLog.d("GetLoadAllPhotosAsyncTask", strTextLog);
			}
		};
		myTask.execute();
	}
	
	

}
