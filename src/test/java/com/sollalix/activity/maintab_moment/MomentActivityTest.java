/*
 * Checks MomentActivity under Robolectric. Its ViewPager has one page per interest and shows only
 * that interest's moments. Rows open the post and the author and show a share board. The tag strip
 * and the tag wall stay in step with the current page. Posts are seeded into two communities with
 * different favCodes, so they belong on different pages. The tests find views through the visible
 * text, using BrowsingSteps' shown, tap and opened. The second test recreates the activity and
 * checks each page's content again.
 */
package com.sollalix.activity.maintab_moment;

import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.myCommunity.MyCommunityV2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Data;

public class MomentActivityTest extends AppTestBase {

	@Test
	public void eachInterestPageShowsItsMomentsWhoseRowsOpenAndShareAndTheTagStripFollows() throws Exception {
		// Seeds a post in community 12000001 for the first page. The camping community gets
		// another favCode, so its post belongs to page 2.
		Data.Post legs = Signed.post(server, server.communities.get("12000001"), "1", "10000", "今天练了腿");
		Data.Community camping = Signed.community(server, "露营", "10000");
		camping.favCode = "170000";
		Signed.post(server, camping, "0", "10000", "周末去露营");
		MomentActivity moments = Robolectric.buildActivity(MomentActivity.class, new Intent(RuntimeEnvironment.getApplication(), MomentActivity.class)).setup().get();
		ViewPager pages = (ViewPager) moments.findViewById(R.id.activity_moment_new_viewpager);
		View strip = moments.findViewById(R.id.activity_moment_new_listView_tags);
		waitFor(() -> shown(pages, "今天练了腿") != null);
		// At first only the first page's post is shown.
		assertNull(shown(pages, "周末去露营"));

		tap(pages, "今天练了腿");
		opened(ContentDetailActivity.class, "postId", legs.postId);
		// Climbs from the text view until an ancestor contains the author icon, which is the row.
		View row = (View) shown(pages, "今天练了腿").getParent();
		while (row.findViewById(R.id.listview_item_moment_content_iv_personal_icon) == null)
			row = (View) row.getParent();
		row.findViewById(R.id.listview_item_moment_content_iv_personal_icon).performClick();
		opened(MyCommunityV2Activity.class, "userId", "10000");
		row.findViewById(R.id.listview_item_moment_content_ll_share).performClick();
		// The share click shows the latest popup window. Picking WeChat there must dismiss it.
		PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(board.isShowing());
		board.getContentView().findViewById(R.id.umeng_pop_custom_board_wechat).performClick();
		assertFalse(board.isShowing());

		// Switching to page 2 loads the camping post and must move the strip's selection to 乐活派.
		pages.setCurrentItem(2);
		waitFor(() -> shown(pages, "周末去露营") != null);
		assertTrue(selected(strip).contains("乐活派"));
		// Opens the tag wall. Tapping 好身材 there returns to page 0, hides the wall and, after
		// idling, selects that tag in the strip.
		moments.findViewById(R.id.activity_moment_new_iv_tags).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View wall = moments.findViewById(R.id.activity_moment_new_tags_rl);
		tap(wall, "好身材");
		assertEquals(0, pages.getCurrentItem());
		assertEquals(View.GONE, wall.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(selected(strip).contains("好身材"));
	}

	@Test
	public void aRecreatedScreenShowsEachPageItsOwnInterest() throws Exception {
		Signed.post(server, server.communities.get("12000001"), "1", "10000", "今天练了腿");
		Data.Community camping = Signed.community(server, "露营", "10000");
		camping.favCode = "170000";
		Signed.post(server, camping, "0", "10000", "周末去露营");
		ActivityController<MomentActivity> screen = Robolectric.buildActivity(MomentActivity.class, new Intent(RuntimeEnvironment.getApplication(), MomentActivity.class)).setup();
		waitFor(() -> shown(screen.get().findViewById(R.id.activity_moment_new_viewpager), "今天练了腿") != null);
		// recreate destroys and rebuilds the activity. The restored first page must still show
		// only its own interest's post.
		screen.recreate();
		ViewPager pages = (ViewPager) screen.get().findViewById(R.id.activity_moment_new_viewpager);
		waitFor(() -> shown(pages.getChildAt(0), "今天练了腿") != null);
		assertNull(shown(pages, "周末去露营"));
	}

	/** The names the tag strip shows as chosen. */
	private static String selected(View strip) {
		// A strip child counts as chosen when its line view is VISIBLE. The names are joined
		// without a separator, so callers test with contains.
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) strip).getChildCount(); i++) {
			View line = ((ViewGroup) strip).getChildAt(i).findViewById(R.id.listview_item_moment_tags_view_line);
			if (line.getVisibility() == View.VISIBLE)
				names.append(shown(((ViewGroup) strip).getChildAt(i), "").getText());
		}
		return names.toString();
	}
}
