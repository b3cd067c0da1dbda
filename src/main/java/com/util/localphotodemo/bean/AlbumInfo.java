/*
 * A serializable holder for one album: its name and a mutable list of its photos. There is no
 * setter for the list, so callers fill it through getList.
 */
package com.util.localphotodemo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册 (MediaStore bucket): 名称和其中的照片.
 */
public class AlbumInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name_album;
	private List<PhotoInfo> list = new ArrayList<PhotoInfo>();

	public String getName_album() {
		return name_album;
	}

	public void setName_album(String name_album) {
		this.name_album = name_album;
	}

	public List<PhotoInfo> getList() {
		return list;
	}

	@Override
	public String toString() {
		return "AlbumInfo [name_album=" + name_album + ", size=" + list.size() + "]";
	}
}
