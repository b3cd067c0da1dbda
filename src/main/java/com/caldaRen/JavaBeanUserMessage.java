package com.caldaRen;

/**
 * @function 信息条目
 */
public class JavaBeanUserMessage {
	
	/**
	 * One message entry; all fields arrive as strings.
	 */
	public String content;
	public String createDate;
	public String isconsult;
	public String id;
	public String consultDate;
	public String sendUser;
	
	/**
	"messageId",
	"receiveUser",(备用字段)
	"bz":"",(备用字段)(后来系统消息里用到了，值为null 则时系统消息 其他对话信息不存)
	"communitImageUrl",
	"communitName",
	"veri"(备用字段)
	*/
	public String messageId;
	public String receiveUser;
	/**
	 * A null bz marks a system message.
	 */
	public String bz;
	public String communitImageUrl;
	public String communitName;
	public String veri;
}
