/*
 * Produces a display name: the given name when it is not empty, otherwise a masked form of the
 * user id.
 */
package com.sollalix.utils.getNickName;

import com.elratro.log.MyLog;
import com.elratro.string.MyString;

// 获取昵称
public class GetNickName {
	/**
	 * 获取用户昵称，名字为空时由userId生成
	 */
	public static String getNickName(String name, String userId) {
		String nickName = "" + name;
		if(MyString.isEmptyStr(name)) {
			nickName = getNickName(userId);
		}
		
		return nickName;
	}
	
	public static String getNickName(String userId) {
		String nickName = "";
		// An id of four characters or fewer gives an empty name. Longer ids keep their first three
		// and last four characters, so "abcdefghij" becomes "abc****ghij".
		if(MyString.isEmptyStr(userId) || userId.length() <= 4) {
			MyLog.e("sollalix", "userId为空");
		} else {
			int length = userId.length();
			String start = userId.substring(0, 3);
			String end = userId.substring(length - 4, length);
			nickName = start + "****" + end;
		}
		return nickName;
	}
}
