/*
 * Logs Baidu map SDK callback error codes under the shared MyBDMapManager tag. It declares no
 * abstract methods, so subclasses can be empty.
 */
package com.elratro.location;

import com.baidu.mapapi.MKGeneralListener;
import com.elratro.log.MyLog;

public abstract class MyBDMKGeneralListener implements MKGeneralListener
{
	protected static final String PAGETAG = "MyBDMKGeneralListener_";
	  
	    @Override
	    public void onGetPermissionState(int iError) {
	    	// Only codes 2 and 3 are logged, and all others are ignored.
	    	switch (iError) {
			case 2:
				MyLog.d(MyBDMapManager.TAG, PAGETAG + "onGetPermissionState_百度地图权限监听事件：错误号：网络[连接]错误 ;"); 
				break;
			case 3:
				MyLog.d(MyBDMapManager.TAG, PAGETAG + "onGetPermissionState_百度地图权限监听事件：错误号：网络[数据]错误 ;"); 
				break;
			default:
				break;
			}
	    }
	    
		@Override
		public void onGetNetworkState(int iError)
		{
			// Every network state code is logged first, and code 300 gets an extra line.
			MyLog.d(MyBDMapManager.TAG, PAGETAG + "onGetNetworkState_百度地图权限监听事件：授权Key错误 "+ iError);
			
			switch (iError) {
			case 300:
				MyLog.d(MyBDMapManager.TAG, PAGETAG + "onGetNetworkState_百度地图权限监听事件：错误号：授权验证失败 ;"); 
				break;
			default:
				break;
			}
		}
}
