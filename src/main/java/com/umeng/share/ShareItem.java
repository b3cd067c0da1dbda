/*
 * Carries the title, text, link and image a share will use. Both constructors start from fixed
 * default text, the download link and a bundled icon, then keep only non-empty arguments. The
 * setters overwrite title, text and link for a post, a community invite or the app download.
 */
package com.umeng.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sollalix.R;
import com.sollalix.utils.getNickName.GetNickName;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;
import com.elratro.servlet.MyWebUrls;
import com.elratro.string.MyString;

import java.io.File;

public class ShareItem {

	public Activity activity;
	public String title;
	public String content;
	public String url;
	public int imageId;
	public String imageUrl;
	public File imageFile;
	public Bitmap imageBitmap;


	public ShareItem(Activity activity, String title, String content) {
		this.title = "一个有营养的兴趣社区“蛋白”";
		this.content = "http://www.app.example/";
		url = MyWebUrls.getDownUrl();
		imageId = R.drawable.icon_128_zhijiao;
		imageUrl = "";

		this.activity = activity;
		if (!MyString.isEmptyStr(title)) {
			this.title = title;
		}
		if (!MyString.isEmptyStr(content)) {
			this.content = content;
		}
	}

	/**
	 * This form leaves title and text at their defaults and only takes the image URL; imageFile
	 * and imageBitmap stay null in both constructors.
	 */
	public ShareItem(Activity activity, String imageUrl) {
		this.title = "一个有营养的兴趣社区“蛋白”";
		this.content = "http://www.app.example/";
		url = MyWebUrls.getDownUrl();
		imageId = R.drawable.icon_128_zhijiao;
		this.imageUrl = "";

		this.activity = activity;
		if (!MyString.isEmptyStr(imageUrl)) {
			this.imageUrl = imageUrl;
		}
	}


	@Override
	public String toString() {
		return "title:" + title + ",content :" + content + ",url :" + url
				+ ",imageId :" + imageId + ",imageUrl :" + imageUrl
				+ ",imageFile :" + imageFile;
	}

	public void setContentUrl(String createUserId, String createUserName,
			String content, String postId, String type) {

		// content is taken as given, even empty. For userId 42, postId 7 and type 1 the link is
		// the share page plus ?userId=42&postId=7&type=1&url= and the server domain.
		title = "我发现“"
				+ GetNickName.getNickName(createUserName, createUserId)
				+ "”是个有意思的达人，来蛋白一起看吧！";
		this.content = content;
		url = MyWebUrls.getSharUrl() + "?userId=" + createUserId + "&postId="
				+ postId + "&type=" + type + "&url="
				+ MyServletUrls.UrlAddressDomain;
		MyLog.d("Share:ContentUrl[" + url + "]");
	}

	public void setCommunityUrl(String communitName,
			String communitCreateUserName, String communitId) {
		title = "好友邀请你加入人气超旺的社团“" + communitName + "”";
		content = "你所未见的兴趣视界里，“" + communitCreateUserName + "”正在等你，快来加入！";
		// The inviting userId is the current user's, not the community creator's.
		url = MyWebUrls.getYaoQingUrl() + "?userId="
				+ MyAppLication.getUserId_2() + "&communitId=" + communitId
				+ "&url=" + MyServletUrls.UrlAddressDomain;

		MyLog.d("Share:CommunityUrl[" + url + "]");
	}


	public void setDownUrl() {
		title = "发现一颗blingbling的蛋，真是难以拒绝的APP！";
		content = "下载蛋白，这里有你所未见的兴趣视界。";
		url = MyWebUrls.getDownUrl();

		MyLog.d("Share:DownUrl[" + url + "]");
	}

}
