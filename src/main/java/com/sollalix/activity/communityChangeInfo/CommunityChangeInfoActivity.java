/*
 * Screen that edits a community's description: onCreate inflates the layout, builds the UI helper,
 * copies the incoming extras into a data holder and then fills the edit field. The order matters
 * because mySetView reads the holder that myInitData creates. When the UI reports a saved
 * description, the activity returns it to its caller as a RESULT_OK result and closes.
 */
package com.sollalix.activity.communityChangeInfo;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.elratro.activityBase.MyBaseActivity;

/**
 * 社团修改简介
 */

public class CommunityChangeInfoActivity extends MyBaseActivity {

    private CommunityChangeInfoActivityUI mActivityUI = null;
    private CommunityChangeInfoActivityData mMyData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_change_info);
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
        // The UI calls onChangeName only after its own empty check, so the returned
        // "CommunityInfo" extra holds trimmed, non-empty text.
        mActivityUI = new CommunityChangeInfoActivityUI(mActivity, mContext) {
            @Override
            protected void onChangeName(String strInfo) {
                Intent mIntent = new Intent();
                mIntent.putExtra("CommunityInfo", strInfo);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        };
    }

    /**
     * 2、初始化数据
     */
    @Override
    protected void myInitData() {
        mMyData = new CommunityChangeInfoActivityData();
        Intent mIntent = getIntent();
        // The description is read from the "CommunitInfo" extra and the id from "CommunitId". A
        // missing extra leaves the empty string set by the data constructor, so the field starts
        // blank.
        if (mIntent != null) {
            if (mIntent.hasExtra("CommunitInfo")) {
                mMyData.mTv_CommunityInfo = mIntent.getStringExtra("CommunitInfo");
            }
            if (mIntent.hasExtra("CommunitId")) {
                mMyData.mTv_CommunityId = mIntent.getStringExtra("CommunitId");
            }
        }
    }

    /**
     * 1、设置所有显示内容
     */
    @Override
    protected void mySetView() {
        mActivityUI.setData(mMyData.mTv_CommunityInfo);
    }
}
