/*
 * Builds a two-page pager: today's recommended short videos loaded from the server, and a
 * three-column grid of fixed local categories. Each page is a PullToRefreshListFragment whose load
 * listener supplies its data. Video pages go through getTodayShortVideoByHttp, which groups
 * results by recommendation date with a header row per date. The category page rebuilds its list
 * locally. Tapping a video opens its detail screen and tapping a category opens
 * ShortVideoCategoryActivity. The back key sends the user to the home screen instead of leaving
 * this screen.
 */
package com.sollalix.activity.shortVideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemData;
import com.sollalix.adapter.shortVideo.ShortVideoAdapter;
import com.sollalix.adapter.shortVideo.ShortVideoCategoryAdapter;
import com.pridaLio.GetTodayShortVideoAT;
import com.caldaRen.JavaBeanShortVideo;
import com.selvobex.adapter.WBaseFragmentStatePagerAdapter;
import com.selvobex.behavier.Callback;
import com.selvobex.fragment.PullToRefreshListFragment;
import com.selvobex.indicator.ViewPagerIndicator;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoActivity extends MyBaseFragmentActivity implements OnPageLoadListener{
    @ViewLoader(R.id.activity_short_video_indicator)
    private ViewPagerIndicator mIndicator;
    @ViewLoader(R.id.activity_short_video_vp)
    private ViewPager mVP;
    private WBaseFragmentStatePagerAdapter mPagerAdapter;
    private PullToRefreshListFragment<JavaBeanShortVideo> mTodayShortVideoFragment;
    private PullToRefreshListFragment<AllCommunityAdpterItemData> mCategoryShortVideoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        // 注解解析
        ViewUtils.load(this);
        ShortVideoAdapter todayAdapter = new ShortVideoAdapter(mContext);
        // The adapter reports page loads to this activity's onPageLoad, and the fragment's own
        // listener below leads to the same request method.
        todayAdapter.addLoadListener(this);
        todayAdapter.addCallback(new Callback<JavaBeanShortVideo>() {
            @Override
            public void onDetail(JavaBeanShortVideo data, int position) {
                // The detail screen receives the post id, type "3" and the community id of the
                // tapped video.
                Intent it=new Intent(mContext,ContentDetailActivity.class);
                it.putExtra("postId",data.postId);
                it.putExtra("type","3");
                it.putExtra("communitId",data.communitId);
                startActivity(it);
            }

            @Override
            public void onDelete(JavaBeanShortVideo data, int position) {

            }
        });

        mTodayShortVideoFragment = new PullToRefreshListFragment<>(todayAdapter);
        mTodayShortVideoFragment.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {
                getTodayShortVideoByHttp(pageIndex);
            }
        });
        ShortVideoCategoryAdapter categoryAdapter = new ShortVideoCategoryAdapter(mContext);
        categoryAdapter.addCallback(new Callback<AllCommunityAdpterItemData>() {
            @Override
            public void onDetail(AllCommunityAdpterItemData data, int position) {
                Intent intent = new Intent(mContext,ShortVideoCategoryActivity.class);
                intent.putExtra("category",data);
                startActivity(intent);
            }

            @Override
            public void onDelete(AllCommunityAdpterItemData data, int position) {

            }
        });
        mCategoryShortVideoFragment = new PullToRefreshListFragment<>(categoryAdapter);
        // The category page shows its entries in a grid of three columns.
        mCategoryShortVideoFragment.setNumColumns(3);
        mCategoryShortVideoFragment.addLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageLoad(int pageIndex) {
                // Each load rebuilds the same 12 local entries and passes their count as the
                // total, then ends the refresh indicator at once because no request is made.
                List<AllCommunityAdpterItemData> list = getAllCategory();
                mCategoryShortVideoFragment.setList(list,pageIndex,list.size());
                mCategoryShortVideoFragment.refreshComplete();
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mTodayShortVideoFragment);
        fragmentList.add(mCategoryShortVideoFragment);

        mPagerAdapter = new WBaseFragmentStatePagerAdapter(getSupportFragmentManager(),fragmentList);
        mVP.setAdapter(mPagerAdapter);
        // The indicator is tied to the pager and starts on the first page, the today list.
        mIndicator.setViewPager(mVP,0);
    }

    // 本地分类数据
    private List<AllCommunityAdpterItemData> getAllCategory(){
        // Returns a new list of 12 entries in a fixed order on each call, each with a name, a
        // number and a drawable.
        ArrayList<AllCommunityAdpterItemData> tempArrayListData = new ArrayList<>();
        tempArrayListData.add(new AllCommunityAdpterItemData("好身材", 120000,
                R.drawable.db_sybq_img_haoshengcai));
        tempArrayListData.add(new AllCommunityAdpterItemData("美食家", 150000,
                R.drawable.db_sybq_img_meishijia));
        tempArrayListData.add(new AllCommunityAdpterItemData("乐活派", 170000,
                R.drawable.db_sybq_img_lehuopai));
        tempArrayListData.add(new AllCommunityAdpterItemData("魔法师", 190000,
                R.drawable.db_sybq_img_mofashi));
        tempArrayListData.add(new AllCommunityAdpterItemData("八卦控", 200000,
                R.drawable.db_sybq_img_baguakong));
        tempArrayListData.add(new AllCommunityAdpterItemData("多才艺", 130000,
                R.drawable.db_sybq_img_duocaiyi));
        tempArrayListData.add(new AllCommunityAdpterItemData("外语角", 180000,
                R.drawable.db_sybq_img_waiyujiao));
        tempArrayListData.add(new AllCommunityAdpterItemData("美容颜", 110000,
                R.drawable.db_sybq_img_meirongyan));
        tempArrayListData.add(new AllCommunityAdpterItemData("手工迷", 140000,
                R.drawable.db_sybq_img_shougongmi));
        tempArrayListData.add(new AllCommunityAdpterItemData("辣妈帮", 160000,
                R.drawable.db_sybq_img_lamabang));
        tempArrayListData.add(new AllCommunityAdpterItemData("穿衣经", 100000,
                R.drawable.db_sybq_img_chuangyijing));
        tempArrayListData.add(new AllCommunityAdpterItemData("奇葩", 210000,
                R.drawable.db_sybq_img_qipa));
        return tempArrayListData;
    }

    @Override
    public TextView[] getTabs() {
        return null;
    }

    private void getTodayShortVideoByHttp(final int pageIndex) {
        // A refresh (page 1) always asks the server; any other page is requested only while the
        // fragment reports that more pages exist.
        if (mTodayShortVideoFragment.hasNext() || pageIndex == 1) {
            new GetTodayShortVideoAT() {
                // 查询今日推荐短视频
                @Override
                protected Map<String, Object> getMapRequest() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageIndex",pageIndex);
                    return map;
                }

                @Override
                protected void result(String result) {
                    super.result(result);
                    // Ends the refresh indicator each time a response arrives, after the base
                    // class has handled the result.
                    mTodayShortVideoFragment.refreshComplete();
                }

                @Override
                public void onFailure(String errorMsg, int errorCode) {
                    // A failure only shows the message; the list keeps what it had.
                    MyToast.showToast(errorMsg);
                }

                @Override
                public void onComplete(List<JavaBeanShortVideo> list, int totalCount) {
                    // Header rows are added before setList, so the list holds more rows than the
                    // server sent while totalCount stays the server's count. For example, 3 videos
                    // on two dates become 5 rows.
                    List list1 = addTimeHead(list);
                    mTodayShortVideoFragment.setList(list1,pageIndex,totalCount);
                }
            }.execute();
        }
    }

    // 按推荐日期分组，每组前插入一个时间头
    private List<JavaBeanShortVideo> addTimeHead(List<JavaBeanShortVideo> list) {
        List<JavaBeanShortVideo> result = new ArrayList<>();
        LinkedHashMap<String,List<JavaBeanShortVideo>> temp = new LinkedHashMap<>();
        for (JavaBeanShortVideo bean : list){
            // 取前10位日期部分
            String date = bean.isRecommendTime;
            date = date.substring(0,10) + " 00:00:00";
            List<JavaBeanShortVideo> group = temp.get(date);
            if (group == null){
                group = new ArrayList<>();
            }
            group.add(bean);
            temp.put(date,group);
        }
        Iterator<String> keys = temp.keySet().iterator();
        while (keys.hasNext()){
            String key = keys.next();
            JavaBeanShortVideo head = new JavaBeanShortVideo();
            head.isRecommendTime = key;
            // A header row is an otherwise empty bean with only the time and the isTimeline flag
            // set.
            head.isTimeline = true;
            result.add(head);
            List<JavaBeanShortVideo> group = temp.get(key);
            result.addAll(group);
        }
        temp.clear();
        return result;
    }

    @Override
    public void onPageLoad(int pageIndex) {
        getTodayShortVideoByHttp(pageIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Returning true consumes the key, so the activity is not finished and stays in its
            // task. Every other key returns false without calling super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                // 捕获返回键按下的，回到桌面
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                return true;
        }
        return false;
    }
}
