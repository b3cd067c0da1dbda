/*
 * Shows the community list grouped by tag, with pull-to-refresh. myOnCreate finds the list, builds
 * an adapter whose row click opens the tag's community page, and builds a data source whose onData
 * stops the refresh indicator and passes the rows to the adapter. onShow and a pull-down both
 * reload with true, so the data source's stored rows are replaced rather than reused.
 */
package com.sollalix.activity.maintab_community.allFragment;

import android.content.Intent;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;
import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.caldaRen.JavaBeanAllCommunityAdpterItemData;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;

import java.util.ArrayList;

public class AllCommunityFragment extends MyBaseFragment
{
	private RefreshListView mLv_AllCommunity;
	private AllCommunityAdpterTT mAllCommunityAdpterTT;
	private AllCommunityFragmentData mAllCommunityFragmentData;

	@Override
	protected int myInflateLayoutId()
	{
		return R.layout.fragment_all_community;
	}

	@Override
	protected void onShow()
	{
		// Every call to onShow requests the list afresh, because myInitData passes true.
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	protected void myOnCreate()
	{
		mLv_AllCommunity = (RefreshListView) mContentView.findViewById(R.id.fragment_all_community_listView);
		mLv_AllCommunity.setOnRefreshListener(new OnRefreshListener()
		{

			@Override
			public void onPullDownRefresh()
			{
				// Passing true makes the data source skip its cached rows and clear them when a
				// non-empty response arrives.
				mAllCommunityFragmentData.addDatas(true);
			}

			@Override
			public void onLoadingMore()
			{

			}
		});
		mAllCommunityAdpterTT = new AllCommunityAdpterTT(mContext, mActivity)
		{
			@Override
			public void mySetOnClick(final JavaBeanAllCommunityAdpterItemData itemData, AllCommunityAdpterItemView myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						MyLog.d(this, "所有标签社团_" + position + "_" + itemData.name);
						Intent intent = new Intent(mContext, CommunityTagNewActivity.class);
						intent.putExtra("CommunitName", CommunityAllTagType.switchTagName(itemData.seriesone));
						// The code is read from the adapter's current list at this position, not
						// from itemData.
						intent.putExtra("favCode", mList.get(position).seriesone);
						startActivity(intent);
					}
				});
			}

			@Override
			public void myAddPageData(int dataPageSize)
			{

			}
		};
		// onData stops the list's refresh indicator first, then hands the rows to the adapter,
		// which applies its cap and redraws.
		mAllCommunityFragmentData = new AllCommunityFragmentData()
		{

			@Override
			protected void onData(ArrayList<JavaBeanAllCommunityAdpterItemData> list)
			{
				mLv_AllCommunity.onComplete();
				mAllCommunityAdpterTT.mySetList(list);
			}
		};
		mLv_AllCommunity.setAdapter(mAllCommunityAdpterTT);
	}

	@Override
	public void myInitData()
	{
		// Builds a data source only if myOnCreate has not set one yet. Once one is set, it and its
		// stored rows are kept.
		if (mAllCommunityFragmentData == null)
		{
			mAllCommunityFragmentData = new AllCommunityFragmentData()
			{
				@Override
				protected void onData(ArrayList<JavaBeanAllCommunityAdpterItemData> list)
				{
					mLv_AllCommunity.onComplete();
					mAllCommunityAdpterTT.mySetList(list);
				}
			};
		}
		mAllCommunityFragmentData.addDatas(true);
	}

	@Override
	protected void mySetView()
	{

	}

	@Override
	protected void mySetClickListener()
	{

	}

	@Override
	public void onClick(View v)
	{

	}
}
