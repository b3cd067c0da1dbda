/*
 * Abstract ViewPager adapter for community cards. It builds one TuiJianCommunityAdpterItem per
 * page and binds that item's views as soon as it is created. It returns each page's root view from
 * the base class item list. Subclasses supply the per-item binding and the click handling.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseViewPagerAdapterNewTT;

public abstract class MySollaLixCommunityTT<ItemData> extends
        MyBaseViewPagerAdapterNewTT<TuiJianCommunityAdpterItem, ItemData>
{

    public MySollaLixCommunityTT(Context context, Activity activity)
    {
        super(context, activity);
    }

    @Override
    public TuiJianCommunityAdpterItem myGetItemView()
    {
        // findView runs before the item is returned, so the base class always receives a holder
        // whose child views are already looked up.
        TuiJianCommunityAdpterItem mVideo_itemView = new TuiJianCommunityAdpterItem(mContext);
        mVideo_itemView.findView();
        return mVideo_itemView;
    }

    @Override
    public View myGetItemView_ConvertView(int position)
    {
        // The position must index an item already built into mListItemView.
        return mListItemView.get(position).getConvertView();
    }

}
