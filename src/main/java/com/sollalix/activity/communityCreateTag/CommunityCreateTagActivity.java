/*
 * Runs the community-creation step where the user picks tags, showing the chosen tags in a grid
 * that ends with an "添加" entry whose mIv_tagParentId is -1. Tapping that entry opens
 * CommunitySelectTagActivity, and its result replaces the list. Tapping a real tag asks whether to
 * replace it, removes it, then opens the picker again. The title bar's next action joins the real
 * tags' parent ids into CreateCommunityData.favCode and hands the data to
 * CommunityCreateHeadInfoActivity. When that screen returns OK, this one finishes with OK too.
 */
package com.sollalix.activity.communityCreateTag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreateHeadInfo.CommunityCreateHeadInfoActivity;
import com.sollalix.activity.communityCreateName.CreateCommunityData;
import com.sollalix.activity.communitySelectTag.CommunitySelectTagActivity;
import com.sollalix.activity.communitySelectTag.CommunitySelectTagSetResultList;
import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

// 创建社团  选择标签
public class CommunityCreateTagActivity extends MyBaseActivity {

	/**
	 * Request codes that tell the two result sources apart in onActivityResult.
	 */
	private final int To_CommunityCreateHeadInfoActivity=1010;
	private final int mInt_toCommunityTagActivity=2000201;
	
	private CommunityCreateTagActivityUI mActivityUI=null;
	private CommunityCreateTagAdpterTT mAdpter=null;
	private CreateCommunityData mCreateCommunityData=null;
	
	/**
	 * Backing list for the grid, in which entries with mIv_tagParentId of -1 are "add"
	 * placeholders rather than chosen tags.
	 */
	private ArrayList< CommunityTagData> mArrayList=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_tag);
		// myFindView must run before myInitData, because myInitData attaches the adapter to
		// mActivityUI.mGv_tag, which exists only after the UI object is built.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case To_CommunityCreateHeadInfoActivity:
			if (resultCode==RESULT_OK) {
				// Passes OK back up so the screen that started this one can close in turn once
				// creation has gone through.
				setResult(RESULT_OK);
				finish();
			}
			break;
			
		case mInt_toCommunityTagActivity:
			if (resultCode==RESULT_OK) {
				mArrayList.clear();
				mArrayList=CommunitySelectTagSetResultList.getArrayListContextSelect();
				// A placeholder is appended only while fewer than five entries are present. Four
				// picked tags get an add cell as a fifth item; five get none.
				if (mArrayList.size()<5) {
					mArrayList.add(new CommunityTagData("添加", -1, "添加", -1, "添加", -1));
				}
				MyLog.d(this, "mArrayList.size():"+mArrayList.size());
				// Gives the adapter the new list reference, so later removals in the dialog work
				// on this same list.
				mAdpter.mySetList(mArrayList);
			}
			break;
			
		default:
			break;
		}

	}
	
	protected void myFindView() {
		
		mActivityUI=new CommunityCreateTagActivityUI(mActivity, mContext){

			@Override
			protected void onBtn_next(String strName) {
				// Builds favCode from real tags only, skipping placeholders. Parent ids 3 and 7
				// give "3,7", and no real tag gives an empty string.
				StringBuffer sBuffer=new StringBuffer();
				for (CommunityTagData model:mArrayList) {
					if (model.mIv_tagParentId!=-1) {
						if (MyString.isEmptyStr(sBuffer.toString())) {
							sBuffer.append(model.mIv_tagParentId+"");
						}else {
							sBuffer.append(","+model.mIv_tagParentId);
						}
					}
				}
				mCreateCommunityData.favCode=sBuffer.toString();
				// An empty favCode means nothing but placeholders was in the list, so the user
				// stays here with a toast.
				if (MyString.isEmptyStr(mCreateCommunityData.favCode)) {
					MyToast.showToast("还没有选择社团标签！");
				}else {
					Intent intent=new Intent(mMyContext_MyActivityUiView, CommunityCreateHeadInfoActivity.class);
					// The creation data carried from earlier steps travels on as a Serializable
					// extra, read back with getSerializableExtra.
					intent.putExtra("CreateCommunityData", mCreateCommunityData);
					startActivityForResult(intent, To_CommunityCreateHeadInfoActivity);	
				}
			}
			
		};

	}

	@Override
	protected void myInitData() {
		mArrayList=new ArrayList< CommunityTagData>();
		// Starts with only a placeholder, so the grid first shows a single add cell.
		mArrayList.add(new CommunityTagData("添加", -1, "添加", -1, "添加", -1));

		mCreateCommunityData=new CreateCommunityData();
		Intent intent=getIntent();
		// Keeps the data filled in by the previous step when it was passed, otherwise starts from
		// an empty CreateCommunityData.
		if (intent.hasExtra("CreateCommunityData")) {
			mCreateCommunityData=(CreateCommunityData) intent.getSerializableExtra("CreateCommunityData");
		}

		mAdpter=new CommunityCreateTagAdpterTT(mContext, mActivity){

			@Override
			public void mySetOnClick(final CommunityTagData itemData,CommunityCreateTagAdpterItem myBaseAdapterItem,
					final int position) {
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A placeholder opens the picker; a real tag asks for confirmation before
						// it is replaced.
						if (-1==itemData.mIv_tagParentId) {
							Intent intent=new Intent(mContext, CommunitySelectTagActivity.class);
							startActivityForResult(intent, mInt_toCommunityTagActivity);
						}else {
							String strTagName=itemData.mIv_taglast;
							delItem(strTagName,position);
						}
					}
				});
				
			}
			
			private void delItem(final String strTag,final int position){
				MyBuilder1Image1Text2Btn myBuilder=new MyBuilder1Image1Text2Btn(mContext){
					@Override
					public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
						MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData=new MyBuilder1Image1Text2BtnData();
						myBuilder1Image1Text2BtnData.myTitle="您将更换标签-"+strTag;
						myBuilder1Image1Text2BtnData.myOk="是";
						myBuilder1Image1Text2BtnData.myCancel="否";
						return myBuilder1Image1Text2BtnData;
					}
				};
				myBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
					
					@SuppressWarnings("unchecked")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Removes the item from the adapter's own list, then points mArrayList at
						// that same list so both stay shared.
						mList.remove(position);
						mArrayList=(ArrayList<CommunityTagData>) mList;
						// Adds a placeholder only if none is left and fewer than five entries
						// remain. Removing one of five real tags leaves four, so an add cell is
						// appended.
						boolean b=false;
						for (CommunityTagData tagData:mArrayList) {
							if (tagData.mIv_tagParentId==-1) {
								b=true;
							}
						}
						if (mArrayList.size()<5&&!b) {
							mArrayList.add(new CommunityTagData("添加", -1, "添加", -1, "添加", -1));
						}
						notifyDataSetChanged();
						// After removal the picker opens straight away so a replacement tag can be
						// chosen.
						Intent intent=new Intent(mContext, CommunitySelectTagActivity.class);
						startActivityForResult(intent, mInt_toCommunityTagActivity);
					}
					
				}).create().show();
			}
		};

		mActivityUI.mGv_tag.setAdapter(mAdpter);
	}
	
	@Override
	protected void mySetView(){
		mAdpter.mySetList(mArrayList);
	}

}
