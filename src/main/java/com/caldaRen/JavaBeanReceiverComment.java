package com.caldaRen;

/**
 * @function 接受的评论客户端接口
 */
public class JavaBeanReceiverComment {
	
	/**
		"userImage":"",
		"createDate":"2017-01-18 10:00:00",
		"id":"86",
		"type":"4",
		"content":"-130失败见",
		"communitId":"12001856",
		"postId":"-130",
		"name"
		
		//备用字段
		"createUserId",
		"createUserName",
		"coverImageUrl"
		"bz":""备用字段
	*/
	public String userImage;
	public String createDate;
	/**
	 * id is an int here, unlike the string id in the praise bean, so the two cannot share parsing
	 * code.
	 */
	public int id;
	public String type;
	public String content;
	public String communitId;
	/**
	 * Can be negative, as in the sample value "-130".
	 */
	public String postId;
	public String name;
	
	//备用字段
	public String createUserId;
	public String createUserName;
	public String coverImageUrl;
	public String bz;
}
