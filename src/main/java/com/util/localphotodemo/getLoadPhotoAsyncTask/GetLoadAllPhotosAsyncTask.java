/*
 * An AsyncTask that loads every image in MediaStore, optionally showing a progress dialog while it
 * works. In the background it first fills ThumbnailsUtil with each MediaStore thumbnail path keyed
 * by image id. It then walks all images newest first, drops rows whose file is missing, and writes
 * a small JPEG copy of each image into mFileSmall. The resulting PhotoInfo objects are grouped
 * into albums by bucket name. Albums reach onResult on the UI thread, ordered by their newest
 * photo. Subclasses supply onResult and may turn on the dialog or receive log text through toLog.
 */
package com.util.localphotodemo.getLoadPhotoAsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.elratro.image.PictureUtil;
import com.util.localphotodemo.bean.AlbumInfo;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.util.ThumbnailsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads every image of MediaStore, newest first, grouped by album (bucket), and makes a small
 * compressed copy of each in the given folder; onResult gets the albums (never null) on the UI
 * thread.
 */
public abstract class GetLoadAllPhotosAsyncTask extends AsyncTask<Void, Void, List<AlbumInfo>> {
	private Activity mActivity;
	private File mFileSmall;
	private ProgressDialog mProgressDialog;

	public GetLoadAllPhotosAsyncTask(Activity activity, File fileSmall) {
		mActivity = activity;
		mFileSmall = fileSmall;
	}

	/**
	 * Subclasses return true to show a dialog during the scan; the default is no dialog.
	 */
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	protected abstract void onResult(List<AlbumInfo> list);

	/**
	 * Does nothing by default. It is called from the background thread, both here and in
	 * saveSmall, so an override must not touch views.
	 */
	protected void toLog(String strTextLog) {
	}

	@Override
	protected void onPreExecute() {
		if (getIsShowProgressDialog()) {
			mProgressDialog = ProgressDialog.show(mActivity, null, "正在加载图片...");
		}
	}

	@Override
	protected List<AlbumInfo> doInBackground(Void... params) {
		ContentResolver cr = mActivity.getContentResolver();
		if (!mFileSmall.exists()) {
			mFileSmall.mkdirs();
		}

		Cursor thumbCursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null, null, null);
		if (thumbCursor != null) {
			while (thumbCursor.moveToNext()) {
				ThumbnailsUtil.MapPutHashValue(thumbCursor.getInt(0), "file://" + thumbCursor.getString(1));
			}
			thumbCursor.close();
		}

		// The LinkedHashMap keeps albums in first-seen order, and rows arrive by DATE_MODIFIED
		// descending, so the album holding the newest photo comes first. A null bucket name is a
		// valid key and groups those images together.
		Map<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int imageId = cursor.getInt(0);
				String path = cursor.getString(1);
				String albumName = cursor.getString(2);
				// A row whose path is null or no longer on disk is skipped entirely and gets no
				// small copy.
				if (path == null || !new File(path).exists()) {
					continue;
				}
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.setImage_id(imageId);
				photoInfo.setPath_absolute(path);
				photoInfo.setPath_file("file://" + path);
				photoInfo.setPath_samll_file(saveSmall(imageId, path));

				AlbumInfo albumInfo = albums.get(albumName);
				if (albumInfo == null) {
					albumInfo = new AlbumInfo();
					albumInfo.setName_album(albumName);
					albums.put(albumName, albumInfo);
				}
				albumInfo.getList().add(photoInfo);
			}
			cursor.close();
		}
		toLog("相册数:" + albums.size());
		// Copied into a new ArrayList, so the result is never null; it is empty when a query
		// returns no cursor or no image survives.
		return new ArrayList<AlbumInfo>(albums.values());
	}

	/** 压缩小图 (已存在时直接用), 失败返回 null */
	private String saveSmall(int imageId, String path) {
		// The file is named by image id, so image 42 maps to Thumbnails_42.jpg. A rerun finds the
		// existing file and returns its path without compressing again.
		File file = new File(mFileSmall, "Thumbnails_" + imageId + ".jpg");
		if (!file.exists()) {
			try {
				// Asks PictureUtil for a reduced bitmap with the bounds 120 and 120; a null bitmap
				// means no small copy is made and null is stored.
				Bitmap bitmap = PictureUtil.getSmallBitmap(path, 120, 120);
				if (bitmap == null) {
					return null;
				}
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
				fos.close();
				bitmap.recycle();
			} catch (Exception e) {
				toLog("saveSmall:" + path + ", " + e);
				return null;
			}
		}
		return file.getAbsolutePath();
	}

	@Override
	protected void onPostExecute(List<AlbumInfo> result) {
		// The dialog exists only when getIsShowProgressDialog returned true in onPreExecute.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		onResult(result);
	}
}
