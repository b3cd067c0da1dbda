/*
 * Shows a screen-wide dialog anchored to the bottom, with year, month and day wheels for picking a
 * date between 1900 and 2100. Each constructor sets a default date, either the given one or today,
 * and one of two callbacks. onCreate turns the defaults into wheel indexes by subtracting each
 * wheel's first value. A shared change listener rebuilds the day wheel after any wheel moves, so
 * its length fits the chosen month, and it reports the date if a change callback is set. The
 * confirm button turns indexes back into values, and showAndInit can preset a date before or after
 * the wheels exist.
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
import com.sollalix.widget.wheel.adapters.NumericWheelAdapter;
import com.elratro.log.MyLog;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog {
    private static final String TAG = "DatePickerDialog";
    /**
     * The year wheel covers 1900 to 2100 inclusive, so year y sits at index y - 1900; for example,
     * 1985 is at 85.
     */
    private final int beginYear = 1900;
    private final int endYear = 2100;
    /**
     * The defaults are read only in onCreate, so once the wheels exist they change only through
     * showAndInit.
     */
    private int defaultYear = 1985;
    private final int beginMonth = 1;
    private int defaultMonth = 1;
    private final int beginDay = 1;
    private int defaultDay = 1;
    private TextView positive;
    private WheelView mYear;
    private WheelView mMonth;
    private WheelView mDay;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private OnWheelChangedListener listener;
    /**
     * Created in onCreate and reused by the listener to work out month lengths.
     */
    private Calendar calendar;

    private OnDateChangedListener mOnDateChangedListener;
    private OnPositiveListener mOnPositiveListener;

    /**
     * Month is taken as 1 to 12 and day as counted from 1.
     */
    public DatePickerDialog(Context context, int y, int m, int d, OnDateChangedListener listener) {
        super(context, R.style.DialogStyle);
        this.defaultYear = y;
        this.defaultMonth = m;
        this.defaultDay = d;
        this.mOnDateChangedListener = listener;
    }

    public DatePickerDialog(Context context, int y, int m, int d, OnPositiveListener listener) {
        super(context, R.style.DialogStyle);
        this.defaultYear = y;
        this.defaultMonth = m;
        this.defaultDay = d;
        this.mOnPositiveListener = listener;
    }

    public DatePickerDialog(Context context, OnDateChangedListener listener) {
        super(context, R.style.DialogStyle);
        //获取当前时间
        Date date = new Date();
        // Date.getYear counts from 1900 and getMonth from 0, hence the offsets: a getYear of 124
        // and a getMonth of 1 give year 2024, month 2.
        defaultYear = date.getYear() + 1900;
        defaultMonth = date.getMonth() + 1;
        defaultDay = date.getDate();
        this.mOnDateChangedListener = listener;
    }

    public DatePickerDialog(Context context, OnPositiveListener listener) {
        super(context, R.style.DialogStyle);
        //获取当前时间
        Date date = new Date();
        defaultYear = date.getYear() + 1900;
        defaultMonth = date.getMonth() + 1;
        defaultDay = date.getDate();
        this.mOnPositiveListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjb_dialog_date_picker);
        //滚轮
        mYear = (WheelView) findViewById(R.id.wjb_dialog_date_picker_wv_year);
        mMonth = (WheelView) findViewById(R.id.wjb_dialog_date_picker_wv_month);
        mDay = (WheelView) findViewById(R.id.wjb_dialog_date_picker_wv_day);
        //滚轮样式
        mYear.setWheelBackground(R.drawable.wheel_bg_holo);
        mYear.setWheelForeground(R.drawable.wheel_val_holo);
        mYear.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        mYear.setVisibleItems(3);
        mMonth.setWheelBackground(R.drawable.wheel_bg_holo);
        mMonth.setWheelForeground(R.drawable.wheel_val_holo);
        mMonth.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        mMonth.setVisibleItems(3);
        mDay.setWheelBackground(R.drawable.wheel_bg_holo);
        mDay.setWheelForeground(R.drawable.wheel_val_holo);
        mDay.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        mDay.setVisibleItems(3);
        //完成按钮
        positive = (TextView) findViewById(R.id.wjb_dialog_date_picker_tv_positive);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    // Converts indexes back to values: year index 85 is 1985, month index 0 is
                    // January, day index 0 is the 1st.
                    mOnPositiveListener.onPositive(mYear.getCurrentItem() + 1900, mMonth.getCurrentItem() + 1, mDay.getCurrentItem() + 1);
                }
                // Dismisses whether or not a confirm callback was set.
                dismiss();
            }
        });
        //更新监听
        listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                //更新日
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, mYear.getCurrentItem() + beginYear);
                calendar.set(Calendar.MONTH, mMonth.getCurrentItem() + beginMonth - 1);
                // For example, year 2023 and month 2 give a maximum of 28, and 2024 gives 29.
                int maxDayOfMonth2 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayAdapter = new NumericWheelAdapter(getContext(), beginDay, maxDayOfMonth2);
                dayAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
                dayAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
                mDay.setViewAdapter(dayAdapter);
                // Clamps a day the new month lacks: with the 31st selected (index 30) and a switch
                // to a 30-day month, index 29 is chosen.
                if (mDay.getCurrentItem() + 1 > maxDayOfMonth2) {
                    mDay.setCurrentItem(maxDayOfMonth2 - 1, true);
                }
                if (mOnDateChangedListener != null) {
                    // Reports after the clamp, so the day passed fits the selected month.
                    mOnDateChangedListener.onDateChanged(mYear.getCurrentItem() + 1900, mMonth.getCurrentItem() + 1, mDay.getCurrentItem() + 1);
                }
            }
        };

        //设置年
        yearAdapter = new NumericWheelAdapter(getContext(), beginYear, endYear);
        yearAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        yearAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mYear.setViewAdapter(yearAdapter);
        // The default year must lie between 1900 and 2100 for its index to fall inside the wheel.
        mYear.setCurrentItem(defaultYear - beginYear);
        // The listener is added after setCurrentItem, so positioning the wheel does not invoke it;
        // the month and day wheels follow the same order.
        mYear.addChangingListener(listener);
        //设置月
        monthAdapter = new NumericWheelAdapter(getContext(), beginMonth, 12);
        monthAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        monthAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mMonth.setViewAdapter(monthAdapter);
        mMonth.setCurrentItem(defaultMonth - beginMonth);
        mMonth.addChangingListener(listener);
        //设置日
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, defaultYear);
        calendar.set(Calendar.MONTH, defaultMonth - 1);
        // The day is set to 1 before asking for the maximum, so a large default day, for example
        // 31 in April, cannot roll the calendar into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDayOfMonth1 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the default day, so 31 in a 30-day month becomes 30.
        if (defaultDay > maxDayOfMonth1) {
            defaultDay = maxDayOfMonth1;
        }
        dayAdapter = new NumericWheelAdapter(getContext(), beginDay, maxDayOfMonth1);
        dayAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        dayAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mDay.setViewAdapter(dayAdapter);
        mDay.setCurrentItem(defaultDay - beginDay);
        mDay.addChangingListener(listener);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Parses "year-month-day", so "2000-02-29" gives 2000, 2 and 29; a part that fails to parse
     * stays 0 and is logged.
     */
    public void showAndInit(String date) {
        String[] ds = date.split("-");
        int[] y_m_d = new int[3];
        for (int i = 0; i < ds.length; i++) {
            try {
                y_m_d[i] = Integer.parseInt(ds[i]);
            } catch (Exception e) {
                MyLog.e(TAG, "日期有误");
            }
        }
        // The wheels are null until onCreate has run, and then the preset becomes the default.
        if (mYear == null) {
            defaultYear = y_m_d[0];
            defaultMonth = y_m_d[1];
            defaultDay = y_m_d[2];
        }
        // Once built, the wheels are moved directly: year 2000 goes to index 100 and month 2 to
        // index 1.
        if (mYear != null) {
            mYear.setCurrentItem(y_m_d[0] - beginYear);
        }
        if (mMonth != null) {
            mMonth.setCurrentItem(y_m_d[1] - 1);
        }
        if (mDay != null) {
            mDay.setCurrentItem(y_m_d[2] - 1);
        }
        // On the first call show() runs onCreate, which applies the defaults stored above.
        show();
    }


    /**
     * 点击完成按钮的监听者
     */
    public interface OnPositiveListener {
        /**
         * Values are the real year, the 1-based month and the day of the month.
         */
        void onPositive(int year, int month, int day);
    }

    /**
     * 选中的值改变的监听者
     */
    public interface OnDateChangedListener {
        /**
         * Called after each wheel change, once the day has been clamped to the month.
         */
        void onDateChanged(int year, int month, int day);
    }
}
