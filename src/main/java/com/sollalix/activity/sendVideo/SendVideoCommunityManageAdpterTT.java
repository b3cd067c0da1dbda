/*
 * Shows the list of communities as rows with a name and a selected or unselected icon. mySetList
 * stores the caller's list and refreshes. myInitItem makes a new row or resets a recycled one
 * found through its view tag before the base class binds it. mySetView writes the name and picks
 * the icon from the entry's isSelected flag.
 */
package com.sollalix.activity.sendVideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.List;

public abstract class SendVideoCommunityManageAdpterTT extends MyBaseAdapterTT<SendVideoCommunityManageAdpterItem, JavaBeanMyCommunityAdpterData>
{
    public SendVideoCommunityManageAdpterTT(Context context, Activity activity)
    {
        super(context, activity);
    }

    protected List<JavaBeanMyCommunityAdpterData> setMaxList(List<JavaBeanMyCommunityAdpterData> list)
    {
        return null;
    }

    @Override
    public void mySetList(List<JavaBeanMyCommunityAdpterData> list)
    {
        if (list != null)
        {
            // The adapter keeps the caller's list object itself, so changes the caller later makes
            // to that list appear at the next refresh.
            this.mList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    protected View myInitItem(int position, View convertView)
    {
        SendVideoCommunityManageAdpterItem myBaseAdapterItem;
        if (convertView == null)
        {
            myBaseAdapterItem = new SendVideoCommunityManageAdpterItem(this.mContext);
            convertView = myBaseAdapterItem.myFindView(position, convertView);
        }
        else
        {
            // The cast works because SendVideoCommunityManageAdpterItem.myFindView stores the item
            // as the view's tag.
            myBaseAdapterItem = (SendVideoCommunityManageAdpterItem) convertView.getTag();
            myBaseAdapterItem.myFormatView();
        }
        super.setBaseItemT(myBaseAdapterItem, position, convertView);
        return convertView;
    }

    protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position)
    {
    }

    protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
    {
    }

    @Override
    public void mySetView(JavaBeanMyCommunityAdpterData itemData, SendVideoCommunityManageAdpterItem myBaseAdapterItem, int position)
    {
        myBaseAdapterItem.mTv_Name.setText(itemData.name);

        // Both branches set the icon, so a recycled row never keeps the state of the row it showed
        // before.
        if (itemData.isSelected)
        {
            myBaseAdapterItem.mIv_State.setImageResource(R.drawable.fbck_btn_xuanzhong);
        }
        else
        {
            myBaseAdapterItem.mIv_State.setImageResource(R.drawable.fbck_btn_weixuanzhong);
        }

    }

}
