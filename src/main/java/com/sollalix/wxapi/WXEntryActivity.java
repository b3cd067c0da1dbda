/*
 * Empty subclass; all its behaviour comes from Umeng's WeChat callback activity.
 */
package com.sollalix.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
