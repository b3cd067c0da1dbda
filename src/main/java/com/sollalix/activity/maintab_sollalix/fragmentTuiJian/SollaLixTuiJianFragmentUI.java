/*
 * Wires the recommendation screen onto a root view that is already inflated. The screen has three
 * ViewPager sections, one each for banner eggs, recommended videos and communities, plus a footer
 * tag strip. Each section is a pager helper whose anonymous adapter binds JavaBean items to views
 * and attaches click handlers. Each click handler records an analytics event chosen by position
 * and then opens a web page, a content detail page or a community detail page. Construction finds
 * all views first, and data arrives later through mySetBannerData, mySetVideoData and
 * mySetCommunityData. Concrete subclasses must implement joinCommunity.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.viewPager.MyViewPageImageViewUtils;
import com.sollalix.viewPager.MyViewPageLayoutUtils;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCourseByRecommend;
import com.caldaRen.JavaBeanEggs;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;

import java.util.ArrayList;

public abstract class SollaLixTuiJianFragmentUI extends MyActivityUiView
{

    /**
     * Banner pager helper, created by initBanner during construction and filled later by
     * mySetBannerData.
     */
    protected MyViewPageImageViewUtils<JavaBeanEggs> mSollaLixBanner = null;
    /**
     * Video pager helper pairing TuiJianVideoAdpterItem pages with JavaBeanCourseByRecommend data.
     */
    protected MyViewPageLayoutUtils<TuiJianVideoAdpterItem, JavaBeanCourseByRecommend> mSollaLixVideo = null;
    /**
     * Community pager helper pairing TuiJianCommunityAdpterItem pages with JavaBeanCommunityDetail
     * data.
     */
    protected MyViewPageLayoutUtils<TuiJianCommunityAdpterItem, JavaBeanCommunityDetail> mSollaLixCommunity = null;
    /**
     * Footer controller for the "more" link and the tag strip; it shares mView with the pagers.
     */
    protected SollaLixTuiJianFragmentUIFoot mSollaLixActivityUIFoot = null;
    /**
     * Inflated root of the fragment layout; every section looks up its ViewPager and dot row
     * inside this view by id.
     */
    protected View mView;

    /**
     * mView must be assigned before myFindView runs, because every pager's view lookup reads
     * SollaLixTuiJianFragmentUI.this.mView. Find, set, then click order is kept so listeners attach
     * to views that already exist.
     */
    public SollaLixTuiJianFragmentUI(Activity activity, Context context, View view)
    {
        super(activity, context);
        mView = view;
        myFindView();
        mySetView();
        mySetClickView();
    }

    @Override
    public void myFindView()
    {
        // The base lookup runs first, then each section builds its helper; all four read the same
        // mView.
        super.myFindView();

        initBanner();
        initVideo();
        initCommunity();
        initType();

    }

    /**
     * The banner reads its images from itemData.image and turns on auto play, and each page click
     * opens the item's web page inside MyBaseWebViewActivity.
     */
    private void initBanner()
    {
        mSollaLixBanner = new MyViewPageImageViewUtils<JavaBeanEggs>(
                mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView)
        {

            @Override
            protected void myFindView()
            {
                // When the helper has no activity, both lookups are skipped and the pager and dot
                // row stay unset.
                if (mActivity != null)
                {
                    // The lookup goes through the outer fragment's root view, which is why the
                    // outer class name qualifies this.
                    mView_viewPage = (ViewPager) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_viewpager_banner);
                    mLl_points = (LinearLayout) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_ll_point_banner);
                }
            }

            @Override
            protected boolean isAutoPaly()
            {
                // The banner is the only section here that overrides isAutoPaly, and it returns
                // true.
                return true;
            }

            // Returns a new adapter instance on each call, typed to the banner data.
            @Override
            protected MySollaLixBannerTT<JavaBeanEggs> getViewPagerAdapterTT()
            {
                return new MySollaLixBannerTT<JavaBeanEggs>(mMyContext_MyActivityUiView,
                        mMyActivity_MyActivityUiView)
                {

                    @Override
                    protected void mySetItemView(ImageView itemView,
                            JavaBeanEggs itemData, int position)
                    {
                        MyImageDownLoader.displayImage_Pic(itemData.image, itemView, 0);
                    }

                    @Override
                    protected void mySetItemOnClick(ImageView itemView, final JavaBeanEggs itemData, final int position)
                    {
                        // The listener captures the final itemData and position, so each page's
                        // click acts on the data it was bound with.
                        itemView.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // 标记日志
                                MyLog.d("mySetItemOnClick"
                                        + ": position：" + position
                                        + ", itemData: " + itemData);
                                // Positions 0 to 3 each record their own event id, while later
                                // positions record none; navigation happens for every position.
                                switch (position)
                                {
                                case 0:
                                    MyUmeng.onEvent("1013006");
                                    break;
                                case 1:
                                    MyUmeng.onEvent("1013007");
                                    break;
                                case 2:
                                    MyUmeng.onEvent("1013008");
                                    break;
                                case 3:
                                    MyUmeng.onEvent("1013009");
                                    break;

                                default:
                                    break;
                                }

                                // 跳转彩蛋网页，带拼接参数
                                String url = itemData.url + "?url=" + MyServletUrls.UrlAddressDomain;
                                // The target address is the item url plus "?url=" and the app's
                                // domain, so an item url U with domain D loads U?url=D.
                                MyLog.d(this, "跳转链接地址为：" + url);
                                Bundle bundle = new Bundle();
                                // The web view activity receives the built address under "url" and
                                // a fixed label under "name".
                                bundle.putString("url", url);
                                bundle.putString("name", "彩蛋详情");

                                // The intent is built with the adapter's context but started from
                                // the outer activity.
                                Intent intent = new Intent(mContext, MyBaseWebViewActivity.class);
                                intent.putExtras(bundle);
                                mMyActivity_MyActivityUiView.startActivity(intent);
                            }
                        });
                    }
                };
            }
        };
    }

    /**
     * Recommended videos section: each page shows a video icon, text content and a "By：" author
     * line, and a click opens ContentDetailActivity for that post.
     */
    private void initVideo()
    {
        mSollaLixVideo = new MyViewPageLayoutUtils<TuiJianVideoAdpterItem, JavaBeanCourseByRecommend>(
                mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView)
        {

            @Override
            protected void myFindView()
            {
                if (mActivity != null)
                {
                    mView_viewPage = (ViewPager) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_viewpager_video);
                    mLl_points = (LinearLayout) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_ll_point_video);
                }
            }

            @Override
            protected MySollaLixVideoTT<JavaBeanCourseByRecommend> getViewPagerAdapterTT()
            {

                return new MySollaLixVideoTT<JavaBeanCourseByRecommend>(
                        mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView)
                {

                    protected void mySetItemView(TuiJianVideoAdpterItem itemView,
                            JavaBeanCourseByRecommend itemData, int position)
                    {
                        // The container and each child are set visible as they are filled, so a
                        // page's content shows whatever state the view was in before.
                        itemView.mLl_All.setVisibility(View.VISIBLE);
                        // ★★加载图片 ICON
                        MyLog.d("itemData.videoIconUrl: " + itemData.videoIconUrl);
                        // The icon is loaded from itemData.videoIconUrl into mIv_videoBg; the
                        // author line below uses GetNickName with both the creator name and the
                        // creator id.
                        MyImageDownLoader.displayImage_VideoIcon(itemData.videoIconUrl,
                                itemView.mIv_videoBg, 0);
                        itemView.mIv_videoBg.setVisibility(View.VISIBLE);
                        // ★★内容
                        itemView.mTv_info.setText(itemData.content);
                        itemView.mTv_info.setVisibility(View.VISIBLE);
                        // ★★昵称
                        itemView.mTv_userName.setText("By："
                                + GetNickName.getNickName(itemData.createUserName, itemData.createUser));
                        itemView.mTv_userName.setVisibility(View.VISIBLE);
                    }

                    protected void mySetItemOnClick(TuiJianVideoAdpterItem itemView,
                            final JavaBeanCourseByRecommend itemData,
                            final int position)
                    {
                        // The click target is the whole card container mLl_All, not a single child
                        // view.
                        itemView.mLl_All.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // 友盟统计
                                switch (position)
                                {
                                // Positions 0 to 4 each record their own event id; any other
                                // position records no event but still navigates.
                                case 0:
                                    MyUmeng.onEvent("1013020");
                                    break;
                                case 1:
                                    MyUmeng.onEvent("1013021");
                                    break;
                                case 2:
                                    MyUmeng.onEvent("1013022");
                                    break;
                                case 3:
                                    MyUmeng.onEvent("1013023");
                                    break;
                                case 4:
                                    MyUmeng.onEvent("1013024");
                                    break;

                                default:
                                    break;
                                }
                                
                                // 标记日志
                                MyLog.d("mySetItemOnClick"
                                        + ": position：" + position
                                        + ", itemData: " + itemData);

                                // 页面跳转
                                Intent intent = new Intent(mContext, ContentDetailActivity.class);
                                // The detail screen receives the post id, the community id and the
                                // content type taken from the clicked item.
                                intent.putExtra("postId", itemData.postId);
                                intent.putExtra("communitId", itemData.communitId);
                                intent.putExtra("type", itemData.type);
                                mMyActivity_MyActivityUiView.startActivity(intent);
                            }
                        });
                    }
                };
            }
        };
    }

    /**
     * Communities section: each page shows a picture, a name, a "社团Id：" line and a member count
     * written as two spaces, the count and "人"; a click opens community detail.
     */
    private void initCommunity()
    {
        mSollaLixCommunity = new MyViewPageLayoutUtils<TuiJianCommunityAdpterItem, JavaBeanCommunityDetail>(
                mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView)
        {

            @Override
            protected void myFindView()
            {
                if (mActivity != null)
                {
                    mView_viewPage = (ViewPager) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_viewpager_community);
                    mLl_points = (LinearLayout) SollaLixTuiJianFragmentUI.this.mView
                            .findViewById(R.id.fragment_sollalix_tuijian_ll_point_community);
                }
            }

            @Override
            protected MySollaLixCommunityTT<JavaBeanCommunityDetail> getViewPagerAdapterTT()
            {
                return new MySollaLixCommunityTT<JavaBeanCommunityDetail>(
                        mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView)
                {

                    @Override
                    protected void mySetItemView(TuiJianCommunityAdpterItem itemView,
                            JavaBeanCommunityDetail itemData, int position)
                    {
                        // The container is made visible before the fields are filled; a count of
                        // 12 shows as "  12人".
                        itemView.mLl_All.setVisibility(View.VISIBLE);
                        // 加载图片
                        MyImageDownLoader.displayImage_Pic(itemData.image, itemView.mIv_icon, 0);
                        // 加载社团名称
                        itemView.mTv_name.setText(itemData.name);
                        // 加载社团号
                        itemView.mTv_id.setText("社团Id：" + itemData.communitId);
                        // 加载人数统计
                        itemView.mTv_count.setText("  " + itemData.count + "人");
                    }

                    @Override
                    protected void mySetItemOnClick(TuiJianCommunityAdpterItem itemView,
                            final JavaBeanCommunityDetail itemData,
                            final int position)
                    {
                        // The click logs the position and item, records the event for positions 0
                        // to 4, and then calls IntentHelper with the community id and name.
                        itemView.mLl_All.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // 标记日志
                                MyLog.d("社团详情" + "_"
                                        + position + "_"
                                        + itemData);

                                // 友盟统计
                                switch (position)
                                {
                                case 0:
                                    MyUmeng.onEvent("1013015");
                                    break;
                                case 1:
                                    MyUmeng.onEvent("1013016");
                                    break;
                                case 2:
                                    MyUmeng.onEvent("1013017");
                                    break;
                                case 3:
                                    MyUmeng.onEvent("1013018");
                                    break;
                                case 4:
                                    MyUmeng.onEvent("1013019");
                                    break;

                                default:
                                    break;
                                }
                                
                                /*
                                 * 跳转社团详情
                                 */
                                IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);
                            }
                        });
                    }
                };
            }
        };
    }

    /**
     * Every concrete subclass must supply this; it takes a community id and an int type.
     */
    protected abstract void joinCommunity(String communityId, int type);

    /**
     * Unlike the pager helpers, the footer only stores its references when constructed, so its
     * myFindView is called right after construction.
     */
    private void initType()
    {
        mSollaLixActivityUIFoot = new SollaLixTuiJianFragmentUIFoot(
                mMyContext_MyActivityUiView, mMyActivity_MyActivityUiView, mView);
        mSollaLixActivityUIFoot.myFindView();
    }

    /**
     * Only delegates to the base class; the pagers receive their data later through the setters
     * below.
     */
    public void mySetView()
    {
        super.mySetView();
    }

    @Override
    public void onClick(View view)
    {
    }

    public void mySetBannerData(ArrayList<JavaBeanEggs> list)
    {
        // Forwards the list to the banner helper, which was created during construction, so this
        // may be called any time after the constructor returns.
        mSollaLixBanner.setAdapterTTData(list);
    }

    public void mySetVideoData(ArrayList<JavaBeanCourseByRecommend> list)
    {
        // Forwards recommended video data to the video pager helper.
        mSollaLixVideo.setAdapterTTData(list);
    }

    public void mySetCommunityData(ArrayList<JavaBeanCommunityDetail> list)
    {
        // Forwards community data to the community pager helper.
        mSollaLixCommunity.setAdapterTTData(list);
    }
}
