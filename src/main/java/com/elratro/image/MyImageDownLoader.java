/*
 * Wraps the Universal Image Loader singleton to show images in ImageViews with preset
 * DisplayImageOptions, and to read, measure and clear its memory and disk caches. Every display
 * call ends in the six-argument displayImage. That method rewrites the uri through getImageUri,
 * which may append a size suffix from QiNiuStrings. It also substitutes default options when none
 * are given, then hands off to ImageLoader.displayImage. Placeholder drawables come from
 * getDrawableId. myShowImage goes through a separate ImageDownLoader: it checks that class's cache
 * first and downloads only on a miss.
 */
package com.elratro.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.sollalix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.qiniu.strings.QiNiuStrings;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.io.File;
import java.util.List;

public class MyImageDownLoader {
	/**
	 * Universal Image Loader must be initialised with a configuration before any display call, or
	 * displayImage throws.
	 */
	private static ImageLoader mImageLoader = ImageLoader.getInstance();
	private static int mDr_head = R.drawable.icon_default_head;
	private static int mDr_Pics = R.drawable.icon_default_pic;

	public MyImageDownLoader() {
	}

	/**
	 * -1 selects the default picture and 0 the default head; any other value passes through as a
	 * resource id, for example R.drawable.video_icon returns unchanged.
	 */
	private static int getDrawableId(int drawableId) {

		switch (drawableId) {
		case -1:
			drawableId = mDr_Pics;
			break;
		case 0:
			drawableId = mDr_head;
			break;
		}
		return drawableId;
	}

