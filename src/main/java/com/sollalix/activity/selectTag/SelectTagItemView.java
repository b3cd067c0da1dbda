/*
 * Inflates one circle menu item layout without attaching it to the parent, so the caller must add
 * mView itself, then finds its icon ImageView.
 */
package com.sollalix.activity.selectTag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollalix.R;

public class SelectTagItemView
{
	// 1.构造方法::
	public SelectTagItemView(LayoutInflater mInflater, ViewGroup vgRoot, int layoutId)
	{
		// 加载布局::
		mView = mInflater.inflate(layoutId, vgRoot, false);
		// 查找控件::
		mIvIcon = (ImageView) mView.findViewById(R.id.circle_menu_item_id_circle_menu_item_image);
	}

	// 2.成员变量::
	public View mView = null;
	public ImageView mIvIcon = null;
}
