/*
 * Checks the my-communities list. Only communities tied to the signed-in user appear, so the one
 * founded by 小红 is left out. A row click must start the community detail screen with that
 * community's id. After the user's memberships are removed on the server, a pull-down refresh must
 * empty the list.
 */
package com.sollalix.activity.myCommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class MyCommunityActivityTest extends AppTestBase {

	@Test
	public void myCommunitiesAreListedAndOpenTheCommunity() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		Signed.community(server, "健身社", Signed.user(server, "小红").userId);

		MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_my_post_lv_postlist);
		// Two communities exist but only one belongs to 小明, so the list must settle at one row.
		waitFor(() -> Signed.rows(list) == 1);
		assertEquals("美食社", ((TextView) Signed.row(list, 0).findViewById(R.id.listview_item_community_tv_name)).getText());
		Signed.row(list, 0).findViewById(R.id.listview_item_community_ll_all).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommunityDetailV2Activity.class.getName(), next.getComponent().getClassName());
		// The detail screen gets the id under the key "CommunitId", spelled as the app uses it.
		assertEquals(c.communitId, next.getStringExtra("CommunitId"));
	}

	@Test
	public void aRefreshAfterTheLastCommunityIsLeftEmptiesTheList() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Signed.community(server, "美食社", me.userId);
		MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_my_post_lv_postlist);
		waitFor(() -> Signed.rows(list) == 1);

		synchronized (server) {
			// Removing every membership of me leaves the user with no communities, which the app
			// learns only on its next fetch.
			server.memberships.removeIf(m -> m.userId.equals(me.userId));
		}
		// The drag goes down at y 10, moves from 30 to 790 in 40 px steps and lifts at 800; this
		// pull is what triggers the refetch.
		long t = SystemClock.uptimeMillis(); // a pull down the list
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 30; y <= 800; y += 40)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 800, 0));
		// The wait for 0 rows requires the list to be cleared on an empty reply, not left showing
		// the old row.
		waitFor(() -> Signed.rows(list) == 0);
	}
}
