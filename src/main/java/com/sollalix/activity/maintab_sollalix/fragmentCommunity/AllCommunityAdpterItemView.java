/*
 * Inflates one community list row and binds its container and image view. The item stores itself
 * as the row's tag so the adapter can pull it back out when the row is recycled. myFormatView
 * clears the image before new data is bound.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class AllCommunityAdpterItemView extends MyBaseAdapterItem {
    public LinearLayout mLl_All = null;
    protected ImageView mIv_type = null;

    public AllCommunityAdpterItemView(Context _context) {
        super(_context);
    }

    @Override
    public View myFindView(int position, View convertView) {
        View view = myGetResourceLayou(R.layout.listview_item_sollalix_community_all);
        mLl_All = (LinearLayout) view.findViewById(R.id.listview_item_sollalix_community_all_ll_all);
        mIv_type = (ImageView) view.findViewById(R.id.listview_item_sollalix_community_all_iv_bg);

        // myInitItem reads this tag back to reuse the item for a recycled row.
        view.setTag(this);
        myFormatView();
        return view;
    }

    @Override
    public void myFormatView() {
        // Clears the icon so a recycled row never briefly shows the previous item's image.
        mIv_type.setImageDrawable(null);
    }

}
