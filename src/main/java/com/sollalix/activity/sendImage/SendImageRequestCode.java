/*
 * Holds the request codes for the image screens and opens the camera. myOpenCamera creates a jpg
 * file named from the current time under MySDCard.FILE_PIC_CUT, creating the folder if needed. It
 * saves the file's path in mStrFileName and starts the capture intent with the mInt_Pai_Zhao code.
 */
package com.sollalix.activity.sendImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.util.Date;

public class SendImageRequestCode {
	/** 选择相册 */
	public static final int mInt_SelectPhotoActivity = 5432101;

	public static final int mInt_PersonalPhotoAlbumErrActivity = 5432102;

	/** 拍照相片名字 */
	public static String mStrFileName = "";

	/** 拍照获取照片 */
	public static final int mInt_Pai_Zhao = 5432103;

	/** 打开拍照 */
	public static void myOpenCamera(Activity mAc) {
		String filename = new StringBuilder(String.valueOf(new Date().getTime()))
				.append(".jpg").toString();
		File path = MySDCard.FILE_PIC_CUT;
		if (!path.exists()) {
			path.mkdirs();
		}
		// 打开相机
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File file = new File(path, filename);
		mStrFileName = file.getAbsolutePath();
		Uri u = Uri.fromFile(file);
		intent.putExtra("orientation", 0);
		// "output" tells the camera app where to write the full-size picture.
		intent.putExtra("output", u);
		mAc.startActivityForResult(intent, mInt_Pai_Zhao);
	}
}
