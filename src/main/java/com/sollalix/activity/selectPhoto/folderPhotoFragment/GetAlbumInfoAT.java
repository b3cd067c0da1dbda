/*
 * Photo-loading task preset with MySDCard.FILE_Compression as its folder. Subclasses supply the
 * remaining callbacks.
 */
package com.sollalix.activity.selectPhoto.folderPhotoFragment;

import android.app.Activity;

import com.elratro.sdCard.MySDCard;
import com.util.localphotodemo.getLoadPhotoAsyncTask.GetLoadAllPhotosAsyncTask;

/**
 * 读取手机相册 (无进度框), 结果交给 onResult.
 */
public abstract class GetAlbumInfoAT extends GetLoadAllPhotosAsyncTask {

	public GetAlbumInfoAT(Activity activity) {
		super(activity, MySDCard.FILE_Compression);
	}
}
