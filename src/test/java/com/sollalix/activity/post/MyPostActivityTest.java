/*
 * Checks MyPostActivity with the signed-in user's single post. The row shows the post title, and
 * tapping it starts BrowseDetailActivity with the community id under "communitId". Confirming a
 * delete empties the list and sets the post's deleted flag on the server.
 */
package com.sollalix.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Data;

public class MyPostActivityTest extends AppTestBase {

	@Test
	public void myPostsOpenTheirDetailAndADeleteReachesTheServer() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		Data.Post p = Signed.post(server, c, "1", me.userId, "早餐");

		MyPostActivity a = Robolectric.buildActivity(MyPostActivity.class).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_my_post_lv_postlist);
		// The list fills asynchronously, so its one row is awaited before it is read.
		waitFor(() -> Signed.rows(list) == 1);
		assertEquals("早餐", ((TextView) Signed.row(list, 0).findViewById(R.id.listview_item_post_tv_title)).getText());

		Signed.row(list, 0).findViewById(R.id.listview_item_post_ll_all).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BrowseDetailActivity.class.getName(), next.getComponent().getClassName());
		// This screen passes the community id under the lowercase key "communitId", unlike the
		// "CommunitId" key the community detail screen gets elsewhere.
		assertEquals(c.communitId, next.getStringExtra("communitId"));

		Signed.row(list, 0).findViewById(R.id.listview_item_post_iv_delete).performClick();
		// The confirm is answered right after the tap, so the dialog must have been shown
		// synchronously.
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		waitFor(() -> Signed.rows(list) == 0);
		// An empty list alone does not show the request reached the server, so the post's own flag
		// is checked as well.
		assertTrue(p.deleted);
	}
}
