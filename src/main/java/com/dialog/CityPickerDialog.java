/*
 * Shows a screen-wide dialog anchored to the bottom, with two linked wheels for picking a province
 * and then a city from the bundled city.json asset. onCreate parses the asset and copies it into a
 * province array and a province-to-cities map, then builds both wheels. One shared change listener
 * refills the city wheel when the province wheel moves, and it reports the pair to the selection
 * callback. The confirm button reads the same array and map to report the chosen pair, and
 * showAndInit can preselect a pair once show() has built the wheels.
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
import com.elratro.log.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wheel indexes map straight into mProvinceDatas and into the city array stored for that province,
 * so the adapters must be built from those same arrays in the same order.
 */
public class CityPickerDialog extends Dialog {
    // 加载省的数据
    private City mProvinceDatas[];
    // key - 省 value - 市
    private Map<City, City[]> mCitiesDatasMap = new HashMap<>();
    private TextView positive;
    private ArrayWheelAdapter<City> cityAdapter;
    private ArrayWheelAdapter<City> provinceAdapter;
    private WheelView mProvince;
    private WheelView mCity;

    /**
     * Holds the parsed asset only between initJsonData and initDatas; initDatas clears it once the
     * data is copied out.
     */
    private JSONObject mJsonObjData;

    /**
     * One instance serves both wheels, so onChanged checks which wheel fired before it refills the
     * cities.
     */
    private OnWheelChangedListener listener;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnSelectedChangedListener mOnSelectedChangedListener;

    /**
     * Does not override equals or hashCode, so mCitiesDatasMap matches keys by identity and
     * lookups work only with the instances stored in mProvinceDatas.
     */
    public static class City {
        public String name;
        public String code;

        @Override
        public String toString() {
            return name;
        }

        /**
         * Used for the nameless placeholder city that onProvinceChanged inserts for a province
         * with no cities.
         */
        public City() {
        }

