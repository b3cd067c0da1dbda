/*
 * Reusable empty-state view with an image, two title lines and two buttons. The fields are bound
 * through their @ViewLoader ids when ViewUtils.load runs on the root view in myFindView, which
 * both constructors call. Callers set the image from a resource or URL, set the texts and button
 * visibility, and attach their own click listeners.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyBaseInclude;

public class MyIncludeEmptyView extends MyBaseInclude {
	@ViewLoader(R.id.include_empty_view_my_commynity_btn1)
	private TextView btn1;
	@ViewLoader(R.id.include_empty_view_my_commynity_btn2)
	private TextView btn2;
	@ViewLoader(R.id.include_empty_view_my_commynity_img)
	private ImageView img;
	@ViewLoader(R.id.include_empty_view_my_commynity_title1)
	private TextView title1;
	@ViewLoader(R.id.include_empty_view_my_commynity_title2)
	private TextView title2;

	/**
	 * Returns the root that this include was built on.
	 */
	@Override
	public View getView() {
		return mView_MyBaseInclude;
	}

	public MyIncludeEmptyView(Activity activity, int R_layout) {
		super(activity, R_layout);
		myFindView();
	}

	public MyIncludeEmptyView(View convertView, int R_layout) {
		super(convertView, R_layout);
		myFindView();
	}

	public void setImageResource(int imgId) {
		img.setImageResource(imgId);
	}

	public void setImageUrl(String url) {
		// Loads the picture through the shared downloader instead of setting a resource directly.
		MyImageDownLoader.displayImage_Pic(url, img, 0);
	}

	public void setTitle1(String str) {
		title1.setText(str);
	}

	public void setTitle2(String str) {
		title2.setText(str);
	}

	public void setBtn1Visibility(int visibility) {
		btn1.setVisibility(visibility);
	}

	public void setBtn2Visibility(int visibility) {
		btn2.setVisibility(visibility);
	}

	public void setBtn1Text(String text) {
		btn1.setText(text);
	}

	public void setBtn2Text(String text) {
		btn2.setText(text);
	}

	/**
	 * Button clicks go to the listener passed here, not to this class's onClick, which does
	 * nothing.
	 */
	public void setBtn1OnClickListener(View.OnClickListener listener) {
		btn1.setOnClickListener(listener);
	}

	public void setBtn2OnClickListener(View.OnClickListener listener) {
		btn2.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void myFindView() {
		ViewUtils.load(this, mView_MyBaseInclude);
	}

}
