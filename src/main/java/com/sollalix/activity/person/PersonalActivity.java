/*
 * Shows another user's profile and two paged lists of that user's communities, created and joined,
 * in tab fragments. onCreate takes otherUserId from the intent extras. findView then builds the
 * title, two OtherCommunityAdapterTT adapters and their list fragments, all sharing mHandler.
 * initData requests the profile and the first page of created communities. Tab taps swap fragments
 * and reload page 1, and later pages arrive as handler messages. Each request runs as an anonymous
 * task whose callbacks write to the profile views or to the list fragment matching its type.
 */
package com.sollalix.activity.person;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.search.communityFragment.CommunityAdapterItem;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.Global;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetOtherCommunitListAT;
import com.pridaLio.GetUserInfoAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.caldaRen.JavaBeanUserInfo;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.activityBase.MyBaseListFragment;
import com.elratro.image.MyImageDownLoader;
import com.elratro.location.MyCityCode;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人简介
 */
public class PersonalActivity extends MyBaseFragmentActivity implements View.OnClickListener {
	private MyIncludeTitle2Btn1Tv mTitle;
	private String otherUserId;

	// 创建,加入社团
	@ViewLoader(R.id.activity_personal_tv_create)
	private TextView mTab_create;
	@ViewLoader(R.id.activity_personal_tv_join)
	private TextView mTab_join;

	// 个人信息
	@ViewLoader(R.id.activity_personal_iv_portrait)
	private ImageView mPortrait;
	@ViewLoader(R.id.activity_personal_tv_username)
	private TextView mUsername;
	@ViewLoader(R.id.activity_personal_tv_signture)
	private TextView mSignture;
	@ViewLoader(R.id.activity_personal_tv_sex)
	private TextView mSex;
	@ViewLoader(R.id.activity_personal_tv_city)
	private TextView mCity;

	private OtherCommunityAdapterTT mCreateCommunityAdaterTT, mJoinCommunityAdaterTT;

	@Override
	public TextView[] getTabs() {
		// The array order fixes the tab indices: 0 is created and 1 is joined, the same numbers
		// sent as the request type.
		return new TextView[] { mTab_create, mTab_join };
	}

	/**
	 * 1 创建的社团fragment
	 */
	private MyBaseListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData> mCreateCommunityFragment;
	/**
	 * 1 加入的社团fragment
	 */
	private MyBaseListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData> mJoinCommunityFragment;

