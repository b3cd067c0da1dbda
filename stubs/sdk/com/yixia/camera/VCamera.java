// Stand-in for yixia's VCamera recorder SDK, which no registry serves: it keeps the video cache folder and, as a plain stand-in for the device camera, "records" a placeholder video file plus a cover JPEG.
package com.yixia.camera;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VCamera {
	private static String sVideoCachePath;
	private static String sRecordPath;

	public static void setVideoCachePath(String path) {
		sVideoCachePath = path;
	}

	public static String getVideoCachePath() {
		return sVideoCachePath;
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void initialize(Context context) {
		new File(sVideoCachePath).mkdirs();
	}

	// 开始录制：返回将要写入的视频文件路径
	public static String startRecord() {
		sRecordPath = new File(sVideoCachePath, System.currentTimeMillis() + ".mp4").getAbsolutePath();
		return sRecordPath;
	}

	// 停止录制：没有设备摄像头，写入一个占位的MP4文件（ftyp + 空mdat）和一张封面JPEG
	public static boolean stopRecord(String coverPath) {
		byte[] mp4 = new byte[] { 0, 0, 0, 28, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
				'i', 's', 'o', 'm', 'i', 's', 'o', '2', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't' };
		Bitmap cover = Bitmap.createBitmap(480, 480, Bitmap.Config.RGB_565);
		try {
			FileOutputStream video = new FileOutputStream(sRecordPath);
			video.write(mp4);
			video.close();
			new File(coverPath).getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(coverPath);
			cover.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			cover.recycle();
		}
	}
}
