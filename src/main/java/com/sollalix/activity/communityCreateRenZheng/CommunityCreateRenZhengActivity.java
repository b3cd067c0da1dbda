/*
 * Collects photos, a name and an address to certify a new community, uploads the photos, and
 * submits them with the community id. mListDataAll holds the picked photos in order. While it has
 * fewer than five entries, it also ends with a placeholder whose image id is -1; tapping the
 * placeholder opens the photo picker, and tapping any other entry asks before deleting it. Sending
 * uploads the entries that have a path, joins the returned URLs, then posts the certificate
 * request. A success code opens the share screen; its return, like the finish button, closes this
 * screen with RESULT_OK.
 */
package com.sollalix.activity.communityCreateRenZheng;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreateShare.CommunityCreateShareActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.ApplyCommunitCertificateAT;
import com.caldaRen.JavaBeanCommunityCreateData;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//社团创建认证
public class CommunityCreateRenZhengActivity extends MyBaseActivity {

	/**
	 * Built in myFindView; its send and finish callbacks drive the upload and the closing of the
	 * screen.
	 */
	private CommunityCreateRenZhengActivityUI mActivityUI = null;
	
	/**
	 * The adapter's list is replaced through mySetList whenever mListDataAll is rebuilt.
	 */
	private CommunityCreateRenZhengAdpterTT mAdapter = null;
	private ArrayList<CommunityCreateRenIconData> mListDataAll = null;
	
	//社团id
	private String mStr_CommunityId = "";
	/**
	 * Name and image, like the id, come from the intent and are handed to the share screen after a
	 * successful submit.
	 */
	private String mStr_CommunityName = "";
	private String mStr_CommunityImage = "";
	
	/**
	 * Filled by onBtn_Send and the upload callback, then read by getMapRequest for the certificate
	 * request.
	 */
	private String mStr_UserName = "";
	private String mStr_Address = "";
	private String mStr_workbenchImagePaths = "";
	
	/**
	 * Request codes that let onActivityResult tell the picker's return from the share screen's
	 * return.
	 */
	private final int mInt_toSelectPhotoActivity = 300101;
	private final int mInt_toCommunityCreateShareActivity = 300102;
	
