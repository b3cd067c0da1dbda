package com.sollalix.utils.getVideoIcon;

import com.sollalix.utils.getRandomNum.GetRandomNum;
import com.elratro.image.FileUtilsImage;
import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;
import com.elratro.string.MyString;

/**
 * 获取视频文件名
 */
public class GetVideoIconName {
	private static String TAG = "GetVideoOneImage";
	/**
	 * 拿视频文件名相截
	 * @param videoPath 视频缓存地址
	 * @return 相截名
	 */
	public static String getVideoImageName(String videoPath) {
		String saveName = "";
		// Paths without "/" skip extraction and fall through to the random name.
		if(videoPath.contains("/")) {
			int indext_gang = videoPath.lastIndexOf("/");
			int indext_dian = videoPath.length();
			if(videoPath.lastIndexOf(".") > indext_gang) {
				// A "." before the last "/" would make the end index smaller than the start, so
				// only a dot in the file name marks the extension.
				indext_dian = videoPath.lastIndexOf(".");
			}
			// Example: "/a/b/clip.mp4" gives "clip".
			saveName = videoPath.substring(indext_gang + 1, indext_dian);
			MyLog.d(TAG, "截取的文件名称——————saveName:" + saveName);
		}

		if(MyString.isEmptyStr(saveName)) {
			// Fallback for paths ending in "/" or lacking one: four random digits plus the current
			// millis, so repeated calls differ.
			saveName = GetRandomNum.random(4) + "_" + System.currentTimeMillis();
			MyLog.d(TAG, "截取的文件名称——————随机数——————saveName:" + saveName);
		}

		// Same video path always maps to the same .jpg, which lets an existing thumbnail be
		// reused.
		return MySDCard.FILE_VIDEO_ICON + "/" + saveName + ".jpg";
	}

	/**
	 * 检查视频相截文件是否已存在
	 * @param saveName 相截文件名
	 * @return true 已存在
	 */
	public static boolean hasVideoImageName(String saveName) {
		boolean has = false;
		if(FileUtilsImage.isExists(saveName)) {
			has = true;
			MyLog.d(TAG, "截取的文件名称———已存在———saveName:" + saveName);
		}
		return has;
	}
}
