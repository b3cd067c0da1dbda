/*
 * Splits a comma-separated string of image paths into a list and logs each entry. Empty input
 * gives an empty list, and a string with no comma becomes a one-element list.
 */
package com.sollalix.utils.getImagesList;

import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;

/**
 * 处理图片转集合
 */
public class GetImagsToList {
	private static String TAG = "GetImagsToList";
	// 把原始图片路径转出集合
	public static ArrayList<String> getImagsList(String imageUrls) {
		ArrayList<String> tempListImages = new ArrayList<String>();

		MyLog.d(TAG, "图片串转集合 _ imageUrl：" + imageUrls);

		if (!MyString.isEmptyStr(imageUrls)) {
			if (imageUrls.contains(",")) {
				// String.split drops trailing empty strings, so "a,b," yields two entries, while
				// "a,,b" keeps an empty entry in the middle.
				String[] arr = imageUrls.split(",");

				for (int i = 0; i < arr.length; i++) {
					tempListImages.add(arr[i]);
					MyLog.d(TAG, "图片串转集合 _ size:" + tempListImages.size() + ", i:" + tempListImages.get(i));
				}
			} else {
				tempListImages.add(imageUrls);
			}
		}

		return tempListImages;
	}
}
