/*
 * Mutable holder for one sex value and one tag string. Both fields start as empty strings and
 * change only through their setters.
 */
package com.elratro.Preference;

/**
 * Values read back from MySPSelectSexOrTag; empty strings mean nothing is stored.
 */
public class SelectSexOrTag {

	private String sex = "";// 用户选择的性别
	private String tags = "";// 用户选择的爱好/特长等, 逗号分隔

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
