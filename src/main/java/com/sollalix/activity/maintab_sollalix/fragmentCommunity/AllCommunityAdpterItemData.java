/*
 * Serializable holder for one item's name, type id and drawable resource id. The adapter shows the
 * icon from mIconId, and toString leaves the icon out.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import java.io.Serializable;

public class AllCommunityAdpterItemData implements Serializable {
    private static final long serialVersionUID = 6572211671378773503L;
    public String mStrName;
    public int mTyepId;
    public int mIconId;

    public AllCommunityAdpterItemData(String _strName, int _TyepId, int _IconId) {
        mStrName = _strName;
        mTyepId = _TyepId;
        mIconId = _IconId;
    }

    @Override
    public String toString() {
        return "mStrName:" + mStrName + ", mTyepId:" + mTyepId;
    }
}
