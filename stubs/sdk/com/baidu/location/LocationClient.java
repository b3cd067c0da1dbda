// Stand-in for the Baidu location SDK, which no registry serves. There is no positioning device here:
// the fix is the static sFix (set by a run or a test, as a GPS would); start() and requestLocation()
// deliver it to the registered listeners on the main thread, and deliver nothing while it is null.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	public static BDLocation sFix = null;

	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private boolean mStarted = false;

	public LocationClient(Context context) {
	}

	/**
	 * Options are dropped in this stub, so a scan span brings no repeated fixes, unlike the Baidu
	 * SDK, which locates again at that interval.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void start() {
		mStarted = true;
		requestLocation();
	}

	public void stop() {
		mStarted = false;
	}

	public int requestLocation() {
		final BDLocation fix = sFix;
		if (!mStarted || fix == null)
			return 6;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners))
					listener.onReceiveLocation(fix);
			}
		});
		return 0;
	}

	public String getVersion() {
		return "stand-in";
	}
}
