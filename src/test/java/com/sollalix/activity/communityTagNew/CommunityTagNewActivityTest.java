/*
 * Robolectric tests of the category page that lists the communities of one community type. The
 * first test reaches the page from the type grid and from the home screen's community tab, then
 * follows a community, opens it and opens the search. The second test shows that a guest's follow
 * leads to login instead. The category helper drives the home screen to a grid tile and builds the
 * page from the intent that tile started, so each test must seed the server before calling it.
 * Both tests wait on the list, because its rows appear only after loading.
 */
package com.sollalix.activity.communityTagNew;

import static com.sollalix.BrowsingSteps.next;
import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab_sollalix.SollaLixActivity;
import com.sollalix.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class CommunityTagNewActivityTest extends AppTestBase {

	/** The communities of the category the 社团 page's 全部 grid opens at this tile. */
	private static CommunityTagNewActivity category(int tile) throws Exception {
		// setup() runs the activity through create, start and resume, so the tab views exist
		// before the clicks below.
		SollaLixActivity home = Robolectric.buildActivity(SollaLixActivity.class, new Intent(RuntimeEnvironment.getApplication(), SollaLixActivity.class)).setup().get();
		home.findViewById(R.id.activity_sollalix_tuijian_tv_community).performClick();
		// Idling the main looper lets the tab switch finish before the community fragment's views
		// are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.fragment_sollalix_community_title_tv_all).performClick();
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.fragment_sollalix_community_gridview_all);
		grid.getChildAt(tile).findViewById(R.id.listview_item_sollalix_community_all_ll_all).performClick();
		// The page is built from the intent the tile actually started, so it sees the same extras,
		// including the favCode asserted next.
		Intent intent = opened(CommunityTagNewActivity.class, "CommunitName", "好身材");
		assertEquals("120000", intent.getStringExtra("favCode"));
		return Robolectric.buildActivity(CommunityTagNewActivity.class, intent).setup().get();
	}

	@Test
	public void aCategoryListsItsCommunitiesWhereARowFollowsAndOpens() throws Exception {
		// The all-types screen is checked only for the favCode its first tile sends; its activity
		// is not used further.
		AllCommunityTypeActivity all = Robolectric.buildActivity(AllCommunityTypeActivity.class).setup().get();
		ViewGroup types = (ViewGroup) all.findViewById(R.id.activity_all_community_type_gridview_all);
		types.getChildAt(0).findViewById(R.id.listview_item_sollalix_community_all_ll_all).performClick();
		assertEquals("140000", opened(CommunityTagNewActivity.class, "CommunitName", "手工迷").getStringExtra("favCode"));

		Data.User me = Signed.in(server, "小陈");
		// A community with a different favCode is seeded so the page can be shown to leave it out
		// of this category.
		Signed.community(server, "烘焙", "10000").favCode = "150000";
		CommunityTagNewActivity page = category(0);
		View list = page.findViewById(R.id.activity_community_tag_new_gridview);
		waitFor(() -> shown(list, "官方社团") != null);
		assertNull(shown(list, "烘焙"));
		// Following must add a membership with access "2" for this user in this community and
		// remove the row's join label.
		tap(list, "加入");
		waitFor(() -> ShadowToast.showedCustomToast("关注成功", R.id.toast_name));
		assertTrue(server.memberships.stream().anyMatch(m -> m.userId.equals(me.userId) && m.communitId.equals("12000001") && m.access.equals("2")));
		assertNull(shown(list, "加入"));
		tap(list, "官方社团");
		// Tapping the community's name opens its detail page with that community's id.
		opened(CommunityDetailV2Activity.class, "CommunitId", "12000001");
		// The title's right button searches.
		TextView search = (TextView) page.findViewById(R.id.include_title_2btn_1tv_new_btn_right);
		assertEquals("搜索", search.getText().toString());
		search.performClick();
		next(SearchActivity.class);
	}

	@Test
	public void aGuestsFollowGoesToTheLoginScreen() throws Exception {
		// No user is signed in here, so the follow is expected to open login instead of reaching
		// the server.
		View list = category(0).findViewById(R.id.activity_community_tag_new_gridview);
		waitFor(() -> shown(list, "官方社团") != null);
		tap(list, "加入");
		opened(LoginActivity.class, "ToActivity", null);
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the join label is still shown and the server still holds exactly one
		// membership, so no follow was recorded.
		assertNotNull(shown(list, "加入"));
		assertEquals(1, server.memberships.size());
	}
}
