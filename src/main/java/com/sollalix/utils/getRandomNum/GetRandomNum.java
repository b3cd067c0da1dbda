/*
 * Builds a string of random decimal digits of the requested length; a length of zero or less gives
 * an empty string.
 */
package com.sollalix.utils.getRandomNum;

/**
 * 取得随机数
 */
public class GetRandomNum {
	/**
	 * 取得一个固定长度的随机数
	 */
	public static String random(int length) {
		String randomNum = "";
		
		while(randomNum.length() < length) {
			// 取一个0-9以内的随机数
			randomNum += (int)(Math.random()*10);
		}
		
		return randomNum;
	}
}
