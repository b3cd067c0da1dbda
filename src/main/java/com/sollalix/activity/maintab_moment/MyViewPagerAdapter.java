/*
 * Serves pages to a ViewPager from a list of MomentFragment, held by reference. setListData swaps
 * in the caller's list and notifies the pager, so getCount and getItem read the new size and
 * entries. Before that, the empty starting list gives a count of 0.
 */
package com.sollalix.activity.maintab_moment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sollalix.activity.maintab_moment.fragment.MomentFragment;

import java.util.ArrayList;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<MomentFragment> mList_Fragment = new ArrayList<MomentFragment>();
	
	public MyViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public void setListData(ArrayList<MomentFragment> listFragment) {
		mList_Fragment = listFragment;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 返回fargment的个数
		return mList_Fragment.size();
	}

	@Override
	public Fragment getItem(int position) {
		return mList_Fragment.get(position);
	}

}
