/*
 * Checks the two lists of reactions the signed-in user received, comments and likes, each reached
 * from MyActivity. The test seeds a post by the signed-in user in a community created by another
 * user. It then records a comment and a like on that post through MyTab.call as the other user.
 * firstRowOpensThePost is shared by both screens: it waits for exactly one row, checks the row
 * shows each text, taps the row's root, and checks that the started ContentDetailActivity carries
 * the post's id, type and community id.
 */
package com.sollalix.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import backend.Data;

/** The comments and the likes I received, each opening its post. */
public class MyReceiverActivitiesTest extends AppTestBase {

	/** Waits for the screen's list, checks its first row shows these texts and opens the post it is about. */
	private static void firstRowOpensThePost(Activity screen, int listId, int rowId, Data.Post post, String... texts) throws Exception {
		final ListView list = (ListView) screen.findViewById(listId);
		waitFor(() -> Signed.adapter(list).getCount() == 1);
		View row = Signed.row(list, 0);
		// Each text is passed as the assertion message, so a failure names the text that is
		// missing.
		for (String text : texts)
			assertTrue(text, MyTab.shows(row, text));
		row.findViewById(rowId).performClick();
		// getNextStartedActivity removes the intent it returns, so each call of this helper sees
		// only the activity its own tap started.
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(post.postId, detail.getStringExtra("postId"));
		assertEquals(post.type, detail.getStringExtra("type"));
		assertEquals(post.communitId, detail.getStringExtra("communitId"));
	}

	@Test
	public void theCommentsAndLikesIReceivedAreListedAndOpenTheirPost() throws Exception {
		Data.User me = Signed.in(Signed.user(server, "小蛋"));
		Data.User other = Signed.user(server, "路人");
		// The post belongs to the signed-in user so that the other user's reactions show up as
		// received.
		Data.Post post = Signed.post(server, Signed.community(server, "舞蹈社", other.userId, me.userId), "1", me.userId, "我的舞");
		// The arguments after the method name are parameter names and values in alternation; the
		// "type" of "1" matches the post's type.
		MyTab.call(server, other.userId, "insertComment", "postId", post.postId, "content", "好看", "createUser", other.userId, "type", "1");
		MyTab.call(server, other.userId, "insertZan", "postId", post.postId, "userId", other.userId, "countFlag", "1", "type", "1");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();

		// Both screens are opened from the same MyActivity. A comment row must show the
		// commenter's name and the comment text, while a like row is checked only for the name.
		firstRowOpensThePost(MyTab.open(my, R.id.activity_my_v1_1_ll_comments, MyReceiverCommentActivity.class),
				R.id.activity_my_receiver_comment_lv_contentList, R.id.item_receiver_comment_root, post, "路人", "好看");
		firstRowOpensThePost(MyTab.open(my, R.id.activity_my_v1_1_ll_praiseLayout, MyReceiverPraiseActivity.class),
				R.id.activity_my_receiver_praise_lv_contentList, R.id.item_receiver_praise_root, post, "路人");
	}
}
