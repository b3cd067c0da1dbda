/*
 * Tests CommunityChangeXiaoMiActivity for a founder whose community has one assistant (access
 * "1"). The grid must list only that assistant. Tapping the assistant's row and confirming the
 * dialog must empty the grid, set the backend membership back to access "2" and update the
 * counter. The add button must then open CommunitySelectXiaoMiActivity with the community id.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communitySelectXiaoMi.CommunitySelectXiaoMiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Data;

public class CommunityChangeXiaoMiActivityTest extends AppTestBase {

	@Test
	public void theFounderSeesHisAssistantsRevokesOneAndGoesToAddAnother() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.User her = Signed.user(server, "小红");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		// Access "1" makes the second user an assistant; the founder joined with "0".
		Signed.join(server, c, her.userId, "1");

		CommunityChangeXiaoMiActivity a = Robolectric.buildActivity(CommunityChangeXiaoMiActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityChangeXiaoMiActivity.class)
						.putExtra("CommunitId", c.communitId).putExtra("CommunitCreateUserName", "小明")).setup().get();
		AdapterView<?> grid = a.findViewById(R.id.activity_community_change_xiaomi_gridview);
		// The founder is not listed, only the assistant.
		waitFor(() -> Signed.rows(grid) == 1);
		assertEquals("小红", ((TextView) Signed.row(grid, 0).findViewById(R.id.gridview_item_community_create_tv_name)).getText());

		// Signed.row builds a new row with its clicks wired, so clicking it opens the confirmation
		// dialog the next line accepts.
		Signed.row(grid, 0).findViewById(R.id.gridview_item_community_create_ll_all).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		waitFor(() -> Signed.rows(grid) == 0);
		// Revoking keeps the membership and sets its access back to "2".
		assertEquals("2", Signed.member(server, c, her.userId).access);
		assertEquals("小蜜（0）", ((TextView) a.findViewById(R.id.activity_community_change_xiaomi_tv_count)).getText().toString());

		a.findViewById(R.id.activity_community_change_xiaomi_btn_add_xiaomi).performClick();
		// The add button's start is read from the screen's shadow.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CommunitySelectXiaoMiActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(c.communitId, next.getStringExtra("CommunitId"));
	}
}
