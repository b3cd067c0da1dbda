/*
 * Hands out increasing notification ids kept per user in SharedPreferences. getInstance lazily
 * creates one shared object, whose constructor opens a preferences file named from the user id
 * plus a suffix, and getId reads, increments and commits the stored counter.
 */
package com.selvobex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elratro.application.MyAppLication;

/**
 * 存储唯一的 Notification Id，避免冲突
 * 
 */
public class NotificationIdGeneralSP {

    private static final String TAG = "_notification_id";
    private static final String ID = "id";
    
    private static SharedPreferences mPrefrences;
    private static NotificationIdGeneralSP mInstance = null;

    private NotificationIdGeneralSP() {
        mPrefrences = MyAppLication.getContext()
                .getSharedPreferences(MyAppLication.getUserId_2() + TAG, Context.MODE_PRIVATE);

    }

    public static NotificationIdGeneralSP getInstance() {
        if (mInstance == null) {
            synchronized (NotificationIdGeneralSP.class) {
                if (mInstance == null) {
                    mInstance = new NotificationIdGeneralSP();
                }
            }
        }
        return mInstance;
    }


    public int getId() {
        int id = mPrefrences.getInt(ID, 0);
        Editor edit = mPrefrences.edit();
        // The stored default is 0, so the first call returns 1 and the next returns 2; commit
        // writes synchronously before the new id is returned.
        edit.putInt(ID, ++id);
        edit.commit();
        return id;
    }

}
