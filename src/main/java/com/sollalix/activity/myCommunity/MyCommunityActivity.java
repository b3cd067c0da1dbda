/*
 * Shows the signed-in user's communities as a paged pull-to-refresh list. onCreate runs view
 * lookup, data setup, header fill and click setup in that order, so the list view and header
 * helper exist before the adapter is attached and the first page is requested.
 * getMyCommunitListByHttp sends each page request; its callback parses the JSON reply, updates
 * hasNext from the total count and replaces or appends rows. mPageIndex and hasNext are shared by
 * the refresh listener, the adapter's page callback and the request callbacks.
 */
package com.sollalix.activity.myCommunity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreate.CommunityCreateActivity;
import com.sollalix.activity.maintab_community.CommunityActivity;
import com.sollalix.activity.search.communityFragment.CommunityAdapterItem;
import com.sollalix.activity.search.communityFragment.CommunityAdapterTT;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.utils.IntentHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pridaLio.GetMyCommunitListAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的社团
 */
public class MyCommunityActivity extends MyBaseActivity {
    private MyCommunityActivityUI ui;

    @ViewLoader(R.id.activity_my_post_lv_postlist)
    private RefreshListView mLv_CommunityList = null;
    /**
     * 1-based page currently shown. Pull-down resets it to 1, load-more increments it, and
     * onFailure rolls it back; showListView reads it to decide between replacing and appending
     * rows.
     */
    private int mPageIndex = 1;
    private CommunityAdapterTT mCommunityAdapterTT;

