/*
 * Helpers shared by the 我的 tests. stored reads the logged-in user back from the app's user
 * database. call sends a form POST to the server as a given user and asserts that the reply's code
 * is 0. open clicks a view and builds the activity it started from the recorded intent. shows
 * searches a view tree for a text view with exactly the given text.
 */
package com.sollalix.activity.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldaRen.JavaBeanUserInfo;
import com.sollalix.BrowsingSteps;
import com.elratro.dbInfo.MyUserDbInfo;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** For the 我的 tab tests: the signed-in user with their whole profile, what other users do, the screen a click opens. */
public final class MyTab {

	/** The user the app has stored as logged in (it reads SQLite USER afresh). */
	public static JavaBeanUserInfo stored() {
		// The user is delivered through a callback, and the AtomicReference carries it out of the
		// lambda; the result is read right after the call, so it is null unless the callback has
		// already run.
		AtomicReference<JavaBeanUserInfo> user = new AtomicReference<JavaBeanUserInfo>();
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (changed, u) -> user.set(u));
		return user.get();
	}

	/** A request another client makes to the stand-in as this user (values encoded twice, as the app does); fails unless its code is 0. */
	public static void call(BackendServer server, String userId, String api, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		// Arguments are read in key, value pairs, so an odd count throws on the last key. Keys go
		// in raw and values are encoded twice: "舞" becomes %E8%88%9E and then %25E8%2588%259E.
		for (int i = 0; i < keyValues.length; i += 2)
			form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(URLEncoder.encode(keyValues[i + 1], "UTF-8"), "UTF-8"));
		// The api name becomes the path under server.base, and the userid header names the user
		// the server treats as the caller.
		HttpURLConnection c = (HttpURLConnection) new URL(server.base + "/" + api).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("userid", userId);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Closing the stream before the reply is read ensures the whole body has been written.
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		// The \A delimiter makes next() return the whole body as one token. Gson reads numbers in
		// an untyped Map as Double, which is why code is compared with 0.0.
		Map<?, ?> reply = new Gson().fromJson(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), Map.class);
		assertEquals(api + ": " + reply.get("message"), 0.0, reply.get("code"));
	}

	/** Clicks the view and builds the screen it starts, with the intent the app sent. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) throws Exception {
		from.findViewById(viewId).performClick();
		// BrowsingSteps.next supplies the intent the click recorded, so the screen gets the same
		// extras the app sent.
		return Robolectric.buildActivity(screen, BrowsingSteps.next(screen)).setup().get();
	}

	/** Whether a text view under the view shows this text. */
	public static boolean shows(View v, String text) {
		// The match is on the whole text, so a view showing more than the text does not count.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return true;
		// The search is depth first and returns at the first match; a view that is not a ViewGroup
		// ends its branch.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (shows(((ViewGroup) v).getChildAt(i), text))
				return true;
		return false;
	}
}
