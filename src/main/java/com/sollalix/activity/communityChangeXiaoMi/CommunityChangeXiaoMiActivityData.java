/*
 * Shared state for the XiaoMi screen: the community id, the name shown on the leader button, and
 * the member list. The list starts empty rather than null, so setData can read its size before the
 * first fetch.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import com.caldaRen.JavaBeanCommunityXiaoMi;

import java.util.ArrayList;

public class CommunityChangeXiaoMiActivityData {
    public String mStr_CommunityId = "";
    public String mStr_CommunityName = "";

    public ArrayList<JavaBeanCommunityXiaoMi> mList_XiaoMi = null;

    public CommunityChangeXiaoMiActivityData() {
        this.mStr_CommunityId = "";
        this.mStr_CommunityName = "";

        this.mList_XiaoMi = new ArrayList<>();

    }
}
