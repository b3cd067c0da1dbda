// Stand-in for yixia's FFmpeg wrapper (part of the VCamera SDK, which no registry serves): grabs a video frame with MediaMetadataRetriever instead of FFmpeg.
package com.yixia.camera;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.util.HashMap;

public class FFMpegUtils {
	// 截取视频一帧，按 size（如"480x480"）缩放后存为JPEG；失败返回false
	public static boolean captureThumbnails(String videoPath, String outputPath, String size) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (videoPath.startsWith("http")) {
				retriever.setDataSource(videoPath, new HashMap<String, String>());
			} else {
				retriever.setDataSource(videoPath);
			}
			Bitmap frame = retriever.getFrameAtTime();
			if (frame == null) {
				return false;
			}
			String[] wh = size.split("x");
			Bitmap thumb = Bitmap.createScaledBitmap(frame, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), true);
			FileOutputStream out = new FileOutputStream(outputPath);
			boolean ok = thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			return ok;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
