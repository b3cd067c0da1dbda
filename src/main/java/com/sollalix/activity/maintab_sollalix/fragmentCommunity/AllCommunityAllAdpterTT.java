/*
 * List adapter for the community items. mySetList optionally truncates the list and then refreshes
 * the view. myInitItem creates a new row or reuses a recycled one through its tag. The typed
 * mySetView sets each row's icon from the item's resource id. Subclasses supply whatever the base
 * class leaves abstract.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AllCommunityAllAdpterTT extends
        MyBaseAdapterTT<AllCommunityAdpterItemView, AllCommunityAdpterItemData> {
    // -1 means no limit on the number of items shown
    private int mIntPicMaxCount = -1;

    public AllCommunityAllAdpterTT(Context _context, Activity _activity) {
        super(_context, _activity);
    }

    @Override
    public void mySetList(List<AllCommunityAdpterItemData> _list) {
        // A null list is ignored and the previously held list stays in place.
        if (_list != null) {
            mList = setMaxList(_list);
            super.notifyDataSetChanged();
        }
    }

    private List<AllCommunityAdpterItemData> setMaxList(
            List<AllCommunityAdpterItemData> _list) {
        // Example: with a limit of 3 and 5 items, a new list of the first 3 is built. With -1 the
        // caller's list object itself is stored.
        if (mIntPicMaxCount != -1) {
            List<AllCommunityAdpterItemData> templist = new ArrayList<AllCommunityAdpterItemData>();
            for (int i = 0; i < _list.size(); i++) {
                if (i < mIntPicMaxCount) {
                    templist.add(_list.get(i));
                } else {
                    break;
                }
            }
            return templist;
        }
        return _list;
    }

    protected void mySetView(MyBaseAdapterItem item, int position) {

    }

    protected void mySetOnClick(MyBaseAdapterItem item, int position) {

    }

    @Override
    protected View myInitItem(int position, View convertView) {
        AllCommunityAdpterItemView item = null;
        // A new row inflates its layout. A recycled row reuses the item from its tag and is reset
        // before rebinding.
        if (convertView == null) {
            item = new AllCommunityAdpterItemView(mContext);
            convertView = item.myFindView(position, convertView);
        } else {
            item = (AllCommunityAdpterItemView) convertView.getTag();
            item.myFormatView();
        }
        setBaseItemT(item, position, convertView);
        return convertView;
    }

    public void myAddListData(int _index) {
    }

    @Override
    public void mySetView(AllCommunityAdpterItemData itemData,
            AllCommunityAdpterItemView holder, int position) {
        MyLog.d(this, "标签墙_itemData_ mStrName:" + itemData.mStrName);
        // mIconId must be a valid drawable resource id, or setImageResource cannot load it.
        holder.mIv_type.setImageResource(itemData.mIconId);
    }
}