    /**
     * Becomes false once the last reply's total fits within the pages requested so far; while
     * false, requests for any page other than 1 are not sent.
     */
    private boolean hasNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);

        myFindView();
        myInitData();
        mySetView();
        myOnClick();
    }

    /**
     * Builds a new empty-state view on each call and registers it as the list's empty view; both
     * buttons are set to GONE.
     */
    private void showEmptyView() {
        MyIncludeEmptyView includeView = new MyIncludeEmptyView(this, R.id.activity_my_post_include_empty);
        includeView.setImageResource(R.drawable.biaoqing_tian);
        includeView.setTitle1("咿？空空如也！");
        includeView.setTitle2("赶快选一个社团一起改变世界咩！");
        includeView.setBtn1Visibility(View.GONE);
        includeView.setBtn1Text("发现有趣的社团");
        includeView.setBtn2Visibility(View.GONE);
        includeView.setBtn2Text("创建一个新社团");
        includeView.setBtn2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
                    CommunityActivity act = (CommunityActivity) mActivity;
                    Intent intent = new Intent(act, CommunityCreateActivity.class);
                    startActivityForResult(intent, 101);
                }
            }
        });
        mLv_CommunityList.setEmptyView(includeView.getView());
    }

    @Override
    protected void myFindView() {
        super.myFindView();
        // Fills the @ViewLoader fields, so mLv_CommunityList is only usable after this call.
        ViewUtils.load(this);
        ui = new MyCommunityActivityUI(mActivity, mContext) {
        };

        mLv_CommunityList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void myInitData() {
        super.myInitData();
        mCommunityAdapterTT = new CommunityAdapterTT(mContext, mActivity) {
            @SuppressWarnings("Convert2Diamond")
            @Override
            public void mySetOnClick(final JavaBeanMyCommunityAdpterData data, CommunityAdapterItem holder, int mPostion) {
                super.mySetOnClick(data, holder, mPostion);
            }

            @Override
            public boolean onIsLogined() {
                return IntentHelper.isLoginedToActivity(mJavaBean_UserInfo);
            }

            // The page the adapter asks for becomes the activity's current page before the
            // request, so showListView appends for pages above 1.
            @Override
            public void myAddPageData(int mPageIndex) {
                super.myAddPageData(mPageIndex);
                MyCommunityActivity.this.mPageIndex = mPageIndex;
                getMyCommunitListByHttp(MyAppLication.getUserId_2(), MyCommunityActivity.this.mPageIndex);
            }
        };

        mLv_CommunityList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                // Starts over at page 1 and re-enables load-more, which the no-more-pages branch
                // may have switched off.
                mPageIndex = 1;
                getMyCommunitListByHttp(MyAppLication.getUserId_2(), mPageIndex);
                mLv_CommunityList.setCanLoadMore(true);
            }

            @Override
            public void onLoadingMore() {
                mPageIndex++;
                getMyCommunitListByHttp(MyAppLication.getUserId_2(), mPageIndex);
            }
        });

        mCommunityAdapterTT.mySetList(null);
        ui.setAdapter(mCommunityAdapterTT);
        //开始请求数据
        getMyCommunitListByHttp(MyAppLication.getUserId_2(), 1);
        mLv_CommunityList.setCanLoadMore(true);
    }

    @Override
    protected void mySetView() {
        super.mySetView();
        ui.mySetData(mJavaBean_UserInfo);
    }

    @Override
    protected void myOnClick() {

    }

    /**
     * 1-14.查询我的社团列表
     */
    private void getMyCommunitListByHttp(final String userId, final int pageIndex) {
        // Page 1 is always requested. A later page is skipped when the previous reply showed no
        // more data; the refresh indicator is stopped and load-more is disabled instead.
        if (!hasNext && pageIndex != 1) {
            mLv_CommunityList.onComplete();
            mLv_CommunityList.setCanLoadMore(false);
            if (pageIndex == 1) {
                showEmptyView();
            } else {
                MyLog.d("debug", "没有更多" + this);
            }

        } else {
            new GetMyCommunitListAT("1-14.查询我的社团列表") {
                @Override
                protected Map<String, Object> getMapRequest() {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("userId", userId);
                    map.put("pageIndex", pageIndex);
                    return map;
                }

                public void onFailure(String errorMsg, int errorCode) {
                    // Rolls the shared page back only if it still points at this failed page, so
                    // the next load-more retries it: page 3 fails with mPageIndex 3, it becomes 2,
                    // and the next load-more asks for 3 again.
                    if (pageIndex > 1 && mPageIndex == pageIndex) {
                        mPageIndex = pageIndex - 1;
                    }
                    MyToast.showToast(errorMsg);
                }

                @Override
                protected void result(String result) {
                    // Stops the refresh or load-more indicator before parsing, so it ends on
                    // success and failure alike.
                    mLv_CommunityList.onComplete();
                    if (TextUtils.isEmpty(result)) {
                        onFailure("返回数据格式错误", -500);
                    } else {
                        //先解析最外层
                        MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>> bean;
                        try {
                            bean = new Gson().fromJson(
                                    result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        // A parse error leaves bean null and is reported as a format error with
                        // code -500; codes 0 and 1003 both count as success.
                        if (bean != null && (bean.code == 0 || bean.code == 1003)) {
                            onComplete(bean.data, bean.totalcount);
                        } else {
                            onFailure(bean != null ? bean.message : "返回数据格式错误", bean != null ? bean.code : -500);
                        }
                    }
                }

                public void onComplete(List<JavaBeanMyCommunityAdpterData> mlikstList, int totalCount) {
                    // Assumes ten rows per page: with totalCount 25, page 2 gives 25 > 20 so more
                    // remain, and page 3 gives 25 > 30, false, so later pages stop.
                    hasNext = totalCount > pageIndex * 10;
                    if (totalCount > 0) {
                        showListView(mlikstList);
                    } else {
                        mCommunityAdapterTT.clearList();
                        showEmptyView();
                    }
                }
            }.execute();
        }
    }

    /**
     * Replaces the rows when the current page is 1 and appends otherwise. The choice reads
     * mPageIndex, not the page of the reply.
     */
    protected void showListView(List<JavaBeanMyCommunityAdpterData> mlikstList) {
        if (mlikstList == null) {
            MyToast.showToast("没有更多数据了！");
        }
        if (mPageIndex == 1) {
            mCommunityAdapterTT.mySetList(mlikstList);
        } else {
            mCommunityAdapterTT.myAddList(mlikstList);
        }
        mCommunityAdapterTT.notifyDataSetChanged();
    }
}
