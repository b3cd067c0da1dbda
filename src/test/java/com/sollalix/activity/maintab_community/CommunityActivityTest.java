/*
 * Seeds two users who each found one community, then opens the community tab. The hot strip and
 * the my-communities list must both load, and mine must hold only the community the signed-in user
 * founded. The test then switches to the all-communities view and taps one category row. That row
 * must start the tag screen and carry the category's favCode.
 */
package com.sollalix.activity.maintab_community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class CommunityActivityTest extends AppTestBase {

	@Test
	public void theTabShowsHotCommunitiesMineAndTheCategoriesThatOpenTheirCommunities() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.User other = Signed.user(server, "小红");
		Signed.community(server, "美食社", me.userId);
		Signed.community(server, "健身社", other.userId);

		CommunityActivity a = Robolectric.buildActivity(CommunityActivity.class).setup().get();
		AdapterView<?> hot = a.findViewById(R.id.activity_community_horizontal_listView);
		AdapterView<?> mine = a.findViewById(R.id.fragment_my_community_listView);
		// Both lists load on their own, so the wait covers them together; mine is expected to hold
		// just one row because 健身社 was founded by the other user.
		waitFor(() -> Signed.rows(hot) == 3 && Signed.rows(mine) == 1);
		assertEquals("美食社", ((TextView) Signed.row(mine, 0).findViewById(R.id.listview_item_my_community_tv_name)).getText());

		a.findViewById(R.id.activity_community_btn_all_community).performClick();
		// The all-communities list exists only after the button swaps it in, so its presence is
		// polled before it is looked up.
		waitFor(() -> a.findViewById(R.id.fragment_all_community_listView) != null);
		AdapterView<?> all = a.findViewById(R.id.fragment_all_community_listView);
		waitFor(() -> Signed.rows(all) == 12);
		// Row 5 of the 12 categories is the one whose favCode the assertion below pins to
		// "150000".
		Signed.row(all, 5).findViewById(R.id.listview_item_all_community_ll_all).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommunityTagNewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("150000", next.getStringExtra("favCode"));
	}
}
