package com.elratro.httpBase;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Androidd.os.AsyncTask 子类对应的接口封装
 */
public interface MyHttpBaseATInterface {
	/**
	 * 提供服务器请求参数
	 * @return 请求参数列表
	 */
	ArrayList<String> mySetUrlParamasList();
	
	/**
	 * 返回的result结果通知
	 * @param result
	 */
	void myResult(String result);
	
	/**
	 * 添加UserInfo数据到本地数据的
	 * @param UserInfoJson 查询UserInfo的接口查询的情况下有用的参数{@link JSONObject}
	 * @return  操作结果
	 */
	boolean myToDBUserInfo(JSONObject UserInfoJson);
}
