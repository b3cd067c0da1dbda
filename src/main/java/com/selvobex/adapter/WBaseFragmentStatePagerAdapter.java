/*
 * Exposes a caller-owned fragment list as ViewPager pages: getItem returns the list entry at that
 * position and getCount returns the list's size. The list is kept by reference, not copied.
 */
package com.selvobex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class WBaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> mList_Fragment;

	public WBaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
		super(fm);
		mList_Fragment = listFragment;
	}

	@Override
	public Fragment getItem(int position) {
		return mList_Fragment.get(position);
	}

	@Override
	public int getCount() {
		return mList_Fragment.size();
	}
}
