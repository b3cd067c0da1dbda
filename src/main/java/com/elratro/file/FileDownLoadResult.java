/*
 * Builds a local download target from a URL. Name is the text after the last slash, and it is
 * placed in the given directory or in a default temporary video directory, which is created if
 * missing.
 */
package com.elratro.file;

import android.text.TextUtils;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.io.Serializable;

public class FileDownLoadResult implements Serializable{
	private static final long serialVersionUID = 3446791176291207326L;
	
	public String Url = "";
	public String Path = "";
	public String Name = "";

	public FileDownLoadResult(String url){
		init(url,"");
	}

	public FileDownLoadResult(String url, String path){
		init(url,path);
	}
	
	/**
	 * Example: url "a/b/v.mp4" with an empty path gives Name "v.mp4" and Path equal to the temp
	 * video directory plus "/v.mp4". A url without a slash becomes the whole Name, and an empty
	 * url leaves Name "", so Path ends in a slash.
	 */
	private void init(String url, String path){
		this.Url = url;
		if(!TextUtils.isEmpty(Url)){
			int _start = 0;
			if(Url.contains("/")){
				_start = Url.lastIndexOf("/") + 1;
			}
			int _end = Url.length();
			Name = Url.substring(_start, _end);
		}

		String tempPath = path;
		if(TextUtils.isEmpty(tempPath)){
			tempPath = MySDCard.FILE_tempVideo.toString();
		}
		File file = new File(tempPath);
		if(!file.exists()){
			file.mkdirs();
		}
		Path = tempPath + "/" + Name;
	}
	
	@Override
	public String toString() {
		return "Url:" + Url + ", Path:" + Path + ", Name:" + Name;
	}
}
