/*
 * Shows one category's short videos as a single pull-to-refresh list inside a ViewPager, with the
 * category read from the launching intent. The adapter and the list fragment both report page
 * requests to onPageLoad, which asks the server for that page of the category. Each page that
 * arrives is regrouped by calendar day, with a header item placed before each day's videos, and
 * then handed to the fragment together with its page index and the total count. The category field
 * is shared by the title, the requests and the page loads.
 */
package com.sollalix.activity.shortVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemData;
import com.sollalix.adapter.shortVideo.ShortVideoAdapter;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetCategoryShortVideoAT;
import com.caldaRen.JavaBeanShortVideo;
import com.selvobex.adapter.WBaseFragmentStatePagerAdapter;
import com.selvobex.behavier.Callback;
import com.selvobex.fragment.PullToRefreshListFragment;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoCategoryActivity extends MyBaseFragmentActivity implements OnPageLoadListener {

	/**
	 * Filled in by ViewUtils.load(this) from this annotation, so the pager can only be used after
	 * that call in onCreate.
	 */
	@ViewLoader(R.id.activity_short_video_category_vp)
	private ViewPager mVP;
	protected MyIncludeTitle2Btn1TvNew mTitle;
	private ShortVideoAdapter mCategoryAdapter;
	private AllCommunityAdpterItemData mCategory;
	private PullToRefreshListFragment<JavaBeanShortVideo> mCategoryShortVideoFragment;
	private WBaseFragmentStatePagerAdapter mPagerAdapter;

	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_video_category);
		ViewUtils.load(this);
		// The "category" extra supplies both the title text (mStrName) and the type id that every
		// page request sends.
		if (getIntent().hasExtra("category"))
			mCategory = (AllCommunityAdpterItemData) getIntent().getSerializableExtra("category");
		else {
			MyToast.showToast("传入参数错误！");
			finish();
		}

		// The title is built from an anonymous subclass whose setTitle returns the category name.
		mTitle = new MyIncludeTitle2Btn1TvNew(mActivity, R.id.activity_short_video_category_include_title) {
			@Override
			protected String setTitle() {
				return mCategory.mStrName;
			}
		};
		mTitle.setLeftDrawableId("", R.drawable.jiantou);
		mTitle.setVisibilityRight(View.GONE);

		// 小视频列表
		mCategoryAdapter = new ShortVideoAdapter(mContext);
		// Both the adapter and the fragment register this activity as their load listener, so a
		// page request from either one arrives at onPageLoad.
		mCategoryAdapter.addLoadListener(this);
		mCategoryAdapter.addCallback(new Callback<JavaBeanShortVideo>() {

			@Override
			public void onDetail(JavaBeanShortVideo data, int position) {
				// Tapping a video opens its detail screen, using its post id, type and community
				// id.
				IntentHelper.openContentdetail(data.postId, data.type, data.communitId);
			}

			@Override
			public void onDelete(JavaBeanShortVideo data, int position) {

			}
		});

		// The fragment displays this inflated view in place of the list when there are no videos.
		View emptyView = (View) getLayoutInflater().inflate(R.layout.empty_single_text, null);
		setTipText(emptyView, "一大波精彩短片正在来的路上!");
		mCategoryShortVideoFragment = new PullToRefreshListFragment<JavaBeanShortVideo>(this.mCategoryAdapter, emptyView);
		mCategoryShortVideoFragment.addLoadListener(this);

		// The pager holds exactly this one fragment.
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(mCategoryShortVideoFragment);

		mPagerAdapter = new WBaseFragmentStatePagerAdapter(this.getSupportFragmentManager(), fragmentList);
		mVP.setAdapter(mPagerAdapter);
		mVP.setCurrentItem(0);
	}

	private void setTipText(View emptyView, String tipText) {
		TextView textView = (TextView) emptyView.findViewById(R.id.empty_single_text_text);
		textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.stym_wdst_icon_kong, 0, 0);
		textView.setText(tipText);
	}

	/**
	 * No tab views are supplied, since the pager has a single page.
	 */
	@Override
	public TextView[] getTabs() {
		return null;
	}

	@Override
	public void onPageLoad(int pageIndex) {
		// The category's type id is sent as the request's favCode.
		getCategoryShortVideoByHttp(mCategory.mTyepId, pageIndex);
	}

	/**
	 * 添加 星期时间头
	 */
	private List<JavaBeanShortVideo> addTimeHead(List<JavaBeanShortVideo> list) {
		// Videos are grouped by day key in the order each day first appears; LinkedHashMap keeps
		// that order. For example, input A(day X), B(day Y), C(day X) yields [header X, A, C,
		// header Y, B].
		List<JavaBeanShortVideo> rt = new ArrayList<JavaBeanShortVideo>();
		LinkedHashMap<String, List<JavaBeanShortVideo>> timeMap = new LinkedHashMap<String, List<JavaBeanShortVideo>>();

		for (JavaBeanShortVideo bean : list) {
			String strTime = bean.createDate;
			// The day key is the first 10 characters of createDate plus " 00:00:00", so createDate
			// must be at least 10 characters long or substring throws.
			strTime = new StringBuilder(strTime.substring(0, 10)).append(" 00:00:00").toString();
			List<JavaBeanShortVideo> traceList = timeMap.get(strTime);
			if (traceList == null) {
				traceList = new ArrayList<JavaBeanShortVideo>();
			}
			traceList.add(bean);
			timeMap.put(strTime, traceList);

		}
		// Each header is a new bean with isTimeline set and its createDate set to the day key,
		// followed by that day's videos.
		Iterator<String> iter = timeMap.keySet().iterator();
		while (iter.hasNext()) {
			String strTime = iter.next();
			JavaBeanShortVideo itemTime = new JavaBeanShortVideo();
			itemTime.createDate = strTime;
			itemTime.isTimeline = true;
			rt.add(itemTime);
			List<JavaBeanShortVideo> detailList = timeMap.get(strTime);
			rt.addAll(detailList);
		}
		timeMap.clear();

		return rt;
	}

	private void getCategoryShortVideoByHttp(final int favCode, final int pageIndex) {
		// A request is made only when the fragment reports more pages or when page 1 is asked for,
		// so a refresh always goes through.
		if (mCategoryShortVideoFragment.hasNext() || (pageIndex == 1)) {
			new GetCategoryShortVideoAT() {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("favCode", favCode);
					map.put("pageIndex", pageIndex);
					return map;
				}

				@Override
				protected void result(String result) {
					// refreshComplete runs after the base handling on every raw result, which
					// stops the pull-to-refresh indicator.
					super.result(result);
					mCategoryShortVideoFragment.refreshComplete();
				}

				@Override
				public void onFailure(String content, int code) {
					MyToast.showToast(content);
				}

				@Override
				public void onComplete(List<JavaBeanShortVideo> list, int count) {
					// 添加 星期时间头
					List<JavaBeanShortVideo> shortVideoList = addTimeHead(list);

					// The fragment receives the list with headers, the page index and the server's
					// total count, which it uses for hasNext.
					mCategoryShortVideoFragment.setList(shortVideoList, pageIndex, count);
				}
			}.execute();
		}
	}
}
