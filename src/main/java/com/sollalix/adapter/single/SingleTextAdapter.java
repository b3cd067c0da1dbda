/*
 * Lists hot-search texts, one per row, and hides the separator line under the last row. When the
 * adapter is built with delete set to true, each row also shows a delete icon. Taps on that icon
 * go to the callback's onDelete, and taps anywhere else on the row go to onDetail.
 */
package com.sollalix.adapter.single;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanHotSearch;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.behavier.Callback;

public class SingleTextAdapter extends WBaseAdapter<JavaBeanHotSearch> implements View.OnClickListener {
    private Callback<JavaBeanHotSearch> mCallback;
    /**
     * False when the one-argument constructor is used, so no delete icon is shown.
     */
    private boolean canDelete;

    @Override
    public void addCallback(Callback<JavaBeanHotSearch> callback) {
        mCallback = callback;
    }

    public SingleTextAdapter(Context context) {
        super(context);
    }

    public SingleTextAdapter(Context context, boolean delete) {
        super(context);
        canDelete = delete;
    }

    @Override
    protected int getLayout() {
        return R.layout.wjb_item_single_text;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setView(View view, final JavaBeanHotSearch bean, final int position) {
        TextView text = ViewHolder.get(view, R.id.wjb_item_single_text_tv_text);
        View lineHorizontal = ViewHolder.get(view, R.id.wjb_item_single_text_line_horizontal);
        // Compared with getCount on every bind, so once rows are added the old last row gets its
        // divider back.
        if (position == getCount() - 1) lineHorizontal.setVisibility(View.GONE);
        else lineHorizontal.setVisibility(View.VISIBLE);
        ImageView delete = ViewHolder.get(view, R.id.wjb_item_single_text_iv_delete);
        // Visibility is set in both branches because rows are recycled and may still hold the
        // previous state.
        if (canDelete) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so a row that is not rebound
                    // after the list changes reports a stale index.
                    if (null != mCallback) mCallback.onDelete(bean, position);
                }
            });
        } else delete.setVisibility(View.GONE);
        View root = ViewHolder.get(view, R.id.wjb_item_single_text_root);
        text.setText(bean.content);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) mCallback.onDetail(bean, position);
            }
        });
    }
}
