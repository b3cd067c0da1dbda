/*
 * Builds the "My" tab screen: a title bar, a header with the user's portrait and name, and a
 * four-tile grid whose taps open the community, message, about and post screens. onCreate binds
 * the views, builds the tile data and adapter, sets up the header and wires the click listeners,
 * in that order, because each step uses fields the earlier one set. On every onResume the screen
 * requests a count for the current user and shows it as a badge on the message tile. The header is
 * redrawn after a successful profile edit and whenever the user state changes.
 */
package com.sollalix.activity.maintab_my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.about.AboutActivity;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.message.MyMessageActivity;
import com.sollalix.activity.myCommunity.MyCommunityActivity;
import com.sollalix.activity.post.MyPostActivity;
import com.sollalix.activity.userinfo.PersonalInfomationActivity;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetMyCommunitApplyCountAT;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.servlet.MyWebUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的
public class MyActivity extends MyBaseActivity {
	/**
	 * Title bar helper. It is created in myFindView with its title and button actions, and
	 * configured in mySetView.
	 */
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

	/**
	 * Fields marked with ViewLoader are filled by ViewUtils.load in myFindView, so they stay null
	 * until that call runs.
	 */
	@ViewLoader(R.id.activity_my_iv_portrait)
	private RoundedImageView mIv_Portrait;

	@ViewLoader(R.id.activity_my_tv_username)
	private TextView mTv_UserName;
	@ViewLoader(R.id.activity_my_tv_renzhengdaren)
	private TextView mRenZhengDaRen;

	@ViewLoader(R.id.activity_my_ll_big)
	protected LinearLayout mIv_big = null;

	@ViewLoader(R.id.activity_my_ll_user)
	private LinearLayout mUserLayout;


	@ViewLoader(R.id.activity_my_gv_item)
	private GridView mGridView_My = null;

	/**
	 * Adapter for the tile grid. myInitData hands it the list built by createData.
	 */
	private MyAdapterTT mMyAdapterTT = null;
	private List<MyAdapterData> mListData = null;

