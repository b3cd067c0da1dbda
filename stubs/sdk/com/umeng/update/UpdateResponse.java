// Stand-in for the Umeng update SDK, which no registry serves: the update info fields the app reads.
package com.umeng.update;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public String version;
	public String updateLog;
	public String target_size;
	public String size;
	public String origin;
	public String proto_ver;
	public String new_md5;
	public String patch_md5;
}
