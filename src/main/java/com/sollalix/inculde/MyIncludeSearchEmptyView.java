/*
 * Backs the search screen's empty state: a tip block, a search-history grid and a hot-search grid,
 * switched between an idle layout and a no-results layout. The constructor stores the context and
 * runs myFindView, which builds both SingleTextAdapter instances, binds the annotated views,
 * attaches the adapters, then fills history from SearchHistorySP and starts a hot-search request.
 * Clicks and deletes from either grid go to the single callback set by addCallback. A history
 * delete also removes the row locally first.
 */
package com.sollalix.inculde;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.adapter.single.SingleTextAdapter;
import com.pridaLio.GetHistoryListAT;
import com.caldaRen.JavaBeanHotSearch;
import com.selvobex.behavier.Callback;
import com.selvobex.storage.SearchHistorySP;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 空视图:1.标识图片，2.说明文字（2行）3.搜索历史，4.为你推荐
public class MyIncludeSearchEmptyView extends MyBaseInclude{
	@ViewLoader(R.id.include_search_empty_view_tip )
	private View mTip = null;
	@ViewLoader(R.id.include_search_empty_view_tv_tip1)
	private TextView mTip1;
	@ViewLoader(R.id.include_search_empty_view_tv_tip2 )
	private TextView mTip2;

	
	@ViewLoader(R.id.include_search_empty_view_ll_history )
	private View mHistory;  //搜索历史view
	@ViewLoader(R.id.include_search_empty_view_gv_history )
	private GridView mHistoryList;
	private SingleTextAdapter mHistoryAdapter;
	@ViewLoader(R.id.include_search_empty_view_gv_hotsearch )
	private GridView mGv_HotSearch = null;
	private SingleTextAdapter mHotsearchAdapter;
	
	/**
	 * Optional listener shared by both grids; while it is null, item events are ignored apart from
	 * the local history removal.
	 */
	private Callback<JavaBeanHotSearch> mCallback;
	public void addCallback(Callback<JavaBeanHotSearch> callback){
		mCallback = callback;
	}
	/**
	 * 
	 * @param mainView   主界面的view
	 */
	public MyIncludeSearchEmptyView(Context context,View mainView,int idLayout_Include) {
		super(mainView,idLayout_Include);
		// Must be assigned before myFindView, because the adapters are built from this context.
		mMyContext_MyBaseInclude = context;
		myFindView();
	
	}

	
	/**
	 * 获取当前模块进布局文件
	 * @return
	 */
	protected static int getLayout() {
		return R.layout.include_search_empty_view;
	}

	@Override
	public void setVisibility(int visibility) {
		mView_MyBaseInclude.setVisibility(visibility);
	}

	
	@Override
	public void myFindView() {
		// The adapters are created outside the null check below, so the set, add and clear methods
		// still have an adapter to act on when no layout view exists.
		mHistoryAdapter = new SingleTextAdapter(mMyContext_MyBaseInclude,true);
		mHistoryAdapter.addCallback(new Callback<JavaBeanHotSearch>(){
			@Override
			public void onDetail(JavaBeanHotSearch data,int position) {
				if (mCallback!= null) {
					mCallback.onDetail(data, position);
				}
			}
			@Override
			public void onDelete(JavaBeanHotSearch data,int position) {
				// Removes the row by its grid position before the listener sees it, so the
				// listener gets the old position while the adapter has already shifted later rows
				// up.
				mHistoryAdapter.removeItem(position);
				if (mCallback!= null) {
					mCallback.onDelete(data, position);
				}
			}
		});
		mHotsearchAdapter = new SingleTextAdapter(mMyContext_MyBaseInclude);
		mHotsearchAdapter.addCallback(new Callback<JavaBeanHotSearch>(){
			@Override
			public void onDetail(JavaBeanHotSearch data,int position) {
				if (mCallback!= null) {
					mCallback.onDetail(data, position);
				}
			}
			@Override
			public void onDelete(JavaBeanHotSearch data,int position) {
				if (mCallback!= null) {
					mCallback.onDelete(data, position);
				}
			}
		});
		if (mView_MyBaseInclude != null) {
			// Fills every @ViewLoader field from the layout; the two setAdapter calls depend on
			// this running first, since the grids are null until then.
			ViewUtils.load(this, mView_MyBaseInclude);//自动初始化所有控件	
			mHistoryList.setAdapter(mHistoryAdapter);
			mGv_HotSearch.setAdapter(mHotsearchAdapter);
		}
		
		// Runs on each construction, so every instance reads stored history and issues its own
		// hot-search request.
		getHistoryList();
		getHotSearchList();
	}
	

