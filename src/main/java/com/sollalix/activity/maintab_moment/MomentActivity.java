/*
 * Builds a tabbed screen of MomentFragment pages, one per tag, and keeps three controls in step:
 * an underline indicator, a horizontal tag strip and a pop-up tag list. All three read the same
 * mArrayList_tags, where the mIsTag flags mark the one selected tag. Tapping a tag in either list
 * moves the ViewPager. The page change then comes back through onPageChangeIndex, which resets the
 * flags and redraws and scrolls the strip. onCreate must find the views before myInitData, because
 * the data setup uses the indicator and the UI holder.
 */
package com.sollalix.activity.maintab_moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.maintab_moment.fragment.MomentFragment;
import com.sollalix.activity.selectTagNew.SelectTagNewAdpterItemData;
import com.selvobex.indicator.UnderlineViewPagerIndicator;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MomentActivity extends MyBaseFragmentActivity {

	private UnderlineViewPagerIndicator mIndicator;
	private MomentActivityUI mActivityUI = null;
	/**
	 * Both adapters are handed this same instance. Their setMaxList returns the list unchanged
	 * while the cap stays -1, so a flag changed through one adapter's mList is also seen by the
	 * other adapter and by this activity.
	 */
	private ArrayList<SelectTagNewAdpterItemData> mArrayList_tags = null;
	private TagsAdpterTT mHorizontalTagAdpterTT = null;
	/**
	 * Index i holds the page for tag i. The ViewPager, the indicator and both tag lists all rely
	 * on this shared order.
	 */
	private ArrayList<MomentFragment> mList_Fragment = null;
	private MyViewPagerAdapter mViewPagerAdapter = null;
	private SelectTagsAdpterTT mSelectTagsAdpterTT = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moment_new);
		myFindView();
		// Must run after myFindView, because it uses both mIndicator and mActivityUI.
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		int h =	mActivityUI.mHorizontalListView_tags.getHeight();
		MyLog.d("getHeight:"+h);
	}

	protected void myFindView() {
		mActivityUI = new MomentActivityUI(mActivity, mContext) {

			@Override
			protected void onPageChangeIndex(int index) {
				// Clears every flag first, so that exactly one tag ends up selected after the tag
				// at the new page index is marked.
				for (SelectTagNewAdpterItemData tagData : mArrayList_tags) {
					tagData.mIsTag = false;
				}
				// The size check ignores a page index that has no matching tag.
				if (mArrayList_tags != null && mArrayList_tags.size() > index) {
					SelectTagNewAdpterItemData tagData = mArrayList_tags
							.get(index);
					tagData.mIsTag = true;
					// Redraws the strip, because TagsAdpterTT only applies the selected look when
					// mIsTag is true.
					mHorizontalTagAdpterTT.notifyDataSetChanged();
					mActivityUI.mHorizontalListView_tags.setSelection(index);
				}
			}

		};
		mIndicator = (UnderlineViewPagerIndicator) findViewById(R.id.activity_moment_new_indicator);
	}

	protected void mySetView() {

	}

	protected void myInitData() {
		// Titles come from getTitleList, which lists the names in the same order as getListData,
		// so tab i matches page i.
		mIndicator.setTabItemTitles(getTitleList());

		mArrayList_tags = getListData();
		// Page 0 is shown first, so its tag starts selected. An empty list leaves nothing
		// selected.
		if (mArrayList_tags != null && mArrayList_tags.size() > 0) {
			mArrayList_tags.get(0).mIsTag = true;
		}

		mList_Fragment = new ArrayList<>();
		for (SelectTagNewAdpterItemData tagData : mArrayList_tags) {
			MomentFragment momentFragment = new MomentFragment(
					tagData.mTyepId + "");
			mList_Fragment.add(momentFragment);
		}

		myInitTags();

		mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
		mActivityUI.mView_viewPage.setAdapter(mViewPagerAdapter);
		// The indicator is attached after the adapter is set, and it starts on page 0.
		mIndicator.setViewPager(mActivityUI.mView_viewPage, 0);
		
		// The adapter starts with an empty list. Handing over the fragments here notifies it, so
		// the pager picks up every page.
		mViewPagerAdapter.setListData(mList_Fragment);

	}

	private void myInitTags() {
		mHorizontalTagAdpterTT = new TagsAdpterTT(mContext, mActivity) {

			@Override
			public void mySetOnClick(final SelectTagNewAdpterItemData itemData,
					TagsAdpterItem myBaseAdapterItem, final int position) {
				// Row click scrolls the strip to this row. Only if the tag is not already selected
				// does it clear the old flag, mark this tag, redraw and move the pager. The pager
				// move then fires onPageChangeIndex, which runs the flag reset again.
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyLog.d("标签墙_" + position + "_" + itemData.mStrName+",mTyepId "+itemData.mTyepId);
						mActivityUI.mHorizontalListView_tags.setSelection(position);
						if (!itemData.mIsTag) {
							for (int i = 0; i < mArrayList_tags.size(); i++) {
								SelectTagNewAdpterItemData itemData1 = mArrayList_tags
										.get(i);
								if (itemData1.mIsTag) {
									itemData1.mIsTag = false;
									mArrayList_tags.set(i, itemData1);
								}
							}
							itemData.mIsTag = true;
							// mList is this adapter's list, the same instance as mArrayList_tags,
							// so this write goes to the shared list.
							mList.set(position, itemData);
							notifyDataSetChanged();
							mActivityUI.mView_viewPage.setCurrentItem(position);
						}
					}
				});
			}

		};
		mActivityUI.mHorizontalListView_tags
				.setAdapter(mHorizontalTagAdpterTT);
		mHorizontalTagAdpterTT.mySetList(mArrayList_tags);
		
		
		mSelectTagsAdpterTT = new SelectTagsAdpterTT(mContext, mActivity) {

			@Override
			public void mySetOnClick(final SelectTagNewAdpterItemData itemData,
					SelectTagsAdpterItem myBaseAdapterItem, final int position) {
				// Same selection steps as the strip, but for the pop-up list, and the panel is
				// hidden after a choice. The strip is redrawn when setCurrentItem fires
				// onPageChangeIndex.
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyLog.d("标签墙_" + position + "_" + itemData.mStrName+",mTyepId "+itemData.mTyepId);
						// Scrolls the horizontal strip, not this list. Both lists share one order,
						// so the index is valid for either.
						mActivityUI.mHorizontalListView_tags.setSelection(position);
						if (!itemData.mIsTag) {
							for (int i = 0; i < mArrayList_tags.size(); i++) {
								SelectTagNewAdpterItemData itemData1 = mArrayList_tags
										.get(i);
								if (itemData1.mIsTag) {
									itemData1.mIsTag = false;
									mArrayList_tags.set(i, itemData1);
								}
							}
							itemData.mIsTag = true;
							mList.set(position, itemData);
							notifyDataSetChanged();
							mActivityUI.mView_viewPage.setCurrentItem(position);
							mActivityUI.showRlTags(View.GONE);
						}
					}
				});
			}

		};
		mActivityUI.mListView_.setAdapter(mSelectTagsAdpterTT);
		mSelectTagsAdpterTT.mySetList(mArrayList_tags);
	}

	protected void myOnClick() {

	}

	/**
	 * Builds the twelve tags in display order. This order sets the page indices and must match
	 * getTitleList.
	 */
	private ArrayList<SelectTagNewAdpterItemData> getListData() {
		ArrayList<SelectTagNewAdpterItemData> tempArrayListData = new ArrayList<>();
		// 好身材，美食家，乐活派，魔法师，八卦控，多才艺，外语角，美容颜，手工迷，辣妈帮，穿衣经，奇葩
		tempArrayListData.add(new SelectTagNewAdpterItemData("好身材", 120000,
				R.drawable.haoshencai_selected, R.drawable.haoshencai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美食家", 150000,
				R.drawable.meishijia_selected, R.drawable.meishijia));
		tempArrayListData.add(new SelectTagNewAdpterItemData("乐活派", 170000,
				R.drawable.lehuopai_selected, R.drawable.lehuopai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("魔法师", 190000,
				R.drawable.mofashi_selected, R.drawable.mofashi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("八卦控", 200000,
				R.drawable.baguakong_selected, R.drawable.baguakong));
		tempArrayListData.add(new SelectTagNewAdpterItemData("多才艺", 130000,
				R.drawable.duocaiyi_selected, R.drawable.duocaiyi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("外语角", 180000,
				R.drawable.waiyujiao_selected, R.drawable.waiyujiao));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美容颜", 110000,
				R.drawable.meirongyan_selected, R.drawable.meirongyan));
		tempArrayListData.add(new SelectTagNewAdpterItemData("手工迷", 140000,
				R.drawable.shougongmi_selected, R.drawable.shougongmi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("辣妈帮", 160000,
				R.drawable.lamabang_selected, R.drawable.lamabang));
		tempArrayListData.add(new SelectTagNewAdpterItemData("穿衣经", 100000,
				R.drawable.chuanyijing_selected, R.drawable.chuanyijing));
		tempArrayListData.add(new SelectTagNewAdpterItemData("奇葩", 210000,
				R.drawable.qipa_selected, R.drawable.qipa));
		return tempArrayListData;
	}

	private List<String> getTitleList() {
		String[] arrTest = { "好身材", "美食家", "乐活派", "魔法师", "八卦控", "多才艺", "外语角",
				"美容颜", "手工迷", "辣妈帮", "穿衣经", "奇葩" };
		// Arrays.asList returns a fixed-size view of the array, so callers cannot add or remove
		// titles.
		List<String> list = Arrays.asList(arrTest);
		return list;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes back, so the default handling that would finish the activity
			// does not run. The activity stays alive behind the home screen. Every other key
			// returns false.
			res = true;
			// 返回键执行Home事件处理，回到桌面
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			break;

		}
		return res;
	}

	@Override
	public TextView[] getTabs() {
		return  null;
	}

}
