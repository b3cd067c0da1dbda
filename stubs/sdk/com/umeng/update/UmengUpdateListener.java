// Stand-in for the Umeng update SDK, which no registry serves: the check-result callback the app implements.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
