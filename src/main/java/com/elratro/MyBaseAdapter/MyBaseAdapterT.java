/*
 * Adapter base for a ListView whose rows are maps from string keys to values, with T as the
 * subclass's row holder type. getView only builds the row through myInitItem, then runs the
 * near-end page check and the optional callback. Filling and click setup happen only when the
 * subclass calls setBaseItemT with its holder. Helpers read single keys, treat null, empty and
 * "null" values as missing, and trim lists to a maximum size.
 */
package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 基础adapter<br>
 * <ul>
 * <li>参考写法：android.support.v4.widget.SimpleCursorAdapter
 *
 *************************************************************************************************
 * <li>前期：
 * mySetList------------------数据添加
 * myAddListData--------------------自动加载更多时使用----接口实现下一页数据的数据获取
 * mySetAddData------------------设置自动加载接口
 *      void myAddData(int index) //index当前数据位置
 * </ul>
 * @File: MyBaseAdapterT.java
 */
public abstract class MyBaseAdapterT<T> extends BaseAdapter {

	public Context mContext = null;// 上下文
	public Activity mActivity = null;// 上下文

	public List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();// 所有数据
    public MyBaseAdapterAddDataInterface mMyBaseAddData = null;//自定义接口：用于自动更新数据

	private int mIntMeiYeShuMu = 20;// 每页数目
    private int mIntShengYuShuJiaZaiShu = 8;// 剩余多少数据时加载

	public MyBaseAdapterT(Context c, Activity a) {
		super();
		this.mContext = c;
		this.mActivity = a;
	}

	// 顶层适配器调用方法
	protected void setBaseItemT(T myBaseAdapterItem, int position,
			View convertView) {

		// 先填充数据，再设置事件
		if (myBaseAdapterItem != null && mList != null && mList.size() > position) {
			// The size check keeps an out-of-range position from throwing. A null holder or a null
			// map at that position leaves the row untouched. Data is set before listeners, so
			// click code sees the filled views.
			Map<String, Object> mapItem = mList.get(position);
            if(mapItem!=null){
                mySetView(mapItem, myBaseAdapterItem, position);
                mySetOnClick(mapItem, myBaseAdapterItem, position);
            }
		}
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = myInitItem(position, convertView);

        // 快到列表最底下，请记着请求新的数据
        myYuJiaZai(position);
        //数据加载
        if (myGetMyBaseAddData() != null){
            mMyBaseAddData.myAddData(position);
        }

		return view;
	}

	/*
	 * 初始化视图
	 */
	protected abstract View myInitItem(int position, View convertView);
	/*
	 * 设置所有数据模块显示
	 */
	public abstract void mySetView(Map<String, Object> item, T myBaseAdapterItem,
			int position);

	/*
	 * 设置事件跳转事件/顺序：填充数据之后
	 */
	public abstract void mySetOnClick(Map<String, Object> item,
			T myBaseAdapterItem, int position);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    /**
     * 根据接口实现 自动加载更多
     *
     * @param myBaseAddData 接口 MyBaseAdapterAddDataInterface
     */
    public void mySetAddData(MyBaseAdapterAddDataInterface myBaseAddData) {
        this.mMyBaseAddData = myBaseAddData;
    }

    /**
     * 根据接口实现 自动加载更多
     *
     * @return
     */
    public MyBaseAdapterAddDataInterface myGetMyBaseAddData() {
        return mMyBaseAddData;
    }

	public void mySetList(List<Map<String, Object>> list) {
		if (list != null) {
			mList = list;
			super.notifyDataSetChanged();
		}
	}

	public Map<String, Object> myGetMapData(int index){
		return mList.get(index);
	}
	public Object myGetKeyData(int index,String strKey){
		return myGetMapData(index).get(strKey);
	}

	/**
	 * 判断数据是否有效
	 * 
	 * @return
	 */
	protected boolean myContainsKeyAndIsNotNull(int intId, String mapkey) {

		// A value counts only if the key exists, the value is non-null, and its toString is
		// neither empty nor the text "null"; for example, Integer 0 passes while "" fails. The
		// index is not range-checked, so it must be a valid row.
		if (mList.get(intId).containsKey(mapkey)
				&& mList.get(intId).get(mapkey) != null
				&& !isEmpty(mList.get(intId).get(mapkey).toString())) {
			return true;
		} else {
			return false;
		}

	}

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
            // Exact match with the defaults of 20 per page and 8 left. With 40 maps, the check
            // fires only at row 32 and requests page 40/20+1 = 3.
            myAddListData((mList.size() / mIntMeiYeShuMu) + 1);//计算当前是第几页，需要请求第2页数据；如：20/5+1
        }
    }

    /**
     * 自动加载数据的方式--自动添加__未实现
     *
     * @param index
     */
    public abstract void myAddListData(int index);


    /**
     * 简化代码---数据有效时设置文本
     * @param i 位置
     * @param console 控件
     * @param key 传入的关键字
     */
    public void setTextViewtext(int i,TextView console,String key){

        if (this.myContainsKeyAndIsNotNull(i, key)) {
            // When the value is missing, the TextView keeps whatever text it had, which on a
            // reused row may be an earlier item's.
            console.setText(mList.get(i).get(key).toString());
        }

    }
    /**
     * 空实现，子类可重写以显示图片
     * @param i 位置
     * @param console 控件
     * @param key 传入的关键字
     */
    public void setImageViewPic(int i,ImageView console,String key){
    }


    /**
     * 返回相应数量的集合内容
     * @param list
     * @param max 当大于-1的时候表示为有效数量
     * @return
     */
    public List<Map<String, Object>> setMaxList(List<Map<String, Object>> list , int max){
        // Only -1 means no limit, and it returns the same list object. Any other max builds a new
        // list holding the first max entries: 5 entries with max 3 give entries 0..2, max 10 gives
        // a copy of all 5, and 0 or any other negative gives an empty list.
        if(max==-1){
            return  list;

        }else{
            ArrayList<Map<String, Object>> tempList = new ArrayList<Map<String, Object>>();
            for (int i=0;i<list.size();i++){
                if(i<max){
                    tempList.add(list.get(i));
                }
            }
            return tempList;
        }
    }
}
