/*
 * Binds each praise record to one list row: portrait and cover images through the image
 * downloader, the user name, the date split into year and month-day, and a play icon shown or
 * hidden by record type. getLayout names the row layout and setView fills a row from its bean. A
 * tap on the row goes to the optional Callback set by addCallback. The card reports its size
 * changes so that the vertical line beside it can be stretched to match.
 */
package com.sollalix.adapter.praise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.widget.OnSizeChangedLineaLayout;
import com.caldaRen.JavaBeanReceiverPraise;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.image.MyImageDownLoader;

public class ReceiverPraiseAdapter extends WBaseAdapter<JavaBeanReceiverPraise> {
    /**
     * Null until addCallback is called, so each click handler checks it before calling onDetail.
     */
    private Callback mCallback;

    public void addCallback(Callback callback) {
        mCallback = callback;
    }

    public ReceiverPraiseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_receiver_praise;
    }

    @Override
    protected void setView(View view, final JavaBeanReceiverPraise bean, final int position) {
        View root = ViewHolder.get(view, R.id.item_receiver_praise_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) mCallback.onDetail(bean, position);
            }
        });
        final View lineVertical = ViewHolder.get(view, R.id.item_receiver_praise_line_vertical);
        final OnSizeChangedLineaLayout card = ViewHolder.get(view, R.id.item_receiver_praise_card);
        card.addCallback(new OnSizeChangedLineaLayout.SizeChangedCallback() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) lineVertical.getLayoutParams();
                ll.height = h + ((RelativeLayout.LayoutParams) card.getLayoutParams()).topMargin + ((RelativeLayout.LayoutParams) card.getLayoutParams()).bottomMargin;
                lineVertical.setLayoutParams(ll);
            }
        });
        ImageView portrait = ViewHolder.get(view, R.id.item_receiver_praise_iv_portrait);
        MyImageDownLoader.displayImage_Head(bean.userImage, portrait, 2);
        TextView name = ViewHolder.get(view, R.id.item_receiver_praise_tv_username);
        name.setText(bean.userName);
        TextView day = ViewHolder.get(view, R.id.item_receiver_praise_tv_day);
        TextView year = ViewHolder.get(view, R.id.item_receiver_praise_tv_year);
        String date = bean.createDate;
        // createDate is read by character position: characters 0 to 3 give the year and 5 to 9 the
        // month-day. A null or short string throws and the exception is swallowed, so the views
        // keep their old text; a string of 4 to 9 characters sets the year but not the day.
        try {
            String y = date.substring(0, 4);
            year.setText(y);
            String d = date.substring(5, 10);
            day.setText(d);
        } catch (Exception e) {
        }
        ImageView bofang = ViewHolder.get(view, R.id.item_receiver_praise_iv_bofang);
        // Type "0" shows the play icon and "1" hides it. An empty or other value leaves the
        // visibility from the row's previous binding.
        if (!TextUtils.isEmpty(bean.type)) {
            switch (bean.type) {
                case "0":
                    bofang.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    bofang.setVisibility(View.GONE);
                    break;
            }
        }
        ImageView cover = ViewHolder.get(view, R.id.item_receiver_praise_iv_cover);
        MyImageDownLoader.displayImage_VideoIcon(bean.coverImageUrl, cover, 2);
    }

    public interface Callback {
        void onDetail(JavaBeanReceiverPraise bean, int position);
    }
}
