/*
 * Turns the results of the gallery pick, camera and crop steps into a shrunk local image and an
 * upload. The host activity passes each onActivityResult to setOnActivityResult. That method
 * resolves the picture's file path, shrinks it with PictureUtil.saveBitmapSmall, and then either
 * starts CropImageActivity or calls myShangChuangImage to show and upload the image. The crop
 * result comes back through the same method. The static file name and request codes are shared
 * with the popup that launches the camera and gallery, and subclasses receive results through the
 * empty hooks setImageViewBitmap and resultListPicUrl.
 */
package com.elratro.MyPop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.sollalix.R;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.elratro.image.MyBitMapUtils;
import com.elratro.image.MyImageViewPath;
import com.elratro.image.PictureUtil;
import com.elratro.log.MyLog;
import com.elratro.my_pop_cut_picture.CropImageActivity;
import com.elratro.sdCard.MySDCard;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.io.File;
import java.util.ArrayList;

public abstract class PhotoOrSelectPic {
	public static final String IMAGE_PATH = "AiLeYou";// 图片文件夹
	private static String PAGETAG = "PhotoOrSelectPic";
	//*************************图片上传用到*********************
	public static String mStrFileName = "";
	//选图，拍照，裁剪
	public static final int mInt_Xuan_Tu = 2005;	//选 择 照 片 
	/**
	 * The camera result is matched by this code and then found through mStrFileName, not through
	 * the returned intent.
	 */
	public static final int mInt_Pai_Zhao = 2006;		//拍      照
	public static final int mInt_Cai_Jian = 2007;		//裁    剪
	//*************************end 图片上传用到*********************
	private Activity mActivity = null;
	private Context mContext = null;
	public PhotoOrSelectPic(Activity activity,Context context){
		mActivity = activity;
		mContext = context;
	} //end public PhotoOrSelectPic(Activity activity,Context context)
	
	
	//处理选择，拍照的数据
	public PhotoOrSelectPic setOnActivityResult(boolean isCutImage,ImageView mImageView,int mIntType,String mStrUserId,int requestCode, int resultCode, Intent data){
		MyLog.d(PAGETAG,"onActivityResult():选择功能块：requestCode = "+requestCode+";");
		MyLog.d(PAGETAG,"onActivityResult():处理结果 ：resultCode = "+resultCode+";");
		MyLog.d(PAGETAG,"onActivityResult():data = " + data+";");
		MyLog.d(PAGETAG,"onActivityResult():mIntType = " + mIntType+";");
		
		// Stays empty unless the camera or crop case fills it; the gallery case uses its own path
		// variable.
		String localPath = "";
		// Codes other than the three cases fall through and return this with nothing done.
		switch (requestCode) {
			//**************************************本地相册选择图片******************************
			case mInt_Xuan_Tu://【手机相册选择图片】
				MyLog.d(PAGETAG,"onActivityResult():【手机相册选择图片】_ mInt_Xuan_Tu");
				
				// A cancelled pick returns no data and ends here; resultCode is not checked in
				// this case.
				if(data == null || data.getData() == null){
					break;
				} //end if(data == null || data.getData() == null)
				else {
					MyLog.d(PAGETAG,"onActivityResult():【手机相册选择图片】_ mInt_Xuan_Tu:data != null");
				} //end if(data == null || data.getData() == null)
				
				if(isCutImage){
					Uri uri = data.getData();
					String path = "";
					// A URI with an authority is resolved through the content resolver's DATA
					// column. One without an authority is used through its path directly.
					if(!MyString.isEmptyStr(uri.getAuthority())){
						Cursor cursor = mContext.getContentResolver().query(
								uri, new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (null == cursor) {
							MyToast.showToast(mContext, "图片没找到");
							return this;
						}
						int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						// An empty cursor or a missing column closes the cursor and stops with a
						// toast, so no crop or upload starts.
						if (!cursor.moveToFirst() || index < 0) {
							cursor.close();
							MyToast.showToast(mContext, "图片没找到");
							return this;
						}
						path = cursor.getString(index);
						// For mIntType 2 the shrink call gets a second argument, 100 here but 80
						// in the other branches; other types use the one-argument form.
						if(mIntType==2){
							path = PictureUtil.saveBitmapSmall(path,100);
						}else{
							path = PictureUtil.saveBitmapSmall(path);
						}
						cursor.close();
						MyLog.i(PAGETAG, "path=" + path);
						Intent intent = new Intent(mContext,CropImageActivity.class);
					    intent.putExtra("path", path);
					    intent.putExtra("savePath","head_icon");
					    // The crop screen's result returns under mInt_Cai_Jian and is handled in
					    // the last case; the upload waits for it.
					    mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Cai_Jian);
					} //end if(!MyString.isEmptyStr(uri.getAuthority()))
					else {
						MyLog.i(PAGETAG, "path=" +uri.getPath());
						path = uri.getPath();
						
						//开始裁剪
						if(mIntType==2){
							path = PictureUtil.saveBitmapSmall(uri.getPath(),80);
						}else{
							path = PictureUtil.saveBitmapSmall(uri.getPath());
						}
						Intent intent = new Intent(mContext,CropImageActivity.class);
					    intent.putExtra("path", path);
					    intent.putExtra("savePath","head_icon");
					    mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Cai_Jian);
					} //end else
					return this;
				} //end if(isCutImage)
				else{
					//直接上传图片
					Uri uri = data.getData();
					String path = "";
					if(!MyString.isEmptyStr(uri.getAuthority())){
						Cursor cursor = mContext.getContentResolver().query(
								uri, new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (null == cursor) {
							MyToast.showToast(mContext, "图片没找到");
							return this;
						}
						int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (!cursor.moveToFirst() || index < 0) {
							cursor.close();
							MyToast.showToast(mContext, "图片没找到");
							return this;
						}
						path = cursor.getString(index);
						cursor.close();
						MyLog.i(PAGETAG, "path=" + path);
					} //end if(!MyString.isEmptyStr(uri.getAuthority()))
					else {
						MyLog.i(PAGETAG, "path=" +uri.getPath());
						path = uri.getPath();
					} //end else 
					
					//进行压缩
					if(mIntType==2){
						path = PictureUtil.saveBitmapSmall(path,80);
					}else{
						path = PictureUtil.saveBitmapSmall(path);
					} //end if(mIntType==2)
					
					myShangChuangImage(path, mImageView, mStrUserId, mIntType);
					return this;
				} //end else
			//**************************************end 本地相册选择图片******************************
			//**************************************手机拍照选择图片******************************
			case mInt_Pai_Zhao://【手机拍照】
				// Any result other than cancel counts as a taken photo. The file is read from
				// MySDCard.FILE_PIC_CUT under the name stored in mStrFileName when the camera was
				// launched.
				if (resultCode != Activity.RESULT_CANCELED) {
					MyLog.d(PAGETAG,"onActivityResult():【手机拍照】_ mInt_Pai_Zhao");
					MyLog.d(PAGETAG,"onActivityResult():【照片路径】_ PaiZhaoHuoXuanTu.mStrFileName"+mStrFileName+";");
					
					localPath = new File(MySDCard.FILE_PIC_CUT, mStrFileName).getAbsolutePath();
					
					//进行压缩
					if(mIntType==2){
						localPath = PictureUtil.saveBitmapSmall(localPath,80);
					}else{
						localPath = PictureUtil.saveBitmapSmall(localPath);
					}
					
					if(isCutImage){
						Intent intent = new Intent(mContext,CropImageActivity.class);
					    intent.putExtra("path", localPath);
					    intent.putExtra("savePath","head_icon");
					    mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Cai_Jian);
					} //end if(isCutImage)
					else {
						myShangChuangImage(localPath, mImageView, mStrUserId, mIntType);
					}//end else
				} //end if (resultCode != 0)
				break;

			case mInt_Cai_Jian://【手机裁剪图片】
				//剪切后返回的
				if (data != null && data.hasExtra("path")) {
					localPath = data.getStringExtra("path");
					//进行压缩
					if(mIntType==2){
						localPath = PictureUtil.saveBitmapSmall(localPath,80);
					}else{
						localPath = PictureUtil.saveBitmapSmall(localPath);
					}
					MyLog.d(PAGETAG,"截取到的图片路径是 = "+localPath);
					
					// The bitmap is shown at once from the local file, then the subclass hook
					// runs, then the upload starts.
					Bitmap b = MyBitMapUtils.myGetBitmap(localPath);
					if(mImageView!=null){
						mImageView.setImageBitmap(b);
					}

					setImageViewBitmap(localPath);

				    try {
						// The ACTION_MEDIA_MOUNTED broadcast names the external storage root. Any
						// exception from it is printed, and the upload still runs.
						Intent intent2 = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
								+ Environment.getExternalStorageDirectory()));
						mActivity.sendBroadcast(intent2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					myShangChuangImage(localPath, mImageView, mStrUserId, mIntType);
				}
				break;
		} //end switch (requestCode)
		return this;
	} //end public PhotoOrSelectPic setOnActivityResult(boolean isCutImage,ImageView mImageView,int mIntType,String mStrUserId,int requestCode, int resultCode, Intent data)

	/**
	 * Receives the final cropped path after the ImageView has its bitmap; it does nothing unless a
	 * subclass overrides it.
	 */
	protected void setImageViewBitmap(String localPath) {
		
	}

	/**
	 * Shows the local file in mImageView through the image loader, with a default picture, and
	 * uploads the file as a one-item list. An empty path does neither, and the outcome arrives
	 * later on the uploader's callbacks rather than as a return value.
	 */
	protected void myShangChuangImage(String localPath, ImageView mImageView,
			String mStrUserId, int mIntType) {
		//上传服务器
		if(!MyString.isEmptyStr(localPath)){//判空
			if(mImageView!=null){
				MyImageViewPath.setImageLoaderPath(mImageView,localPath,R.drawable.icon_default_pic);
			}
			MyLog.d(PAGETAG,"mIntType = " + mIntType);
			ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
			list.add(new UpLoadResult(localPath,"",1));
			new UpLoadImageList() {

				@Override
				protected void onUpLoadComplete(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					// On success the completed list goes to resultListPicUrl first, then the same
					// media broadcast runs.
					resultListPicUrl(mListUpLoadResultComplete);
					try {
						Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
								+ Environment.getExternalStorageDirectory()));
						mActivity.sendBroadcast(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				protected void onUpLoadFailure(
						ArrayList<UpLoadResult> mListUpLoadResultComplete) {
					// A failure only shows a toast; no hook is called.
					MyToast.showToast("上传失败");
				}

		    }.start(list);
		} //end if(!MyString.isEmptyStr(localPath))
	}
	
	
	/**
	 * 图片上传结果回调，子类可覆盖
	 */
	protected void resultPicUrl(String strPicUrl, String localPath){
		
	} //end protected void resultPicUrl(String strPicUrl, String localPath)
	
	
	/**
	 * Receives the uploader's completed list; it is empty unless overridden.
	 */
	protected void resultListPicUrl(
			ArrayList<UpLoadResult> mListUpLoadResultComplete) {
		
	}
}
