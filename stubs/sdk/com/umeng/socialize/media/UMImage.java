// Stand-in for the Umeng share SDK, which no registry serves: only the constructors the app calls; the image is not loaded.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

	public UMImage(Context context, int resId) {
	}

	public UMImage(Context context, String url) {
	}
}
