// Stand-in for the Umeng share SDK, which no registry serves: the share entity handed to SnsPostListener.onComplete (no member is used).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
