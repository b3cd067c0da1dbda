/*
 * Binds PhotoInfo entries to SelectPhotoAdapterItem cells for the all-photos grid, drawing the
 * camera tile, thumbnails and tick state; subclasses supply tap handling. mySetList stores the
 * list, and myInitItem creates or recycles a cell and resets it. mySetView then paints the cell
 * from its entry.
 */
package com.sollalix.activity.selectPhoto.allPhotoFragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.util.localphotodemo.bean.PhotoInfo;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectPhotoAdapterTT extends MyBaseAdapterTT<SelectPhotoAdapterItem,PhotoInfo>{

	public SelectPhotoAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}
	
	@Override
	public void mySetList(List<PhotoInfo> list) {
		// A null list is ignored, and the previous list stays shown.
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}


	private int mIntPicMaxCount = -1;
	// 限制图片
	private List<PhotoInfo> setMaxList(List<PhotoInfo> list) {
		// With a cap, only the first entries are kept, so a cap of 3 on five entries keeps indices
		// 0 to 2; at -1 the caller's own list object becomes mList, so later edits to it appear
		// after a notify.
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
		SelectPhotoAdapterItem myBaseAdapterItem = null;
		if (convertView == null) { 
			// 初始化
			myBaseAdapterItem = new SelectPhotoAdapterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}else {
			myBaseAdapterItem = (SelectPhotoAdapterItem) convertView.getTag();
			// Recycled cells are reset first, because mySetView turns the tick visuals on for
			// chosen entries but never turns them off.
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
	public void mySetView(PhotoInfo itemData, SelectPhotoAdapterItem myBaseAdapterItem, int position) {
		if ((itemData.getImage_id() == -1) && (position == 0)) {
			myBaseAdapterItem.mIv_Photo.setImageResource(R.drawable.paizhaopian);
		}else {
			
			// An empty thumbnail path leaves the placeholder that myFormatView set.
			if (!MyString.isEmptyStr(itemData.getPath_samll_file())) {
				Uri parse = Uri.parse(itemData.getPath_samll_file());
				myBaseAdapterItem.mIv_Photo.setImageURI(parse);
			}
			myBaseAdapterItem.mIv_State.setVisibility(View.VISIBLE);
			if (itemData.isChoose()) {
				
				myBaseAdapterItem.mIv_C50.setVisibility(View.VISIBLE);
				myBaseAdapterItem.mIv_State.setImageResource(R.drawable.fbck_btn_xuanzhong);
			}
		}
		
	}



}
