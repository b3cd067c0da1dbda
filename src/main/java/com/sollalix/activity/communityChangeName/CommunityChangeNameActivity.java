/*
 * Screen that renames a community: onCreate inflates the layout, builds the UI helper, copies the
 * name and id extras into a data holder, then shows the name in the edit field. The order matters
 * because mySetView reads the holder that myInitData creates. A confirmed new name goes back to
 * the caller under "CommunityName" with RESULT_OK, and the screen closes.
 */
package com.sollalix.activity.communityChangeName;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.elratro.activityBase.MyBaseActivity;

/**
 * 社团改名
 */

public class CommunityChangeNameActivity extends MyBaseActivity {

    private CommunityChangeNameActivityUI mActivityUI = null;
    private CommunityChangeNameActivityData mMyData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_change_name);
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
        mActivityUI = new CommunityChangeNameActivityUI(mActivity, mContext) {
            @Override
            protected void onChangeName(String strName) {
                // The UI calls this only after rejecting empty input, so the caller receives a
                // trimmed, non-empty name.
                Intent mIntent = new Intent();
                mIntent.putExtra("CommunityName", strName);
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
        mMyData = new CommunityChangeNameActivityData();
        Intent mIntent = getIntent();
        // The name is read from "CommunitName" and the id from "CommunitId"; an absent extra keeps
        // the empty string from the data constructor.
        if (mIntent != null) {
            if (mIntent.hasExtra("CommunitName")) {
                mMyData.mTv_CommunityName = mIntent.getStringExtra("CommunitName");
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
        mActivityUI.setData(mMyData.mTv_CommunityName);
    }
}
