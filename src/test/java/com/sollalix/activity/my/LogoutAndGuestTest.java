/*
 * Covers the 我的 tab without a normal session. The first test stores a user in the app's user
 * database and starts the main tab and 我的 screens. Tapping log out must finish both screens, leave
 * no stored user and switch to a guest id starting with yk_. The second test clears the
 * application's user id and checks three things: the logged-out layout, the userid header sent to
 * the server, and that each account action starts only the login screen.
 */
package com.sollalix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** Logging out from the 我的 tab, browsing as a guest. */
public class LogoutAndGuestTest extends AppTestBase {

	@Test
	public void loggingOutOnTheMyTabMarksTheStoredUserLoggedOutAndExits() throws Exception {
		JavaBeanUserInfo me = new JavaBeanUserInfo();
		me.userId = "10000";
		me.name = "官方";
		me.accessToken = "token";
		// The user is written to the app's database before any screen is built, so 我的 reads it as
		// the logged-in user.
		MyUserDbInfo.getInstance().mySetUserInfoLast(me);
		// The main tab is started as well because logout is expected to finish it along with
		// MyActivity.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals("官方", ((TextView) my.findViewById(R.id.activity_my_v1_1_tv_nickname)).getText().toString());
		assertEquals(View.VISIBLE, my.findViewById(R.id.activity_my_v1_1_tv_logoutLayout).getVisibility());

		my.findViewById(R.id.activity_my_v1_1_tv_logout).performClick();
		assertTrue(main.isFinishing() && my.isFinishing());
		// The reference starts at me rather than null, so the null asserted below shows the
		// callback ran and delivered no user.
		AtomicReference<JavaBeanUserInfo> stored = new AtomicReference<JavaBeanUserInfo>(me);
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (isUpdate, user) -> stored.set(user));
		assertNull(stored.get());
		assertTrue(MyAppLication.getUserId_2().startsWith("yk_"));
	}

	@Test
	public void aGuestsRequestsCarryTheGuestIdAndAccountActionsOpenTheLoginScreen() throws Exception {
		MyAppLication.setUserId(null); // a static of the Application that an earlier test's login may have left
		Robolectric.buildActivity(MainTabActivity.class).setup();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals(View.VISIBLE, my.findViewById(R.id.activity_my_v1_1_ll_unLoginLayout).getVisibility());
		// The header is recorded only when a request arrives, so its presence is polled.
		waitFor(() -> server.lastHeaders.containsKey("userid"));
		// A guest is identified as yk_ followed by MyPhoneInfo.mStrDeviceId.
		assertEquals("yk_" + MyPhoneInfo.mStrDeviceId, server.lastHeaders.get("userid"));

		for (int id : new int[] { R.id.activity_my_v1_1_ll_comments, R.id.activity_my_v1_1_editPersonalInfo,
				R.id.activity_my_v1_1_messageCenter }) {
			my.findViewById(id).performClick();
			// shadowOf(my) reads only the intents this activity started, and the null check after
			// it makes sure each click started exactly one screen.
			Intent next = shadowOf(my).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
			assertNull(shadowOf(my).getNextStartedActivity());
		}
	}
}
