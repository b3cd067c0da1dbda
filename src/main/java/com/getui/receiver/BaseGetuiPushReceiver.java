/*
 * Handles push broadcasts by their integer "action" extra. Action 10001 carries a byte payload
 * that becomes a system notification through NotificationUtils. Action 10002 carries a client id
 * that is passed to BindAliasService in the "CID" extra. Broadcasts with no extras or any other
 * action are ignored.
 */
package com.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.getui.utils.NotificationUtils;

public class BaseGetuiPushReceiver extends BroadcastReceiver
{

    public BaseGetuiPushReceiver()
    {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        if (bundle == null)
        {
            return;
        }
        switch (bundle.getInt("action"))
        {
        case 10001:
        {
            // 透传消息
            byte[] payload = bundle.getByteArray("payload");
            // The bytes are decoded with the platform default charset; NotificationUtils then
            // parses the text as JSON.
            String message = new String(payload);
            NotificationUtils.getInstance(context).showNotification(message);
        }
            break;
        case 10002:
        {
            // 获取ClientID(CID)
            String cid = bundle.getString("clientid");
            // BindAliasService reads the id back from the "CID" extra and sends it to the server.
            Intent intent2 = new Intent(context, BindAliasService.class);
            intent2.putExtra("CID", cid);
            context.startService(intent2);
        }
            break;
        default:
            break;
        }
    }
}
