/*
 * Static string helpers that share no state: a width count in which ASCII weighs half, null and
 * "null" mapping, class-name trimming, substring counting, splitting ";"-separated picture paths
 * into an index map, and dropping a trailing 市. Most of them test for null or empty through
 * isEmptyStr.
 */
package com.elratro.string;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class MyString {
	public static String getRMB(){
		return "¥";
	}
	/**
	 * True once the weighted length reaches isLength: "ab中" weighs 2.0, so isLength 2 gives true
	 * and 2.5 gives false.
	 */
	public static boolean IsStrCharLength(String str,double isLength){
		return isLength <= getStrCharLength(str) ;
	}
	public static double getStrCharLength(String val) {
		// 长度：ASCII字符记0.5，其他字符记1
		double len = 0d;
		if (!isEmptyStr(val)) {
			for (int i = 0; i < val.length(); i++) {
				int temp = val.charAt(i);
				// Only codes 1 to 126 count half, and code 0, 127 and all non-ASCII chars count 1,
				// so "ab中" gives 0.5 + 0.5 + 1 = 2.0.
				if (temp > 0 && temp < 127) {
					len += 0.5;
				} else {
					len++;
				}
			}
		}
		return len;
	}
	/**
	 * 判断字符是否为空
	 */
	public static boolean isEmptyStr(String str) {
		return (str == null || str.length() == 0);
	}
	/**
	 * 验证该数字是否为null，如果为空或"null"返回0
	 */
	public static String isNumNull(String strNum){
		// Any other value comes back unchanged, even if it is not a number.
		if(isEmptyStr(strNum)||"null".equals(strNum)){
			return "0";
		}else{
			return strNum;
		}
	}
	/**
	 * 从后往前截取字符，截到"$"之前为止
	 * @param str
	 * @param start 关键字
	 * @return
	 */
	public static String subFromEndToStart(String str,String start){
		String msg;
		if(isEmptyStr(str)){
			msg = null;
		}else{
			int len = str.length();
			// If start is absent, lastIndexOf gives -1 and the whole string is kept before the "$"
			// cut; "a.b.C$1" with "." gives "C".
			int index = str.lastIndexOf(start);
			msg = str.substring(index+1, len);
			if(msg.contains("$")){
				int i = msg.indexOf("$");
				msg = msg.substring(0, i);
			}
		}
		return msg;
	}
	/**
	 * 通过对象获取对象的类名（没有获取包名）
	 * @param obj
	 * @param start
	 * @return
	 */
	public static String subFromEndToStart(Object obj,String start){
		String name = null;
		if(obj!=null){
			String objName = obj.getClass().getName();
			if(!isEmptyStr(objName)){
				int objNameLen = objName.length();
				// This overload has no "$" cut, so "p.Outer$In" gives "Outer$In".
				int index = objName.lastIndexOf(start);
				name = objName.substring(index+1, objNameLen);
			}
		}
		return name;
	}
	/**
	 *  获取对象的类名，去掉包名
	 * @param objectData
	 * @return
	 */
	public static String getClassName(Object objectData){
		String name = null;
		if(objectData != null){
			String start = (".");//确定字符的位置,字符为.
			String objName = objectData.getClass().getName();
			if(!isEmptyStr(objName)){//判断是不是空
				int objNameLen = objName.length();
				int index = objName.lastIndexOf(start);
				name = objName.substring(index+1, objNameLen);
				// Inner and anonymous classes report the outer simple name: "p.Outer$In" gives
				// "Outer".
				if(name.contains("$")){//包含有
					int i = name.indexOf("$");
					name = name.substring(0, i);
				}
			}
		}
		return name;
	}
	/**
	 * @Description: 获取一个字符串里面 某个字符出现的次数
	 * @param string 被查找的字符串
	 * @param strC 要统计的字符
	 * @return
	 */
	public static int getStrCForStingCount(String string, String strC) {  
		int count = 0,start=0;  
		while(true){  
		 // Each hit drops the text through the match, so matches never overlap: "aaaa" with "aa"
		 // counts 2.
		 start=string.indexOf(strC);  
		 if(start ==(-1)){break;}  
		 string=string.substring(start+strC.length());  
		 count++;
		}  
		return   count;  
	}
	/**
	 * 用于存放多张路径图片
	 * @param mStrUrls
	 * @return
	 */
	@SuppressLint("UseSparseArrays")
	public static Map<Integer, String> getPicUrlToMap(String mStrUrls){
		Map<Integer, String> tempMap = new HashMap<Integer, String>();
		// split drops trailing empty pieces, so "a;b;" gives {0:a, 1:b}, while text with no ";",
		// "" included, becomes entry 0 alone.
		if(mStrUrls.contains(";")){
			String[] pics = mStrUrls.split(";");
			for(int i = 0;i<pics.length;i++){
				tempMap.put(i, pics[i]);
			}
			return tempMap;
		}else{
			tempMap.put(0, mStrUrls);
			return tempMap;
		}
	}
	public static String getActivtyName(Activity activity){
		String strActivityName = activity.getClass().toString();
		// Class.toString() reads "class p.Name", so the cut after the last "." leaves Name, and an
		// inner class keeps its "$" part.
		strActivityName=strActivityName.substring(strActivityName.lastIndexOf(".")+1,strActivityName.length());
		return strActivityName;
	}
	/**
	 * 去掉城市名最后的"市"
	 * @return
	 */
	public static String getQuDiaoZuiHouWeiSHI(String strCityName){
		if(isEmptyStr(strCityName)){
			strCityName="";
		}else{
			// Only one trailing 市 is removed, and null or empty input becomes "".
			if(strCityName.endsWith("市")){
				strCityName=strCityName.substring(0, (strCityName.length()-1));
			}
		}
		return strCityName;
	}
	
}
