/*
 * Builds the XiaoMi management screen's views: a title include, a count label, a button showing
 * the community name, an add button, and a grid whose adapter the activity sets through the
 * protected mGv_tag field. The constructor runs find, display setup and listener setup in that
 * order. Only the add button is wired to this class's onClick, which forwards to the abstract
 * onAddXiaoMi.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunityChangeXiaoMiActivityUI extends MyActivityUiView {
    private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

    private TextView mTv_Count = null;
    private Button mBtn_SheZhang = null;
    private Button mBtn_AddXioaMi = null;
    protected GridView mGv_tag = null;

    public CommunityChangeXiaoMiActivityUI(Activity mActivity, Context mContext) {
        super(mActivity, mContext);

        myFindView();
        mySetView();
        mySetClickView();
    }

    /**
     * 设置所有的findView
     */
    @Override
    public void myFindView() {
        super.myFindView();
        mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_community_change_xiaomi_include_tittle) {

            @Override
            protected String setTitle() {
                return "小蜜管理";
            }
        };
        mMyIncludeTitle2Btn1Tv.myFindView();

        mTv_Count = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_xiaomi_tv_count);
        mBtn_SheZhang = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_xiaomi_btn_sheZhang);
        mBtn_AddXioaMi = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_xiaomi_btn_add_xiaomi);
        mGv_tag = (GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_xiaomi_gridview);
    }

    /**
     * 设置所有显示内容
     */
    @Override
    public void mySetView() {
        super.mySetView();
        mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
        // The right button is hidden, so the caption set on the next line is not visible unless
        // something shows the button later.
        mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
        mMyIncludeTitle2Btn1Tv.getRightBtn().setText("邀请");
        mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);

        // GridView spacing is in pixels: 20 between cells both across and down.
        mGv_tag.setHorizontalSpacing(20);
        mGv_tag.setVerticalSpacing(20);
    }

    /**
     * Null input leaves the views unchanged. Otherwise the count label shows the list size in
     * brackets, so a list of 3 gives 小蜜（3）, and the leader button shows the community name.
     */
    public void setData(CommunityChangeXiaoMiActivityData mActivityData) {
        if (mActivityData != null) {

            mTv_Count.setText("小蜜（" + mActivityData.mList_XiaoMi.size() + "）");

            mBtn_SheZhang.setText(mActivityData.mStr_CommunityName);
        }
    }

    /**
     * 设置所有的View控件点击事件
     */
    @Override
    public void mySetClickView() {
        super.mySetClickView();
        mBtn_AddXioaMi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class sees every click first; ids other than the add button are ignored here.
        switch (v.getId()) {
            case R.id.activity_community_change_xiaomi_btn_add_xiaomi:
                onAddXiaoMi();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the activity, which enforces the limit of four before opening the picker.
     */
    protected abstract void onAddXiaoMi();
}
