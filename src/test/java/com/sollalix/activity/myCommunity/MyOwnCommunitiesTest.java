/*
 * Drives the route from the 我的 tab to MyCommunityV2Activity. A user is signed in, one community he
 * founded and one he follows are seeded, and the test waits for MyActivity's community counter to
 * read "2". It then opens the screen through MyTab.open. list reads each tab's "mListView" by
 * reflection. The assertions check the "我" titles, the nickname, exactly one row per tab, and that
 * tapping the followed community's row starts its detail screen.
 */
package com.sollalix.activity.myCommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.my.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.Data;

/** The 社团 counter of the 我的 tab opens my communities, the ones I founded and the ones I follow. */
public class MyOwnCommunitiesTest extends AppTestBase {

	/**
	 * Two reflective hops: the activity's tab field by name, then that fragment's "mListView";
	 * both names must match the production fields.
	 */
	private static AdapterView<?> list(MyCommunityV2Activity screen, String tab) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, tab), "mListView");
	}

	@Test
	public void myCommunitiesShowWhatIFoundedAndWhatIFollowAndOpenTheCommunity() throws Exception {
		Data.User me = Signed.in(Signed.user(server, "小蛋"));
		Data.User other = Signed.user(server, "路人");
		Signed.community(server, "舞蹈社", me.userId);
		// The signed-in user's id after the creator's is what makes this community appear under
		// the followed tab, as the later joinedCommunity assertion checks.
		Data.Community followed = Signed.community(server, "美食社", other.userId, me.userId);
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		// The counter includes both the founded and the followed community, so "2" confirms the
		// data is loaded before the screen is opened.
		waitFor(() -> "2".equals(((TextView) my.findViewById(R.id.activity_my_v1_1_tv_communityCount)).getText().toString()));

		final MyCommunityV2Activity screen;
		synchronized (server) { // the stand-in answers after the screen's first frame, as over a network
			screen = MyTab.open(my, R.id.activity_my_v1_1_ll_community, MyCommunityV2Activity.class);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals("我创建的社团", ((TextView) screen.findViewById(R.id.activity_my_community_v1_1_createdCommunity)).getText().toString());
		assertEquals("我关注的社团", ((TextView) screen.findViewById(R.id.activity_my_community_v1_1_joinedCommunity)).getText().toString());
		assertTrue(MyTab.shows(screen.findViewById(R.id.activity_my_community_tv_nickname), "小蛋"));
		// Both lists load independently and in either order, so they are awaited in one condition.
		waitFor(() -> Signed.adapter(list(screen, "createdCommunity")).getCount() == 1
				&& Signed.adapter(list(screen, "joinedCommunity")).getCount() == 1);
		assertTrue(MyTab.shows(Signed.row(list(screen, "createdCommunity"), 0), "舞蹈社"));
		assertTrue(MyTab.shows(Signed.row(list(screen, "joinedCommunity"), 0), "美食社"));

		// The followed row is clicked, not the founded one, so the intent is checked against the
		// id of the row actually tapped.
		Signed.row(list(screen, "joinedCommunity"), 0).findViewById(R.id.item_community_my_root).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommunityDetailV2Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals(followed.communitId, detail.getStringExtra("CommunitId"));
	}
}
