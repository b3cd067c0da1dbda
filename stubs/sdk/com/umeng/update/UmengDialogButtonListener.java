// Stand-in for the Umeng update SDK, which no registry serves: the SDK dialog's button callback the app implements.
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int status);
}
