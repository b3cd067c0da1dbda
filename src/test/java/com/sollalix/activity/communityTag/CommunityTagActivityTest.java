/*
 * Lists the communities of one tag category and joins one of them from its row. The server then
 * holds a membership for the signed-in user with ordinary access "2", and the row shows its joined
 * state.
 */
package com.sollalix.activity.communityTag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class CommunityTagActivityTest extends AppTestBase {

	@Test
	public void theCommunitiesOfATagAreListedAndOneIsFollowed() throws Exception {
		Data.User me = Signed.in(server, "小明");
		// 美食社 is founded by someone else, so the signed-in user can still join it.
		Data.Community food = Signed.community(server, "美食社", Signed.user(server, "小红").userId);
		// 健身社 is founded by me and is given favCode "120000", while the screen asks for "150000".
		Signed.community(server, "健身社", me.userId).favCode = "120000";

		CommunityTagActivity a = Robolectric.buildActivity(CommunityTagActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityTagActivity.class)
						.putExtra("CommunitName", "美食家").putExtra("favCode", "150000")).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_community_tag_listView);
		waitFor(() -> Signed.rows(list) == 2); // and the official community, of two categories
		// 美食社 is the first row.
		assertEquals("美食社", ((TextView) Signed.row(list, 0).findViewById(R.id.listview_item_my_community_tv_name)).getText());

		Signed.row(list, 0).findViewById(R.id.listview_item_my_community_tv_join).performClick();
		// The joined marker appears only after the join request succeeds.
		waitFor(() -> Signed.row(list, 0).findViewById(R.id.listview_item_my_community_tv_joined).getVisibility() == View.VISIBLE);
		// Joining gives ordinary access "2".
		assertEquals("2", Signed.member(server, food, me.userId).access);
	}
}
