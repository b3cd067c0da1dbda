package com.sollalix.bind.wx;

import java.io.Serializable;

/**
 * 微信用户个人信息
 */
public class WXUserInfo implements Serializable {
}
