/*
 * Shows category tiles. Each row draws an image from the drawable resource id held in its item and
 * forwards taps, with the item and its position, to a Callback set through addCallback.
 */
package com.sollalix.adapter.shortVideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sollalix.R;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemData;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.behavier.Callback;

public class ShortVideoCategoryAdapter extends WBaseAdapter<AllCommunityAdpterItemData> {
    private Callback<AllCommunityAdpterItemData> mCallback;

    /**
     * Overrides the base method and stores the callback in this class's own field, which setView's
     * click handler reads.
     */
    @Override
    public void addCallback(Callback<AllCommunityAdpterItemData> callback) {
        mCallback = callback;
    }

    public ShortVideoCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_category;
    }

    @Override
    protected void setView(View view, final AllCommunityAdpterItemData bean, final int position) {
        View root = ViewHolder.get(view, R.id.item_category_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) mCallback.onDetail(bean, position);
            }
        });
        ImageView cover = ViewHolder.get(view, R.id.item_category_cover);
        // mIconId must be a valid drawable resource id.
        cover.setImageResource(bean.mIconId);
    }
}
