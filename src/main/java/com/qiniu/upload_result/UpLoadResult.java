/*
 * Holds one upload's local path, remote URL and remote file name, with the name's extension made
 * to match a media type code.
 */
package com.qiniu.upload_result;

import com.elratro.application.MyAppLication;
import com.elratro.string.MyString;

import java.io.Serializable;

public class UpLoadResult implements Serializable {

	private static final long serialVersionUID = -3242137135088604892L;

	public String Path;
	public String Url;
	public String UrlName;

	private String _jpg = ".jpg";
	private String _amr = ".amr";
	private String _mp4 = ".mp4";

	public UpLoadResult(String path, String name, int type) {
		Path = path;
		UrlName = name;

		UrlName = completionName(UrlName, type);

		if (MyString.isEmptyStr(Path)) {
			Path = "";
		}
		if (MyString.isEmptyStr(Url)) {
			Url = "";
		}
	}

	public void setUrl(String url) {
		Url = url;
	}

	@Override
	public String toString() {
		String str = "Path:" + Path + ", Url:" + Url + ", UrlName:" + UrlName;
		return str;
	}

	/**
	 * An empty name becomes currentTimeMillis-userId. A last extension that differs from the
	 * wanted one is cut off. The wanted extension is then appended unless the name already
	 * contains it anywhere, so photo.png with type 1 gives photo.jpg.
	 */
	private String completionName(String strName, int type) {
		String strUrlName = strName;
		String _str = getTyep(type);

		if (MyString.isEmptyStr(strUrlName)) {
			strUrlName = System.currentTimeMillis() + "-"
					+ MyAppLication.getUserId_2();
		}

		if (strUrlName.contains(".")) {
			int _start = strUrlName.lastIndexOf(".");
			String _tempName = strUrlName.substring(_start,
					strUrlName.length());
			if (!(_str.equals(_tempName))) {
				strUrlName = strUrlName.substring(0, _start);
			}
		}

		if (!strUrlName.contains(_str)) {
			strUrlName = strUrlName + _str;
		}

		return strUrlName;
	}

	/**
	 * Maps 1, 2 and 3 to .jpg, .amr and .mp4. Any other code gives an empty string, so
	 * completionName strips the name's extension and adds none.
	 */
	private String getTyep(int type) {
		String str = "";
		switch (type) {
		case 1:
			str = _jpg;
			break;
		case 2:
			str = _amr;
			break;
		case 3:
			str = _mp4;
			break;
		default:
			break;
		}
		return str;
	}

}
