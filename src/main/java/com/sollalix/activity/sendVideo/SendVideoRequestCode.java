/*
 * Defines the request codes for choosing photos or taking a picture, and opens the camera.
 * myOpenCamera makes sure the picture folder exists, names a file, keeps its absolute path in
 * mStrFileName and asks the camera to write there, using mInt_Pai_Zhao as the request code.
 */
package com.sollalix.activity.sendVideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.util.Date;

public class SendVideoRequestCode
{
    // 从系统相册选择照片返回码
    public final static int mInt_SelectPhotoActivity = 5432101;
    // 从手机相册选择照片返回码
    public final static int mInt_PersonalPhotoAlbumErrActivity = 5432102;
    // 相机拍照返回码
    public final static int mInt_Pai_Zhao = 5432103;

    /**
     * 照相后赋值为照片本地路径
     */
    public static String mStrFileName = "";

    /**
     * 打开照相机
     */
    public static void myOpenCamera(Activity activity)
    {
        // The file name is the current time in milliseconds followed by .jpg.
        String strFileName = new StringBuilder(String.valueOf(new Date().getTime())).append(".jpg").toString();
        File filePath = MySDCard.FILE_PIC_CUT;

        // mkdirs creates any missing parent folders as well, so the camera can write the file.
        if (!filePath.exists())
        {
            filePath.mkdirs();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(filePath, strFileName);
        // The path is stored before launch so the result handler can find the picture. Only one
        // path is held, so a second launch overwrites the first.
        SendVideoRequestCode.mStrFileName = f.getAbsolutePath();
        Uri uri = Uri.fromFile(f);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The outcome comes back to this activity's onActivityResult with request code
        // mInt_Pai_Zhao.
        activity.startActivityForResult(intent, mInt_Pai_Zhao);
    }
}
