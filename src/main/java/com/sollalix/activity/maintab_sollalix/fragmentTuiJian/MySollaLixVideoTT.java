/*
 * Abstract ViewPager adapter for recommended video cards. It creates one TuiJianVideoAdpterItem
 * per page, with its views bound at creation, and returns a page's root view from the base class
 * item list. Subclasses fill in item binding and clicks.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseViewPagerAdapterNewTT;

public abstract class MySollaLixVideoTT<ItemData> extends
        MyBaseViewPagerAdapterNewTT<TuiJianVideoAdpterItem, ItemData>
{

    public MySollaLixVideoTT(Context context, Activity activity)
    {
        super(context, activity);
    }


    @Override
    public TuiJianVideoAdpterItem myGetItemView()
    {
        TuiJianVideoAdpterItem mVideo_itemView = new TuiJianVideoAdpterItem(mContext);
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
