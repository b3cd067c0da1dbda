/*
 * Drives the single-screen community creation flow under Robolectric. A send with only a name is
 * refused first. Then a head image is picked and uploaded, and one tag is chosen in the expandable
 * tag picker. A second send creates the community on the server and opens its detail page. Each
 * sub-screen is reached by reading the intent the creation screen started and handing that
 * screen's result back with receiveResult, so the steps only work in this order.
 */
package com.sollalix.activity.communityCreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communitySelectTag.Expandable.CommunitySelectTagNewActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class CommunityCreateActivityTest extends AppTestBase {

	@Test
	public void aCommunityIsCreatedWithItsNameHeadImageAndATagPicked() throws Exception {
		// The signed-in user is the founder later checked against createUser.
		Data.User me = Signed.in(server, "小明");
		CommunityCreateActivity a = Robolectric.buildActivity(CommunityCreateActivity.class).setup().get();
		((EditText) a.findViewById(R.id.activity_community_create_edit_community_name)).setText("美食社");
		// Sending with a name but no tag must stop at the tag check, which shows its toast at
		// once, so no waitFor is needed here.
		a.findViewById(R.id.activity_community_create_btn_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("社团标签不能为空！", R.id.toast_name));

		a.findViewById(R.id.activity_community_create_iv_headView).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
		// The photo screen is never built. Its answer is RESULT_OK with the intent Signed.picked
		// returns for the cache directory, and the upload that follows is awaited through its
		// success toast.
		shadowOf(a).receiveResult(pick, CommunityCreateActivity.RESULT_OK, Signed.picked(RuntimeEnvironment.getApplication().getCacheDir()));
		waitFor(() -> ShadowToast.showedCustomToast("上传头像成功", R.id.toast_name));

		a.findViewById(R.id.activity_community_create_tv_community_tag).performClick();
		Intent tags = shadowOf(a).getNextStartedActivity();
		assertEquals(CommunitySelectTagNewActivity.class.getName(), tags.getComponent().getClassName());
		ActivityController<CommunitySelectTagNewActivity> controller = Robolectric.buildActivity(CommunitySelectTagNewActivity.class, tags).setup();
		CommunitySelectTagNewActivity picker = controller.get();
		ExpandableListView groups = picker.findViewById(R.id.activity_community_select_tag_new_exp_listView);
		// The child row is made directly by the adapter, without laying the list out, and its
		// clickable area is tapped as a user would.
		groups.getExpandableListAdapter().getChildView(8, 0, false, null, groups) // 美食家 / 美食
				.findViewById(R.id.listview_item_community_select_tag_child_ll_all).performClick();
		picker.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		// The picker is destroyed after its confirm button, and its shadow still holds the result
		// code and intent passed back below.
		controller.destroy();
		shadowOf(a).receiveResult(tags, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// One item in the tag grid shows that the picker's choice reached the creation screen.
		assertEquals(1, ((GridView) a.findViewById(R.id.activity_community_create_gridview)).getAdapter().getCount());

		a.findViewById(R.id.activity_community_create_btn_send).performClick();
		// The server starts with one community, so a size of two means exactly one was created.
		waitFor(() -> server.communities.size() == 2);
		Data.Community c = Signed.last(server.communities);
		assertEquals("美食社", c.name);
		assertEquals(me.userId, c.createUser);
		// The favCode follows from the child picked in group 8.
		assertEquals("150000", c.favCode);
		assertTrue(c.image, c.image.startsWith(server.base + "/files/image/"));
		// The detail page opens only after the creation reply, so it is awaited through nextScreen
		// rather than read once.
		waitFor(() -> CommunityDetailV2Activity.class.getName().equals(nextScreen()));
	}

	/**
	 * Returns the class name of the next activity started anywhere in the application, or null
	 * when none was, so waitFor can poll it without failing on a null intent.
	 */
	private static String nextScreen() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
}
