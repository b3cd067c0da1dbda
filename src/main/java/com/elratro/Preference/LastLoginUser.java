/*
 * Holds what MySPLastLoginUser reads back: user id, token and login time.
 */
package com.elratro.Preference;

public class LastLoginUser {

	public String userId;
	public String accessToken;
	public long lastLoginTime;
}
