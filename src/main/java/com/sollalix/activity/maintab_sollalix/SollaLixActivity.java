/*
 * Hosts two fragment tabs in one frame layout and switches between them from the title bar.
 * onCreate sets the layout and container, then builds the title bar, whose onFragment callback
 * maps index 0 to SollaLixTuiJianFragment and 1 to SollaLixCommunityFragment. Both fragments are
 * then created and the first one is shown. getTabs gives the base class the two tab labels. Back
 * takes the user to the home screen.
 */
package com.sollalix.activity.maintab_sollalix;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.SollaLixCommunityFragment;
import com.sollalix.activity.maintab_sollalix.fragmentTuiJian.SollaLixTuiJianFragment;
import com.elratro.activityBase.MyBaseFragmentActivity;

public class SollaLixActivity extends MyBaseFragmentActivity {
    private SollaLixActivityUITitle mSollaLixActivityUITitle = null;
    private SollaLixTuiJianFragment mFragment_SollaLixTuiJianFragment = null;
    private SollaLixCommunityFragment mFragment_SollaLixCommunityFragment = null;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_sollalix);
        setFrameLayout(R.id.activity_sollalix_framelayout);// 必须设定Fragment替换的View
        // 2.findView()
        myFindView();
        // 3.initData()
        myInitData();
        // 4.setView()
        mySetView();
        // 5.setOnClick
        myOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void myFindView() {
        // The callback reads the fragment fields at tap time, so it still works even though the
        // fragments are only created afterwards in myInitData.
        mSollaLixActivityUITitle = new SollaLixActivityUITitle(mContext, mActivity) {

            @Override
            protected void onFragment(int index) {
                switch (index) {
                case 0: {
                    changeFragment(mFragment_SollaLixTuiJianFragment);
                    break;
                }
                case 1: {
                    changeFragment(mFragment_SollaLixCommunityFragment);
                    break;
                }

                }
            }
        };
        // 8 matches no case in showRlTags, so neither underline is changed and both keep the
        // visibility set by the layout.
        mSollaLixActivityUITitle.showRlTags(8);
    }

    protected void myInitData() {
        mFragment_SollaLixTuiJianFragment = new SollaLixTuiJianFragment();
        mFragment_SollaLixCommunityFragment = new SollaLixCommunityFragment();

        // Opens on index 0, matching the first tab label.
        changeFragment(mFragment_SollaLixTuiJianFragment);
    }

    protected void mySetView() {

    }

    protected void myOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; for every other key this returns false without calling
        // super.
        boolean response = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back sends the user to the home screen instead of closing this activity
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            break;

        default:
            response = false;
            break;
        }
        return response;
    }

    @Override
    public TextView[] getTabs() {
        // Array order matches the indexes passed to onFragment. mSollaLixActivityUITitle is set in
        // myFindView, so this must not be called before onCreate has run it.
        return new TextView[] { mSollaLixActivityUITitle.mTv_tuijian, mSollaLixActivityUITitle.mTv_community };
    }
}
