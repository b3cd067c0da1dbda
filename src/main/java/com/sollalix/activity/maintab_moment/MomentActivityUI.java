/*
 * Holds the moment screen's views: a title bar, the horizontal tag strip, the ViewPager and a
 * pop-up panel with a tag list. Two buttons open and close that panel, and each selected page
 * index is passed to the abstract onPageChangeIndex, which the owning activity implements. The
 * constructor runs view lookup, view setup and click setup in that order, because setup uses the
 * views found first.
 */
package com.sollalix.activity.maintab_moment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;

public abstract class MomentActivityUI extends MyActivityUiView {

	private MyIncludeTitle2Btn1TvNew mMyIncludeTitle2Btn1Tv = null;
	private ImageButton mIb_tags = null;// 标签墙
	protected HorizontalListView mHorizontalListView_tags = null;
	protected ViewPager mView_viewPage = null;
	private RelativeLayout nRl_tags_ = null;
	private ImageButton mIb_tags_ = null;// 标签墙
	protected ListView mListView_ = null;

	public MomentActivityUI(Activity pMyActivity, Context mContext) {
		super(pMyActivity, mContext);

		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();

		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1TvNew(
				mMyActivity_MyActivityUiView,
				R.id.activity_moment_new_include_tittle) {

			@Override
			protected String setTitle() {
				return "此刻";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mHorizontalListView_tags = (HorizontalListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_listView_tags);
		mIb_tags = (ImageButton) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_iv_tags);
		mView_viewPage = (ViewPager) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_viewpager);
		
		nRl_tags_ = (RelativeLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_tags_rl);
		mIb_tags_ = (ImageButton) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_tags_iv_tags);
		mListView_ = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_moment_new_tags_listview);
		
		// The panel starts hidden, and only the first tag button shows it.
		showRlTags(View.GONE);
	}

	@Override
	public void mySetView() {
		super.mySetView();
		
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.GONE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		
		// Both buttons route to this class's onClick, which tells them apart by view id.
		mIb_tags.setOnClickListener(this);
		mIb_tags_.setOnClickListener(this);
		
		mView_viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			/**
			 * 当页面滚动时触发的监听器：
			 * 
			 * 当页面在滚动的时候，有三个参数比较重要，第一个是position,代表哪个页面被滚动了 第二个是positionOffset
			 * 代表页面滚动的比例,第三个是positionOffsetPixels 代表滚动的像素值;
			 */
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			/**
			 * 当页面选中时触发的监听器：
			 * 
			 * 当页面切换时被触发；
			 */
			public void onPageSelected(int selected) {
				MyLog.d("onPageSelected:"+selected);
				// Only a settled page selection is passed on. Scroll progress and state changes
				// are ignored.
				onPageChangeIndex(selected);
			}

			/**
			 * 当页面状态改变时触发的监听器
			 */
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
	}
	
	public void showRlTags(int show) {
		// The null check keeps the call harmless if the layout has no panel, since findViewById
		// then returns null.
		if (nRl_tags_ != null) {
			nRl_tags_.setVisibility(show);
		}
	}
	
	protected abstract void onPageChangeIndex(int index);

	@Override
	public void onClick(View v) {
		// Base handling runs first, then the id switch. Other ids fall to default and do nothing.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.activity_moment_new_iv_tags:{
			showRlTags(View.VISIBLE);
			break;
		}
		case R.id.activity_moment_new_tags_iv_tags:{
			showRlTags(View.GONE);
			break;
		}
		default:
			break;
		}

	}

}
