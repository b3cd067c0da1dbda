/*
 * Pairs a picked photo with an upload record whose path is the photo's absolute path, or an empty
 * path when the photo is null; the third argument is always 1.
 */
package com.sollalix.activity.communityCreateRenZheng;

import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;

public class CommunityCreateRenIconData{
	
	public PhotoInfo mPhotoInfo = null;
	public UpLoadResult mUpLoadResult = null;
	
	public CommunityCreateRenIconData(PhotoInfo photoInfo){
		this.mPhotoInfo = photoInfo;
		if (photoInfo != null) {
			this.mUpLoadResult = new UpLoadResult(photoInfo.getPath_absolute(), "",1);
		}else {
			this.mUpLoadResult = new UpLoadResult("", "",1);
		}
	}
	
}
