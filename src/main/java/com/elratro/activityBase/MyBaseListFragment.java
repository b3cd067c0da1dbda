/*
 * Generic paged list fragment on MyBaseFragment that binds a RefreshListView and uses the adapter
 * and handler given to its constructor. Pull-down resets to page 1 and pull-up moves to the next
 * page; each posts a message to mHandler with the page in arg1. The handler's owner loads the page
 * and calls setList. Page 1 replaces the adapter list, later pages are appended, and a zero total
 * shows the empty view.
 */
package com.elratro.activityBase;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;

import java.util.List;

/**
 * 一个列表页面较为常用，将这个页面中的方法分离封装在MyBaseListFragment中。
 * 该列表界面通过Handler请求分页数据。
 * 使用步骤：
 * 1.编写一个继承MyBaseAdapterItem的子类Item，实现一个项目中的单项
 * 2.编写一个继承MyBaseAdapterTT<Item=ListItem,Data=?>的子类Adapter
 * 
 * 使用说明：
 * 该页面加载的方法是放置到了myOnCreate()中。
 * 本方法中只是做了对ListView的基本封装。
 */
public class MyBaseListFragment<Item extends MyBaseAdapterItem, Data> extends
		MyBaseFragment {

	// 1.定义部分变量，和方法，用于传递给自定义的Adapter中
	// 2.定义一些用于处理数据网络加载的handler对象

	public final static int MSG_ACTION_REFRESH = 10003;
	/**
	 * These what codes tell the handler whether a request is a full reload or the next page.
	 */
	public final static int MSG_ACTION_LOAD_MORE = 10004;

	// ListView和网络数据封装的Handler
	private String mEmptyTip = "Ta暂无加入的社团！";
	protected Handler mHandler;
	protected MyBaseAdapterTT<Item, Data> mBaseAdapterTT;

	protected boolean firstEnter = true;

	// 分页的下标从1开始
	protected int mPageIndex = 1;
	// 如果已经取到最后一页了。那么hasNext就为false，不需要设置加载更多方法了。
	protected boolean hasNext = true;

	@ViewLoader(R.id.wjb_list_fragment_listview)
	private RefreshListView mLv_list;

	/**
	 * Leaves the adapter and handler null, so requests are dropped and showListView skips the
	 * adapter.
	 */
	public MyBaseListFragment() {
		super();
	}

	// 在MyBaseListFragment创建中，对该页面的基本参数进行初始化
	public MyBaseListFragment(String emptyTip, MyBaseAdapterTT<Item, Data> adapter, Handler handler) {
		mBaseAdapterTT = adapter;
		mHandler = handler;
		mEmptyTip = emptyTip;
	}
	public void resetPageIndex(){
		mPageIndex = 1;
	}
	//给子类提供接口，实现对this.mLv_list加载的内容是全部重新加载，还是部分加载的控制。
	public RefreshListView getRefreshListView() {
		return mLv_list;
	}
	
	@Override
	protected void myOnCreate() {
		// Nothing else in this class assigns mLv_list, so this call must set it before the lines
		// below use it.
		ViewUtils.load(this, mContentView);
		mLv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// 1.给listview设置监听事件
		mLv_list.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onPullDownRefresh() {
						// Pull down refresh( Load the page 1 data)
						mPageIndex = 1;
						sendMessage(MSG_ACTION_REFRESH, mPageIndex, null);
					}

					@Override
					public void onLoadingMore() {
						// Pull up refresh( Load the next page data)
						mPageIndex++;
						// Advanced before data arrives; setList later overwrites it with the page
						// the caller reports.
						sendMessage(MSG_ACTION_LOAD_MORE, mPageIndex, null);
					}
				});

		// 2.加载listview，首次进入的时候不进行数据加载
		mLv_list.setCanLoadMore(true);
		mLv_list.setAdapter(mBaseAdapterTT);

		// No data is requested here; loading starts only from a pull or a direct setList call.
		showEmptyView();
	}

	protected void sendMessage(int what, int arg1, Object obj) {
		if (mHandler != null) {
			Message mg = Message.obtain();
			mg.what = what;
			mg.arg1 = arg1;
			if (obj != null) {
				mg.obj = obj;
			}
			mHandler.sendMessage(mg);
		}
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.wjb_list_fragment;
	}

	// 在具体的Fragment中有获取数据，加载列表的操作
	public void setList(List<Data> datas, int mPageIndex, int count) {
		// Assuming 10 per page: page 2 with count 25 gives hasNext true (25 > 20), and page 3
		// gives false.
		this.mPageIndex = mPageIndex;
		// 每页10条
		this.hasNext = count > mPageIndex * 10;
		// 只有总数>0，才直接显示。
		if (count > 0) {
			showListView(datas);
		} else {
			showEmptyView();
		}
	}

	
	
	protected void showEmptyView() {
		MyIncludeEmptyView bv = new MyIncludeEmptyView(mContentView,R.id.wjb_list_fragment_emptyView);
		bv.setImageResource(R.drawable.biaoqing_tian);
		bv.setTitle1("咿？空空如也！");
		bv.setTitle2(mEmptyTip);
		bv.setBtn1Visibility(View.GONE);
		bv.setBtn2Visibility(View.GONE);
		mLv_list.setEmptyView(bv.getView());
	}

	protected void showListView(List<Data> datas) {
		// 当网络回传值data==null
		if (datas == null) {
			MyLog.d("debug", "没有更多数据了！");
		}
		// 当网络回传不为空的数据
		if (mBaseAdapterTT != null) {
			// A pull-down refresh, which comes back as page 1, drops the old rows.
			if (mPageIndex == 1) {
				mBaseAdapterTT.mySetList(datas);
			} else {
				// 整合进入
				mBaseAdapterTT.myAddList(datas);
			}
			mBaseAdapterTT.notifyDataSetChanged();
		}
		mLv_list.setVisibility(View.VISIBLE);
	}

	public void removeList(Data data){
		if (mBaseAdapterTT != null) {
			// List.remove(Object) removes the first element that equals data, then the adapter
			// redraws.
			mBaseAdapterTT.getList().remove(data);
			mBaseAdapterTT.notifyDataSetChanged();
		}
	}
}
