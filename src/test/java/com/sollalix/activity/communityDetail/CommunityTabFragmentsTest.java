/*
 * Checks the five community tab fragments by adding each one in turn to a
 * CommunityDetailV2Activity, which supplies the support fragment manager and a container to attach
 * them to. One post of each type from 0 to 3 is seeded. Each tab's list is awaited until it shows
 * its expected row count. Then a row in the second tab and one in the last tab are opened, and a
 * second-tab row is liked until the like reaches the server's post.
 */
package com.sollalix.activity.communityDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.activity.communityDetail.activityFragment.ActivityCommunityFragment;
import com.sollalix.activity.communityDetail.stateFragment.StateCommunityFragment;
import com.sollalix.activity.communityDetailNew.momentFragment.MomentCommunityFragment;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.contentDetail.ContentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

/** The old community page's tabs (活动, 动态, 短片; then 此刻, 短片), hosted as the page that replaced theirs hosts its tabs. */
public class CommunityTabFragmentsTest extends AppTestBase {

	@Test
	public void eachTabListsItsKindOfPostOpensOneAndLikesOne() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		Data.Post[] posts = new Data.Post[4];
		// The post type is the loop index as a string, so posts[t] has type t.
		for (int type = 0; type < 4; type++)
			posts[type] = Signed.post(server, c, String.valueOf(type), me.userId, "帖子" + type);

		CommunityDetailV2Activity host = Robolectric.buildActivity(CommunityDetailV2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class).putExtra("CommunitId", c.communitId)).setup().get();
		Fragment[] tabs = { new ActivityCommunityFragment(c.communitId), new StateCommunityFragment(c.communitId),
				new com.sollalix.activity.communityDetail.videoFragment.VideoCommunityFragment(c.communitId),
				new MomentCommunityFragment(c.communitId), new com.sollalix.activity.communityDetailNew.videoFragment.VideoCommunityFragment(c.communitId) };
		// The counts follow the order of tabs, one entry per fragment.
		int[] rows = { 1, 1, 1, 3, 2 }; // 短片 holds the posted video (type 0) beside the film
		AdapterView<?>[] lists = new AdapterView<?>[tabs.length];
		for (int i = 0; i < tabs.length; i++) {
			// Adding to android.R.id.content and executing pending transactions at once creates
			// the fragment's view before its list is looked up.
			host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs[i]).commit();
			host.getSupportFragmentManager().executePendingTransactions();
			AdapterView<?> list = lists[i] = tabs[i].getView().findViewById(R.id.fragment_video_community_listView);
			// n is copied into a local that the lambda can capture, since i changes.
			int n = rows[i];
			waitFor(() -> Signed.rows(list) == n);
		}

		// The second tab's only row is the type-1 post, which opens ContentDetailActivity with its
		// id as postId.
		Signed.row(lists[1], 0).findViewById(R.id.listview_item_state_new_ll_all).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(posts[1].postId, detail.getStringExtra("postId"));
		// The last tab's first row is the type-3 post, which opens BrowseDetailActivity with its
		// id under the id extra.
		Signed.row(lists[4], 0).findViewById(R.id.listview_item_video_new_ll_all).performClick();
		detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BrowseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(posts[3].postId, detail.getStringExtra("id"));

		Signed.row(lists[1], 0).findViewById(R.id.listview_item_state_new_ll_zan).performClick();
		// The like is confirmed when the post's zanCount on the server reaches 1.
		waitFor(() -> posts[1].zanCount == 1);
	}
}
