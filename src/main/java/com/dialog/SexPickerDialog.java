/*
 * Shows a full-width wheel picker at the bottom of the screen and reports the chosen Sex entry
 * through one of two callbacks. The constructor fixes the item array, which is either the three
 * defaults with codes "0", "1" and "2" or one the caller passes, and sets exactly one listener. So
 * a dialog either reports every wheel change or only the confirmed choice. onCreate builds the
 * wheel, its adapter and the confirm button from that array, and show sizes and places the window.
 * Dialog runs onCreate on the first show, so showAndInit calls show before it moves the wheel.
 */
package com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.widget.wheel.OnWheelChangedListener;
import com.sollalix.widget.wheel.WheelView;
import com.sollalix.widget.wheel.adapters.ArrayWheelAdapter;

public class SexPickerDialog extends Dialog
{

    /**
     * Wheel position i maps straight to items[i] in both callbacks and in showAndInit, so the
     * adapter and every lookup must use this same array.
     */
    private Sex[] items;

    /**
     * Default entries: title is the text shown on the wheel through toString, and code is the key
     * that showAndInit matches against.
     */
    private static final Sex[] SEXS = {new Sex("( >ω<* )    软妹“纸”", "0"), new Sex("( ￣-￣ )    纯汉“纸”", "1"), new Sex("( b• . • )    神秘生物", "2") };

    private WheelView mSex;
    private OnWheelChangedListener listener;
    private ArrayWheelAdapter<Sex> sexAdapter;
    private TextView positive;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnSelectedChangedListener mOnSelectedChangedListener;

    public SexPickerDialog(Context context, OnSelectedChangedListener l)
    {
        super(context, R.style.DialogStyle);
        this.items = SEXS;
        mOnSelectedChangedListener = l;
    }

    public SexPickerDialog(Context context, OnPositiveClickListener l)
    {
        super(context, R.style.DialogStyle);
        this.items = SEXS;
        mOnPositiveClickListener = l;
    }

    public SexPickerDialog(Context context, Sex[] items, OnSelectedChangedListener l)
    {
        super(context, R.style.DialogStyle);
        this.items = items;
        mOnSelectedChangedListener = l;
    }

    public SexPickerDialog(Context context, Sex[] items, OnPositiveClickListener l)
    {
        super(context, R.style.DialogStyle);
        this.items = items;
        mOnPositiveClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wjb_dialog_sex_picker);
        mSex = (WheelView) findViewById(R.id.wjb_dialog_sex_picker_wv_sex);
        mSex.setWheelBackground(R.drawable.wheel_bg_holo);
        mSex.setWheelForeground(R.drawable.wheel_val_holo);
        mSex.setShadowColor(0xffffffff, 0x88ffffff, 0x00ffffff);
        // Three rows are visible at once, the same as the number of default entries.
        mSex.setVisibleItems(3);

        positive = (TextView) findViewById(R.id.wjb_dialog_sex_picker_tv_positive);
        positive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnPositiveClickListener != null)
                {
                    // The wheel's position is read at click time; dismiss then runs whether or not
                    // a listener was set.
                    mOnPositiveClickListener.onPositiveClick(items[mSex.getCurrentItem()]);
                }
                dismiss();
            }
        });

        listener = new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                if (mOnSelectedChangedListener != null)
                {
                    // Fires on every position change, including scrolling and programmatic moves
                    // such as showAndInit, and reads the wheel's current index rather than
                    // newValue.
                    mOnSelectedChangedListener.onSelectedChanged(items[mSex.getCurrentItem()]);
                }
            }
        };

        sexAdapter = new ArrayWheelAdapter<Sex>(getContext(), items);
        sexAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        sexAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mSex.setViewAdapter(sexAdapter);
        // The listener is added only after this call, so setting the start position to the first
        // entry cannot notify it.
        mSex.setCurrentItem(0);
        mSex.addChangingListener(listener);
    }

    @Override
    public void show()
    {
        // The window is adjusted after super.show on every call, so these settings hold each time
        // the dialog appears.
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置动画
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full display width in pixels; together with Gravity.BOTTOM the dialog spans
        // the screen edge to edge along the bottom.
        lp.width = d.getWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void showAndInit(String code)
    {
        // On the first call show triggers onCreate, which creates mSex; the setCurrentItem call
        // below needs that wheel.
        show();

        // Linear scan by code where the first match wins, e.g. "1" selects index 1. A null or
        // unknown code leaves the wheel where it was: position 0 on a fresh dialog, else the last
        // selection.
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].code.equals(code))
            {
                mSex.setCurrentItem(i);
                break;
            }
        }
    }

    public interface OnPositiveClickListener
    {
        void onPositiveClick(Sex item);
    }

    public interface OnSelectedChangedListener
    {
        void onSelectedChanged(Sex item);
    }

    /**
     * Plain pair of display text and code; toString returns title so the wheel rows show it.
     */
    public static class Sex
    {
        public String title;
        public String code;

        public Sex(String title, String code)
        {
            this.title = title;
            this.code = code;
        }

        @Override
        public String toString()
        {
            return title;
        }
    }

}
