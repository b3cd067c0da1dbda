/*
 * Pairs a picked photo with an upload record built from its absolute path; a null photo gets an
 * upload record with an empty path.
 */
package com.sollalix.activity.sendImage;

import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;

public class SendImageActivityData
{
	public PhotoInfo mPhotoInfo = null;
	public UpLoadResult mUpLoadResult = null;

	public SendImageActivityData(PhotoInfo photoInfo)
	{
		mPhotoInfo = photoInfo;
		if (photoInfo != null)
		{
			mUpLoadResult = new UpLoadResult(photoInfo.getPath_absolute(), "", 1);
		}
		else
		{
			mUpLoadResult = new UpLoadResult("", "", 1);
		}
	}
}
