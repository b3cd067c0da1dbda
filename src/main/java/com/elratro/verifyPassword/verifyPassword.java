/*
 * Accepts a password only if it is non-empty and made solely of ASCII letters and digits; the
 * value itself is never written to the log.
 */
package com.elratro.verifyPassword;

import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 密码验证类
 */
public class verifyPassword {
	public final static String mValidatePassword="^[a-zA-Z0-9]+$";
	
	/**
	 * 验证密码
	 * @param password
	 * @return
	 */
	public static boolean isPassword(String password){
		if(MyString.isEmptyStr(password)){
			return false;
		}
		Pattern p = Pattern.compile(mValidatePassword);
		Matcher m = p.matcher(password);
		MyLog.d("验证手机号码", "password = ***");
		return m.matches();
	}
	
}
