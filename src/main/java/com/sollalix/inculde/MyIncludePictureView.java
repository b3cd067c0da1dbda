/*
 * Shows a comma-separated list of picture URLs from a community video bean in a grid that does not
 * scroll. Both constructors call myFindView, which finds the grid and hides both the whole include
 * and the grid. setView splits imageUrl on commas, and setImageToGridView takes the column count
 * from a lookup table and chooses an adapter by picture count.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.PictureAdapter;
import com.sollalix.widget.NoScrollGridView;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.elratro.application.AppActivitysManager;
import com.elratro.includeBase.MyBaseInclude;

public class MyIncludePictureView extends MyBaseInclude {

	public RelativeLayout mRl_view=null;// 父控件
	public NoScrollGridView mGridView=null;
	public MyIncludePictureView(Activity activity, int R_layout) {
		super(activity, R_layout);
		myFindView();
	}
	  public MyIncludePictureView(View convertView, int layouId) {
          super(convertView, layouId);
          myFindView();
  }
	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mGridView=(NoScrollGridView) mView_MyBaseInclude.findViewById(R.id.linclude_pictureView_item_browse_gv_picture);
			myFormatView();
		}
	}
	public void myFormatView() {
		if (mView_MyBaseInclude != null) {	
			// Hides the root as well as the grid; setView shows only the grid, so the root stays
			// hidden until setVisibility is called.
			getView().setVisibility(View.GONE);
			mGridView.setVisibility(View.GONE);
		}
	}
	@Override
	public void setVisibility(int _v) {
		getView().setVisibility(_v);
	}

	@Override
	public void onClick(View v) {
		
	}
	public void setView(JavaBeanCommunityVideoData _mJavaBeanCommunityVideoData ) {
		JavaBeanCommunityVideoData mJavaBeanCommunityVideoData=_mJavaBeanCommunityVideoData;
		if (mJavaBeanCommunityVideoData == null) {
			mJavaBeanCommunityVideoData = new JavaBeanCommunityVideoData();
		}
		// A null or empty imageUrl gives a null array, which hides the grid; "a.jpg,b.jpg" gives
		// two entries.
		String[] images = TextUtils.isEmpty(mJavaBeanCommunityVideoData.imageUrl) ? null :mJavaBeanCommunityVideoData.imageUrl.split(",");
		setImageToGridView(mGridView, images);
	}
	private void setImageToGridView(GridView gridview,String[] images) {
		// Indexed by picture count: 1 gives 1 column, 2 gives 2, 3 gives 3, 4 gives 2 (a 2x2
		// grid), and 5 to 9 give 3; index 0 is never read because the empty case is handled first.
		int[] numColumns = { 0, 1, 2, 3, 2, 3, 3, 3, 3, 3 };//控制列
		// Only the first entry is checked for emptiness, so ",b.jpg" hides the grid.
		if(images == null || images.length == 0 || TextUtils.isEmpty(images[0])){
			gridview.setVisibility(View.GONE);
		}else if (images.length > 0 && images.length <= 9) {
			gridview.setVisibility(View.VISIBLE);
			int columns = numColumns[images.length];
			gridview.setNumColumns(columns);
			// A single picture gets GoldenProportionPictureAdapter and two to nine get
			// PictureAdapter; both receive the current activity, the URL array and the column
			// count.
			if (images.length == 1) {
				gridview.setAdapter(new GoldenProportionPictureAdapter(AppActivitysManager.getAppManager().currentActivity(), images, columns));
				
			} else {
				gridview.setAdapter(new PictureAdapter(AppActivitysManager.getAppManager().currentActivity(), images, columns));
			}
		}
	}
	
}
