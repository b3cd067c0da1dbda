/*
 * Runs the app's request tasks against the per-test BackendServer through AppTestBase's askForCode
 * and register, and once through the login screen's own click. It covers three cases: a correct
 * code that must reach the backend's users, the local user record and the application's user id; a
 * wrong code whose server message and non-zero code must reach onFailure; and an unreachable port
 * whose failure must come out as toasts.
 */
package com.pridaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Toast;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.MyAppLication;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.servlet.MyServletUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

public class RequestLayerTest extends AppTestBase {
	private LoginActivity login;

	@Before
	public void aScreenIsOpen() {
		// A fresh login screen is built before each test, because the helpers' tasks expect a
		// screen to be open and the last test clicks on this one.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@Test
	public void theCodeTheServerPrintedLogsTheUserInAndStoresHim() throws Exception {
		askForCode("13800000001");
		Object user = register("13800000001", server.lastSmsCode("13800000001"));
		// The object's toString goes into the assertion message, so a failed registration shows
		// its "message/code" text there.
		assertTrue(user.toString(), user instanceof JavaBeanUserInfo);
		String userId = ((JavaBeanUserInfo) user).userId;
		AtomicReference<JavaBeanUserInfo> stored = new AtomicReference<JavaBeanUserInfo>();
		assertEquals("13800000001", server.users.get(userId).phone);

		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (isUpdate, info) -> stored.set(info));
		assertEquals(userId, stored.get().userId);
		assertEquals(userId, MyAppLication.getUserId_2());
	}

	@Test
	public void aWrongCodeReachesOnFailureWithTheServersMessageAndCode() throws Exception {
		askForCode("13800000002");
		String code = server.lastSmsCode("13800000002");
		// The code sent is always different from the real one: "111111" if the server printed
		// "000000", otherwise "000000".
		Object failure = register("13800000002", code.equals("000000") ? "111111" : "000000");
		// register reports a failure as message + "/" + code, so ending in something other than
		// "/0" shows that a non-zero server code reached onFailure.
		assertTrue(failure.toString(), failure instanceof String && !failure.toString().endsWith("/0"));
		assertTrue(failure.toString(), failure.toString().contains("验证码"));
		// Either no user was created at all, or none of the users has this phone number.
		assertTrue(server.users.isEmpty() || server.users.values().stream().noneMatch(u -> "13800000002".equals(u.phone)));
	}

	@Test
	public void anUnreachableServerShowsTheFailureToast() throws Exception {
		// Binding to port 0 takes a free port, and closing it right away leaves a port with
		// nothing listening, so the request cannot connect.
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		// Only UrlAddress is repointed; the server started by AppTestBase keeps running, but the
		// app no longer reaches it.
		MyServletUrls.UrlAddress = "http://127.0.0.1:" + port + "/";
		((EditText) login.findViewById(R.id.activity_login_et_username)).setText("13800000003");
		login.findViewById(R.id.activity_login_tv_verifycode).performClick();
		// The test waits for the screen's failure toast first; the timeout toast must already have
		// been shown by then.
		waitFor(() -> ShadowToast.showedCustomToast("返回数据格式错误", R.id.toast_name));
		assertTrue(ShadowToast.showedCustomToast("网络访问超时!", R.id.toast_name));
		// The screen's own failure toast follows the timeout toast without cancelling it.
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			assertFalse(shadowOf(toast).isCancelled());
	}
}
