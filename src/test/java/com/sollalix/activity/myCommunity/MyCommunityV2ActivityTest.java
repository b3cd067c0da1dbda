/*
 * Checks the community page opened for another user by id. The test seeds a user, a community that
 * user created and two memberships on the server, then opens MyCommunityV2Activity with a "userId"
 * extra. It reads the header texts and the first card of each tab. firstCard reaches the tab
 * fragments by reflection on field names and waits until their lists hold rows. open builds the
 * activity while holding the server's monitor. A click on a created card must start
 * CommunityDetailV2Activity with that community's id.
 */
package com.sollalix.activity.myCommunity;

import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.contentDetail.ContentDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.Data;

public class MyCommunityV2ActivityTest extends AppTestBase {

	/** The first card of a tab, once its list has loaded. */
	private static View firstCard(MyCommunityV2Activity a, String tab) throws Exception {
		// The tab is looked up by the activity's field name, so the string must match a Fragment
		// field of MyCommunityV2Activity; a rename there fails here at run time, not at compile
		// time.
		Fragment f = ReflectionHelpers.getField(a, tab);
		// Waits for the fragment's view to exist and for its list to hold at least one row;
		// calling findViewById before the view exists would throw.
		waitFor(() -> f.getView() != null && ((AdapterView<?>) f.getView().findViewById(R.id.w_refresh_list_fragment_list)).getCount() > 0);
		AdapterView<?> list = (AdapterView<?>) f.getView().findViewById(R.id.w_refresh_list_fragment_list);
		// Row 0 is built from the adapter directly rather than read from a laid-out child, so the
		// card is available even if the list has not been measured.
		return list.getAdapter().getView(0, null, list);
	}

	/** Opens the page; the stand-in is held until the first frame has laid the tabs out, as a network's delay does. */
	private MyCommunityV2Activity open(Intent intent) {
		// The activity is built and the main looper idled for 100 ms while this monitor is held,
		// so any server code that synchronizes on the same object waits until the tabs are laid
		// out.
		synchronized (server) {
			MyCommunityV2Activity a = Robolectric.buildActivity(MyCommunityV2Activity.class, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return a;
		}
	}

	@Test
	public void aUsersPageShowsHimAndTheCommunitiesHeCreatedAndFollowsAndACardOpensItsCommunity() throws Exception {
		Data.User u = new Data.User();
		u.userId = "20000002";
		u.name = "小红";
		u.signature = "爱跑步";
		server.users.put(u.userId, u);
		Data.Community c = new Data.Community();
		c.communitId = "12000099";
		c.name = "跑团";
		c.createUser = u.userId;
		server.communities.put(c.communitId, c);
		// Each pair is a community id and the access value stored on the membership: "0" goes with
		// the community the user created, "2" with ContentDetailActivityTest.COMMUNITY, which the
		// joined tab is expected to show as "官方社团".
		String[][] memberships = { { c.communitId, "0" }, { ContentDetailActivityTest.COMMUNITY, "2" } };
		for (String[] m : memberships) {
			Data.Member member = new Data.Member();
			member.communitId = m[0];
			member.userId = u.userId;
			member.access = m[1];
			server.memberships.add(member);
		}

		// As an avatar opens it (IntentHelper.openSomeoneCommunityInfo).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommunityV2Activity.class).putExtra("userId", u.userId);
		MyCommunityV2Activity a = open(intent);
		// The nickname arrives asynchronously, so the test waits for it before the plain
		// assertions on the signature and the tab titles.
		waitFor(() -> "小红".equals(text(a.getWindow().getDecorView(), R.id.activity_my_community_tv_nickname)));
		assertEquals("爱跑步", text(a.getWindow().getDecorView(), R.id.activity_my_community_tv_signture));
		// The "Ta" titles, not the "我" ones, show the page was opened for a user given by the
		// "userId" extra.
		assertEquals("Ta创建的社团", text(a.getWindow().getDecorView(), R.id.activity_my_community_v1_1_createdCommunity));
		assertEquals("Ta关注的社团", text(a.getWindow().getDecorView(), R.id.activity_my_community_v1_1_joinedCommunity));
		assertEquals("官方社团", text(firstCard(a, "joinedCommunity"), R.id.item_community_my_iv_community_name));
		View created = firstCard(a, "createdCommunity");
		assertEquals("跑团", text(created, R.id.item_community_my_iv_community_name));
		// Robolectric records the started intent on the application's shadow instead of launching
		// the activity, so the next lines read it back.
		created.findViewById(R.id.item_community_my_root).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommunityDetailV2Activity.class.getName(), next.getComponent().getClassName());
		// The extra key is spelled "CommunitId", the same spelling the other tests use for this
		// screen.
		assertEquals(c.communitId, next.getStringExtra("CommunitId"));
	}
}
