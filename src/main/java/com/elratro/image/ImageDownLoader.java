/*
 * Serves bitmaps from a static memory cache sized to one eighth of the maximum heap, falling back
 * to the card cache, and downloads missing images on a new thread per call. A downloaded bitmap
 * enters both caches before the listener runs on the main thread.
 */
package com.elratro.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Two-level image cache (memory, then FileUtilsImage on the SD card) with a background
 * download; the key of an image is its url with every non-word character removed.
 */
public class ImageDownLoader {
	private static LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Entries are weighed in bytes, matching the byte-valued limit; for example, a 100x100
			// ARGB_8888 bitmap counts 400 * 100 = 40000.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};
	private FileUtilsImage mFileUtils;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public ImageDownLoader(Context context) {
		mFileUtils = new FileUtilsImage(context);
	}

	public interface onImageLoaderListener {
		void onImageLoader(Bitmap bitmap, String url);
	}

	/** 先查内存缓存, 再查SD卡缓存, 没有时回调 null */
	public void showCacheBitmap(String key, onImageLoaderListener listener) {
		Bitmap bitmap = mMemoryCache.get(key);
		// A hit from the card is copied into memory, so the next lookup skips the file read.
		if (bitmap == null && mFileUtils.isFileExists(key)) {
			bitmap = mFileUtils.getBitmap(key);
			if (bitmap != null) {
				mMemoryCache.put(key, bitmap);
			}
		}
		listener.onImageLoader(bitmap, key);
	}

	/** 后台下载, 存入两级缓存后在主线程回调 */
	public void downloadImage(final String url, ImageView imageView,
			final onImageLoaderListener listener) {
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmapFromUrl(url);
				// A failed download caches nothing but still calls the listener, with a null
				// bitmap.
				if (bitmap != null) {
					String key = url.replaceAll("[^\\w]", "");
					mMemoryCache.put(key, bitmap);
					try {
						mFileUtils.savaBitmap("", key, bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onImageLoader(bitmap, url);
					}
				});
			}
		}.start();
	}

	private Bitmap getBitmapFromUrl(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after ten seconds, which ends in a null result.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}
}
