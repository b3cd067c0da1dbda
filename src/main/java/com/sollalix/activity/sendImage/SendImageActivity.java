/*
 * Lets the user pick up to nine photos, write text, choose a target community and publish a post.
 * The photos live in mListDataAll. An entry with image id -1 is the trailing "add" cell, and the
 * picker result, deletions and sending each keep or skip that cell. Sending first checks the
 * network and takes the community id from the launch intent or from the selected communities. It
 * then uploads the photo files, joins the returned urls with commas and posts them with the text
 * through SendInsertPostDynamicAT. hasSelect counts selected communities and is shared by the
 * community popup and the inline community list.
 */
package com.sollalix.activity.sendImage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.pridaLio.SendInsertPostDynamicAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.MyPop.selectCommunitys.MyPopSelectCommunitys;
import com.elratro.NetWork.MyNetWork;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SendImageActivity extends MyBaseActivity
{
	/**
	 * Request code that lets onActivityResult match the reply from the photo picker.
	 */
	private final int mInt_toSelectPhotoActivity = 300101;

	/**
	 * Photo entries plus, while there are fewer than nine, one placeholder whose image id is -1;
	 * that placeholder is the add cell.
	 */
	public ArrayList<SendImageActivityData> mListDataAll = null;
	private SendImageActivityUI mActivityUI = null;
	private SendImageAdpterTT mAdapter = null;
	private SendImageCommunityManageAdpterTT mCommunityManageAdpterTT = null;
	private SendImageCommunityManageData mMyCommunityData = null; // 我管理的社团
	private SendImageData mSendImageData = null; // 发图
	private ArrayList<JavaBeanMyCommunityAdpterData> mList_community = new ArrayList<JavaBeanMyCommunityAdpterData>();
	protected ProgressDialog mProgressDialog;

	/**
	 * True while the community popup is showing, so a second tap on move does not open another
	 * one.
	 */
	private boolean mIsShowPopPhoto = false;
	/**
	 * Number of selected communities; recounted by the popup listener, adjusted by list taps and
	 * checked against mMaxCount.
	 */
	int hasSelect = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_image);

		// Opens the picker straight away with the full limit of nine; the chosen photos arrive
		// later through onActivityResult.
		toSelectPhoto(9);

		// Views must exist before myInitData, which may hide the community area, and before the
		// adapters are attached to the grid and list.
		myFindView();
		myInitData();
		myInitPhoto();
		// The community adapter is created before getManageCommunitys because its onData callback
		// writes into this adapter.
		myInitCommunity();
		getManageCommunitys();

		mySetView();
		myOnClick();
	}

	private void toSelectPhoto(int maxCount)
	{
		// Counts above nine are ignored and no picker opens.
		if (maxCount <= 9)
		{
			Intent inTitleSelect = new Intent(mContext, SelectPhotoActivity.class);
			inTitleSelect.putExtra("MaxCount", maxCount);
			startActivityForResult(inTitleSelect, mInt_toSelectPhotoActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case mInt_toSelectPhotoActivity:
				if (resultCode == Activity.RESULT_OK)
				{
					// Rebuild from the real photos already kept, dropping the old add placeholder
					// so it can be re-added at the end.
					ArrayList<SendImageActivityData> mLastListDataAll = new ArrayList<SendImageActivityData>();
					for (int i = 0; i < mListDataAll.size(); i++)
					{
						SendImageActivityData myAddPhotoActivityData = mListDataAll.get(i);
						if (myAddPhotoActivityData.mPhotoInfo.getImage_id() != -1)
							mLastListDataAll.add(myAddPhotoActivityData);
					}

					if (data.hasExtra("photo"))
					{
						PhotoSerializable photoSerializable = (PhotoSerializable) data.getSerializableExtra("photo");
						ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable.getList();
						if (mTempListData != null)
						{
							for (PhotoInfo photoInfo : mTempListData)
							{
								SendImageActivityData myAddPhotoActivityData = new SendImageActivityData(photoInfo);
								mLastListDataAll.add(myAddPhotoActivityData);
							}
						}
					}

					mListDataAll = mLastListDataAll;

					// Example: 4 kept plus 3 new gives 7 entries, so a placeholder is appended; 9
					// photos leave no add cell.
					if (mListDataAll.size() < 9)
					{
						PhotoInfo myPhotoInfo = new PhotoInfo();
						myPhotoInfo.setImage_id(-1);
						SendImageActivityData myAddPhotoActivityData = new SendImageActivityData(myPhotoInfo);
						mListDataAll.add(myAddPhotoActivityData); // 加一个增加功能
					}

					mAdapter.mySetList(mListDataAll);
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void myFindView()
	{
		mActivityUI = new SendImageActivityUI(mActivity, mContext)
		{

			@Override
			protected void onBtn_Send(String content)
			{
				if (MyNetWork.showNetworkErr(mMyContext_MyActivityUiView))
				{
					// When launched for a given community the id was already set in myInitData;
					// otherwise it comes from the selected communities, joined by commas.
					if (!SendImageActivity.this.getIntent().hasExtra("CommunitId"))
					{
						mSendImageData.communitId = getSelectedStr(mList_community);
					}

					if (!MyString.isEmptyStr(mSendImageData.communitId))
					{
						mSendImageData.content = content;

						ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
						for (int i = 0; i < mListDataAll.size(); i++)
						{
							SendImageActivityData addPhotoActivityData = mListDataAll.get(i);
							// Only entries with a file path are uploaded.
							if (!MyString.isEmptyStr(addPhotoActivityData.mUpLoadResult.Path))
							{
								// The upload name is the current time in milliseconds plus the
								// index, followed by the user id; with time 5000 and i 2 it starts
								// with 5002, so names differ within one send.
								addPhotoActivityData.mUpLoadResult.UrlName = "" + (System.currentTimeMillis() + i) + MyAppLication.getUserId_2();
								list.add(addPhotoActivityData.mUpLoadResult);
							}
						}

						// With no photo paths there is nothing to upload, so the user is told and
						// nothing is sent.
						if (list == null || list.size() == 0)
						{
							MyToast.showToast("图片不能为空！");
						}
						else
						{
							onUploadImageList(list);
						}
					}
					else
					{
						MyToast.showToast("至少选中一个社团！");
					}
				}
			}

			@Override
			protected void onBtn_Move()
			{
				if (!mIsShowPopPhoto)
				{
					new MyPopSelectCommunitys(mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView, mTv_move)
					{
						@Override
						protected void onPopDismiss(boolean isShowPop)
						{
							mIsShowPopPhoto = isShowPop;
						}

						@Override
						protected void onPopShow(boolean isShowPop)
						{
							mIsShowPopPhoto = isShowPop;
						}

						@Override
						public void onPopListener(ArrayList<JavaBeanMyCommunityAdpterData> list)
						{
							// The popup's list becomes the community list that later sends read
							// from.
							mList_community = list;
							
							hasSelect = 0;
							for (JavaBeanMyCommunityAdpterData item : mArrayList)
							{
								if (item.isSelected)
								{
									hasSelect++;
								}
							}
							
							// The inline list shows the selected communities first, padded to
							// five.
							mCommunityManageAdpterTT.mySetList(getSelectTempList(list));
						}

						@Override
						public ArrayList<JavaBeanMyCommunityAdpterData> getListData()
						{
							return mList_community;
						}
					}.show();
				}
			}
		};
	}

	@Override
	protected void myInitData()
	{
		mSendImageData = new SendImageData();
		Intent intent = getIntent();
		// A community id in the intent fixes the target and hides the community picking area.
		if (intent.hasExtra("CommunitId"))
		{
			mSendImageData.communitId = intent.getStringExtra("CommunitId");
			mActivityUI.isInCommunitySend();
		}
	}

	/**
	 * 上传图片操作，回调；
	 *
	 * @param list
	 */
	private void onUploadImageList(ArrayList<UpLoadResult> list)
	{
		// The dialog stays up until the upload reports completion or failure.
		mProgressDialog = ProgressDialog.show(mContext, "", "图片上传中...");
		mProgressDialog.show();

		new UpLoadImageList()
		{
			@Override
			protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete)
			{
				mProgressDialog.dismiss();
				// With a null result the dialog is closed and nothing is posted.
				if (mListUpLoadResultComplete != null)
				{
					{
						StringBuffer stringBuffer = new StringBuffer();
						// Skips results with no url and joins the rest with commas; urls a and b
						// give "a,b".
						for (int i = 0; i < mListUpLoadResultComplete.size(); i++)
						{
							UpLoadResult myUpLoadResult = mListUpLoadResultComplete.get(i);
							if (myUpLoadResult != null && !MyString.isEmptyStr(myUpLoadResult.Url))
							{
								String url = mListUpLoadResultComplete.get(i).Url;
								if (i == 0)
									stringBuffer.append(url);
								else
									stringBuffer.append("," + url);
							}
						}
						MyLog.d("UpLoadImageList", "imageUrl:" + stringBuffer.toString() + ",size:" + mListUpLoadResultComplete.size());

						// Posting happens only after the upload finishes, using the joined url
						// string.
						myToSend(stringBuffer.toString());
					}
				}
			}

			@Override
			protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete)
			{
				MyToast.showToast("上传失败");
				mProgressDialog.dismiss();
			}
		}.start(list);
	}

	/**
	 * Joins the communitId of each selected item with commas; with none selected it returns an
	 * empty string, which onBtn_Send rejects with a toast.
	 */
	private String getSelectedStr(
			ArrayList<JavaBeanMyCommunityAdpterData> list)
	{
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++)
		{
			JavaBeanMyCommunityAdpterData myUpLoadResult = list.get(i);
			if (myUpLoadResult != null && myUpLoadResult.isSelected)
			{
				String url = myUpLoadResult.communitId;
				// Checking the buffer rather than the index keeps a comma from leading when
				// earlier items are unselected.
				if (MyString.isEmptyStr(stringBuffer.toString()))
				{
					stringBuffer.append(url);
				}
				else
				{
					stringBuffer.append("," + url);
				}
			}
		}

		return stringBuffer.toString();
	}
	
	/**
	 * 上传图片成功后，发布操作；
	 * @param imageUrls
	 */
	private void myToSend(String imageUrls)
	{
		// Stored on mSendImageData so getMapRequest can read it together with the other fields.
		mSendImageData.imageUrl = imageUrls;

		new SendInsertPostDynamicAT()
		{
			@Override
			protected Map<String, Object> getMapRequest()
			{
				// The request body is built from mSendImageData; in this class only imageUrl,
				// content and communitId are assigned.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("isTop", mSendImageData.isTop);
				map.put("type", mSendImageData.type);
				map.put("communitId", mSendImageData.communitId);
				map.put("videoUrl", mSendImageData.videoUrl);
				map.put("imageUrl", mSendImageData.imageUrl);
				map.put("title", mSendImageData.title);
				map.put("content", mSendImageData.content);
				map.put("createUser", mSendImageData.createUser);
				return map;
			}

			@Override
			public void onFailure()
			{
				MyToast.showToast("发送失败！");
			}

			@Override
			public void onComplete(String message)
			{
				// On success the server message is shown and RESULT_OK is returned to the caller
				// before closing.
				MyToast.showToast(message);
				setResult(RESULT_OK);
				finish();
			}
		}.execute();
	}

	private void myInitPhoto()
	{
		mListDataAll = new ArrayList<SendImageActivityData>();

		mAdapter = new SendImageAdpterTT(mContext, mActivity)
		{
			@Override
			public void myAddPageData(int dataPageSize) {}

			@Override
			public void mySetOnClick(
					final SendImageActivityData itemData,
					final SendImageAdpterItem myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mIv_Photo.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Only the placeholder in the last position opens the picker, limited to
						// what is left: 3 photos plus the add cell give size 4 and a limit of 9 -
						// 4 + 1 = 6.
						if (itemData.mPhotoInfo.getImage_id() == -1 && position == mList.size() - 1) // 加图片
						{
							toSelectPhoto(9 - mList.size() + 1);
						}
						else
						{
							// Any real photo opens a confirmation dialog before it is deleted.
							new MyBuilder1Image1Text2Btn(mContext)
							{
								@Override
								public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData()
								{
									MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
									itemData.myResId = R.drawable.tanchuanggou;
									itemData.myTitle = "你将删除该图片!";
									itemData.myOk = "残忍删除";
									itemData.myCancel = "考虑考虑";
									return itemData;
								}
							}.setPositiveButton(new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									MyToast.showToast("你已经将删除该图片!");
									// Removes the entry at the tapped position from the adapter's
									// list.
									mList.remove(position);

									// Below nine entries a placeholder must exist; the scan adds
									// one only if none is found, so deleting from a full grid of
									// nine brings the add cell back.
									if (mListDataAll.size() < 9) // 如果小于9个图片
									{
										/**
										 * 判断没有增加的时候，要添加一个增加；
										 */
										boolean hasAdd = false;
										for (SendImageActivityData item : mListDataAll)
										{
											if (item.mPhotoInfo.getImage_id() == -1)
											{
												hasAdd = true;
											}
										}

										if (!hasAdd)
										{
											PhotoInfo myPhotoInfo = new PhotoInfo();
											myPhotoInfo.setImage_id(-1);
											SendImageActivityData myAddPhotoActivityData = new SendImageActivityData(myPhotoInfo);
											mListDataAll.add(myAddPhotoActivityData); // 加一个增加功能
										}

										mAdapter.mySetList(mListDataAll);
									}
									else
									{
										// At nine or more entries the list is only redrawn.
										notifyDataSetChanged();
									}
								}
							}).setNegativeButton(null).create().show();
						}
					}
				});
			}
		};
		mActivityUI.mGv_photo.setAdapter(mAdapter);

		{
			/**
			 * 初始只放一个“增加”占位；
			 */
			mListDataAll.clear();
			PhotoInfo myPhotoInfo = new PhotoInfo();
			myPhotoInfo.setImage_id(-1);
			SendImageActivityData myAddPhotoActivityData = new SendImageActivityData(myPhotoInfo);
			mListDataAll.add(myAddPhotoActivityData); // 加一个增加功能
			mAdapter.mySetList(mListDataAll);
		}

	}

	private void myInitCommunity()
	{
		mCommunityManageAdpterTT = new SendImageCommunityManageAdpterTT(mContext, mActivity)
		{
			
			// Limit of selectable communities in the inline list; with 1, a second one can be
			// chosen only after deselecting the first.
			int mMaxCount = 1;
			
			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData,
									 final SendImageCommunityManageAdpterItem myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{			
						// A tap on a selected item deselects it; otherwise it selects while
						// hasSelect is below mMaxCount, and at the limit a toast is shown.
						if (mList.get(position).isSelected && hasSelect > 0)
						{
							mList.get(position).isSelected = false;
							hasSelect--;
						}
						else if (hasSelect < mMaxCount)
						{
							mList.get(position).isSelected = true;
							hasSelect++;
						}
						else
						{
							MyToast.showToast("最多同步" + mMaxCount + "个社团！");
						}
						
						notifyDataSetChanged();
					}
				});
			}

			@Override
			public void myAddPageData(int page)
			{
				super.myAddPageData(page);
				// Loads the requested page only when it differs from the page already held, so the
				// same page is not fetched twice.
				if (mMyCommunityData.mInt_pageIndex != page) mMyCommunityData.addDatas(page);
			}
		};
		mActivityUI.mLv_community.setAdapter(mCommunityManageAdpterTT);
	}

	/**
	 * 获取社团；
	 */
	private void getManageCommunitys()
	{
		mMyCommunityData = new SendImageCommunityManageData()
		{
			@Override
			public void onData(ArrayList<JavaBeanMyCommunityAdpterData> list)
			{
				MyLog.d("JavaBeanMyCommunityAdpterData.size():" + list.size());

				mList_community = list;
				mCommunityManageAdpterTT.mySetList(getSelectTempList(mList_community));
			}
		};
		// Starts with page 1; onData replaces mList_community and refreshes the inline list.
		mMyCommunityData.addDatas(1);
	}
	
	/** 获取临时的选中的List */
	private ArrayList<JavaBeanMyCommunityAdpterData> getSelectTempList(ArrayList<JavaBeanMyCommunityAdpterData> list)
	{
		// Selected items come first, then unselected ones fill up to five entries. With 2 selected
		// among 10, the result is those 2 plus the first 3 unselected; with 6 selected, all 6 are
		// kept and no unselected items are added.
		ArrayList<JavaBeanMyCommunityAdpterData> tempList = new ArrayList<JavaBeanMyCommunityAdpterData>();
		for (JavaBeanMyCommunityAdpterData javaBeanMyCommunityAdpterData : list)
		{
			if (javaBeanMyCommunityAdpterData.isSelected)
			{
				tempList.add(javaBeanMyCommunityAdpterData);
			}
		}
		
		if (tempList.size() < 5)
		{
			for (JavaBeanMyCommunityAdpterData javaBeanMyCommunityAdpterData : list)
			{
				if (tempList.size() < 5)
				{
					if (!javaBeanMyCommunityAdpterData.isSelected)
					{
						tempList.add(javaBeanMyCommunityAdpterData);
					}
				}
			}
		}
		
		MyLog.d("getSelectTempList_tempList.size() : " + tempList.size());
		
		return tempList;
	}

	@Override
	protected void mySetView()
	{

	}

	@Override
	protected void myOnClick()
	{

	}
}
