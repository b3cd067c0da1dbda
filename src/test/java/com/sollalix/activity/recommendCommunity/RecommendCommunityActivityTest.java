/*
 * A signed-in user who belongs to no community opens the send menu on MainTabActivity, and its
 * third dock item starts RecommendCommunityActivity. Built from that intent, the recommend grid
 * must list "官方社团" and the other user's community. Tapping the first opens its detail. The "more"
 * text opens AllCommunityTypeActivity with no CommunitId and finishes the screen.
 */
package com.sollalix.activity.recommendCommunity;

import static com.sollalix.BrowsingSteps.next;
import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.maintab.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class RecommendCommunityActivityTest extends AppTestBase {

	@Test
	public void withoutCommunitiesTheSendMenusImageButtonRecommendsSomeThatOpen() throws Exception {
		Signed.in(server, "小吴");
		Signed.community(server, "别人的社团", Signed.user(server, "小郑").userId);
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)).setup().get();
		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		// Idling 500 ms lets the menu finish opening before its items are tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		((ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu)).getChildAt(2).performClick();
		Intent[] started = new Intent[1];
		// A one-element array lets the lambda keep the intent it polled, since a lambda may only
		// capture effectively final locals.
		waitFor(() -> (started[0] = next()) != null);
		assertEquals(RecommendCommunityActivity.class.getName(), started[0].getComponent().getClassName());

		RecommendCommunityActivity recommend = Robolectric.buildActivity(RecommendCommunityActivity.class, started[0]).setup().get();
		View grid = recommend.findViewById(R.id.activity_recommend_community_gridView);
		waitFor(() -> shown(grid, "官方社团") != null && shown(grid, "别人的社团") != null);
		tap(grid, "官方社团");
		opened(CommunityDetailV2Activity.class, "CommunitId", "12000001");
		recommend.findViewById(R.id.activity_recommend_community_tv_move).performClick();
		// A null expected value checks that this intent carries no CommunitId extra.
		opened(AllCommunityTypeActivity.class, "CommunitId", null);
		assertTrue(recommend.isFinishing());
		// No activity was started beyond the two already checked.
		assertNull(next());
	}
}
