package com.caldaRen;

/**
 * Function：用户行为统计 JavaBean
 */
public class JavaBeanUserBehavierCount {
    /**
     * Each count may be "-1", meaning the permission is closed, so check before showing it as a
     * number.
     */
    public String commentCount;//评论数 -1是关闭权限
    public int id;
    public String zanCount;//点赞数 -1是关闭权限
    public String communitCount;//社团数 -1是关闭权限
}
