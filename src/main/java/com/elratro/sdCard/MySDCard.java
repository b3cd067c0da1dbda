/*
 * Builds the app's storage layout under the external storage directory. It uses a root folder
 * named by MyServletUrls.ProjectPageName, with video, icon, voice, picture, screenshot and temp
 * subfolders, plus dot-prefixed working folders. initFile creates every missing folder in one
 * pass, and getAppFilePath creates only the root when it is asked for. The remaining helpers
 * report whether a path exists, whether storage is readable, and the mount state. All paths and
 * the state string are static finals, so they are fixed when the class first loads.
 */
package com.elratro.sdCard;

import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;

import java.io.File;

public class MySDCard {

	public static final File FILE_SDCARD = android.os.Environment.getExternalStorageDirectory();
	/**
	 * Read once at class load, so the state checks below compare this snapshot and do not see
	 * later mount or unmount events.
	 */
	public static final String FILE_STATE = android.os.Environment.getExternalStorageState();

	/**
	 * ProjectPageName is read at class load, so changing it afterwards does not move any of these
	 * paths.
	 */
	public static final File FILE_Root = new File(FILE_SDCARD, MyServletUrls.ProjectPageName);
	public static final File FILE_VIDEO = new File(FILE_Root, "video");
	public static final File FILE_VIDEO_ICON = new File(FILE_VIDEO, "icon");
	public static final File FILE_VOICE = new File(FILE_Root, "voice");
	public static final File FILE_PIC_PICTURE = new File(FILE_Root, "picture");
	public static final File FILE_PIC_CUT = new File(FILE_Root, "screenshots");
	public static final File FILE_tempVideo = new File(FILE_Root, ".tempVideo");
	public static final File FILE_tempImage = new File(FILE_Root, ".tempImage");
	public static final File FILE_Compression = new File(FILE_Root, ".Compression");
	public static final File FILE_TEMP = new File(FILE_Root, "temp");
	public static final File FILE_LOCATION = new File(FILE_Root, ".Location");

	/**
	 * mkdirs also creates missing parents, so each folder here gets made even when the root is
	 * absent. The exists check only skips the log line and the call for folders already present.
	 */
	public  static void initFile(){
		if (!FILE_Root.exists()) {
			MyLog.d("MySDCard", "FILE_sk23_mkdir");
			FILE_Root.mkdirs();
		}
		if (!FILE_VIDEO.exists()) {
			MyLog.d("MySDCard", "FILE_CHAT_VIDEO_mkdir");
			FILE_VIDEO.mkdirs();
		}
		if (!FILE_VIDEO_ICON.exists()) {
			MyLog.d("MySDCard", "FILE_CHAT_VIDEO_ICON_mkdir");
			FILE_VIDEO_ICON.mkdirs();
		}
		if (!FILE_VOICE.exists()) {
			MyLog.d("MySDCard", "FILE_CHAT_VOICE_mkdir");
			FILE_VOICE.mkdirs();
		}
		if (!FILE_PIC_PICTURE.exists()) {
			MyLog.d("MySDCard", "FILE_PIC_PICTURE_mkdir");
			FILE_PIC_PICTURE.mkdirs();
		}
		if (!FILE_PIC_CUT.exists()) {
			MyLog.d("MySDCard", "FILE_PIC_CUT_mkdir");
			FILE_PIC_CUT.mkdirs();
		}
		if (!FILE_TEMP.exists()) {
			MyLog.d("MySDCard", "FILE_TEMP_mkdir");
			FILE_TEMP.mkdirs();
		}
		if (!FILE_tempVideo.exists()) {
			MyLog.d("MySDCard", "FILE_tempVideo_mkdir");
			FILE_tempVideo.mkdirs();
		}
		if (!FILE_tempImage.exists()) {
			MyLog.d("MySDCard", "FILE_tempImage_mkdir");
			FILE_tempImage.mkdirs();
		}
		if (!FILE_Compression.exists()) {
			MyLog.d("MySDCard", "FILE_Compression_mkdir");
			FILE_Compression.mkdirs();
		}
		if (!FILE_LOCATION.exists()) {
			MyLog.d("MySDCard", "FILE_LOCATION_mkdir");
			FILE_LOCATION.mkdirs();
		}
	}

	public static String getAppFilePath() {
		if (!FILE_Root.exists()) {
			FILE_Root.mkdirs();
		}
		return FILE_Root.getAbsolutePath();
	}

	public static boolean isSDCardExist() {
		return FILE_STATE.equals(android.os.Environment.MEDIA_MOUNTED);
	}

	public static boolean isExists(String filePath) {
		return isExists(new File(filePath));
	}

	public static boolean isExists(File file) {
		return file.exists();
	}

	public static boolean isSDCardReadCan() {
		return FILE_SDCARD.canRead();
	}

	public static boolean isSDCardReadOnly() {
		return FILE_STATE.equals(android.os.Environment.MEDIA_MOUNTED_READ_ONLY);
	}

	public static boolean isSDCardUnMounted() {
		return FILE_STATE.equals(android.os.Environment.MEDIA_UNMOUNTED);
	}

}
