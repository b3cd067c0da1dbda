/*
 * Grid screen of recommended communities, with a close action and a "move" action. onCreate runs
 * myFindView, myInitData, mySetView and myOnClick in that order, because data setup uses the grid
 * found in the first step. myInitData wires an adapter whose cells open community details and a
 * loader whose callback fills the adapter. It then requests page 1. Close finishes the screen;
 * move opens AllCommunityTypeActivity and finishes this one.
 */
package com.sollalix.activity.recommendCommunity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;

import java.util.ArrayList;

public class RecommendCommunityActivity extends MyBaseActivity
{

	private TextView mTv_close = null;
	private TextView mTv_move = null;
	private RecommendCommunityAdpterTT mMyCommunityAdpterTT;
	private GridView mGridView_Commmunity = null;
	private RecommendCommunityFragmentData mMyCommunityFragmentData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_recommend_community);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView() {
		mTv_close = (TextView) findViewById(R.id.activity_recommend_community_tv_close);
		mTv_move = (TextView) findViewById(R.id.activity_recommend_community_tv_move);
		mGridView_Commmunity = (GridView) findViewById(R.id.activity_recommend_community_gridView);
	}

	@Override
	protected void myInitData() {
		mMyCommunityAdpterTT = new RecommendCommunityAdpterTT(mContext, mActivity) {

			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData,
					RecommendCommunityAdpterItemView myBaseAdapterItem, final int position) {
				// mLl_All covers the whole cell, so a tap anywhere on the cell opens the detail
				// screen.
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyLog.d(this, "社团详情" + "_" + position + "_" + itemData.name);
						// itemData and position are final captures of the item bound when the view
						// was set up.
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId,itemData.name);
					}
				});
			}
		};
		 mMyCommunityFragmentData = new RecommendCommunityFragmentData() {
				
				@Override
				protected void onData(ArrayList<JavaBeanMyCommunityAdpterData> list) {
					// A null or empty result leaves the grid with whatever it already showed.
					if (list != null && list.isEmpty() == false) {
						mMyCommunityAdpterTT.mySetList(list);
					}
					
				}
			};
		// The adapter is attached before the fetch starts, so the list delivered by onData lands
		// in a grid that can show it.
		mGridView_Commmunity.setAdapter(mMyCommunityAdpterTT);
		mMyCommunityFragmentData.addDatas(1);
	}

	@Override
	protected void mySetView() {
		// Spacing values are in pixels, so the gap varies with screen density.
		mGridView_Commmunity.setHorizontalSpacing(20);
		mGridView_Commmunity.setVerticalSpacing(20);
	}

	@Override
	protected void myOnClick() {
		super.myOnClick();
		mTv_close.setOnClickListener(this);
		mTv_move.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_recommend_community_tv_close:
			finish();
			break;
		case R.id.activity_recommend_community_tv_move:
			startActivity(new Intent(mContext, AllCommunityTypeActivity.class));
			// Finishing after starting the next screen keeps this one out of the back stack.
			finish();
			break;
		default:
			break;
		}
	}
}
