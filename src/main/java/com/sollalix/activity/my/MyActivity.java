/*
 * Shows the signed-in user's profile page: avatar, nickname, gender icon, signature, city and
 * three activity counts, or a login prompt when the inherited mJavaBean_UserInfo holds no user.
 * mySetView draws the profile from that field and zeroes the counts. getUserInfoByHttp and
 * getCountInfoByHttp fetch fresh data in the background and push it back through mySetView and
 * setBehavierCount. Counts are fetched again on every resume, but the profile only on
 * pull-to-refresh or after a successful edit. Clicks open related screens, most of them behind a
 * login check, and the back key sends the app to the home screen.
 */
package com.sollalix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.about.AboutActivity;
import com.sollalix.activity.message.MyMessageActivity;
import com.sollalix.activity.post.MyContentActivity;
import com.sollalix.activity.post.MyReceiverCommentActivity;
import com.sollalix.activity.post.MyReceiverPraiseActivity;
import com.sollalix.activity.userinfo.PersonalInfomationActivity;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetMyCountAT;
import com.pridaLio.GetUserInfoAT;
import com.caldaRen.JavaBeanUserBehavierCount;
import com.caldaRen.JavaBeanUserInfo;
import com.igexin.sdk.PushManager;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.image.MyImageDownLoader;
import com.elratro.location.MyCityCode;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

public class MyActivity extends MyBaseActivity {

	/**
	 * Request code passed to startActivityForResult for the personal-info editor; onActivityResult
	 * matches it to reload the profile.
	 */
	private static final int UPDATE_USER_INFO = 1;

	@ViewLoader(R.id.activity_my_v1_1_ll_unLoginLayout)
	private View mUnLoginLayout;

	@ViewLoader(R.id.activity_my_v1_1_portrait)
	private ImageView mPortrait;

	@ViewLoader(R.id.activity_my_v1_1_iv_sex)
	private ImageView mSex;

	@ViewLoader(R.id.activity_my_v1_1_tv_nickname)
	private TextView mNickname;

	@ViewLoader(R.id.activity_my_v1_1_tv_signture)
	private TextView mSignture;

	@ViewLoader(R.id.activity_my_v1_1_ll_loginLayout)
	private View mLoginLayout;

	@ViewLoader(R.id.activity_my_v1_1_ll_comments)
	private View mCommentLayout;

	@ViewLoader(R.id.activity_my_v1_1_ll_praiseLayout)
	private View mPraiseLayout;

	@ViewLoader(R.id.activity_my_v1_1_ll_community)
	private View mCommunityLayout;

	@ViewLoader(R.id.activity_my_v1_1_tv_commentCount)
	private TextView mCommentCout;

	@ViewLoader(R.id.activity_my_v1_1_tv_praiseCount)
	private TextView mPraiseCount;

	@ViewLoader(R.id.activity_my_v1_1_tv_address)
	private TextView mAddress;

	@ViewLoader(R.id.activity_my_v1_1_tv_communityCount)
	private TextView mCommunity;

	@ViewLoader(R.id.activity_my_v1_1_editPersonalInfo)
	private View mEditPersonalInfo;

	@ViewLoader(R.id.activity_my_v1_1_manageMyContent)
	private View mManageMyContent;

	@ViewLoader(R.id.activity_my_v1_1_messageCenter)
	private View mMessageCenter;

	@ViewLoader(R.id.activity_my_v1_1_aboutSollalix)
	private View mAboutSollalix;

	@ViewLoader(R.id.activity_my_v1_1_shareSollalix)
	private View mShareSollalix;

	@ViewLoader(R.id.activity_my_v1_1_ptr)
	private PullToRefreshView mPTR;

	@ViewLoader(R.id.activity_my_v1_1_tv_logout)
	private TextView mLogout;

	@ViewLoader(R.id.activity_my_v1_1_tv_logoutLayout)
	private View mLogoutLayout;

	/**
	 * Counts currently displayed; null means the three counters show "0".
	 */
	private JavaBeanUserBehavierCount mBehavierCount;

