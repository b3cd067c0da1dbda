/*
 * Shows a user's profile header and two paged two-column grids in a swipeable pager with an
 * indicator: communities the user created and communities they follow. A null userId means the
 * signed-in user, whose header comes from cached info; for anyone else the header is fetched by
 * getUserInfoByHttp. Every list page goes through getOtherCommunitListByHttp, where type 0 targets
 * the created grid and type 1 the followed grid. Page requests from the fragments and adapters,
 * and taps on items, come back to this activity through listeners and the Callback interface.
 */
package com.sollalix.activity.myCommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.adapter.community.CommunityAdapter;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.ViewFactory;
import com.pridaLio.GetOtherCommunitListAT;
import com.pridaLio.GetUserInfoAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.caldaRen.JavaBeanUserInfo;
import com.selvobex.adapter.WBaseFragmentStatePagerAdapter;
import com.selvobex.behavier.Callback;
import com.selvobex.fragment.PullToRefreshListFragment;
import com.selvobex.indicator.ViewPagerIndicator;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.location.MyCityCode;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的社团
 */
public class MyCommunityV2Activity extends MyBaseFragmentActivity implements Callback<JavaBeanMyCommunityAdpterData> {

    @ViewLoader(R.id.activity_my_community_back)
    private View mBack;
    @ViewLoader(R.id.activity_my_community_portrait)
    private ImageView mPortrait;
    @ViewLoader(R.id.activity_my_community_tv_nickname)
    private TextView mNickname;
    @ViewLoader(R.id.activity_my_community_iv_sex)
    private ImageView mSex;
    @ViewLoader(R.id.activity_my_community_tv_signture)
    private TextView mSignture;
    @ViewLoader(R.id.activity_my_community_tv_address)
    private TextView mAddress;
    @ViewLoader(R.id.activity_my_community_v1_1_createdCommunity)
    private TextView mCreated;
    @ViewLoader(R.id.activity_my_community_v1_1_joinedCommunity)
    private TextView mJoined;
    @ViewLoader(R.id.activity_my_community_vp_communityList_v1_1)
    private ViewPager mVP;
    @ViewLoader(R.id.activity_my_community_indicator)
    private ViewPagerIndicator mIndicator;

