/*
 * Turns a photo upright using the degree from AllPhotoFragment.readPictureDegree. When rotation is
 * needed, the bitmap is decoded through PictureUtil.getSmallBitmap, rotated, and written as a JPEG
 * at quality 90 to a temporary file that replaces the original. The result is optionally shown in
 * an ImageView.
 */
package com.sollalix.activity.selectPhoto;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.ImageView;

import com.elratro.image.PictureUtil;
import com.sollalix.activity.selectPhoto.allPhotoFragment.AllPhotoFragment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照后的图片按 EXIF 方向转正 (覆盖原文件).
 */
public class PhotoShowRotating {

	/**
	 * Returns the path of the upright photo, or "" when the file does not exist; imageView, when
	 * given, shows it.
	 */
	public static String ShowImage(String path, ImageView imageView) {
		File file = new File(path);
		if (!file.exists()) {
			// A missing file returns the empty string and leaves imageView untouched.
			return "";
		}
		int degree = AllPhotoFragment.readPictureDegree(path);
		if (degree != 0) {
			Bitmap bitmap = PictureUtil.getSmallBitmap(path, 1080, 1920);
			if (bitmap != null) {
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				// The original is replaced only when compress succeeds and the rename works. In
				// every other case the temporary file is deleted and the original stays as it was.
				File tmp = new File(path + ".tmp");
				try {
					FileOutputStream fos = new FileOutputStream(tmp);
					boolean ok = rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.close();
					if (!ok || !tmp.renameTo(file)) {
						tmp.delete();
					}
				} catch (Exception e) {
					tmp.delete();
					e.printStackTrace();
				}
			}
		}
		if (imageView != null) {
			imageView.setImageURI(Uri.fromFile(file));
		}
		// The path is returned even when decoding or writing failed, so the caller cannot tell
		// whether rotation took place.
		return path;
	}
}
