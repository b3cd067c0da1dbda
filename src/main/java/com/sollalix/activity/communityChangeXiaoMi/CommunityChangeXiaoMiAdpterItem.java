/*
 * One grid cell of the XiaoMi list. myFindView inflates the cell layout, keeps the root layout and
 * name label in fields, tags the view with this holder and clears the label. The activity attaches
 * its tap listener to mRl_All, which is why that field is public.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

/**
 * 小蜜管理（社团）适配器单项
 */

public class CommunityChangeXiaoMiAdpterItem extends MyBaseAdapterItem {

    public RelativeLayout mRl_All = null;

    protected TextView mTv_Name = null;

    public CommunityChangeXiaoMiAdpterItem(Context myContext) {
        super(myContext);
    }

    @Override
    public View myFindView(int position, View view) {
        // The passed view is ignored; a new layout is inflated on every call.
        view = myGetResourceLayou(R.layout.gridview_item_community_create);
        mRl_All = (RelativeLayout) view.findViewById(R.id.gridview_item_community_create_ll_all);
        mTv_Name = (TextView) view.findViewById(R.id.gridview_item_community_create_tv_name);
        view.setTag(this);
        myFormatView();
        return view;
    }

    @Override
    public void myFormatView() {
        // A freshly built cell shows no name until other code fills mTv_Name.
        mTv_Name.setText("");
    }
}
