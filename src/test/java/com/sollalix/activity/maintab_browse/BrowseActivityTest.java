/*
 * Runs the browse screen against the in-process backend. One signed-in user founds two
 * communities, and each gets one post. The feed must first list both posts. Tapping the first tag
 * in the horizontal strip then narrows the feed to one row, and liking that row must reach the
 * server's post and its likes list.
 */
package com.sollalix.activity.maintab_browse;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Data;

public class BrowseActivityTest extends AppTestBase {

	@Test
	public void theFeedShowsPostsOfTheTagTappedAndALikeReachesTheServer() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community food = Signed.community(server, "美食社", me.userId);
		Data.Community gym = Signed.community(server, "健身社", me.userId);
		// Only the gym community gets this favCode, so the tag tap is expected to take the feed
		// from 2 rows down to the single 健身社 post.
		gym.favCode = "120000";
		Signed.post(server, food, "1", me.userId, "早餐");
		Data.Post run = Signed.post(server, gym, "1", me.userId, "跑步");

		BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class).setup().get();
		AdapterView<?> feed = a.findViewById(R.id.activity_browse_listView);
		waitFor(() -> Signed.rows(feed) == 2);

		Signed.row((AdapterView<?>) a.findViewById(R.id.activity_browse_horizontal_listView), 0)
				.findViewById(R.id.listview_item_browose_horizonal_tag_rl_all).performClick(); // 好身材
		waitFor(() -> Signed.rows(feed) == 1);
		assertEquals("健身社", ((TextView) Signed.row(feed, 0).findViewById(R.id.listview_item_browse_tv_shetuan_name)).getText());

		Signed.row(feed, 0).findViewById(R.id.include_surfaceView_item_browse_ll_zan).performClick();
		// The like reaches the server asynchronously, so the post's zanCount is polled rather than
		// asserted at once.
		waitFor(() -> run.zanCount == 1);
		assertEquals(me.userId, server.likes.get(0).userId);
	}
}
