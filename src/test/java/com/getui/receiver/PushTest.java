/*
 * Drives the app's push receiver through PushManager and checks the results on Robolectric
 * shadows. The first test sends two payloads with different "function" values and expects one
 * notification for each, whose content intent opens the matching screen. The second test logs a
 * user in and initializes PushManager. It then finds the start the receiver requested for
 * BindAliasService, runs that service by hand, and waits until the backend's alias map, the
 * application's client id and the stored user all hold the same client id.
 */
package com.getui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.igexin.sdk.PushManager;
import com.sollalix.AppTestBase;
import com.sollalix.activity.about.AboutActivity;
import com.sollalix.activity.post.MyReceiverCommentActivity;
import com.sollalix.activity.post.MyReceiverPraiseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The push stand-in hands the app's receiver a client id and payloads, as the SDK does. */
public class PushTest extends AppTestBase {
	private final Application mApp = RuntimeEnvironment.getApplication();

	@Test
	public void aLikeAndACommentShowNotificationsThatOpenTheirScreens() {
		PushManager.getInstance().initialize(mApp);
		PushManager.sendPayload("{\"function\":30001,\"sendId\":\"10000\",\"message\":{\"text\":\"赞了你的短片\"}}"
				.getBytes(StandardCharsets.UTF_8));
		PushManager.sendPayload("{\"function\":30002,\"sendId\":\"7\",\"message\":{\"text\":\"好看\"}}"
				.getBytes(StandardCharsets.UTF_8));
		// Idling the main looper runs whatever the receiver posted to the main thread, so the
		// notifications exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		List<Notification> shown = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(2, shown.size());
		Class<?>[] screens = { MyReceiverPraiseActivity.class, MyReceiverCommentActivity.class };
		String[] texts = { "赞了你的短片", "好看" };
		for (Notification notification : shown) {
			// The notifications are not assumed to come in any order. The index is chosen by
			// matching the first text, so "赞了你的短片" gives 0 (the praise screen) and any other text
			// gives 1 (the comment screen), which the next assertion then checks.
			int i = texts[0].equals(shadowOf(notification).getContentText().toString()) ? 0 : 1;
			assertEquals(texts[i], shadowOf(notification).getContentText().toString());
			// getSavedIntent returns the intent the PendingIntent was built from, so its component
			// is the screen a tap on the notification would open.
			Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(screens[i].getName(), opens.getComponent().getClassName());
		}
	}

	@Test
	public void theClientIdIsBoundToTheLoggedInUser() throws Exception {
		Robolectric.buildActivity(AboutActivity.class).setup();
		JavaBeanUserInfo user = logInUser("13800000021");
		PushManager.getInstance().initialize(mApp);
		shadowOf(Looper.getMainLooper()).idle();
		// Service starts made while the app and receiver came up are popped and skipped until the
		// one for BindAliasService. If it never comes, getNextStartedService returns null and the
		// loop fails with a NullPointerException.
		Intent start = shadowOf(mApp).getNextStartedService();
		while (!start.getComponent().getClassName().equals(BindAliasService.class.getName()))
			start = shadowOf(mApp).getNextStartedService();

		// Robolectric records service starts but does not run them, so the service is built with
		// the captured intent and given one start command (flags 0, start id 1).
		Robolectric.buildService(BindAliasService.class, start).create().startCommand(0, 1);
		String cid = start.getStringExtra("CID");
		// waitFor pumps the main looper while the service's request runs; the backend's alias map
		// is keyed by user id.
		waitFor(() -> cid.equals(server.aliases.get(user.userId)));
		waitFor(() -> cid.equals(MyAppLication.getClientId()));
		AtomicReference<JavaBeanUserInfo> stored = new AtomicReference<JavaBeanUserInfo>();
		// The assertion on the next line reads stored right away, so this relies on the callback
		// having run before myGetUserInfoLast returns.
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (isUpdate, info) -> stored.set(info));
		assertEquals(cid, stored.get().clientId);
		assertTrue(server.users.get(user.userId) != null);
	}
}
