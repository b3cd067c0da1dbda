/*
 * Binds the push client id to the logged-in user on the server. BaseGetuiPushReceiver starts the
 * service with a "CID" extra; onStartCommand reads it and fires one BindAliasAT request carrying
 * the user id from MyAppLication. On success the id is stored in the application and in the user
 * database, and either outcome stops the service. CID is a field, so a start whose intent has no
 * extras reuses the previous value.
 */
package com.getui.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.pridaLio.BindAliasAT;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.log.MyLog;

import java.util.HashMap;
import java.util.Map;

public class BindAliasService extends Service
{

    private String CID;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Without an intent there is no id to bind, so the service stops at once and asks not to
        // be restarted.
        if (intent == null)
        {
            stopSelf();
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            CID = bundle.getString("CID");
        }
        MyLog.d("debug_getui", "http:response -> cid=" + CID + "; 即将开始绑定个推");
        // 取到 cid, 绑定 alias
        bindAlias(MyAppLication.getUserId_2() ,CID);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The anonymous task captures both arguments; getMapRequest turns them into the POST body with
     * the keys "userId" and "CID".
     */
    public void bindAlias(final String userId,final String CID){
        new BindAliasAT() {
            
            @Override
            protected Map<String, Object> getMapRequest()
            {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("userId", userId);
                map.put("CID", CID);
                MyLog.d("debug_getui","1-19.bindAlias_个推的账号绑定_http:request -> " + map.toString());
                return map;
            }
            
            @Override
            public void onFailure(String error, int code) {
                MyLog.d("debug_getui","1-19.bindAlias_个推的账号绑定_http:response -> 错误码：" + code + "错误信息：" + error);
                // The service stops only from a callback, so it lives until the request answers.
                BindAliasService.this.stopSelf();
            }

            @Override
            public void onComplete(String msg) {
                MyLog.d("debug_getui", "1-19.bindAlias_个推的账号绑定_http:response-> 绑定个推成功:" + msg);
                // On success the CID is kept in memory and written to the user record under
                // "user_clientId".
                MyAppLication.setClientId(CID);
                Map<String, String> map = new HashMap<String, String>();
                map.put("user_clientId", CID);
                MyUserDbInfo.getInstance().mySetUserInfoLast(map);
                BindAliasService.this.stopSelf();
            }
        }.execute();
    }
    
}
