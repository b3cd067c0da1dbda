/*
 * Public fields holding one post row's display values, with no behavior.
 */
package com.sollalix.activity.post;

public class PostAdapterData {
	public boolean canDelete;
	public String title;
	public int praiseCount;
	public int commentCount;
	public String postName;
	public long time;
}
