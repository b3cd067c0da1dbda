/*
 * Lets the user pick up to a set number of photos from the gallery and returns them to the caller.
 * It starts on the all-photos fragment, and tapping the title switches between that and the album
 * list. Picking an album shows PhotoFragment for that album. Each fragment reports its list back
 * through a listener callback, which rebuilds mListData to hold only the chosen photos and updates
 * the counter. The confirm button, or a photo just taken with the camera, ends the activity with a
 * PhotoSerializable under "photo" and RESULT_OK.
 */
package com.sollalix.activity.selectPhoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.selectPhoto.allPhotoFragment.AllPhotoFragment;
import com.sollalix.activity.selectPhoto.clipPhotoFragment.PhotoFragment;
import com.sollalix.activity.selectPhoto.folderPhotoFragment.PhotoFolderFragment;
import com.util.localphotodemo.bean.AlbumInfo;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.image.PictureUtil;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

/*
 选择相册照片
 */
public class SelectPhotoActivity extends MyBaseFragmentActivity implements PhotoFolderFragment.OnPhotoFolderListener,PhotoFragment.OnPhotoListener,AllPhotoFragment.OnAllPhotoListener {
	
	/**
	 * Holds only the photos marked as chosen. Each fragment callback replaces its contents, and
	 * the confirm and camera paths read it.
	 */
	public ArrayList<PhotoInfo> mListData = null;
	private TextView mTv_title = null;
	private TextView mTv_count = null;
	private Button mBtn_left = null;
	private Button mBtn_right = null;
	
	/**
	 * Defaults to 9 unless the caller passes "MaxCount". It decides how many photos PhotoFragment
	 * may still allow.
	 */
	private int maxLength = 9;

	// 有固定几种fragment
	private AllPhotoFragment mAllPhotoFragment = null;
	private PhotoFolderFragment photoFolderFragment = null;
	private PhotoFragment photoFragment = null;
	
	/**
	 * True while the all-photos fragment is showing, and flipped on each title tap.
	 */
	private boolean isShowAllFragment = true;
	
