/*
 * Tests the About screen. Opened from the My screen through MyTab.open, it shows the version label
 * and an empty right title button, flips a play switch kept in UserBehavierPrefrence, and starts
 * the help web page and the store. A second AboutActivity is built to show that the switch state
 * lives in the preference, not in the first screen's views. The second test checks that four quick
 * taps on the logo flip MyLog's flag and three do not.
 */
package com.sollalix.activity.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elratro.Preference.UserBehavierPrefrence;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyWebUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.my.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The About screen. */
public class AboutActivityTest extends AppTestBase {

	@Test
	public void aboutShowsTheVersionKeepsThePlaySwitchAndOpensHelpAndTheStore() throws Exception {
		AboutActivity about = MyTab.open(Robolectric.buildActivity(MyActivity.class).setup().get(),
				R.id.activity_my_v1_1_aboutSollalix, AboutActivity.class);
		assertEquals("V 1.0", ((TextView) about.findViewById(R.id.activity_about_tv_logo)).getText().toString());
		// The screen sets no right button in its title: nothing shows there.
		TextView right = (TextView) about.findViewById(R.id.include_title_2btn_1tv_new_btn_right);
		assertEquals("", right.getText().toString());
		assertNull(right.getBackground());
		View off = about.findViewById(R.id.activity_about_iv_switch_off);
		// In a fresh test the play setting is on, so the off image starts hidden.
		assertEquals(View.INVISIBLE, off.getVisibility());

		about.findViewById(R.id.activity_about_ll_switch).performClick();
		assertEquals(View.VISIBLE, off.getVisibility());
		assertFalse(UserBehavierPrefrence.getInstance().getPlayBehavier());
		// A new screen reads the saved setting, so its off image is visible from the start.
		AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.activity_about_iv_switch_off).getVisibility());
		again.findViewById(R.id.activity_about_ll_switch).performClick();
		assertTrue(UserBehavierPrefrence.getInstance().getPlayBehavier());
		assertEquals(View.VISIBLE, again.findViewById(R.id.activity_about_iv_switch_on).getVisibility());

		about.findViewById(R.id.activity_about_ll_helpandfeedback).performClick();
		// getNextStartedActivity pops this start, so the store check below gets the next one.
		Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyBaseWebViewActivity.class.getName(), help.getComponent().getClassName());
		assertEquals(MyWebUrls.help, help.getStringExtra("url"));
		about.findViewById(R.id.activity_about_ll_gotoscore).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.sollalix", store.getDataString());
	}

	@Test
	public void fourTapsOnTheLogoWithinASecondToggleTheLogButThreeDoNot() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		View logo = about.findViewById(R.id.activity_about_tv_logo);
		boolean before = MyLog.getIsLogShow();
		for (int i = 0; i < 3; i++)
			logo.performClick();
		// Advancing the clock by 1.1 s closes the one-second window after three taps, so the flag
		// must be unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(before, MyLog.getIsLogShow());
		for (int i = 0; i < 4; i++)
			logo.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(!before, MyLog.getIsLogShow());
		// The toast text carries the flag's new value.
		assertTrue(ShadowToast.showedCustomToast("MyLog.isLogShow =" + !before + ";", R.id.toast_name));
	}
}
