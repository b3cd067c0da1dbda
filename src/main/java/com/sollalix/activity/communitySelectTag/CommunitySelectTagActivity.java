/*
 * Lets the user pick community tags from a flat list and hands the picks back to the caller.
 * onCreate builds the UI wrapper, loads the full tag list, sets up an adapter that toggles each
 * row's isSelect flag under a count limit, then binds the list. When the title bar's confirm
 * action fires onFinish, every flagged tag is gathered and stored in
 * CommunitySelectTagSetResultList. The activity then returns RESULT_OK and finishes, so the caller
 * reads the result from that static holder rather than from an Intent.
 */
package com.sollalix.activity.communitySelectTag;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.communityAllTags.CommunityAllTags;
import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public class CommunitySelectTagActivity extends MyBaseActivity
{
	private CommunitySelectTagActivityUI mBrowseActivityUI = null;
	private CommunitySelectTagAdpterTT mBrowseAdpterTT = null;
	
	private ArrayList<CommunityTagData> mArrayListAll = null;
	private ArrayList<CommunityTagData> mArrayListSelected = null;
	/**
	 * Caps how many tags can be flagged at once; with 1, a second tag is refused until the first
	 * is cleared.
	 */
	private int mMaxSelect = 1;//标签最大可选个数
	private int mSelectSize = 0;//现在已选个数
	
	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		setContentView ( R.layout.activity_community_select_tag );
		
		myFindView ( );
		myInitData ( );
		mySetView ( );
		myOnClick ( );
	}

	@Override
	protected void myFindView ( )
	{
		// onFinish runs from the title bar's right button. It rebuilds mArrayListSelected from the
		// isSelect flags, not from mSelectSize, so the result matches exactly what the rows show.
		mBrowseActivityUI = new CommunitySelectTagActivityUI ( mActivity , mContext )
		{
			@Override
			protected void onFinish ( )
			{
				/**
				 * 看看选择了几个 ，赋值给选择列表
				 * */
				mArrayListSelected.clear ( );
				for ( CommunityTagData temp : mArrayListAll )
				{
					if ( temp.isSelect )
					{
						mArrayListSelected.add ( temp );
					}
				}
				CommunitySelectTagSetResultList.setArrayListContextSelect ( mArrayListSelected );
				MyLog.d ( this , "mArrayListSelected.size():" + mArrayListSelected.size ( ) );
				CommunitySelectTagActivity.this.setResult ( Activity.RESULT_OK );
				CommunitySelectTagActivity.this.finish ( );
			}
		};
	}

	@Override
	protected void myInitData ( )
	{
		// Created before any onFinish can run; onFinish clears and refills this same list, and the
		// result holder is given this reference.
		mArrayListSelected = new ArrayList<CommunityTagData> ( );
		mArrayListAll = CommunityAllTags.getCommunityAllTagsFirst ( );
		for ( int i = 0 ; i < mArrayListSelected.size ( ) ; i++ )
		{
			CommunityTagData tempTagDataSelect = mArrayListSelected.get ( i );
			for ( int j = 0 ; j < mArrayListAll.size ( ) ; j++ )
			{
				CommunityTagData tempTagDataAll = mArrayListAll.get ( j );
				if ( tempTagDataSelect.mIv_tagParentId == tempTagDataAll.mIv_tagParentId )
				{
					tempTagDataAll.isSelect = tempTagDataSelect.isSelect;
				}
				mArrayListAll.set ( j , tempTagDataAll );
			}
		}
		
		mBrowseAdpterTT = new CommunitySelectTagAdpterTT ( mContext , mActivity )
		{
			@Override
			public void mySetOnClick ( CommunityTagData itemData , CommunitySelectTagAdpterItem myBaseAdapterItem , int position )
			{
				myBaseAdapterItem.mRl_All.setOnClickListener ( new View.OnClickListener ( )
				{
					@Override
					public void onClick ( View v )
					{
						//被选中以后要能取消掉
						if( mSelectSize < mMaxSelect || itemData.isSelect)
						{
							// mSelectSize is recounted from scratch over the whole list after the
							// flip rather than incremented, so it always equals the number of
							// flagged rows.
							mSelectSize = 0;
							for ( int i = 0 ; i < mList.size ( ) ; i++ )
							{
								CommunityTagData tempItemData = mList.get ( i );
								//如果当前选中，就修改掉
								if ( i == position )
									tempItemData.isSelect = !itemData.isSelect;
								mList.set ( i , tempItemData );
								if ( tempItemData.isSelect )
								{
									mSelectSize++;
								}
							}
							// Redraws the rows so mySetView shows the check icon on flagged tags.
							notifyDataSetChanged ( );
						}else{
							MyToast.showToast ( "标签最多可选" + mMaxSelect + "个！" );
						}
					}
				} );
			}
		
			@Override
			public void myAddPageData ( int dataPageSize )
			{
			}
		};
	}

	@Override
	protected void mySetView ( )
	{
		mBrowseActivityUI.mListView.setAdapter ( mBrowseAdpterTT );
		// With the adapter's cap left at -1, mList becomes this same list object, so flags changed
		// in the adapter's click handler are on the CommunityTagData objects that onFinish scans.
		mBrowseAdpterTT.mySetList ( mArrayListAll );
	}

	@Override
	protected void myOnClick ( )
	{
		
	}

	@Override
	public void onClick ( View v )
	{
		
	}

}
