/*
 * Drives the newer community management screen against the test server for one community, "跑步社"
 * (CID), founded by ME, with RED and GANG as ordinary members. The tests reach the screen from the
 * community detail page and check the fields it shows. They edit the community, including a new
 * head image, and check that the server refuses an empty name. They appoint RED as an assistant
 * from a member search and then revoke him, and they delete one of two posts after a confirm
 * dialog. The helpers manage, field, membership and confirm are shared. Each test reads the
 * server's in-memory state to check what the app actually sent.
 */
package com.sollalix.activity.communityManageNew;

import static com.sollalix.BrowsingSteps.next;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.ME;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.back;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.community;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.member;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.pickPhoto;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.row;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.shown;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.signIn;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.text;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.communityContentDelete.CommunityContentDeleteActivity;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communityEdit.CommunityEditActivity;
import com.sollalix.activity.communitySelectXiaoMi.CommunitySelectXiaoMiActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

/** Opening management, editing the community, assistants, deleting posts. */
public class CommunityManageTest extends AppTestBase {
	/**
	 * Fixed ids, so assertions can name the community and each member.
	 */
	private static final String CID = "12009001", RED = "10000202", GANG = "10000203";
	/**
	 * This is the server's own object, so the tests can change it before a screen loads and check
	 * it after a save.
	 */
	private Data.Community mCommunity;

	@Before
	public void myCommunityWithTwoMembers() {
		signIn(server, RED, "小红", "13800000202");
		signIn(server, GANG, "小刚", "13800000203");
		signIn(server, ME, "小明", "13800000201");
		mCommunity = community(server, CID, "跑步社", ME);
		mCommunity.intro = "每周跑一次";
		member(server, CID, RED, "2");
		member(server, CID, GANG, "2");
	}

