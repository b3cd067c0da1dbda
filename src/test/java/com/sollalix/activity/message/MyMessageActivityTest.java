/*
 * Follows a message from creation to reading. Another user joins a community that me founded
 * through a direct API call, which leaves a message on the server. The test opens the message
 * center from the 我的 tab and checks the row's text and red dot. Clicking the row must start a type
 * 4 detail screen carrying the message id. After the click, the message must be marked read on the
 * server, the red dot must be hidden, and the detail screen must show the same text.
 */
package com.sollalix.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.my.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class MyMessageActivityTest extends AppTestBase {

	@Test
	public void openingAMessageMarksItReadAndShowsIt() throws Exception {
		Data.User me = Signed.in(Signed.user(server, "小蛋"));
		Data.User other = Signed.user(server, "路人");
		String dance = Signed.community(server, "舞蹈社", me.userId).communitId;
		// The join is made over HTTP as the other user, so the server creates the message itself.
		MyTab.call(server, other.userId, "joinCommunit", "communitId", dance, "userId", other.userId);
		// The first value in messages is taken, which assumes the join left exactly one message.
		final Data.Message message = server.messages.values().iterator().next();

		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		MyMessageActivity messages = MyTab.open(my, R.id.activity_my_v1_1_messageCenter, MyMessageActivity.class);
		final ListView list = (ListView) messages.findViewById(R.id.activity_my_post_lv_postlist);
		waitFor(() -> Signed.adapter(list).getCount() > 0);
		View row = Signed.row(list, 0);
		assertTrue(MyTab.shows(row, "路人 加入了社团「舞蹈社」"));
		assertTrue(MyTab.shows(row, "舞蹈社"));
		assertEquals(View.VISIBLE, row.findViewById(R.id.listview_item_message_iv_redpoint).getVisibility());

		row.findViewById(R.id.listview_item_message_ll_all).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BrowseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getStringExtra("type"));
		assertEquals(message.messageId, detail.getStringExtra("id"));
		// The read mark is set on the server after the click, so isconsult is polled until it
		// reads "1".
		waitFor(() -> "1".equals(message.isconsult));
		// The row is fetched again rather than reusing row, since the list may rebuild its rows
		// after the update.
		waitFor(() -> Signed.row(list, 0).findViewById(R.id.listview_item_message_iv_redpoint).getVisibility() == View.GONE);

		// The detail screen is built from the captured intent, so it gets exactly the extras the
		// app sent.
		final BrowseDetailActivity shown = Robolectric.buildActivity(BrowseDetailActivity.class, detail).setup().get();
		waitFor(() -> MyTab.shows(shown.getWindow().getDecorView(), "路人 加入了社团「舞蹈社」"));
	}
}
