/*
 * Generic adapter base for a ListView, with ItemView as the subclass's row holder and ItemData as
 * the element type. getView only builds the row and leaves filling to setBaseItemT. Its near-end
 * check uses a range and records the requested page in mInt_LastPageIndex, so the same page is
 * asked for once. The request goes to myAddPageData, which by default only logs. The list can be
 * replaced, appended to, cleared or have one item removed, and each successful change calls
 * notifyDataSetChanged.
 */
package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elratro.log.MyLog;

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
 * 	*—————————————————————————————————————
 * *#### 添加自动加载 数据调用顺序
 * —————————————————————————————————————
 * mySetAddData。
 *      void myAddData(int index) //index当前数据位置
 * myAddPageData——（需要实现这个方法来获取指定页的内容）
 *
 *************************************************************************************************
 * 0.5、添加自动加载 myAddPageData（这个自动加载的方法是调用adapter的下一页方法）<br>
 * <br>
 * 1、初始化视图:myInitItem<br>
 * 2、设置数据:mySetView<br>
 * 3、设置OnClick:mySetOnClick<br>
 *
 *************************************************************************************************
 * 新加入的功能 在这里我们设置了一些关于内容加载的请注意*
 * 1、setTotalcount（总的数据的页数） 											--加载页的初始化设置--
 * 1.5、getTotalcount											--加载页的对应值应--
 * 2、setLastPageIndex（页标） 										--当前列表页的对应值应--
 * 2.5、getLastPageIndex（页标）
 * 3、mySetList（是覆盖list）   	在这里调用了notifyDataSetChanged防止数据改变了但是adapter没有刷新
 * 4.0   clearList 清空数据
 * 4.5   getList() 获取数据结构
 * 5、myAddList（叠加数据）		在这里调用了notifyDataSetChanged防止数据改变了但是adapter没有刷新
 * 6、setDataPageSize（设置一页显示多少条）
 * 7、myAddPageData 这是作为自动加载的时候的实现指定的页数据。需要实现。
 * 8、removeItem  删除单个数据
 *
 * </ul>
 * @File: MyBaseAdapterTT.java
 */
public abstract class MyBaseAdapterTT<ItemView, ItemData> extends BaseAdapter {

	private int mInt_totalcount = 0 ;//加载数据的时候表示加载多少页的内容
	/**
	 * Starts at 1, taken as the first page already loaded. myYuJiaZai compares its next-page
	 * number against this value to suppress repeat requests, and subclasses can change it through
	 * setLastPageIndex.
	 */
	private int mInt_LastPageIndex = 1 ;//已经加载的最后一页的内容



//adapter 部分


	public int mDataPageSize = 1;// 默认每页多少条数据
	public Context mContext = null;// 上下文
	public Activity mActivity = null;// 上下文
	public List<ItemData> mList = new ArrayList<>();// 所有数据
    public MyBaseAdapterAddDataInterface mMyBaseAddData = null;// 自定义接口：用于自动更新数据
	/**
	 * Page size used in the next-page formula. It must not be 0, since myYuJiaZai divides by it.
	 * setDataPageSize also overwrites it.
	 */
	private int mIntMeiYeShuMu = 10;// 每页数目
	private int mIntShengYuShuJiaZaiShu = 2;// 剩余多少数据时加载

	public MyBaseAdapterTT(Context c,Activity a) {
		super();
		this.mContext = c;
        this.mActivity = a;
	}
	public void setTotalcount(int mInt_totalcount ){
		this.mInt_totalcount = mInt_totalcount;
	}
	public int getTotalcount(){
		return this.mInt_totalcount;
	}
	public void setLastPageIndex(int mInt_LastPageIndex){
		this.mInt_LastPageIndex = mInt_LastPageIndex;
	}
	public int getLastPageIndex(){
		return this.mInt_LastPageIndex;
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
			MyLog.d("debug","加载数据完成，第"+getLastPageIndex()+"页加载完成，加载了"+list.size()+"条数据");
			// The list is kept by reference, so later myAddList, clearList and removeItem calls
			// modify the caller's list as well.
			mList = list;
			super.notifyDataSetChanged();
		}
	}
	public void clearList(){
		if(mList!=null){
			mList.clear();
			MyLog.d("debug","清空了"+mList.size()+"条数据");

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
			MyLog.d("debug","第"+getLastPageIndex()+"页加载完成，加载了"+list.size()+"条数据"+"共"+mList.size()+"条");
			// Appends in place. A null list or a null mList makes this a no-op with no refresh.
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
		int int_lave = mList.size() - position;
        // Fires for every row within the last mIntShengYuShuJiaZaiShu rows. With the defaults (10
        // per page, 2 left), 10 items and row 8 drawn, lodIndex = (10+9)/10+1 = 2. That differs
        // from the stored 1, so page 2 is recorded and then requested. Drawing row 9 gives 2 again
        // and only logs. With 20 items, row 18 gives page 3.
        if (mList.size() - position <= mIntShengYuShuJiaZaiShu){
        	// 按已有数据向上取整算出已加载页数，再加一得到下一页
        	int lodIndex = ((mList.size() + mIntMeiYeShuMu -1) / mIntMeiYeShuMu)+1;
			MyLog.d("debug","已加载数据还剩"+ int_lave+"条; 数据不够了！准备加载下一页！");
			if(getLastPageIndex() != lodIndex){
				MyLog.d("debug","当前第"+ getLastPageIndex()+"页,正准备加载第"+ lodIndex+"页");
				// The page is recorded before the request, so rows drawn while it loads find it
				// already set and do not ask again.
				setLastPageIndex(lodIndex);
				myAddPageData(lodIndex);
			}else{
				MyLog.d("debug","正在加载第"+ getLastPageIndex()+"页中,请稍后...");
			}

        }else{
        	MyLog.d("debug","已加载数据还剩"+ int_lave+"条");
        }
    }

	/**
	 * 设置每页显示多少的数据
	 * @param dataPageSize
	 */
	public void setDataPageSize(int dataPageSize) {
		mDataPageSize = dataPageSize;
		// Sets both page-size fields, while mySetMeiYeShuJu changes only the one used by the
		// next-page formula.
		mIntMeiYeShuMu = dataPageSize;
	}

	/**
	 * 加载指定页的数据，默认只打印日志，子类重写实现加载
	 *
	 * @param page
	 */
	public void myAddPageData(int page) {
		// By default this only logs, so without an override the near-end check records a new page
		// index yet loads nothing.
		MyLog.d("debug","准备加载第"+page+"页");

	}

	/**
	 * 返回相应数量的集合内容
	 * @param list
	 * @param max 当大于-1的时候表示为有效数量
	 * @return
	 */
	public List<ItemData> setMaxList(List<ItemData> list , int max){
		// Same rule as the map version: -1 returns the list itself, and any other value copies the
		// first max items.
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
		// An out-of-range position returns null and skips the refresh.
		if (mList != null && position >= 0 &&position <  mList.size()) {
			item = mList.remove(position);
			this.notifyDataSetChanged();
		}
		return item;
	}
}
