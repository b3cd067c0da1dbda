/*
 * Checks the older 我的 tab. It seeds a signed-in user, one community they founded and one message
 * addressed to them. It then expects the tab to show the user's name and an unread count of 1 on
 * grid cell 1. Grid cells 0 and 3 must start the my-communities and my-posts screens.
 */
package com.sollalix.activity.maintab_my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.myCommunity.MyCommunityActivity;
import com.sollalix.activity.post.MyPostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class MyActivityTest extends AppTestBase {

	@Test
	public void theOldMyTabShowsMeAndMyUnreadMessagesAndOpensMyCommunitiesAndPosts() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		// Only id, receiver and community are set, and isconsult keeps its default;
		// MyMessageActivityTest shows that opening a message sets it to "1".
		Data.Message m = new Data.Message();
		m.messageId = "1";
		m.receiveUser = me.userId;
		m.communitId = c.communitId;
		server.messages.put(m.messageId, m);

		MyActivity a = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals("小明", ((TextView) a.findViewById(R.id.activity_my_tv_username)).getText());
		AdapterView<?> grid = a.findViewById(R.id.activity_my_gv_item);
		// The badge is filled from an asynchronous reply, so its text is polled instead of read
		// once.
		waitFor(() -> "1".equals(((TextView) Signed.row(grid, 1).findViewById(R.id.gridview_item_my_tv_redpoint)).getText().toString()));

		Signed.row(grid, 0).findViewById(R.id.id_myItem).performClick();
		// getNextStartedActivity takes the intent off the queue, so each click's intent is read
		// right after that click.
		assertEquals(MyCommunityActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		Signed.row(grid, 3).findViewById(R.id.id_myItem).performClick();
		assertEquals(MyPostActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