	/**
	 * Replaced by onList_AlbumInfo, and indexed by the position passed to onPhotoFolderListener.
	 */
	private List<AlbumInfo> mList_AlbumInfo = new ArrayList<AlbumInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_photo);
		// The fragment container is set before initData calls initFragment.
		setFrameLayout(R.id.activity_add_photo_framelayout);
		initData();
		findView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		// The photo just taken is put first in the list, followed by any photos already chosen,
		// and all of them are returned together.
		case SelectPhotoRequestCode.mInt_Pai_Zhao:
			ArrayList<PhotoInfo> mListSelected = new ArrayList<PhotoInfo>();
			
			// The camera wrote to the path stored in mStrFileName. An empty result here means no
			// camera photo is added, but the chosen photos are still returned.
			String mStrIconPath = PhotoShowRotating.ShowImage(SelectPhotoRequestCode.mStrFileName, null);
			if(!MyString.isEmptyStr(mStrIconPath)){
                PhotoInfo tempPhotoInfo = new PhotoInfo();
				tempPhotoInfo.setPath_absolute(mStrIconPath);
				tempPhotoInfo.setPath_samll_file(PictureUtil.saveBitmapSmallsss(mStrIconPath));
				// The id comes from the current time cast to int, so only the low 32 bits of the
				// millisecond count are kept.
				tempPhotoInfo.setImage_id((int)System.currentTimeMillis());
				mListSelected.add(tempPhotoInfo);
			}
			
			for (int i = 0; i < mListData.size(); i++) {
				PhotoInfo tempPhotoInfo = mListData.get(i);
				if(tempPhotoInfo.isChoose()){
					mListSelected.add(tempPhotoInfo);
				}
			}
			
			onToActivity(mListSelected);
			
			break;
		}
	}
	
	@Override
	public void initData() {
		Intent mIntent = getIntent();
		// The hasExtra check keeps the default of 9 when the caller sends no limit.
		if(mIntent.hasExtra("MaxCount")){
     	    maxLength = mIntent.getIntExtra("MaxCount", 9);
		}
		
		mListData = new ArrayList<PhotoInfo>();
		// Both fixed fragments are built once and reused. PhotoFragment is built only when the
		// first album is opened.
		mAllPhotoFragment = new AllPhotoFragment();
		photoFolderFragment = new PhotoFolderFragment();
		initFragment(mAllPhotoFragment);
	}

	@Override
	protected void findView() {
		super.findView();
		
		mTv_title = (TextView)findViewById(R.id.activity_add_photo_tv_title);
		mTv_count = (TextView)findViewById(R.id.activity_add_photo_tv_count);
		mBtn_left = (Button) findViewById(R.id.activity_add_photo_btn_left);
		mBtn_right = (Button) findViewById(R.id.activity_add_photo_btn_right);
		
		mTv_title.setOnClickListener(this);
		mBtn_left.setOnClickListener(this);
		mBtn_right.setOnClickListener(this);
	}
	
	/**
	 * An empty name leaves the title text as it is, and -1 leaves the icon unchanged. The icon is
	 * drawn to the right of the title.
	 */
	private void setName(String strName,int icon_idInt){
		if(!MyString.isEmptyStr(strName)){
			mTv_title.setText(strName);
		}
		
		if(icon_idInt!=-1){
			mTv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon_idInt, 0);
		}
	}
	
	private void setSelectCount(List<PhotoInfo> listbean){
		if(listbean.size()<1){
			mTv_count.setText("0");
		}else{
			mTv_count.setText(listbean.size()+"");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_photo_tv_title:
			
			// Example: the first tap shows the album list with the "所有相册" title and sets the flag
			// false, and the next tap goes back to all photos.
			if(isShowAllFragment){
				changeFragment(photoFolderFragment);
				setName("所有相册",R.drawable.fbck_fbtp_jiaotou1);
			}else{
				changeFragment(mAllPhotoFragment);
				setName("所有照片",R.drawable.fbck_fbtp_jiaotou);
			}
			
			// Opening an album hides the left button, so the title toggle shows it again.
			mBtn_left.setVisibility(View.VISIBLE);
			isShowAllFragment = isShowAllFragment?false:true;
			
			break;
			
		case R.id.activity_add_photo_btn_right: // 右上角的确定
			
			MyLog.d("mListData.size():"+mListData.size());
			
			ArrayList<PhotoInfo> mListSelected = new ArrayList<PhotoInfo>();
			
			// mListData already holds only chosen photos, so filtering on isChoose again only
			// drops photos unchecked since the last callback.
			for (int i = 0; i < mListData.size(); i++) {
				PhotoInfo tempPhotoInfo = mListData.get(i);
				if(tempPhotoInfo.isChoose()){
					mListSelected.add(tempPhotoInfo);
				}
			}
			
			onToActivity(mListSelected);
			break;
			
		case R.id.activity_add_photo_btn_left:
			finish();
			break;
		}
	}

	@Override
	public TextView[] getTabs() {
		return null;
	}
	
	/**
	 * The confirm and camera paths both end here. The list is wrapped in PhotoSerializable,
	 * returned under "photo" with RESULT_OK, and the activity closes.
	 */
	private void onToActivity(ArrayList<PhotoInfo> mListSelected){
		PhotoSerializable mPhotoSerializable = new PhotoSerializable();
		mPhotoSerializable.setList(mListSelected);
		Intent mIntent = new Intent();
		mIntent.putExtra("photo", mPhotoSerializable);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	public void onAllPhotoListener(List<PhotoInfo> listbean) {
		
		// Rebuilding from the fragment's full list, rather than adding to it, makes deselected
		// photos drop out of the selection.
		mListData.clear(); // 先清空这个集合，必须啊
		for (PhotoInfo photoInfoBean : listbean) {
			if(photoInfoBean.isChoose()){//为true的要加进去
				mListData.add(photoInfoBean);
			}
		}
		setSelectCount(mListData);
	}

	@Override
	public void onPhotoListener(int position, List<PhotoInfo> listbean) {
		
		mListData.clear(); // 先清空这个集合，必须啊
		for (PhotoInfo photoInfoBean : listbean) {
			if(photoInfoBean.isChoose()){//为true的要加进去
				mListData.add(photoInfoBean);
			}
		}
		setSelectCount(mListData);
	}

	@Override
	public void onList_AlbumInfo(List<AlbumInfo> list_AlbumInfo) {
		mList_AlbumInfo = list_AlbumInfo;
	}
	
	@Override
	public void onPhotoFolderListener(int position) {
		// Opening an album drops any earlier selection, resets the counter to 0 and unchecks every
		// photo in that album.
		mListData.clear(); // 先清空这个集合，必须啊
		setSelectCount(mListData);
		
		MyLog.d(PAGETAG,"onPhotoFolderListener_position:"+position+";");
		
		
		
		// The position indexes the album list delivered earlier through onList_AlbumInfo, so that
		// callback must come first.
		AlbumInfo tempAlbumInfo = mList_AlbumInfo.get(position);
		PhotoSerializable tempPhotoSerializable = new PhotoSerializable();
		
		for (PhotoInfo photoInfoBean : tempAlbumInfo.getList()) {
			photoInfoBean.setChoose(false);
		}
		
		tempPhotoSerializable.setList(tempAlbumInfo.getList());
		
		MyLog.d(PAGETAG,"onPhotoFolderListener_position:"+position+", mList_AlbumInfo size:"+mList_AlbumInfo.size());
		MyLog.d(PAGETAG,"onPhotoFolderListener_position:"+position+", albumInfo size:"+tempAlbumInfo.getList().size());
		MyLog.d(PAGETAG,"onPhotoFolderListener_position:"+position+", photoSerializable size:"+tempPhotoSerializable.getList().size());
		
		// mListData was just cleared, so this is the full limit; for example, MaxCount 5 gives 5.
		int lengthInt = maxLength - mListData.size();
		
		// The existing PhotoFragment is reloaded with the new album instead of building a new one.
		if(photoFragment==null){
			photoFragment = new PhotoFragment(position,lengthInt,tempPhotoSerializable);
		}else{
			photoFragment.setPhotoSerializable(position, lengthInt, tempPhotoSerializable);
		}
		
		changeFragment(photoFragment);
		setName(tempAlbumInfo.getName_album(),R.drawable.fbck_fbtp_jiaotou);
		// The left button stays hidden inside an album, and the back key returns to the album
		// list.
		mBtn_left.setVisibility(View.GONE);
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: 
			
			// Back from inside an album returns to the album list; from anywhere else it closes
			// the activity. Only the back key is handled and returns true; other keys return
			// false.
			if(mContentFragment instanceof PhotoFragment){
				changeFragment(photoFolderFragment);
				setName("所有相册",R.drawable.fbck_fbtp_jiaotou1);
				mBtn_left.setVisibility(View.VISIBLE);
			}else{
				finish();
			}
			
			flag = true;
			break;
		}

		return flag;
	}
}