	/**
	 * Created at field setup, so it exists when findView passes it to both adapters and fragments.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			boolean result = false;
			switch (msg.what) {
			// 第几页 加载更多
			case 10004:
			case 10003:
				// currentTab is read when the message is handled, not carried in it, so page arg1
				// is fetched for whichever tab is showing then.
				int type = currentTab;
				int pageIndex = msg.arg1;
				getOtherCommunitListByHttp(otherUserId, pageIndex, type);
				result = true;
				break;
			default:
				break;
			}
			return result;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		setFrameLayout(R.id.activity_personal_fl_container);

		Bundle bundle = getIntent().getExtras();
		// Without extras there is no user id to load, so the screen shows a toast and closes.
		if (bundle != null) {
			otherUserId = bundle.getString("otherUserId");
			findView();
			// 网络加载数据
			initData();
			setView();
			// 设置监听
			setClickListener();
		} else {
			MyToast.showToast("用户不存在");
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// 创建
		case R.id.activity_personal_tv_create:
			if (switchTab(0)) {
				changeFragment(mCreateCommunityFragment);
				// The fragment's page index is reset before page 1 is fetched. All three steps run
				// only when switchTab returns true.
				mCreateCommunityFragment.resetPageIndex();
				getOtherCommunitListByHttp(otherUserId, 1, 0);
			}
			break;
		// 加入
		case R.id.activity_personal_tv_join:
			if (switchTab(1)) {
				changeFragment(mJoinCommunityFragment);
				mJoinCommunityFragment.resetPageIndex();
				getOtherCommunitListByHttp(otherUserId, 1, 1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void findView() {
		ViewUtils.load(this);
		mTitle = new MyIncludeTitle2Btn1Tv(mActivity, R.id.activity_personal_include_title) {
			@Override
			protected String setTitle() {
				return "个人资料";
			}
		};
		mTitle.setLeftDrawableId(R.drawable.jiantou);
		mTitle.setVisibilityRight(View.GONE);

		// Both adapters answer onIsLogined from this activity's mJavaBean_UserInfo through
		// IntentHelper. Each adapter is paired with its own fragment and empty-list text.
		mCreateCommunityAdaterTT = new OtherCommunityAdapterTT(mContext, mActivity, mHandler) {
			@Override
			public boolean onIsLogined() {
				return IntentHelper.isLoginedToActivity(PersonalActivity.this.mJavaBean_UserInfo);
			}
		};
		mCreateCommunityFragment = new MyBaseListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData>("暂无创建的社团",
				mCreateCommunityAdaterTT, mHandler);

		mJoinCommunityAdaterTT = new OtherCommunityAdapterTT(mContext, mActivity, mHandler) {
			@Override
			public boolean onIsLogined() {
				return IntentHelper.isLoginedToActivity(PersonalActivity.this.mJavaBean_UserInfo);
			}
		};
		mJoinCommunityFragment = new MyBaseListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData>("暂无加入的社团",
				mJoinCommunityAdaterTT, mHandler);
	}

	@Override
	protected void initData() {
		super.initData();
		getUserInfoByHttp(otherUserId);
		// 我创建的社团
		if (switchTab(0)) {
			changeFragment(mCreateCommunityFragment);
		}
		// Page 1 of the created list is requested whether or not switchTab returned true.
		getOtherCommunitListByHttp(otherUserId, 1, 0);
	}

	@Override
	protected void setClickListener() {
		super.setClickListener();
		mTab_create.setOnClickListener(this);
		mTab_join.setOnClickListener(this);
	}

	// 更新UI数据
	protected void updateUserInfoByUI(JavaBeanUserInfo bean) {
		// 头像
		MyImageDownLoader.displayImage_Head(bean.image, mPortrait, 1);

		// 用户名
		String name = bean.name;
		// An empty name falls back to userId. If userId is null the method returns here, which
		// also leaves city, signature and sex unchanged.
		if (TextUtils.isEmpty(name)) {
			if (bean.userId == null) {
				return;
			}
			name = bean.userId;
			// Ids of 11 or more characters keep the first 3 and last 4 around ****, so abcdefghijk
			// becomes abc****hijk.
			if (!TextUtils.isEmpty(name) && name.length() >= 11) {
				name = name.substring(0, 3) + "****" + name.substring(bean.userId.length() - 4);
			}
			// The tag records whether the shown name came from the user id (true) or from the name
			// field (false).
			mUsername.setTag(true);
		} else {
			mUsername.setTag(false);
		}
		mUsername.setText("昵称:" + name);

		// 城市
		MyCityCode citycode = new MyCityCode(this);
		mCity.setText("城市:" + citycode.getCityName(bean.cityCode));

		// 签名
		mSignture.setText("个性签名:" + (bean.signature == null ? "" : bean.signature));

		// 性别
		int sexCode = 0;
		// A null or non-numeric sexCode makes parseInt throw; the catch leaves 0, so SEX_STRING[0]
		// is shown.
		try {
			sexCode = Integer.parseInt(bean.sexCode);
		} catch (Exception e) {
		}
		mSex.setText(Global.SEX_STRING[sexCode]);
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfoByHttp(final String uid) {
		new GetUserInfoAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("userId", uid);
				return map;
			}

			// Failures show the task's message as a toast; success hands the bean to
			// updateUserInfoByUI.
			@Override
			public void onFailure(String message, int errorType) {
				MyToast.showToast(message);
			}

			@Override
			public void onComplete(JavaBeanUserInfo bean) {
				updateUserInfoByUI(bean);
			}
		}.execute();
	}

	/**
	 * 获取用户的 创建，加入的 列表
	 * 
	 * @param otherUserId
	 */
	private void getOtherCommunitListByHttp(final String otherUserId, final int pageIndex, final int type) {
		// type 0 lists created communities and 1 joined ones; results go to that list's fragment.
		new GetOtherCommunitListAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("otherUserId", otherUserId);
				map.put("pageIndex", pageIndex);
				map.put("type", type);
				return map;
			}

			// Errors here are dropped, and no message is shown to the user.
			@Override
			public void onFailure(String message, int errorType) {
			}

			@Override
			protected void result(String result) {
				// Runs after the base result handling and tells the matching fragment's refresh
				// list view to finish its refresh.
				super.result(result);
				(type == 0 ? mCreateCommunityFragment : mJoinCommunityFragment).getRefreshListView().onComplete();
			}

			@Override
			public void onComplete(List<JavaBeanMyCommunityAdpterData> list, int totalCount) {
				(type == 0 ? mCreateCommunityFragment : mJoinCommunityFragment).setList(list, pageIndex, totalCount);
			}
		}.execute();
	}

}
