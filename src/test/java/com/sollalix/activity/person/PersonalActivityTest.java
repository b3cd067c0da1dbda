/*
 * Opens PersonalActivity for another user with an "otherUserId" extra and checks her labelled name
 * and signature. It then checks the two community lists: one row on the tab shown first, and two
 * after tapping the join tab. list reads the list inside whatever fragment mContentFragment holds
 * at the moment, so it must be called again after a tab switch.
 */
package com.sollalix.activity.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

public class PersonalActivityTest extends AppTestBase {

	@Test
	public void someonesPageShowsThemAndTheCommunitiesTheyFoundedAndJoined() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.User her = Signed.user(server, "小红");
		her.signature = "爱做饭";
		Signed.community(server, "美食社", her.userId);
		// The two communities created by the signed-in user also carry her id, so her joined tab
		// has two rows while the first tab has only the one she created.
		Signed.community(server, "健身社", me.userId, her.userId);
		Signed.community(server, "读书社", me.userId, her.userId);

		PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("otherUserId", her.userId)).setup().get();
		waitFor(() -> ((TextView) a.findViewById(R.id.activity_personal_tv_username)).getText().toString().equals("昵称:小红"));
		assertEquals("个性签名:爱做饭", ((TextView) a.findViewById(R.id.activity_personal_tv_signture)).getText().toString());
		// The single row expected here is the community she created.
		waitFor(() -> Signed.rows(list(a)) == 1);

		a.findViewById(R.id.activity_personal_tv_join).performClick();
		waitFor(() -> Signed.rows(list(a)) == 2);
		// list(a) is called again after the click so it reads the fragment mContentFragment holds
		// once the join tab is shown.
		AdapterView<?> joined = list(a);
		// The first row is the community seeded last of the two she joined.
		assertEquals("读书社", ((TextView) Signed.row(joined, 0).findViewById(R.id.listview_item_community_tv_name)).getText());
	}

	/** The list of the tab shown. */
	private static AdapterView<?> list(PersonalActivity a) {
		return a.mContentFragment.getView().findViewById(R.id.wjb_list_fragment_listview);
	}
}
