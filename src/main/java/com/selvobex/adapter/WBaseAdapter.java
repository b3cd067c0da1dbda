/*
 * Base list adapter that holds a typed item list, inflates a row per item and passes it to the
 * subclass's setView. After binding, getView calls preLoad; near the end of the list it works out
 * the next page number and, if that page was not the last one requested, calls load, which
 * forwards to the OnPageLoadListener. setList and clear reset the last requested page so paging
 * can begin again.
 */
package com.selvobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvobex.behavier.Callback;
import com.selvobex.listener.OnPageLoadListener;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class WBaseAdapter<T> extends BaseAdapter {

	public static final int AUTO_LOAD_MORE = 1020; // 滑动到底，加载更多

	protected List<T>  mList;
	protected Context  mContext;
	protected Callback<T> mCallback;
	protected OnPageLoadListener mListener;

	public void addLoadListener(OnPageLoadListener l) {
		this.mListener = l;
	}

	public void addCallback(Callback<T> callback) {
		mCallback = callback;
	}

	/** 预加载量 - (手机显示界面出现)倒数2条时加载新数据 */
	private int preLoadLimit = 2;

	/** 每页显示条目 */
	private int mPageCount = 10;
	/** 第几页 */
	private int mPage      = 1;
	/** 上一次加载的页码 */
	private int mLastPage  = 0;
	/** 是否启用 ViewHolder */
	protected boolean enableViewHolder = true;

	public WBaseAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		T bean = mList.get(position);

		// With ViewHolder disabled, convertView is ignored and a fresh view is inflated on every
		// call. This lets head rows from getHead and normal rows use different layouts without
		// recycled views mixing them.
		if (enableViewHolder) {
			// ** 使用 ViewHolder 列表属性
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
			}
			ViewHolder.getViewHolder(convertView);
		} else {
			// ** 单布局
			if (isHead(bean)) {
				convertView = LayoutInflater.from(mContext).inflate(getHead(), parent, false);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
			}
		}


		setView(convertView, bean, position);

		preLoad(position);
		return convertView;
	}

	protected boolean isHead(T bean) {
		return false;
	}

	// 自动加载 - 当滑动到底时调用加载方法
	private void preLoad(int position) {
		// left counts the items from this position to the end. For example, 10 items at position 8
		// gives 2, which meets preLoadLimit 2 and triggers the page check.
		int left = mList.size() - position;
		if (left <= preLoadLimit) {

			// The next page is the page count rounded up, plus one: 10 items gives 1 + 1 = 2, and
			// 11 items gives 2 + 1 = 3. mLastPage lets load fire once per page number, even though
			// several rows near the end reach this check before the list grows.
			mPage = (mList.size() + mPageCount - 1) / mPageCount + 1;
			MyLog.d("debug", "\u5df2\u52a0\u8f7d\u6570\u636e\u8fd8\u5269" + left + "\u6761; \u6570\u636e\u4e0d\u591f\u4e86\uff01\u51c6\u5907\u52a0\u8f7d\u4e0b\u4e00\u9875\uff01");

			if (mLastPage != mPage) {
				MyLog.d("debug", "\u5f53\u524d\u7b2c" + mLastPage + "\u9875,\u6b63\u51c6\u5907\u52a0\u8f7d\u7b2c" + mPage + "\u9875");
				mLastPage = mPage;

				load(mPage);
			} else {
				MyLog.d("debug", "\u6b63\u5728\u52a0\u8f7d\u7b2c" + mPage + "\u9875\u4e2d,\u8bf7\u7a0d\u540e...");
			}
		}
	}

	/** 加载方法 */
	protected void load(int pageNumber) {

		if (mListener != null) mListener.onPageLoad(pageNumber);
	}

	/** 返回布局 */
	protected abstract int getLayout();

	/** 返回 HeadView */
	protected int getHead() {
		return 0;
	}

	/** 须在此方法中设置每个控件的状态 */
	protected abstract void setView(View view, T bean, int position);

	/** 列表重新赋值 */
	public void setList(List<T> list) {
		// Resetting mLastPage lets page 2 be requested again after a fresh list. A null argument
		// becomes an empty list.
		mList = list;
		mLastPage = 0;

		if (mList == null) {
			// 避免null的异常
			mList = new ArrayList<T>();
		}

		notifyDataSetChanged();
	}

	public void addData(T data) {

		if (mList == null) {
			// 避免null的异常
			mList = new ArrayList<T>();
		}
		mList.add(data);
		notifyDataSetChanged();
	}

	public void addData(int position, T data) {

		if (mList == null) {
			// 避免null的异常
			mList = new ArrayList<T>();
		}
		mList.add(position, data);
		notifyDataSetChanged();
	}

	public void addList(List<T> list) {
		if (mList == null) {
			// 避免null的异常
			mList = list;
		} else {
			mList.addAll(list);
		}

		notifyDataSetChanged();
	}

	public void addList(int position, List<T> list) {
		if (mList == null) {
			// 避免null的异常
			mList = list;
		} else if (position >= 0 && position <= mList.size()) {
			mList.addAll(position, list);
		} else {
			mList.addAll(list);
		}

		notifyDataSetChanged();
	}

	public void removeItem(T data) {
		if (mList != null) {
			mList.remove(data);
			notifyDataSetChanged();
		}

	}

	/**
	 * Returns null when there is no list. An out-of-range position throws from List.remove.
	 */
	public T removeItem(int position) {
		T data = null;
		if (mList != null) {
			data = mList.remove(position);
			notifyDataSetChanged();
		}
		return data;
	}

	/** 列表清空 */
	public void clear() {
		// The list is dropped to null rather than kept empty; getCount then reports 0.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
		mLastPage = 0;

		notifyDataSetChanged();
	}
}
