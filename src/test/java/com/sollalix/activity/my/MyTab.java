package com.sollalix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.caldaRen.JavaBeanUserInfo;
import com.elratro.dbInfo.MyUserDbInfo;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.Data;

/** For the 我的 tab tests: the signed-in user with their whole profile, what other users do, the screen a click opens. */
public final class MyTab {

	/** The stand-in's user as the app keeps them after logging in (SQLite USER). */
	public static Data.User signIn(Data.User u) {
		JavaBeanUserInfo b = new JavaBeanUserInfo();
		b.userId = u.userId;
		b.name = u.name;
		b.phone = u.phone;
		b.sexCode = u.sexCode;
		b.signature = u.signature;
		b.cityCode = u.cityCode;
		b.image = u.image;
		b.accessToken = u.accessToken;
		MyUserDbInfo.getInstance().mySetUserInfoLast(b);
		return u;
	}

	/** The user the app has stored as logged in (it reads SQLite USER afresh). */
	public static JavaBeanUserInfo stored() {
		AtomicReference<JavaBeanUserInfo> user = new AtomicReference<JavaBeanUserInfo>();
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (changed, u) -> user.set(u));
		return user.get();
	}

	/** A request another client makes to the stand-in as this user (values encoded twice, as the app does); fails unless its code is 0. */
	public static void call(BackendServer server, String userId, String api, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2)
			form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(URLEncoder.encode(keyValues[i + 1], "UTF-8"), "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(server.base + "/" + api).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("userid", userId);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		Map<?, ?> reply = new Gson().fromJson(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), Map.class);
		assertEquals(api + ": " + reply.get("message"), 0.0, reply.get("code"));
	}

	/** Clicks the view and builds the screen it starts, with the intent the app sent. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** The list's own adapter (without the header and footer a list may wrap it in). */
	public static Adapter adapter(AdapterView<?> list) {
		Adapter a = list.getAdapter();
		return a instanceof WrapperListAdapter ? ((WrapperListAdapter) a).getWrappedAdapter() : a;
	}

	/** Row i of a list as its adapter makes it. */
	public static View row(AdapterView<?> list, int i) {
		return adapter(list).getView(i, null, list);
	}

	/** Whether a text view under the view shows this text. */
	public static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return true;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (shows(((ViewGroup) v).getChildAt(i), text))
				return true;
		return false;
	}
}
