/*
 * Tests BrowseEvaluationActivity. A signed-in user, a community and a post with one comment are
 * seeded through Signed, the screen is opened for that post, and the test waits for the one row.
 * An empty send must only show a toast. A typed send must add a row at the top and a backend
 * comment that carries the community id.
 */
package com.sollalix.activity.browseEvaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class BrowseEvaluationActivityTest extends AppTestBase {

	@Test
	public void theCommentsOfAPostAreListedAndATypedCommentIsAdded() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		Data.Post p = Signed.post(server, c, "1", me.userId, "早餐");
		Data.Comment old = new Data.Comment();
		old.postId = p.postId;
		old.type = "1";
		old.createUser = me.userId;
		old.content = "好吃";
		old.createDate = p.createDate;
		server.comments.add(old);

		// type goes in as an int extra, unlike the post's String type, and the community id is
		// under the key "commynityId".
		BrowseEvaluationActivity a = Robolectric.buildActivity(BrowseEvaluationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BrowseEvaluationActivity.class)
						.putExtra("id", p.postId).putExtra("type", 1).putExtra("commynityId", c.communitId)).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_browse_evaluation_listView);
		waitFor(() -> Signed.rows(list) == 1);

		a.findViewById(R.id.activity_browse_evaluation_btn_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("内容不能为空！", R.id.toast_name));

		((EditText) a.findViewById(R.id.activity_browse_evaluation_edit_content)).setText("再来一份");
		a.findViewById(R.id.activity_browse_evaluation_btn_send).performClick();
		// The new comment is row 0, above the seeded one.
		waitFor(() -> Signed.rows(list) == 2);
		assertEquals("再来一份", ((TextView) Signed.row(list, 0).findViewById(R.id.listview_item_browse_evaluation_tv_pinglun_content)).getText());
		assertEquals("再来一份", server.comments.get(1).content);
		// Index 1 is the new comment; its community id is the one sent in the screen's extras.
		assertEquals(c.communitId, server.comments.get(1).communitId);
	}
}
