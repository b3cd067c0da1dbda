// Stand-in for the Tencent QQ open SDK, which no registry serves: the result callback the app implements.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
