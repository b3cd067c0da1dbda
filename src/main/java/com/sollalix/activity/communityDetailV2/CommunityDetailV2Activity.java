/*
 * Shows one community's page: header details, a strip of member portraits, and a pager with a
 * short-video list and a moments list, plus a pop-out menu for posting videos or images. onCreate
 * reads the community id from the intent, starts the member and detail requests, builds both list
 * fragments and draws a blank header; each request's callback later fills its own part of the
 * screen. mCommunityDetail is the shared state: its communitId keys every request, and its access
 * string ("0" creator, "1" admin, "2" member, "3" not following, per the switch comments) decides
 * which buttons show and whether the posting menu may open. Screens opened for a result report
 * back through onActivityResult, which reloads the matching data.
 */
package com.sollalix.activity.communityDetailV2;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.adapter.moment.MomentAdapter;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getNickName.GetNickName;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitDetailAT;
import com.pridaLio.GetCommunitMomentByCommunitListV2AT;
import com.pridaLio.GetCommunitUserListAT;
import com.pridaLio.GetCourseListByCommunitIdListV2AT;
import com.pridaLio.JoinCommunitAT;
import com.caldaRen.JavaBeanBrowseData;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCommunityUserData;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.adapter.MemberPortraitAdapter;
import com.selvobex.adapter.WBaseFragmentStatePagerAdapter;
import com.selvobex.animator.WJBAnimator;
import com.selvobex.behavier.Callback;
import com.selvobex.fragment.ListFragment;
import com.selvobex.indicator.ViewPagerIndicator;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.application.MyAppLication;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.MyImageDownLoader;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 activity_community_detail_v1_1.xml
 */
@SuppressLint({"ResourceAsColor", "InflateParams"})
public class CommunityDetailV2Activity extends MyBaseFragmentActivity implements Callback<JavaBeanCommunityVideoData>, OnPageLoadListener, RefreshListView.OnTopOrDownListener {
    // Request codes for the send-video and send-image screens; onActivityResult matches on them to
    // reload the right list.
    private static final int SEND_VIDEO = 1;
    private static final int SEND_IMAGE = 2;
    // Request code for the community manager screen; a RESULT_OK reply reloads the header details.
    public static final int UPDATE_COMMUNIT_INFO = 112;

