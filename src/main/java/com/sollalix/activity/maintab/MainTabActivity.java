/*
 * Hosts the app's main screen as a TabHost with four child activities, switched by a custom bar of
 * icon buttons rather than by the TabHost's own tab widgets. onCreate binds views, builds the four
 * MainTabItem records, starts a background fetch of the user's community count, adds the tabs and
 * selects the first, then starts a version check. Tab clicks and switchTab both reset every icon
 * to its idle drawable, mark the chosen icon and switch tabs by tag. A dock menu behind the send
 * button opens create-community, image and video screens. These are gated by login checks and by
 * two values filled asynchronously: the community count and the managed-community list, which is
 * refreshed in every onResume.
 */
package com.sollalix.activity.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.communityCreateNew.CommunityCreateNewActivity;
import com.sollalix.activity.maintab_sollalix.SollaLixActivity;
import com.sollalix.activity.maintab_moment.MomentActivity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.recommendCommunity.RecommendCommunityActivity;
import com.sollalix.activity.sendImage.SendImageActivity;
import com.sollalix.activity.sendVideo.SendVideoActivity;
import com.sollalix.activity.sendVideo.SendVideoCommunityManageData;
import com.sollalix.activity.shortVideo.ShortVideoActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.widget.DockMenu;
import com.google.gson.Gson;
import com.pridaLio.GetMyCommunitListAT;
import com.pridaLio.GetUpdateClientAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.umeng.buriedPoint.MyUmeng;
import com.umeng.update.MyUmengUpdate;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.Preference.MySPShowGuidePageAndIsBrowse;
import com.elratro.activityBase.MyBaseTabActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainTabActivity extends MyBaseTabActivity implements DockMenu.OnMenuItemClickListener {
	/**
	 * Injected by ViewUtils.load in onCreate, which must run before myFindView, since myFindView
	 * registers this field's listener.
	 */
	@ViewLoader(value = R.id.activity_maintab_radio_rl_send)
	private View mSend;
	private DockMenu mMenu;

	private MainTabItem mMainTabItem_0 = null;
	private MainTabItem mMainTabItem_1 = null;
	private MainTabItem mMainTabItem_2 = null;
	private MainTabItem mMainTabItem_3 = null;

	private TabHost mTabHost = null;

	private RelativeLayout mRl_XinShouYinDao = null;

	/**
	 * Replaced by a new instance on each onResume and filled later by a callback, so it can
	 * briefly hold no list.
	 */
	private MyManageCommunitySerializable mMyManageCommunitySerializable = null;

	/**
	 * Takes totalcount from the community query. It stays 0 until a response parses, and dock item
	 * 2 then re-queries before navigating.
	 */
	private int MyAllCommunityCount = 0;// 默认没有创建社团

	public MainTabActivity() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maintab);
		ViewUtils.load(this);

		AppActivitysManager.getAppManager().finishOthersActivity(getClass());

		// myInitData must precede myAddTabAll, which reads the tab items' tags and intents. The
		// community fetch is passed false, so it only updates the count and never navigates.
		myFindView();
		myInitData();
		getMyAllCommunitys(false);
		myAddTabAll();
		myGetData();
	}

	@Override
	protected void myFindView() {
		// ====================================下面控制程序首次运行时的引导页
		mRl_XinShouYinDao = (RelativeLayout) findViewById(R.id.activity_maintab_rl_xinshouyindao);// 新手引导页
		// The overlay is shown only while the stored flag is true. The listener is always set, and
		// clicking the overlay clears the flag for good.
		if (MySPShowGuidePageAndIsBrowse.getInstance().getIsXinShouYinDao())
			mRl_XinShouYinDao.setVisibility(View.VISIBLE);
		mRl_XinShouYinDao.setOnClickListener(this);
		// ====================================
		mMenu=(DockMenu) findViewById(R.id.activity_maintab_dockMenu);
		
		mSend.setOnClickListener(this);
		mMenu.setOnMenuItemClickListener(this);
		// The radio buttons and their icon views (registered in myInitData) share one onClick case
		// per tab.
		setOnClick(R.id.activity_maintab_radio_btn_0);
		setOnClick(R.id.activity_maintab_radio_btn_1);
		setOnClick(R.id.activity_maintab_radio_btn_2);
		setOnClick(R.id.activity_maintab_radio_btn_3);
	}
	
	/**
	 * 设置消息显示/隐藏
	 * @param visible
	 * @param position 0-3
	 */
	public void setMsgVisibility(int visible, int position)
	{
		switch (position)
		{
		case 0:
			mMainTabItem_0.mTvMsg.setVisibility(visible);
			break;
		case 1:
			mMainTabItem_1.mTvMsg.setVisibility(visible);
			break;
		case 2:
			mMainTabItem_2.mTvMsg.setVisibility(visible);
			break;
		case 3:
			mMainTabItem_3.mTvMsg.setVisibility(visible);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置消息数量
	 * @param position 0-3
	 * @param msgCount
	 */
	public void setMsg(int position, int msgCount)
	{
		switch (position)
		{
		case 0:
			setMsgCount(mMainTabItem_0.mTvMsg, msgCount);
			break;
		case 1:
			setMsgCount(mMainTabItem_1.mTvMsg, msgCount);
			break;
		case 2:
			setMsgCount(mMainTabItem_2.mTvMsg, msgCount);
			break;
		case 3:
			setMsgCount(mMainTabItem_3.mTvMsg, msgCount);
			break;
		default:
			break;
		}
	}
	
	/**
	 * INVISIBLE keeps the badge's layout space. For example, 0 hides it, 5 shows "5", and 150
	 * first sets "150" and is then overwritten with "99+".
	 */
	public void setMsgCount(TextView tv,int msgCount)
	{
		if (msgCount < 1)
		{
			tv.setVisibility(View.INVISIBLE);
		}else
		{
			tv.setVisibility(View.VISIBLE);
			tv.setText(msgCount + "");
			if (msgCount > 99)
			{
				tv.setText("99+");
			}
		}
	}

	/**
	 * Resets all four icons to mDrHint, so that myShowRadioBtn can then give mDr to exactly one of
	 * them.
	 */
	protected void myFormatView() {
		mMainTabItem_0.mIv.setImageDrawable(mMainTabItem_0.mDrHint);
		mMainTabItem_1.mIv.setImageDrawable(mMainTabItem_1.mDrHint);
		mMainTabItem_2.mIv.setImageDrawable(mMainTabItem_2.mDrHint);
		mMainTabItem_3.mIv.setImageDrawable(mMainTabItem_3.mDrHint);
	}

	@Override
	protected void myInitData() {
		mTabHost = getTabHost();

		// Each tag, "maintab_0" to "maintab_3", both names the tab in myAddTab and selects it in
		// setCurrentTabByTag.
		mMainTabItem_0 = new MainTabItem(new Intent(mContext, SollaLixActivity.class), "maintab_0");
		mMainTabItem_0.setView((ImageView) setOnClick(R.id.activity_maintab_radio_iv_0),
				(TextView) findViewById(R.id.activity_maintab_radio_tv_0_msg));
		mMainTabItem_0.setDrawable(getResources().getDrawable(R.drawable.ck_btn_nav_sollalix1),
				getResources().getDrawable(R.drawable.ck_btn_nav_sollalix));

		mMainTabItem_1 = new MainTabItem(new Intent(mContext, ShortVideoActivity.class), "maintab_1");
		mMainTabItem_1.setView((ImageView) setOnClick(R.id.activity_maintab_radio_iv_1),
				(TextView) findViewById(R.id.activity_maintab_radio_tv_1_msg));
		mMainTabItem_1.setDrawable(getResources().getDrawable(R.drawable.ck_btn_nav_duanpian1),
				getResources().getDrawable(R.drawable.ck_btn_nav_duanpian));

		mMainTabItem_2 = new MainTabItem(new Intent(mContext, MomentActivity.class), "maintab_2");
		mMainTabItem_2.setView((ImageView) setOnClick(R.id.activity_maintab_radio_iv_2),
				(TextView) findViewById(R.id.activity_maintab_radio_tv_2_msg));
		mMainTabItem_2.setDrawable(getResources().getDrawable(R.drawable.ck_btn_nav_cike1),
				getResources().getDrawable(R.drawable.ck_btn_nav_cike));

		mMainTabItem_3 = new MainTabItem(new Intent(mContext, MyActivity.class), "maintab_3");
		mMainTabItem_3.setView((ImageView) setOnClick(R.id.activity_maintab_radio_iv_3),
				(TextView) findViewById(R.id.activity_maintab_radio_tv_3_msg));
		mMainTabItem_3.setDrawable(getResources().getDrawable(R.drawable.ck_btn_nav_wode1),
				getResources().getDrawable(R.drawable.ck_btn_nav_wode));
	}

	/**
	 * Selects the first tab and highlights its icon, so the bar and the shown page agree from the
	 * start.
	 */
	private void myAddTabAll() {
		myAddTab(mTabHost, mMainTabItem_0.mStrMainTab, mMainTabItem_0.mIntent);
		myAddTab(mTabHost, mMainTabItem_1.mStrMainTab, mMainTabItem_1.mIntent);
		myAddTab(mTabHost, mMainTabItem_2.mStrMainTab, mMainTabItem_2.mIntent);
		myAddTab(mTabHost, mMainTabItem_3.mStrMainTab, mMainTabItem_3.mIntent);

		myShowRadioBtn(0);
		mTabHost.setCurrentTabByTag(mMainTabItem_0.mStrMainTab);
	}

	protected void myGetData() {
		getVersionTepy();
	}

	/**
	 * 获取最新版本
	 */
	private void getVersionTepy() {
		new GetUpdateClientAT() {

			@Override
			protected boolean isShowToast() {
				return false;
			}

			@Override
			protected void updateCompel() {
				MyLog.i(this, "强制更新");
				if (!MyUmengUpdate.mBoolIsUpdateing) {
					MyUmengUpdate.mBoolIsUpdateing = true;
					new MyUmengUpdate(MainTabActivity.this.mContext, false);
				}
			}

			@Override
			protected void update() {
				MyLog.i(this, "一般更新");
				if (!MyUmengUpdate.mBoolIsUpdateing) {
					MyUmengUpdate.mBoolIsUpdateing = true;
					new MyUmengUpdate(MainTabActivity.this.mContext, false);
				}
			}
		}.execute("");
	}

	@Override
	public void onClick(final View view) {
		// Each tab case resets the icons, highlights the chosen one, switches by tag and reports a
		// fixed event id through MyUmeng.onEvent.
		switch (view.getId()) {
		case R.id.activity_maintab_radio_btn_0:
		case R.id.activity_maintab_radio_iv_0:
			MyLog.d(this, "【蛋白】" + mMainTabItem_0.mStrMainTab + ";");
			myShowRadioBtn(0);
			mTabHost.setCurrentTabByTag(mMainTabItem_0.mStrMainTab);
			MyUmeng.onEvent("1013001");
			break;
		case R.id.activity_maintab_radio_btn_1:
		case R.id.activity_maintab_radio_iv_1:
			MyLog.d(this, "【短片】" + mMainTabItem_1.mStrMainTab + ";");
			myShowRadioBtn(1);
			mTabHost.setCurrentTabByTag(mMainTabItem_1.mStrMainTab);
			MyUmeng.onEvent("1013002");
			break;
		case R.id.activity_maintab_radio_rl_send:
			MyLog.d(this, "【发送】");
			// Opens the dock menu; the item picked there arrives in onClick(View, int).
			mMenu.open();
			MyUmeng.onEvent("1013005");
			break;
		case R.id.activity_maintab_radio_btn_2:
		case R.id.activity_maintab_radio_iv_2:
			MyLog.d(this, "【此刻】" + mMainTabItem_2.mStrMainTab + ";");
			myShowRadioBtn(2);
			mTabHost.setCurrentTabByTag(mMainTabItem_2.mStrMainTab);
			MyUmeng.onEvent("1013003");
			break;
		case R.id.activity_maintab_radio_btn_3:
		case R.id.activity_maintab_radio_iv_3:
			MyLog.d(this, "【我的】" + mMainTabItem_3.mStrMainTab + ";");
			myShowRadioBtn(3);
			mTabHost.setCurrentTabByTag(mMainTabItem_3.mStrMainTab);
			MyUmeng.onEvent("1013004");
			break;
		// 下面控制程序首次运行时的引导页
		case R.id.activity_maintab_rl_xinshouyindao:
			MySPShowGuidePageAndIsBrowse.getInstance().setIsXinShouYinDao(false);// 此时，首次运行false，不再为首次运行
			mRl_XinShouYinDao.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	/**
	 * 切换到指定的标签页
	 */
	public void switchTab(int position) {
		switch (position) {
		case 0:
			MyLog.d(this, "【社团】" + mMainTabItem_0.mStrMainTab + ";");
			myShowRadioBtn(0);
			mTabHost.setCurrentTabByTag(mMainTabItem_0.mStrMainTab);
			break;
		case 1:
			MyLog.d(this, "【逛逛】" + mMainTabItem_1.mStrMainTab + ";");
			myShowRadioBtn(1);
			mTabHost.setCurrentTabByTag(mMainTabItem_1.mStrMainTab);
			break;
		case 2:
			MyLog.d(this, "【彩蛋】" + mMainTabItem_2.mStrMainTab + ";");
			myShowRadioBtn(2);
			mTabHost.setCurrentTabByTag(mMainTabItem_2.mStrMainTab);
			break;
		case 3:
			MyLog.d(this, "【我的】" + mMainTabItem_3.mStrMainTab + ";");
			myShowRadioBtn(3);
			mTabHost.setCurrentTabByTag(mMainTabItem_3.mStrMainTab);
			break;

		default:
			break;
		}
	}

	/**
	 * Always calls myFormatView first. A value outside 0-3 therefore leaves every icon idle.
	 */
	private void myShowRadioBtn(int i) {
		myFormatView();
		switch (i) {
		case 0:
			mMainTabItem_0.mIv.setImageDrawable(mMainTabItem_0.mDr);
			break;
		case 1:
			mMainTabItem_1.mIv.setImageDrawable(mMainTabItem_1.mDr);
			break;
		case 2:
			mMainTabItem_2.mIv.setImageDrawable(mMainTabItem_2.mDr);
			break;
		case 3:
			mMainTabItem_3.mIv.setImageDrawable(mMainTabItem_3.mDr);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is created empty here and filled asynchronously, each time the tab screen comes
		// to the front (after a sign-in or a new community). Menu item 3 treats an empty list as
		// "no permission" until the data arrives.
		getManageCommunitys();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获取管理的社团列表
	 */
	private void getManageCommunitys() {
		// A new instance is created before the fetch, so a list from an earlier resume is dropped
		// at once. The addDatas(1) callback stores the fresh list.
		mMyManageCommunitySerializable = new MyManageCommunitySerializable();

		new SendVideoCommunityManageData() {

			@Override
			public void onData(ArrayList<JavaBeanMyCommunityAdpterData> list) {
				MyLog.d("JavaBeanMyCommunityAdpterData.size():" + list.size());
				MainTabActivity.this.mMyManageCommunitySerializable.setList_community(list);
			}
		}.addDatas(1);
	}

	/**
	 * 获取MY社团的总数和MY社团的列表
	 */

	private void getMyAllCommunitys(final boolean isClickListener) {
		// Queries page 1 of the current user's communities. On an empty response it shows an error
		// toast and never navigates. A parse exception is printed and leaves the count unchanged.
		// When isClickListener is true, it navigates after parsing using the count it now holds:
		// totalcount 0 opens RecommendCommunityActivity, and 3 opens SendImageActivity. If the
		// bean is null, the earlier count decides.
		new GetMyCommunitListAT("查询我的社团列表") {

			@Override
			protected void result(String json) {
				if (!MyString.isEmptyStr(json)) {
					try {
						// 再把结果集json值转换成java类
						MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean;
						bean = new Gson().fromJson(json,
								new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {
								}.getType());
						if (bean != null) {
							MainTabActivity.this.MyAllCommunityCount = bean.totalcount;
							MyLog.d(this, "bean:" + bean.toString());
						}
						if (isClickListener) {// 如果是点击了
							if (MainTabActivity.this.MyAllCommunityCount < 1) {// 社团数量小于1，显示推荐社团
								MainTabActivity.this.startActivity(new Intent(MainTabActivity.this.mActivity, RecommendCommunityActivity.class));
							} else {
								MainTabActivity.this.startActivity(new Intent(MainTabActivity.this.mActivity, SendImageActivity.class));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					MyToast.showToastResultErr();
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("pageIndex", 1);
				tempMap.put("userId", MyAppLication.getUserId_2());
				return tempMap;
			}
		}.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// Back sends a home intent instead of finishing, so this activity stays in the task. Other
		// keys return false without calling super.
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			result = true;
			break;

		default:
			break;
		}
		return result;
	}

	/**
	 * Handles dock menu items 1 to 3; any other position does nothing beyond the log line.
	 */
	@Override
	public void onClick(View view, int position)
	{
		MyLog.d(this, "【send】" + position + ";");
		switch (position)
		{
		case 1:
			// Opens community creation only when the IntentHelper login check passes.
			if (IntentHelper.isLoginedOnCreateCommunity(mJavaBean_UserInfo))
			{
				Intent intent = new Intent(mActivity, CommunityCreateNewActivity.class);
				startActivity(intent);
			}
			break;
		case 2:
			
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo))
			{
				// While the count is below 1, navigation is left to the callback of a fresh query
				// started with true, so a community created since the last query can still lead to
				// image posting.
				if (MyAllCommunityCount < 1)
					{// 社团数量小于1时重新查询我的社团列表，否则跳转到发布图片界面
					getMyAllCommunitys(true);
				} else {
					Intent intent = new Intent(mActivity, SendImageActivity.class);
					startActivity(intent);
				}
			}
			break;
		case 3:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo))
			{
				// Opening video posting needs a non-empty managed-community list, which is passed
				// whole as the "List_community" extra. An empty list, or one not yet loaded after
				// onResume, shows the no-permission toast.
				if ((mMyManageCommunitySerializable.getList_community() != null)
						&& (mMyManageCommunitySerializable.getList_community().size() > 0)) {

					Intent intent = new Intent(mActivity, SendVideoActivity.class);
					intent.putExtra("List_community", mMyManageCommunitySerializable);
					startActivity(intent);
				} else {
					MyToast.showToast("您还不是达人，暂无权限！");
				}
			}
			break;
		default:
			break;
		}
	}

}
