/*
 * List adapter for the horizontal footer tag strip. mySetList stores the list, trimmed when a cap
 * is set, and refreshes the display. myInitItem creates or reuses a TuiJianTypeAdpterItem for each
 * row. mySetView then draws the row's icon and divider. It stays abstract so its creator provides
 * the per-tag click handling.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class MySollaLixTypeAdpterTT extends
        MyBaseAdapterTT<TuiJianTypeAdpterItem, MySollaLixTypeAdpterItemData>
{
    /**
     * -1 means no cap; setMaxList trims only when this holds another value.
     */
    private int mIntPicMaxCount = -1;

    public MySollaLixTypeAdpterTT(Context context, Activity activity)
    {
        super(context, activity);
    }

    @Override
    public void mySetList(List<MySollaLixTypeAdpterItemData> list)
    {
        // A null list is ignored, so the previous list and display stay as they were and no
        // refresh happens.
        if (null != list)
        {
            mList = setMaxList(list);
            // 刷新listView
            super.notifyDataSetChanged();
        }
    }

    /**
     * With a cap set, the first cap entries are copied into a new list; a cap of 2 on three tags
     * keeps the first two. With -1 the same list object is returned.
     */
    private List<MySollaLixTypeAdpterItemData> setMaxList(
            List<MySollaLixTypeAdpterItemData> list)
    {
        if (mIntPicMaxCount != -1)
        {
            ArrayList<MySollaLixTypeAdpterItemData> tempList = new ArrayList<MySollaLixTypeAdpterItemData>();
            for (int i = 0; i < list.size(); i++)
            {
                if (i < mIntPicMaxCount)
                {
                    tempList.add(list.get(i));
                }
            }
            list = tempList;
            return list;
        } else
        {
            return list;
        }
    }

    @Override
    protected View myInitItem(int position, View convertView)
    {
        TuiJianTypeAdpterItem myBaseAdapterItem;
        // A fresh row builds its holder and view. A recycled row gets its holder back from the
        // view tag, so every view passed back here must carry a TuiJianTypeAdpterItem as its tag.
        if (convertView == null)
        {
            myBaseAdapterItem = new TuiJianTypeAdpterItem(mContext);
            convertView = myBaseAdapterItem.myFindView(position, convertView);
        } else
        {
            myBaseAdapterItem = (TuiJianTypeAdpterItem) convertView
                    .getTag();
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
    public void mySetView(MySollaLixTypeAdpterItemData itemData,
            TuiJianTypeAdpterItem myBaseAdapterItem, int position)
    {
        // 日志记录
        MyLog.d(this, "标签墙_itemData_" + " mStrName:" + itemData.mStrName);

        myBaseAdapterItem.mIv_videoBg.setImageResource(itemData.mIconId);

        // The divider is switched on for every row except the last; for the last row this method
        // leaves the divider's visibility as it was.
        if (position != mList.size() - 1)
        {
            myBaseAdapterItem.mView_line.setVisibility(View.VISIBLE);
        }
    }
}
