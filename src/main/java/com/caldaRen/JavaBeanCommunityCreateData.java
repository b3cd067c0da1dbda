/*
 * Holds a created community's name, id, creator, image and favCode.
 */
package com.caldaRen;

/**
 * @function 创建的社团
 */
public class JavaBeanCommunityCreateData {
	public String name = null;
	public String communitId = null;
	public String createUser = null;
	public String image = null;
	public String favCode = null;
	

	/**
	 * Replaces the null initializers with empty strings, so a newly built instance has no null
	 * fields.
	 */
	public JavaBeanCommunityCreateData() {
		super();
		this.name = "";
		this.communitId = "";
		this.createUser = "";
		this.image = "";
		this.favCode = "";
	}

	@Override
	public String toString() {
		// Joins key:value pairs with commas, e.g.
		// name:A,communitId:3,createUser:u,image:,favCode:.
		return "name:" +
				name +
				",communitId:" + 
				communitId +
				",createUser:" + 
				createUser + ",image:" + image + ",favCode:" + favCode;
	}

}
