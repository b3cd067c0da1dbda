// Stand-in for the Baidu map SDK, which no registry serves: the engine's callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
