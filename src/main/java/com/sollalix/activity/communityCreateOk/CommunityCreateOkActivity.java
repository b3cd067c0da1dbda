/*
 * Shows the screen after a community is created. It reads the community id, name, info and icon
 * from the launching intent and builds a share item whose URL is drawn as a QR code. The screen
 * offers sharing to the WEIXIN and WEIXIN_CIRCLE targets, saving the QR image, and a title button
 * that opens the community detail. onCreate runs view lookup, data setup, view filling and click
 * wiring in that order. mySetView reads mActivityData and mStr_shareWebUrl, which myInitData
 * fills, and the click handlers use mShareUtils and mBitmap made in those two steps.
 */
package com.sollalix.activity.communityCreateOk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.IntentHelper;
import com.google.zxing.WriterException;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.qrCode.MyQrCode;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

//创建社团成功界面
public class CommunityCreateOkActivity extends MyBaseActivity{

    /**
     * Created and filled from the intent in myInitData, then read by the title button, mySetView
     * and the share setup.
     */
    protected CommunityCreateOkActivityData mActivityData = null;
    private ShareUtils mShareUtils = null;
    private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	private TextView mTv_CommunityNum = null;
	private RoundedImageView mIv_headView = null;
	private RelativeLayout mRl_WeChat;
	private ImageView mIv_WeChat;
	private TextView mTv_WeChat;
	private RelativeLayout mRl_WeChatQuan;
	private ImageView mIv_WeChatQuan;
	private TextView mTv_WeChatQuan;
	private ImageView mIv_QrCode;//二维码
	private Button mBtn_save = null;
	
	//分享网址
	private String mStr_shareWebUrl = "";
	
	//二维码
	private Bitmap mBitmap = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_ok);
		
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	public void onActivityResult(int requestCode, int  resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also forwarded to mShareUtils, since sharing starts from this screen and
		// its outcome comes back through here.
		mShareUtils.onActivityResult(requestCode, resultCode, data);
    }
	
	@Override
	protected void myFindView() {
		// The title's right button, labelled in mySetView, opens the community detail with the id
		// and name from the intent, then finishes this screen so back does not return to it.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity, R.id.activity_community_create_ok_include_tittle){
			@Override
			protected void onClickRight() {
				MyLog.d("社团详情_"+mActivityData.mComunityName);
				IntentHelper.openCommunityDetailV2Activity(mActivityData.mComunityId, mActivityData.mComunityName);
				finish();
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mTv_CommunityNum = (TextView) findViewById(R.id.activity_community_create_ok_tv_communit_num);
		mIv_headView = (RoundedImageView) findViewById(R.id.activity_community_create_ok_iv_headView);
		mRl_WeChat = (RelativeLayout) findViewById(R.id.activity_community_create_ok_rl_weChat);
		mIv_WeChat = (ImageView) findViewById(R.id.activity_community_create_ok_iv_weChat);
		mTv_WeChat = (TextView) findViewById(R.id.activity_community_create_ok_tv_weChat_name);
		mRl_WeChatQuan = (RelativeLayout) findViewById(R.id.activity_community_create_ok_rl_weChat_quan);
		mIv_WeChatQuan = (ImageView) findViewById(R.id.activity_community_create_ok_iv_weChat_quan);
		mTv_WeChatQuan = (TextView) findViewById(R.id.activity_community_create_ok_tv_weChat_name_quan);
		mIv_QrCode = (ImageView) findViewById(R.id.activity_community_create_ok_iv_qrCode);
		mBtn_save = (Button) findViewById(R.id.activity_community_create_ok_btn_save);
	}

	@Override
	protected void myInitData() {
		
		mActivityData = new CommunityCreateOkActivityData();
		
		Intent intent = getIntent();
		if(intent != null){
			// Each extra is copied only when present, so a missing one keeps the empty-string
			// default from CommunityCreateOkActivityData.
			if(intent.hasExtra("CommunityId")){
				mActivityData.mComunityId =  intent.getStringExtra("CommunityId");
			}
			if(intent.hasExtra("CommunityName")){
				mActivityData.mComunityName =  intent.getStringExtra("CommunityName");
			}
			if(intent.hasExtra("CommunityInfo")){
				mActivityData.mComunityInfo =  intent.getStringExtra("CommunityInfo");
			}
			if(intent.hasExtra("CommunityIcon")){
				mActivityData.mComunityIcon =  intent.getStringExtra("CommunityIcon");
			}
		}
		
		// Without a community id there is nothing to show or share, so the screen finishes before
		// any share item is built.
		if(mActivityData == null || MyString.isEmptyStr(mActivityData.mComunityId)){
			finish();
			return;
		}
		
		//初始化分享
		ShareItem shareItem = new ShareItem(mActivity,mActivityData.mComunityIcon);
		// The share URL is built from the community name, the user name held by the base activity
		// in mJavaBean_UserInfo, and the community id; it is kept in mStr_shareWebUrl for the QR
		// code.
		shareItem.setCommunityUrl(mActivityData.mComunityName,mJavaBean_UserInfo.name,mActivityData.mComunityId);
		mStr_shareWebUrl = shareItem.url;
		// ShareUtils is given the same item the QR code URL was taken from.
		mShareUtils = new ShareUtils(mActivity,shareItem);
	}

	@Override
	protected void mySetView() {
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setName("创建社团成功");
		mMyIncludeTitle2Btn1Tv.getRightBtn().setText("进入社团");
		mTv_CommunityNum.setText(mActivityData.mComunityId);
		
		//显示头像
		if(!MyString.isEmptyStr(mActivityData.mComunityIcon)){
			MyImageDownLoader.displayImage_Head(mActivityData.mComunityIcon, mIv_headView, 1);
		}
		
		//显示二维码
		if(!MyString.isEmptyStr(mActivityData.mComunityId)){
			try {
				mBitmap = MyQrCode.createQRCode(mStr_shareWebUrl, 2000);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		mIv_QrCode.setImageBitmap(mBitmap);
	}

	@Override
	protected void myOnClick() {
		// The frame, icon and label of each share row all route to onClick, so a tap anywhere on
		// the row starts the same share.
		mRl_WeChat.setOnClickListener(this);
		mIv_WeChat.setOnClickListener(this);
		mTv_WeChat.setOnClickListener(this);
		mRl_WeChatQuan.setOnClickListener(this);
		mIv_WeChatQuan.setOnClickListener(this);
		mTv_WeChatQuan.setOnClickListener(this);
		mBtn_save.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_community_create_ok_rl_weChat:
			case R.id.activity_community_create_ok_iv_weChat:
			case R.id.activity_community_create_ok_tv_weChat_name:
				// The three views of the first row share through WEIXIN; the three of the second
				// row share through WEIXIN_CIRCLE.
				mShareUtils.toWechat(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.activity_community_create_ok_rl_weChat_quan:
			case R.id.activity_community_create_ok_iv_weChat_quan:
			case R.id.activity_community_create_ok_tv_weChat_name_quan:
				mShareUtils.toWechat(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.activity_community_create_ok_btn_save:
				// Saves the QR bitmap made in mySetView, passing an empty second argument, and
				// shows the returned path as a toast.
				String savaPath = MyQrCode.saveBtimapPicture(mBitmap,"");
				MyToast.showToast(savaPath);
				break;
			default:
				break;
		}
	}
	
}
