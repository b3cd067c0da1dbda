/*
 * Manages the XiaoMi members of one community. It needs a community id extra, fetches the members
 * from the server, shows them in a grid with a count, and lets the user add or revoke them. Adding
 * opens CommunitySelectXiaoMiActivity for a result and refetches the list when that screen returns
 * RESULT_OK. Tapping a grid cell asks for confirmation and sends a revoke request; the cell is
 * removed locally only when the server answers code 0. The activity data object is the shared
 * state: a fetch replaces its list, a revoke shrinks it, and each change is pushed to the UI
 * through setData.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communitySelectXiaoMi.CommunitySelectXiaoMiActivity;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitXiaoMiListAT;
import com.pridaLio.UpdateCommunitXiaoMiAT;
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

/**
 * 小蜜管理（社团）
 */

public class CommunityChangeXiaoMiActivity extends MyBaseActivity {

    private CommunityChangeXiaoMiActivityUI ui = null;
    private CommunityChangeXiaoMiActivityData mActivityData = null;

    /**
     * Grid adapter, created in myInitData only when a community id is present; the fetch callback
     * and the revoke path both update it.
     */
    private CommunityChangeXiaoMiAdpterTT mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_change_xiaomi);
        myFindView();
        myInitData();
        mySetView();
        myOnClick();
    }

    /**
     * 1、设置所有的findView
     */
    @Override
    protected void myFindView() {
        ui = new CommunityChangeXiaoMiActivityUI(mActivity, mContext) {
            @Override
            protected void onAddXiaoMi() {
                // The limit counts the list currently held: sizes 0 to 3 open the picker, and 4 or
                // more shows the limit toast instead.
                if (mActivityData != null && mActivityData.mList_XiaoMi.size() < 4) {
                    Intent mIntent = new Intent(mContext, CommunitySelectXiaoMiActivity.class);
                    mIntent.putExtra("CommunitId", mActivityData.mStr_CommunityId);
                    // onActivityResult matches this request code to trigger a refetch.
                    startActivityForResult(mIntent, mInt_toCommunitySelectSheYuanActivity);
                    ui.setData(mActivityData);
                } else {
                    MyToast.showToast("社团最多4名小蜜");
                }
            }
        };
    }

    /**
     * 2、初始化数据
     */
    @Override
    protected void myInitData() {
        mActivityData = new CommunityChangeXiaoMiActivityData();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("CommunitId")) {
                mActivityData.mStr_CommunityId = mIntent.getStringExtra("CommunitId");
            }
            if (mIntent.hasExtra("CommunitCreateUserName")) {
                mActivityData.mStr_CommunityName = mIntent.getStringExtra("CommunitCreateUserName");
            }
        }
        // Without an id nothing can be fetched, so the screen toasts and finishes. finish does not
        // end onCreate, so mySetView still runs with the empty data, and the adapter is never
        // created.
        if (MyString.isEmptyStr(mActivityData.mStr_CommunityId)) {
            MyToast.showToast("数据异常");
            finish();
        } else {

            onGetComunitXiaoMiList();

            mAdapter = new CommunityChangeXiaoMiAdpterTT(mContext, mActivity) {
                @Override
                public void mySetOnClick(final JavaBeanCommunityXiaoMi itemData, CommunityChangeXiaoMiAdpterItem myBaseAdapterItem, final int position) {
                    // The whole cell is the tap target. The dialog title names the tapped entry,
                    // read from the adapter list at the bound position.
                    myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MyBuilder1Image1Text2Btn(mContext) {

                                @Override
                                public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
                                    MyBuilder1Image1Text2BtnData mMyBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
                                    mMyBuilder1Image1Text2BtnData.myResId = R.drawable.tanchuangcha;
                                    mMyBuilder1Image1Text2BtnData.myTitle = "你将撤销" + mList.get(position).name + "的小蜜职位";
                                    mMyBuilder1Image1Text2BtnData.myCancel = "放他一条生路";
                                    mMyBuilder1Image1Text2BtnData.myOk = "残忍删除";
                                    return mMyBuilder1Image1Text2BtnData;
                                }
                            }.setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button's listener calls onDelXiaoMi,
                                    // passing the item and position captured when the cell was
                                    // bound.
                                    onDelXiaoMi(itemData, position);
                                }
                            }).setNegativeButton(null).create().show();
                        }
                    });
                }

                // Page requests load nothing here; the list changes only through
                // onGetComunitXiaoMiList and the revoke path.
                @Override
                public void myAddPageData(int page_index) {

                }
            };
            ui.mGv_tag.setAdapter(mAdapter);
        }
    }

    /**
     * 1、设置所有显示内容
     */
    @Override
    protected void mySetView() {
        ui.setData(mActivityData);
    }

    /**
     * 本地使用数据
     */
    private final int mInt_toCommunitySelectSheYuanActivity = 2000101;

    /**
     * 获取小蜜列表
     */
    private void onGetComunitXiaoMiList() {
        new GetCommunitXiaoMiListAT("获取社团下小蜜的列表") {

            @Override
            protected void result(String result) {
                // An empty response is ignored, leaving the current list and UI unchanged.
                if (!MyString.isEmptyStr(result)) {
                    try {
                        MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>> mJavaBean = new Gson().fromJson(result,
                                new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>>>() {
                                }.getType());
                        if (mJavaBean != null) {
                            // A response without data keeps the previous list, but the count label
                            // and grid are still refreshed from it.
                            if (mJavaBean.data != null) {
                                mActivityData.mList_XiaoMi = mJavaBean.data;
                            }
                        }
                        ui.setData(mActivityData);

                        mAdapter.mySetList(mActivityData.mList_XiaoMi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> mMap = new HashMap<>();
                // The community id is the only request parameter.
                mMap.put("communitId", mActivityData.mStr_CommunityId);
                return mMap;
            }
        }.execute();
    }

    /**
     * 删除小蜜
     */
    private void onDelXiaoMi(final JavaBeanCommunityXiaoMi itemData, final int position) {
        new UpdateCommunitXiaoMiAT("") {

            @Override
            protected void result(String result) {
                if (!MyString.isEmptyStr(result)) {
                    try {
                        MyBaseJavaBean<Object> mJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>() {
                        }.getType());
                        if (mJavaBean != null) {
                            switch (mJavaBean.code) {
                                case 0: {
                                    MyToast.showToast("撤销" + itemData.name + "的小蜜职位成功！");

                                    // The entry is removed at the position captured when the cell
                                    // was bound. The holder's list is then reassigned to the
                                    // adapter's list, so the count that setData shows matches the
                                    // grid.
                                    mAdapter.getList().remove(position);
                                    mActivityData.mList_XiaoMi = (ArrayList<JavaBeanCommunityXiaoMi>) mAdapter.getList();
                                    mAdapter.notifyDataSetChanged();
                                    ui.setData(mActivityData);
                                }
                                break;

                                // Any non-zero code leaves the list untouched and shows a failure
                                // toast.
                                default:
                                    MyToast.showToast("撤销" + itemData.name + "的小蜜职位失败！");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> mMap = new HashMap<>();

                mMap.put("communitId", mActivityData.mStr_CommunityId);
                // The request carries the community id, the acting user from MyAppLication and the
                // member's userId; access is sent as the fixed value 2.
                mMap.put("access", 2);

                mMap.put("userId", MyAppLication.getUserId_2());
                mMap.put("userIdCommunit", itemData.userId);

                return mMap;
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the picker triggers a refetch; any other result keeps the current
        // list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case mInt_toCommunitySelectSheYuanActivity:
                    onGetComunitXiaoMiList();
                    break;
            }
        }
    }
}
