package com.selvobex.behavier;

/**
 * Item callbacks that carry the item and its position, called located.
 */
public interface Callback<T> {
	
	/**
	 * err....when you see this, means you are in detail page.
	 */
	void onDetail(T t, int located);
	
	/**
	 * when you want to refresh the page which is in ListFragment;
	 */
	void onDelete(T t, int located);

}
