/*
 * Generic adapter base for a plain ListView, since it extends BaseAdapter, with ItemView as the
 * row holder type and ItemData as the element type. getView builds the row through myInitItem,
 * runs an exact-position near-end check, then calls the optional MyBaseAdapterAddDataInterface
 * callback. Filling and click setup happen only when the subclass calls setBaseItemT. The near-end
 * check calls both abstract loaders, myAddListData then myAddPageData, with the same page number,
 * and keeps no record of pages already requested.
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
 *
 ************************************************************************************************
 * <li>前期：
 * mySetList-------------------数据添加
 * myAddListData---------------------自动加载更多时使用
 * 	*—————————————————————————————————————
 * *#### 添加自动加载 数据调用顺序
 * —————————————————————————————————————
 * mySetAddData。
 *      void myAddData(int index) //index当前数据位置
 * myAddPageData——（需要实现这个方法来获取指定页的内容）
 *
 *************************************************************************************************
 * 0、请完善接口myAddListData,用于子类加载各自的数据<br>
 * 0.5、添加自动加载 myAddPageData（这个自动加载的方法是调用adapter的下一页方法）<br>
 * <br>
 * 1、初始化视图:myInitItem<br>
 * 2、设置数据:mySetView<br>
 * 3、设置OnClick:mySetOnClick<br>
 *
 *************************************************************************************************
 * 3、mySetList（是覆盖list）   	在这里调用了notifyDataSetChanged防止数据改变了但是adapter没有刷新
 * 4.0   clearList 清空数据
 * 4.5   getList() 获取数据结构
 * 5、myAddList（叠加数据）		在这里调用了notifyDataSetChanged防止数据改变了但是adapter没有刷新
 * 6、setDataPageSize（设置一页显示多少条）
 * 7、myAddPageData 这是作为自动加载的时候的实现指定的页数据。需要实现。
 * 8、removeItem  删除单个数据
 *
 * </ul>
 * @File: MyBaseExpandableAdapterListTT.java
 */
public abstract class MyBaseExpandableAdapterListTT<ItemView, ItemData> extends BaseAdapter {




//adapter 部分


	public int mDataPageSize = 1;// 默认每页多少条数据
	public Context mContext = null;// 上下文
	public Activity mActivity = null;// 上下文
	public List<ItemData> mList = new ArrayList<>();// 所有数据
    public MyBaseAdapterAddDataInterface mMyBaseAddData = null;// 自定义接口：用于自动更新数据
	private int mIntMeiYeShuMu = 10;// 每页数目
	/**
	 * Defaults differ from MyBaseAdapterTT: 10 per page, with the trigger 4 rows from the end.
	 */
	private int mIntShengYuShuJiaZaiShu = 4;// 剩余多少数据时加载

	public MyBaseExpandableAdapterListTT(Context c, Activity a) {
		super();
		this.mContext = c;
        this.mActivity = a;
	}



	/**
	 * 顶层适配器调用方法
	 * @param myBaseAdapterItem
	 * @param position
	 * @param convertView
	 */
	protected void setBaseItemT(ItemView myBaseAdapterItem, int position,
                                View convertView) {
		// 先填充数据，再设置事件
		if (myBaseAdapterItem != null && mList != null && mList.size() > position) {
			// An out-of-range position, a null holder or a null element leaves the row untouched.
			// The view is filled before listeners are attached.
			ItemData item = mList.get(position);
            if(item!=null){
                mySetView(item, myBaseAdapterItem, position);
                mySetOnClick(item, myBaseAdapterItem, position);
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
	 * 设置所有数据
	 */
	public abstract void mySetView(ItemData item, ItemView myBaseAdapterItem,
			int position);

	/*
	 * 设置事件跳转事件/顺序：填充数据之后
	 */
	public abstract void mySetOnClick(ItemData item,
			ItemView myBaseAdapterItem, int position);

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
     * @param myBaseAddData 接口 MyBaseAdapterAddDataInterface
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
	public void mySetList(List<ItemData> list) {
		if (list != null) {
			// Kept by reference, so later clearList, myAddList and removeItem calls change the
			// caller's list too.
			mList = list;
			super.notifyDataSetChanged();
		}
	}
	public void clearList(){
		if(mList!=null){
			// Clearing in place keeps the same list object, so any reference obtained through
			// getList sees it empty.
			mList.clear();
		}else{
			mList = new ArrayList<ItemData>();
		}
		super.notifyDataSetChanged();
	}
	public List<ItemData> getList(){
		return mList;
	}


	public void myAddList(List<ItemData> list) {
		if (list != null && mList !=null) {
			// Appends in place. Nothing happens, not even a refresh, when the given list is null.
			mList.addAll(list);
			super.notifyDataSetChanged();
		}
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
            // Exact match with the defaults of 10 per page and 4 left. With 10 items it fires only
            // when row 6 is drawn, giving page 10/10+1 = 2. With 15 items it fires at row 11 and
            // still gives 15/10+1 = 2. Since no page is recorded, redrawing that row sends the
            // request again.
            myAddListData((mList.size() / mIntMeiYeShuMu) + 1);//计算当前是第几页，需要请求第2页数据；如：20/5+1
			// Passes the same computed page number as above.
			myAddPageData((mList.size() / mIntMeiYeShuMu) + 1);
        }
    }

    /**
     * 自动加载数据的方式--自动添加__未实现
     * @param index
     */
	public abstract void myAddListData(int index);//未实现

	/**
	 * 设置每页显示多少的数据
	 * @param dataPageSize
	 */
	public void setDataPageSize(int dataPageSize) {
		mDataPageSize = dataPageSize;
		// Both page-size fields are set. mySetMeiYeShuJu changes only the one used in the
		// next-page formula, which must stay non-zero.
		mIntMeiYeShuMu = dataPageSize;
	}
	public abstract void myAddPageData(int page) ;



	/**
	 * 返回相应数量的集合内容
	 * @param list
	 * @param max 当大于-1的时候表示为有效数量
	 * @return
	 */
	public List<ItemData> setMaxList(List<ItemData> list , int max){
		// -1 returns the given list itself. Any other value returns a new list of at most max
		// leading items, which is empty for 0 or other negatives.
		if(max==-1){
			return  list;

		}else{
			ArrayList<ItemData> tempList = new ArrayList<>();
			for (int i=0;i<list.size();i++){
				if(i<max){
					tempList.add(list.get(i));
				}
			}
			return tempList;
		}
	}


	public ItemData removeItem(int position) {
		ItemData item = null;
		// An out-of-range position returns null without a refresh.
		if (mList != null && position >= 0 &&position <  mList.size()) {
			item = mList.remove(position);
			this.notifyDataSetChanged();
		}
		return item;
	}
}
