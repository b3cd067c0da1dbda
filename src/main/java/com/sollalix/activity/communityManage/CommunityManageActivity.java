/*
 * Lets a community manager view and edit the community's avatar, name and intro, and opens related
 * management screens. onCreate builds the UI wrapper, whose abstract click hooks are implemented
 * here to start child activities with request codes. myInitData reads the community id from the
 * launching Intent and fetches the detail into mActivityData. onActivityResult writes a returned
 * photo, name or intro into mActivityData and posts a one-field update through onUpdateCommunitAT,
 * which redraws the UI from mActivityData once a response parses. A new avatar is uploaded first,
 * and the uploading flag blocks a second upload until the first reports back.
 */
package com.sollalix.activity.communityManage;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.communityChangeInfo.CommunityChangeInfoActivity;
import com.sollalix.activity.communityChangeName.CommunityChangeNameActivity;
import com.sollalix.activity.communityChangeXiaoMi.CommunityChangeXiaoMiActivity;
import com.sollalix.activity.communityContentDelete.CommunityContentDeleteActivity;
import com.sollalix.activity.communitySelectSheYuan.CommunitySelectSheYuanActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getNickName.GetNickName;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitDetailAT;
import com.pridaLio.UpdateCommunitAT;
import com.caldaRen.JavaBeanCommunityDetail;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.MyImageDownLoader;
import com.elratro.image.PictureUtil;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyWebUrls;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityManageActivity extends MyBaseActivity
{
	private CommunityManageActivityUI mActivityUI=null;
	/**
	 * Community detail from the server; null until the result in getConmmunityDetail arrives.
	 * Edited values are written into it before each update request, so the redraw after the
	 * response shows them.
	 */
	private JavaBeanCommunityDetail mActivityData=null;
	//请求码
	private final int mInt_toCommunityChangeNameActivity=2000201;
	private final int mInt_toCommunityChangeInfoActivity=2000202;
	private final int mInt_toCommunityChangeXiaoMiActivity=2000203;
	private final int mInt_toCommunitySelectSheYuanActivity=2000204;
	private final int mInt_toCommunityContentDeleteActivity=2000205;
	private final int mInt_toSelectPhotoActivity=1000101;
	/**
	 * Id taken from the launching Intent; every update request sends this value rather than
	 * mActivityData.communitId.
	 */
	private String mStr_CommunitId="";
	private String mStr_CommunitName="";
	/**
	 * True from the start of an upload until its failure or completion callback, so a photo picked
	 * in between is ignored.
	 */
	private boolean uploading=false;
	//上传操作类型
	private final int mIntOnImage=0;
	private final int mIntOnName=1;
	private final int mIntOnIntro=2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_manage);
		// myFindView must run before myInitData, because myInitData calls mActivityUI.setName.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any successful child result sets this screen's own result to RESULT_OK, so the caller
		// sees a change even when only a sub-screen such as member management returned.
		if(resultCode==RESULT_OK)
		{
			setResult(RESULT_OK);
			switch(requestCode)
			{
			case mInt_toSelectPhotoActivity:
				if(data.hasExtra("photo"))
				{
					PhotoSerializable photoSerializable =(PhotoSerializable)data.getSerializableExtra("photo");
					ArrayList<PhotoInfo> mTempListData =(ArrayList<PhotoInfo>) photoSerializable.getList();
					// Only the first picked photo is used; SelectPhotoActivity is started with
					// MaxCount 1.
					if(mTempListData.size()>0)
					{
						PhotoInfo photoInfo=mTempListData.get(0);
						String path=photoInfo.getPath_absolute();
						uploadImageByHttp(path);
					}
				}
				break;
			case mInt_toCommunityChangeNameActivity:
				if((data!=null)&&(data.hasExtra("CommunityName")))
				{
					mActivityData.name=data.getStringExtra("CommunityName");
					// The new name is stored locally first so the UI redraw after the update
					// response shows it.
					onUpdateCommunitAT(mIntOnName,mActivityData.name);
				}
				break;
			case mInt_toCommunityChangeInfoActivity:
				if((data!=null)&&(data.hasExtra("CommunityInfo")))
				{
					mActivityData.intro=data.getStringExtra("CommunityInfo");
					onUpdateCommunitAT(mIntOnIntro,mActivityData.intro);
				}
				break;
			}
		}
	}

	@Override
	protected void myFindView()
	{
		// Anonymous subclass binds each UI click hook to an action here; most pass the community
		// id to a child screen and wait for its result.
		mActivityUI=new CommunityManageActivityUI(mActivity,mContext)
		{
			@Override
			protected void onImage_ManageXiaoMi()
			{
				Intent intent=new Intent(mContext,CommunityChangeXiaoMiActivity.class);
				intent.putExtra("CommunitId", mActivityData.communitId);
				intent.putExtra("CommunitCreateUserName",GetNickName.getNickName(mActivityData.createusername,mActivityData.createUser));
				startActivityForResult(intent, mInt_toCommunityChangeXiaoMiActivity);
			}

			@Override
			protected void onImage_ManageSheYuan()
			{
				Intent intent=new Intent(mContext,CommunitySelectSheYuanActivity.class);
				intent.putExtra("CommunitId", mActivityData.communitId);
				startActivityForResult(intent, mInt_toCommunitySelectSheYuanActivity);
			}

			@Override
			protected void onImage_ManageTuWen()
			{
				Intent intent=new Intent(mContext,CommunityContentDeleteActivity.class);
				intent.putExtra("CommunitId", mActivityData.communitId);
				startActivityForResult(intent, mInt_toCommunityContentDeleteActivity);
			}

			@Override
			protected void onImage_MiJue()
			{
				Intent intent = new Intent(mMyContext_MyActivityUiView,MyBaseWebViewActivity.class);
				intent.putExtra("name", "社长秘籍");
				intent.putExtra("url", MyWebUrls.miji);// 跳转URL
				mMyActivity_MyActivityUiView.startActivity(intent);
			}

			@Override
			protected void onEdit_SheTuanName()
			{
				Intent intent=new Intent(mContext,CommunityChangeNameActivity.class);
				intent.putExtra("CommunitName", mActivityData.name);
				intent.putExtra("CommunitId", mActivityData.communitId);
				startActivityForResult(intent, mInt_toCommunityChangeNameActivity);
			}

			@Override
			protected void onEdit_SheTuanInfo()
			{
				Intent intent=new Intent(mContext,CommunityChangeInfoActivity.class);
				intent.putExtra("CommunitInfo", mActivityData.intro);
				intent.putExtra("CommunitId", mActivityData.communitId);
				startActivityForResult(intent, mInt_toCommunityChangeInfoActivity);
			}

			@Override
			protected void onBtn_YaoQing()
			{
				MyLog.d(this, "邀请.............");
				IntentHelper.openInvitation(mActivityData.communitId, mActivityData.name, mActivityData.image, mActivityData.intro, mActivityData.createusername);

			}

			@Override
			protected void onBtn_RenZheng()
			{
				MyLog.d(this, "达人认证");
				Intent intent = new Intent(mMyContext_MyActivityUiView,MyBaseWebViewActivity.class);
				intent.putExtra("name", "达人认证");
				intent.putExtra("url", MyWebUrls.renZheng);// 跳转URL
				mMyActivity_MyActivityUiView.startActivity(intent);
			}

			@Override
			protected void onBtn_HeadView()
			{
				Intent intent = new Intent(CommunityManageActivity.this.mContext,SelectPhotoActivity.class);
				intent.putExtra("MaxCount", 1);
				startActivityForResult(intent, mInt_toSelectPhotoActivity);
			}
		};
	}

	@Override
	protected void myInitData()
	{
		Intent mData_Intent=getIntent();
		if(mData_Intent!=null)
		{
			if(mData_Intent.hasExtra("CommunitId"))
			{
				mStr_CommunitId=mData_Intent.getStringExtra("CommunitId");
			}
			if(mData_Intent.hasExtra("CommunitName"))
			{
				mStr_CommunitName=mData_Intent.getStringExtra("CommunitName");
				mActivityUI.setName(mStr_CommunitName);
			}
		}
		// Without an id nothing can be loaded, so a toast is shown and the screen closes.
		if(MyString.isEmptyStr(mStr_CommunitId))
		{
			MyToast.showToast("数据异常");
			finish();
		}
		else
		{
			getConmmunityDetail(mStr_CommunitId);
		}
	}

	@Override
	protected void mySetView()
	{
	}
	
	/**
	* 获取社团的详情
	*/
	private void getConmmunityDetail(final String strCommunitId)
	{
		new GetCommunitDetailAT("社团的详情")
		{
			@Override
			protected void result(String strResult)
			{
				// An empty response, or one without data, closes the screen, so the edit actions
				// are only used after mActivityData has been set.
				if(MyString.isEmptyStr(strResult))
				{
					MyToast.showToastResultErr();
					finish();
				}
				else
				{
					// Parses the shared response wrapper with its data field typed as
					// JavaBeanCommunityDetail.
					MyBaseJavaBean<JavaBeanCommunityDetail> mMyBaseJavaBean=new Gson().fromJson(strResult, new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityDetail>>(){}.getType());
					mActivityData=(mMyBaseJavaBean!=null)?mMyBaseJavaBean.data:null;
					if(mActivityData==null)
					{
						MyToast.showToastResultErr();
						finish();
						return;
					}
					mActivityUI.setData(mActivityData);
				}
			}

			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> mMap = new HashMap<String, Object>();
				mMap.put("communitId", strCommunitId);
				mMap.put("userId", MyAppLication.getUserId_2());
				return mMap;
			}
		}.execute();
	}

	/**
	 * 上传图片
	 * @param strUri
	 */
	private void uploadImageByHttp(String strUri)
	{
		if(!uploading)
		{
			// The image is shrunk by PictureUtil.saveBitmapSmall and named current millis, a dash,
			// the user id and .jpg; for millis 123 and user 42 that is 123-42.jpg.
			UpLoadResult mUpLoadResult = new UpLoadResult(PictureUtil.saveBitmapSmall(strUri),(System.currentTimeMillis()+"-"+MyAppLication.getUserId_2()+ ".jpg"),1);
			uploading=true;
			ArrayList<UpLoadResult> mListLoad = new ArrayList<UpLoadResult>();
			mListLoad.add(mUpLoadResult);
			new UpLoadImageList()
			{
				@Override
				protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete)
				{
					uploading=false;
					MyToast.showToast("上传失败");
				}

				@Override
				protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete)
				{
					uploading=false;
					if(mListUpLoadResultComplete!=null)
					{
						// Only index 0 is read because exactly one image was queued in mListLoad.
						for(int i = 0; i < mListUpLoadResultComplete.size(); i++)
						{
							if(i==0)
							{
								UpLoadResult upLoadImageResult =mListUpLoadResultComplete.get(i);
								if((upLoadImageResult!=null)&&(!MyString.isEmptyStr(upLoadImageResult.Url)))
								{
									// The URL goes into mActivityData before the update, so the
									// image key is sent and the later redraw keeps it; the head
									// view is also loaded right away.
									mActivityData.image=upLoadImageResult.Url;
									onUpdateCommunitAT(mIntOnImage,mActivityData.image);
									MyImageDownLoader.displayImage_Head(upLoadImageResult.Url, mActivityUI.getHeadView(),1);
								}
								else
								{
									MyToast.showToast("上传头像失败");
								}
							}
						}
					}
					
				}
			}.start(mListLoad);
		}
	}
	
	/**
	* 修改社团
	*/
	private void onUpdateCommunitAT(final int type,final String strValue)
	{
		new UpdateCommunitAT("修改社团")
		{
			@Override
			protected void result(String strResult)
			{
				// mActivityData already holds the new value either way; the UI is redrawn from it
				// and the server message shown only when the response parses.
				if (MyString.isEmptyStr(strResult))
				{
					MyToast.showToastResultErr();
				}
				else
				{
					MyBaseJavaBean<Object> mMyBaseJavaBean = new Gson().fromJson(strResult,new MyTypeToken<MyBaseJavaBean<Object>>() {}.getType());
					if(mMyBaseJavaBean!=null)
					{
						MyToast.showToast(mMyBaseJavaBean.message);
						mActivityUI.setData(mActivityData);
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> mMap = new HashMap<String, Object>();
				// A type other than the three codes leaves the key empty, so only communitId is
				// sent.
				String strKeyOfType="";
				switch (type)
				{
				case mIntOnImage:
					strKeyOfType="image";
					break;
				case mIntOnName:
					strKeyOfType="name";
					break;
				case mIntOnIntro:
					strKeyOfType="intro";
					break;
				}
				if(!MyString.isEmptyStr(strKeyOfType))
				{
					mMap.put(strKeyOfType, strValue);
				}
				mMap.put("communitId", mStr_CommunitId);
				return mMap;
			}
		}.execute();
	}
}
