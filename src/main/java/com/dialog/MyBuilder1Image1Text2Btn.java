/*
 * Builds a dialog with an optional icon, title, confirm button and cancel button, each shown only
 * when the subclass's data provides it. The constructor gets a data object from the subclass
 * through the abstract hook. initView then looks up the views, which start hidden, reveals and
 * fills each one that has data, wires the buttons to the inherited click listeners and sets the
 * view as the dialog's content.
 */
package com.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.Dialog.MyBaseBuilder;
import com.elratro.Dialog.MyBaseDialog;
import com.elratro.string.MyString;

/**
 * @描述： 1.图片
 * 2.标题
 * 3.取消按钮
 * 4.确定按钮
 */
public abstract class MyBuilder1Image1Text2Btn extends MyBaseBuilder {
    // 缓存
    public static String mStrEditContent = "";

    /**
     * Filled once in the constructor; if it is null, every element stays hidden.
     */
    private MyBuilder1Image1Text2BtnData itemData = null;
    private ItemViewMyBuilderText mItemViewMyBuilderText = null;

    public MyBuilder1Image1Text2Btn(Context context) {
        super(context);
        // The abstract hook runs inside this constructor, before the subclass's own field
        // initializers, so an implementation must not depend on them.
        itemData = setMyBuilderSetXiaoMiData();
    }

    @Override
    public int setResource() {
        return R.layout.danbai_dialog_item_1image_1text_2btn;
    }

    @Override
    public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView) {
        mItemViewMyBuilderText = new ItemViewMyBuilderText(layoutView);
        // 图片
        if (itemData != null && itemData.myResId != -1) {
            mItemViewMyBuilderText.myIvIcon.setVisibility(View.VISIBLE);
            mItemViewMyBuilderText.myIvIcon.setImageResource(itemData.myResId);
        }
        // 标题
        if (itemData != null && !MyString.isEmptyStr(itemData.myTitle)) {
            mItemViewMyBuilderText.myTvTitle.setVisibility(View.VISIBLE);
            mItemViewMyBuilderText.myTvTitle.setText(itemData.myTitle);
        }
        // 确定 按钮
        if (itemData != null && !MyString.isEmptyStr(itemData.myOk)) {
            mItemViewMyBuilderText.myBtnOK.setText(itemData.myOk);
            mItemViewMyBuilderText.myBtnOK.setVisibility(View.VISIBLE);
            mItemViewMyBuilderText.myBtnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    // Cancels the dialog after the callback, whether or not a listener is set.
                    dialog.cancel();

                }
            });
        }
        // 取消 按钮
        if (itemData != null && !MyString.isEmptyStr(itemData.myCancel)) {
            mItemViewMyBuilderText.myBtnCancel.setText(itemData.myCancel);
            mItemViewMyBuilderText.myBtnCancel.setVisibility(View.VISIBLE);
            // The divider is shown only together with the cancel button.
            mItemViewMyBuilderText.myLine_btn.setVisibility(View.VISIBLE);
            mItemViewMyBuilderText.myBtnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.cancel();
                }
            });
        }
        // The content is set only after every visibility change has been made.
        dialog.setContentView(layoutView);
        return dialog;
    }

    /**
     * An empty string or -1 means the element is absent; initView reveals only the fields that are
     * set.
     */
    public static class MyBuilder1Image1Text2BtnData {
        // 图片
        public int myResId = -1;
        // 标题
        public String myTitle = "";
        public String myOk = "";
        public String myCancel = "";
    }

    /**
     * @描述：数据层初始化
     */
    public abstract MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData();

    public static class ItemViewMyBuilderText {
        // 1.图片
        public ImageView myIvIcon = null;
        // 2.标题
        public TextView myTvTitle = null;
        // 分割线
        public View myLine_btn = null;
        // 取消
        public Button myBtnCancel = null;
        // 确定
        public Button myBtnOK = null;

        /**
         * @描述：初始化控件 + 隐藏控件
         */
        public ItemViewMyBuilderText(View layoutView) {
            // Every view is hidden right after lookup, so initView only has to reveal what the
            // data provides.
            this.myIvIcon = (ImageView) layoutView.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_iv_icon);
            this.myTvTitle = (TextView) layoutView.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_tv_title);
            // 分割线
            this.myLine_btn = (View) layoutView.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_view_line_btn);
            this.myBtnCancel = (Button) layoutView.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_cancel);
            this.myBtnOK = (Button) layoutView.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok);

            // 图标
            this.myIvIcon.setVisibility(View.GONE);
            // 标题
            this.myTvTitle.setVisibility(View.GONE);
            // 分割线
            this.myLine_btn.setVisibility(View.GONE);
            // 取消按钮
            this.myBtnCancel.setVisibility(View.GONE);
            // 确定按钮
            this.myBtnOK.setVisibility(View.GONE);
        }
    }
}
