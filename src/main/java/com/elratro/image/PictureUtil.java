/*
 * Shrinks image files on disk into smaller bitmaps and saves them as JPEG copies or returns them
 * as Base64 text. It also deletes files and asks the media scanner to index a file. Every decode
 * goes through a getSmallBitmap variant, which reads only the image bounds first, gets a sample
 * factor from calculateInSampleSize and getZoomValue, then decodes at that reduced size. The save
 * methods write into the MySDCard.FILE_Compression directory and return the new path. Timestamped
 * names give a fresh file on each call, while fixed names let an earlier copy be reused.
 */
package com.elratro.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil
{

	/**
	 * Decodes the file at the 480 by 800 bounds of getSmallBitmap, compresses it as JPEG at
	 * quality 40 and returns the bytes as Base64 text with the default flags, which wrap lines. If
	 * decoding yields null, nothing is written and the empty byte array is encoded.
	 */
	public static String bitmapToString(final String filePath)
	{
		Bitmap bm = getSmallBitmap(filePath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (bm != null) {
			bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
			// The bitmap is recycled once its bytes are in the stream, freeing its pixel memory
			// before encoding.
			bm.recycle();
		}
		byte[] b = baos.toByteArray();

		try
		{
			baos.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	/**
	 * 计算图片的缩放值
	 * 
	 * @param options 图片的信息
	 * @param reqWidth 编码后的图片的宽度
	 * @param reqHeight 编码后的图片的高度
	 * @return 缩放值
	 */
	public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight)
	{
		// Reads the source size stored by the bounds-only decode; height and width go to
		// getZoomValue next to reqHeight and reqWidth in that same order.
		final int height = options.outHeight;
		final int width = options.outWidth;
		
		int inZoomValue = getZoomValue(height, width, reqHeight, reqWidth);

		return inZoomValue;
	}
	
	//取边距倍数
	private static int getZoomValue(final int imageHeight, final int imageWidth, final int outPutY, final int outResX)
	{
		// 上大下小
		int bigValue = 1;
		int smallValue = 1;
		
		// 下大上小
		int bigReValue = 1;
		int smallReValue = 1;
		
		// Each pair is sorted into a long and a short side, so orientation does not matter: the
		// long image side is compared with the long target side, and short with short. The larger
		// ratio is rounded up, so the result fits inside the target either way round. Example from
		// getSmallBitmap: an image 3000 wide and 4000 high against 480 by 800 gives 4000/800 = 5.0
		// and 3000/480 = 6.25, so the factor is 7.
		if(imageHeight > imageWidth)
		{
			bigValue = imageHeight;
			smallValue = imageWidth;// 上大下小
		}
		else
		{
			bigValue = imageWidth;
			smallValue = imageHeight;// 下大上小
		}
		
		if(outPutY > outResX)
		{
			bigReValue = outPutY;
			smallReValue = outResX;
		}
		else
		{
			bigReValue = outResX;
			smallReValue = outPutY;
		}
		
		float fBigZoomValue = (float)bigValue / (float)bigReValue;
		float fSmallZoomValue = (float)smallValue / (float)smallReValue;
		
		int inZoomValue = 0;
		
		if(fBigZoomValue > fSmallZoomValue)
		{
			inZoomValue = getXMax(fBigZoomValue);
		}
		else
		{
			inZoomValue = getXMax(fSmallZoomValue);
		}
		
		return inZoomValue;
	}
	
	/**
	 * Rounds a positive ratio up to the next whole number: 6.25 gives 7, 5.0 stays 5, and 0.5
	 * gives 1, so an image already smaller than the target is decoded at full size.
	 */
	private static int getXMax(final float zoomValue)
	{
		int intValue = (int)zoomValue;
		if(zoomValue > intValue)
		{
			intValue++;
		}
		return intValue;
	}
	/**
	 * 保存中型图片
	 */
	public static String saveBitmapMiddle(String path)
	{
		// Starts as the input path, so a failed save hands back the original file path rather than
		// null.
		String smallPath = path;
		if (path != null) {
			try {
				File file = new File(path);

				Bitmap bitmapTemp = getSmallBitmap(path);
				// The millisecond timestamp makes each call write a new file, here at quality 80
				// from a 480 by 800 bounded decode.
				String pathName = "middle_" + System.currentTimeMillis() + "_" + file.getName();
				FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
				bitmapTemp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				if (bitmapTemp != null) {
					bitmapTemp.recycle();
				}
				smallPath = MySDCard.FILE_Compression + File.separator + pathName;
				fos.close();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return smallPath;
	}
	/**
	 * 保存小图
	 */
	public static String saveBitmap(Bitmap bitmap)
	{
		String path = "";
		try
		{
			File file = new File(path);
			String pathName = "small_" + System.currentTimeMillis() + "_" + file.getName();
			FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
			// The caller's bitmap is written at quality 100 without decoding it again, and it is
			// not recycled here, so the caller keeps ownership of it.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			path = MySDCard.FILE_Compression + File.separator + pathName;
			fos.close();

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return path;
	}
	/**
	 * 保存缩略图
	 */
	public static String saveBitmapThumbnails(String path, String toPath)
	{
		// Returns null when the source file is missing or the thumbnail cannot be written.
		String smallPath = null;
		
		if (FileUtilsImage.isExists(path))
		{
			// An existing toPath ends the call at once; toPath is only checked, because new
			// thumbnails go to the compression directory.
			if(FileUtilsImage.isExists(toPath))
			{
				MyLog.i("PictureUtil", "saveBitmapThumbnails_已存在:toPath = "+toPath);
				smallPath = toPath;
				return smallPath;
			}
			else
			{
				try {
					File file = new File(path);
					// There is no timestamp, so the name depends only on the source file name, and
					// a thumbnail made earlier for any file with that name is reused by the check
					// below.
					String pathName = "Thumbnails_" + file.getName();
					smallPath = MySDCard.FILE_Compression + File.separator + pathName;
					
					if(FileUtilsImage.isExists(smallPath))
					{
						MyLog.i("PictureUtil", "saveBitmapThumbnails_已存在:[smallPath] = "+smallPath);
					}
					else 
					{
						MyLog.i("PictureUtil", "saveBitmapThumbnails_新压缩:[smallPath] = "+smallPath);
						// Bounds of 120 by 120 and quality 40 keep thumbnails small.
						Bitmap bitmapTemp = getSmallBitmap(path, 120, 120);
						FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
						bitmapTemp.compress(Bitmap.CompressFormat.JPEG, 40, fos);
						if (bitmapTemp != null) {
							bitmapTemp.recycle();
						}
						
						fos.close();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					// A partly written file is deleted so that a later call does not find it and
					// reuse a broken thumbnail.
					if (smallPath != null) {
						deleteTempFile(smallPath);
					}
					smallPath = null;
				}
			}
		}
		
		MyLog.i("PictureUtil", "saveBitmapThumbnails_path:"+path+", smallPath = "+smallPath);
		return smallPath;
	}
	
	/**
	 * Uses the same cached naming as saveBitmapThumbnails but with a small_ prefix and no toPath
	 * check. It returns the existing or newly written copy at 120 by 120 and quality 40, or null
	 * for a null path or a failed write.
	 */
	public static String saveBitmapSmallsss(String path)
	{
		String smallPath = null;
		if (path != null)
		{
			try {
				File file = new File(path);

				String pathName = "small_" + file.getName();
				smallPath = MySDCard.FILE_Compression + File.separator + pathName;
				if(FileUtilsImage.isExists(smallPath))
				{
					MyLog.w("PictureUtil", "已存在:pathName = "+smallPath);
				}
				else 
				{
					Bitmap bitmapTemp = getSmallBitmap(path, 120, 120);
					FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
					bitmapTemp.compress(Bitmap.CompressFormat.JPEG, 40, fos);
					if (bitmapTemp != null) {
						bitmapTemp.recycle();
					}
					
					fos.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				if (smallPath != null) {
					deleteTempFile(smallPath);
				}
				smallPath = null;
			}
		}
		return smallPath;
	}
	/**
	 * 保存小图
	 */
	public static String saveBitmapSmall(String path)
	{
		// Unlike saveBitmapMiddle, a failure here returns null; each call writes a new timestamped
		// quality 40 copy from a 480 by 800 bounded decode.
		String smallPath = null;
		if (path != null)
		{
			try {
				File file = new File(path);

				Bitmap bitmapTemp = getSmallBitmap(path);
				String pathName = "small_" + System.currentTimeMillis() + "_" + file.getName();
				FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
				bitmapTemp.compress(Bitmap.CompressFormat.JPEG, 40, fos);
				if (bitmapTemp != null) {
					bitmapTemp.recycle();
				}
				smallPath = MySDCard.FILE_Compression + File.separator + pathName;
				fos.close();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return smallPath;
	}
	/**
	 * 保存小图
	 */
	public static String saveBitmapSmall(String path, int quality)
	{
		// Works like the one-argument version, but the caller chooses the JPEG quality, which
		// compress takes in the range 0 to 100.
		String smallPath = null;
		if (path != null)
		{
			try {
				File file = new File(path);

				Bitmap bitmapTemp = getSmallBitmap(path);
				String pathName = "small_" + System.currentTimeMillis() + "_" + file.getName();
				FileOutputStream fos = new FileOutputStream(new File(MySDCard.FILE_Compression, pathName));
				bitmapTemp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
				if (bitmapTemp != null) {
					bitmapTemp.recycle();
				}
				smallPath = MySDCard.FILE_Compression + File.separator + pathName;
				fos.close();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return smallPath;
	}
	/**
	 * 高度不等于宽度的图片缩放
	 * @param filePath
	 * @return
	 */
	public static Bitmap getSmallBitmap2(final String filePath)
	{
		// Targets 160 wide and 280 high; a 1080 by 1920 image gives ratios 1920/280 ≈ 6.86 and
		// 1080/160 = 6.75, so the factor is 7.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmapTemp = BitmapFactory.decodeFile(filePath, options);
		if (bitmapTemp != null)
		{
			bitmapTemp.recycle();
		}

		options.inSampleSize = calculateInSampleSize(options, 160, 280);

		options.inJustDecodeBounds = false;
		
		return BitmapFactory.decodeFile(filePath, options);
	}
	
	/**
	 * 通过路径获取图片缩放值
	 */
	public static Bitmap getSmallBitmap(final String filePath, final int outputX, final int outputY)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmapTemp = BitmapFactory.decodeFile(filePath, options);
		if (bitmapTemp != null)
		{
			bitmapTemp.recycle();
		}

		options.inSampleSize = calculateInSampleSize(options, outputX, outputY);

		options.inJustDecodeBounds = false;
		
		return BitmapFactory.decodeFile(filePath, options);
	}
	
	/**
	 * 通过路径获取图片缩放值
	 */
	public static Bitmap getSmallBitmap(final String filePath)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
		// no pixels; the recycle check covers a bitmap that comes back anyway.
		options.inJustDecodeBounds = true;
		Bitmap bitmapTemp = BitmapFactory.decodeFile(filePath, options);
		if (bitmapTemp != null)
		{
			bitmapTemp.recycle();
		}

		options.inSampleSize = calculateInSampleSize(options, 480, 800);

		// The second decode needs inJustDecodeBounds cleared, or no bitmap would be returned.
		options.inJustDecodeBounds = false;
		
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 删除本地文件
	 * @param path
	 */
	public static void deleteTempFile(String path)
	{
		// The result of the delete is ignored, and a missing file is simply skipped.
		File file = new File(path);
		if (file.exists())
		{
			file.delete();
		}
	}

	public static void galleryAddPic(Context context, String imagePath)
	{
		// Broadcasts a media scan request for the file's Uri so the system gallery can list the
		// new image.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(imagePath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

}
