/*
 * Checks the short-video screen's lists. Today's recommended films arrive under date header rows,
 * page in more when scrolled to the end, refresh on a pull from the top, and open the detail
 * screen. The category tab opens a per-category screen that lists matching films, or a notice when
 * there are none. film seeds the fake server with recommended type "3" posts in community
 * 12000001, and rows reads back the adapter items. Lists are reached through fragment fields by
 * name, and pull feeds a synthetic drag to the list's parent.
 */
package com.sollalix.activity.shortVideo;

import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.caldaRen.JavaBeanShortVideo;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Data;

public class ShortVideoActivityTest extends AppTestBase {

	/** A recommended short film of the official community. */
	private Data.Post film(String title, String recommended) {
		// Each film is recommended with favCode 120000, the code the first category in the
		// category tab lists.
		Data.Post p = Signed.post(server, server.communities.get("12000001"), "3", "10000", title);
		p.isRecommend = "1";
		p.isRecommendTime = recommended;
		p.isRecommendFavCode = "120000";
		return p;
	}

	private static ShortVideoActivity open() {
		return Robolectric.buildActivity(ShortVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class)).setup().get();
	}

	/** The list the fragment of this name shows. */
	private static GridView list(Object screen, String fragment) {
		return (GridView) ((Fragment) ReflectionHelpers.getField(screen, fragment)).getView().findViewById(R.id.w_refresh_list_fragment_list);
	}

	/** What the list's rows show: the date of a date header, the title of a film. */
	private static List<String> rows(GridView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			JavaBeanShortVideo row = (JavaBeanShortVideo) list.getAdapter().getItem(i);
			// A header row shows its day, the first 10 characters of the timestamp (yyyy-MM-dd);
			// any other row shows its title.
			rows.add(row.isTimeline ? row.isRecommendTime.substring(0, 10) : row.title);
		}
		return rows;
	}

	/** A finger pulls the list down from its top and lets go. */
	private static void pull(View list) {
		// The events go to the list's parent, so the parent sees the whole drag gesture, not only
		// the list.
		View ptr = (View) list.getParent();
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		// All events share one event time. The finger moves from y 30 to 610 in steps of 20, a
		// drag of 600 pixels below the touch-down at y 10.
		for (int y = 30; y <= 610; y += 20)
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
	}

	@Test
	public void todaysFilmsComeByDatePageOnScrollRefreshOnPullAndOpen() throws Exception {
		// This makes 11 films recommended one minute apart, from 10:11 to 10:21 on 2016-03-02.
		for (int i = 1; i <= 11; i++)
			film("短片" + i, "2016-03-02 10:" + (10 + i) + ":00");
		ShortVideoActivity screen = open();
		GridView today = list(screen, "mTodayShortVideoFragment");
		// The first page has 12 rows. Row 0 is the header for post "1", rows 1 and 2 are its day's
		// films, and row 3 is the 2016-03-02 header followed by 8 of the new films. That is 10
		// films and 2 headers.
		waitFor(() -> rows(today).size() == 12);
		assertEquals(Arrays.asList(server.posts.get("1").isRecommendTime.substring(0, 10), "2016-03-02"), Arrays.asList(rows(today).get(0), rows(today).get(3)));
		// Selecting the last row is the scroll to the end that loads the next page. The oldest
		// film, 短片1, then appears.
		today.setSelection(today.getAdapter().getCount() - 1);
		waitFor(() -> rows(today).contains("短片1"));
		// Rows not starting with "20" are films: the 2 listed under post "1"'s day plus the 11
		// made here, 13 in all.
		assertEquals(13, rows(today).stream().filter(row -> !row.startsWith("20")).count());

		// Dated far ahead, so after the refresh it sits under its own newest header.
		Data.Post fresh = film("新的短片", "2030-01-01 08:00:00");
		// The list is taken back to its top and laid out first, so the drag starts at the top.
		today.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(today);
		// After the refresh only the first page is shown again: 3 headers and 10 films give 13
		// rows, with the new film among them.
		waitFor(() -> rows(today).size() == 13 && shown(today, "新的短片") != null);
		tap(today, "新的短片");
		// The detail screen is told the post's type, "3", along with its postId.
		assertEquals("3", opened(ContentDetailActivity.class, "postId", fresh.postId).getStringExtra("type"));

		((ViewPager) screen.findViewById(R.id.activity_short_video_vp)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		list(screen, "mCategoryShortVideoFragment").getChildAt(0).findViewById(R.id.item_category_root).performClick();
		Intent category = opened(ShortVideoCategoryActivity.class, "favCode", null);
		assertEquals("好身材", ((AllCommunityAdpterItemData) category.getSerializableExtra("category")).mStrName);
		ShortVideoCategoryActivity films = Robolectric.buildActivity(ShortVideoCategoryActivity.class, category).setup().get();
		View shown = films.findViewById(R.id.activity_short_video_category_vp);
		waitFor(() -> shown(shown, "新的短片") != null);
		tap(shown, "新的短片");
		opened(ContentDetailActivity.class, "postId", fresh.postId);
	}

	@Test
	public void aCategoryWithoutFilmsShowsItsNotice() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoCategoryActivity.class)
				.putExtra("category", new AllCommunityAdpterItemData("奇葩", 210000, R.drawable.db_sybq_img_qipa));
		ShortVideoCategoryActivity films = Robolectric.buildActivity(ShortVideoCategoryActivity.class, intent).setup().get();
		waitFor(() -> shown(films.findViewById(R.id.activity_short_video_category_vp), "一大波精彩短片正在来的路上!") != null);
	}
}
