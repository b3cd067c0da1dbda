/*
 * Binds the title bar views from the activity's layout and registers itself as their click
 * listener. Tab taps move the underline and then call the abstract onFragment with the same index.
 * The search button starts SearchActivity. The environment tag is shown or hidden from
 * MyLog.getIntWangLuo(). The subclass decides what a tab index switches to.
 */
package com.sollalix.activity.maintab_sollalix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.search.SearchActivity;
import com.elratro.log.MyLog;

/**
 * Title bar of the SollaLix tab: two tab labels with underlines, an environment tag and a search
 * button.
 */
public abstract class SollaLixActivityUITitle implements View.OnClickListener {
    private Context mContext = null;
    private Activity mActivity = null;

    protected TextView mTv_tuijian = null;
    private View mView_line_tuijian = null;
    protected TextView mTv_community = null;
    private View mView_line_community = null;
    private TextView mTv_BateTag = null;
    private ImageButton mIb_search = null;

    public SollaLixActivityUITitle(Context _context, Activity _activity) {
        mActivity = _activity;
        mContext = _context;
        // With a null activity nothing is bound and no listener is set. The other methods
        // dereference these fields, so they need a non-null activity.
        if (_activity != null) {
            mTv_tuijian = (TextView) _activity.findViewById(R.id.activity_sollalix_tuijian_tv_tuijian);
            mView_line_tuijian = _activity.findViewById(R.id.activity_sollalix_tuijian_view_line_tuijian);
            mTv_community = (TextView) _activity.findViewById(R.id.activity_sollalix_tuijian_tv_community);
            mView_line_community = _activity.findViewById(R.id.activity_sollalix_tuijian_view_line_community);
            mTv_BateTag = (TextView) _activity.findViewById(R.id.activity_sollalix_tuijian_tv_bate_tag);
            mIb_search = (ImageButton) _activity.findViewById(R.id.activity_sollalix_tuijian_ib_search);
            // Runs after mTv_BateTag is looked up, since the method dereferences it.
            setShowBateTag();
            mTv_tuijian.setOnClickListener(this);
            mTv_community.setOnClickListener(this);
            mIb_search.setOnClickListener(this);
        }
    }

    private void setShowBateTag() {
        // Hidden by default. Only the values -1 and 0 show it, each with its own label, and any
        // other value leaves it gone.
        mTv_BateTag.setVisibility(View.GONE);
        switch (MyLog.getIntWangLuo()) {
        case -1:
            mTv_BateTag.setVisibility(View.VISIBLE);
            mTv_BateTag.setText("内网");
            break;
        case 0:
            mTv_BateTag.setVisibility(View.VISIBLE);
            mTv_BateTag.setText("Beta");
            break;

        default:
            break;
        }
    }

    /**
     * 0 underlines the first tab and 1 the second. Any other index leaves both underlines
     * untouched.
     */
    protected void showRlTags(int index) {
        switch (index) {
        case 0: {
            mView_line_tuijian.setVisibility(View.VISIBLE);
            mView_line_community.setVisibility(View.INVISIBLE);
            break;
        }
        case 1: {
            mView_line_tuijian.setVisibility(View.INVISIBLE);
            mView_line_community.setVisibility(View.VISIBLE);
            break;
        }
        default:
            break;
        }
    }

    protected abstract void onFragment(int index);

    protected void onSearch() {
        MyLog.d(this, "搜索事件");
        // The intent is built with mContext but started through mActivity, so both must have been
        // passed in.
        mActivity.startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public void onClick(View arg0) {
        // The tag and onFragment use the same index, so the underline and the shown fragment stay
        // in step.
        switch (arg0.getId()) {
        case R.id.activity_sollalix_tuijian_tv_tuijian: {
            showRlTags(0);
            onFragment(0);
            break;
        }
        case R.id.activity_sollalix_tuijian_tv_community: {
            showRlTags(1);
            onFragment(1);
            break;
        }
        case R.id.activity_sollalix_tuijian_ib_search: {
            onSearch();
            break;
        }
        default:
            break;
        }
    }
}