        public City(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * Only the confirm callback is set here, so selection changes are not reported.
     */
    public CityPickerDialog(Context context, OnPositiveClickListener listener) {
        super(context, R.style.DialogStyle);
        this.mOnPositiveClickListener = listener;
    }

    /**
     * Only the selection callback is set here; the confirm button then just dismisses.
     */
    public CityPickerDialog(Context context, OnSelectedChangedListener listener) {
        super(context, R.style.DialogStyle);
        this.mOnSelectedChangedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjb_dialog_city_picker);
        // Must run before initDatas, which reads the object this fills.
        initJsonData();
        //滚轮
        mProvince = (WheelView) findViewById(R.id.wjb_dialog_city_picker_wv_province);
        mCity = (WheelView) findViewById(R.id.wjb_dialog_city_picker_wv_city);
        //滚轮数据
        initDatas();
        //滚轮样式
        mProvince.setWheelBackground(R.drawable.wheel_bg_holo);
        mProvince.setWheelForeground(R.drawable.wheel_val_holo);
        mProvince.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        mProvince.setVisibleItems(3);
        mCity.setWheelBackground(R.drawable.wheel_bg_holo);
        mCity.setWheelForeground(R.drawable.wheel_val_holo);
        mCity.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        mCity.setVisibleItems(3);
        //完成按钮
        positive = (TextView) findViewById(R.id.wjb_dialog_city_picker_tv_positive);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveClickListener != null) {
                    City mProvinceData = mProvinceDatas[mProvince.getCurrentItem()];
                    // Provinces without "sub" get a placeholder entry in onProvinceChanged.
                    City mCityData = mCitiesDatasMap.get(mProvinceDatas[mProvince.getCurrentItem()])[mCity.getCurrentItem()];
                    mOnPositiveClickListener.onPositiveClick(mProvinceData, mCityData);
                }
                // Dismisses whether or not a confirm callback was registered.
                dismiss();
            }
        });
        //更新监听
        listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only a province move refills the city wheel; a city move just reports the pair.
                if (wheel == mProvince) {
                    //更新城市
                    onProvinceChanged(mProvinceDatas[mProvince.getCurrentItem()], mProvince.getCurrentItem());
                }
                // Runs after the refill, so after a province change the reported city is the first
                // city of the new province.
                if (mOnSelectedChangedListener != null) {
                    City mProvinceData = mProvinceDatas[mProvince.getCurrentItem()];
                    // Same lookup as the confirm button: provinces without cities have a
                    // placeholder entry by now.
                    City mCityData = mCitiesDatasMap.get(mProvinceDatas[mProvince.getCurrentItem()])[mCity.getCurrentItem()];
                    mOnSelectedChangedListener.onSelectedChanged(mProvinceData, mCityData);
                }
            }
        };
        //设置省
        int pvCurrent = 0;
        // The province wheel starts at index 0, and its listener is added after setCurrentItem, so
        // this initial positioning does not go through onChanged.
        provinceAdapter = new ArrayWheelAdapter<>(getContext(), mProvinceDatas);
        provinceAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        provinceAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mProvince.setViewAdapter(provinceAdapter);
        mProvince.setCurrentItem(pvCurrent);
        mProvince.addChangingListener(listener);
        //设置市
        int ctCurrent = 0;
        // Seeds the city wheel with the cities of the province at pvCurrent so both wheels start
        // consistent.
        cityAdapter = new ArrayWheelAdapter<>(getContext(), mCitiesDatasMap.get(mProvinceDatas[pvCurrent]));
        cityAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        cityAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mCity.setViewAdapter(cityAdapter);
        mCity.setCurrentItem(ctCurrent);
        mCity.addChangingListener(listener);
    }

    /**
     * Reads the province again from the wheel's current item, installs a fresh city adapter and
     * resets the city wheel to index 0, so an old index cannot point past a shorter list.
     */
    private void onProvinceChanged(City mProvinceData, int newValue) {
        City[] mCitiesDatas = mCitiesDatasMap.get(mProvinceDatas[mProvince.getCurrentItem()]);
        if (mCitiesDatas == null) {
            // A single nameless placeholder keeps the wheel non-empty and is added to the map.
            mCitiesDatas = new City[]{
                    new City()
            };
            mCitiesDatasMap.put(mProvinceDatas[mProvince.getCurrentItem()], mCitiesDatas);
        }
        cityAdapter = new ArrayWheelAdapter<>(getContext(), mCitiesDatas);
        cityAdapter.setItemResource(R.layout.wjb_dialog_text_picker_dialog);
        cityAdapter.setItemTextResource(R.id.wjb_dialog_text_picker_dialog_text);
        mCity.setViewAdapter(cityAdapter);
        mCity.setCurrentItem(0);
    }

    @Override
    public void show() {
        // The first show() runs onCreate; the window is then stretched to the display width,
        // anchored to the bottom and given the custom animation.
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
     * Expects "province city" separated by one space, so "A B" gives pName A and cName B; any
     * other number of parts shows the dialog with nothing preselected. Names must equal City.name
     * exactly.
     */
    public void showAndInit(String provinceAndcity) {
        String[] pcs = provinceAndcity.split(" ");
        String pName = null, cName = null;
        if (pcs.length == 2) {
            pName = pcs[0];
            cName = pcs[1];
        }
        // show() runs first so onCreate has built the wheels and loaded the data.
        show();
        if (pName != null && mProvinceDatas != null) {
            for (int i = 0; i < mProvinceDatas.length; i++) {
                if (pName.equals(mProvinceDatas[i].name)) {
                    //省的位置
                    mProvince.setCurrentItem(i);

                    // A province with no map entry leaves the city wheel where it is.
                    City[] cs = mCitiesDatasMap.get(mProvinceDatas[i]);
                    if (cName != null && cs != null) {
                        for (int j = 0; j < cs.length; j++) {
                            if (cName.equals(cs[j].name)) {
                                //城市 的位置
                                mCity.setCurrentItem(j);
                                break;
                            }
                        }
                    }
                    // Stops at the first province whose name matches, even if no city matched.
                    break;
                }
            }
        }
    }

    /**
     * Reads the whole city.json asset into memory in 1024-byte chunks, decodes it as UTF-8 and
     * parses it. Failures are only printed or logged and leave mJsonObjData unset.
     */
    private void initJsonData() {
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            InputStream is = getContext().getAssets().open("city.json");
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                // Bytes are collected first and decoded once, so multi-byte characters stay whole.
                sb.write(buf, 0, len);
            }
            String json = sb.toString("UTF-8");
            mJsonObjData = new JSONObject(json);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            MyLog.e("wjb", "json解析错误", e);
        }
    }

    /**
     * Expects a top-level "provincelist" array whose entries carry "name", "code" and an optional
     * "sub" array of cities with the same two keys.
     */
    private void initDatas() {
        try {
            JSONArray jsonArray = mJsonObjData.getJSONArray("provincelist");
            mProvinceDatas = new City[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.getJSONObject(i);// 每个省的json对象
                City province = new City(jsonP.getString("name"), jsonP.getString("code"));
                mProvinceDatas[i] = province;
                //有些省下面没有市
                JSONArray jsonCs;
                try {
                    jsonCs = jsonP.getJSONArray("sub");
                } catch (Exception e) {
                    // A province with no "sub" array gets no map entry; onProvinceChanged adds a
                    // placeholder when that province is selected.
                    continue;
                }
                City[] mCitiesDatas = new City[jsonCs.length()];
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonCity = jsonCs.getJSONObject(j);
                    City city = new City(jsonCity.getString("name"), jsonCity.getString("code"));
                    mCitiesDatas[j] = city;
                }
                //保存该省对应的市
                mCitiesDatasMap.put(province, mCitiesDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Drops the parsed tree once its contents live in the array and the map.
        mJsonObjData = null;
    }

    /**
     * 点击完成按钮的监听者
     */
    public interface OnPositiveClickListener {
        /**
         * The city may be the nameless placeholder for a province without cities.
         */
        void onPositiveClick(City province, City city);
    }

    /**
     * 选中的值改变的监听者
     */
    public interface OnSelectedChangedListener {
        /**
         * Called on every wheel change with the pair that is selected after the change.
         */
        void onSelectedChanged(City province, City city);
    }

}
