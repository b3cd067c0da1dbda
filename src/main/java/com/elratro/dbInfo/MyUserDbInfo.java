/*
 * Keeps the signed-in user's profile in the local USER table and copies its id, client id and
 * token into MyAppLication and MySPLastLoginUser. Writes go through updateLastLogin with lastLogin
 * set to "1". The data can come from a raw column map, from a full JavaBeanUserInfo, or from only
 * the non-null fields of one. myLogout clears the row state and both copies. myGetUserInfoLast
 * reads the row back. The dateTime it last read, held in mStr_dateTime, lets a later call skip the
 * database when the caller's dateTime has not changed. Every method opens and closes its own
 * MyDBAdapter, and the write and logout methods turn any exception into a false result.
 */
package com.elratro.dbInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.Preference.MySPLastLoginUser;
import com.elratro.application.MyAppLication;
import com.elratro.db.MyDBAdapter;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.string.MyString;

import java.util.Map;

/**
 * One shared instance is reached through getInstance, so the cached bean and dateTime below last
 * across calls from anywhere in the app.
 */
public class MyUserDbInfo
{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static MyUserDbInfo User = null;	
	/**
	 * Last bean built by myGetDBdata; handed to the callback when myGetUserInfoLast skips the
	 * database read.
	 */
	private JavaBeanUserInfo mJavaBean_UserInfo=null;
	/**
	 * dateTime of the last row read by myGetDBdata. Until a read happens it keeps this initial
	 * text, so only an input dateTime equal to that same string would take the cached path.
	 */
	private String mStr_dateTime = "-123456";

	private Context myContex;
	private MyUserDbInfo(){
		// Every MyDBAdapter this class opens uses the application instance as its context.
		myContex = MyAppLication.getInstance();
	}

	public static MyUserDbInfo getInstance()
	{
		if (null == User)
		{
			User = new MyUserDbInfo();
		}
		return User;
	}
    
