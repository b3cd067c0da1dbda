/*
 * Typed image ViewPager adapter for the banner; it stays abstract so the recommendation screen can
 * subclass it with its own image loading and click handling.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.app.Activity;
import android.content.Context;

import com.sollalix.viewPager.MyViewPagerAdapterImageViewT;

public abstract class MySollaLixBannerTT<ItemData> extends
        MyViewPagerAdapterImageViewT<ItemData> {

	public MySollaLixBannerTT(Context context, Activity activity)
    {
        super(context, activity);
    }

}
