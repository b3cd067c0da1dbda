/*
 * Holds the request codes used between the photo screens, and starts the camera app. The camera
 * writes its photo to a time-named jpg file under MySDCard.FILE_PIC_CUT, whose path is kept in
 * mStrFileName for SelectPhotoActivity to read when the result comes back.
 */
package com.sollalix.activity.selectPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.util.Date;

public class SelectPhotoRequestCode {
	public static final int mInt_SelectPhotoActivity = 1001;
	public static final int mInt_PersonalPhotoAlbumErrActivity = 1002;
	public static final int mInt_Pai_Zhao = 1003;
	
/**
 * This static path is set by myOpenCamera and read in SelectPhotoActivity.onActivityResult, so it
 * only refers to the most recent camera launch.
 */
public static	String	 mStrFileName = "";
	
	public static void myOpenCamera(Activity activity) {
	// 用时间生成一个名字
	    String strFileName = String.valueOf((new Date()).getTime())+".jpg";

	    // 存放在sdCard中的路径
		File filePath = MySDCard.FILE_PIC_CUT;
		// The folder is created if it is missing, so the camera has somewhere to write the file.
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		// 打开相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(filePath, strFileName);
		mStrFileName = file.getAbsolutePath();
		Uri uri = Uri.fromFile(file);
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// The result comes back to the activity's onActivityResult with mInt_Pai_Zhao.
		activity.startActivityForResult(intent, mInt_Pai_Zhao);
	}
}
