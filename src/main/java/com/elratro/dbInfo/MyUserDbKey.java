/*
 * Holds the column names of the USER table that MyUserDbInfo reads and writes. Each constant
 * serves as both a ContentValues key and a cursor column lookup, and lastLogin also appears in the
 * raw select query.
 */
package com.elratro.dbInfo;

public class MyUserDbKey
{
	/**
	 * Changing a value renames the column for both reads and writes, so each value must match the
	 * USER table's columns, or stored data would no longer be found.
	 */
	public static final String userId = "user_userId";	
	public static final String favCode = "user_favCode";	
	public static final String name = "user_name";           	
	public static final String password ="user_password";     
	public static final String sexCode = "user_sexCode";      
	public static final String cityCode = "user_cityCode";    
	public static final String signature = "user_signature";   
	public static final String phone = "user_phone";           
	public static final String identityAuto ="user_identityAuto"; 
	public static final String openId = "user_openId";        
	public static final String openMethod = "user_openMethod";
	public static final String birthday = "user_birthday"; 
	public static final String image ="user_image";             
	public static final String platForm ="user_platForm";       
	public static final String access = "user_access";          
	public static final String flag = "user_flag";              
	public static final String version = "user_version";        
	public static final String channel = "user_channel";        
	public static final String clientId = "user_clientId";     
	public static final String deviceId ="user_deviceId";        
	public static final String realName = "user_realName";       
	public static final String accessToken ="user_accessToken";   
	/**
	 * Both of these receive the same millisecond value on every save in MyUserDbInfo.
	 */
	public static final String timeLogin = "user_timeLogin";      
	public static final String dateTime = "user_dateTime"; 
	public static final String lastLogin = "user_lastLogin";       
}
