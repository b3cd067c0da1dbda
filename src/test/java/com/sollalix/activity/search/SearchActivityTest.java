/*
 * Covers SearchActivity; search fills the keyword field and taps the search text. A keyword lists
 * matching communities, and the 达人 tab lists matching users; each result opens its detail. Every
 * search is counted in server.searchWords under its keyword. An empty keyword is refused with a
 * toast and never counted, and a keyword with no match shows the tip view. A later screen offers
 * the earlier keywords as history and hot words, and tapping a hot word searches again.
 */
package com.sollalix.activity.search;

import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.myCommunity.MyCommunityV2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestBase {

	/** The search screen as the first tab's title button opens it. */
	private static SearchActivity open() {
		return Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
	}

	private static void search(SearchActivity screen, String keyword) {
		((EditText) screen.findViewById(R.id.include_title_1image_1edit_1text_et_keyword)).setText(keyword);
		screen.findViewById(R.id.include_title_1image_1edit_1text_tv_sousuo).performClick();
	}

	@Test
	public void aKeywordFindsCommunitiesAndOnTheOtherTabUsersThatOpen() throws Exception {
		// The creator is given as a raw id, so no user object is needed for this community.
		Signed.community(server, "健身俱乐部", "10000");
		String wang = Signed.user(server, "健身达人小王").userId;
		SearchActivity screen = open();
		View results = screen.findViewById(R.id.activity_search_fl_container);
		search(screen, "健身");
		waitFor(() -> shown(results, "健身俱乐部") != null);
		// A count of 1 shows the search reached the server exactly once.
		assertEquals(1, server.searchWords.get("健身").count);
		tap(results, "健身俱乐部");
		// The expected id is looked up by name in server.communities because the seeded community
		// was not kept in a local.
		opened(CommunityDetailV2Activity.class, "CommunitId", server.communities.values().stream().filter(c -> c.name.equals("健身俱乐部")).findFirst().get().communitId);

		screen.findViewById(R.id.activity_search_tv_daren).performClick();
		waitFor(() -> shown(results, "健身达人小王") != null);
		// Switching to the user tab searches again with the same keyword, raising its count to 2.
		assertEquals(2, server.searchWords.get("健身").count);
		tap(results, "健身达人小王");
		// A user result opens MyCommunityV2Activity with a "userId" extra, the same entry used for
		// another user's page.
		opened(MyCommunityV2Activity.class, "userId", wang);
	}

	@Test
	public void anEmptyKeywordIsRefusedAndTheEmptyPageOffersHistoryAndHotWords() throws Exception {
		SearchActivity first = open();
		search(first, "");
		assertTrue(ShadowToast.showedCustomToast("请输入搜索关键字", R.id.toast_name));
		// The empty map shows the refused keyword was never sent.
		assertTrue(server.searchWords.isEmpty());
		View tip = first.findViewById(R.id.include_1text_1list_1grid_tv_tip);
		search(first, "没有这个社团");
		// The no-match search is shown by the tip becoming visible.
		waitFor(() -> tip.getVisibility() == View.VISIBLE);
		search(first, "官方");
		waitFor(() -> shown(first.findViewById(R.id.fragment_list_lv_list), "官方社团") != null);

		// A new SearchActivity, so the history and hot words come from the earlier searches and
		// not from this screen's own state.
		SearchActivity again = open();
		View history = again.findViewById(R.id.include_1text_1list_1grid_lv_history);
		View hot = again.findViewById(R.id.include_1text_1list_1grid_gv_hotsearch);
		waitFor(() -> shown(hot, "官方") != null && shown(hot, "没有这个社团") != null);
		assertTrue(shown(history, "官方") != null && shown(history, "没有这个社团") != null);
		tap(hot, "官方");
		waitFor(() -> shown(again.findViewById(R.id.fragment_list_lv_list), "官方社团") != null);
		// Two counts: the first screen's search and the hot-word tap.
		assertEquals(2, server.searchWords.get("官方").count);
	}
}
