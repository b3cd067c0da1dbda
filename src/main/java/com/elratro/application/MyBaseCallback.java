/*
 * Declares a general-purpose callback with a no-argument signal and three result forms: varargs
 * ints, varargs strings and a map. It also names integer codes from 0 to 9 and leaves 3 undefined.
 */
package com.elratro.application;

import java.util.Map;

public interface MyBaseCallback {
	public static final int MaintabDoubleOnClick = 0;//菜单点击  刷新界面的回调
//扫描二维码相关的数据的回调
	public static final int MainTabHomeQrCode = 1;
//获取城市选中界面的回调
	public static final int MainTabHomeSelect = 2;
//主界面的首页双击刷新获取地理信息的回调
	public static final int MainTabHomeDoubleOnClick = 4;
//圈子相关的刷新 回调
	public static final int CircleDataCancleFocus = 5;
	public static final int CircleDataCleanFootprint = 6;
//相机上传图片返回和相册上传图片
	public static final int PhotoOrSelectPicUpPicNo = 7;
//相机上传图片后
	public static final int PhotoOrSelectPicUpPicIn = 8;
//相机上传图片后
	public static final int PhotoOrSelectPicUpPicOK = 9;

	//回调
	public void onCallback();
	//改进返回
	public void onSetResultCode(int... code);
	public void onSetResultString(String... str);//返回便利的使用用String...
	public void onSetResultMap(Map<String, Object> myMap);// hmap
}
