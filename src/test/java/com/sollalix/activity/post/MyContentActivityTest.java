/*
 * Covers MyContentActivity opened from MyActivity. Two posts by the signed-in user are listed with
 * the one seeded second first, and a tap opens ContentDetailActivity with the post's id and type.
 * delete taps a row's delete icon, asserts the latest dialog is showing and presses the given
 * button. Cancel leaves the post, while ok marks it deleted on the server, removes the row and
 * shows a toast. The second test flags the post deleted beforehand and checks that the failed
 * delete keeps the row.
 */
package com.sollalix.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.my.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

/** My posts, each opening its detail, deleted after a confirm. */
public class MyContentActivityTest extends AppTestBase {

	/** Taps the row's delete and answers the confirm with this button. */
	private static void delete(ListView list, int row, int button) {
		Signed.row(list, row).findViewById(R.id.item_content_iv_delete).performClick();
		// getLatestDialog returns the most recently shown dialog, so the delete click must have
		// shown the confirm synchronously.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		confirm.findViewById(button).performClick();
	}

	@Test
	public void myPostsAreListedOpenTheirDetailAndOneIsDeletedAfterTheConfirm() throws Exception {
		Data.User me = Signed.in(Signed.user(server, "小蛋"));
		Data.Community dance = Signed.community(server, "舞蹈社", me.userId);
		// "1" and "0" are the posts' type values; the detail intent for the second post is later
		// checked to carry "0".
		final Data.Post first = Signed.post(server, dance, "1", me.userId, "第一舞");
		Data.Post second = Signed.post(server, dance, "0", me.userId, "第二舞");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		MyContentActivity content = MyTab.open(my, R.id.activity_my_v1_1_manageMyContent, MyContentActivity.class);
		final ListView list = (ListView) content.findViewById(R.id.activity_my_content_lv_contentList);
		waitFor(() -> Signed.adapter(list).getCount() == 2);
		// Row 0 is the post seeded last, so row 1 is the first post, which both deletes below
		// target.
		assertTrue(MyTab.shows(Signed.row(list, 0), "第二舞"));

		Signed.row(list, 0).findViewById(R.id.item_content_root).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(second.postId, detail.getStringExtra("postId"));
		assertEquals("0", detail.getStringExtra("type"));

		// Cancelling first lets the assertion show that only the ok button deletes.
		delete(list, 1, R.id.danbai_dialog_item_1image_1text_2btn_btn_cancel);
		assertFalse(first.deleted);
		delete(list, 1, R.id.danbai_dialog_item_1image_1text_2btn_btn_ok);
		// The delete completes asynchronously, so the server flag and the shrunken adapter are
		// awaited together.
		waitFor(() -> first.deleted && Signed.adapter(list).getCount() == 1);
		assertTrue(ShadowToast.showedCustomToast("删除内容成功！", R.id.toast_name));
		// After the removal, the one remaining row is the second post.
		assertTrue(MyTab.shows(Signed.row(list, 0), "第二舞"));
	}

	@Test
	public void aDeleteTheServerRefusesLeavesThePostListed() throws Exception {
		Data.User me = Signed.in(Signed.user(server, "小蛋"));
		final Data.Post post = Signed.post(server, Signed.community(server, "舞蹈社", me.userId), "1", me.userId, "我的舞");
		final ListView list = (ListView) Robolectric.buildActivity(MyContentActivity.class).setup().get()
				.findViewById(R.id.activity_my_content_lv_contentList);
		waitFor(() -> Signed.adapter(list).getCount() == 1);
		post.deleted = true; // deleted meanwhile on another device
		// The confirm is answered with ok against a post the server already holds as deleted, so
		// the request is expected to fail.
		delete(list, 0, R.id.danbai_dialog_item_1image_1text_2btn_btn_ok);
		waitFor(() -> ShadowToast.showedCustomToast("删除内容失败！", R.id.toast_name));
		// A failed delete must leave the list at one row.
		assertEquals(1, Signed.adapter(list).getCount());
	}
}
