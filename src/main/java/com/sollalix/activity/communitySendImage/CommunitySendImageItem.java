/*
 * Mutable post data filled in by the send page and copied into the request map; createUser is
 * fetched when each item is built.
 */
package com.sollalix.activity.communitySendImage;

import com.elratro.application.MyAppLication;

/**
 * 社团图片消息对象
 */
public class CommunitySendImageItem {
	public String isTop = "0";// 是否置顶
	public String type = "1";// 类型
	public String communitId = "";// 社团id
	public String imageUrl = "";// 图片id
	public String content = "";// 说说内容
	public String createUser = MyAppLication.getUserId_2();;// 创建用户
	
	
}
