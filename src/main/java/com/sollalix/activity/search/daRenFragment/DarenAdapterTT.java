/*
 * Fills the expert list from JavaBeanDaren records. myInitItem creates or reuses a
 * DarenAdapterItem row holder and gives it to the base adapter. mySetView fills it with avatar,
 * name and signature, and mySetOnClick makes a tap on the row open that user's personal page.
 */
package com.sollalix.activity.search.daRenFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanDaren;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public class DarenAdapterTT extends MyBaseAdapterTT<DarenAdapterItem, JavaBeanDaren> {
	
	public DarenAdapterTT(Context context,Activity activity) {
		super(context,activity);
	}

	@Override
	protected View myInitItem( int position, View convertView) {
		
		DarenAdapterItem item = null;
		// A null convertView means Android has no row to recycle, so a new holder and layout are
		// built; otherwise the holder stored as the row's tag is reused.
		if(convertView==null){
			item = new DarenAdapterItem(mContext);
			convertView = item.myFindView( position, convertView);
		}else {
			item = (DarenAdapterItem) convertView.getTag();
			item.myFormatView();
		}
		// Passing the holder, position and row to the base adapter is what links this row to its
		// data record.
		super.setBaseItemT(item, position, convertView);		
		
		return convertView;
	}

	@Override
	public void mySetView(final JavaBeanDaren data, DarenAdapterItem item, int position) {
		// The avatar comes from the record's image field and is drawn into the rounded image view.
		MyImageDownLoader.displayImage_Head(data.image,  item.mIv_darenProtrait,0);
		item.mTv_Name.setText(data.name);
		item.mTv_Intro.setText(data.signature);
	}

	@Override
	public void mySetOnClick(final JavaBeanDaren data, DarenAdapterItem item, int position) {
		// The whole row is clickable, and the listener keeps the record this row was bound to, so
		// it opens the page of that record's userId.
		item.mLl_All.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IntentHelper.openPersonalInfo(data.userId);
			}
		});
	}

	@Override
	public void myAddPageData(int dataPageSize) {
		
	}


}
