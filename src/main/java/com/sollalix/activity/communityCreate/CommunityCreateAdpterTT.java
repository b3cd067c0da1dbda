/*
 * Grid adapter for the chosen tags. mySetList replaces the backing list, cut to a maximum count if
 * one is set, and refreshes the grid. myInitItem creates or reuses a CommunityCreateAdpterItem
 * through the view tag, and mySetView writes each tag's mIv_taglast text into its cell. It stays
 * abstract so the owner supplies the tap handling.
 */
package com.sollalix.activity.communityCreate;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityCreateAdpterTT extends MyBaseAdapterTT<CommunityCreateAdpterItem, CommunityTagData>
{
    /**
     * -1 means no limit, and nothing here changes it, so setMaxList returns the caller's list
     * object itself.
     */
    private int mIntPicMaxCount = -1;

    public CommunityCreateAdpterTT(Context context, Activity activity)
    {
        super(context, activity);
    }

    @Override
    public void mySetList(List<CommunityTagData> list)
    {
        // A null list is ignored and the current list stays.
        if (list != null)
        {
            mList = setMaxList(list);
            super.notifyDataSetChanged();
        }
    }

    private List<CommunityTagData> setMaxList(List<CommunityTagData> list)
    {
        // With a limit n, only the first n entries are copied into a new list; for example, n = 3
        // and five tags keeps indices 0 to 2.
        if (mIntPicMaxCount != -1)
        {
            ArrayList<CommunityTagData> tempList = new ArrayList<CommunityTagData>();
            for (int i = 0; i < list.size(); i++)
            {
                if (i < mIntPicMaxCount)
                {
                    tempList.add(list.get(i));
                }
            }
            return tempList;
        }
        else
        {
            return list;
        }
    }

    @Override
    protected View myInitItem(int position, View convertView)
    {
        CommunityCreateAdpterItem myBaseAdapterItem = null;
        // A cell is inflated only when no recycled view is offered; a recycled one is fetched
        // through the tag set in myFindView and reset before setBaseItemT binds it.
        if (convertView == null)
        {
            myBaseAdapterItem = new CommunityCreateAdpterItem(mContext);
            convertView = myBaseAdapterItem.myFindView(position, convertView);
        }
        else
        {
            myBaseAdapterItem = (CommunityCreateAdpterItem) convertView.getTag();
            myBaseAdapterItem.myFormatView();
        }
        setBaseItemT(myBaseAdapterItem, position, convertView);
        return convertView;
    }

    protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position)
    {

    }

    protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
    {

    }

    public void myAddListData(int pages)
    {

    }

    @Override
    public void mySetView(CommunityTagData itemData, CommunityCreateAdpterItem myBaseAdapterItem, int position)
    {
        myBaseAdapterItem.mTv_Name.setText(itemData.mIv_taglast);
    }
}
