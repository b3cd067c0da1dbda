/*
 * Holds the display fields of one message row: community portrait and name, text, timestamp and
 * read flag.
 */
package com.sollalix.activity.message;

public class MessageAdapterData {
	public String communityPortrait;
	public String communityName;
	public String msg;
	public long time;
	public boolean isRead;
}
