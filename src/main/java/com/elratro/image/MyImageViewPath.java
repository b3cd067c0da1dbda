/*
 * Shows default_pic at once, then swaps in the bitmap PictureUtil.getSmallBitmap2 returns for
 * path. A null result or an exception leaves the default in place.
 */
package com.elratro.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class MyImageViewPath {

	public static void setImageLoaderPath(ImageView imageView, String path,
			int default_pic) {
		imageView.setImageResource(default_pic);
		try {
			Bitmap bitmap = PictureUtil.getSmallBitmap2(path);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
