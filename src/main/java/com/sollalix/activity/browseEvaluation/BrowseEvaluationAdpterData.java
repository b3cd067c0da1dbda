/*
 * Holds the text shown in one comment row: commenter icon, name, comment content and comment time.
 */
package com.sollalix.activity.browseEvaluation;

public class BrowseEvaluationAdpterData {

	/** 评论着图标*/
	protected String mIv_PingLunZheIcon = null;
	/** 评论着名字*/
	protected String mTv_PingLunZheName = null;
	/** 评论着内容*/
	protected String mTv_PingLunZheContent = null;
	/** 评论着评论的时间*/
	protected String mTv_PingLunZheTime = null;
	
}
