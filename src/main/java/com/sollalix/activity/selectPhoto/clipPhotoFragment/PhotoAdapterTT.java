/*
 * Binds one album's PhotoInfo entries to PhotoAdapterItem cells, showing each thumbnail and its
 * tick state; the subclass in PhotoFragment adds tap handling. Lists pass through setMaxList into
 * mList, and cells are recycled through the view tag. Every entry is drawn as a photo, with no
 * camera tile.
 */
package com.sollalix.activity.selectPhoto.clipPhotoFragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.util.ThumbnailsUtil;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoAdapterTT extends MyBaseAdapterTT<PhotoAdapterItem,PhotoInfo>{

	public PhotoAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}
	
	@Override
	public void mySetList(List<PhotoInfo> list) {
		// Null is ignored, and the stored list is left as it was.
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}


	private int mIntPicMaxCount = -1;
	private List<PhotoInfo> setMaxList(List<PhotoInfo> list) {
		// While the cap stays -1 the caller's list itself is stored; a cap keeps only the first
		// entries.
		if (mIntPicMaxCount != -1) {
			ArrayList<PhotoInfo> tempList = new ArrayList<PhotoInfo>();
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
	protected View myInitItem(int position, View convertView) {
		PhotoAdapterItem myBaseAdapterItem = null;
		if (convertView == null) {
			// 初始化
			myBaseAdapterItem = new PhotoAdapterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}else {
			myBaseAdapterItem = (PhotoAdapterItem) convertView.getTag();
			// Clears tick visuals left from the cell's last use, since mySetView only sets them
			// for chosen entries.
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
		
	}
	
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	public void myAddListData(int mIntLastVisibleItemPosition) {
	}

	@Override
	public void mySetView(PhotoInfo itemData,PhotoAdapterItem myBaseAdapterItem, int position) {
		String strPath = itemData.getPath_samll_file();
		// 没有缩略图路径时从缩略图缓存中查找
		if (MyString.isEmptyStr(strPath)) {
			strPath = ThumbnailsUtil.MapgetHashValue(itemData.getImage_id(), itemData.getPath_file());
		}
		MyLog.d(this, position + ", photoInfo =" + itemData.toString());
		Uri parse = Uri.parse(strPath);
		myBaseAdapterItem.mIv_Photo.setImageURI(parse);
		myBaseAdapterItem.mIv_State.setVisibility(View.VISIBLE);
		// Only chosen entries switch the overlay and the ticked icon on; unchosen ones keep the
		// reset look.
		if (itemData.isChoose()) {
			myBaseAdapterItem.mIv_C50.setVisibility(View.VISIBLE);
			myBaseAdapterItem.mIv_State.setImageResource(R.drawable.fbck_btn_xuanzhong);
		}
		
	}



}
