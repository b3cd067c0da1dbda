/*
 * Carries the editable community fields to the edit screen as the Serializable intent extra
 * "EditCommunityData". Every field defaults to an empty string.
 */
package com.sollalix.activity.communityManageNew;

import java.io.Serializable;

public class EditCommunityData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 社团ID **/
	public String communitId = "";
	/** 社团Logo **/
	public String image = "";
	public String name = "";
	/** 简介 **/
	public String intro = "";
	public String address = "";
	public String phone = "";
}
