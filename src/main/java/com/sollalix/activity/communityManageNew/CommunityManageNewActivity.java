/*
 * Shows the management screen for one community. It reads the community id from the launching
 * intent, then sends two requests: one for the community detail, which goes to the UI object, and
 * one for the XiaoMi list, which goes to the list adapter. onCreate runs myFindView before
 * myInitData because myInitData attaches the adapter to the UI's list, and both request callbacks
 * write into that UI. The UI's three click callbacks open the edit, XiaoMi-selection and
 * content-deletion screens for a result. When one returns RESULT_OK, this activity sets its own
 * result to OK and reloads only the data that the returning screen can change.
 */
package com.sollalix.activity.communityManageNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.communityContentDelete.CommunityContentDeleteActivity;
import com.sollalix.activity.communityEdit.CommunityEditActivity;
import com.sollalix.activity.communitySelectXiaoMi.CommunitySelectXiaoMiActivity;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitDetailAT;
import com.pridaLio.GetCommunitXiaoMiListAT;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCommunityXiaoMi;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityManageNewActivity extends MyBaseActivity {

	private CommunityManageNewActivityUI mActivityUI = null;// 主UI
	private JavaBeanCommunityDetail mActivityData = null;// 设置详情

	/**
	 * Starts as an empty list in myInitData and is replaced by the server list only when a
	 * response carries non-null data; otherwise the previous list is handed to the adapter again.
	 */
	public ArrayList<JavaBeanCommunityXiaoMi> mList_XiaoMi = null;

	/** 编辑社团 **/
	private final int mInt_toCommunityEditContentActivity = 2000201;
	/** 更换小蜜 **/
	private final int mInt_toCommunityChangeXiaoMiActivity = 2000202;
	/** 删除内容 **/
	private final int mInt_toCommunityContentDeleteActivity = 2000203;

	/** 社团的ID **/
	private String mStr_CommunitId = "";
	/** 这个没用 **/
	private String mStr_CommunitName = "";

	private CommunityXiaoMiAdpterTT mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_community_manage_new);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancel, changes nothing and does not touch this
		// activity's own result.
		if (resultCode == Activity.RESULT_OK) {
			// 返回，通知主Activity
			setResult(Activity.RESULT_OK);

			// A return from the content-deletion screen matches no case, so it only sets the OK
			// result and reloads nothing.
			switch (requestCode) {
			case mInt_toCommunityEditContentActivity:// 获取社团的详情
				onGetConmmunityDetail();
				break;
			case mInt_toCommunityChangeXiaoMiActivity:// 获取社团的小蜜列表
				onGetComunitXiaoMiList();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void myFindView() {
		// onEditDetail reads mActivityData, which stays null until the detail request succeeds, and
		// returns while it is null; the other two handlers use mStr_CommunitId.
		mActivityUI = new CommunityManageNewActivityUI(mActivity,
				mContext) {


			@Override
			protected void onManageXiaoMi() {// 管理小蜜
				Intent intent = new Intent(mContext,
						CommunitySelectXiaoMiActivity.class);
				intent.putExtra("CommunitId",
						mStr_CommunitId);
				startActivityForResult(intent,
						mInt_toCommunityChangeXiaoMiActivity);
			}

			@Override
			protected void onEditDetail() {// 编辑详情
				if (mActivityData == null) {
					return;
				}
				Intent intent = new Intent(mContext,
						CommunityEditActivity.class);

				// The edit screen receives a Serializable copy of the current detail, with the
				// detail's contact field carried as phone.
				EditCommunityData data = new EditCommunityData();
				data.communitId = mActivityData.communitId;
				data.image = mActivityData.image;
				data.name = mActivityData.name;
				data.intro = mActivityData.intro;
				data.address = mActivityData.address;
				data.phone = mActivityData.contact;
				intent.putExtra("EditCommunityData", data);

				startActivityForResult(intent,
						mInt_toCommunityEditContentActivity);
			}

			@Override
			protected void onDelContent() {// 删除社团里的内容
				Intent intent = new Intent(mContext,
						CommunityContentDeleteActivity.class);

				intent.putExtra("CommunitId",
						mStr_CommunitId);
				startActivityForResult(intent,
						mInt_toCommunityContentDeleteActivity);
			}
		};
	}

	@Override
	protected void myInitData() {
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("CommunitId")) {// 社团ID
				mStr_CommunitId = intent
						.getStringExtra("CommunitId");
			}

			if (intent.hasExtra("CommunitName")) {// 社团名称
				mStr_CommunitName = intent
						.getStringExtra("CommunitName");
			}
		}

		// Without an id no request is sent, and mList_XiaoMi and mAdapter stay null; finish() does
		// not return from onCreate, so the later setup calls in onCreate still run.
		if (MyString.isEmptyStr(mStr_CommunitId)) {
			MyToast.showToast("数据异常");
			finish();
		} else {
			mList_XiaoMi = new ArrayList<JavaBeanCommunityXiaoMi>();

			mAdapter = new CommunityXiaoMiAdpterTT(mContext, mActivity);
			mActivityUI.mLv_XiaoMi.setAdapter(mAdapter);

			onGetConmmunityDetail();
			onGetComunitXiaoMiList();
		}
	}

	/**
	 * 获取社群的详情
	 */
	private void onGetConmmunityDetail() {
		// getMapRequest supplies the parameters for the request, and result receives the response
		// text. An empty response shows the generic error toast and leaves mActivityData as it
		// was.
		new GetCommunitDetailAT("社团的详情") {

			@Override
			protected void result(String result) {
				if (MyString.isEmptyStr(result)) {
					MyToast.showToastResultErr();
				} else {
					try {
					MyBaseJavaBean<JavaBeanCommunityDetail> temp = new Gson()
							.fromJson(
									result,
									new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityDetail>>() {
									}.getType());

					// A response whose data is null sets mActivityData to null, which makes
					// onEditDetail do nothing, and setData ignores null, so the screen keeps its
					// old values.
					mActivityData = temp.data;

					mActivityUI.setData(mActivityData);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();

				map.put("communitId", mStr_CommunitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}
		}.execute();
	}

	private void onGetComunitXiaoMiList() {
		new GetCommunitXiaoMiListAT("获取社团下小蜜的列表") {

			@Override
			protected void result(String result) {
				// An empty response is ignored without a toast, unlike the detail request.
				if (MyString.isEmptyStr(result)) {
				} else {
					try {
						MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>> temp = new Gson()
								.fromJson(
										result,
										new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>>>() {
										}.getType());
						if (temp == null || temp.data == null) {

						} else {
							mList_XiaoMi = temp.data;
						}

						// Runs on both branches, so the adapter is refreshed even when the
						// response had no data.
						mAdapter.mySetList(mList_XiaoMi);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();

				map.put("communitId", mStr_CommunitId);
				return map;
			}
		}.execute();
	}

}