	/**
	 * Created lazily on the first share click and kept, so later clicks reuse it and
	 * onActivityResult can forward results to it.
	 */
	private ShareUtils mShareUtils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_v1_1);
		// Fills every @ViewLoader field from the layout, so it must come after setContentView and
		// before any use of those views.
		ViewUtils.load(this);
		mUnLoginLayout.setOnClickListener(this);
		mCommentLayout.setOnClickListener(this);
		mPraiseLayout.setOnClickListener(this);
		mCommunityLayout.setOnClickListener(this);
		mEditPersonalInfo.setOnClickListener(this);
		mManageMyContent.setOnClickListener(this);
		mMessageCenter.setOnClickListener(this);
		mAboutSollalix.setOnClickListener(this);
		mShareSollalix.setOnClickListener(this);
		mLogout.setOnClickListener(this);
		// A pull reloads both the profile and the counts; only the profile response ends the
		// refresh animation.
		mPTR.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshView frame) {
				// 刷新个人信息
				getUserInfoByHttp();
				// 刷新我的评论、魔仙贴、赞
				getCountInfoByHttp();
			}
		});

		// The first render uses whatever user the base class already holds; counts stay at zero
		// until the request made in onResume answers.
		mySetView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this page, including the first start, so counts changed in other
		// screens show up without a manual refresh.
		getCountInfoByHttp();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the share helper first, whatever the request code, and only then is the
		// editor's code checked.
		if (null != mShareUtils) {
			mShareUtils.onActivityResult(requestCode, resultCode, data);
		}
		if (requestCode == UPDATE_USER_INFO && resultCode == RESULT_OK) {
			getUserInfoByHttp();
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by the branches that use setClass; the others build their own.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.activity_my_v1_1_ll_unLoginLayout:// 未登录时，点击头像登录
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {

			}
			break;
		case R.id.activity_my_v1_1_ll_comments:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				startActivity(new Intent(mContext,
						MyReceiverCommentActivity.class));
			}
			break;
		case R.id.activity_my_v1_1_ll_praiseLayout:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				startActivity(new Intent(mContext,
						MyReceiverPraiseActivity.class));
			}
			break;
		case R.id.activity_my_v1_1_ll_community:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				IntentHelper.openSomeoneCommunityInfo(null);
			}
			break;
		case R.id.activity_my_v1_1_editPersonalInfo:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				startActivityForResult(
						intent.setClass(mContext,
								PersonalInfomationActivity.class),
						UPDATE_USER_INFO);
			}
			break;
		case R.id.activity_my_v1_1_manageMyContent:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				startActivity(intent.setClass(this, MyContentActivity.class));
			}
			break;
		case R.id.activity_my_v1_1_messageCenter:
			if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
				startActivity(intent.setClass(this, MyMessageActivity.class));
			}
			break;
		case R.id.activity_my_v1_1_aboutSollalix:
			// About and share are open to guests; the other shortcuts pass through the login check
			// first.
			startActivity(intent.setClass(this, AboutActivity.class));
			break;
		case R.id.activity_my_v1_1_shareSollalix:
			if (null == mShareUtils) {
				ShareItem item = new ShareItem(mActivity, "");
				item.setDownUrl();// 分享的下载地址
				mShareUtils = new ShareUtils(mActivity, item);
			}
			mShareUtils.showPop();
			break;
		case R.id.activity_my_v1_1_tv_logout:
			// Logout stops the push service, clears the stored user, then exits through the
			// activity manager, in that order.
			PushManager.getInstance().stopService(
					mContext.getApplicationContext());
			MyUserDbInfo.getInstance().myLogout();
			AppActivitysManager.getAppManager().AppExit(mContext);
			break;
		default:
			// Ids not handled here fall through to the base class handler.
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onUserStateChanged() {
		mySetView();
	}

	@Override
	protected void mySetView() {
		// Counts are zeroed on every call, so a caller that wants to keep the shown counts must
		// save mBehavierCount before and restore it after, as the profile response handler does.
		setBehavierCount(null);
		if (mJavaBean_UserInfo != null) {
			mUnLoginLayout.setVisibility(View.GONE);
			mLoginLayout.setVisibility(View.VISIBLE);

			MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image,
					mPortrait, 2);

			// Without a name, the phone is masked as its first three characters, four asterisks
			// and everything from index 7, e.g. "12345678901" becomes "123****8901"; this needs a
			// phone of at least seven characters.
			mNickname
					.setText(TextUtils.isEmpty(mJavaBean_UserInfo.name) ? mJavaBean_UserInfo.phone.subSequence(0, 3)
							+ "****"
							+ mJavaBean_UserInfo.phone.substring(7) : mJavaBean_UserInfo.name);

			// An empty code and "0" share one icon, "1" gets another, and any other code falls
			// back to a third.
			if (TextUtils.isEmpty(mJavaBean_UserInfo.sexCode)
					|| "0".equals(mJavaBean_UserInfo.sexCode)) {
				mSex.setImageResource(R.drawable.wd_xingbienv);
			} else if ("1".equals(mJavaBean_UserInfo.sexCode)) {
				mSex.setImageResource(R.drawable.wd_xingbienan);
			} else {
				mSex.setImageResource(R.drawable.wd_xingbiebuming);
			}

			mSignture.setText(TextUtils.isEmpty(mJavaBean_UserInfo.signature) ? "这家伙很懒什么都没留下"
					: mJavaBean_UserInfo.signature);

			// An empty city code shows a fixed default city; otherwise MyCityCode maps the code to
			// a name.
			String cityName = TextUtils
					.isEmpty(mJavaBean_UserInfo.cityCode) ? "杭州市"
					: new MyCityCode(this)
							.getCityName(mJavaBean_UserInfo.cityCode);

			mAddress.setText(cityName);

			// The logout entry is visible only while a user is held.
			mLogoutLayout.setVisibility(View.VISIBLE);
		} else {
			mUnLoginLayout.setVisibility(View.VISIBLE);
			mLoginLayout.setVisibility(View.GONE);
			mLogoutLayout.setVisibility(View.GONE);
		}
	}

	private void getUserInfoByHttp() {
		new GetUserInfoAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> params = new HashMap<String, Object>();
				// Both requests identify the user by MyAppLication.getUserId_2().
				String uid = MyAppLication.getUserId_2();
				params.put("userId", uid);
				return params;
			}

			@Override
			public void onFailure(String data, int code) {
				MyToast.showToast(data);
			}

			@Override
			protected void result(String result) {
				// Ends the pull-to-refresh animation once the profile response arrives.
				super.result(result);
				mPTR.refreshComplete();
			}

			@Override
			public void onComplete(JavaBeanUserInfo red) {
				// Responses without a user id are ignored, so the current display stays as it is.
				if (null != red && !TextUtils.isEmpty(red.userId)) {
					// Writes to the local database before the screen is redrawn from the same
					// record.
					MyUserDbInfo.getInstance().myUpdateUserInfoLast(red); // 更新本地数据库信息
					// mySetView runs again after the database update, with mJavaBean_UserInfo set to
					// the updated record. The counts already shown are kept for the same user.
					JavaBeanUserBehavierCount count = MyActivity.this.mBehavierCount;
					MyActivity.this.mJavaBean_UserInfo = red;
					MyActivity.this.mySetView(); // 改变界面显示
					MyActivity.this.setBehavierCount(count);
				}
			}
		}.execute();
	}

	private void getCountInfoByHttp() {
		new GetMyCountAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> params = new HashMap<String, Object>();
				String uid = MyAppLication.getUserId_2();
				params.put("userId", uid);
				return params;
			}

			@Override
			public void onFailure(String data, int code) {
				MyToast.showToast(data);
			}

			@Override
			public void onComplete(JavaBeanUserBehavierCount bean) {
				// A null bean here would reset all three counters to "0".
				MyActivity.this.setBehavierCount(bean);
			}
		}.execute();
	}

	/**
	 * 设置数据显示
	 * 
	 * @param bean
	 */
	private void setBehavierCount(JavaBeanUserBehavierCount bean) {
		mBehavierCount = bean;
		if (mBehavierCount != null) {
			// The count fields go straight to setText, so they are shown exactly as received.
			mCommentCout.setText(mBehavierCount.commentCount);
			mPraiseCount.setText(mBehavierCount.zanCount);
			mCommunity.setText(mBehavierCount.communitCount);
		} else {
			mCommentCout.setText("0");
			mPraiseCount.setText("0");
			mCommunity.setText("0");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true so the back branch reports the key as consumed.
		boolean isBack = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Launching the home screen moves the app to the background instead of finishing this
			// activity, so returning shows this page again.
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			break;
		default:
			// Other keys return false without calling super.
			isBack = false;
			break;
		}
		return isBack;
	}
}
