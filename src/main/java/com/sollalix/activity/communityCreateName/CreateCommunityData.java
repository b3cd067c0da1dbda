/*
 * Serializable bean passed by intent extra between community-creation steps; the shown code fills
 * only name and hasNewUserPhone.
 */
package com.sollalix.activity.communityCreateName;

import java.io.Serializable;

/*
 * 创建社团包装Bean
 */
public class CreateCommunityData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;// 社团名称
	public String info;// 社团说明
	public String iconUrl;// 图标
	public String favCode;// 收藏码
	public String id;// 社团id
	public boolean hasNewUserPhone;// 是否注册了新的手机号
}
