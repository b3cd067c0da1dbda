package com.sollalix.bind.wx;

import java.io.Serializable;

/**
 * 微信授权AccessToken返回信息
 */
public class WXBean implements Serializable {
}
