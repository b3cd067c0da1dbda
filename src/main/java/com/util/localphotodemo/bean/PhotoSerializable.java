/*
 * A serializable wrapper around a list of PhotoInfo, so a whole selection can travel as one
 * object. The list starts empty and can be replaced through setList.
 */
package com.util.localphotodemo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的照片, 通过 Intent extra "photo" 传递; 列表总是 ArrayList.
 */
public class PhotoSerializable implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<PhotoInfo> list = new ArrayList<PhotoInfo>();

	public List<PhotoInfo> getList() {
		return list;
	}

	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}
}
