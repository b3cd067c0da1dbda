/*
 * Starts a Baidu location client on construction, hands the first acceptable fix to the subclass's
 * hasLocation, then stops the client. A rejected fix restarts the client to try again. The client
 * shares the singleton option object, so switching GPS on or off here changes it for every user of
 * MyBDLocationClientOption.
 */
package com.elratro.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elratro.log.MyLog;

public abstract class MyGetBDLocation
{
	private String PAGETAG = "MyGetBaiduLocation_";
	
	private Context mContext = null;
	private LocationClient mLocClient = null;
	private LocationClientOption mOption = null;
	
	public MyGetBDLocation(Context context)
	{
		MyLog.d(MyBDMapManager.TAG, PAGETAG+"MyGetBDLocation()");
		// Keeping the application context avoids tying the client to the lifetime of the passed-in
		// component's context.
		mContext = context.getApplicationContext();
		setLocationOption();
	}

	private void setLocationOption()
	{
		MyLog.d(MyBDMapManager.TAG, PAGETAG+"setLocationOption()");
		mOption =  MyBDLocationClientOption.getInstance();
		
		mLocClient = new LocationClient(mContext); 
		mLocClient.setLocOption(mOption);
		mLocClient.requestLocation();
		mLocClient.registerLocationListener(new MyBDLocationListener(mContext, mLocClient)
		{
			@Override
			protected void myOnReceiveLocation(BDLocation location)
			{
				MyLog.d(MyBDMapManager.TAG, PAGETAG+"setLocationOption()_myOnReceiveLocation()_"
						               +"Latitude = "+location.getLatitude()
						               +"、"+"Longitude = "+location.getLongitude()
						               +"、"+"Altitude = "+location.getAltitude()+";");

				// A fix is accepted only if the text of both latitude and longitude holds neither
				// '-' nor a lowercase 'e'. For example, 30.25 and 120.16 pass, while -1.0 fails
				// and restarts the client.
				if(!(new StringBuilder().append(location.getLatitude()).toString().contains("-"))
						&& !(new StringBuilder().append(location.getLatitude()).toString().contains("e"))
						&& !(new StringBuilder().append(location.getLongitude()).toString().contains("-"))
						&& !(new StringBuilder().append(location.getLongitude()).toString().contains("e")))
				{
					hasLocation(location);
					stopBaiduLocation();
				}
				else
				{
					startBaiduLocation();
				}
			}
			
			@Override
			protected void myOnReceivePoi(BDLocation location)
			{
				
			}
		});
		mLocClient.start();
	}

	protected abstract void hasLocation(BDLocation location);
	
	/**
	 * Reuses the existing client when there is one; otherwise it builds a new client, which also
	 * registers a fresh listener.
	 */
	public void startBaiduLocation()
	{
		if (mLocClient != null)
		{
			mLocClient.start();
			mOption.setOpenGps(true);
		}
		else
		{
			setLocationOption();
		}
		
		MyLog.d(MyBDMapManager.TAG, PAGETAG+"startBaiduLocation()");
	}
	
	private void stopBaiduLocation()
	{
		if(mLocClient != null)
		{
			// GPS is switched off on the shared option before stopping, and startBaiduLocation
			// switches it back on.
			mOption.setOpenGps(false);
			mLocClient.stop();
		}
		System.gc();
		MyLog.d(MyBDMapManager.TAG, PAGETAG+"stopBaiduLocation()");
	}
	
}
