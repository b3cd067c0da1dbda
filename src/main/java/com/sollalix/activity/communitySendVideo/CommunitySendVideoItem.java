/*
 * Mutable draft of one post. Its fields become the request map. isTop starts as "1", and
 * createUser is read from MyAppLication when the draft is constructed.
 */
package com.sollalix.activity.communitySendVideo;

import com.elratro.application.MyAppLication;

public class CommunitySendVideoItem {
	/** 是否置顶 **/
	public String isTop = "1";

	/** 帖子类型 **/
	public String type = "0";
	public String communitId = "";
	/** 视频Url **/
	public String videoUrl = "";
	/** 视频图片Url **/
	public String videoIconUrl;
	public String content = "";
	public String createUser = MyAppLication.getUserId_2();
}
