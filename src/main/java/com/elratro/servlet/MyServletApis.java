/*
 * Holds the names of server operations as string constants, grouped under feature headers. Nearly
 * every constant's value equals its own field name. The class has no methods and no state beyond
 * these fields. Only AAA can be reassigned at run time.
 */
package com.elratro.servlet;

public class MyServletApis {
	/**
	 * This is the only field that is not final, and it is the only value with a dotted suffix. Any
	 * class may reassign it, and every later reader then sees the new value.
	 */
	public static String AAA = "AAA.api";
	/************************************登录注册************************************/
	public static final String getVerification ="getVerification";
	public static final String userRegister = "userRegister";
	public static final String checkInviteCode = "checkInviteCode";
	public static final String updateUser = "updateUser";
	public static final String userThridPartRegister = "userThridPartRegister";
	public static final String isUserLive = "isUserLive";
	public static final String getUserInfo = "getUserInfo";
	public static final String getCourseFcRelaByCode = "getCourseFcRelaByCode";
	public static final String bindThridPartyAccountWithPhone = "bindThridPartyAccountWithPhone";
	/************************************七牛************************************/
	public static final String updateClient = "updateClient";
	public static final String updateAccess = "updateAccess";
	public static final String uploadToken = "uploadToken";
	public static final String bindAlias = "bindAlias";
	/************************************服务围************************************/
	public static final String getMyManagementAndJoinCommunit = "getMyManagementAndJoinCommunit";
	
	public static final String getCommunitDetailSec = "getCommunitDetailSec";
	//贴子
	public static final String getAllPostDynamicListByCommunitId = "getAllPostDynamicListByCommunitId";
	public static final String getPostSecListByCommunitId = "getPostSecListByCommunitId";
	public static final String getMyPostSecList = "getMyPostSecList";
	public static final String getAllMyPost = "getAllMyPost";
	public static final String deletePost = "deletePost";
	//私信
	public static final String getCommunitXiaoMiList = "getXiaoMiList";
	//课程
	public static final String getCourseListByCommunitId = "getCourseListByCommunitId";
	public static final String getCourseListByTime = "getCourseListByTime";
	//活动
	public static final String getPostActListByCommunitId = "getPostActListByCommunitId";
	/************************************我的动态************************************/
	public static final String getCommunitMoment = "getCommunitMoment";
	public static final String getCommunitMomentByCommunit = "getCommunitMomentByCommunit";
	/************************************我的评论************************************/
	public static final String getMyCommentList = "getMyCommentList";
	/************************************我的点赞************************************/
	public static final String getMyZanList = "getMyZanList";
	/************************************我的观看************************************/
	public static final String getHistoryList = "getHistoryList";
	/************************************帖子************************************/
	public static final String queryPostDynamic = "queryPostDynamic";
	public static final String queryPostSec = "queryPostSec";
	public static final String getPostDetail = "getPostDetail";
	public static final String insertComment = "insertComment";
	public static final String getCommentList = "getCommentList";
	public static final String deleteCommunitRela="deleteCommunitRela";
	public static final String getFireCommunitList = "getFireCommunitList";
	/************************************活动************************************/
	public static final String queryPostAct="queryPostAct";
	public static final String getCommentUserList = "getCommentUserList";
	public static final String getCommentDe = "getCommentDe";
	public static final String insertZan = "insertZan";
	
	public static final String insertPostAct = "insertPostAct";
	public static final String insertPostDynamic = "insertPostDynamic";
	public static final String insertPostSec = "insertPostSec";
	public static final String getNewNotice = "getNewNotice";
	public static final String queryMessageById = "queryMessageById";
	public static final String getVideoPlayCount="getVideoPlayCount";
	/************************************直播************************************/
	public static final String isLiveCommunitRela = "isLiveCommunitRela";

	/************************************推荐************************************/
	public static final String courseByRecommend="courseByRecommend";
	public static final String communitByRecommend="communitByRecommend";
	public static final String getRecommendedCommunit="getRecommendedCommunit";
	
	/************************************我的社群************************************/
	public static final String getMyCommunitList_11="getMyCommunitList";
	public static final String getMyCommunitList="getMyCommunitList";
	public static final String getTCommunitList = "getTCommunitList";
	public static final String getFavCommunit="getFavCommunit";
	public static final String eggCommunit="eggCommunit";
	public static final String getOtherCommunitList = "getOtherCommunitList";
	/************************************开始行动************************************/
	public static final String getEggList = "getEggList";
	public static final String getMyCommunitApplyList = "getMyCommunitApplyList";
	public static final String getMyCommunitApplyCount = "getMyCommunitApplyCount";
	/************************************蓝蛋社团************************************/
	public static final String getEggListNew = "getEggListNew";
	public static final String eggDetail = "eggDetail";
	
	

	/**
	 * searchList sits outside any section header, so its grouping says nothing about which feature
	 * uses it.
	 */
	public static final String searchList = "searchList";
	
	/*************************************社群*******************************************/
	public static final String insertCommunit = "insertCommunit";
	public static final String applyCommunitCertificate = "applyCommunitCertificate";
	public static final String joinCommunit = "joinCommunit";
	public static final String getCreateCommunitCount = "getCreateCommunitCount";
	public static final String getMyCount = "getMyCount";
	public static final String updateCommunit = "updateCommunit";
	public static final String updateCommunitApplyIsConsult = "updateCommunitApplyIsConsult";
	
	public static final String queryCourse = "queryCourse";
}
