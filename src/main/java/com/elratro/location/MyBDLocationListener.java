/*
 * Subclasses implement only the two abstract hooks. Each non-null fix goes, with the stored
 * context and client, to MySetBDLocationInfo.myShouDongSetCityAndAddress before
 * myOnReceiveLocation runs. POI results are forwarded unchanged.
 */
package com.elratro.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Stores every fix in MyBDLocationInfo (through MySetBDLocationInfo), then hands it to the
 * subclass.
 */
public abstract class MyBDLocationListener implements BDLocationListener {
	private Context mContext;
	private LocationClient mLocClient;

	public MyBDLocationListener(Context context, LocationClient locClient) {
		mContext = context;
		mLocClient = locClient;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix reaches neither the store step nor the subclass.
		if (location == null) {
			return;
		}
		MySetBDLocationInfo.myShouDongSetCityAndAddress(mContext, mLocClient, location);
		myOnReceiveLocation(location);
	}

	public void onReceivePoi(BDLocation location) {
		myOnReceivePoi(location);
	}

	protected abstract void myOnReceiveLocation(BDLocation location);

	protected abstract void myOnReceivePoi(BDLocation location);
}