	/** The management screen as the community's 管理 and the list rows open it, once its detail is shown. */
	private static Activity manage() throws Exception {
		// Opened with the same two extras the detail page passes when it starts management.
		Activity manage = Robolectric.buildActivity(CommunityManageNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CommunityManageNewActivity.class).putExtra("CommunitId", CID).putExtra("CommunitName", "跑步社")).setup().get();
		// The id row is filled only after the detail request returns, so waiting on it means the
		// whole page has loaded.
		waitFor(() -> CID.equals(field(manage, R.id.activity_community_manage_new_include_community_id)));
		return manage;
	}

	private static String field(Activity screen, int row) {
		// Every detail row uses the two-text layout, so its value is the right-hand text view
		// inside that row.
		return text(screen.findViewById(row), R.id.include_2text_1line_1row_tv_right);
	}

	private Data.Member membership(String userId) {
		// Locks on server because the app's network calls change server state on another thread.
		// findFirst().get() throws if the user has no membership.
		synchronized (server) {
			return server.memberships.stream().filter(m -> m.userId.equals(userId)).findFirst().get();
		}
	}

	private static void confirm() {
		// Works on whichever dialog was shown most recently, so it must be called right after the
		// action that opens the confirm dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
	}

	@Test
	public void theFounderOpensManagementFromTheCommunityAndSeesDetailAndAssistants() throws Exception {
		// Address, contact and RED's assistant access are set before the detail page loads, so the
		// management screen has to get them from the server.
		mCommunity.address = "北京朝阳";
		mCommunity.contact = "010-12345";
		membership(RED).access = "1";
		Activity detail = Robolectric.buildActivity(CommunityDetailV2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
				CommunityDetailV2Activity.class).putExtra("CommunitId", CID).putExtra("CommunitName", "跑步社")).setup().get();
		View manageButton = detail.findViewById(R.id.activity_community_detial_v1_1_tv_communityManege);
		// The manage button stays hidden until the detail has loaded and shows the viewer as
		// founder.
		waitFor(() -> manageButton.getVisibility() == View.VISIBLE);
		manageButton.performClick();
		// next() gives the intent the detail page started, so management opens with the extras the
		// app really passed.
		Activity manage = Robolectric.buildActivity(CommunityManageNewActivity.class, next(CommunityManageNewActivity.class)).setup().get();
		waitFor(() -> CID.equals(field(manage, R.id.activity_community_manage_new_include_community_id)));
		assertEquals("跑步社", field(manage, R.id.activity_community_manage_new_include_community_name));
		assertEquals("小明", field(manage, R.id.activity_community_manage_new_include_community_user));
		assertEquals("每周跑一次", field(manage, R.id.activity_community_manage_new_include_community_info));
		// The expected tag is matched exactly, including its two leading spaces.
		assertEquals("  好身材", field(manage, R.id.activity_community_manage_new_include_community_tag));
		assertEquals("北京朝阳", field(manage, R.id.activity_community_manage_new_include_community_address));
		assertEquals("010-12345", field(manage, R.id.activity_community_manage_new_include_community_phone));
		// RED has access "1", so he is the first row in the assistants list.
		assertEquals("小红", text(row(manage.findViewById(R.id.activity_community_manage_new_lv_xioamis), 0), R.id.include_1text_1line_1row_tv_left));
		assertEquals(View.VISIBLE, manage.findViewById(R.id.activity_community_manage_new_tv_manege_xiaomi).getVisibility());
	}

	@Test
	public void editingSendsTheChangedFieldsAndTheHeadImageAndThePageShowsThem() throws Exception {
		Activity manage = manage();
		manage.findViewById(R.id.activity_community_manage_new_tv_manege_detail).performClick();
		Intent open = next(CommunityEditActivity.class);
		Activity edit = Robolectric.buildActivity(CommunityEditActivity.class, open).setup().get();
		// The editor opens already filled with the stored intro.
		assertEquals("每周跑一次", text(edit, R.id.activity_community_edit_edit_info));
		type(edit, R.id.activity_community_edit_edit_name, "夜跑社");
		type(edit, R.id.activity_community_edit_edit_info, "每晚跑五公里");
		type(edit, R.id.activity_community_edit_edit_address, "北京海淀");
		type(edit, R.id.activity_community_edit_edit_phone, "13800000201");
		edit.findViewById(R.id.activity_community_edit_iv_headView).performClick();
		pickPhoto(edit, next(SelectPhotoActivity.class));
		// A one-element array, because the lambda below cannot assign a local variable.
		String[] image = new String[1];
		waitFor(() -> {
			synchronized (server) {
				// Builds the public URL of every upload stored under "image/". The last match
				// wins, and with a single upload that is the new head image.
				server.uploads.keySet().stream().filter(k -> k.startsWith("image/")).forEach(k -> image[0] = server.base + "/files/" + k);
			}
			// Waits until that URL is actually shown in the editor, so OK is pressed only after
			// the upload has finished.
			return image[0] != null && shown(image[0]);
		});
		edit.findViewById(R.id.activity_community_edit_tv_ok).performClick();
		// The editor finishes only after the server accepts the change.
		waitFor(edit::isFinishing);
		assertTrue(ShadowToast.showedCustomToast("修改成功", R.id.toast_name));
		assertEquals("夜跑社", mCommunity.name);
		assertEquals("每晚跑五公里", mCommunity.intro);
		assertEquals("北京海淀", mCommunity.address);
		assertEquals("13800000201", mCommunity.contact);
		// The head image is saved as the full file URL the upload produced.
		assertEquals(image[0], mCommunity.image);

		// Sends the editor's result back to management, which then reloads and shows the new name
		// and address.
		back(manage, open, edit);
		waitFor(() -> "夜跑社".equals(field(manage, R.id.activity_community_manage_new_include_community_name)));
		assertEquals("北京海淀", field(manage, R.id.activity_community_manage_new_include_community_address));
	}

	@Test
	public void anEmptyNameIsRefusedByTheServerAndTheEditStaysOpen() throws Exception {
		Activity manage = manage();
		manage.findViewById(R.id.activity_community_manage_new_tv_manege_detail).performClick();
		Activity edit = Robolectric.buildActivity(CommunityEditActivity.class, next(CommunityEditActivity.class)).setup().get();
		// Typing an empty string clears the name that was filled in.
		type(edit, R.id.activity_community_edit_edit_name, "");
		edit.findViewById(R.id.activity_community_edit_tv_ok).performClick();
		// The refusal shows as a toast.
		waitFor(() -> ShadowToast.showedCustomToast("社团名称不能为空", R.id.toast_name));
		// The editor stays open after the refusal.
		assertFalse(edit.isFinishing());
		// The server kept the old name.
		assertEquals("跑步社", mCommunity.name);
	}

	@Test
	public void anAssistantIsAppointedFromAMemberSearchAndRevokedAndManagementFollows() throws Exception {
		Activity manage = manage();
		View xiaoMi = manage.findViewById(R.id.activity_community_manage_new_tv_manege_xiaomi);
		ListView assistants = (ListView) manage.findViewById(R.id.activity_community_manage_new_lv_xioamis);
		xiaoMi.performClick();
		Intent open = next(CommunitySelectXiaoMiActivity.class);
		Activity select = Robolectric.buildActivity(CommunitySelectXiaoMiActivity.class, open).setup().get();
		ListView members = (ListView) select.findViewById(R.id.activity_community_select_xiaomi_listview);
		// Row index 2 is the third of the three memberships (ME, RED, GANG), so this touches the
		// list once all three are in it, before searching.
		row(members, 2);
		type(select, R.id.activity_community_select_xiaomi_edit_search, "小红");
		select.findViewById(R.id.activity_community_select_xiaomi_ib_search).performClick();
		// The search for "小红" leaves exactly one row.
		assertEquals(1, members.getAdapter().getCount());
		// Tapping the row opens a confirm dialog, and the appointment is sent only after
		// confirm().
		row(members, 0).findViewById(R.id.listview_item_community_select_xiao_mi_ll_all).performClick();
		confirm();
		waitFor(() -> ShadowToast.showedCustomToast("你将小红设为小蜜成功！", R.id.toast_name));
		assertEquals("1", membership(RED).access);
		// Clearing the search brings back all three members.
		select.findViewById(R.id.activity_community_select_xiaomi_ib_clean).performClick();
		assertEquals(3, members.getAdapter().getCount());
		// The select screen is finished first, then back() sends its result to management, which
		// reloads the assistants list.
		select.finish();
		back(manage, open, select);
		waitFor(() -> assistants.getAdapter().getCount() == 1);

		xiaoMi.performClick();
		open = next(CommunitySelectXiaoMiActivity.class);
		select = Robolectric.buildActivity(CommunitySelectXiaoMiActivity.class, open).setup().get();
		// The second list on the select screen holds the current assistants. Its access button
		// opens a revoke dialog that names the member.
		row(select.findViewById(R.id.activity_community_select_xiaomi_listview_selected), 0)
				.findViewById(R.id.listview_item_community_selected_xiao_mi_ib_access).performClick();
		assertEquals("你将撤销小红的小蜜职位", text(ShadowDialog.getLatestDialog(), R.id.danbai_dialog_item_1image_1text_2btn_tv_title));
		confirm();
		waitFor(() -> ShadowToast.showedCustomToast("撤销小红的小蜜职位成功！", R.id.toast_name));
		// Revoking sets RED back to the ordinary access "2".
		assertEquals("2", membership(RED).access);
		select.finish();
		back(manage, open, select);
		waitFor(() -> assistants.getAdapter().getCount() == 0);
	}

	@Test
	public void theFounderCannotBeAppointedAndAnEmptySearchIsRefused() throws Exception {
		// Opened directly with only the community id, because these checks do not need the
		// management screen.
		Activity select = Robolectric.buildActivity(CommunitySelectXiaoMiActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CommunitySelectXiaoMiActivity.class).putExtra("CommunitId", CID)).setup().get();
		// Row 0 is the founder, and tapping him only shows a toast, with no dialog to confirm.
		row(select.findViewById(R.id.activity_community_select_xiaomi_listview), 0)
				.findViewById(R.id.listview_item_community_select_xiao_mi_ll_all).performClick();
		assertTrue(ShadowToast.showedCustomToast("社长或小蜜不能再涉足小蜜了！", R.id.toast_name));
		// The search box was never filled, so the search is refused.
		select.findViewById(R.id.activity_community_select_xiaomi_ib_search).performClick();
		assertTrue(ShadowToast.showedCustomToast("搜索内容不能为空！", R.id.toast_name));
		// ME keeps access "0", so the refused tap changed nothing on the server.
		assertEquals("0", membership(ME).access);
	}

	@Test
	public void aPostInMyCommunityIsDeletedAfterAConfirm() throws Exception {
		for (String title : new String[] { "晨跑打卡", "夜跑打卡" }) {
			Data.Post p = new Data.Post();
			// Two posts, "9001" and "9002", are put straight into the server, both made by RED in
			// this community.
			p.postId = title.startsWith("晨") ? "9001" : "9002";
			p.communitId = CID;
			p.type = "1";
			p.createUser = RED;
			p.title = p.content = title;
			p.createDate = "2024-01-02 08:00:00";
			synchronized (server) {
				server.posts.put(p.postId, p);
			}
		}
		Activity manage = manage();
		manage.findViewById(R.id.activity_community_manage_new_tv_del_content).performClick();
		Activity delete = Robolectric.buildActivity(CommunityContentDeleteActivity.class, next(CommunityContentDeleteActivity.class)).setup().get();
		ListView posts = (ListView) delete.findViewById(R.id.activity_community_content_delete_listview);
		// The test does not rely on post order. It reads the title of whichever post is first and
		// checks the rest against that title.
		View first = row(posts, 0);
		String title = text(first, R.id.listview_item_post_tv_title);
		first.findViewById(R.id.listview_item_post_iv_delete).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		// The confirm dialog quotes the post's title.
		assertEquals("你要删除《" + title + "》咩？", text(ask, R.id.danbai_dialog_item_1image_1text_2btn_tv_title));
		confirm();
		waitFor(() -> ShadowToast.showedCustomToast("删除成功", R.id.toast_name));
		for (String postId : new String[] { "9001", "9002" })
			assertEquals(server.posts.get(postId).title.equals(title), server.posts.get(postId).deleted);
		// Header and footer views are left out of the count, so the single row left is the
		// remaining post.
		assertEquals(1, posts.getAdapter().getCount() - posts.getHeaderViewsCount() - posts.getFooterViewsCount());
	}
}
