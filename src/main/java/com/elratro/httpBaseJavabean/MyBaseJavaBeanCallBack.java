/*
 * onSuccess receives a plain Object, so an implementation casts it back to the class it returns
 * from getDataClass.
 */
package com.elratro.httpBaseJavabean;

/**
 * Callback of MyBaseJavaBeanUtils.toMyBaseJavaBaseBean: code 0 gives onSuccess with the reply
 * mapped onto getDataClass(), anything else gives onFailure(code, message).
 */
public interface MyBaseJavaBeanCallBack {

	Class<?> getDataClass();

	void onSuccess(Object obj);

	void onFailure(int code, String message);
}
