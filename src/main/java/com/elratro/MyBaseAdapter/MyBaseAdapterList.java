/*
 * Adapter base for a ListView whose rows are backed by a list of strings. getView first asks the
 * subclass to build or reuse the row view. It then checks whether the row is near the end of the
 * data and, if so, asks the subclass for the next page through myAddListData. Next it fills and
 * wires the row, and last it passes the position to an optional MyBaseAdapterAddDataInterface
 * callback. Page size and trigger distance are plain settings, read only by that near-end check.
 */
package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 基础adapter<br>
 * <ul>
 * <li>参考写法：android.support.v4.widget.SimpleCursorAdapter
 * <li>option：mContext mActivity mList； 自动加载数据 mySetShengYuJiaZaiShu（剩余多少数据时开始加载）
 * MyBaseAdapterAddDataInterface myGetMyBaseAddData()
 * </ul>
 *
 * 0、请完善接口myAddListData，用于子类加载各自的数据<br>
 * 1、初始化视图:myInitItem<br>
 * 2、设置数据:mySetView<br>
 * 3、设置OnClick:mySetOnClick
 * @File: MyBaseAdapterList.java
 */
public abstract class MyBaseAdapterList extends BaseAdapter {

	public Context mContext = null;// 上下文
	public Activity mActivity = null;// 上下文

	public List<String> mList = new ArrayList<String>();// 所有数据
    public MyBaseAdapterAddDataInterface mMyBaseAddData = null;// 自定义接口：用于自动更新数据

	private int mIntMeiYeShuMu = 20;// 每页数目
    private int mIntShengYuShuJiaZaiShu = 8;// 剩余多少数据时加载


	public MyBaseAdapterList(Context c,Activity a) {
		super();
		this.mContext = c;
        this.mActivity = a;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = myInitItem(position, convertView);

        // 快到列表最底下，请记着请求新的数据
        myYuJiaZai(position);
		mySetView(position);
		mySetOnClick(position);

        // 数据加载
        if (myGetMyBaseAddData() != null){
            mMyBaseAddData.myAddData(position);
        }

		return view;
	}

	/**
	 * 初始化视图
	 * @param position
	 * @param convertView
	 */
	protected abstract View myInitItem(int position, View convertView);

	/**
	 * 填充所有数据
	 */
	protected abstract void mySetView(int position);

	/**
	 * 设置按键事件和跳转事件
	 */
	protected abstract void mySetOnClick(int position);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    /**
     * 根据接口实现 自动加载更多
     * @param myBaseAddData
     */
    public void mySetAddData(MyBaseAdapterAddDataInterface myBaseAddData) {
        this.mMyBaseAddData = myBaseAddData;
    }
    /**
     * 根据接口实现 自动加载更多
     * @return
     */
    public MyBaseAdapterAddDataInterface myGetMyBaseAddData() {
        return mMyBaseAddData;
    }

	public void mySetList(List<String> list) {
		if (list != null) {
			// The given list is kept by reference, not copied, so later changes the caller makes
			// to it show up after the next notifyDataSetChanged.
			mList = list;
			super.notifyDataSetChanged();
		}
	}

    /**
     * 判断字符串是否为空（null、空串或"null"）
     * @param str
     */
    protected boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
    /**
     * 初始化 设置每页数据
     * @param meiYeShuJu
     */
    public void mySetMeiYeShuJu(int meiYeShuJu) {
        this.mIntMeiYeShuMu = meiYeShuJu;
    }
    /**
     * 初始化 设置剩余多少数据时开始加载
     * @param meiYeShuJu
     */
    public void mySetShengYuJiaZaiShu(int meiYeShuJu) {
        this.mIntShengYuShuJiaZaiShu = meiYeShuJu;
    }
    /**
     * 默认最后几条数据时自动加载
     *
     */
    private void myYuJiaZai(int position) {
        // 快到列表最底下，请记着请求新的数据
        if (mList.size() - position == mIntShengYuShuJiaZaiShu){
            // The test is an exact match. With the defaults (20 per page, 8 left) and 20 items, it
            // fires only when row 12 is drawn and requests page 20/20+1 = 2. It fires again each
            // time row 12 is redrawn. With 25 items the page is still 25/20+1 = 2.
            myAddListData((mList.size() / mIntMeiYeShuMu) + 1);//计算当前是第几页，需要请求第2页数据；如：20/5+1
        }
    }
    /**
     * 自动加载数据的方式--自动添加__未实现
     * @param index
     */
    public abstract void myAddListData(int index);//未实现

}
