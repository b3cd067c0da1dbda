package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.log.MyLog;

import java.util.ArrayList;

/**
 * @param <ItemData> 数据源
 * @Description: 用于 ViewPage 显示
 * 先进行一次初始化需要初始化的数据
 * 循环设置数据的时候调用instantiate--destroyItem 这两个函数。
 * <p/>
 * 这里列表框现在是这样的。
 * <p/>
 * 【data数据】-----------【显示的Item】
 * 那些需要的各种按钮也是需要按照data的位置来设置链接
 */
public abstract class MyBaseViewPagerAdapterNewTT<ItemView, ItemData> extends PagerAdapter {
    public Context mContext = null;
    public Activity mActivity = null;// 上下文
    public ArrayList<ItemData> mListData = new ArrayList<>(); // 数据源
    public ArrayList<ItemView> mListItemView = new ArrayList<>();// 子界面显示的Item



    public MyBaseViewPagerAdapterNewTT(Context context, Activity activity) {
        super();
        this.mContext = context;
        this.mActivity = activity;
    }
    /**
     * ViewPager中没有创建新的Item时，即ViewPager的Item数量不足以显示时（相对于缓存页面而言）。
     * 创建新的Item时会调用此方法，获取相应Item的View。在此方法中不能将View对象与一个组件相关联，添加到ViewGroup中了，后面的add操作则不会执行~
     * @param arg1 位置
     * @return
     */
    public abstract View myGetItemView_ConvertView(int arg1);

    /**
     * myGetItemView->myGetItemView_ConvertView
     * @return
     */
    public abstract ItemView myGetItemView();



    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * 释放一个页面，不需要重写
     *
     * @param container The ViewPager
     * @param position  The page index in ViewPager
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that was added for this page, even after mySetList replaced the views.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 创建要显示一个新的页，不需要重写，多看destroyItem
     * 注意这个地方是所有的子元素都会存在么？好像只有当前显示的以及左右侧的元素是存在的。之前的元素不存在的时候会重新初始化。
     * @param container The ViewPager
     * @param position  The destroyed view's position
     * @return 放在适合ViewPager的页面中。
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view without a data check. The same view must be returned at the end, or
        // isViewFromObject will not match the page.
        container.addView(myGetItemView_ConvertView(position));//这里只添加
        //初始化数据
        if (mListData.get(position) != null) {
            MyLog.d("instantiateItem_____position:"+position);
            // 填充数据
            mySetItemView(mListItemView.get(position),mListData.get(position), position);
            // 设置点击事件
            mySetItemOnClick(mListItemView.get(position),mListData.get(position), position);
        }
        return myGetItemView_ConvertView(position);
    }


    /**
     * 填充数据
     * @param view
     * @param data 数据源
     * @param position
     */
    protected abstract void mySetItemView(ItemView view,ItemData data, int position);

    /**
     * 设置点击事件
     * @param view 获取子元素
     * @param data 数据源
     * @param position
     */
    protected abstract void mySetItemOnClick(ItemView view,ItemData data, int position);

    /**
     * 返回显示的页数
     * @return
     */
    @Override
    public int getCount() {
        // The page count follows the item-view list, not the data list, so both must stay the same
        // length or instantiateItem's get calls throw.
        return (mListData!=null)?mListItemView.size():0;

    }

    public void mySetList(ArrayList<ItemData> listData) {
        // Replaces the previous list without clearing it; a null argument leaves an empty data
        // list and no item views.
        mListData = new ArrayList<>();
        if (listData != null) {
            mListData = listData;//有可能发生变化
        }
        mListItemView.clear();
        mListItemView = getListItemView(mListData);

        super.notifyDataSetChanged();
    }

    protected ArrayList<ItemView> getListItemView(ArrayList<ItemData> listData) {
        ArrayList<ItemView> tempListImageView = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // One new ItemView per data row, created in order, so index i of mListItemView pairs
            // with index i of mListData.
            tempListImageView.add(myGetItemView());

        }
        return tempListImageView;
    }



}
