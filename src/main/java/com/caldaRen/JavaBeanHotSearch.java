/*
 * Holds one search term with numeric id and count, a flag and a date.
 */
package com.caldaRen;

public class JavaBeanHotSearch {
	public int id;
	public String content;
	public String bz;
	public int count;
	/**
	 * 是否相关 为true时 标签变色
	 */
	public boolean flag;
	public String createDate;
}
