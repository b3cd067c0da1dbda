/*
 * Shows one page-by-page list in a pull-to-refresh view, fed by an adapter and paired with an idle
 * page shown when there are no results. Pull-down and load-more gestures do not load data here:
 * they send message code 300002 with the wanted page in arg1 to the host's handler. The host
 * fetches that page and calls setList, which stores the page and total, works out hasNext, and
 * either fills the list or shows the idle page. Page 1 replaces the adapter's contents and any
 * later page appends to them, so mPageIndex must match the page being delivered.
 */
package com.sollalix.activity.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sollalix.R;
import com.sollalix.inculde.MyInclude1Text1List1Grid;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.toast.MyToast;

import java.util.List;

public class ListFragment<Item extends MyBaseAdapterItem, Data> extends MyBaseFragment {
    /**
     * Starts at 1; showListView reads it to choose between replacing and appending, so setList
     * must set it before showing data.
     */
    private int mPageIndex = 1;
    protected int mTotalCount = 1;
    private boolean firstEnter = true; //首次进入时不显示提示语
    protected Handler mHandler;
    /**
     * Public so the host can check it before asking for a further page; only setList changes it
     * after construction.
     */
    public boolean hasNext = true;
    private MyBaseAdapterTT<Item, Data> mBaseAdapterTT;
    @ViewLoader(R.id.fragment_list_lv_list)
    private RefreshListView mLv_list;

    public ListFragment() {
        super();
    }

    /**
     * The handler given here receives every page request from the list gestures, so it must be
     * non-null before the view is created.
     */
    public ListFragment(MyBaseAdapterTT<Item, Data> adapter, Handler handler) {
        mBaseAdapterTT = adapter;
        mHandler = handler;
    }

    public void resetPageIndex() {
        mPageIndex = 1;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int data) {
        mPageIndex = data;
    }

    private MyInclude1Text1List1Grid mMyInclude1Text1List1Grid;

    public RefreshListView getRefreshListView() {
        return mLv_list;
    }

    @Override
    protected void myOnCreate() {
        // Fills the annotated mLv_list from the inflated layout; every later use of mLv_list
        // depends on this running first.
        ViewUtils.load(this, mContentView);
        mLv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                // A pull-down always restarts at page 1, so the reply replaces the list instead of
                // appending to it.
                mPageIndex = 1;
                Message msg = Message.obtain();
                msg.what = 300002;
                msg.arg1 = mPageIndex;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onLoadingMore() {
                // Raised before the request is sent; setList later overwrites it with the page the
                // host actually delivered.
                mPageIndex++;
                Message msg = Message.obtain();
                msg.what = 300002;
                msg.arg1 = mPageIndex;
                mHandler.sendMessage(msg);
            }
        });
        mLv_list.setCanLoadMore(true);
        mLv_list.setAdapter(mBaseAdapterTT);

        // The list starts hidden behind the idle page until the first setList; firstEnter keeps
        // this first display free of the tip text.
        showEmptyView();
    }

    /**
     * 显示Listview没有数据时的页面
     */
    public void showEmptyView() {
        mLv_list.setVisibility(View.GONE);
        // Created on first use and reused, so showListView can rely on it once myOnCreate has run.
        if (mMyInclude1Text1List1Grid == null) {
            mMyInclude1Text1List1Grid = new MyInclude1Text1List1Grid(mContext, mContentView, R.id.fragment_list_include_idlepage, mHandler);
        }
        if (firstEnter) {
            // 首次进入：隐藏提示语
            mMyInclude1Text1List1Grid.setTipVisibility(View.GONE);
            firstEnter = false;
        } else {
            // 之后：显示提示语
            mMyInclude1Text1List1Grid.setTipVisibility(View.VISIBLE);
        }
        mMyInclude1Text1List1Grid.setVisibility(View.VISIBLE);
    }

    /**
     * 显示Listview
     */
    private void showListView(List<Data> data) {
        if (data == null) {
            MyToast.showToast("没有更多数据了！");
        }
        if (mBaseAdapterTT != null) {
            // Page 1 replaces the adapter's list and any other page appends, giving one growing
            // list across load-more calls.
            if (mPageIndex == 1) mBaseAdapterTT.mySetList(data);
            else mBaseAdapterTT.myAddList(data);
            mBaseAdapterTT.notifyDataSetChanged();
        }
        // Needs the idle page created by showEmptyView, which myOnCreate always calls before any
        // data arrives.
        mMyInclude1Text1List1Grid.setVisibility(View.GONE);
        mLv_list.setVisibility(View.VISIBLE);
    }

    @Override
    protected int myInflateLayoutId() {
        return R.layout.fragment_list;
    }

    public void setAdapter(MyBaseAdapterTT<Item, Data> data) {
        mBaseAdapterTT = data;
    }

    public void setList(List<Data> data, int PageIndex, int TotalCount) {
        mPageIndex = PageIndex;
        mTotalCount = TotalCount;
        //判断是否还有下一页（每页10条）：
        hasNext = TotalCount > (PageIndex * 10);
        // A total of zero or less shows the idle page, now with its tip visible because firstEnter
        // was cleared on the first showing.
        if (TotalCount > 0)
            showListView(data);
        else
            showEmptyView();
    }

    /**
     * Removes the first entry that equals data from the adapter's own list and redraws; nothing
     * happens if no adapter is set.
     */
    public void removeList(Data data) {
        if (mBaseAdapterTT != null) {
            mBaseAdapterTT.getList().remove(data);
            mBaseAdapterTT.notifyDataSetChanged();
        }
    }
}
