/*
 * Drives MyBaseWebViewActivity under Robolectric and checks the bridge it gives the page. The
 * bridge should open the community and post screens and close the activity while the loaded page
 * is the egg page. It should do nothing once navigation moves to another site. Each test builds
 * the activity from an intent with "url" and "name" extras and reaches the WebView through its
 * shadow. It plays the page lifecycle by calling the shadow's WebViewClient itself. callFromPage
 * invokes bridge methods by reflection and returns the next started activity, so each test can see
 * where a call led.
 */
package com.elratro.activityBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elratro.servlet.MyServletUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.contentDetail.ContentDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

public class MyBaseWebViewActivityTest extends AppTestBase {

	/** Calls a bridge method as the page's script does: WebView only exposes methods marked @JavascriptInterface. */
	private static Intent callFromPage(Object bridge, String name, String... args) throws Exception {
		// getMethods includes inherited public methods, and every method with this name is checked
		// and invoked. The strings are spread as the call's arguments, so a count mismatch makes
		// invoke throw. A name that matches nothing invokes nothing.
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(name)) {
				assertTrue(name + " is hidden from the page", m.isAnnotationPresent(JavascriptInterface.class));
				m.invoke(bridge, (Object[]) args);
			}
		}
		// Takes the oldest started intent not yet consumed, or null when nothing was started. The
		// second test relies on that null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theBannerPageLoadsAndItsBridgeOpensACommunityAndAPost() throws Exception {
		// The intent the recommend page's banner sends for an egg (SollaLixTuiJianFragmentUI).
		String url = server.eggs.get(0).url + "?url=" + MyServletUrls.UrlAddressDomain;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBaseWebViewActivity.class)
				.putExtra("url", url).putExtra("name", "彩蛋详情");
		MyBaseWebViewActivity a = Robolectric.buildActivity(MyBaseWebViewActivity.class, intent).setup().get();
		WebView web = (WebView) a.findViewById(R.id.activity_mybase_webview_webview);
		ShadowWebView page = shadowOf(web);
		// The activity must load the extra unchanged.
		assertEquals(url, page.getLastLoadedUrl());
		// Start and then finish, in the order a real load reports them. The visibility check below
		// runs only after the finish callback.
		page.getWebViewClient().onPageStarted(web, url, null);
		page.getWebViewClient().onPageFinished(web, url);
		assertEquals(View.VISIBLE, web.getVisibility());

		Object bridge = page.getJavascriptInterface("android");
		Intent community = callFromPage(bridge, "onToCommunity", ContentDetailActivityTest.COMMUNITY, "官方社团");
		assertEquals(CommunityDetailV2Activity.class.getName(), community.getComponent().getClassName());
		assertEquals(ContentDetailActivityTest.COMMUNITY, community.getStringExtra("CommunitId"));
		Intent post = callFromPage(bridge, "onToPost", "1", "3", ContentDetailActivityTest.COMMUNITY);
		assertEquals(ContentDetailActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("1|3|" + ContentDetailActivityTest.COMMUNITY,
				post.getStringExtra("postId") + "|" + post.getStringExtra("type") + "|" + post.getStringExtra("communitId"));
		// The main looper is idled before checking isFinishing, so work that backApp posts to the
		// main thread has run.
		callFromPage(bridge, "backApp");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aPageFromAnotherSiteCannotUseTheBridgeNorReadFiles() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBaseWebViewActivity.class)
				.putExtra("url", server.eggs.get(0).url).putExtra("name", "彩蛋详情");
		MyBaseWebViewActivity a = Robolectric.buildActivity(MyBaseWebViewActivity.class, intent).setup().get();
		WebView web = (WebView) a.findViewById(R.id.activity_mybase_webview_webview);
		// File access must already be off right after setup, before any page event.
		assertFalse(web.getSettings().getAllowFileAccess());
		// The user follows a link from the egg page to a page on another site.
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://elsewhere.example/page.html", null);

		// The bridge is fetched after the navigation to the other host. onToCommunity must then
		// start no activity, and backApp must leave the screen open.
		Object bridge = shadowOf(web).getJavascriptInterface("android");
		assertNull(callFromPage(bridge, "onToCommunity", ContentDetailActivityTest.COMMUNITY, "官方社团"));
		callFromPage(bridge, "backApp");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
	}
}
