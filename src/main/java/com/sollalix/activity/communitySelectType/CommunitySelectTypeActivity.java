/*
 * Lets the user pick community types from a list, capped at mMaxSelect picks, and hands the picks
 * back. onCreate builds the title bar and list view, loads all types, wires the adapter, then
 * binds it. Tapping a row flips isSelect on the shared CommunityTypeData objects. Pressing the
 * right title button runs onFinish, which gathers the flagged items, stores them in
 * CommunitySelectTypeSetResultList and finishes with RESULT_OK, so the picks travel through that
 * static holder rather than through an Intent.
 */
package com.sollalix.activity.communitySelectType;

import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.communityAllTypes.CommunityAllTypes;
import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public class CommunitySelectTypeActivity extends MyBaseActivity  {
	
	private CommunitySelectTypeActivityUI mBrowseActivityUI = null;
	private CommunitySelectTypeAdpterTT mBrowseAdpterTT = null;
	
	private ArrayList<CommunityTypeData> mArrayListAll = null;//所有的标签
	private ArrayList<CommunityTypeData> mArrayListSelected = null;//已选
	
	private int mMaxSelect = 1;//最大可选数
	
	private int mSelectSize = 0;//已选个数
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_select_tag);
        
		// Order matters: mySetView needs both the list view made in myFindView and the adapter
		// made in myInitData.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	@Override
	protected void myFindView() {
		mBrowseActivityUI = new CommunitySelectTypeActivityUI(mActivity, mContext) {
			@Override
			protected void onFinish() {
				// The pick list is rebuilt from scratch on each press; row clicks changed the same
				// objects held in mArrayListAll, so their flags are current.
				mArrayListSelected.clear();
				
				for(CommunityTypeData CommunityTypeAdpterData:mArrayListAll){
					if(CommunityTypeAdpterData.isSelect){
						mArrayListSelected.add(CommunityTypeAdpterData);
					}
				}
				
				CommunitySelectTypeSetResultList.setArrayListContextSelect(mArrayListSelected);
				
				MyLog.d(this,"mArrayListSelected.size():"+mArrayListSelected.size());
				
				setResult(RESULT_OK);
				finish();
			}
		};
	}


	@Override
	protected void myInitData() {
		mArrayListSelected = new ArrayList<CommunityTypeData>();
		
		mArrayListAll = CommunityAllTypes.getCommunityAllTypes();
		
		//找到已选中的标签的位置
		for(int i = 0;i<mArrayListSelected.size();i++){
			CommunityTypeData tempTagDataSelect = mArrayListSelected.get(i);
			
			for(int j = 0;j<mArrayListAll.size();j++){
				CommunityTypeData tempTagDataAll = mArrayListAll.get(j);
				
				if(tempTagDataSelect.mTypeId==tempTagDataAll.mTypeId){
					tempTagDataAll.isSelect = tempTagDataSelect.isSelect;
				}
				
				mArrayListAll.set(j, tempTagDataAll);
			}
		}
		
		mBrowseAdpterTT = new CommunitySelectTypeAdpterTT(mContext,mActivity){

			@Override
			public void mySetOnClick(final CommunityTypeData itemData,CommunitySelectTypeAdpterItem myBaseAdapterItem,final int position) {
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// A tap is allowed while below the cap, or when it unpicks an already
						// picked row. With mMaxSelect 1: tapping row 2 picks it (count 1), tapping
						// row 3 then shows the toast, and tapping row 2 again unpicks it (count
						// 0).
						if(mSelectSize<mMaxSelect||itemData.isSelect){
							// The count is recomputed over the whole list rather than adjusted, so
							// it always equals the number of flagged items after a tap.
							mSelectSize = 0;
							for(int i =0;i<mList.size();i++){
								CommunityTypeData tempItemData = mList.get(i);
								if(i==position){
									tempItemData.isSelect = !itemData.isSelect;
								}
								mList.set(i, tempItemData);
								
								if(tempItemData.isSelect){
									mSelectSize++;
								}
							}
							notifyDataSetChanged();
						}else{
							MyToast.showToast("标签最多可选"+mMaxSelect+"个！");
						}
					}
				});
			}

			@Override
			public void myAddPageData(int dataPageSize) {}
			
		};
	}
	
	
	@Override
	protected void mySetView() {
		mBrowseActivityUI.mListView.setAdapter(mBrowseAdpterTT);
		mBrowseAdpterTT.mySetList(mArrayListAll);
	}
	

	@Override
	protected void myOnClick() {
		
	}
}