	/**
	 * Request code for the profile screen; onActivityResult redraws the header only for this code
	 * with RESULT_OK.
	 */
	private static final int UPDATE_USER_INFO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		//加载布局顺序
		myFindView();
		// Must follow myFindView because it sets the adapter on the bound grid view, and mySetView
		// needs the title bar created there.
		myInitData();
		mySetView();
		myOnClick();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched again on every resume so the message badge reflects changes made on other
		// screens.
		String userId = MyAppLication.getUserId_2();
		getMyCommunitApplyCountByHttp(userId);
	}

	@Override
	protected void myFindView() {
		ViewUtils.load(this);
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity,
				R.id.activity_my_include_tittle) {

			@Override
			protected String setTitle() {
				return "我的";
			}

			@Override
			protected void onClickRight() {
				// The right settings button opens the profile screen only when the login check
				// passes, and waits for a result so the header can be refreshed.
				if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
					Intent intent = new Intent(MyActivity.this.mContext,
							PersonalInfomationActivity.class);
					startActivityForResult(intent, UPDATE_USER_INFO);
				}

			}

			@Override
			protected void onClickLeft() {

				// The left button is shown only in the two network modes set in mySetView, and
				// opens a content detail with fixed type, post and community ids.
				Intent intent = new Intent(MyActivity.this, ContentDetailActivity.class);
				intent.putExtra("type", "1");
				intent.putExtra("postId", "228");
				intent.putExtra("communitId", "1527");
				startActivity(intent);
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();

	}

	@Override
	protected void myInitData() {
		//设置数据
		mListData = createData();
		//初始化适配器
		mMyAdapterTT = new MyAdapterTT(mContext, mActivity) {

			@Override
			public void mySetOnClick(final MyAdapterData itemData, final MyAdapterItem myBaseAdapterItem, final int position) {
				//设置点击事件
				myBaseAdapterItem.mAll.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// position is the tile index from createData: 0 community, 1 messages, 2
						// about, 3 posts. Only the about tile opens without a login check.
						switch (position) {
							case 0:   //我的社团
								if(IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)){
								intent.setClass(MyActivity.this, MyCommunityActivity.class);
								startActivity(intent);
								}
								break;
							case 1: //我的消息
								if(IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)){
								intent.setClass(MyActivity.this, MyMessageActivity.class);
								startActivity(intent);
								}
								break;
							case 2: //关于蛋白
								intent.setClass(MyActivity.this, AboutActivity.class);
								startActivity(intent);
								break;
							case 3: //我的发帖
								if(IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)){
								intent.setClass(MyActivity.this,MyPostActivity.class);
								startActivity(intent);
								}
								break;
						}
					}
				});
			}
		};
		//传参
		mMyAdapterTT.mySetList(mListData);
		//设置适配器
		mGridView_My.setAdapter(mMyAdapterTT);

	}

	@Override
	protected void mySetView() {
		// 设置左按钮隐藏
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.GONE);
		// The left button stays hidden unless MyLog.getIntWangLuo returns -1 or 0, and each of
		// these values gives the button a different label.
		if (MyLog.getIntWangLuo() == -1) {
			mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
			mMyIncludeTitle2Btn1Tv.getLeftBtn().setText("蛋白_内网");
		} else if (MyLog.getIntWangLuo() == 0) {
			mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
			mMyIncludeTitle2Btn1Tv.getLeftBtn().setText("蛋白_beta");
		}

		// 设置右按钮可见
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setRightDrawableId(R.drawable.shezhi);
		if (mJavaBean_UserInfo != null) {
			MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image,
					mIv_Portrait, 1);
			// With no name set, the phone number is masked as its first three characters, then
			// "****", then everything from index 7; for example "13812345678" becomes
			// "138****5678".
			mTv_UserName
					.setText(TextUtils.isEmpty(mJavaBean_UserInfo.name) ? mJavaBean_UserInfo.phone
							.subSequence(0, 3)
							+ "****"
							+ mJavaBean_UserInfo.phone.substring(7)
							: mJavaBean_UserInfo.name);
		} else {
			// Logged-out state: a default avatar and a login prompt.
			mIv_Portrait.setImageResource(R.drawable.touxiang_user);
			mTv_UserName.setText("点击头像登录");
		}


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case UPDATE_USER_INFO:
				mySetView();
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void onUserStateChanged() {
		// Rebuilds the header so a login or logout shows without recreating the activity.
		this.mySetView();
	}

	/**
	 * 设置数据
	 */
	private List<MyAdapterData> createData() {
		// The icon and text arrays are read by the same index, so tile i pairs resIds[i] with
		// texts[i]; the loop bound of 4 matches both array lengths.
		List<MyAdapterData> list_Data = new ArrayList<MyAdapterData>();
		int[] resIds = {R.drawable.fenzu,R.drawable.xinxi,R.drawable.xihuanxihuan,R.drawable.yuedu};
		String[] texts = {"我的社团", "我的消息", "关于蛋白", "我的发帖"};
		MyAdapterData mTempData = null;
		//填充数据,数量和内容
		for(int i=0;i<4;i++){
			mTempData = new MyAdapterData();
			//设置消息条数默认值为0
			mTempData.count = 0;
			mTempData.iconId = resIds[i];
			mTempData.text = texts[i];
			list_Data.add(mTempData);
		}
		return list_Data;
	}



	@Override
	protected void myOnClick() {
		mIv_Portrait.setOnClickListener(this);
		mTv_UserName.setOnClickListener(this);
		mRenZhengDaRen.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Every header click passes the login check first; if the check fails, nothing here runs.
		if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
			switch (v.getId()) {
				case R.id.activity_my_iv_portrait:
				case R.id.activity_my_tv_username:
					Intent intent = new Intent(mContext,
							PersonalInfomationActivity.class);
					startActivityForResult(intent, UPDATE_USER_INFO);
					break;
				case R.id.activity_my_tv_renzhengdaren:
					MyLog.d(this, "达人认证");
					// Opens the shared web view screen, passing the title and the certification
					// URL as extras.
					Intent intent1 = new Intent(this, MyBaseWebViewActivity.class);
					intent1.putExtra("name", "达人认证");
					intent1.putExtra("url", MyWebUrls.renZheng);
					startActivity(intent1);
					break;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isTouch = false;
		switch (keyCode) {

			// Back goes to the home screen instead of finishing, so this tab stays in its task.
			// The method returns true to consume the key; any other key returns false without
			// calling super.
			case KeyEvent.KEYCODE_BACK: {
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				home.addCategory(Intent.CATEGORY_HOME);
				startActivity(home);
				isTouch = true;
				break;
			}

		}
		return isTouch;
	}

	/*
	 获取所有消息数量
	   */
	private void getMyCommunitApplyCountByHttp(final String userId) {
		new GetMyCommunitApplyCountAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<>();
				map.put("userId", userId);
				return map;
			}

			@Override
			public void onFailure(String strMsg, int errorCode) {

			}

			@Override
			public void onComplete(int strJson) {
				/* 显示信息 */
				mMyAdapterTT.setMessageCount(strJson, 1);
			}
		}.execute();
	}

}
