/*
 * Shows an invitation screen for one community: its number, its head image and a QR code of its
 * share link, with buttons that share to WeChat chats or Moments and a button that saves the QR
 * image. myOnCreate runs view lookup, data setup, view filling and click wiring in that fixed
 * order. setData must be called before that, because myInitData reads fields of mFragmentData
 * without checking it. The share URL built in myInitData is reused by mySetView for the QR code.
 * Activity results are passed on to the ShareUtils object built in myInitData.
 */
package com.sollalix.activity.invitation.otherFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.invitation.InvitationActivityData;
import com.google.zxing.WriterException;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.image.MyImageDownLoader;
import com.elratro.qrCode.MyQrCode;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

/**
 * 分享其他的Fragment
 */
public class OtherFragment extends MyBaseFragment {
	//头像
	private RoundedImageView mIv_headView=null;
	//部落号
	private TextView mTv_CommunityNum=null;
	//微信
	private RelativeLayout mRl_WeChat=null;
	private ImageView mIv_WeChat=null;
	private TextView mTv_WeChat=null;
	//微信朋友圈	
	private RelativeLayout mRl_WeChatQuan=null;
	private ImageView mIv_WeChatQuan=null;
	private TextView mTv_WeChatQuan=null;
	//二维码
	private ImageView mIv_QrCode=null;
	//保存本地
	private Button mBtn_save=null;
	//  分享
	private ShareUtils mShareUtils=null;  
	//外部传递过来的数据
	private InvitationActivityData mFragmentData=null;	

	/**
	 * Set from ShareItem.url in myInitData and encoded into the QR code by mySetView.
	 */
	private String mStr_shareWebUrl="";
	/**
	 * QR image kept for the save button; stays null when the community id is empty or encoding
	 * throws.
	 */
	private Bitmap mBitmap=null;

	@Override
	protected void myOnCreate() {
		// Views must exist before mySetView fills them, and myInitData must run before mySetView
		// because the QR code needs mStr_shareWebUrl.
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to mShareUtils so its share callbacks can complete; mShareUtils is
		// only non-null after myInitData has run.
		mShareUtils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_other;
	}

	/**  设置数据：在myInitData()之前  */
	public void setData(InvitationActivityData data){
		mFragmentData=data;
	}

	@Override
	protected void myFindView() {
		mTv_CommunityNum=(TextView) mContentView.findViewById(R.id.fragment_other_tv_communit_num);
		mIv_headView=(RoundedImageView) mContentView.findViewById(R.id.fragment_other_iv_headView); 

		//微信
		mRl_WeChat=(RelativeLayout) mContentView.findViewById(R.id.fragment_other_rl_weChat);
		mIv_WeChat=(ImageView) mContentView.findViewById(R.id.fragment_other_iv_weChat);
		mTv_WeChat=(TextView) mContentView.findViewById(R.id.fragment_other_tv_weChat_name);
		//微信朋友圈	
		mRl_WeChatQuan=(RelativeLayout) mContentView.findViewById(R.id.fragment_other_rl_weChat_quan);
		mIv_WeChatQuan=(ImageView) mContentView.findViewById(R.id.fragment_other_iv_weChat_quan);
		mTv_WeChatQuan=(TextView) mContentView.findViewById(R.id.fragment_other_tv_weChat_name_quan);
		//二维码
		mIv_QrCode=(ImageView) mContentView.findViewById(R.id.fragment_other_iv_qrCode);
		//保存本地
		mBtn_save=(Button) mContentView.findViewById(R.id.fragment_other_btn_save);	

	}

	@Override
	protected void myInitData() {
		//  分享
		ShareItem item = new ShareItem(mActivity, mFragmentData.mComunityIcon);
		item.setCommunityUrl(mFragmentData.mComunityName, mFragmentData.mComunityCreateUserName,
				mFragmentData.mComunityId);
		mStr_shareWebUrl=item.url;
		mShareUtils = new ShareUtils(mActivity,item);  

	}
	
	@SuppressLint("NewApi")@Override
	protected void mySetView() {
		//数据初始化
		if(mFragmentData!=null){	
			// For a community id of 123 the label reads "123 快速关注社团".
			mTv_CommunityNum.setText(new StringBuilder().append(mFragmentData.mComunityId)
					.append(" 快速关注社团").toString());

			if(!MyString.isEmptyStr(mFragmentData.mComunityIcon)){
				// The head image is only loaded when an icon string is present, so the layout's
				// default image stays otherwise.
				MyImageDownLoader.displayImage_Head(mFragmentData.mComunityIcon, mIv_headView, 1);	
			}

			//二维码
			if(!MyString.isEmptyStr(mFragmentData.mComunityId))
				try {
					// The QR code is only generated when a community id is present; on
					// WriterException the trace is printed and mBitmap stays null.
					mBitmap=MyQrCode.createQRCode(mStr_shareWebUrl, 2000);
				} catch (WriterException e) {
					e.printStackTrace();
				}
			// Runs even when no QR code was made, in which case the image view is set to a null
			// bitmap.
			mIv_QrCode.setImageBitmap(mBitmap);   //二维码

		}  		
	}

	@Override
	protected void mySetClickListener() {
		//微信
		mRl_WeChat.setOnClickListener(this);
		mIv_WeChat.setOnClickListener(this);
		mTv_WeChat.setOnClickListener(this);
		//微信朋友圈	
		mRl_WeChatQuan.setOnClickListener(this);
		mIv_WeChatQuan.setOnClickListener(this);
		mTv_WeChatQuan.setOnClickListener(this);
		//保存本地
		mBtn_save.setOnClickListener(this);  	
	}

	@Override
	public void onClick(View v) {
		// Each share target has three views (row, icon, label) that all route to the same share
		// call, so a tap anywhere on the row shares.
		switch (v.getId()) {
		//微信
		case R.id.fragment_other_rl_weChat:
		case R.id.fragment_other_iv_weChat:
		case R.id.fragment_other_tv_weChat_name:
			mShareUtils.toWechat(SHARE_MEDIA.WEIXIN);
			break; 
			//微信朋友圈	
		case R.id.fragment_other_rl_weChat_quan:
		case R.id.fragment_other_iv_weChat_quan:
		case R.id.fragment_other_tv_weChat_name_quan:
			mShareUtils.toWechat(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;  
			//保存本地
		case R.id.fragment_other_btn_save:
			//保存二维码：
			String savaPath= MyQrCode.saveBtimapPicture(mBitmap,"");
			MyToast.showToast(savaPath);
			break;
		default:
			break;
		}

	}

}
