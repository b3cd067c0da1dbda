/*
 * Abstract list adapter that shows JavaBeanEggs items in EggAdapterItem rows. myInitItem makes a
 * new holder and view when no recycled view is given; otherwise it takes the holder from the
 * view's tag and resets it. mySetView then loads the item's image, and click handling is left to a
 * subclass.
 */
package com.sollalix.activity.maintab_eggs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanEggs;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;

public abstract class EggAdapterTT extends MyBaseAdapterTT<EggAdapterItem,JavaBeanEggs> {

	public EggAdapterTT(Context context, Activity activity) {
		super(context, activity);
	}
	
	@Override
	protected View myInitItem(int position, View convertView) {
		EggAdapterItem adapterItem;
		if (convertView == null) {
			adapterItem = new EggAdapterItem(mContext);
			convertView = adapterItem.myFindView(position, convertView);
		} else {
			// Works because EggAdapterItem.myFindView sets its holder as the tag of every view it
			// makes.
			adapterItem = (EggAdapterItem) convertView.getTag();
			adapterItem.myFormatView();
		}
		setBaseItemT(adapterItem, position, convertView);
		return convertView;
	}

	@Override
	public void mySetView(JavaBeanEggs data, EggAdapterItem adapterItem, int position) {
		MyImageDownLoader.displayImage_Pic(data.image, adapterItem.mImage, 0);
	}
	@Override
	public void myAddPageData(int pageIndex) {
		super.myAddPageData(pageIndex);
	}
	
	@Override
	public abstract void  mySetOnClick(JavaBeanEggs data, EggAdapterItem adapterItem,int position);
}
