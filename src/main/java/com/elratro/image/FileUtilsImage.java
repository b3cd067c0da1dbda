/*
 * Saves bitmaps as JPEG files and reads them back, under a folder built from
 * MyServletUrls.ProjectPageName plus "/temp". That folder sits on external storage when it is
 * mounted and under the app cache directory otherwise. The constructor creates the external folder
 * and stores the cache path in a static field that getBaseDirectory reads. Until an instance has
 * been constructed, the cache fallback path starts with the text "null". Writes use JPEG quality
 * 100, and reads decode at half width and height.
 */
package com.elratro.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;
import com.elratro.servlet.MyServletUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtilsImage {
	private String TAG = "FileUtils";
	/**
	 * SD卡的根目录
	 */
	private static String mSdRootPath = Environment.getExternalStorageDirectory().getPath();
	/**
	 * 手机的缓存根目录
	 */
	private static String mDataRootPath = null;
	/**
	 * 保存Image的目录名
	 */
	private final static String mFolder_Name = "/"+MyServletUrls.ProjectPageName+"/temp";

	public FileUtilsImage(Context context) {
		makeRootDirectory();
		// Static, so the most recently constructed instance's context sets the fallback path for
		// every instance and static call.
		mDataRootPath = context.getCacheDir().getPath();
		MyLog.d(TAG, "mDataRootPath = "+mDataRootPath);
	}

	/**
	 * 新建应用文件夹
	 */
	private void makeRootDirectory() {
		try {
			File file = new File( Environment.getExternalStorageDirectory().getPath()+mFolder_Name);
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取保存文件的根目录
	 * 
	 * @return
	 */
	private static String getBaseDirectory() {
		// The mounted check runs on every call, so the same file name can resolve to different
		// folders as storage is mounted or removed.
		String dir;
		// 判断是否存在SDCard
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dir = mSdRootPath + mFolder_Name;
		} else {
			dir =  mDataRootPath + mFolder_Name;
		}
		return dir;
	}



	// 根文件夹下的文件部分
	/**
	 * 保存图片的文件夹
	 */
	private final String PIC = "Pic";

	/**
	 * 保存图片
	 */
	private String getPicPath() {
		return getBaseDirectory() + File.separator + PIC;
	}

	/**
	 * 保存其他文件
	 */
	private final String Other = "Other";

	protected String getOtherPath() {
		return getBaseDirectory() + File.separator + Other;
	}

	/**
	 * mkdir creates only the last level, so the Pic folder is made only if the base directory
	 * already exists; ".jpg" is appended to bitmapName.
	 */
	public void savaBitmapToPicJpg(String bitmapName, Bitmap bitmap)
			throws IOException {
		if (bitmap != null) {
			String str = getPicPath();
			File f = new File(str);
			if (!f.exists()) {
				f.mkdir();
			}
			savaBitmap(str + File.separator + bitmapName + ".jpg", bitmap);
		}
	}

	@SuppressLint("NewApi")
	public void savaBitmap( String file, String fileName,
			Bitmap bitmap ) throws IOException {

		// Nothing is written when there is no SD card or the bitmap is null. An empty file saves
		// straight into the base directory. A null file throws inside the try and is caught, which
		// also leaves path at the base directory.
		if (MySDCard.isSDCardExist() && bitmap != null) {
			String path = getBaseDirectory();
			try {
				if( !file.isEmpty() ) {
					path = path + File.separator + file;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
				mkdirFile(path);

				// fileName is used as given, with no extension added.
				savaBitmap(path + File.separator + fileName, bitmap);
		}
	}
	
	/**
	 * Returns false both for a missing path and when File construction throws, for example on a
	 * null path.
	 */
	public static boolean isExists( String path ) {
		boolean isExists = false;
		try {
			  File file = new File(path);
		      if ( file.exists() ) {
		    	  isExists = true;
		      }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExists;
		
	}

	private void mkdirFile( String path ) {
		File f = new File(path);
		if (!f.exists()) {
			f.mkdir();
		}
		
	}

	private void savaBitmap(String fileName, Bitmap bitmap)
			throws IOException {
		File f = new File(fileName);
		try {
			// If creating the file fails, the external root folder is deleted and recreated.
			// FileOutputStream then opens the file itself, and any IOException it throws
			// propagates to the caller.
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				File file  = new File( Environment.getExternalStorageDirectory().getPath()+mFolder_Name);
				if (file.exists()) {
					file.delete();
					file.mkdir();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		FileOutputStream fOut = null;
		fOut = new FileOutputStream(f);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		fOut.flush();
		fOut.close();
	}

	public Bitmap getBitmapPic(String fileName) {
		String fullname = getPicPath() + fileName;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 halves each dimension, so a 1000x800 file decodes as 500x400. decodeFile
		// returns null if the file is missing or cannot be decoded.
		options.inSampleSize = 2;
		Bitmap bm = null;
		bm = BitmapFactory.decodeFile(fullname, options);
		return bm;
		
	}

	/**
	 * 获取文件Bitmap
	 */
	public Bitmap getBitmap(String fileName) {
		Bitmap bm = null;
		String fullname = getBaseDirectory() + File.separator + fileName;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		bm = BitmapFactory.decodeFile(fullname, options);
		return bm;
	}

	/**
	 * 判断 文件是否存在
	 * 
	 * @param fileName
	 * @return
	 */
	public boolean isFileExists(String fileName) {
		boolean isExists = false;
		String fileStr = getBaseDirectory() + File.separator + fileName;
		File f = new File(fileStr);
		isExists = f.exists();
		return isExists;
	}

	/**
	 * 文件大小
	 * 
	 * @param fileName
	 * @return
	 */
	public long getFileSize(String fileName) {
		String fileStr = getBaseDirectory() + File.separator + fileName;
		File f = new File(fileStr);
		// File.length returns 0 for a file that does not exist, so 0 does not prove an empty file.
		return f.length();
	}

	public void deleteFile() {
		File baseFile = new File(getBaseDirectory());
		if (baseFile.exists() && baseFile.isDirectory()) {
			// Only direct children are deleted. File.delete fails on non-empty directories, so the
			// Pic and Other folders stay unless they are already empty.
			String[] baseArr = baseFile.list();
			for (int i = 0; i < baseArr.length; i++) {
				File f = new File(baseFile, baseArr[i]);
				f.delete();
			}

		}
	}
}
