/*
 * Looks up city and province codes and names in two JSON maps from MySpCityCode, one keyed by name
 * and one keyed by code. A province code comes from a city code by keeping its first three
 * characters and appending four zeros. Missing keys fall back to -1 for codes and to fixed default
 * names.
 */
package com.elratro.location;

import android.content.Context;

import com.elratro.Preference.MySpCityCode;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *@function:搜索匹相应的城市编码
 */
public class MyCityCode
{
	private Context mContext = null;
	
	public MyCityCode(Context context)
	{
		mContext = context;
	}
	
	/**
	 * 获取城市编码
	 */
	public String getCityId(String strCityName)
	{
		
		String cityKey = strCityName;
		// Returned unchanged when the name is not a key, so callers must test for -1.
		String cityId = "-1";
		
		MyLog.d("MyCityCode", "getCityCode_cityKey = "+cityKey+";");
		
		MySpCityCode spCityCode = new MySpCityCode(mContext);
		
		JSONObject cityjsObj = spCityCode.getCityCode();
		
		try
		{
			if(cityjsObj.has(cityKey))
			{
				cityId = (String) cityjsObj.get(cityKey);
			}
			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return cityId;
	}
	/**
	 * 获取省份编码
	 */
	public String getShengId(String strCityName)
	{
		String strShengId = getCityId(strCityName);
		if(!MyString.isEmptyStr(strShengId))
		{
			// For example, ABCDEF becomes ABC0000, while codes of three characters or fewer,
			// including -1, pass through unchanged.
			if(strShengId.length() > 3)
			{
				strShengId = strShengId.substring(0, 3)+"0000";
			}
		}
		return strShengId;
	}
	/**
	 * 获取省份名称
	 */
	public String getShengName(String strShengId)
	{

		// Uses a length of at least 3, unlike getShengId, so ABC becomes ABC0000 here. Without a
		// match, the fixed default province name is returned.
		String code_key = strShengId.length() >= 3 ? strShengId.substring(0, 3)+"0000" : strShengId;
		String cityName = "浙江省";
		MyLog.d("MyCityCode", "getCityName_codeKey = "+code_key+";");
		MySpCityCode spCityCode = new MySpCityCode(mContext);
		
		JSONObject cityjsObj = spCityCode.getCodeCity();
		
		try
		{
			if(cityjsObj.has(code_key))
			{
				cityName = (String) cityjsObj.get(code_key);
			}
			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return cityName;
	}
	/**
	 * 获取城市编码对应的名称
	 */
	public String getCityName(String strCityId)
	{
		
		String code_key = strCityId;
		// The code is used as the key unchanged, and a missing key yields the fixed default city
		// name.
		String cityName = "杭州市";
		MyLog.d("MyCityCode", "getCityName_codeKey = "+code_key+";");
		MySpCityCode spCityCode = new MySpCityCode(mContext);
		
		JSONObject cityjsObj = spCityCode.getCodeCity();
		
		try
		{
			if(cityjsObj.has(code_key))
			{
				cityName = (String) cityjsObj.get(code_key);
			}
			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return cityName;
	}
}
