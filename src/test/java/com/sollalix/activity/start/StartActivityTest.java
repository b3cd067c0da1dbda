/*
 * Walks the app's first start from the splash screen through the guide to the tab screen, then
 * opens each of the four tabs and the send menu. It ends by checking that a second start goes
 * straight to the tabs. splash builds the splash screen, advances the main looper past its delay
 * and returns what it started; reached prints each screen along the way. The final splash call
 * must come after the guide has been passed, because its result depends on what that walk left
 * behind.
 */
package com.sollalix.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.maintab_moment.MomentActivity;
import com.sollalix.activity.maintab_sollalix.SollaLixActivity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.navipage.NavigateActivity;
import com.sollalix.activity.shortVideo.ShortVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class StartActivityTest extends AppTestBase {

	/** Starts the splash screen, lets its delay pass and returns the screen it opens. */
	private static Intent splash() {
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// 900 ms of looper time lets the splash delay run out. The screen must have finished
		// itself before its next start is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertTrue(start.isFinishing());
		return shadowOf(start).getNextStartedActivity();
	}

	/** The README's start command runs this test: it prints each screen the app reaches. */
	private static void reached(Object screen) {
		System.out.println("screen: " + (screen instanceof Intent ? ((Intent) screen).getComponent().getClassName() : screen));
	}

	@Test
	public void firstStartShowsTheGuideThenTheTabsWhereEachTabAndTheSendMenuOpen() {
		reached(StartActivity.class.getName());
		Intent next = splash();
		reached(next);
		assertEquals(NavigateActivity.class.getName(), next.getComponent().getClassName());

		NavigateActivity guide = Robolectric.buildActivity(NavigateActivity.class, next).setup().get();
		// Passing the guide goes straight on to the tabs.
		guide.findViewById(R.id.activity_navigate_pass).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		reached(next);
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
		// A tap on a tab's icon, the centre of the tab, switches to it.
		int[] icons = { R.id.activity_maintab_radio_iv_0, R.id.activity_maintab_radio_iv_1,
				R.id.activity_maintab_radio_iv_2, R.id.activity_maintab_radio_iv_3 };
		List<Class<? extends Activity>> tabs = Arrays.<Class<? extends Activity>>asList(SollaLixActivity.class, ShortVideoActivity.class, MomentActivity.class, MyActivity.class);
		// After each icon tap and idle, the current tab must equal the tapped index i. Each icon
		// is paired with the activity at the same index in tabs.
		for (int i = 3; i >= 0; i--) {
			main.findViewById(icons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, main.getTabHost().getCurrentTab());
			// Robolectric does not run a TabHost's intent content: the tab's own intent is started here.
			Intent tab = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "mMainTabItem_" + i), "mIntent");
			// The tab's intent is read from each mMainTabItem_ field's mIntent. Its target is
			// checked, and the activity is then built with that same intent.
			assertEquals(tabs.get(i).getName(), tab.getComponent().getClassName());
			Robolectric.buildActivity(tabs.get(i), tab).setup();
			reached(tab);
		}

		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ViewGroup menu = (ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu);
		assertEquals(View.VISIBLE, menu.getVisibility());
		reached("send menu");
		// Item 1 of the send menu, tapped while signed out, starts sign-in instead of a send
		// screen.
		menu.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		reached(next);

		// The second start skips the guide because the first walk passed it.
		assertEquals(MainTabActivity.class.getName(), splash().getComponent().getClassName());
	}
}
