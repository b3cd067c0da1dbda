package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.log.MyLog;

import java.util.ArrayList;

/**
 * Pager adapter that keeps one prebuilt item view per data entry; the view list is rebuilt from
 * the data list each time mySetList is called.
 */
public abstract class MyBaseViewPagerAdapterTT<ItemView,ItemData> extends PagerAdapter{
	public Context mContext = null;
	public Activity mActivity = null;
	public ArrayList<ItemData> mListData = new ArrayList<ItemData>();
	public ArrayList<ItemView> mListItemView = new ArrayList<ItemView>();
	
	public MyBaseViewPagerAdapterTT(Context context,Activity activity){
		mContext = context;
		mActivity = activity;
	} //end public MyBaseViewPagerAdapterTT(Context context,Activity activity)

	@Override
	public int getItemPosition(Object object) {  
        // Returning POSITION_NONE makes the pager treat every page as gone after
        // notifyDataSetChanged, so all pages are destroyed and instantiated again with the new
        // list.
        return POSITION_NONE;  
    }  
	
	/**
	 * A null list leaves the data list cleared but the old view list in place.
	 */
	public void mySetList(ArrayList<ItemData> list){
		mListData = new ArrayList<ItemData>();
		if(list != null){
			// A copy is kept, so items the caller adds later cannot outgrow the view list; they
			// show after the next mySetList.
			mListData = new ArrayList<ItemData>(list);
			mListItemView.clear();
			mListItemView = getListItemView(mListData);
		}
		super.notifyDataSetChanged();
	} //end public void mySetList(ArrayList<ItemData> list)

	
	/**
	 * Calls myGetItemView once per data entry, so the view list always has the same size as the
	 * list passed in.
	 */
	protected ArrayList<ItemView> getListItemView(ArrayList<ItemData> list){
		ArrayList<ItemView> tempListImageView = new ArrayList<ItemView>();
		for(int i = 0;i < list.size();i++){
			tempListImageView.add(myGetItemView());
		}
		return tempListImageView;
	} //end protected ArrayList<ItemView> getListItemView(ArrayList<ItemData> list)

	@Override
	public int getCount() {
		return mListData.size();
	} //end public int getCount()

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	} //end public boolean isViewFromObject(View view, Object object) {

	@Override
	public void destroyItem(View container, int position, Object object) {
		MyLog.d(this,"从ViewGroup中removeView:"+position);
		// Removes the view when it is still the one stored at this position, or when mySetList
		// swapped the list and the view is no longer in the view list.
		if(position >= mListItemView.size() || mListItemView.get(position) == object || !mListItemView.contains(object)){
			((ViewGroup)container).removeView((View)object);
		} //end if(mListItemView.get(position) == object)
		onDestroyItemView(container,position);
	} //end public void destroyItem(View container, int position, Object object)

	@Override
	public Object instantiateItem(View container, final int position) {
		MyLog.d(this,"从ViewGroup中addView:"+position);
		// Binding is skipped when the view list is shorter than position, but the get on the
		// return line still throws in that case.
		if(mListItemView != null && mListItemView.size() > position){
			onInstantiateItemView(container,position);
			// A null data entry still returns its view, just left unbound and without a click
			// handler.
			if(mListData.get(position) != null){
				mySetItemView(mListItemView.get(position),mListData.get(position),position);
				mySetItemOnClick(mListItemView.get(position),mListData.get(position),position);
			}
		}
		return mListItemView.get(position);
	} //end public Object instantiateItem(View container, int position)
	
	/**
	 * 在destroyItem方法最后调用此方法
	 */
	protected abstract void onDestroyItemView(View container, int position);
	
	/**
	 * 在instantiateItem方法中、设置每项view之前调用此方法
	 */
	protected abstract void onInstantiateItemView(View container, int position);
	
	
	/**
	 * 获取每项要显示的view
	 */
	public abstract ItemView myGetItemView();
	
	/**
	 * 给每项view设置值
	 */
	protected abstract void mySetItemView(ItemView view,ItemData itemData, int position);
	
	/**
	 * 给每项view设置点击事件
	 */
	protected abstract void mySetItemOnClick(ItemView view,ItemData itemData, int position);
	
} //end public abstract class MyBaseViewPagerAdapterTT extends PagerAdapter
