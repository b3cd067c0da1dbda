/*
 * Checks that a like tapped on a list row raises the row's count and is recorded by the server. It
 * does this for two lists: the first fragment of the moment screen and the moments fragment of a
 * community detail screen. Both go through likeFirstRow, which builds the first row from the
 * adapter, clicks its praise view and polls its count label. Users and posts are seeded with
 * helpers from CommunityCreateTest and ContentDetailActivityTest.
 */
package com.sollalix.activity.maintab_moment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communityCreateNew.CommunityCreateTest;
import com.sollalix.activity.contentDetail.ContentDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Data;

/** A like on a row of the 此刻 tab and on a row of a community's moments. */
public class RowLikeTest extends AppTestBase {

	/** Likes the first row the fragment's list shows and waits for the row's count to read 1. */
	private static void likeFirstRow(Fragment tab, int list, int praise, int count) throws Exception {
		// The fragment's view exists only once it is attached, and its list fills asynchronously,
		// so both conditions are polled together before the list is read.
		waitFor(() -> tab.getView() != null && ((AdapterView<?>) tab.getView().findViewById(list)).getCount() > 0);
		AdapterView<?> rows = (AdapterView<?>) tab.getView().findViewById(list);
		// Row 0 is built by the adapter with no convert view, and this same instance is clicked
		// and then polled, so the check relies on the click updating this instance's count text.
		View row = rows.getAdapter().getView(0, null, rows);
		// Requiring "0" first proves that the later "1" comes from this click and not from an
		// earlier like.
		assertEquals("0", ((TextView) row.findViewById(count)).getText().toString());
		row.findViewById(praise).performClick();
		waitFor(() -> "1".equals(((TextView) row.findViewById(count)).getText().toString()));
	}

	@Test
	public void aLikeOnAMomentRowAndOnACommunityRowRaisesItsCountAndReachesTheStandIn() throws Exception {
		CommunityCreateTest.signIn(server, "20000001", "小明", "");
		Data.Post first = ContentDetailActivityTest.post(server, "0", "新衣服", "");
		MomentActivity moments = Robolectric.buildActivity(MomentActivity.class).setup().get();
		// The fragments come from the private field mList_Fragment by reflection, so renaming that
		// field breaks this test.
		List<Fragment> tabs = ReflectionHelpers.getField(moments, "mList_Fragment");
		likeFirstRow(tabs.get(0), R.id.fragment_moment_listview_moments, R.id.listview_item_moment_content_ll_praise,
				R.id.listview_item_moment_content_tv_praise);
		assertEquals(1, first.zanCount);

		Data.Post second = ContentDetailActivityTest.post(server, "1", "早餐", "");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class)
				.putExtra("CommunitId", ContentDetailActivityTest.COMMUNITY).putExtra("CommunitName", "官方社团");
		CommunityDetailV2Activity community = Robolectric.buildActivity(CommunityDetailV2Activity.class, intent).setup().get();
		// The community screen's fragment is likewise read from the private field
		// momentCommunityFragment.
		likeFirstRow(ReflectionHelpers.getField(community, "momentCommunityFragment"), R.id.w_list_for_fragment_list,
				R.id.item_moment_ll_praise, R.id.item_moment_tv_praise);
		assertEquals(1, second.zanCount);
		// One like from each list means exactly two likes by user 20000001; a duplicate send from
		// either row would make the count 3.
		assertEquals(2, server.likes.stream().filter(l -> l.userId.equals("20000001")).count());
	}
}
