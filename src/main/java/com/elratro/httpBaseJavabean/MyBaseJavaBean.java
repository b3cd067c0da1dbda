/*
 * Public-field envelope for one server reply. Because it is Serializable, serializing an instance
 * with non-null data also requires T to be Serializable.
 */
package com.elratro.httpBaseJavabean;

import java.io.Serializable;

/**
 * 服务器返回的公共外层 {"code","message","data","totalcount"}，code 0 为成功。
 */
public class MyBaseJavaBean<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	public int code;
	public String message;
	public T data;
	public int totalcount;
}
