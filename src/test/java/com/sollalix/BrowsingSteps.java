/*
 * Shared helpers for browsing tests. They read Robolectric's record of started activities and walk
 * the view tree. shown does a depth-first search for a visible TextView with the given text, tap
 * climbs from that view to the nearest ancestor with a click listener and clicks it, and
 * next/opened check which screen an action started and with what extra.
 */
package com.sollalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Steps the browsing tests share: find and tap what a screen shows, and the screen it opened. */
public final class BrowsingSteps {

	/** The next screen the app started, or null. */
	public static Intent next() {
		// Each call pops one recorded start, so repeated calls go through the starts in order.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next screen started (waiting for it), which must be of this class. */
	public static Intent next(Class<? extends Activity> screen) throws Exception {
		Intent[] started = new Intent[1];
		// The lambda stores the intent as it checks it, so the intent that ended the wait is the
		// one asserted. A start of a different class fails the assertion instead of being skipped.
		AppTestBase.waitFor(() -> (started[0] = next()) != null);
		assertEquals(screen.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** The next screen started is this one, with the extra's value. */
	public static Intent opened(Class<? extends Activity> screen, String extra, String value) throws Exception {
		Intent intent = next(screen);
		assertEquals(value, intent.getStringExtra(extra));
		return intent;
	}

	/** The shown text view whose text contains the text, or null. */
	public static TextView shown(View view, String text) {
		// An invisible or gone view ends the search for its whole subtree, because its children
		// are never visited. The first match in child order wins.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = shown(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps the text as a user does: the click goes to the nearest view holding it that listens for clicks. */
	public static void tap(View root, String text) {
		View view = shown(root, text);
		// If the text is not shown, view is null here. If no ancestor listens for clicks, the walk
		// eventually reaches a parent that is not a View. Either way it ends in an exception.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}
}
