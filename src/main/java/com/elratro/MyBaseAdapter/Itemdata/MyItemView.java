package com.elratro.MyBaseAdapter.Itemdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 父类只能处理一个Item type的 View
 */

public class MyItemView {
	
	private View mConvertView = null;
	public Context mContext = null;
	/**
	 * Inflates the layout at once, so the context must be set before myGetResourceLayou runs.
	 */
	public MyItemView(Context context,int intResource){
		mContext = context;
		mConvertView = myGetResourceLayou(intResource);
	} //end public MyItemView(Context context,int intResource)
	
	public  View getConvertView(){
		return mConvertView;
	} //end public  View getConvertView()
	
	/**
	 * 查找每一个子View  控件
	 */
	public void myFindView(){
		
	} //end public void myFindView
	
	/**
	 * 处理item 样式刷新时 要进行改变的变量
	 */
	public void myFormatView(){
		
	} //end public void myFormatView()
	
	
	
	/**
	 * 得到Resouce的布局文件View
	 */
	public View myGetResourceLayou(int intResource){
		// Inflating with a null root drops the layout's root layout params.
		View convertView = LayoutInflater.from(mContext).inflate(intResource,null);
		return convertView;
	} //end public View myGetResourceLayou(int intResource)
	
} //end public class  MyItemView
