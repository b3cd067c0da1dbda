package com.elratro.image;

import android.widget.ImageView;

public class MyImageViewPath {

	public static void setImageLoaderPath(ImageView imageView, String path,
			int default_pic) {
		// The default picture shows first, so it stays visible if decoding the path throws.
		imageView.setImageResource(default_pic);
		try {
			imageView.setImageBitmap(PictureUtil.getSmallBitmap2(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
