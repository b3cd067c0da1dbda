// Stand-in for the Umeng update SDK, which no registry serves: only the constants the app and the stand-in use.
package com.umeng.update;

public class UpdateStatus {
	public static final int Yes = 0;
	public static final int No = 1;
	public static final int Timeout = 3;

	public static final int STYLE_DIALOG = 0;
}
