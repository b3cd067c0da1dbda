/*
 * Sends a text post to a community. Sending without a kind is refused first. The kind is then
 * picked in the type list, which is driven by hand and whose result code is passed back. The final
 * assertion joins the saved post's community id, type, title, content and top flag into one string
 * and compares them in a single check.
 */
package com.sollalix.activity.communitySend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communitySelectType.CommunitySelectTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class CommunitySendActivityTest extends AppTestBase {

	@Test
	public void aTitledPostOfThePickedKindIsSentToTheCommunity() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		CommunitySendActivity a = Robolectric.buildActivity(CommunitySendActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunitySendActivity.class).putExtra("CommunitId", c.communitId)).setup().get();
		((EditText) a.findViewById(R.id.activity_community_send_edit_community_title)).setText("周末聚餐");
		((EditText) a.findViewById(R.id.activity_community_send_edit_community_content)).setText("一起包饺子");
		a.findViewById(R.id.activity_community_send_btn_send).performClick();
		// Title and content are filled, yet the send is still refused because no kind has been
		// picked.
		assertTrue(ShadowToast.showedCustomToast("社团标签不能为空！", R.id.toast_name));

		a.findViewById(R.id.activity_community_send_tv_community_tag).performClick();
		// The tag row starts the kind picker, and the test checks which screen it asked for.
		Intent kinds = shadowOf(a).getNextStartedActivity();
		assertEquals(CommunitySelectTypeActivity.class.getName(), kinds.getComponent().getClassName());
		ActivityController<CommunitySelectTypeActivity> controller = Robolectric.buildActivity(CommunitySelectTypeActivity.class, kinds).setup();
		ListView list = controller.get().findViewById(R.id.activity_community_select_tag_listView);
		// Row index 2 is the one the post later saves as type "2".
		Signed.row(list, 2).findViewById(R.id.listview_item_community_select_tag_ll_all).performClick(); // 活动
		controller.get().findViewById(R.id.include_title_2btn_1tv_btn_right).performClick();
		// Destroyed before its result code is read, as a finished screen would be.
		controller.destroy();
		// Only the result code is passed back and the data intent is null, yet the post still gets
		// type "2".
		shadowOf(a).receiveResult(kinds, shadowOf(controller.get()).getResultCode(), null);

		// 置顶 shows ticked, as the post is sent.
		assertTrue(((CheckBox) a.findViewById(R.id.activity_community_send_checkBox)).isChecked());
		a.findViewById(R.id.activity_community_send_btn_send).performClick();
		waitFor(a::isFinishing);
		Data.Post p = Signed.last(server.posts);
		// The post is stored with isTop "0".
		assertEquals(c.communitId + "/2/周末聚餐/一起包饺子/0", p.communitId + "/" + p.type + "/" + p.title + "/" + p.content + "/" + p.isTop);
	}
}
