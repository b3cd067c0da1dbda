/*
 * Robolectric tests of the update check that runs when the main tabs open and from About, using
 * UmengUpdateAgent with a preset update response together with the server's latest version. Before
 * each test the update statics are reset and version 2.0 is published; after each test the preset
 * response is cleared. settled() waits a fixed 1.5 seconds and returns the latest dialog, so
 * comparing dialog identity shows whether a new one appeared. One test ignores 2.0 and gets no new
 * offer until a manual check, one forces the update, and one has nothing newer.
 */
package com.sollalix.activity.maintab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elratro.Preference.MyPreference;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.about.AboutActivity;
import com.umeng.update.MyUmengUpdate;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check when the tabs open and from About, through the update stand-in. */
public class AppUpdateTest extends AppTestBase {

	@Before
	public void version2IsOut() {
		MyUmengUpdate.mBoolIsUpdateing = false; // statics the Application keeps between tests
		MyUmengUpdate.mIntUpdateType = 0;
		UpdateResponse update = new UpdateResponse();
		update.version = "2.0";
		// target_size is a byte count in a string: 3145728 is 3 × 1024 × 1024, which the dialog
		// shows as 3.00M.
		update.target_size = "3145728";
		update.updateLog = "更快了";
		UmengUpdateAgent.setUpdate(update);
		server.latestVersion = "2.0";
	}

	@After
	public void noUpdateLeft() {
		// Clearing the preset response keeps later tests from being offered 2.0.
		UmengUpdateAgent.setUpdate(null);
	}

	/** The update dialog once the checks are done (or the one before, when none came). */
	private static Dialog settled() throws Exception {
		// A fixed wall-clock wait instead of a condition, because a test may expect that no dialog
		// ever appears.
		long until = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > until);
		return ShadowDialog.getLatestDialog();
	}

	private static View in(Dialog d, int id) {
		return d.findViewById(id);
	}

	@Test
	public void anOptionalUpdateIsOfferedAtStartAndAnIgnoredVersionStaysIgnoredUntilAManualCheck() throws Exception {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		Dialog offer = settled();
		assertTrue(offer.isShowing());
		assertEquals("最新版本：2.0\n新版本大小：3.00M\n\n更新内容：\n更快了", ((TextView) in(offer, R.id.wrm_umeng_update_content)).getText().toString());
		assertEquals(View.VISIBLE, in(offer, R.id.wrm_umeng_update_id_cancel).getVisibility());
		((CheckBox) in(offer, R.id.wrm_umeng_update_id_check)).setChecked(true);
		in(offer, R.id.wrm_umeng_update_id_cancel).performClick();
		assertFalse(offer.isShowing());
		assertEquals("2.0", MyPreference.getInstance().getVersionIgnore());

		Robolectric.buildActivity(MainTabActivity.class).setup();
		// Opening the tabs again raises no new dialog, because 2.0 is now ignored.
		assertSame(offer, settled());

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.activity_about_ll_checkupdate).performClick();
		Dialog again = settled();
		// A manual check from About offers the update even though the version is ignored.
		assertNotSame(offer, again);
		assertTrue(again.isShowing());
		in(again, R.id.wrm_umeng_update_id_ok).performClick();
		assertFalse(again.isShowing());
		waitFor(() -> !MyUmengUpdate.mBoolIsUpdateing); // the stand-in cannot download: the check ends
	}

	@Test
	public void aForcedUpdateOffersNoCancelNorIgnore() throws Exception {
		server.updateForced = true;
		Robolectric.buildActivity(MainTabActivity.class).setup();
		Dialog offer = settled();
		assertTrue(offer.isShowing());
		// A forced update hides both cancel and ignore, and the dialog cannot be cancelled.
		assertEquals(View.GONE, in(offer, R.id.wrm_umeng_update_id_cancel).getVisibility());
		assertEquals(View.GONE, in(offer, R.id.wrm_umeng_update_id_check).getVisibility());
		assertFalse(shadowOf(offer).isCancelable());
	}

	@Test
	public void withoutANewerVersionNothingIsOfferedAndAManualCheckSaysSo() throws Exception {
		// The server reports 1.0 and the agent has no response, so nothing newer exists.
		server.latestVersion = "1.0";
		UmengUpdateAgent.setUpdate(null);
		Robolectric.buildActivity(MainTabActivity.class).setup();
		// settled() returns null here, so no dialog was shown.
		assertEquals(null, settled());
		Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.activity_about_ll_checkupdate).performClick();
		settled();
		// A manual check with nothing newer reports it with a toast instead of a dialog.
		assertTrue(ShadowToast.showedCustomToast("没有发现新版本", R.id.toast_name));
	}
}
