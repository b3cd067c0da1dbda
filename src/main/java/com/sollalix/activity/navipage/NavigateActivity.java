/*
 * Runs the first-launch guide. A ViewPager shows four full-screen images, four dot ImageViews
 * track and select the page, and the start button appears only on the last page. Swipes arrive in
 * onPageSelected and dot taps arrive in onClick; both go through setCurDot, which keeps
 * currentPosition, the dot images and the pager in step. Tapping skip or start records that the
 * guide was seen, opens MainTabActivity and closes this screen.
 */
package com.sollalix.activity.navipage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sollalix.R;
import com.sollalix.activity.maintab.MainTabActivity;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.Preference.MySPShowGuidePageAndIsBrowse;
import com.elratro.activityBase.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigateActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	@ViewLoader(R.id.activity_navigate_viewpager)
	private ViewPager viewPager;
	@ViewLoader(R.id.activity_navigate_dot1)
	private ImageView dot1;
	@ViewLoader(R.id.activity_navigate_dot2)
	private ImageView dot2;
	@ViewLoader(R.id.activity_navigate_dot3)
	private ImageView dot3;
	@ViewLoader(R.id.activity_navigate_dot4)
	private ImageView dot4;
	@ViewLoader(R.id.activity_navigate_startSollalix)
	private ImageButton startSollalix; // 立即进入丹百
	@ViewLoader(R.id.activity_navigate_pass)
	private Button pass; // 跳过

	private ImageView[] dots;
	private NavigatePagerAdapter pagerAdapter;
	/**
	 * The array order sets the page order, and its length also bounds setCurDot and marks the last
	 * page in onPageSelected.
	 */
	public static int[] resIds = new int[] { // 资源图片文件id
	R.drawable.huanyingye1, R.drawable.huanyingye2, R.drawable.huanyingye3, R.drawable.huanyingye4 };

	private int currentPosition = 0; // 当前位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigate);
		ViewUtils.load(this);
		// Built after ViewUtils.load has filled the dot fields; index i here must match page i.
		dots = new ImageView[] { dot1, dot2, dot3, dot4 };
		init();
	}

	private void init() {
		List<View> views = loadImage();
		pagerAdapter = new NavigatePagerAdapter(views);
		viewPager.setAdapter(pagerAdapter);
		currentPosition = 0;
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		startSollalix.setOnClickListener(this);
		pass.setOnClickListener(this);
		dot1.setOnClickListener(this);
		dot2.setOnClickListener(this);
		dot3.setOnClickListener(this);
		dot4.setOnClickListener(this);
	}

	private List<View> loadImage() {
		List<View> list = new ArrayList<View>();
		ImageView iv = null;
		ViewGroup.LayoutParams lp = null;
		// The count of four matches resIds and dots; each page is a full-screen, center-cropped
		// ImageView.
		for (int i = 0; i < 4; i++) {
			iv = new ImageView(this);
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setLayoutParams(lp);
			iv.setImageResource(resIds[i]);
			list.add(iv);
		}
		return list;
	}

	/**
	 * Accepts only 0 to resIds.length - 1, so 0 to 3 with four images, and ignores the page that
	 * is already current. currentPosition is updated before setCurrentItem, so when the pager
	 * fires onPageSelected back into this method the position is equal and it returns at once.
	 */
	private void setCurDot(int positon) {
		if (positon < 0 || positon > resIds.length - 1 || currentPosition == positon) {
			return;
		}
		dots[currentPosition].setImageResource(R.drawable.sollalix_dot);
		currentPosition = positon;
		dots[currentPosition].setImageResource(R.drawable.sollalix_dot_selected);
		viewPager.setCurrentItem(currentPosition);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With four images, only position 3 shows the start button.
		if (position == NavigateActivity.resIds.length - 1) {
			startSollalix.setVisibility(View.VISIBLE);
		} else {
			startSollalix.setVisibility(View.GONE);
		}
		setCurDot(position);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.activity_navigate_dot1:
			setCurDot(0);
			break;
		case R.id.activity_navigate_dot2:
			setCurDot(1);
			break;
		case R.id.activity_navigate_dot3:
			setCurDot(2);
			break;
		case R.id.activity_navigate_dot4:
			setCurDot(3);
			break;
		case R.id.activity_navigate_pass:
		case R.id.activity_navigate_startSollalix:
			// Both buttons take this path; finish removes the guide so Back from the main screen
			// does not return here.
			MySPShowGuidePageAndIsBrowse.getInstance().setSeenGuidePage(true);
			startActivity(new Intent(mContext, MainTabActivity.class));
			finish();
			break;
		default:
			break;
		}
	}
}
