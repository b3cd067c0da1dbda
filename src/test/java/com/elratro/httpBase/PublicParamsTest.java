/*
 * Checks the headers the app adds to every request, as recorded in the test server's lastHeaders.
 * A location fix injected into the location client must set the city code once the application's
 * map setup runs and the main looper idles. The fix must then travel as the cityid, longitude and
 * latitude headers. Device headers are checked on a request sent as a guest; after a login, userid
 * and accesstoken must come from the logged-in user.
 */
package com.elratro.httpBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.application.MyAppLication;
import com.elratro.location.MyBDLocationInfo;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.sollalix.AppTestBase;
import com.sollalix.activity.about.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What every request carries in its headers, as the stand-in sees them. */
public class PublicParamsTest extends AppTestBase {

	@Before
	public void aScreenIsOpen() {
		Robolectric.buildActivity(AboutActivity.class).setup();
	}

	@After
	public void noMoreFix() {
		// Clears the static fix so later tests do not inherit this location.
		LocationClient.sFix = null;
	}

	@Test
	public void theApplicationsLocationFixTravelsWithEveryRequest() throws Exception {
		BDLocation fix = new BDLocation();
		fix.latitude = 31.86;
		fix.longitude = 117.28;
		fix.province = "安徽省";
		fix.city = "合肥市";
		LocationClient.sFix = fix;
		((MyAppLication) RuntimeEnvironment.getApplication()).myBaiduMapViewInit();
		// Runs pending main-thread work so the location callback has delivered the fix before the
		// city code is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1010200", MyBDLocationInfo.mStrCityCode);

		logInUser("13800000011");
		assertEquals("1010200", server.lastHeaders.get("cityid"));
		assertEquals("117.28", server.lastHeaders.get("longitude"));
		assertEquals("31.86", server.lastHeaders.get("latitude"));
	}

	@Test
	public void aGuestIsNamedByTheDeviceAndALoggedInUserByHisIdAndToken() throws Exception {
		JavaBeanUserInfo user = logInUser("13800000012");
		assertFalse(MyPhoneInfo.mStrDeviceId.isEmpty());
		assertEquals("yk_" + MyPhoneInfo.mStrDeviceId, server.lastHeaders.get("userid"));
		assertEquals(MyPhoneInfo.mStrDeviceId, server.lastHeaders.get("deviceid"));
		assertEquals("1.0", server.lastHeaders.get("version"));
		assertEquals("1", server.lastHeaders.get("mobiletype"));
		assertEquals(Build.MODEL, server.lastHeaders.get("phoneversion"));
		assertEquals("1.0", server.lastHeaders.get("softversion"));

		// The first login's user is now in place, so this call's last request carries that user's
		// id and token instead of the guest values.
		logInUser("13800000012");
		assertEquals(user.userId, server.lastHeaders.get("userid"));
		assertEquals(user.accessToken, server.lastHeaders.get("accesstoken"));
	}
}
