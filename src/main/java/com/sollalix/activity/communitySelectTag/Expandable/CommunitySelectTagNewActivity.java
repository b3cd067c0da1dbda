/*
 * A two-level version of the tag picker. Tag groups are built in code and shown in an
 * ExpandableListView, and the user selects child rows under a count limit. onCreate sets up the UI
 * wrapper, builds the data and the adapter, and binds the adapter; clicks are handled inside the
 * adapter. On confirm, onFinish walks every child of every group and turns each selected child
 * into a new CommunityTagData. That object carries the group's parent name and id, the group's own
 * name and id, and the child's name and id. The list is stored in CommunitySelectTagSetResultList
 * and the activity finishes with RESULT_OK.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communitySelectTag.CommunitySelectTagSetResultList;
import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public class CommunitySelectTagNewActivity extends MyBaseActivity
{
	private CommunitySelectTagNewActivityUI mBrowseActivityUI = null;
	private CommunitySelectTagExpandableAdapterTT mBrowseAdpterTT = null;

	private ArrayList<ItemDataEplGroup> mArrayListAll = null;
	private ArrayList<CommunityTagData> mArrayListSelected = null;
	/**
	 * The limit counts selected children across all groups, so 1 allows one child in the whole
	 * tree.
	 */
	private int mMaxSelect = 1;// 标签最大可选个数
	private int mSelectSize = 0;// 现在已选个数

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		setContentView ( R.layout.activity_community_select_tag_new );

		myFindView ( );
		myInitData ( );
		mySetView ( );
		myOnClick ( );
	}

	@Override
	protected void myFindView ( )
	{
		mBrowseActivityUI = new CommunitySelectTagNewActivityUI ( mActivity , mContext )
		{
			@Override
			protected void onFinish ( )
			{
				/**
				 * 看看选择了几个 ，赋值给选择列表
				 * */
				mArrayListSelected.clear ( );
				// Loops over the same group objects the adapter changes, because mySetList stores
				// this list as the adapter's mList.
				for ( int i = 0 ; i < mArrayListAll.size ( ) ; i++ )
				{
					ItemDataEplGroup tempData = mArrayListAll.get ( i );
					// Assumes every group has a non-null mListChild; this loop does not check,
					// unlike the adapter's count methods.
					for ( int j = 0 ; j < tempData.mListChild.size ( ) ; j++ )
					{
						ItemDataEplChild tempDataChild = tempData.mListChild.get( j );

						if ( tempDataChild.isSelected )
						{
							// A new CommunityTagData is built for each selected child, so the
							// result shares no objects with the adapter's data.
							mArrayListSelected.add ( new CommunityTagData ( tempData.parentName, tempData.parentId, tempData.name
									, tempData.id, tempDataChild.name, tempDataChild.id ) );
						}
					}
				}

				CommunitySelectTagSetResultList.setArrayListContextSelect ( mArrayListSelected );
				MyLog.d ( this , "mArrayListSelected.size():" + mArrayListSelected.size ( ) );
				CommunitySelectTagNewActivity.this.setResult ( Activity.RESULT_OK );
				CommunitySelectTagNewActivity.this.finish ( );
			}
		};
	}

	@Override
	protected void myInitData ( )
	{
		mArrayListSelected = new ArrayList<CommunityTagData> ( );
		
		mArrayListAll = new ArrayList<ItemDataEplGroup> ( );
		// Each entry passes a parent name and id, then a tag name and id. The four entries under
		// parent 130000 differ only in their tag, from 130001 to 130004.
		mArrayListAll.add ( new ItemDataEplGroup ( "穿衣经" , 100000 , "搭配" , 100001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "美容颜" , 110000 , "美妆" , 110001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "好身材" , 120000 , "美体" , 120001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "多才艺" , 130000 , "音乐" , 130001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "多才艺" , 130000 , "绘画" , 130002 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "多才艺" , 130000 , "书法" , 130003 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "多才艺" , 130000 , "摄影" , 130004 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "手工迷" , 140000 , "手工手作" , 140001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "美食家" , 150000 , "美食" , 150001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "辣妈帮" , 160000 , "育儿" , 160001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "乐活派" , 170000 , "生活" , 170001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "外语角" , 180000 , "外语" , 180001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "魔法师" , 190000 , "星座" , 190001 ));
		mArrayListAll.add ( new ItemDataEplGroup ( "八卦控" , 200000 , "心理情感" , 200001 ));

		mBrowseAdpterTT = new CommunitySelectTagExpandableAdapterTT ( mContext , mActivity )
		{
			@Override
			protected void mySetOnClick ( int groupPosition , int childPosition , boolean isLastChild , ItemDataEplChild itemData , ItemDataEplChildView myBaseAdapterItem )
			{
				myBaseAdapterItem.mRl_All.setOnClickListener ( new View.OnClickListener ( )
				{
					@Override
					public void onClick ( View v )
					{
						MyLog.d ( this , "子选项被选中，groupPosition = " + groupPosition + "，childPosition = " + childPosition );

						// 被选中以后要能取消掉
						if ( mSelectSize < mMaxSelect || itemData.isSelected )
						{
							// After the clicked child is flipped, the count is rebuilt over every
							// child of every group, so mSelectSize equals the number of selected
							// children once the loops end.
							mSelectSize = 0;
							for ( int i = 0 ; i < mList.size ( ) ; i++ )
							{
								ItemDataEplGroup tempGroup = mList.get ( i );

								for ( int j = 0 ; j < tempGroup.mListChild.size ( ) ; j++ )
								{
									ItemDataEplChild tempChild = tempGroup.mListChild.get ( j );
									
									// 如果当前选中，就修改掉
									if ( i == groupPosition && j == childPosition )
										tempChild.isSelected = !itemData.isSelected;
									tempGroup.mListChild.set ( j , tempChild );
									if ( tempChild.isSelected )
									{
										mSelectSize++;
									}

								}
								mList.set ( i , tempGroup );
							}
							// Redraws so setChildView shows the icon on newly selected children
							// and the myFormatView reset hides it on cleared ones.
							notifyDataSetChanged ( );
						}
						else
						{
							MyToast.showToast ( "标签最多可选" + mMaxSelect + "个！" );
						}
					}
				} );
			}
		};
	}

	@Override
	protected void mySetView ( )
	{
		mBrowseActivityUI.mExp_ListView.setAdapter ( mBrowseAdpterTT );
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
