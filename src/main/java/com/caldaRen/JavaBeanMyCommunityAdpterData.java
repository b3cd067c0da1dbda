/*
 * Holds one community entry with a selection flag, and is Serializable so instances can pass
 * through Java serialization.
 */
package com.caldaRen;

import java.io.Serializable;

public class JavaBeanMyCommunityAdpterData implements Serializable {
	/**
	 * A fixed serialVersionUID keeps older serialized forms readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/**自动创建的社团 0自建 1自动创建的*/
	public String access;
	public String image;
	public String communitId;
	public String name;
	public String count;
	public String intro;
	
	public String createUser;
	public String createUserImage;
	public String createusername;//社长 备用字段
	/**选中状态*/
	public boolean isSelected;
	
	
	@Override
	public String toString() {
		// Prints only image, name, communitId, intro and access.
		return "{ image: " + image + ", name: " + name + ", communitId: " + communitId + ", intro: " + intro
				+ ", access: " + access + "}";
	}
	
	
}
