/*
 * Serializable holder for the access token, its expires_in value and the openid returned by QQ
 * login authorization.
 */
package com.sollalix.bind.qq;

import java.io.Serializable;

/**
 * Description : qq登录返回的授权信息
 */
public class QQBean implements Serializable {
	public String access_token;
	public long expires_in;
	public String openid;
}
