/*
 * Plain holder for one footer tag: its display label, the type id passed on when the tag is
 * tapped, and a drawable resource id for its icon.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

public class MySollaLixTypeAdpterItemData
{
    public String mStrName;
    public int mTyepId;
    public int mIconId;

    public MySollaLixTypeAdpterItemData(String name, int typeId, int iconId)
    {
        this.mStrName = name;
        this.mTyepId = typeId;
        this.mIconId = iconId;
    }

    @Override
    public String toString()
    {
        return "mStrName:" + mStrName + ", mTyepId:" + mTyepId;
    }
}
