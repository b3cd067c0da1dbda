/*
 * Holds the views of one community row: a container, the name text and a selection icon.
 * myFindView inflates the row layout, stores the item in the view's tag so an adapter can get it
 * back from a recycled view, and resets it; myFormatView puts back the unselected icon and an
 * empty name.
 */
package com.sollalix.activity.sendVideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class SendVideoCommunityManageAdpterItem extends MyBaseAdapterItem
{
    // 总控件
    protected LinearLayout mLl_All = null;
    // 社团名称
    protected TextView mTv_Name = null;
    protected ImageView mIv_State = null;

    public SendVideoCommunityManageAdpterItem(Context context)
    {
        super(context);
    }

    @Override
    public View myFindView(int position, View convertView)
    {
        View view = this.myGetResourceLayou(R.layout.listview_item_manage_community);
        this.mLl_All = (LinearLayout) view.findViewById(R.id.listview_item_manage_community_ll_all);
        this.mTv_Name = (TextView) view.findViewById(R.id.listview_item_manage_community_tv_name);
        this.mIv_State = (ImageView) view.findViewById(R.id.listview_item_manage_community_iv_state);

        // 必须执行
        view.setTag(this);
        // Resets the new row so its first binding starts from the same state as a recycled one.
        this.myFormatView();
        return view;
    }

    // 恢复默认值
    @Override
    public void myFormatView()
    {
        // Unselected icon and blank name are the default a recycled row returns to before
        // rebinding.
        this.mIv_State.setImageResource(R.drawable.fbck_btn_weixuanzhong);
        this.mTv_Name.setText("");
    }
}
