/*
 * Checks the founder's management screen for a community: it shows the stored intro, and opening
 * the name and intro editors from their rows saves the new values on the server and shows them on
 * the screen. The shared edit helper drives each editor screen by hand. It takes the intent the
 * management screen started, builds that editor, types, saves, destroys it, and then passes the
 * editor's result code and intent back through receiveResult. The last step checks that the
 * assistant row starts the assistant editor with the community id.
 */
package com.sollalix.activity.communityManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityChangeInfo.CommunityChangeInfoActivity;
import com.sollalix.activity.communityChangeName.CommunityChangeNameActivity;
import com.sollalix.activity.communityChangeXiaoMi.CommunityChangeXiaoMiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Data;

public class CommunityManageActivityTest extends AppTestBase {

	@Test
	public void theFounderRenamesTheCommunityAndRewritesItsIntroThroughTheirEditors() throws Exception {
		Data.User me = Signed.in(server, "小明");
		// The intro is set straight on the server's community object, so the screen can only show
		// "吃" by loading it from the server.
		Data.Community c = Signed.community(server, "美食社", me.userId);
		c.intro = "吃";

		// The extra keys are spelled "CommunitId" and "CommunitName", exactly as the screen reads
		// them.
		CommunityManageActivity a = Robolectric.buildActivity(CommunityManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityManageActivity.class)
						.putExtra("CommunitId", c.communitId).putExtra("CommunitName", c.name)).setup().get();
		// Both rows reuse the same included layout, so each edit field has to be looked up inside
		// its own row, not from the activity root.
		EditText name = a.findViewById(R.id.activity_community_manage_include_community_name).findViewById(R.id.include_1text_1edit_1row_edit_right);
		EditText intro = a.findViewById(R.id.activity_community_manage_include_community_info).findViewById(R.id.include_1text_1edit_1row_edit_right);
		// Loading is asynchronous, so the test waits for the intro instead of reading it right
		// after setup.
		waitFor(() -> "吃".equals(intro.getText().toString()));

		edit(a, name, CommunityChangeNameActivity.class, R.id.activity_community_change_name_edit_community_name, "吃货社");
		waitFor(() -> "吃货社".equals(name.getText().toString()));
		// The server object itself must change, not just the text on screen.
		assertEquals("吃货社", c.name);
		edit(a, intro, CommunityChangeInfoActivity.class, R.id.activity_community_change_info_edit_community_info, "一起做饭");
		waitFor(() -> "一起做饭".equals(intro.getText().toString()));
		assertEquals("一起做饭", c.intro);

		// The assistant row only starts another screen, so the test checks the started intent
		// instead of driving that screen.
		a.findViewById(R.id.activity_community_manage_include_xiaomi).findViewById(R.id.include_1text_1image_1row_tv_left).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CommunityChangeXiaoMiActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(c.communitId, next.getStringExtra("CommunitId"));
	}

	/** Taps the row, types into the editor the app opens, saves, and hands the editor's result back. */
	private static void edit(CommunityManageActivity a, EditText row, Class<? extends Activity> editor, int field, String text) {
		// The row is an EditText, but clicking it opens a separate editor screen rather than
		// typing in place.
		row.performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(editor.getName(), open.getComponent().getClassName());
		// Building the editor from the same intent means it gets the extras the management screen
		// put there.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(editor, open).setup();
		Activity e = controller.get();
		((EditText) e.findViewById(field)).setText(text);
		e.findViewById(R.id.include_title_2btn_1tv_btn_right).performClick();
		// The editor is destroyed before its result is read, so the pause and stop steps run
		// first, as on a device.
		controller.destroy();
		// The result is sent with the original request intent, so its request code matches the one
		// the management screen used when it started the editor.
		shadowOf(a).receiveResult(open, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
	}
}
