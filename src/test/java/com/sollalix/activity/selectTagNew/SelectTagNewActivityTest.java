/*
 * Checks the first-run interest picker: the two tiles tapped there take the app on to the tab
 * screen and mark the guide as seen. They are then carried onto the server's user record at the
 * first sign-in by SMS code, while the older tag screen goes on to the tabs with nothing picked.
 */
package com.sollalix.activity.selectTagNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import com.elratro.Preference.MySPShowGuidePageAndIsBrowse;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.selectTag.SelectTagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Data;

public class SelectTagNewActivityTest extends AppTestBase {

	@Test
	public void theInterestsPickedOnFirstRunGoWithTheFirstSignIn() throws Exception {
		SelectTagNewActivity a = Robolectric.buildActivity(SelectTagNewActivity.class).setup().get();
		GridView tags = a.findViewById(R.id.activity_select_tag_new_gridview_tags);
		Signed.row(tags, 0).findViewById(R.id.gridview_item_photo_iv_photo).performClick(); // 好身材
		Signed.row(tags, 1).findViewById(R.id.gridview_item_photo_iv_photo).performClick(); // 美食家
		a.findViewById(R.id.activity_select_tag_new_btn_xuanhaole).performClick();
		// The chosen button both starts the tab screen and finishes the picker, so the picker is
		// not left underneath the tabs.
		assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertTrue(MySPShowGuidePageAndIsBrowse.getInstance().getSeenGuidePage());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.activity_login_et_username)).setText("13900000001");
		login.findViewById(R.id.activity_login_tv_verifycode).performClick();
		// The code is read back from the fake server, but only once the request for it has been
		// answered, so it is polled rather than read once.
		waitFor(() -> server.lastSmsCode("13900000001") != null);
		((EditText) login.findViewById(R.id.activity_login_et_verifycode)).setText(server.lastSmsCode("13900000001"));
		login.findViewById(R.id.activity_login_tv_login).performClick();
		waitFor(() -> server.users.size() == 2);
		// Waiting for two users and then taking the last one assumes this sign-in added exactly
		// one record to the server.
		Data.User u = Signed.last(server.users);
		// The picks are stored in tap order as a comma list: tile 0 gives 120000 and tile 1 gives
		// 150000. The slash is added here only so that favCode and sexCode can be compared in one
		// assertion.
		assertEquals("120000,150000/0", u.favCode + "/" + u.sexCode);
	}

	@Test
	public void theOldTagWheelGoesOnToTheTabs() {
		SelectTagActivity a = Robolectric.buildActivity(SelectTagActivity.class).setup().get();
		// No tag is tapped first, so the old screen goes on even with nothing picked.
		a.findViewById(R.id.activity_select_tag_btn_xuanhaole).performClick();
		assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
