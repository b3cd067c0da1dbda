/*
 * Holds the views of one tag cell in the create screen's grid. myFindView inflates the cell
 * layout, stores this holder as the view's tag so the adapter can reuse it, and clears the name.
 * mRl_All is public so the activity can attach its remove-on-tap listener.
 */
package com.sollalix.activity.communityCreate;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunityCreateAdpterItem extends MyBaseAdapterItem
{
    public RelativeLayout mRl_All=null;
    protected TextView mTv_Name=null;
    public CommunityCreateAdpterItem(Context context)
    {
        super(context);
    }

    @Override
    public View myFindView(int position, View convertView)
    {
        View view=myGetResourceLayou(R.layout.gridview_item_community_create);
        mRl_All=(RelativeLayout) view.findViewById(R.id.gridview_item_community_create_ll_all);
        mTv_Name=(TextView) view.findViewById(R.id.gridview_item_community_create_tv_name);
        view.setTag(this);
        myFormatView();
        return view;
    }

    @Override
    public void myFormatView()
    {
        // Clears the name before a recycled cell is rebound to another tag.
        mTv_Name.setText("");
    }
}
