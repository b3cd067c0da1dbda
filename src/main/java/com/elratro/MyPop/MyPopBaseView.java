/*
 * Base for bottom popups over an activity. The constructor lays a full-screen translucent dark
 * ImageView over the activity's content, and myDismiss strips that layer's background and calls
 * the subclass's onPopDismiss(false). Subclasses build and show their own PopupWindow in the
 * protected fields and report showing through onPopShow.
 */
package com.elratro.MyPop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

public abstract class MyPopBaseView {
	protected Context mContext = null;
	protected Activity mActivity = null;
	protected View mParentLayou = null;
	protected ImageView mIvBigBg = null; //背景
	
	protected PopupWindow mPopupWindow = null;
	protected LayoutInflater mLayoutInflater = null;
	protected View mView = null;
	
	public MyPopBaseView(Context context,Activity activity,View parentLayou){
		mContext = context;
		mActivity = activity;
		mParentLayou = parentLayou;
		mIvBigBg = new ImageView(context);
		mIvBigBg.setBackgroundColor(0xb2000000);
		// The layer is added as soon as the object is built, so the screen stays dimmed from
		// construction until myDismiss clears it.
		activity.getWindow().addContentView(mIvBigBg, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	}
	
	
	
	/**
	 * 子类中对象属性值对应的内容
	 */
	protected abstract void onPopShow(boolean isShow);
	
	@SuppressWarnings("deprecation")
	protected void myDismiss(){
		if(mIvBigBg != null){
			// The ImageView stays in the content view but shows nothing once its background is
			// gone.
			mIvBigBg.setBackgroundDrawable(null);
			mIvBigBg = null;
		}
		onPopDismiss(false);
	} //end protected void myDismiss()
	
	
	/**
	 * 子类中对象属性值对应的内容
	 */
	protected abstract void onPopDismiss(boolean isDismiss);
	
	
}
