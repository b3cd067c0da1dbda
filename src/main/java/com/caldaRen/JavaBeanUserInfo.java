/*
 * Holds a user's account, device and profile data as public fields, including the password and the
 * login access token. toString lists most fields but masks those two values, so their contents
 * never appear in the printed text.
 */
package com.caldaRen;

public class JavaBeanUserInfo {

    /**
     * The primitive id defaults to 0 when unassigned, while every string field defaults to null.
     */
    public int id;
    public String userId;
    public String favCode;
    public String realName;
    public String name;

    /**
     * flag：（1-正常，0-可以激活（体验VIP），-1-身份冻结（不是VIP了） ）
     * **/
    public String flag;//（根据flag判断：1-正常，0-可以激活（体验VIP），-1-身份冻结（不是VIP了） ）

    public String accessToken;//用户登录的token
    /**
     * 1男,0女
     **/
    public String sexCode;//1男,0女

    public String signature;
    public String openId;//用户的ID
    public String openMethod;//渠道
    public String password;

    public String phone;
    public String platForm;
    public String version;//APP版本号
    public String channel;//渠道
    public String clientId;//华为标识（用户ID）
    public String deviceId;//手机串号

    /**
     * 机构ID...
     */
    public String cityCode;
    public String identityAuto;


    public String access;
    public String birthday;

    public String image;
    public String dateTime;
    public String lastLogin;
    public String timeLogin;


    @Override
    public String toString() {
        // Leaves out dateTime, lastLogin and timeLogin. Each masked field prints null when unset
        // and six asterisks otherwise, so a password "abc" prints as ****** and even its length is
        // hidden.
        return "UserInfoBean {" +
                "id=" + id +
                ", userId=" + userId +
                ", favCode=" + favCode +
                ", name=" + name +
                ", password=" + (password != null ? "******" : null) +
                ", sexCode=" + sexCode +
                ", cityCode=" + cityCode +
                ", signature=" + signature +
                ", phone=" + phone +
                ", identityAuto=" + identityAuto +
                ", openId=" + openId +
                ", openMethod=" + openMethod +
                ", birthday=" + birthday +
                ", image=" + image +
                ", platForm=" + platForm +
                ", access=" + access +
                ", flag=" + flag +
                ", version=" + version +
                ", channel=" + channel +
                ", clientId=" + clientId +
                ", realName=" + realName +
                ", accessToken=" + (accessToken != null ? "******" : null) +
                ", deviceId=" + deviceId +
                '}';
    }
}
