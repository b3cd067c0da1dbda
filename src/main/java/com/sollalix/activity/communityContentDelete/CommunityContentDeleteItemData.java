/*
 * Holds the strings for one post row: user name and id, praise and comment counts, title, id and
 * time. All fields are public and the constructor sets them to empty strings. The counts are kept
 * as text and shown as they are.
 */
package com.sollalix.activity.communityContentDelete;

public class CommunityContentDeleteItemData {
	/***********************************************************************************************************************************************************************************
	 * 声明变量
	 ***********************************************************************************************************************************************************************************/
	public String mStr_userName = null;
	public String mStr_userId = null;
	public String mStr_praise = null;
	public String mStr_comment = null;
	public String mStr_title = null;
	public String mStr_id = null;
	public String mStr_time = null;

	/***********************************************************************************************************************************************************************************
	 * 构造函数
	 ***********************************************************************************************************************************************************************************/
	public CommunityContentDeleteItemData() {
		super();
		// Every field is set to an empty string instead of null, so an adapter can pass it
		// straight to setText.
		this.mStr_userName = "";
		this.mStr_userId = "";
		this.mStr_praise = "";
		this.mStr_comment = "";
		this.mStr_title = "";
		this.mStr_id = "";
		this.mStr_time = "";
	}

}
