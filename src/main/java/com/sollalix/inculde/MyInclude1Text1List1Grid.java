/*
 * Shows a search screen's tip, a history list and a hot-search grid, each fed by its own
 * SimpleTextAdapter. The constructor sets the context and handler and then calls myFindView. That
 * call builds both adapters, fills the annotated view fields through ViewUtils.load and attaches
 * the adapters. It then loads history synchronously from SearchHistorySP and hot searches through
 * an asynchronous GetHistoryListAT request.
 */
package com.sollalix.inculde;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.pridaLio.GetHistoryListAT;
import com.caldaRen.JavaBeanHotSearch;
import com.selvobex.adapter.SimpleTextAdapter;
import com.selvobex.storage.SearchHistorySP;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyInclude1Text1List1Grid extends MyBaseInclude {
	@ViewLoader(R.id.include_1text_1list_1grid_tv_tip)
	private TextView mTv_Tip = null;
	/** 历史 */
	@ViewLoader(R.id.include_1text_1list_1grid_lv_history)
	private ListView mLv_history = null;
	/** 热门搜索 */
	@ViewLoader(R.id.include_1text_1list_1grid_gv_hotsearch)
	private GridView mGv_HotSearch = null;

	private SimpleTextAdapter mHistoryAdapter, mHotsearchAdapter;

	/**
	 * Total search results in 搜索历史/热门搜索's count.
	 */
	protected int mHotSearchCount, mHistoryCount;
	private Handler mHandler;

	public MyInclude1Text1List1Grid(Context context, View convertView, int R_layout, Handler handler) {
		super(convertView, R_layout);
		mMyContext_MyBaseInclude = context;
		// The handler must be stored before myFindView runs, because both adapters are created
		// with it there.
		mHandler = handler;
		myFindView();
	}

	@Override
	public void setVisibility(int visibility) {
		mView_MyBaseInclude.setVisibility(visibility);
	}

	@Override
	public void myFindView() {
		// Adapters are built even when the base view is null, so the list setters still work. In
		// that case nothing is attached for display and the annotated fields stay null.
		mHistoryAdapter = new SimpleTextAdapter(mMyContext_MyBaseInclude, mHandler);
		mHotsearchAdapter = new SimpleTextAdapter(mMyContext_MyBaseInclude, mHandler);
		if (mView_MyBaseInclude != null) {
			ViewUtils.load(this, mView_MyBaseInclude);
			mLv_history.setAdapter(mHistoryAdapter);
			mGv_HotSearch.setAdapter(mHotsearchAdapter);
		}

		getHistoryList();
		getHotSearchList();
	}

	public void setHistoryList(List<JavaBeanHotSearch> list) {
		mHistoryAdapter.setList(list);
	}

	public void addHistoryList(List<JavaBeanHotSearch> list) {
		mHistoryAdapter.addList(list);
	}

	public void clearHistory() {
		mHistoryAdapter.clear();
	}

	public void setHotsearchList(List<JavaBeanHotSearch> list) {
		mHotsearchAdapter.setList(list);
	}

	public void addHotsearchList(List<JavaBeanHotSearch> list) {
		mHotsearchAdapter.addList(list);
	}

	public void clearHotsearch() {
		mHotsearchAdapter.clear();
	}

	@Override
	public void onClick(View view) {
		
	}

	public void setTipVisibility(int visibility) {
		if (mTv_Tip != null) {
			mTv_Tip.setVisibility(visibility);
		}
	}

	public void setTipDrawableId(int drawableId) {
		if (mTv_Tip != null) {
			mTv_Tip.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
		}
	}

	public void setTipText(CharSequence text) {
		mTv_Tip.setText(text);
	}

	public void setHistory(List<String> list) {
		
	}

	private void getHistoryList() {
		List<String> list = SearchHistorySP.getInstance().getHistorys();
		MyLog.d("debug", list == null ? "" : list.toString());
		List<JavaBeanHotSearch> searchList = new ArrayList<>();

		if (null != list) {
			// Each stored string becomes a bean whose content is that string, in stored order:
			// ["a", "b"] gives two beans, "a" then "b".
			for (String string : list) {
				JavaBeanHotSearch e = new JavaBeanHotSearch();
				e.content = string;
				searchList.add(e);
			}
			// Reached only for a non-null result, so a null history leaves the adapter's current
			// list untouched. An empty history replaces it with an empty list.
			setHistoryList(searchList);
		}

	}

	/**
	 * 获取热门搜索关键字
	 *
	 */
	public void getHotSearchList() {

		new GetHistoryListAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				return null;
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(List<JavaBeanHotSearch> beans, int total) {
				// Replaces the grid's items and records the reported total in mHotSearchCount. On
				// failure, errorMsg is shown as a toast instead and the grid stays as it was.
				setHotsearchList(beans);
				mHotSearchCount = total;
			}
		}.execute();
	}

}
