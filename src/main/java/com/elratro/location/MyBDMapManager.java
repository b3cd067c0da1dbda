/*
 * Keeps one Baidu map manager, created on the first request with the key from ThirdPartyUtils and
 * a logging listener, until destroy releases it.
 */
package com.elratro.location;

import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.elratro.ThirdKeys.ThirdPartyUtils;

public class MyBDMapManager
{
	public static String TAG = "MyBDLocation";
	private static BMapManager mBMapMan = null;
	
	private MyBDMapManager(Context context)
	{
		// Only the context of the first getInstance call is used; later contexts are ignored while
		// the manager exists.
		mBMapMan = new BMapManager(context);
		mBMapMan.init(ThirdPartyUtils.getBaiDuMapKey(), new MyBDMKGeneralListener()
		{

		});
	}
	/**
	 * 初始化百度MapApiKey
	 * @param context
	 * @return
	 */
	public static BMapManager getInstance(Context context)
	{
		if (mBMapMan == null)
		{
			new MyBDMapManager(context);
		}
		return mBMapMan;
	}

	public static void destroy()
	{
		if (mBMapMan != null)
		{
			mBMapMan.destroy();
			// Nulling the field after destroy lets the next getInstance build and initialise a new
			// manager.
			mBMapMan = null;
		}
	}
}