	protected ProgressDialog mProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_renzheng);
		
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case mInt_toSelectPhotoActivity:
				if (resultCode == Activity.RESULT_OK) {
					// Rebuilds the list. Existing photos are kept in order with the placeholder
					// dropped, new picks are appended, and a placeholder is re-added at the end if
					// fewer than five entries remain. Example: two photos plus two picks give four
					// photos, then a placeholder; three picks give five photos and no placeholder.
					ArrayList<CommunityCreateRenIconData> mLastListDataAll = new ArrayList<CommunityCreateRenIconData>();
					for (int i = 0; i < mListDataAll.size(); i++) {
						CommunityCreateRenIconData myAddPhotoActivityData = mListDataAll.get(i);
						if (myAddPhotoActivityData.mPhotoInfo.getImage_id() != -1) {
							mLastListDataAll.add(myAddPhotoActivityData);
						}
					}
					
					// Picked photos arrive as a PhotoSerializable list under the photo extra; a
					// null list adds nothing.
					if (data.hasExtra("photo")) {
						PhotoSerializable photoSerializable = (PhotoSerializable) data.getSerializableExtra("photo");
						ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable.getList();
						if (mTempListData != null) {
							for(PhotoInfo photoInfo : mTempListData){
								CommunityCreateRenIconData myAddPhotoActivityData = new CommunityCreateRenIconData(photoInfo);
								mLastListDataAll.add(myAddPhotoActivityData);
							}
						}
					}
					mListDataAll = mLastListDataAll;
					
					if (mListDataAll.size() < 5) {// 小于五张，显示继续添加的图标		
						PhotoInfo myPhotoInfo = new PhotoInfo();
						myPhotoInfo.setImage_id(-1);
						CommunityCreateRenIconData myAddPhotoActivityData = new CommunityCreateRenIconData(myPhotoInfo);
						mListDataAll.add(myAddPhotoActivityData);
					}
					mAdapter.mySetList(mListDataAll);
				}
				break;
			case mInt_toCommunityCreateShareActivity:
				// Whatever the share screen returns, this screen reports RESULT_OK to its caller
				// and closes.
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void myFindView() {
		mActivityUI = new CommunityCreateRenZhengActivityUI(mActivity, mContext){
			@Override
			protected void onBtn_Send(String strName, String strAddress) {
				// Stores the typed name and address, then queues each entry whose path is
				// non-empty. Its upload name is built from the current time, the index i and the
				// user id, so entries sent in one tap get different names.
				mStr_UserName = strName;
				mStr_Address = strAddress;
				
				ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
				for (int i = 0; i < mListDataAll.size(); i++) {
					CommunityCreateRenIconData addPhotoActivityData = mListDataAll.get(i);
					if (!MyString.isEmptyStr(addPhotoActivityData.mUpLoadResult.Path)) {// 有路径
						addPhotoActivityData.mUpLoadResult.UrlName = System.currentTimeMillis()+i+MyAppLication.getUserId_2();
						list.add(addPhotoActivityData.mUpLoadResult);
					}
				}
				onUploadImageList(list);
			}
			@Override
			protected void onBtn_finish() {
				// The finish button ends the flow with RESULT_OK, the same as a returned share
				// screen.
				setResult(Activity.RESULT_OK);
				finish();
			}
		};
	}
	
	private void onUploadImageList(ArrayList<UpLoadResult> list) {
		// The dialog stays up until one of the two upload callbacks dismisses it.
		mProgressDialog = ProgressDialog.show(mContext, "", "图片上传中...");
		mProgressDialog.show();
		
		new UpLoadImageList(){
			protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				mProgressDialog.dismiss();
				// Non-empty URLs are joined with commas in list order, and entries without a URL
				// are skipped; URLs a and b give "a,b".
				if (mListUpLoadResultComplete != null) {
					// 拼接已上传图片的地址，用逗号分隔
					StringBuffer stringBuffer = new StringBuffer();
					UpLoadResult myUpLoadResult = null;
					for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
						myUpLoadResult = mListUpLoadResultComplete.get(i);
						if (myUpLoadResult != null 
								&& !MyString.isEmptyStr(myUpLoadResult.Url)) {
							String url = mListUpLoadResultComplete.get(i).Url;
							if (i == 0) {
								stringBuffer.append(url);
							}else {
								stringBuffer.append("," + url);
							}
						}
					}
					MyLog.d("UpLoadImageList", "imageUrl:" + stringBuffer.toString() + ",size:" + mListUpLoadResultComplete.size());
					// 提交认证资料
					mStr_workbenchImagePaths = stringBuffer.toString();
					onApplyCommunitCertificateAT();
				}
			}
			
			protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
				// On failure no certificate request is sent.
				MyToast.showToast("上传失败");
				mProgressDialog.dismiss();
			}
		}.start(list);;
	}

	@Override
	protected void myInitData() {
		//社团id
		Intent intent = getIntent();
		if(intent != null && intent.hasExtra("CommunityId")){
			mStr_CommunityId = intent.getStringExtra("CommunityId");
		}
		if(intent != null && intent.hasExtra("CommunityName")){
			mStr_CommunityName = intent.getStringExtra("CommunityName");
		}
		if(intent != null && intent.hasExtra("CommunityImage")){
			mStr_CommunityImage = intent.getStringExtra("CommunityImage");
		}
		
		mListDataAll = new ArrayList<CommunityCreateRenIconData>();
		// Each cell gets its own click listener: the trailing placeholder opens the picker, and
		// any other cell asks for confirmation before deleting.
		mAdapter = new CommunityCreateRenZhengAdpterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(final CommunityCreateRenIconData itemData, final CommunityCreateRenZhengAdpterItem myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemData.mPhotoInfo.getImage_id() == -1 && position == mList.size() - 1) { // 是否是继续添加的图标
							// mList includes the placeholder, so with three photos its size is 4
							// and 5 - 4 + 1 = 2 more photos may be picked.
							toSelectPhoto(5 - mList.size()+1);
						} else {
							new MyBuilder1Image1Text2Btn(mContext){
								@Override
								public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
									MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
									itemData.myResId = R.drawable.tanchuanggou;
									itemData.myTitle = "你将删除该图片!";
									itemData.myOk = "残忍删除";
									itemData.myCancel = "考虑考虑";
									return itemData;
								}
							}
							.setPositiveButton(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									MyToast.showToast("你已经将删除该图片!");
									// The tapped item is removed from the adapter's mList. If
									// mListDataAll then has fewer than five entries and none is a
									// placeholder, one is appended and the list is reset;
									// otherwise the grid is only refreshed.
									mList.remove(position);
									if (mListDataAll.size() < 5) {// 小于五张，再判断是否需要添加虚位图
										boolean hasAdd = false;
										for (CommunityCreateRenIconData data : mListDataAll) {
											if (data.mPhotoInfo.getImage_id() == -1) {
												hasAdd = true;
											}
										}
										if (!hasAdd) {
											PhotoInfo myPhotoInfo = new PhotoInfo();
											myPhotoInfo.setImage_id(-1);
											CommunityCreateRenIconData myAddPhotoActivityData = new CommunityCreateRenIconData(myPhotoInfo);
											mListDataAll.add(myAddPhotoActivityData);
										}
										mAdapter.mySetList(mListDataAll);
									}else {
										notifyDataSetChanged();	
									}
								}}
							)
							.setNegativeButton(null)
							.create().show();
						}
					}
				});
			}
		};
		mActivityUI.mGrid_photo.setAdapter(mAdapter);
		// 初始只显示继续添加的图标
		{
			// The grid starts with only the placeholder, so the first tap allows 5 - 1 + 1 = 5
			// photos.
			mListDataAll.clear();
			PhotoInfo myPhotoInfo = new PhotoInfo();
			myPhotoInfo.setImage_id(-1);
			CommunityCreateRenIconData myAddPhotoActivityData = new CommunityCreateRenIconData(myPhotoInfo);
			mListDataAll.add(myAddPhotoActivityData);
			mAdapter.mySetList(mListDataAll);
		}
		
	}

	@Override
	protected void mySetView() {
	}

	
	//选择图片
	private void toSelectPhoto(int maxCount){
		// The picker opens only for a count of five or less; the count goes as the MaxCount extra.
		if (maxCount <= 5) {
			Intent intent = new Intent(mContext, SelectPhotoActivity.class);
			intent.putExtra("MaxCount", maxCount);
			startActivityForResult(intent, mInt_toSelectPhotoActivity);
		}
	}
	
	private void onApplyCommunitCertificateAT() {
		new ApplyCommunitCertificateAT() {
			@Override
			protected void result(String result) {
				if (!MyString.isEmptyStr(result)) {
					// The reply is parsed with Gson. Code 0 opens the share screen for a result
					// with the id, name and image; code 1 shows the server message; other codes do
					// nothing; an empty reply shows a failure toast.
					MyBaseJavaBean<JavaBeanCommunityCreateData> myBaseJavaBean = new Gson().fromJson(result,new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityCreateData>>() {}.getType());
					if (myBaseJavaBean != null) {
						switch (myBaseJavaBean.code) {
						case 0:
							Intent intent = new Intent(mContext, CommunityCreateShareActivity.class);
							intent.putExtra("CommunityId", mStr_CommunityId);
							intent.putExtra("CommunityName", mStr_CommunityName);
							intent.putExtra("CommunityImage", mStr_CommunityImage);
							startActivityForResult(intent, mInt_toCommunityCreateShareActivity);
							break;
						case 1:
							MyToast.showToast(myBaseJavaBean.message);
							break;
						default:
							break;
						}
					}
				}else {
					MyToast.showToast("提交资料失败！");
				}
			}
			@Override
			protected Map<String, Object> getMapRequest() {
				// Reads the id, name, address and joined URLs as stored by onBtn_Send and the
				// upload callback.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", mStr_CommunityId);
				map.put("realName", mStr_UserName);
				map.put("address", mStr_Address);
				map.put("workbenchImagePaths", mStr_workbenchImagePaths);
				return map;
			}
		}.execute();
	}
}
