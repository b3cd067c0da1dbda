/*
 * Both methods are static and keep no state. createQRCode throws WriterException when encoding
 * fails, while saveBtimapPicture never throws and reports failure through its returned text
 * instead of a path.
 */
package com.elratro.qrCode;

import android.graphics.Bitmap;

import com.elratro.sdCard.MySDCard;
import com.elratro.string.MyString;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码: create a black/white QR bitmap and save it as a picture.
 */
public class MyQrCode {

	/** 生成 size x size 像素的二维码 */
	public static Bitmap createQRCode(String text, int size) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// A margin of 1 keeps a quiet zone one module wide instead of the library's wider default.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		// The size is read back from the matrix, because the writer can return a matrix larger
		// than requested when the code needs more modules.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixels are stored row by row at index y * width + x; set modules are opaque
				// black and all others opaque white.
				pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/** 保存到图片文件夹, 名称为空时用当前时间; 返回保存路径 */
	public static String saveBtimapPicture(Bitmap bitmap, String name) {
		if (bitmap == null) {
			return "保存失败";
		}
		if (MyString.isEmptyStr(name)) {
			// When MyString.isEmptyStr accepts the name, a millisecond timestamp becomes the file
			// name instead.
			name = "qrcode_" + System.currentTimeMillis();
		}
		File dir = MySDCard.FILE_PIC_PICTURE;
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, name + ".png");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "保存失败";
		}
		return file.getAbsolutePath();
	}
}