    private WBaseFragmentStatePagerAdapter mPagerAdapter;
    private PullToRefreshListFragment<JavaBeanMyCommunityAdpterData> createdCommunity;
    private PullToRefreshListFragment<JavaBeanMyCommunityAdpterData> joinedCommunity;
    /**
     * Whose communities are shown: null for the signed-in user, otherwise another user's id. It is
     * read when the adapters are built and again on every page request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community_v1_1);
        // 获取userId：如果为null则查看自己的,不为这查看该用户的
        if (getIntent().hasExtra("userId")) {
            this.userId = getIntent().getStringExtra("userId");
            // An empty id or the signed-in user's own id is treated like a missing extra, so one's
            // own page always uses the cached profile.
            if ("".equals(userId) || userId.equals(MyAppLication.getUserId_2())) {
                userId = null;
            }
        } else {
            userId = null;
        }
        // Must run before any use of the annotated view fields below.
        ViewUtils.load(this);// 初始化@ViewLoader
        mBack.setOnClickListener(this);

        // The grids are built after userId is settled because each adapter takes the own-view flag
        // when it is constructed.
        initCreatedCommunity();
        initJoinedCommunity();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(createdCommunity);
        fragmentList.add(joinedCommunity);
        mPagerAdapter = new WBaseFragmentStatePagerAdapter(getSupportFragmentManager(), fragmentList);
        mVP.setAdapter(mPagerAdapter);

        // Starts on page 0, the created-communities fragment, matching the list order above.
        mIndicator.setViewPager(mVP, 0);//绑定

        // The own view uses the cached profile and first-person labels, while another user's view
        // fetches the profile and uses the Ta labels. Both grids request page 1 at once.
        if (this.userId == null) {
            setDataToUI(mJavaBean_UserInfo);
            this.mCreated.setText("我创建的社团");
            this.mJoined.setText("我关注的社团");
            getOtherCommunitListByHttp(MyAppLication.getUserId_2(), 1, 0);
            getOtherCommunitListByHttp(MyAppLication.getUserId_2(), 1, 1);
        } else {
            getUserInfoByHttp();
            this.mCreated.setText("Ta创建的社团");
            this.mJoined.setText("Ta关注的社团");
            getOtherCommunitListByHttp(this.userId, 1, 0);
            getOtherCommunitListByHttp(this.userId, 1, 1);
        }
    }

    /**
     * Builds the followed-communities grid. The adapter and the fragment each get a page listener
     * that sends the same type 1 request, and userId is read when a page is requested, not when
     * the listener is made.
     */
    private void initJoinedCommunity() {
        // The flag is true only when the signed-in user is viewing their own page.
        CommunityAdapter joinedAdapter = new CommunityAdapter(mContext, userId == null);
        joinedAdapter.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {
                if (MyCommunityV2Activity.this.userId == null) {
                    getOtherCommunitListByHttp(MyAppLication.getUserId_2(), pageIndex, 1);
                } else {
                    getOtherCommunitListByHttp(MyCommunityV2Activity.this.userId, pageIndex, 1);
                }
            }
        });
        // Item taps in the grid reach onDetail and onDelete in this activity.
        joinedAdapter.addCallback(this);
        joinedCommunity = new PullToRefreshListFragment<>(joinedAdapter, ViewFactory.getInstance().createErrorSimpleTextView("空空如也"));
        joinedCommunity.setNumColumns(2);
        joinedCommunity.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {

                if (MyCommunityV2Activity.this.userId == null) {
                    getOtherCommunitListByHttp(MyAppLication.getUserId_2(), pageIndex, 1);
                } else {
                    getOtherCommunitListByHttp(MyCommunityV2Activity.this.userId, pageIndex, 1);
                }
            }
        });
    }


    /**
     * Same setup as the followed grid, except every request uses type 0.
     */
    private void initCreatedCommunity() {
        CommunityAdapter createAdapter = new CommunityAdapter(mContext, userId == null);
        createAdapter.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {
                if (MyCommunityV2Activity.this.userId == null) {
                    getOtherCommunitListByHttp(MyAppLication.getUserId_2(), pageIndex, 0);
                } else {
                    getOtherCommunitListByHttp(MyCommunityV2Activity.this.userId, pageIndex, 0);
                }
            }
        });
        createAdapter.addCallback(this);
        createdCommunity = new PullToRefreshListFragment<>(createAdapter, ViewFactory.getInstance().createErrorSimpleTextView("空空如也"));
        createdCommunity.setNumColumns(2);
        createdCommunity.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {
                if (MyCommunityV2Activity.this.userId == null) {
                    getOtherCommunitListByHttp(MyAppLication.getUserId_2(), pageIndex, 0);
                } else {
                    getOtherCommunitListByHttp(MyCommunityV2Activity.this.userId, pageIndex, 0);
                }
            }
        });
    }

    /**
     * With no name, the nickname is a masked phone: characters 0-2, four asterisks, then
     * everything from index 7, so 12345678901 becomes 123****8901. substring(7) needs a phone of
     * at least 7 characters.
     */
    private void setDataToUI(JavaBeanUserInfo mJavaBean_UserInfo) {
        MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image, mPortrait, 2);
        mNickname.setText(TextUtils.isEmpty(mJavaBean_UserInfo.name) ? mJavaBean_UserInfo.phone.subSequence(0, 3) + "****"
                + mJavaBean_UserInfo.phone.substring(7) : mJavaBean_UserInfo.name);
        // 设置性别
        if ((TextUtils.isEmpty(mJavaBean_UserInfo.sexCode)) || "0".equals(mJavaBean_UserInfo.sexCode)) {
            mSex.setImageResource(R.drawable.wd_xingbienv);
        } else if ("1".equals(mJavaBean_UserInfo.sexCode)) {
            mSex.setImageResource(R.drawable.wd_xingbienan);
        } else {
            mSex.setImageResource(R.drawable.wd_xingbiebuming);
        }
        // A missing signature or city code falls back to fixed text; otherwise MyCityCode turns
        // the city code into a name.
        mSignture.setText(TextUtils.isEmpty(mJavaBean_UserInfo.signature) ? "这家伙很懒什么都没留下" : mJavaBean_UserInfo.signature);
        // 设置地区
        mAddress.setText(TextUtils.isEmpty(mJavaBean_UserInfo.cityCode) ? "杭州市" : new MyCityCode(this).getCityName(mJavaBean_UserInfo.cityCode));
    }

    @Override
    public void onClick(View v) {
        // The back view finishes the screen, and any other id is passed to the base activity.
        switch (v.getId()) {
            case R.id.activity_my_community_back:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDetail(JavaBeanMyCommunityAdpterData data, int position) {
        // Opens the community detail screen with the tapped item's id and name; position is not
        // used.
        IntentHelper.openCommunityDetailV2Activity(data.communitId, data.name);
    }

    @Override
    public void onDelete(JavaBeanMyCommunityAdpterData data, int position) {

    }

    @Override
    public TextView[] getTabs() {
        return null;
    }



    /**
     * Requests one page of a user's communities and routes the reply to a grid by type: 0 for
     * created, 1 for followed. Any other type updates neither grid.
     */
    private void getOtherCommunitListByHttp(final String otherUserId, final int pageIndex, final int type) {
        new GetOtherCommunitListAT() {

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<>();
                map.put("otherUserId", otherUserId);
                map.put("pageIndex", pageIndex);
                map.put("type", type);
                return map;
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }

            @Override
            protected void result(String result) {
                // super.result runs first, then the refresh indicator of the grid for this type is
                // stopped.
                super.result(result);
                if (type == 0) {
                    createdCommunity.refreshComplete();
                } else if (type == 1) {
                    joinedCommunity.refreshComplete();
                }
            }

            @Override
            public void onComplete(List<JavaBeanMyCommunityAdpterData> mlikstList, int totalCount) {
                if (type == 0) {
                    // Rows are handed over with this request's own pageIndex and the reported
                    // total, not a shared counter.
                    createdCommunity.setList(mlikstList, pageIndex, totalCount);
                } else if (type == 1) {
                    joinedCommunity.setList(mlikstList, pageIndex, totalCount);
                }
            }
        }.execute();
    }

    // 获取用户信息
    private void getUserInfoByHttp() {
        // Fetches the viewed user's profile by the userId field, and is called only when userId is
        // not null.
        new GetUserInfoAT() {

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", userId);
                return map;
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                MyToast.showToast(errorMsg);
            }

            @Override
            protected void result(String result) {
                super.result(result);
            }

            @Override
            public void onComplete(JavaBeanUserInfo mJavaBean_UserInfo) {
                // A reply without a user id is ignored, leaving the header as laid out.
                if (mJavaBean_UserInfo != null && !TextUtils.isEmpty(mJavaBean_UserInfo.userId)) {
                    setDataToUI(mJavaBean_UserInfo);
                }
            }
        }.execute();
    }

}
