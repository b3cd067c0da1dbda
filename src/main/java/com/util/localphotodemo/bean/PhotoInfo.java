package com.util.localphotodemo.bean;

import java.io.Serializable;

/**
 * 一张本地照片: image_id (MediaStore id), path_file (file:// uri), path_absolute (原图路径),
 * path_samll_file (压缩小图路径), choose (是否选中).
 */
public class PhotoInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int image_id;
	private String path_file;
	private String path_absolute;
	/**
	 * May be null: the loader stores null when the small copy could not be made.
	 */
	private String path_samll_file;
	private boolean choose = false;

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getPath_file() {
		return path_file;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public String getPath_samll_file() {
		return path_samll_file;
	}

	public void setPath_samll_file(String path_samll_file) {
		this.path_samll_file = path_samll_file;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

	@Override
	public String toString() {
		return "PhotoInfo [image_id=" + image_id + ", path_file=" + path_file + ", path_absolute="
				+ path_absolute + ", path_samll_file=" + path_samll_file + ", choose=" + choose + "]";
	}
}
