/*
 * Checks application start-up. On the first start the city-code preferences must be seeded and no
 * user loaded. After a user is saved through MyUserDbInfo, a simulated second process start must
 * read that user back, and the static id and token getters must return it. restart builds a fresh
 * application by hand and runs attach and then onCreate, in the same order the system does.
 */
package com.elratro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.Preference.MySpCityCode;
import com.elratro.dbInfo.MyUserDbInfo;
import com.sollalix.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class MyAppLicationTest extends AppTestBase {

	/** A second start of the app process on the same files: a new Application, attached and created. */
	private static MyAppLication restart() {
		// Clears the static cached user so the new instance must read it from storage, not from
		// memory left by the first start.
		ReflectionHelpers.setStaticField(MyUserDbInfo.class, "User", null);
		MyAppLication app = new MyAppLication();
		// attach is not public, so reflection gives the new application the test's base context
		// before onCreate runs.
		ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		app.onCreate();
		return app;
	}

	@Test
	public void firstStartSeedsCityCodesAndHasNoUserThenTheSavedUserIsFoundOnTheNextStart() throws Exception {
		MyAppLication app = (MyAppLication) RuntimeEnvironment.getApplication();
		assertTrue(new MySpCityCode(app).hasCityCodeTag());
		assertEquals("1010200", new MySpCityCode(app).getCityCode().getString("合肥市"));
		assertNull(app.mJavaBean_UserInfo);

		JavaBeanUserInfo user = new JavaBeanUserInfo();
		user.userId = "u7";
		user.name = "小明";
		user.accessToken = "t7";
		assertTrue(MyUserDbInfo.getInstance().mySetUserInfoLast(user));

		MyAppLication again = restart();
		assertNotNull(again.mJavaBean_UserInfo);
		assertEquals("u7", again.mJavaBean_UserInfo.userId);
		assertEquals("小明", again.mJavaBean_UserInfo.name);
		assertEquals("u7", MyAppLication.getUserId_2());
		assertEquals("t7", MyAppLication.getAccessToken());
	}
}
