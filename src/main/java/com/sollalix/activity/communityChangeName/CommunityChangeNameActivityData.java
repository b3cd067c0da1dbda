/*
 * Holder for the current community name and id taken from the launching intent; both default to
 * empty strings.
 */
package com.sollalix.activity.communityChangeName;

public class CommunityChangeNameActivityData {
    protected String mTv_CommunityName = null;
    protected String mTv_CommunityId = null;

    public CommunityChangeNameActivityData() {
        this.mTv_CommunityName = "";
        this.mTv_CommunityId = "";
    }
}
