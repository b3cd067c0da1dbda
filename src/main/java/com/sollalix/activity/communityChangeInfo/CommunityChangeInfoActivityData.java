/*
 * Holder for the description text and community id copied from the launching intent; both start as
 * empty strings.
 */
package com.sollalix.activity.communityChangeInfo;

public class CommunityChangeInfoActivityData {
    protected String mTv_CommunityInfo = null;
    protected String mTv_CommunityId = null;

    public CommunityChangeInfoActivityData() {
        this.mTv_CommunityInfo = "";
        this.mTv_CommunityId = "";
    }
}
