/*
 * Covers the video-posting path. The tab screen's send menu decides whether the user may post a
 * video, the real recorder screen produces a clip and its cover, and the send screen uploads both
 * and creates a post for one community. tapVideoInSendMenu waits for the tab screen's own
 * community list before tapping, because the menu's answer depends on it. record answers the
 * start-for-result the send screen has just made, so it must follow whatever opened the recorder.
 * The first test signs in from the menu and resumes the tabs; the second shows the refusal for a
 * mere follower and the checks on the send button.
 */
package com.sollalix.activity.sendVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.maintab.MyManageCommunitySerializable;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.sollanex.ui.record.MediaRecorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import backend.Data;

/** Recording a short video and posting it, for users with a community (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h720dp")
public class SendVideoActivityTest extends AppTestBase {

	/** Taps 发视频 in the tab screen's send menu, once the tab screen's own list of the user's communities has come. */
	private static void tapVideoInSendMenu(MainTabActivity main, boolean hasCommunity) throws Exception {
		// With hasCommunity false this returns at once. Otherwise it polls until the list read
		// from mMyManageCommunitySerializable holds at least one entry, so the menu is never
		// tapped before that list has arrived.
		waitFor(() -> {
			List<?> mine = ((MyManageCommunitySerializable) ReflectionHelpers.getField(main, "mMyManageCommunitySerializable")).getList_community();
			return !hasCommunity || mine != null && !mine.isEmpty();
		});
		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		((ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu)).getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** The recorder the send screen opened: a clip recorded there and handed back. */
	public static GetVideoIconResult record(Activity send) {
		Intent request = shadowOf(send).getNextStartedActivityForResult().intent;
		Activity recorder = Robolectric.buildActivity(MediaRecorderActivity.class, request).setup().get();
		// The recorder's buttons are found by position under the content view, so a change in
		// their layout order changes which ones are tapped. The result is read only after button 0
		// has been tapped twice and then button 1.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(0).performClick();
		buttons.getChildAt(0).performClick();
		buttons.getChildAt(1).performClick();
		shadowOf(send).receiveResult(request, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
		// The clip's paths come from the same "result" extra the send screen received. The uploads
		// are therefore compared with the very files that were handed over.
		return (GetVideoIconResult) shadowOf(recorder).getResultIntent().getSerializableExtra("result");
	}

	private static void chooseFirstCommunity(Activity send, String name) throws Exception {
		AdapterView<?> rows = send.findViewById(R.id.activity_send_video_listview);
		// Exactly one row is expected. The idle lays it out so getChildAt(0) exists, and its name
		// is checked before the tap so a wrong list fails at once.
		waitFor(() -> rows.getAdapter().getCount() == 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.listview_item_manage_community_tv_name)).getText().toString());
		rows.getChildAt(0).performClick();
	}

	@Test
	public void aFounderWhoSignsInFromTheSendMenuRecordsAClipAndPostsItWithItsCover() throws Exception {
		Data.User me = Signed.user(server, "小明");
		Data.Community food = Signed.community(server, "美食社", me.userId);
		ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
		// Nobody is signed in yet, so no community list is awaited; the menu starts sign-in
		// instead.
		tapVideoInSendMenu(tabs.get(), false);
		Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
		// The tab screen is paused while sign-in is in front and resumed after it. Resuming is
		// what brings the signed-in user's community list that the second menu tap waits for.
		tabs.pause();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
		((EditText) login.findViewById(R.id.activity_login_et_username)).setText(me.phone);
		login.findViewById(R.id.activity_login_tv_verifycode).performClick();
		waitFor(() -> server.lastSmsCode(me.phone) != null);
		((EditText) login.findViewById(R.id.activity_login_et_verifycode)).setText(server.lastSmsCode(me.phone));
		login.findViewById(R.id.activity_login_tv_login).performClick();
		// Sign-in is complete once the login screen finishes itself.
		waitFor(login::isFinishing);
		tabs.resume();
		tapVideoInSendMenu(tabs.get(), true);
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SendVideoActivity.class.getName(), open.getComponent().getClassName());

		SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class, open).setup().get();
		GetVideoIconResult clip = record(send);
		chooseFirstCommunity(send, "美食社");
		((EditText) send.findViewById(R.id.activity_send_video_edit_content)).setText("煎蛋");
		send.findViewById(R.id.activity_send_video_tv_send).performClick();

		waitFor(send::isFinishing);
		assertTrue(ShadowToast.showedCustomToast("发布成功", R.id.toast_name));
		// Exactly one post of type "0" is expected, the same type the second test counts for a
		// refused video.
		Data.Post post = Signed.posted(server, "0");
		assertEquals(food.communitId, post.communitId);
		assertEquals(me.userId, post.createUser);
		assertEquals("煎蛋", post.content);
		// The uploaded video and cover must equal, byte for byte, the recorder's files at the
		// paths it returned.
		assertArrayEquals(Files.readAllBytes(Paths.get(clip.getVideoPath())), Signed.upload(server, post.videoUrl));
		assertArrayEquals(Files.readAllBytes(Paths.get(clip.getVideoIconPath())), Signed.upload(server, post.videoIconUrl));
		// Every answer for the screen's list has come by now: each community is listed once.
		assertEquals(1, ((AdapterView<?>) send.findViewById(R.id.activity_send_video_listview)).getAdapter().getCount());
	}

	@Test
	public void withoutACommunityTheMenuRefusesAndTheScreenNeedsAClipAndACommunity() throws Exception {
		Data.User me = Signed.in(server, "小明");
		// Following a community is not enough: only its founder and assistants post videos.
		Signed.join(server, server.communities.get("12000001"), me.userId, "2");
		// The user is only a follower of community 12000001, joined with role "2", so the menu
		// below refuses.
		ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
		tapVideoInSendMenu(tabs.get(), false);
		assertTrue(ShadowToast.showedCustomToast("您还不是达人，暂无权限！", R.id.toast_name));
		// A refusal shows the toast and starts no screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// A community created since counts once the tab screen is back in front.
		Signed.community(server, "美食社", me.userId);
		// Pausing and resuming makes the tab screen fetch its community list again, so the new
		// community is seen.
		tabs.pause().resume();
		tapVideoInSendMenu(tabs.get(), true);
		assertEquals(SendVideoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class).setup().get();
		Intent backedOut = shadowOf(send).getNextStartedActivityForResult().intent;
		// The recorder the screen starts on opening is backed out of, so the screen has no clip.
		shadowOf(send).receiveResult(backedOut, Activity.RESULT_CANCELED, null);
		View sendButton = send.findViewById(R.id.activity_send_video_tv_send);
		sendButton.performClick();
		// With no clip and no community, the video check is the one that refuses.
		assertTrue(ShadowToast.showedCustomToast("视频不能为空！", R.id.toast_name));

		send.findViewById(R.id.activity_send_video_iv_video_bg).performClick();
		// Tapping the empty video area shows a dialog. Confirming it starts the recorder whose
		// request record then answers.
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		record(send);
		sendButton.performClick();
		// With a clip but no community, the community check refuses.
		assertTrue(ShadowToast.showedCustomToast("至少选中一个社团！", R.id.toast_name));
		synchronized (server) {
			// Both refused taps left the server without any type "0" post.
			assertEquals(0, server.posts.values().stream().filter(p -> "0".equals(p.type)).count());
		}
	}
}
