/*
 * Holds one grid tile: its icon resource, label and badge count.
 */
package com.sollalix.activity.maintab_my;

/*这只是一个存工具类
它可以让我能规范的去存储数据
*/
public class MyAdapterData {
	public int iconId;
	public String text;
	public int count = 0;
}
