/*
 * Base class for every Robolectric test here. Before each test it starts a BackendServer on a free
 * port and points the app's static URLs at it. After each test it drains AsyncTask's pool, stops
 * the server and clears the app's static state, so the next test's Application starts from
 * nothing. askForCode and register run the app's own request tasks, each through an anonymous
 * subclass that supplies the request map and puts the callback's result into an AtomicReference.
 * logInUser chains the two, and waitFor pumps the main looper so those background tasks can
 * deliver their results.
 */
package com.sollalix;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.MyAppLication;
import com.elratro.servlet.MyServletUrls;
import com.pridaLio.GetVerificationAT;
import com.pridaLio.LoginAT;
import com.qiniu.strings.QiNiuStrings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * Each test gets the backend stand-in on 127.0.0.1 (a fresh one, port 0) and the app pointed at it
 * after the Application has started; the app's singletons are forgotten after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Public so that tests can seed and read the backend's maps directly; a new server is assigned
	 * before each test.
	 */
	public BackendServer server;

	@Before
	public void startTheStandIn() {
		// Port 0 lets the server choose a free port, which is then read back through port().
		server = BackendServer.start(0);
		MyServletUrls.UrlAddressDomain = "http://127.0.0.1:" + server.port();
		MyServletUrls.UrlAddress = MyServletUrls.UrlAddressDomain + "/";
		QiNiuStrings.UpLoadUrl = MyServletUrls.UrlAddress;
	}

	@After
	public void stopTheStandIn() throws Exception {
		// Requests a test left in flight finish against its own stand-in, not a stopped one (nor
		// post their replies into the next test).
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Polls every 20 ms, for up to 5 s, until no task is running and none is queued. After 5 s
		// the server is stopped even if tasks remain.
		for (long end = System.currentTimeMillis() + 5000; (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())
				&& System.currentTimeMillis() < end;)
			Thread.sleep(20);
		server.stop();
		// Clears the application's static login state so the next test starts logged out.
		MyAppLication.setUserId(null);
		MyAppLication.setClientId(null);
		MyAppLication.setAccessToken(null);
		for (String name : SINGLETONS) {
			for (Field field : ReflectionHelpers.loadClass(getClass().getClassLoader(), name).getDeclaredFields()) {
				// Only fields that are static, non-final, of a reference type and not String are
				// set to null. Final fields cannot be set this way and primitives cannot hold
				// null, so these cached instances are created again on next use.
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
						&& !field.getType().isPrimitive() && field.getType() != String.class)
					ReflectionHelpers.setStaticField(field, null);
			}
		}
	}

	/** The app's singletons and the preferences they hold: each test's Application gets new ones. */
	private static final String[] SINGLETONS = { "com.elratro.dbInfo.MyUserDbInfo",
			"com.elratro.application.AppActivitysManager", "com.elratro.log.MySPLog",
			"com.elratro.Preference.UserBehavierPrefrence", "com.elratro.Preference.MySPSelectSexOrTag",
			"com.elratro.Preference.MySPGetCommunityListOrAddTime", "com.elratro.Preference.MySPLastLoginUser",
			"com.elratro.Preference.MyPreference", "com.elratro.Preference.MySPCreateCommunityTime",
			"com.elratro.Preference.MySPShowGuidePageAndIsBrowse", "com.sollalix.utils.ViewFactory",
			"com.selvobex.storage.SearchHistorySP", "com.selvobex.storage.NotificationIdGeneralSP",
			"com.getui.utils.NotificationUtils", "com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer",
			"com.sollalix.utils.WxLoginUtil", "com.umeng.socialize.controller.UMServiceFactory" };

	/**
	 * Logs a user in as the app's login screen does (getVerification, then userRegister with the code
	 * the stand-in printed); a screen must be open. Returns the user the app stored.
	 */
	protected JavaBeanUserInfo logInUser(String phone) throws Exception {
		// askForCode's result is ignored; the code used is the one the server recorded for this
		// phone.
		askForCode(phone);
		return (JavaBeanUserInfo) register(phone, server.lastSmsCode(phone));
	}

	/** getVerification through the app's task; returns the reply's code, or its message on failure. */
	protected static Object askForCode(final String phone) throws Exception {
		final AtomicReference<Object> done = new AtomicReference<Object>();
		// The task's callbacks fire on the main looper, which waitFor below keeps pumping. If
		// neither callback fires within 20 s, waitFor throws an AssertionError.
		new GetVerificationAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("phone", phone);
				map.put("verificationMethod", 0);
				return map;
			}

			@Override
			public void onComplete(String message, int code) {
				// A success stores the Integer code and a failure stores the String message, so
				// callers tell the two apart by type.
				done.set(code);
			}

			@Override
			public void onFailure(String message, int code) {
				done.set(message);
			}
		}.execute("");
		waitFor(() -> done.get() != null);
		return done.get();
	}

	/** userRegister through the app's task; returns the stored user, or "message/code" on failure. */
	protected static Object register(final String phone, final String code) throws Exception {
		final AtomicReference<Object> done = new AtomicReference<Object>();
		new LoginAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("phone", phone);
				map.put("verificationCode", code);
				map.put("favCode", "");
				map.put("sexCode", "");
				return map;
			}

			@Override
			public void onComplete(JavaBeanUserInfo user) {
				done.set(user);
			}

			@Override
			public void onFailure(String message, int code) {
				// A message "X" with code 3, for example, is stored as "X/3".
				done.set(message + "/" + code);
			}
		}.execute("");
		waitFor(() -> done.get() != null);
		return done.get();
	}

	/**
	 * Runs the main looper until the condition holds (AsyncTasks work on real threads), or fails after 20 s;
	 * then lets the requests still in flight finish, so that what the stand-in holds has also reached the screen.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// Idling once before the first check means a condition already met by posted work returns
		// without sleeping.
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Needs three checks in a row, 20 ms apart, with the pool idle; any running or queued task
		// resets the count to 0. The loop also ends at the same 20 s deadline, without failing.
		for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
		}
	}
}
