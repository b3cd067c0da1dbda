/*
 * Holds the community id, name, info, icon and creator name for the invitation screen; each field
 * starts as an empty string.
 */
package com.sollalix.activity.invitation;

/**
 * 邀请
 *
 */
public class InvitationActivityData {
	
	public String mComunityId = "";
	
	public String mComunityName = "";
	
	public String mComunityInfo = "";
	
	public String mComunityIcon = "";
	
	public String mComunityCreateUserName = "";
}
