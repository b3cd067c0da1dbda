/*
 * Opens a twelve-person community's member list from its detail page. The list loads ten members
 * first and fetches the last two when the last loaded row is selected. Tapping a member opens that
 * user's page. BrowsingSteps checks each screen was started with the expected extra.
 */
package com.sollalix.activity.communitySheYuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.BrowsingSteps;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.myCommunity.MyCommunityV2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Data;

public class CommunitySheYuanActivityTest extends AppTestBase {

	@Test
	public void theMembersOpenFromTheCommunityPageAPageAtATimeAndAMemberOpensTheUserPage() throws Exception {
		Data.User last = null;
		Data.Community c;
		// The community and its memberships are built under the server lock, so the app cannot
		// read a half-built community.
		synchronized (server) {
			c = Signed.community(server, "十二人社", Signed.user(server, "社长").userId);
			// Founder plus eleven members with access "2" makes twelve. last ends up as 社员11, the
			// member tapped at the end.
			for (int i = 1; i <= 11; i++)
				Signed.join(server, c, (last = Signed.user(server, "社员" + i)).userId, "2");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class).putExtra("CommunitId", c.communitId);
		CommunityDetailV2Activity page = Robolectric.buildActivity(CommunityDetailV2Activity.class, intent).setup().get();
		// The member count shows "12" once the detail has loaded.
		waitFor(() -> ((TextView) page.findViewById(R.id.activity_community_detial_v1_1_ll_joinMemberCount)).getText().toString().equals("12"));
		page.findViewById(R.id.activity_community_detail_v1_1_communityMember).performClick();

		CommunitySheYuanActivity screen = Robolectric.buildActivity(CommunitySheYuanActivity.class,
				BrowsingSteps.opened(CommunitySheYuanActivity.class, "CommunitId", c.communitId)).setup().get();
		ListView list = screen.findViewById(R.id.activity_community_sheyuan_listview);
		// The first page holds ten rows.
		waitFor(() -> list.getCount() == 10);
		assertNotNull(BrowsingSteps.shown(list, "社长"));
		// Selecting the last loaded row, index 9, makes the list fetch the next page, which brings
		// the count to 12.
		list.setSelection(9);
		waitFor(() -> list.getCount() == 12);
		list.setSelection(11);
		// The main looper is run for 100 ms so the list settles on row 11 before the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		BrowsingSteps.tap(list, "社员11");
		// The user page must be opened with 社员11's id.
		BrowsingSteps.opened(MyCommunityV2Activity.class, "userId", last.userId);
	}
}