	// 默认图像选项
	protected static DisplayImageOptions getDefaultOption(int drawableId) {
		drawableId = getDrawableId(drawableId);

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableId)
				.showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.build();
		return options;
	}

	// 按原图显示，没有默认图片
	protected static DisplayImageOptions getNoDefaultPic() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(mDr_Pics)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		return options;
	}

	// 全屏图像显示选项
	protected static DisplayImageOptions getPagerOption(int drawableId) {
		drawableId = getDrawableId(drawableId);

		// resetViewBeforeLoading clears the previous image for reused pager views. RGB_565 uses 2
		// bytes per pixel instead of 4 for ARGB_8888, halving memory for full-screen images.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		return options;
	}

	// 网格图像渐显选项
	protected static DisplayImageOptions getGridOption(int drawableId) {
		drawableId = getDrawableId(drawableId);

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableId)
				.showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		return options;
	}

	// 图像DISPLAY圆角选项
	protected static DisplayImageOptions getListOption(int drawableId) {
		drawableId = getDrawableId(drawableId);

		// RoundedBitmapDisplayer(8) rounds corners with an 8-pixel radius.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableId)
				.showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(8)).build();
		return options;
	}


	protected static void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options, int iconType) {
		displayImage(uri, new ImageViewAware(imageView), options, null, null,
				iconType);
	}

	protected static void displayImage(String uri, ImageView imageView,
			ImageLoadingListener listener, int iconType) {
		// This overload always uses the default picture placeholder, regardless of iconType.
		displayImage(uri, new ImageViewAware(imageView), getGridOption(-1),
				listener, null, iconType);
	}

	protected static void displayImage(String uri, ImageAware imageAware,
			DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener, int iconType) {
		if (mImageLoader == null) {
			mImageLoader = ImageLoader.getInstance();
		}
		uri = getImageUri(uri, iconType);
		// Null options fall back to the default-picture option set.
		options = options == null ? getDefaultOption(-1) : options;
		MyLog.i("MyImageDownLoader", "MyImageDownLoader_uri = " + uri + ";");
		mImageLoader.displayImage(uri, imageAware, options, listener,
				progressListener);
	}
	
	/**
	 * Only uris containing "-db" or "-sollalix" get a size suffix: 1 adds the middle suffix, 2 the
	 * small one, anything else leaves the original.
	 */
	protected static String getImageUri( String uri, int iconType) {
		// && binds tighter than ||, so either marker qualifies a non-empty uri; empty or null uris
		// skip the switch and are returned unchanged.
		if (!MyString.isEmptyStr(uri) && uri.contains("-db")
				|| !MyString.isEmptyStr(uri) && uri.contains("-sollalix")) {
			switch (iconType) {
			case 1:
				uri = uri + QiNiuStrings.image_middle;
				break;
			case 2:
				uri = uri + QiNiuStrings.image_small;
				break;
			default:
				break;
			}
			MyLog.d("getImageUri_缩略:" + uri);
		} else {
			MyLog.d("getImageUri_原图:" + uri);
		}
		return  uri;
	}

	public static void displayImage_Pic(String uri, ImageView imageView,
			int drawableId, int iconType) {


		displayImage(uri, new ImageViewAware(imageView), getGridOption(drawableId),
				null, null, iconType);
	}

	/**
	 * iconType : 图片类型：原图(0）、中图(1）、小图(2)
	 * */
	public static void displayImage_Pic(String uri, ImageView imageView,
			int iconType) {
		displayImage_Pic(uri, imageView, -1, iconType);
	}

	public static void displayImage_Head(String uri, ImageView imageView,
			int iconType) {
		displayImage(uri, new ImageViewAware(imageView), getGridOption(0),
				null, null, iconType);
	}
	public static void displayImage_VideoIcon(String uri, ImageView imageView,
			int iconType) {
		displayImage(uri, new ImageViewAware(imageView), getGridOption(R.drawable.video_icon),
				null, null, iconType);
	}
	

	public static Bitmap getCacheBitmap(String url, ImageView imageView,
			int iconType) {
		// The same iconType used when displaying must be passed, because the rewritten uri is the
		// cache key; a different suffix misses both caches.
		url = getImageUri(url, iconType);
		Bitmap bitmap = getMemoryBitmap(url);
		if (bitmap == null) {
			bitmap = getDiskBitmap(url);
		}
		return bitmap;
	}

	public static double getMemoryCacheSize() {
		// Bytes divided by 1024 give kilobytes, so 2,097,152 bytes reports 2048.0.
		return getMemoryCacheBytes() / 1024.;
	}

	public static double getDiskCacheSize() {
		return getDiskCacheBytes() / 1024.;

	}

	public static void clearCache() {
		mImageLoader.clearMemoryCache();
		mImageLoader.clearDiskCache();
	}

	protected static void myShowImage(Context context, String pic,
			int iconType, final ImageView view) {
		// A new ImageDownLoader is created per call, so it shares no in-memory state across calls.
		final ImageDownLoader mImageDownLoader = new ImageDownLoader(context);
		final String uri = getImageUri( pic, iconType);
		mImageDownLoader.showCacheBitmap(uri.replaceAll("[^\\w]", ""),
				new ImageDownLoader.onImageLoaderListener() {

					@Override
					public void onImageLoader(Bitmap bitmap, String url) {
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else {
							mImageDownLoader
									.downloadImage(
											uri, view,
											new ImageDownLoader.onImageLoaderListener() {

												@Override
												public void onImageLoader(Bitmap bitmap,
														String url) {
													view.setImageBitmap(bitmap);
												}
											});
						}

					}
				});

	}

	// UIL 1.9.5 has no getMemoryBitmap/getDiskBitmap/getMemoryCacheSize/getDiskCacheSize: read its caches directly.
	private static Bitmap getMemoryBitmap(String url) {
		List<Bitmap> list = MemoryCacheUtils.findCachedBitmapsForImageUri(url, mImageLoader.getMemoryCache());
		// Several cached sizes can match one uri; the first in the list is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	private static Bitmap getDiskBitmap(String url) {
		File file = DiskCacheUtils.findInCache(url, mImageLoader.getDiskCache());
		// The disk copy is decoded at full size, with no sampling or display options applied.
		return file == null ? null : BitmapFactory.decodeFile(file.getPath());
	}

	private static long getMemoryCacheBytes() {
		long size = 0;
		for (String key : mImageLoader.getMemoryCache().keys()) {
			Bitmap bitmap = mImageLoader.getMemoryCache().get(key);
			// An entry can be evicted between keys() and get(), so a null bitmap counts as 0
			// bytes.
			size += bitmap == null ? 0 : bitmap.getByteCount();
		}
		return size;
	}

	private static long getDiskCacheBytes() {
		long size = 0;
		File[] files = mImageLoader.getDiskCache().getDirectory().listFiles();
		// listFiles returns null when the directory is missing or unreadable, giving 0. Only
		// top-level files are summed.
		for (int i = 0; files != null && i < files.length; i++) {
			size += files[i].length();
		}
		return size;
	}

}
