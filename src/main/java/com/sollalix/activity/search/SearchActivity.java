/*
 * Runs a keyword search with two tabs, one for communities (type 0) and one for people (type 1),
 * each shown in its own ListFragment with its own adapter. Tab clicks, the title's search button,
 * and handler messages all end in getSearchList, which reads the keyword from the title bar and
 * saves non-empty keywords to the search history on the click paths. getSearchList checks the
 * visible fragment's hasNext, sends the request through SearchListAT, parses the JSON reply with
 * Gson into the list type that matches the search type, and passes the data, page and total to
 * that fragment's setList. Both fragments share one handler, so page requests from either list are
 * answered for whichever tab currentTab names.
 */
package com.sollalix.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.search.communityFragment.CommunityAdapterItem;
import com.sollalix.activity.search.communityFragment.CommunityAdapterTT;
import com.sollalix.activity.search.daRenFragment.DarenAdapterItem;
import com.sollalix.activity.search.daRenFragment.DarenAdapterTT;
import com.sollalix.inculde.MyInclude1Image1Edit1Text;
import com.sollalix.utils.IntentHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pridaLio.SearchListAT;
import com.caldaRen.JavaBeanDaren;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.selvobex.storage.SearchHistorySP;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchActivity extends MyBaseFragmentActivity implements View.OnClickListener {
    // 顶部导航栏
    protected MyInclude1Image1Edit1Text mTitle = null;
    @ViewLoader(R.id.activity_search_ll_maincontent)
    protected LinearLayout mLl_MainContent;
    @ViewLoader(R.id.activity_search_tv_shetuan)
    protected TextView mTv_SheTuan;
    @ViewLoader(R.id.activity_search_tv_daren)
    protected TextView mTv_DaRen;
    // 中部两个页面
    private ListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData> mCommunityFragment;
    private CommunityAdapterTT mCommunityAdaterTT;
    private ListFragment<DarenAdapterItem, JavaBeanDaren> mDarenFragment;
    private DarenAdapterTT mDarenAdaterTT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findView must come before initData, which hands mCommunityFragment to initFragment, and
        // before setClickListener, which uses the views and title that findView loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setFrameLayout(R.id.activity_search_fl_container);
        findView();
        initData();
        setView();
        setClickListener();
    }

    @Override
    public TextView[] getTabs() {
        // Position in this array matches the indices passed to switchTab and the search type: 0
        // for communities, 1 for people.
        return new TextView[]{mTv_SheTuan, mTv_DaRen};
    }

    @Override
    protected void findView() {
        ViewUtils.load(this);
        // 顶部导航栏
        mTitle = new MyInclude1Image1Edit1Text(SearchActivity.this, R.id.activity_search_include_title);
        // 各个Fragment
        mCommunityAdaterTT = new CommunityAdapterTT(mContext, mActivity) {
            @Override
            public boolean onIsLogined() {
                return IntentHelper.isLoginedToActivity(mJavaBean_UserInfo);
            }

            // A page request that comes from the adapter records the page on the community
            // fragment first, so setList's replace-or-append choice agrees with it, then fetches
            // type 0.
            @Override
            public void myAddPageData(int pageIndex) {
                super.myAddPageData(pageIndex);
                String mKeyWord = mTitle.getKeyword();
                mCommunityFragment.setPageIndex(pageIndex);
                getSearchList(MyAppLication.getUserId_2(), mKeyWord, 0, pageIndex);
            }
        };
        // mHandler is already built here because field initializers run before onCreate; both
        // fragments send their page requests to it.
        mCommunityFragment = new ListFragment<CommunityAdapterItem, JavaBeanMyCommunityAdpterData>(mCommunityAdaterTT, mHandler);
        mDarenAdaterTT = new DarenAdapterTT(mContext, mActivity);
        mDarenFragment = new ListFragment<DarenAdapterItem, JavaBeanDaren>(mDarenAdaterTT, mHandler);
    }

    @Override
    protected void initData() {
        super.initData();
        // The screen opens on the community tab, so currentTab 0 and the first fragment agree.
        currentTab = 0;
        initFragment(mCommunityFragment);
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setClickListener() {
        mTv_SheTuan.setOnClickListener(this);
        mTv_DaRen.setOnClickListener(this);
        mTitle.getRightBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_tv_shetuan:
                // The fragment switch and any new search happen only when switchTab(0) returns
                // true; the search restarts at page 1 with the current keyword.
                if (switchTab(0)) {
                    changeFragment(mCommunityFragment);
                    String mKeyword = mTitle.getKeyword();
                    if (!TextUtils.isEmpty(mKeyword)) {
                        MyLog.d("debug", mKeyword);
                        SearchHistorySP.getInstance().saveHistory(mKeyword);
                        getSearchList(MyAppLication.getUserId_2(), mKeyword, 0, 1);
                    }
                    // 隐藏键盘
                    hiddenKeybord();
                }
                break;
            case R.id.activity_search_tv_daren:
                if (switchTab(1)) {
                    changeFragment(mDarenFragment);
                    String mKeyword = mTitle.getKeyword();
                    if (!TextUtils.isEmpty(mKeyword)) {
                        MyLog.d("debug", mKeyword);
                        SearchHistorySP.getInstance().saveHistory(mKeyword);
                        getSearchList(MyAppLication.getUserId_2(), mKeyword, 1, 1);
                    }
                    // 隐藏键盘
                    hiddenKeybord();
                }
                break;
            case R.id.include_title_1image_1edit_1text_tv_sousuo:
                // The search type follows currentTab, so the results go to the fragment on the
                // visible tab.
                int mType = currentTab;
                String mKeyword = mTitle.getKeyword();
                if (!TextUtils.isEmpty(mKeyword)) {
                    MyLog.d("debug", mKeyword);
                    SearchHistorySP.getInstance().saveHistory(mKeyword);
                    getSearchList(MyAppLication.getUserId_2(), mKeyword, mType, 1);
                } else
                    MyToast.showToast("请输入搜索关键字");
                hiddenKeybord();
                break;
        }
    }

    /**
     * One handler for both fragments; returning true marks each message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 300001 carries a keyword in obj; it is written into the title bar and a page-1
                // search runs on the current tab.
                case 300001:
                    mTitle.setKeyword((String) msg.obj);
                    int mType = currentTab;
                    String mKeyword = mTitle.getKeyword();
                    getSearchList(MyAppLication.getUserId_2(), mKeyword, mType, 1);
                    break;
                // 300002 comes from the ListFragment gestures, with the requested page in arg1.
                case 300002:
                    mType = currentTab;
                    mKeyword = mTitle.getKeyword();
                    getSearchList(MyAppLication.getUserId_2(), mKeyword, mType, msg.arg1);
                    break;
            }
            return true;
        }
    });

    /**
     * @param mType      0社团 1达人
     */
    private void getSearchList(final String mUserId, final String mKeyword, final int mType, final int PageIndex) {
        // Uses the non-short-circuit &, so both sides are always evaluated; for example, hasNext
        // false and PageIndex 3 stops the refresh indicator and turns off load-more without
        // sending a request. The raw cast requires mContentFragment to be one of the two
        // ListFragments.
        if (((ListFragment) mContentFragment).hasNext == false & PageIndex != 1) {
            ((ListFragment) mContentFragment).getRefreshListView().onComplete();
            ((ListFragment) mContentFragment).getRefreshListView().setCanLoadMore(false);
            if (PageIndex == 1) {
                MyToast.showToast("暂无数据");
            } else {
                MyLog.d("debug", "没有更多" + this);
            }
        } else {
            // A fresh search resets the fragment's page and turns load-more back on; the null
            // check covers a fragment whose view has not been created yet.
            if (PageIndex == 1) {
                ((ListFragment) mContentFragment).resetPageIndex();
                if (((ListFragment) mContentFragment).getRefreshListView() != null)
                    ((ListFragment) mContentFragment).getRefreshListView().setCanLoadMore(true);
            }
            new SearchListAT() {
                @Override
                protected Map<String, Object> getMapRequest() {
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("name", mKeyword);
                    // Maps search type 0 to "communit" and 1 to "user"; any other type sends an
                    // empty string.
                    mMap.put("type", (mType == 0 ? "communit" : (mType == 1 ? "user" : "")));
                    mMap.put("pageIndex", PageIndex);
                    mMap.put("userId", mUserId);
                    return mMap;
                }

                @Override
                protected void result(String result) {
                    ((ListFragment) mContentFragment).getRefreshListView().onComplete();
                    if (TextUtils.isEmpty(result))
                        MyToast.showToast("返回数据格式错误");
                    else {
                        try {
                            if (mType == 0) {
                                // The anonymous MyTypeToken subclass keeps the full generic type,
                                // so Gson can build the typed list inside the wrapper.
                                MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>> myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>>>() {
                                }.getType());
                                // Only code 0 counts as success; the data, the requested page and
                                // the server's totalcount then go to setList.
                                if (myBaseJavaBean != null && myBaseJavaBean.code == 0)
                                    mCommunityFragment.setList(myBaseJavaBean.data, PageIndex, myBaseJavaBean.totalcount);
                                else
                                    MyToast.showToast("数据异常");
                            } else {
                                // Any type other than 0 is parsed as a list of people and sent to
                                // mDarenFragment.
                                MyBaseJavaBean<List<JavaBeanDaren>> myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanDaren>>>() {
                                }.getType());
                                if (myBaseJavaBean != null && myBaseJavaBean.code == 0)
                                    mDarenFragment.setList(myBaseJavaBean.data, PageIndex, myBaseJavaBean.totalcount);
                                else
                                    MyToast.showToast("数据异常");
                            }
                        } catch (JsonParseException e) {
                            // Only Gson's parse errors are caught here, which include its syntax
                            // errors; any other exception is not handled in this method.
                            MyToast.showToast("返回数据格式错误");
                        }
                    }
                }
            }.execute();
        }
    }

}
