/*
 * Holds one main tab's launch intent and label, plus the icon and message views and the normal and
 * hint drawables that setView and setDrawable attach later.
 */
package com.sollalix.activity.maintab;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainTabItem
{
	public Intent mIntent = null;
	public String mStrMainTab = null;
	public ImageView mIv = null;
	public TextView mTvMsg = null;
	public Drawable mDr = null;
	public Drawable mDrHint = null;
	
	public MainTabItem(Intent intent, String strMainTab)
	{
		mIntent = intent;
		mStrMainTab = strMainTab;
	}

	public void setView(ImageView iv, TextView tvMsg)
	{
		mIv = iv;
		mTvMsg = tvMsg;
		// A null message view is allowed; a real one starts cleared and INVISIBLE, so it still
		// takes layout space.
		if(mTvMsg!=null){
			mTvMsg.setText("");
			mTvMsg.setVisibility(View.INVISIBLE);
		}		
	}

	public void setDrawable(Drawable dr, Drawable drHint)
	{
		mDr = dr;
		mDrHint = drHint;
	}
}
