package com.caldaRen;

/**
 * @function 接收的点赞客户端接口
 */
public class JavaBeanReceiverPraise {
	
    /**
        "userId",
        "userImage",
        "count":4,
        "createDate":"2017-10-23 21:27:17",
        "id":"1",
        "type":"8",
        "communitId":"12001694",
        "postId":"6608",
        "userName",
        //以下备用字段，有时候类型为7时
        "bz":"",
        "createUserId",
        "createUserName",
        "coverImageUrl"
    */
	//备用字段
	public boolean countFlag;
	
	
	
	public String userId;
	public String userImage;
	public String count;
	public String createDate;
	public String id;
	public String type;
	public String communitId;
	public String postId;
	public String userName;
	
	//备用字段
	public String bz;
	public String createUserId;
	public String createUserName;
	public String coverImageUrl;
	
	
}
