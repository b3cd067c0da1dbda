/*
 * Pairs a local photo with an upload descriptor built from its absolute path, an empty key and
 * type 1; a null photo gets an empty path.
 */
package com.sollalix.activity.sendVideo;

import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;

public class SendVideoActivityData {
	public PhotoInfo mPhotoInfo = null;
	public UpLoadResult mUpLoadResult = null;

	public SendVideoActivityData(PhotoInfo mPhotoInfo) {
		super();
		this.mPhotoInfo = mPhotoInfo;
		if (mPhotoInfo != null) {
			this.mUpLoadResult = new UpLoadResult(mPhotoInfo.getPath_absolute(), "", 1);
		} else {
			this.mUpLoadResult = new UpLoadResult("", "", 1);
		}
	}

}
