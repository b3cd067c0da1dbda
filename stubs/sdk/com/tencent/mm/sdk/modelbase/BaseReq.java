// Stand-in for the WeChat open SDK, which no registry serves: the request base with the field the app sets.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
