/*
 * Entry screen for creating a community, with two routes: verify an invite code, or create
 * directly. Both routes end in a community-count check. Only if that check passes does the name
 * screen open, with hasCode telling which route was taken, and this screen then closes.
 */
package com.sollalix.activity.communityCreateNew;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.communityCreateName.CommunityCreateNameActivity;
import com.pridaLio.GetCheckInviteCodeAT;
import com.pridaLio.GetCreateCommunitCountAT;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

public class CommunityCreateNewActivity extends MyBaseActivity {

	CommunityCreateNewActivityUI mActivityUI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_create_new);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunityCreateNewActivityUI(mActivity, mContext) {

			@Override
			protected void onBtn_RenZheng(String code) {
				onCheckInviteCode(code);
			}

			@Override
			protected void onBtn_Create() {
				MyLog.d("校验是否是验证的达人用户！");
				onToCreate(false);
			}
		};
	}

	private void onCheckInviteCode(final String code) {
		new GetCheckInviteCodeAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("userId", MyAppLication.getUserId_2());
				param.put("inviteCode", code);
				return param;
			}

			@Override
			protected void onOk() {
				onToCreate(true);
			}

		}.execute("");
	}

	private void onToCreate(final boolean hasCode) {
		// Checks the user's community count before allowing creation; an error or an over-limit
		// result only shows a toast and keeps this screen open.
		new GetCreateCommunitCountAT(1) {
			@Override
			protected void onOK() {
				Intent intent = new Intent(mContext, CommunityCreateNameActivity.class);
				intent.putExtra("hasCode", hasCode);
				startActivity(intent);
				// Because this screen finishes, pressing back on the name screen does not return
				// here.
				finish();

			}

			@Override
			protected void onErr() {
				MyToast.showToast("网络异常！");
			}

			@Override
			protected void onOut() {
				MyToast.showToast("社团数已经超过上限！");
			}
		}.execute();
	}

}
