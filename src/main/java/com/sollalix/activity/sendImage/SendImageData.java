package com.sollalix.activity.sendImage;

import com.elratro.application.MyAppLication;

/**
 * Fields of a post to publish; createUser is read once, when the object is created.
 */
public class SendImageData {
	public String isTop = "0";// "是否置顶"

	public String type = "1";// "类型"

	public String communitId = "";// "圈子 Id"

	public String videoUrl = "";// "视频地址"

	public String imageUrl = "";// "图片 id"

	public String title = "";// "标题"

	public String content = "";// "内容"

	/**
	 * Reads the current user id at construction, so an object built before login keeps that
	 * earlier value.
	 */
	public String createUser = MyAppLication.getUserId_2();// "创建人ID"

}
