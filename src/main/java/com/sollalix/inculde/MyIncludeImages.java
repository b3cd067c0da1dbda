/*
 * Holds a container with a single ImageView and a horizontal list for showing pictures; both
 * constructors look up the three views and hide the image and list at once.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.includeBase.MyBaseInclude;

public class MyIncludeImages extends MyBaseInclude {

	public RelativeLayout mRl_view=null;// 父控件
	/**
	 * Per the field comment, this is for the single-picture case, while the horizontal list serves
	 * several pictures.
	 */
	public ImageView mIv_one=null;// 当只有一个图片的时候 使用 此控件
	public HorizontalListView mListView_horizontal=null;

	public MyIncludeImages(Activity activity, int R_layout) {
		super(activity, R_layout);
		myFindView();
	}
	  public MyIncludeImages(View convertView, int layouId) {
          super(convertView, layouId);
          myFindView();
  }
	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mRl_view=(RelativeLayout) mView_MyBaseInclude.findViewById(R.id.include_images_item_rl_view);
			mIv_one=(ImageView) mView_MyBaseInclude.findViewById(R.id.include_images_item_iv_one);
			mListView_horizontal=(HorizontalListView) mView_MyBaseInclude.findViewById(R.id.include_images_item_horizontal_listView);
			// Both start GONE, so nothing shows until other code makes one of them visible.
			mIv_one.setVisibility(View.GONE);
			mListView_horizontal.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {

	}
}
