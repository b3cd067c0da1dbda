/*
 * Holds the request codes passed to startActivityForResult and opens the system camera.
 * myOpenCamera asks the camera to write a new jpg under MySDCard.FILE_PIC_CUT. It stores that
 * file's absolute path in the static mStrFileName, where result handling can read it once the
 * camera returns.
 */
package com.sollalix.activity.addPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.util.Date;

public class AddPhotoRequestCode
{
	/**进入选择照片界面的返回码*/
	public static final int mInt_SelectPhotoActivity	   = 5432101;
	
	/**相册为空的引导界面的返回码*/
	public static final int mInt_PersonalPhotoAlbumErrActivity	   = 5432102;
	
	/**从照相界面获取到图片的返回码*/
	public static final int mInt_Pai_Zhao	   =5432103;
	
	
	/**图片保存路径*/
	public static String mStrFileName="";
	
	
	/**开启系统相机*/
	public static void myOpenCamera(Activity activity)
	{
		
		
		//准备图片名称
		Date date=new Date();
		String filename=(date.getTime()+"")+".jpg";
				
		//准备照片存放路径
		File FILE_PIC_CUT = MySDCard.FILE_PIC_CUT;		
		if (!FILE_PIC_CUT.exists())
		{
			FILE_PIC_CUT.mkdirs();
		}
		
		
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
	    
		File f=new File(FILE_PIC_CUT,filename);
		// This is overwritten on every call, so only the latest capture's path is kept.
		mStrFileName=f.getAbsolutePath();
		Uri pictureUri = Uri.fromFile(f);
		
		intent.putExtra("orientation", 0);
		
		intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);//指定文件路径写入  
		
		activity.startActivityForResult(intent, mInt_Pai_Zhao);	
		
	
	}
	
	
	

}
