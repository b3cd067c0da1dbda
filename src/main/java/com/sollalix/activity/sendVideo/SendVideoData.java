/*
 * Holds the fields of one video post: thumbnail and video addresses, content, type, a top flag, a
 * community id and the communities chosen. createUser is read from MyAppLication.getUserId_2()
 * once, when the object is made.
 */
package com.sollalix.activity.sendVideo;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.application.MyAppLication;

import java.util.ArrayList;

public class SendVideoData
{
    /**
     * 视频缩略图地址
     */
    public String videoIconUrl;
    /**
     * Starts empty, never null. The setter stores the given list object itself, so it can become
     * null if null is passed.
     */
    private ArrayList<JavaBeanMyCommunityAdpterData> mList_community = new ArrayList<>();
    public String isTop = "1";
    /**
     * 视频类型
     */
    public String type = "0";
    /**
     * 社团ID
     */
    public String communitId = "";
    /**
     * 视频地址
     */
    public String videoUrl = "";
    /**
     * 视频内容
     */
    public String content = "";
    /**
     * 用户ID
     */
    public String createUser = MyAppLication.getUserId_2();

    public ArrayList<JavaBeanMyCommunityAdpterData> getList_community()
    {
        return mList_community;
    }

    public void setList_community(ArrayList<JavaBeanMyCommunityAdpterData> list_community)
    {
        this.mList_community = list_community;
    }
}
