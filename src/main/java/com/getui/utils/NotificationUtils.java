/*
 * Turns a JSON push message into a system notification whose tap opens either the praise list or
 * the comment list. A process-wide singleton keeps the last Context given to getInstance and uses
 * it for the NotificationManager, the PendingIntent and the builder. showNotification parses the
 * message into JavaBeanNotifyMessage and picks the title and target activity from its function
 * field. It then posts the notification under an id from NotificationIdGeneralSP. Any exception
 * from parsing or posting is logged and dropped.
 */
package com.getui.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.sollalix.R;
import com.sollalix.activity.post.MyReceiverCommentActivity;
import com.sollalix.activity.post.MyReceiverPraiseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldaRen.JavaBeanNotifyMessage;
import com.selvobex.storage.NotificationIdGeneralSP;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

public class NotificationUtils
{
	/**
	 * Values of the message's function field that select the praise or the comment target.
	 */
	public final static int ZANFUNCTION = 30001;
	public final static int COMMENTFUNCTION = 30002;
	
    private static NotificationUtils instance;

    private Context mContext;
    private NotificationManager mManager;

    private NotificationUtils()
    {

    }

    public static synchronized NotificationUtils getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new NotificationUtils();
        }
        // The context is replaced on every call, so all later work uses the most recent caller's
        // context.
        instance.mContext = context;
        return instance;
    }

    public void showNotification(String message)
    {
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        MyLog.d("debug_getui", "receiver_getui_message:"+message);
        // Empty messages are skipped entirely, with no parsing and no notification.
        if(!MyString.isEmptyStr(message))
        {
            try
            {
                Gson gson = new Gson();
                JavaBeanNotifyMessage msgBean = gson.fromJson(message, new TypeToken<JavaBeanNotifyMessage>()
                {
                }.getType());
                String title = "";
                Class<?> targetActivity = null;
                // Function values other than the two constants leave title empty and
                // targetActivity null.
                switch (msgBean.function)
                {
                    case ZANFUNCTION:
                        // A praise message from sender "10000" gets the fixed title; any other
                        // sender gets an empty title.
                        if("10000".equals(msgBean.sendId))
                        {
                            title = "蛋白";
                        }
                        else
                        {
                            title = "";
                        }
                            
						targetActivity = MyReceiverPraiseActivity.class;
                        break;

                    case COMMENTFUNCTION:
						title = "你在蛋白收到一条评论";
						targetActivity = MyReceiverCommentActivity.class;
                        break;
                }
                Notification notification = getNotification(R.drawable.icon_128, title,
                		(msgBean == null ? "" : (msgBean.message == null ? "" : msgBean.message.text)), targetActivity);
                // Posting with an id that is already on screen replaces that notification, so
                // distinct ids keep the messages apart.
                mManager.notify(NotificationIdGeneralSP.getInstance().getId(), notification);
            }
            catch (Exception e)
            {
                MyLog.d("debug_exception",e.toString());
            }
        }
    }

    @SuppressWarnings("deprecation")
    public Notification getNotification(int icon, String title, String text, Class<?> targetActivity)
    {
        Intent intent = new Intent();
        intent.setClass(mContext, targetActivity);
        // Request code 0 is shared, but the two targets differ in component, so praise and comment
        // taps keep separate PendingIntents.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        // Auto-cancel removes the notification from the shade once it is tapped.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mContext).setContentTitle(title)
                .setContentText(text).setSmallIcon(icon).setAutoCancel(true).setDefaults(7)
                .setContentIntent(contentIntent);

        return notifyBuilder.getNotification();
    }

    public void removeNotification(int notifyId)
    {
        // The manager is fetched again here, so cancelling works even if showNotification never
        // ran, as long as getInstance has set a context.
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(notifyId);
    }
}
