// Stand-in for the Umeng share SDK, which no registry serves: only the members the app calls; the content is not kept (nothing is posted anywhere).
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

	public void setShareContent(String text) {
	}

	public void setTitle(String title) {
	}

	public void setTargetUrl(String url) {
	}

	public void setShareImage(UMImage image) {
	}
}
