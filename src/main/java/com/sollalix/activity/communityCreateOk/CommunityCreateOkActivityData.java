/*
 * Carries the community id, name, info and icon from the intent; each defaults to an empty string.
 */
package com.sollalix.activity.communityCreateOk;

//创建社团成功界面
public class CommunityCreateOkActivityData {
	public String mComunityId = "";
	public String mComunityName = "";
	public String mComunityInfo = "";
	public String mComunityIcon = "";
}
