/*
 * Reports whether the app's own process is running and whether it is in the foreground. It scans
 * the ActivityManager process list for an entry whose process name equals
 * MyServletUrls.ProjectPageName. isGetAppState builds a two-key map, and each boolean helper calls
 * it again, so every call rescans the list. It reaches the system service through the
 * MyAppLication singleton, so that application's onCreate must have run first.
 */
package com.elratro.appState;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * app是否在前台后台 
 */
public class MyGetAppState {
	private static String PAGETAG = "GetAppState";
	public static Map<String,Boolean> isGetAppState(){//获取运行状态
		MyLog.d(PAGETAG, "appIs 正在运行app："+"mContext = "+MyAppLication.getInstance()+";");
		Map<String,Boolean> tempMap = new HashMap<String, Boolean>();
		ActivityManager am = (ActivityManager) MyAppLication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);//获取ActivityManager
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();//获取所有app程序
	
		RunningAppProcessInfo temp;
		// Both keys start false, so callers get a full map even when the list is null or no
		// process matches.
		tempMap.put("appIsRunning", false);
		tempMap.put("appIsForeGround", false);
		if(list!=null){//如果else证明没有权限访问系统数据或查看是否运行
			Iterator<RunningAppProcessInfo> iterator = list.iterator();//利用开始重这些app程序中找自己
			while(iterator.hasNext()){
				temp = iterator.next();
				if(MyServletUrls.ProjectPageName.equals(temp.processName)){//利用包属性来判断
					MyLog.d(PAGETAG, "appIs"+MyServletUrls.ProjectPageName+"在运行");
					tempMap.put("appIsRunning", true);
					// The loop stops at the first matching process either way. Foreground is set
					// only when that process's importance is exactly IMPORTANCE_FOREGROUND.
					if(RunningAppProcessInfo.IMPORTANCE_FOREGROUND!=temp.importance){//不是前台进程
						break;
					}else{
						MyLog.d(PAGETAG, "appIs"+MyServletUrls.ProjectPageName+"在前台");
						tempMap.put("appIsForeGround", true);
						break;
					}
				}
			}
		}
		MyLog.d(PAGETAG, "appIsQianTai = "+tempMap.get("appIsForeGround")+"前后台;");
		MyLog.d(PAGETAG, "appIsRunning = "+tempMap.get("appIsRunning")+"是否Run;");
		return tempMap;
	}
	
	public static boolean appIsForeGround(){//true在前台     false在后台
		Map<String,Boolean> tempMap = isGetAppState();
		boolean appIsForeGround = false;
		// isGetAppState always returns a non-null map holding both keys, so this false default is
		// only a fallback.
		if(tempMap!=null&&tempMap.containsKey("appIsForeGround")){
			appIsForeGround = tempMap.get("appIsForeGround");
		}
		return appIsForeGround;
	}
	public static boolean appIsRunning(){//true在运行中     false没运行
		Map<String,Boolean> tempMap = isGetAppState();
		boolean appIsRunning = false;
		if(tempMap!=null&&tempMap.containsKey("appIsRunning")){
			appIsRunning = tempMap.get("appIsRunning");
		}
		return appIsRunning;
	}
}