    @ViewLoader(R.id.activity_community_detail_v1_1_back)
    private View mBack;
    @ViewLoader(R.id.activity_community_detail_v1_1_btn_right)
    private View mJoinCommunity;
    @ViewLoader(R.id.activity_community_detail_v1_1_communityMember)
    private View mMemberLayout;
    @ViewLoader(R.id.activity_community_detail_v1_1_indicator)
    private ViewPagerIndicator mIndicator;
    @ViewLoader(R.id.activity_community_detail_v1_1_vp_contentList)
    private ViewPager mVP;
    @ViewLoader(R.id.activity_community_detail_v1_1_rl_send)
    private View mSend;
    @ViewLoader(R.id.activity_community_detail_v1_1_ib_open)
    private ImageButton mOpen;
    @ViewLoader(R.id.activity_community_detial_v1_1_iv_comunityPortrait)
    private ImageView mPortrait;
    @ViewLoader(R.id.activity_community_detail_v1_1_ib_video)
    private ImageButton mVideo;
    @ViewLoader(R.id.activity_community_detail_v1_1_ib_image)
    private ImageButton mImage;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityManege)
    private TextView mCommunityManage;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityShare)
    private TextView mCommunityShare;

    @ViewLoader(R.id.activity_community_detial_v1_1_ll_joinMemberCount)
    private TextView mJoinMemberCount;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityName)
    private TextView mCommunityName;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityOwner)
    private TextView mCommunityOwner;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityId)
    private TextView mCommunityId;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityIntro)
    private TextView mCommunityIntro;
    @ViewLoader(R.id.activity_community_detial_v1_1_tv_communityAddress)
    private TextView mCommunityAddress;
    @ViewLoader(R.id.activity_community_detial_v1_1_ll_communityMemberSubList)
    private HorizontalListView mCommunityMemberSubList;
    @ViewLoader(R.id.activity_community_detial_v1_1_iv_comunityVip)
    private ImageView mIsVip;

    @ViewLoader(R.id.activity_community_detail_v1_1_ptr)
    private PullToRefreshView mPTR;

    /*================分页Fragment======================*/
    private ListFragment<JavaBeanBrowseData> momentCommunityFragment;
    // Each list is a one-column ListFragment backed by a MomentAdapter; see initMomentFragment and
    // initShortVideoFragment for their wiring.
    private ListFragment<JavaBeanBrowseData> shortVideoCommunityFragment;
    private WBaseFragmentStatePagerAdapter mPagerAdapter;
    /*================分页Fragment======================*/

    private View emptyViewMoment;
    // setDataToUI writes the short-video tip into this view when it is given real details, so its
    // text depends on the user's access.
    private View emptyViewShortVideo;

    // Scroll callback that hides the floating send control only while it is showing; the runnable
    // sets isHidden once it has run.
    @Override
    public void toTop() {
        if (!isHidden) {
            mHandler.postDelayed(mHideSWRunnable, 0);
        }
    }

    // Counterpart of toTop: shows the control again only when it is hidden.
    @Override
    public void toDown() {
        if (isHidden) {
            mHandler.postDelayed(mShowSWRunnable, 0);
        }
    }

    private Runnable mHideSWRunnable;
    private Runnable mShowSWRunnable;
    private Handler mHandler = new Handler();

    private boolean isHidden = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail_v1_1);
        ViewUtils.load(this);

        // The community id is the only input; it is written into the empty mCommunityDetail so
        // every later request reads it from there.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("CommunitId"))
                mCommunityDetail.communitId = intent.getStringExtra("CommunitId");
        }
        // Without an id no request can be made, so the screen shows a failure toast and closes
        // before any listener or fragment is set up.
        if (TextUtils.isEmpty(mCommunityDetail.communitId)) {
            MyToast.showToast("获取社团数据失败！");
            finish();
            return;
        }
        // Neither list is fetched directly here; their data comes only through the page-load
        // listeners, refresh and onActivityResult.
        onGetCommunityUserList();
        getConmmunityDetail(mCommunityDetail.communitId);

        mPTR.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshView view) {
                // refreshComplete is called right after the requests start, so the pull indicator
                // closes without waiting for any response.
                refresh();
                mPTR.refreshComplete();
            }
        });

        // All these clicks go to this activity's onClick, which switches on the view id.
        mBack.setOnClickListener(this);
        mJoinCommunity.setOnClickListener(this);
        mCommunityManage.setOnClickListener(this);
        mCommunityShare.setOnClickListener(this);
        mOpen.setOnClickListener(this);
        mVideo.setOnClickListener(this);
        mImage.setOnClickListener(this);
        mSend.setOnClickListener(this);
        mMemberLayout.setOnClickListener(this);

        // The order of the list fixes the pages: the short-video list becomes page 0 and the
        // moments list page 1.
        initShortVideoFragment();
        initMomentFragment();

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(shortVideoCommunityFragment);
        fragmentList.add(momentCommunityFragment);

        mPagerAdapter = new WBaseFragmentStatePagerAdapter(getSupportFragmentManager(), fragmentList);
        mVP.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(mVP, 1);

        // Draws the header from a blank bean so the views show placeholder values until the detail
        // request returns; with null, mCommunityDetail and the tip text stay untouched.
        setDataToUI(null);

        // 发送动画runnable第init
        mShowSWRunnable = new Runnable() {

            @Override
            public void run() {
                WJBAnimator.showSW(null);
                isHidden = false;
            }
        };
        mHideSWRunnable = new Runnable() {

            @Override
            public void run() {
                WJBAnimator.hideSW(null);
                isHidden = true;
            }
        };
    }

    // Reloads the member strip, the header and page 1 of both lists, all for the id held in
    // mCommunityDetail.
    private void refresh() {
        onGetCommunityUserList();
        getConmmunityDetail(mCommunityDetail.communitId);
        getMomentByHttp(mCommunityDetail.communitId, 1);
        getShortVideoByHttp(mCommunityDetail.communitId, 1);
    }

    // Builds the moments list: share taps go to setShareData, item taps open the post detail, and
    // both the adapter and the fragment ask getMomentByHttp for the page they need. Deletes are
    // ignored here.
    private void initMomentFragment() {
        MomentAdapter momentAdapter = new MomentAdapter(mContext) {

            @Override
            protected void onShare(JavaBeanBrowseData data) {
                setShareData(data);
            }
        };
        momentAdapter.addLoadListener(new OnPageLoadListener() {

            @Override
            public void onPageLoad(int pageIndex) {
                getMomentByHttp(mCommunityDetail.communitId, pageIndex);
            }
        });
        momentAdapter.addCallback(new Callback<JavaBeanBrowseData>() {

            @Override
            public void onDetail(JavaBeanBrowseData data, int position) {
                IntentHelper.openContentdetail(data.postId, (data.type), data.communitId);
            }

            @Override
            public void onDelete(JavaBeanBrowseData data, int position) {
            }
        });
        // This empty view carries a fixed tip; unlike the short-video one it is never rewritten.
        emptyViewMoment = getLayoutInflater().inflate(R.layout.empty_single_text, null);
        setTipText(emptyViewMoment, "什么都没有，赶紧抢占沙发！");
        momentCommunityFragment = new ListFragment<JavaBeanBrowseData>(momentAdapter, emptyViewMoment);
        momentCommunityFragment.setNumColumns(1);
        momentCommunityFragment.addLoadListener(new OnPageLoadListener() {

            @Override
            public void onPageLoad(int pageIndex) {
                getMomentByHttp(mCommunityDetail.communitId, pageIndex);
            }
        });
    }

    // Puts the shared empty icon above the given text inside a view inflated from
    // empty_single_text.
    private void setTipText(View emptyView, String tipText) {
        TextView text = (TextView) emptyView.findViewById(R.id.empty_single_text_text);
        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.stym_wdst_icon_kong, 0, 0);
        text.setText(tipText);
    }

    // Picks the preview image: the video cover if there is one, else the first image parsed from
    // imageUrl, else an empty string. A null post does nothing.
    private void setShareData(JavaBeanBrowseData data) {
        if (data != null) {
            String imgUrl = "";
            if (!MyString.isEmptyStr(data.imageUrl)) {
                ArrayList<String> list = GetImagsToList.getImagsList(data.imageUrl);
                if (list.size() > 0) {
                    imgUrl = list.get(0);
                }
            }
            // Checked after the image list, so a post with two images and a video cover shares the
            // cover.
            if (!MyString.isEmptyStr(data.videoIconUrl)) {
                imgUrl = data.videoIconUrl;
            }
            ShareItem shareItem = new ShareItem(mActivity, imgUrl);
            shareItem.setContentUrl(data.createUser, data.createUserName, data.title, data.postId, (data.type));
            // Kept in a field so onActivityResult can forward the share result to this helper.
            mShareUtils = new ShareUtils(mActivity, shareItem);
            mShareUtils.showPop();
        }
    }

    // Same wiring as initMomentFragment but feeding getShortVideoByHttp; its empty tip is left to
    // setDataToUI because the text depends on the user's access.
    private void initShortVideoFragment() {
        MomentAdapter shortVideoAdapter = new MomentAdapter(mContext) {

            @Override
            protected void onShare(JavaBeanBrowseData data) {
                setShareData(data);
            }
        };
        shortVideoAdapter.addLoadListener(new OnPageLoadListener() {

            @Override
            public void onPageLoad(int pageIndex) {
                getShortVideoByHttp(mCommunityDetail.communitId, pageIndex);
            }
        });
        shortVideoAdapter.addCallback(new Callback<JavaBeanBrowseData>() {

            @Override
            public void onDetail(JavaBeanBrowseData data, int position) {
                IntentHelper.openContentdetail(data.postId, (data.type), data.communitId);

            }

            @Override
            public void onDelete(JavaBeanBrowseData data, int position) {
            }
        });
        emptyViewShortVideo = getLayoutInflater().inflate(R.layout.empty_single_text, null);
        shortVideoCommunityFragment = new ListFragment<JavaBeanBrowseData>(shortVideoAdapter, emptyViewShortVideo);
        shortVideoCommunityFragment.setNumColumns(1);
        shortVideoCommunityFragment.addLoadListener(new OnPageLoadListener() {

            @Override
            public void onPageLoad(int pageIndex) {
                getShortVideoByHttp(mCommunityDetail.communitId, pageIndex);
            }
        });
    }

    // With null, draws a fresh blank bean without storing it; otherwise the data becomes
    // mCommunityDetail and picks the short-video tip: creators and admins ("0", "1") get the
    // upload hint, everyone else the nothing-posted-yet text.
    private void setDataToUI(JavaBeanCommunityDetail data) {
        if (data == null) {
            data = new JavaBeanCommunityDetail();
        } else {
            mCommunityDetail = data;
            String tip = "社长有点懒，还没有发短片哦!";
            if ("0".equals(mCommunityDetail.access) || "1".equals(mCommunityDetail.access))
                tip = "短片显示超过60秒的精品视频,请在电脑访问www.video-club.example上传您的精品视频!";
            setTipText(emptyViewShortVideo, tip);
        }
        MyImageDownLoader.displayImage_Head(data.image, mPortrait, 0);
        ViewUtils.setText(mCommunityName, data.name);
        ViewUtils.setText(mCommunityOwner, GetNickName.getNickName(data.createusername, data.createUser));
        mCommunityId.setText("ID:" + data.communitId);
        ViewUtils.setText(mCommunityAddress, data.address);
        ViewUtils.setText(mCommunityIntro, data.intro);

        // An empty count shows as "0" rather than a blank label.
        mJoinMemberCount.setText(TextUtils.isEmpty(data.count) ? "0" : data.count);

        // 是否VIP
        if (MyString.isEmptyStr(data.isVip)) {
            mIsVip.setVisibility(View.GONE);
        } else {
            mIsVip.setVisibility(View.GONE);
        }
        // Defaults before the switch: manage hidden, join shown and clickable. A null or unlisted
        // access keeps these, so the user is treated as not following.
        mCommunityManage.setVisibility(View.GONE);
        mJoinCommunity.setClickable(false);
        mJoinCommunity.setVisibility(View.VISIBLE);
        mJoinCommunity.setClickable(true);
        if (data != null && data.access != null) {
            // Creator and admin get the manage link; creator, admin and member all lose the join
            // button; only "3" keeps it.
            switch (data.access) {
                case "0"://已经关注社团--创始人
                    mCommunityManage.setVisibility(View.VISIBLE);
                    mJoinCommunity.setClickable(true);
                    mJoinCommunity.setVisibility(View.GONE);
                    mJoinCommunity.setClickable(false);
                    break;
                case "1"://已经关注社团--管理员
                    mCommunityManage.setVisibility(View.VISIBLE);
                    mJoinCommunity.setClickable(true);
                    mJoinCommunity.setVisibility(View.GONE);
                    mJoinCommunity.setClickable(false);
                    break;
                case "2"://已经关注社团--普通成员
                    mCommunityManage.setVisibility(View.GONE);
                    mJoinCommunity.setClickable(false);
                    mJoinCommunity.setVisibility(View.GONE);
                    mJoinCommunity.setClickable(false);
                    break;
                case "3"://没关注社团
                    mCommunityManage.setVisibility(View.GONE);
                    mJoinCommunity.setClickable(false);
                    mJoinCommunity.setVisibility(View.VISIBLE);
                    mJoinCommunity.setClickable(true);
                    break;
            }
        }
    }

    // Join, manage and share first pass isLoginedToActivity; the member list and the posting menu
    // buttons do not.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_community_detail_v1_1_back:
                finish();
                break;

            case R.id.activity_community_detail_v1_1_btn_right://关注社团
                if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo))
                    onJoinCommunit(mCommunityDetail.communitId);
                break;
            case R.id.activity_community_detial_v1_1_tv_communityManege://管理社团
                if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
                    // Manage also requires creator or admin access, the same check setDataToUI
                    // uses to decide whether the link is shown.
                    if ("0".equals(mCommunityDetail.access) || "1".equals(mCommunityDetail.access))
                        IntentHelper.openCommunityManagerForResult(mCommunityDetail.communitId, mCommunityDetail.name, UPDATE_COMMUNIT_INFO);
                }
                break;
            case R.id.activity_community_detial_v1_1_tv_communityShare://分享
                if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo))
                    IntentHelper.openInvitation(mCommunityDetail.communitId, mCommunityDetail.name, mCommunityDetail.image, mCommunityDetail.intro, mCommunityDetail.createusername);
                break;

            case R.id.activity_community_detail_v1_1_communityMember:// 社团成员
                IntentHelper.openCommunityMember(mCommunityDetail);
                break;

            // Tapping the send area closes the menu if it is open; close does nothing when it is
            // already shut.
            case R.id.activity_community_detail_v1_1_rl_send:
                close();
                break;
            case R.id.activity_community_detail_v1_1_ib_open:
                openOrClose();
                break;
            case R.id.activity_community_detail_v1_1_ib_video:
                sendVideo();
                break;
            case R.id.activity_community_detail_v1_1_ib_image:
                sendImage();
                break;

            // Other ids fall through to the base activity's handler.
            default:
                super.onClick(v);
                break;
        }
    }

    // Set each time a post is shared; null until the first share.
    ShareUtils mShareUtils = null;

    // Every result is offered to the current share helper first, then matched to this screen's own
    // request codes. Only RESULT_OK triggers a reload, and each posting screen reloads page 1 of
    // its own list.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mShareUtils != null)
            mShareUtils.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SEND_VIDEO:
                if (resultCode == RESULT_OK)
                    getShortVideoByHttp(mCommunityDetail.communitId, 1);
                break;

            case SEND_IMAGE:
                if (resultCode == RESULT_OK)
                    getMomentByHttp(mCommunityDetail.communitId, 1);
                break;
            case UPDATE_COMMUNIT_INFO:
                if (resultCode == RESULT_OK)
                    getConmmunityDetail(mCommunityDetail.communitId);
                break;
            default:
                break;
        }
    }

    // Acts only while the menu is open: plays the send animation, and when it ends marks the menu
    // closed and, if logged in, opens the video posting screen with SEND_VIDEO. access must be
    // null or a numeric string here because it goes through Integer.parseInt; null becomes -1.
    private void sendVideo() {
        if (!openning) {
            openning = true;

            if (opened) {
                WJBAnimator.sendVideo(mOpen, mImage, mVideo, mSend, mCommunityDetail.access == null ? -1 : Integer.parseInt(mCommunityDetail.access), new WJBAnimator.OnAnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        opened = false;
                        if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
                            IntentHelper.openSendVideoForResult(mCommunityDetail.communitId, SEND_VIDEO);
                        }
                    }
                });
            }
            // openning is cleared as soon as the animator call returns, while opened stays true
            // until onAnimationEnd runs.
            openning = false;
        }
    }

    // Same flow as sendVideo, ending in the image posting screen with SEND_IMAGE and the moments
    // list reload on return.
    private void sendImage() {
        if (!openning) {
            openning = true;

            if (opened) {
                WJBAnimator.sendImage(mOpen, mImage, mVideo, mSend, mCommunityDetail.access == null ? -1 : Integer.parseInt(mCommunityDetail.access), new WJBAnimator.OnAnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        opened = false;
                        if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
                            IntentHelper.openSendImageForResult(mCommunityDetail.communitId, SEND_IMAGE);
                        }
                    }
                });
            }
            openning = false;
        }
    }

    // openning guards the menu methods against running inside one another; opened records whether
    // the post menu is expanded.
    private boolean openning = false;
    private boolean opened = false;

    // Counts taps on the menu button by users who may not open it; after the tenth such tap it
    // holds at 10, because the decrement and increment cancel out.
    private int errorCount = 0;

    // Only creators, admins and members (access "0", "1", "2") may open the menu; anyone else gets
    // a follow-first toast. Trace: taps 1 to 10 raise errorCount from 0 to 10 with that toast; tap
    // 11 sees 10, shows the other text, drops to 9 and returns to 10, so every later tap shows it
    // too.
    private void openOrClose() {
        boolean isCanOpen = mCommunityDetail != null && ("0".equals(mCommunityDetail.access) || "1".equals(mCommunityDetail.access) || "2".equals(mCommunityDetail.access));
        if (!isCanOpen) {
            if (errorCount >= 10) {
                MyToast.showToast("别再点了，再点蛋就要被点碎了！");
                errorCount--;
            } else {
                MyToast.showToast("要先关注社团哦！");
            }
            errorCount++;
            return;
        }

        if (!openning) {
            openning = true;

            // Toggles between the two animator states and flips opened to match right away,
            // without waiting for the animation.
            if (opened) {
                WJBAnimator.hideWithRotateAndScale(mOpen, mImage, mVideo, mSend, mCommunityDetail.access != null ? Integer.parseInt(mCommunityDetail.access) : -1);
                opened = false;
            } else {
                WJBAnimator.showWithRotateAndScale(mOpen, mImage, mVideo, mSend, mCommunityDetail.access != null ? Integer.parseInt(mCommunityDetail.access) : -1);
                opened = true;
            }

            openning = false;
        }
    }

    // Closes only; an already closed menu is left as it is.
    private void close() {
        if (!openning) {
            openning = true;

            if (opened) {
                WJBAnimator.hideWithRotateAndScale(mOpen, mImage, mVideo, mSend, mCommunityDetail.access == null ? -1 : Integer.parseInt(mCommunityDetail.access));
                opened = false;
            }
            openning = false;
        }
    }

    // No tab views are supplied; the pager is tied to mIndicator in onCreate instead.
    @Override
    public TextView[] getTabs() {
        return null;
    }

    @Override
    public void onDelete(JavaBeanCommunityVideoData data, int position) {
    }

    // Opens the post detail with the item's post id, type and community id, the same call the two
    // list adapters make.
    @Override
    public void onDetail(JavaBeanCommunityVideoData data, int position) {
        IntentHelper.openContentdetail(data.postId, (data.type), data.communitId);
    }

    // The two lists use their own anonymous listeners from the init methods; this one requests
    // nothing.
    @Override
    public void onPageLoad(int pageIndex) {
    }

    // Starts as an empty bean so onCreate can store the intent's id in it; getConmmunityDetail
    // replaces it with server data, and onJoinCommunit edits its access in place.
    private JavaBeanCommunityDetail mCommunityDetail = new JavaBeanCommunityDetail();


    /*
    获取社团成员列表
     */
    private void onGetCommunityUserList() {
        // Fetches page 1 of the members and shows up to seven portraits; a tap on any portrait
        // opens the full member list.
        new GetCommunitUserListAT("社团成员列表") {

            @Override
            protected void result(String result) {
                if (!MyString.isEmptyStr(result)) {
                    try {
                        MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>>>() {
                        }.getType());

                        if (bean != null) {
                            ArrayList<String> list_str = new ArrayList<String>();
                            // The size check runs before each add, so sizes 0 through 6 each allow
                            // one more and the loop stops with seven images. A null data list
                            // throws inside the try and is caught, leaving the strip as it was.
                            for (JavaBeanCommunityUserData tempData : bean.data) {
                                if (list_str.size() > 6)
                                    break;
                                list_str.add(tempData.image);
                            }
                            // A fresh adapter is set on every call, so a refresh replaces the
                            // portraits rather than appending to them.
                            MemberPortraitAdapter adapter = new MemberPortraitAdapter(mContext);
                            mCommunityMemberSubList.setAdapter(adapter);
                            mCommunityMemberSubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    IntentHelper.openCommunityMember(mCommunityDetail);
                                }
                            });
                            adapter.addList(list_str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pageIndex", 1);
                map.put("communitId", mCommunityDetail.communitId);
                return map;
            }

        }.execute();
    }

    /*
    获取社团详情信息
     */
    private void getConmmunityDetail(String communityId) {
        // Loads the header; an empty reply shows the generic error toast and leaves the screen as
        // it is.
        new GetCommunitDetailAT("社团的详情") {

            @Override
            protected void result(String result) {
                if (MyString.isEmptyStr(result)) {
                    MyToast.showToastResultErr();
                } else {
                    // Gson exceptions are caught here as they are in the other callbacks. When the
                    // bean or its data is null, the current detail is kept and drawn again.
                    try {
                        MyBaseJavaBean<JavaBeanCommunityDetail> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityDetail>>() {
                        }.getType());
                        if (bean != null && bean.data != null)
                            mCommunityDetail = bean.data;
                        setDataToUI(mCommunityDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.showToastResultErr();
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("communitId", communityId);
                // The current user's id comes from the application object and is sent along with
                // the community id.
                map.put("userId", MyAppLication.getUserId_2());
                return map;
            }

        }.execute();
    }

    /*
        关注社团
     */
    private void onJoinCommunit(String communitId) {
        // Follows the community for the current user. On code 0 it hides the join and manage
        // buttons and sets access to "2" locally, which lets openOrClose open the posting menu
        // without reloading details; other codes show the server's message.
        new JoinCommunitAT("关注社团 ") {

            @Override
            protected void result(String result) {
                if (MyString.isEmptyStr(result)) {
                    MyToast.showToast("关注社团失败!");
                } else {
                    try {
                        MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>() {
                        }.getType());
                        if (bean != null) {
                            switch (bean.code) {
                                case 0:
                                    MyToast.showToast("关注社团成功!");
                                    mCommunityManage.setVisibility(View.GONE);
                                    mJoinCommunity.setClickable(false);
                                    mJoinCommunity.setVisibility(View.GONE);
                                    mJoinCommunity.setClickable(false);
                                    // Only access changes here; the member count and portraits
                                    // keep their old values until the next refresh.
                                    mCommunityDetail.access = "2";
                                    break;
                                default:
                                    MyToast.showToast(bean.message);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.showToast("关注社团失败!");
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("communitId", communitId);
                map.put("userId", MyAppLication.getUserId_2());
                return map;
            }

        }.execute();
    }

    /*
    获取小视频数据
    */
    private void getShortVideoByHttp(final String communityId, final int pageIndex) {
        // Each reply goes to the fragment with the requested pageIndex and the server's total
        // count; page 1 comes from refresh or a posted video, later pages from the load listeners.
        new GetCourseListByCommunitIdListV2AT() {
            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("communitId", communityId);
                map.put("pageIndex", pageIndex);
                return map;
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                MyToast.showToast(errorMsg);
            }

            @Override
            public void onComplete(List<JavaBeanBrowseData> list, int totalCount) {
                shortVideoCommunityFragment.setList(list, pageIndex, totalCount);
            }
        }.execute();
    }

    /*
    获取动态数据
    */
    private void getMomentByHttp(final String communityId, final int pageIndex) {
        // Same request pattern as getShortVideoByHttp, for the moments list; failures show the
        // error text passed to onFailure.
        new GetCommunitMomentByCommunitListV2AT() {
            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("communitId", communityId);
                map.put("pageIndex", pageIndex);
                return map;
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                MyToast.showToast(errorMsg);
            }

            @Override
            public void onComplete(List<JavaBeanBrowseData> list, int totalCount) {
                momentCommunityFragment.setList(list, pageIndex, totalCount);
            }
        }.execute();
    }

}
