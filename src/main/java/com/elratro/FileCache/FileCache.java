/*
 * Keeps downloaded data as files, using folders on the SD card when one exists and the app cache
 * directory otherwise. A URL becomes a flat file name in the temp folder, and addToFileCache
 * streams an InputStream into it. Other methods remove everything in both folders, delete a file
 * or folder tree, and report the whole cache size in megabytes.
 */
package com.elratro.FileCache;

import android.content.Context;

import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {
	private File mTempDir;//临时文件夹
	private File mImageDir;//照片缓存文件夹

    public FileCache(Context context){
    	if(MySDCard.isSDCardExist()){//判断sd卡是否存在   
    		this.mTempDir = MySDCard.FILE_TEMP;
        	this.mImageDir = MySDCard.FILE_PIC_CUT;
    	}else{   		 
    		// With no SD card both fields point at the same cache directory.
    		this.mTempDir = context.getCacheDir();
    		this.mImageDir = context.getCacheDir();
    	}

    	if(!mTempDir.exists())
    		mTempDir.mkdirs();//新建文件夹



    	if(!mImageDir.exists())
    		mImageDir.mkdirs();
    }

    
    /**
     * 添加缓存
     * @param url url为网络地址，可将路径中的“/”替换为“_”
     */
    public void addToFileCache(String url, InputStream is){
    	// The caller keeps ownership of the input stream; only the output stream opened here is
    	// closed.
    	OutputStream os = null;
    	File file = getFromFileCache(url);
    	try {
    		os = new FileOutputStream(file);
			copyStream(is, os);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			// A failed copy leaves a partial file, which is removed so it is not served later.
			e.printStackTrace();
			file.delete();
		} finally{
			if(os!=null)
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
    }
    /**
     * 根据网络地址从缓存中获取文件
     * @param url 网路地址
     */
    public File getFromFileCache(String url){
    	
    	// Slashes become underscores and an underscore is appended, so "img/a.png" maps to
    	// "img_a.png_" inside the temp folder.
    	url = url.replace("/", "_");
    	
    	url = url+"_";
    	
    	FileUtils.makeRootDirectory(mTempDir.getPath());
    	
    	File f = new File(mTempDir, url);

    	return f;    	
    }
    
    
    /**
     * 清除缓存
     */
    public void clearCache(){
    	// Image-folder entries are removed only inside this check, so they are cleared only when
    	// the temp folder could be listed.
    	File[] files = mTempDir.listFiles();
    	if(files != null){
	    	for(int i = 0; i < files.length; i++){
	    		deleteFile(files[i],false);
	    	}

	    	File[] files0 = mImageDir.listFiles();
	    	if (files0 != null) {
	    		for(int i = 0; i < files0.length; i++){
	    			deleteFile(files0[i],false);
	    		}
	    	}
    	}
    }

    /**
     * 返回缓存大小
     */
    public long getCacheSize(){
    	long allSize = 0;
    	try {
    		allSize += getFolderSize(mTempDir);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	MyLog.d("allSize", "allSize1 = " + allSize + ";");

    	try {
    		// A folder that throws while being measured adds nothing, and the other folder is
    		// still counted.
    		allSize += getFolderSize(mImageDir);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	MyLog.d("allSize", "allSize2 = " + allSize + ";");
    	return allSize;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception is wrapped in a
     * RuntimeException, which is what lets addToFileCache delete the partial file.
     */
    private void copyStream(InputStream is, OutputStream os){
    	try{
    		byte[] bytes = new byte[1024];
    		while(true){
    			int count = is.read(bytes, 0, 1024);
    			if(count == -1)
    				return;
    			os.write(bytes, 0, count);
    		}
    	} catch(Exception ex){
    		throw new RuntimeException(ex);
    	}
    }

    /**
     * 删除相应文件
     */
    public void deleteFile(File file, boolean isShowLog){
    	if (file.exists())
    	{
    		if(file.isFile())
    		{
    			file.delete();
    		}
    		else if(file.isDirectory())
    		{
    			// Children are deleted depth-first, so each directory is empty by the time its own
    			// delete runs below.
    			File files[] = file.listFiles();
    			for(int i=0;i<files.length;i++)
    			{
    				deleteFile(files[i],isShowLog);
    			}
    		}
    		file.delete();
    	}
    	else
    	{
    		if(isShowLog)
    		{
    			MyLog.d(this, "文件不存在！"+"\n");
    		}
    	}
    }

    /**
     * 获取文件夹大小
     * @param file 文件夹路径
     * @return 大小(M)
     */
    public static long getFolderSize(File file) throws Exception
    {
    	// Integer division truncates, so 1572864 bytes (1.5 MB) reports as 1 and anything under
    	// 1048576 bytes reports as 0.
    	return getFolderBytes(file)/1048576;
    }

    // 以字节计算文件夹大小，子文件夹递归累加
    private static long getFolderBytes(File file) throws Exception
    {
    	long size = 0;
    	File[] fileList = file.listFiles();
    	for (int i = 0; i < fileList.length; i++)
    	{
    		if (fileList[i].isDirectory())
    		{
    			size = size + getFolderBytes(fileList[i]);
    		}
    		else
    		{
    			size = size + fileList[i].length();
    		}
    	}
    	return size;
    }
}
