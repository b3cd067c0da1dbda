package com.caldaRen;

/**
 * @function 社团短视频
 */
public class JavaBeanShortVideo {
	
	
	public String category;
	/**
		"id":"2",
		"postId":"15502",
		"commentCount":"0",
		"videoIconUrl",
		"zanCount":"0",
		"chasingPeopleCount":"1",
	*/
	public String id;
	public String postId;
	public String videoIconUrl;
	public String chasingPeopleCount;
	
	/**该字段没有用到*/
	public String imageUrl;//("imageUrl":""),//备用字段
	/**
		"commentCount":"0",
		"zanCount":"0",("zanCount":"0",),//备用字段 //没有取值了超过99 显示99+
	 * */
	public String commentCount;
	/**
	 * Held as a string; a display cap such as 99+ must be applied after parsing.
	 */
	public String zanCount;
	
	/**
		"isRecommend":"0",
		"isRecommendFavCode":"-1",
		"communitIdList":"",
		"isRecommendTime":"",
	*/
	public String isRecommend;
	public String isRecommendFavCode;
	public String communitIdList;
	public String isRecommendTime;
	
	/**
		"type":"2",
		"createDate":"2017.12.29",
		"title":"小视频",
		"content":"有fffffffffffffffffffffffff",
	 * */
	public String type;
	public String createDate;
	public String createUser;
	public String title;
	public String content;
	
	/**
		"videoUrl",
		"serialType":"1",
		"serial":"0",
		"communitId":"12001822",
		"communitName",
	*/
	public String videoUrl;
	public String serialType;
	public String serial;
	public String communitId;
	public String communitName;
	
	/**
	 * 自建的字段，用于标志时间轴显示则为true
	 * 当为true时videoIconUrl就是tp用的判断条件
	 */
	public boolean isTimeline = false;
	
	
	
	
	

	//用来接收返回拿到的所有数据
	/**
	 * 备用字段
	 */
	public String flag;
	/**
	 * 备用字段
	 */
	public String checkTime;
	/**
	 * 备用字段
	 */
	public String operation;
	/**
	 * 备用字段
	 */
	public String bz;
}
