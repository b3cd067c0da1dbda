/*
 * Plain mutable holder of two public fields, _drawable_id and imageUrl, with no behaviour.
 */
package com.sollalix.viewPager;

public class MyViewPagerAdapterItemData {
	public int _drawable_id;
	public String imageUrl;
}
