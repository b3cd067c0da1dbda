/*
 * Plain serializable holder for QQ profile fields, which Gson fills by matching JSON keys to field
 * names. toString renders the fields as a single bracketed line.
 */
package com.sollalix.bind.qq;

import java.io.Serializable;

/**
 * Description : qq用户信息
 */
public class QQUserInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable as long as the value is
     * unchanged.
     */
    private static final long serialVersionUID = -357362411937580555L;
    public int is_yellow_year_vip;
    public int yellow_vip_level;
    public int ret;
    public int vip;
    public int level;
    public int is_yellow_vip;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String nickname;
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String gender;
    public String province;
    public String city;
    public String msg;
    public String id;

    @Override
    public String toString() {
        // Lists every field except id.
        return "QQUserInfo [is_yellow_year_vip=" + is_yellow_year_vip
                + ", yellow_vip_level=" + yellow_vip_level
                + ", ret=" + ret + ", vip=" + vip + ", level="
                + level + ", is_yellow_vip=" + is_yellow_vip
                + ", figureurl_qq_1=" + figureurl_qq_1
                + ", figureurl_qq_2=" + figureurl_qq_2
                + ", nickname=" + nickname + ", figureurl="
                + figureurl + ", figureurl_1=" + figureurl_1
                + ", figureurl_2=" + figureurl_2 + ", gender="
                + gender + ", msg=" + msg + ", province="
                + province + ", city=" + city + "]";
    }
}
