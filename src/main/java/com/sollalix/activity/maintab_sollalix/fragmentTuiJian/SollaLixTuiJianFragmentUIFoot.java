/*
 * Drives the footer of the recommendation screen. The "more" text opens the all-community-types
 * page. The horizontal strip shows three fixed tags, and tapping a tag records an event for its
 * position and opens the tag page with that tag's type id. The constructor only stores the
 * context, activity and root view, so myFindView must be called once afterwards to find the views
 * and attach the adapter.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;
import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.log.MyLog;

import java.util.ArrayList;

public class SollaLixTuiJianFragmentUIFoot implements View.OnClickListener
{

    /**
     * Used as the source context for every intent built here.
     */
    private Context mContext = null;
    /**
     * Starts every page opened from the footer; myFindView does nothing when it is null.
     */
    private Activity mActivity = null;
    protected TextView mTv_move = null;
    protected HorizontalListView mHorizontalListView_tags = null;
    /**
     * Fixed tag list from getListData; its order sets each tag's position in the strip.
     */
    private ArrayList<MySollaLixTypeAdpterItemData> mArrayList_tags = null;
    /**
     * Anonymous adapter created in myFindView, supplying the per-tag click handling.
     */
    private MySollaLixTypeAdpterTT mHorizontalTagAdpterTT = null;
    /**
     * Root view shared with SollaLixTuiJianFragmentUI; footer views are looked up inside it.
     */
    protected View mView;

    public SollaLixTuiJianFragmentUIFoot(Context context, Activity activity, View view)
    {
        mActivity = activity;
        mContext = context;
        mView = view;
    }

    /**
     * Records the "more" event and then opens AllCommunityTypeActivity.
     */
    protected void onMove()
    {
        MyLog.d(this, "更多事件");

        // 友盟统计
        MyUmeng.onEvent("1013025");

        // 页面跳转
        Intent intent = new Intent(mContext, AllCommunityTypeActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * The tag page gets the display name that CommunityAllTagType.switchTagName returns for the
     * code, and the code itself as a string; 150000 is passed as "150000".
     */
    protected void onToTypePage(int favCode)
    {
        MyLog.d(this, "所有标签社团_" + favCode + "_" + favCode);

        // 页面跳转
        Intent intent = new Intent(mContext, CommunityTagNewActivity.class);
        intent.putExtra("CommunitName", CommunityAllTagType.switchTagName(favCode));
        intent.putExtra("favCode", favCode + "");
        mActivity.startActivity(intent);
    }

    public void myFindView()
    {
        // Without an activity, no views are found and no adapter is attached, so the footer stays
        // inert.
        if (mActivity != null)
        {

            mTv_move = (TextView) mView
                    .findViewById(R.id.fragment_sollalix_tuijian_foot_tv_move);

            mHorizontalListView_tags = (HorizontalListView) mView
                    .findViewById(R.id.fragment_sollalix_tuijian_foot_listView_tags);

            // 给按钮添加事件处理
            mTv_move.setOnClickListener(this);

            // 得到标签数据集合
            mArrayList_tags = getListData();

            // Overrides the three-argument mySetOnClick of the base adapter, receiving the item
            // data, the holder and the position.
            mHorizontalTagAdpterTT = new MySollaLixTypeAdpterTT(mContext, mActivity)
            {
                @Override
                public void mySetOnClick(final MySollaLixTypeAdpterItemData itemData,
                        TuiJianTypeAdpterItem myBaseAdapterItem,
                        final int position)
                {
                    // Each fixed tag has its own position from 0 to 2, so each of the three
                    // records its own event before navigating.
                    myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // 友盟统计
                            switch (position)
                            {
                            case 0:
                                MyUmeng.onEvent("1013026");
                                break;
                            case 1:
                                MyUmeng.onEvent("1013027");
                                break;
                            case 2:
                                MyUmeng.onEvent("1013028");
                                break;

                            default:
                                break;
                            }
                            
                            // 日志记录
                            MyLog.d("标签墙_" + position + "_" + itemData.mStrName + ","
                                    + "mTyepId " + itemData.mTyepId);
                            // The qualified call reaches the footer's own onToTypePage from inside
                            // the nested listener.
                            SollaLixTuiJianFragmentUIFoot.this.onToTypePage(itemData.mTyepId);
                        }
                    });
                }
            };
            // The adapter is attached first; mySetList then stores the tags and calls
            // notifyDataSetChanged so the strip draws them.
            mHorizontalListView_tags.setAdapter(mHorizontalTagAdpterTT);
            mHorizontalTagAdpterTT.mySetList(mArrayList_tags);
        }
    }

    /**
     * Builds the three tags in display order with type ids 150000, 120000 and 140000; tapping the
     * second tag passes favCode "120000".
     */
    private ArrayList<MySollaLixTypeAdpterItemData> getListData()
    {
        ArrayList<MySollaLixTypeAdpterItemData> tempArrayListData = new ArrayList<MySollaLixTypeAdpterItemData>();
        tempArrayListData.add(new MySollaLixTypeAdpterItemData("美食家", 150000,
                R.drawable.db_sybq_img_meishijia));
        tempArrayListData.add(new MySollaLixTypeAdpterItemData("好身材", 120000,
                R.drawable.db_sybq_img_haoshengcai));
        tempArrayListData.add(new MySollaLixTypeAdpterItemData("手工迷", 140000,
                R.drawable.db_sybq_img_shougongmi));
        return tempArrayListData;
    }

    /**
     * Dispatches by view id; only the "more" text is handled, and other ids do nothing.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.fragment_sollalix_tuijian_foot_tv_move:
            onMove();
            break;

        default:
            break;
        }
    }
}
