/*
 * Robolectric tests that drive posting photos from the main tab's send menu through
 * SendImageActivity to the shared test `server`, then check what that server stored. Each test
 * signs a user in and creates communities on `server`, then taps through the screens. `pick`
 * answers the send screen's photo-picker request using SelectPhotoActivityTest's helpers, and
 * `choose` taps a community row by its shown name. Asynchronous loads and sends are awaited with
 * `waitFor` before anything is asserted.
 */
package com.sollalix.activity.sendImage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvobex.fragment.ListFragment;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import backend.Data;

/** Posting photos to a community from the send menu, and the checks the send rests on (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h720dp")
public class SendImageActivityTest extends AppTestBase {

	/** The picker the send screen opened: these photos picked there and handed back. */
	private static void pick(Activity send, int max, int... tiles) throws Exception {
		// Takes the picker request the send screen started for a result, so each call consumes one
		// pending request and must follow the tap or launch that opened it.
		Intent request = shadowOf(send).getNextStartedActivityForResult().intent;
		// MaxCount is the number of photos the picker may still return, e.g. 9 when the grid is
		// empty.
		assertEquals(max, request.getIntExtra("MaxCount", 0));
		Activity select = SelectPhotoActivityTest.open(request, 4);
		SelectPhotoActivityTest.tap(select, R.id.fragment_all_photo_gridview, tiles);
		select.findViewById(R.id.activity_add_photo_btn_right).performClick();
		// Passes the picker's own result code and intent back, as if the picker had finished.
		shadowOf(send).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	/** Taps the community row whose name view (nameId) shows this name, in the screen's rows or the popup's. */
	private static void choose(View list, int nameId, String name) {
		// Runs pending main-looper work first, so rows from a just-loaded list or a just-shown
		// popup are laid out before they are searched.
		shadowOf(Looper.getMainLooper()).idle();
		// Only children that currently exist are searched, so a row scrolled off screen gives the
		// AssertionError below.
		for (int i = 0; i < ((AdapterView<?>) list).getChildCount(); i++) {
			View row = ((AdapterView<?>) list).getChildAt(i);
			if (name.equals(((TextView) row.findViewById(nameId)).getText().toString())) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** What the upload host holds at this URL. */
	@Test
	public void aDoubleTapOnSendLeavesTheMenuOpenSoATapBesideItClosesIt() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		View send = main.findViewById(R.id.activity_maintab_radio_rl_send);
		send.performClick();
		send.performClick();
		// Lets the menu's timed show and hide work run before the menu is tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		View menu = main.findViewById(R.id.activity_maintab_dockMenu);
		menu.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// GONE after the tap shows the menu was left open by the second tap on send.
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void photosPickedAndOneDroppedArePostedToTheCommunityChosenInThePopup() throws Exception {
		List<String> photos = SelectPhotoActivityTest.photos("相机", "相机", "相机");
		Data.User me = Signed.in(server, "小明");
		Signed.community(server, "美食社", me.userId);
		// The second community is created by another user but also lists `me`, so the send screen
		// shows both communities.
		Data.Community knit = Signed.community(server, "手工社", Signed.user(server, "小红").userId, me.userId);

		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		((ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu)).getChildAt(2).performClick();
		// A one-slot array lets the lambda store the started intent, because captured locals must
		// be effectively final.
		Intent[] open = new Intent[1];
		waitFor(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(SendImageActivity.class.getName(), open[0].getComponent().getClassName());

		// The send screen is built from the very intent the menu started, so it gets the extras
		// the menu put in.
		SendImageActivity send = Robolectric.buildActivity(SendImageActivity.class, open[0]).setup().get();
		pick(send, 9, 1, 2, 3);
		AdapterView<?> grid = send.findViewById(R.id.activity_send_image_gridview);
		// Three photos plus the trailing add tile make four cells.
		assertEquals(4, grid.getAdapter().getCount());
		// Cell 1 is the second picked photo; the dialog's OK removes it, leaving the first and
		// third.
		SelectPhotoActivityTest.cell(grid, 1).findViewById(R.id.gridview_item_photo_iv_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		assertEquals(3, grid.getAdapter().getCount());

		View rows = send.findViewById(R.id.activity_send_image_listview);
		// Waits until both of the user's communities have loaded into the screen's rows.
		waitFor(() -> ((AdapterView<?>) rows).getAdapter().getCount() == 2);
		choose(rows, R.id.listview_item_manage_community_tv_name, "美食社");
		send.findViewById(R.id.activity_send_image_tv_move).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View inPopup = popup.getContentView().findViewById(R.id.wrm_dialog_item_select_communitys_lv);
		// With one community already chosen in the rows, choosing a second in the popup is refused
		// with a toast, so the limit is one.
		choose(inPopup, R.id.wrm_listview_item_select_communitys_btn, "手工社");
		assertTrue(ShadowToast.showedCustomToast("最多同步1个社团！", R.id.toast_name));
		// Tapping the chosen community again deselects it, which frees the single place for the
		// second community.
		choose(inPopup, R.id.wrm_listview_item_select_communitys_btn, "美食社");
		choose(inPopup, R.id.wrm_listview_item_select_communitys_btn, "手工社");
		popup.getContentView().findViewById(R.id.wrm_dialog_item_select_communitys_tv_ok).performClick();
		((EditText) send.findViewById(R.id.activity_send_image_edit_content)).setText("毛线帽");
		send.findViewById(R.id.activity_send_image_tv_send).performClick();

		// A successful send finishes the screen.
		waitFor(send::isFinishing);
		assertTrue(ShadowToast.showedCustomToast("发布成功", R.id.toast_name));
		Data.Post post = Signed.posted(server, "1");
		// The post goes to the popup's final choice, not to the row chosen earlier.
		assertEquals(knit.communitId, post.communitId);
		assertEquals(me.userId, post.createUser);
		assertEquals("毛线帽", post.content);
		// Image URLs are stored comma-joined, in grid order.
		String[] urls = post.imageUrl.split(",");
		assertEquals(2, urls.length);
		// The uploaded bytes must equal the first and third photo files, which confirms the
		// dropped photo was not sent.
		assertArrayEquals(Files.readAllBytes(Paths.get(photos.get(0))), Signed.upload(server, urls[0]));
		assertArrayEquals(Files.readAllBytes(Paths.get(photos.get(2))), Signed.upload(server, urls[1]));

		Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class)
				.putExtra("CommunitId", knit.communitId).putExtra("CommunitName", knit.name);
		CommunityDetailV2Activity page = Robolectric.buildActivity(CommunityDetailV2Activity.class, detail).setup().get();
		// The fragment is read through a private field, so renaming that field breaks this test.
		ListFragment<?> moments = ReflectionHelpers.getField(page, "momentCommunityFragment");
		// The community's page shows exactly the one new post.
		waitFor(() -> ((AdapterView<?>) moments.getView().findViewById(R.id.w_list_for_fragment_list)).getAdapter().getCount() == 1);
	}

	@Test
	public void aPostNeedsACommunityAndAPhotoAndARefusedPostKeepsTheScreenOpen() throws Exception {
		SelectPhotoActivityTest.photos("相机", "相机", "相机");
		Data.User me = Signed.in(server, "小明");
		Data.Community food = Signed.community(server, "美食社", me.userId);
		Data.Community knit = Signed.community(server, "手工社", me.userId);
		SendImageActivity send = Robolectric.buildActivity(SendImageActivity.class).setup().get();
		// The send screen opens the picker by itself on launch; cancelling it leaves the grid with
		// only the add tile.
		Intent backedOut = shadowOf(send).getNextStartedActivityForResult().intent;
		shadowOf(send).receiveResult(backedOut, Activity.RESULT_CANCELED, null);
		View sendButton = send.findViewById(R.id.activity_send_image_tv_send);
		sendButton.performClick();
		// The community check runs before the photo check, because the grid is still empty here.
		assertTrue(ShadowToast.showedCustomToast("至少选中一个社团！", R.id.toast_name));

		View rows = send.findViewById(R.id.activity_send_image_listview);
		waitFor(() -> ((AdapterView<?>) rows).getAdapter().getCount() == 2);
		choose(rows, R.id.listview_item_manage_community_tv_name, "美食社");
		sendButton.performClick();
		assertTrue(ShadowToast.showedCustomToast("图片不能为空！", R.id.toast_name));

		// The add tile asks the picker only for the places still free.
		AdapterView<?> grid = send.findViewById(R.id.activity_send_image_gridview);
		// With no photos, the add tile is cell 0.
		SelectPhotoActivityTest.cell(grid, 0).findViewById(R.id.gridview_item_photo_iv_photo).performClick();
		pick(send, 9, 1, 2);
		SelectPhotoActivityTest.cell(grid, 2).findViewById(R.id.gridview_item_photo_iv_photo).performClick();
		// After two photos the add tile moves to cell 2, and the picker may return 9 − 2 = 7 more.
		pick(send, 7, 3);
		assertEquals(4, grid.getAdapter().getCount());

		// The server's maps are also used by its request thread, so the removal is done under the
		// server's lock.
		synchronized (server) {
			server.communities.remove(food.communitId);
		}
		sendButton.performClick();
		waitFor(() -> ShadowToast.showedCustomToast("发送失败！", R.id.toast_name));
		// A refused send shows a toast and keeps the screen open, so the user can retry.
		assertFalse(send.isFinishing());

		// the community chosen after the refusals is the one posted to
		choose(rows, R.id.listview_item_manage_community_tv_name, "美食社");
		// The first community, still selected from before, is tapped again just before the second
		// one.
		choose(rows, R.id.listview_item_manage_community_tv_name, "手工社");
		sendButton.performClick();
		waitFor(send::isFinishing);
		// The post the server stores as "1" is the first one that was accepted, since the refused
		// send stored nothing.
		assertEquals(knit.communitId, Signed.posted(server, "1").communitId);
	}
}
