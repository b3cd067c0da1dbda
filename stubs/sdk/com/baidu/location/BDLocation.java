// Stand-in for the Baidu location SDK, which no registry serves: a location fix, only the members the app calls.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;

	public double latitude, longitude, altitude;
	public String city, addrStr, province, district, time;
	public int locType = TypeGpsLocation;
	public float radius;

	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }
	public double getAltitude() { return altitude; }
	public String getCity() { return city; }
	public String getAddrStr() { return addrStr; }
	public String getProvince() { return province; }
	public String getDistrict() { return district; }
	public int getLocType() { return locType; }
	public String getTime() { return time; }
	public float getRadius() { return radius; }
}