	public void setHistoryList(List<JavaBeanHotSearch> list) {
		mHistoryAdapter.setList(list);
	}

	public void addHistoryList(List<JavaBeanHotSearch> list) {
		mHistoryAdapter.addList(list);
	}
	
	public void clearHistory(){
		mHistoryAdapter.clear();
	}
	
	public void setHotsearchList(List<JavaBeanHotSearch> list) {
		mHotsearchAdapter.setList(list);
	}

	public void addHotsearchList(List<JavaBeanHotSearch> list) {
		mHotsearchAdapter.addList(list);
	}
	
	public void clearHotsearch(){
		mHotsearchAdapter.clear();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	
	public void setTipVisibility(final int visibility) {
		if (mTip != null) {
			mTip.setVisibility(visibility);
		}
	}
	
    public void setHistoryVisibility(final int visibility) {
		if (mHistory != null) {
			mHistory.setVisibility(visibility);
		}
	}
   
    /**
     * 刊物页面显示为初始请求页面调：
     * 1.显示空页面
     * 2.Tip 不显示，
     * 3.显示搜索历史软键盘进入该页面
     */
    public void showIdleView() {
    	// The idle state hides the tip and shows history; showNoResultView sets the same three
    	// views the other way round, so calling one undoes the other.
    	setVisibility(View.VISIBLE);
    	setTipVisibility(View.GONE);
    	setHistoryVisibility(View.VISIBLE);
    }
    
	/**
	 * 显示空视图看， 则设置下面的数据。
	 */
    public void showNoResultView() {
    	setVisibility(View.VISIBLE);
    	setTipVisibility(View.VISIBLE);
    	setHistoryVisibility(View.GONE);
    }
    
	public void setTipDrawableId(final int drawableId) {
		if(mTip1 != null){
			mTip1.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
		}
	}
	
	public void setTip1Text(final CharSequence text) {
		mTip1.setText(text);
	}
	
	
	
	public void setTip2Text(final CharSequence text) {
		mTip2.setText(text);
	}


	public void setHistory(List<String> list){
		
	}
	
	/**
	 * 读取本地保存的搜索历史
	 */
	private void getHistoryList() {
		// Wraps each stored string in a bean with only content set, so a stored list of "a","b"
		// gives the grid two beans. A null list leaves the current history untouched, while an
		// empty list clears it.
		List<String> list = SearchHistorySP.getInstance().getHistorys();
		MyLog.d("debug", list == null ? "" : list.toString());
		List<JavaBeanHotSearch> listBean = new ArrayList<JavaBeanHotSearch>();
		if (list != null) {
			for (String item : list) {
				JavaBeanHotSearch temp = new JavaBeanHotSearch();
				temp.content = item;
				listBean.add(temp);
			}
			setHistoryList(listBean);
		}
	}
	
	/**
	 * 请求热门搜索列表
	 */
	public void getHotSearchList(){
		// Starts the request via execute with a null request map. On success the hot-search grid
		// is replaced and totalCount is kept in mHotSearchCount; on failure the returned text is
		// shown as a toast.
		new GetHistoryListAT() {
			
			@Override
			protected Map<String, Object> getMapRequest() {
				return null;
			}
			
			@Override
			public void onFailure(String strJson, int error) {
				MyToast.showToast(strJson);
			}
			
			@Override
			public void onComplete(List<JavaBeanHotSearch> listHotSearch, int totalCount) {
				setHotsearchList(listHotSearch);
				mHotSearchCount = totalCount;
			}
		}.execute();
	}
	//热门搜索排序数
	protected int mHotSearchCount;
	//历史搜索排序数
	protected int mHistoryCount;
}