	/**
	 * Writes the given column to value pairs through updateLastLogin, adding the current user id
	 * from getUserId_2 and lastLogin "1". Map keys are used directly as column names, so they must
	 * be MyUserDbKey values. Returns false for a null map or on any exception.
	 */
	public boolean mySetUserInfoLast(Map<String, String> map)
	{
		boolean isOk = false;
		try
		{
			if (map != null)
			{
				MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
				myDBAdapter.open();
				ContentValues InitialValues = new ContentValues();
				InitialValues.put(MyUserDbKey.userId, MyAppLication.getUserId_2());
				InitialValues.put(MyUserDbKey.lastLogin, "1");
				
				Object[] keys = map.keySet().toArray();
				Object[] values = map.values().toArray();
				for (int i = 0; i < map.size(); i++)
				{
					String tempKey = keys[i].toString();
					String tempvalue = values[i].toString();
					// A map key equal to MyUserDbKey.userId or lastLogin replaces the default put
					// above, because ContentValues.put overwrites an existing key.
					InitialValues.put(tempKey, tempvalue);
				}
				myDBAdapter.updateLastLogin("USER", InitialValues);
				myDBAdapter.close();
				
				// only the column names are logged, values may hold credentials
				MyLog.d(this, "数据已导入本地数据库:" + InitialValues.keySet());
				isOk = true;
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return isOk;
	}
	
	
	/**
	 * 插入或更新登录用户信息
	 * @param data
	 */
	public boolean mySetUserInfoLast(JavaBeanUserInfo data)
	{
		boolean isOk = false;
		try
		{
			if (data != null)
			{
				MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
				myDBAdapter.open();
				
				// The app-level ids and token are set before the database write, so they change
				// even if the write later throws.
				MyAppLication.setUserId(data.userId);
				MyAppLication.setClientId(data.clientId);
				MyAppLication.setAccessToken(data.accessToken);
				
				// Every field of data is put, including null ones, unlike myUpdateUserInfoLast,
				// which skips nulls.
				ContentValues InitialValues = new ContentValues();
				InitialValues.put(MyUserDbKey.userId, data.userId);
				InitialValues.put(MyUserDbKey.favCode, data.favCode);
				InitialValues.put(MyUserDbKey.name, data.name);
				InitialValues.put(MyUserDbKey.password, data.password);
				InitialValues.put(MyUserDbKey.sexCode, data.sexCode);
				InitialValues.put(MyUserDbKey.cityCode, data.cityCode);
				InitialValues.put(MyUserDbKey.signature, data.signature);
				InitialValues.put(MyUserDbKey.phone, data.phone);
				InitialValues.put(MyUserDbKey.identityAuto, data.identityAuto);
				InitialValues.put(MyUserDbKey.openId, data.openId);
				InitialValues.put(MyUserDbKey.openMethod, data.openMethod);
				InitialValues.put(MyUserDbKey.birthday, data.birthday);
				InitialValues.put(MyUserDbKey.image, data.image);
				InitialValues.put(MyUserDbKey.platForm, data.platForm);
				InitialValues.put(MyUserDbKey.access, data.access);
				InitialValues.put(MyUserDbKey.flag, data.flag);
				InitialValues.put(MyUserDbKey.version, data.version);
				InitialValues.put(MyUserDbKey.channel, data.channel);
				InitialValues.put(MyUserDbKey.clientId, data.clientId);
				InitialValues.put(MyUserDbKey.deviceId, data.deviceId);
				InitialValues.put(MyUserDbKey.realName, data.realName);
				InitialValues.put(MyUserDbKey.accessToken, data.accessToken);
				// One timestamp feeds timeLogin, dateTime and the preference record, so all three
				// hold the same millisecond value.
				long lastLoginTime = System.currentTimeMillis();
				InitialValues.put(MyUserDbKey.timeLogin, lastLoginTime);
				InitialValues.put(MyUserDbKey.dateTime, lastLoginTime);
				InitialValues.put(MyUserDbKey.lastLogin, "1");
				MyLog.d("debug","保存用户信息："+InitialValues.keySet());
				myDBAdapter.updateLastLogin("USER", InitialValues);
				myDBAdapter.close();
				
				
				MyLog.d(this, "数据已导入本地数据库:" + InitialValues.keySet());
				// The preference copy is written only after the database row and only when nothing
				// before it threw.
				MySPLastLoginUser.getInstance().setLastLoginUser(data.userId, data.accessToken, lastLoginTime);
				isOk = true;
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return isOk;
	}
	
	
	
	/**
	 * 更新登录用户信息
	 * @param data
	 */
	public boolean myUpdateUserInfoLast(JavaBeanUserInfo data)
	{
		boolean isOk = false;
		try
		{
			if (data != null)
			{
				MyDBAdapter myDBAdapter = new MyDBAdapter(myContex);
				myDBAdapter.open();
				
				// userId is pushed even when it is null; clientId and the token are pushed only
				// when present, so stored app values survive a partial update.
				MyAppLication.setUserId(data.userId);
				if (data.clientId!=null) {
					MyAppLication.setClientId(data.clientId);
				}
				if (data.accessToken!=null) {
					MyAppLication.setAccessToken(data.accessToken);
				}
				
				// Only non-null fields are put, leaving the other columns as stored, while
				// timeLogin, dateTime and lastLogin are always refreshed. When userId is null
				// nothing is written and the method returns false.
				ContentValues InitialValues = new ContentValues();
				if (data.userId!=null) {
					InitialValues.put(MyUserDbKey.userId, data.userId);
					if (data.favCode!=null) {
						InitialValues.put(MyUserDbKey.favCode, data.favCode);
					}
					if (data.name!=null) {
						InitialValues.put(MyUserDbKey.name, data.name);
					}
					if (data.password!=null) {
						InitialValues.put(MyUserDbKey.password, data.password);
					}
					if (data.sexCode!=null) {
						InitialValues.put(MyUserDbKey.sexCode, data.sexCode);
					}
					if (data.cityCode!=null) {
						InitialValues.put(MyUserDbKey.cityCode, data.cityCode);
					}
					if (data.signature!=null) {
						InitialValues.put(MyUserDbKey.signature, data.signature);
					}
					if (data.phone!=null) {
						InitialValues.put(MyUserDbKey.phone, data.phone);
					}
					if (data.identityAuto!=null) {
						InitialValues.put(MyUserDbKey.identityAuto, data.identityAuto);
					}
					if (data.openId!=null) {
						InitialValues.put(MyUserDbKey.openId, data.openId);
					}
					if (data.openMethod!=null) {
						InitialValues.put(MyUserDbKey.openMethod, data.openMethod);
					}
					if (data.birthday!=null) {
						InitialValues.put(MyUserDbKey.birthday, data.birthday);
					}
					if (data.image!=null) {
						InitialValues.put(MyUserDbKey.image, data.image);
					}
					if (data.platForm!=null) {
						InitialValues.put(MyUserDbKey.platForm, data.platForm);
					}
					if (data.access!=null) {
						InitialValues.put(MyUserDbKey.access, data.access);
					}
					if (data.flag!=null) {
						InitialValues.put(MyUserDbKey.flag, data.flag);
					}
					if (data.version!=null) {
						InitialValues.put(MyUserDbKey.version, data.version);
					}
					if (data.channel!=null) {
						InitialValues.put(MyUserDbKey.channel, data.channel);
					}
					if (data.clientId!=null) {
						InitialValues.put(MyUserDbKey.clientId, data.clientId);
					}
					if (data.deviceId!=null) {
						InitialValues.put(MyUserDbKey.deviceId, data.deviceId);
					}
					if (data.realName!=null) {
						InitialValues.put(MyUserDbKey.realName, data.realName);
					}
					if (data.accessToken!=null) {
						InitialValues.put(MyUserDbKey.accessToken, data.accessToken);
					}
					long lastLoginTime = System.currentTimeMillis();
					InitialValues.put(MyUserDbKey.timeLogin, lastLoginTime);
					InitialValues.put(MyUserDbKey.dateTime, lastLoginTime);
					InitialValues.put(MyUserDbKey.lastLogin, "1");
					myDBAdapter.updateLastLogin("USER", InitialValues);
					myDBAdapter.close();
					MyLog.d(this, "数据已导入本地数据库:" + InitialValues.keySet());
					// The preference record is rewritten only when a token came in; otherwise it
					// keeps its earlier token and time.
					if (data.accessToken!=null) {
						MySPLastLoginUser.getInstance().setLastLoginUser(data.userId, data.accessToken, lastLoginTime);
					}
					isOk = true;
				}
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return isOk;
	}
	
	/**
	 * Clears login state in the database through logOutUser, then nulls the ids and token in
	 * MyAppLication and clears the preference record. If any step throws, the steps after it are
	 * skipped and false is returned.
	 */
	public boolean myLogout()
	{
		boolean isOk = false;
		try
		{
			MyDBAdapter data = new MyDBAdapter(myContex);
			data.open();
			data.logOutUser();
			data.close();
			MyAppLication.setUserId(null);
			MyAppLication.setClientId(null);
			MyAppLication.setAccessToken(null);
			
			MySPLastLoginUser.getInstance().cleanLastLoginUser();
			isOk = true;
		} catch (SQLException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return isOk;
	}

	
    /**
     * 获取最新的用户登陆信息
     * @param myOnUpdateUser  
     * 		 接口数据回调
     */
	public void myGetUserInfoLast(JavaBeanUserInfo javaBean_UserInfo_Input,final OnUpdateUser myOnUpdateUser)
	{
		if (javaBean_UserInfo_Input!=null) {
			//如果更新时间和上一次更新时间相同，则不更新
			if (mStr_dateTime.equals(javaBean_UserInfo_Input.dateTime)) {
				if (myOnUpdateUser!=null) {
					// Returns the bean cached by the last read, which is null if no row has been
					// read yet.
					myOnUpdateUser.onUpData(false,mJavaBean_UserInfo);
				}
				return;
			}
		}

		// Stays null when no row matches or the query throws SQLException, and the callback then
		// reports false.
		JavaBeanUserInfo tempJavaBeanUserInfo = null;//用户信息
		try
		{
			MyDBAdapter dbAdapter = new MyDBAdapter(myContex);
			dbAdapter.open();
			//按照登录状态查询登陆用户
			Cursor cursor = dbAdapter.search( "select * from USER where "+ MyUserDbKey.lastLogin+" = 1" ,null);
			// Only SQLException is caught below; any other exception reaches the caller, and the
			// callback is not invoked.
			if (cursor.getCount() > 0)
			{
				tempJavaBeanUserInfo = myGetDBdata(cursor); // 查询最后一次登陆的用户
				MyLog.d(this, "mJavaBeanUserInfo.userId = "+tempJavaBeanUserInfo.userId+", mJavaBeanUserInfo.clientId = "+tempJavaBeanUserInfo.clientId);
                // Copies the stored ids and token into MyAppLication, so a read restores the
                // session saved by the last write.
                MyAppLication.setUserId(tempJavaBeanUserInfo.userId);
                MyAppLication.setClientId(tempJavaBeanUserInfo.clientId);
                MyAppLication.setAccessToken(tempJavaBeanUserInfo.accessToken);
			}

			cursor.close();
			dbAdapter.close();

		} catch (SQLException e)
		{
			e.printStackTrace();
		}

		// The callback runs on the caller's thread before this method returns; isUpdate is true
		// exactly when a row was read.
		if (myOnUpdateUser!=null) {
			if (tempJavaBeanUserInfo!=null) {
				myOnUpdateUser.onUpData(true,tempJavaBeanUserInfo);
			}else {
				myOnUpdateUser.onUpData(false,tempJavaBeanUserInfo);
			}
		}	
	}
		
	/**
	 * Fills one bean from the cursor. The loop overwrites that same bean for each row, so when
	 * several rows have lastLogin 1 the last row wins. It also sets mStr_dateTime and
	 * mJavaBean_UserInfo, which feed the cache check in myGetUserInfoLast. The caller closes the
	 * cursor afterwards.
	 */
	private JavaBeanUserInfo myGetDBdata(Cursor cursor)
	{
		JavaBeanUserInfo myJavaBeanUserInfo = new JavaBeanUserInfo();
		MyDbGetUtils myDbGetUtils = new MyDbGetUtils(cursor);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			myJavaBeanUserInfo.userId = myDbGetUtils.getStrFromDb(MyUserDbKey.userId);
			// An empty stored userId becomes "yk_" followed by MyPhoneInfo.mStrDeviceId; this
			// value exists only in the bean and is not written back to the table.
			if (MyString.isEmptyStr(myJavaBeanUserInfo.userId)) {
				myJavaBeanUserInfo.userId = "yk_"+MyPhoneInfo.mStrDeviceId;
			}
			myJavaBeanUserInfo.accessToken = myDbGetUtils.getStrFromDb(MyUserDbKey.accessToken);
			myJavaBeanUserInfo.clientId = myDbGetUtils.getStrFromDb(MyUserDbKey.clientId);
			
			myJavaBeanUserInfo.name = myDbGetUtils.getStrFromDb(MyUserDbKey.name);
			myJavaBeanUserInfo.realName = myDbGetUtils.getStrFromDb(MyUserDbKey.realName);
			myJavaBeanUserInfo.signature = myDbGetUtils.getStrFromDb(MyUserDbKey.signature);
			myJavaBeanUserInfo.phone = myDbGetUtils.getStrFromDb(MyUserDbKey.phone);
			myJavaBeanUserInfo.sexCode = myDbGetUtils.getStrFromDb(MyUserDbKey.sexCode);
			myJavaBeanUserInfo.cityCode = myDbGetUtils.getStrFromDb(MyUserDbKey.cityCode);
			myJavaBeanUserInfo.favCode = myDbGetUtils.getStrFromDb(MyUserDbKey.favCode);
			myJavaBeanUserInfo.password = myDbGetUtils.getStrFromDb(MyUserDbKey.password);
			myJavaBeanUserInfo.identityAuto = myDbGetUtils.getStrFromDb(MyUserDbKey.identityAuto);
			myJavaBeanUserInfo.openId = myDbGetUtils.getStrFromDb(MyUserDbKey.openId);
			myJavaBeanUserInfo.openMethod = myDbGetUtils.getStrFromDb(MyUserDbKey.openMethod);
			myJavaBeanUserInfo.birthday = myDbGetUtils.getStrFromDb(MyUserDbKey.birthday);
			myJavaBeanUserInfo.image = myDbGetUtils.getStrFromDb(MyUserDbKey.image);
			
			myJavaBeanUserInfo.platForm = myDbGetUtils.getStrFromDb(MyUserDbKey.platForm);
			myJavaBeanUserInfo.access = myDbGetUtils.getStrFromDb(MyUserDbKey.access);
			myJavaBeanUserInfo.flag = myDbGetUtils.getStrFromDb(MyUserDbKey.flag);
			myJavaBeanUserInfo.version = myDbGetUtils.getStrFromDb(MyUserDbKey.version);
			myJavaBeanUserInfo.channel = myDbGetUtils.getStrFromDb(MyUserDbKey.channel);
			myJavaBeanUserInfo.deviceId = myDbGetUtils.getStrFromDb(MyUserDbKey.deviceId);
			// timeLogin and dateTime are saved as long milliseconds but read back here through
			// getStrFromDb, and the resulting dateTime string is what the cache check compares.
			myJavaBeanUserInfo.timeLogin = myDbGetUtils.getStrFromDb(MyUserDbKey.timeLogin);
			myJavaBeanUserInfo.dateTime = myDbGetUtils.getStrFromDb(MyUserDbKey.dateTime);
			mStr_dateTime = myJavaBeanUserInfo.dateTime;
			myJavaBeanUserInfo.lastLogin = myDbGetUtils.getStrFromDb(MyUserDbKey.lastLogin);
			mJavaBean_UserInfo = myJavaBeanUserInfo;
			cursor.moveToNext();
		}

		myDbGetUtils.close();
		return myJavaBeanUserInfo;
	}


	/**
	 * Receives the result of myGetUserInfoLast: isUpdate is true with a freshly read bean, and
	 * false with either the cached bean or null.
	 */
	public interface OnUpdateUser {
		public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo);
	}

}
