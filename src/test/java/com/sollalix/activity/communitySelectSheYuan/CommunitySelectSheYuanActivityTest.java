/*
 * Checks the founder's member-removal list: a long press on the founder only shows a toast, while
 * a long press on an ordinary member, once confirmed, removes that member on the server and drops
 * the row from the list.
 */
package com.sollalix.activity.communitySelectSheYuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class CommunitySelectSheYuanActivityTest extends AppTestBase {

	@Test
	public void theFounderRemovesAMemberButNotHimself() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.User her = Signed.user(server, "小红");
		// The community is founded by me and has her as its second member, so the list should show
		// two rows.
		Data.Community c = Signed.community(server, "美食社", me.userId, her.userId);

		CommunitySelectSheYuanActivity a = Robolectric.buildActivity(CommunitySelectSheYuanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunitySelectSheYuanActivity.class)
						.putExtra("CommunitId", c.communitId).putExtra("CommunitName", c.name)).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_community_select_sheyuan_listview);
		// Rows load asynchronously, so the test waits for both.
		waitFor(() -> Signed.rows(list) == 2);
		// The founder comes first and is labelled 社长.
		assertEquals("社长", ((TextView) Signed.row(list, 0).findViewById(R.id.listview_item_community_select_xiao_mi_tv_access)).getText());

		// A long press, not a tap, starts removal. On the founder it only shows a toast, with no
		// dialog.
		Signed.row(list, 0).findViewById(R.id.listview_item_community_select_xiao_mi_ll_all).performLongClick();
		assertTrue(ShadowToast.showedCustomToast("社长或小蜜不能删除！", R.id.toast_name));

		Signed.row(list, 1).findViewById(R.id.listview_item_community_select_xiao_mi_ll_all).performLongClick();
		// The removal happens only after the confirm dialog's OK.
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		waitFor(() -> Signed.rows(list) == 1);
		// A null membership shows her removal reached the server.
		assertNull(Signed.member(server, c, her.userId));
	}
}
