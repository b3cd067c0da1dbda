/*
 * Pairs a locally picked image with an upload record built from its absolute path, so the grid and
 * the upload step share one item. A null image gets a record with an empty path.
 */
package com.sollalix.activity.addPhoto;

import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;

/**
 * 添加图片的数据项
 */
public class AddPhotoActivityData {
	/**
	 * 本地数据源
	 */
	public PhotoInfo mPhotoInfo = null;
	/**
	 * 上传结果源
	 */
	public UpLoadResult mUpLoadResult = null;

	/**
	 * 由本地图片创建上传结果源
	 */
	public AddPhotoActivityData(PhotoInfo photoInfo) {
		mPhotoInfo = photoInfo;
		if (photoInfo != null) {
			mUpLoadResult = new UpLoadResult(mPhotoInfo.getPath_absolute(), "",
					1);
		} else {
			mUpLoadResult = new UpLoadResult("", "", 1);
		}
	}

}
