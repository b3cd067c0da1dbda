/*
 * Exercises the community detail page opened by id: what a guest sees, following after signing in,
 * posting pictures as a member, and the send menu. Only members can open that menu, and only
 * managers are offered video in it. The seeded OFFICIAL community is used throughout. Memberships
 * are written straight to the server while holding its lock before a page is reopened. The page is
 * then read through view ids and, for its tab fragments, through fields fetched by reflection.
 * Sub-screens are built from the intents the page starts for a result, and their results are
 * handed back with receiveResult.
 */
package com.sollalix.activity.communityDetailV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.BrowsingSteps;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.sendImage.SendImageActivity;
import com.sollalix.activity.sendVideo.SendVideoActivity;
import com.sollalix.activity.sendVideo.SendVideoActivityTest;
import com.selvobex.fragment.ListFragment;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Data;

public class CommunityDetailV2ActivityTest extends AppTestBase {
	/** The stand-in's own community: founded by 官方, with two short films. */
	static final String OFFICIAL = "12000001";

	/** The page opened with the extras IntentHelper.openCommunityDetailV2Activity sends. */
	static ActivityController<CommunityDetailV2Activity> open(String communitId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class);
		// CommunitName is sent empty, so any header text the tests see comes from the server's
		// reply.
		return Robolectric.buildActivity(CommunityDetailV2Activity.class, intent.putExtra("CommunitId", communitId).putExtra("CommunitName", "")).setup();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View view(Activity a, int id) {
		return a.findViewById(id);
	}

	/** The rows a tab's list holds ("shortVideoCommunityFragment" or "momentCommunityFragment"). */
	static AdapterView<?> tab(Activity page, String name) {
		// The fragment is read from the page's field of that name by reflection, so renaming the
		// field breaks these tests.
		ListFragment<?> f = ReflectionHelpers.getField(page, name);
		return (AdapterView<?>) f.getView().findViewById(R.id.w_list_for_fragment_list);
	}

	static int members(Activity page) {
		AdapterView<?> strip = (AdapterView<?>) view(page, R.id.activity_community_detial_v1_1_ll_communityMemberSubList);
		// A strip without an adapter counts as zero members, so polling can start before the page
		// has loaded.
		return strip.getAdapter() == null ? 0 : strip.getAdapter().getCount();
	}

	/** Opens the send menu and taps one of its buttons once the menu's animation has run. */
	static void send(Activity page, int button) {
		view(page, R.id.activity_community_detail_v1_1_ib_open).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view(page, button).performClick();
		// The second idle lets the tapped button start its screen before the caller reads the
		// started intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aGuestSeesTheHeaderTheMemberStripAndBothTabs() throws Exception {
		CommunityDetailV2Activity page = open(OFFICIAL).get();
		// Waits for all three asynchronous loads: the header, the one-member strip and the two
		// films.
		waitFor(() -> text(page, R.id.activity_community_detial_v1_1_tv_communityName).equals("官方社团")
				&& members(page) == 1 && tab(page, "shortVideoCommunityFragment").getCount() == 2);
		assertEquals("官方", text(page, R.id.activity_community_detial_v1_1_tv_communityOwner));
		assertEquals("ID:" + OFFICIAL, text(page, R.id.activity_community_detial_v1_1_tv_communityId));
		assertEquals("官方的短片", text(page, R.id.activity_community_detial_v1_1_tv_communityIntro));
		assertEquals("1", text(page, R.id.activity_community_detial_v1_1_ll_joinMemberCount));
		// A guest sees the follow button but not the management entry.
		assertEquals(View.VISIBLE, view(page, R.id.activity_community_detail_v1_1_btn_right).getVisibility());
		assertEquals(View.GONE, view(page, R.id.activity_community_detial_v1_1_tv_communityManege).getVisibility());
		assertEquals(0, tab(page, "momentCommunityFragment").getCount());
		// An empty moments tab shows its empty-state text instead of rows.
		assertNotNull(BrowsingSteps.shown(ReflectionHelpers.<ListFragment<?>>getField(page, "momentCommunityFragment").getView(), "什么都没有，赶紧抢占沙发！"));
	}

	@Test
	public void aGuestIsSentToSignInThenTheFollowIsHeldAndAPullShowsTheNewMember() throws Exception {
		ActivityController<CommunityDetailV2Activity> controller = open(OFFICIAL);
		CommunityDetailV2Activity page = controller.get();
		View follow = view(page, R.id.activity_community_detail_v1_1_btn_right);
		waitFor(() -> members(page) == 1);
		follow.performClick();
		// A guest's tap opens the login screen instead of following.
		BrowsingSteps.opened(LoginActivity.class, "ToActivity", null);

		String userId = logInUser("13800000021").userId;
		// Pausing and resuming lets the page pick up the new login before the second tap.
		controller.pause().resume();
		follow.performClick();
		waitFor(() -> follow.getVisibility() == View.GONE);
		assertTrue(ShadowToast.showedCustomToast("关注社团成功!", R.id.toast_name));
		synchronized (server) {
			// The follow is stored as a membership with access "2".
			assertTrue(server.memberships.stream().anyMatch(m -> m.communitId.equals(OFFICIAL) && m.userId.equals(userId) && "2".equals(m.access)));
		}

		View ptr = view(page, R.id.activity_community_detail_v1_1_ptr);
		// A pull-to-refresh is faked with touch events that all share one timestamp: a down at y
		// 20, moves every 20 px down to 800, then an up, which drags the header far enough to
		// reload.
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
		for (int y = 40; y <= 800; y += 20)
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 800, 0));
		// The reload shows the new follower in both the member strip and the member count.
		waitFor(() -> members(page) == 2 && text(page, R.id.activity_community_detial_v1_1_ll_joinMemberCount).equals("2"));
		assertEquals(View.GONE, follow.getVisibility());
	}

	@Test
	public void aMemberPostsPicturesFromThePageAndThePageShowsThePost() throws Exception {
		open(OFFICIAL);
		String userId = logInUser("13800000022").userId;
		synchronized (server) {
			// Access "2" is a follower, added on the server before the page opens so that it loads
			// as a member's page.
			Signed.join(server, server.communities.get(OFFICIAL), userId, "2");
		}
		CommunityDetailV2Activity page = open(OFFICIAL).get();
		// The hidden follow button shows that the page has loaded as a member's.
		waitFor(() -> view(page, R.id.activity_community_detail_v1_1_btn_right).getVisibility() == View.GONE);

		send(page, R.id.activity_community_detail_v1_1_ib_image);
		ShadowActivity.IntentForResult toSend = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(SendImageActivity.class.getName(), toSend.intent.getComponent().getClassName());
		assertEquals(OFFICIAL, toSend.intent.getStringExtra("CommunitId"));

		SendImageActivity sendScreen = Robolectric.buildActivity(SendImageActivity.class, toSend.intent).setup().get();
		// SendImageActivity asks for a photo as soon as it is created, and that request is
		// answered directly below.
		ShadowActivity.IntentForResult toPick = shadowOf(sendScreen).getNextStartedActivityForResult();
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A blank 20x20 PNG in the cache directory serves as the picture.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		PhotoInfo photo = new PhotoInfo();
		photo.setPath_absolute(picture.getPath());
		PhotoSerializable picked = new PhotoSerializable();
		picked.getList().add(photo);
		// The picker's answer is a PhotoSerializable holding one PhotoInfo that points at the
		// file, under the photo extra.
		shadowOf(sendScreen).receiveResult(toPick.intent, Activity.RESULT_OK, new Intent().putExtra("photo", picked));
		((EditText) view(sendScreen, R.id.activity_send_image_edit_content)).setText("社团里的第一张图");
		view(sendScreen, R.id.activity_send_image_tv_send).performClick();
		waitFor(sendScreen::isFinishing);
		synchronized (server) {
			// The picture post is found by its type, 1.
			Data.Post post = server.posts.values().stream().filter(p -> "1".equals(p.type)).findFirst().get();
			assertEquals(OFFICIAL, post.communitId);
			assertEquals(userId, post.createUser);
			assertEquals("社团里的第一张图", post.content);
			// The part of the image URL after /files/ (seven characters) is the upload key; for
			// example, base/files/image/a.png gives image/a.png.
			assertTrue(post.imageUrl, server.uploads.containsKey(post.imageUrl.substring(post.imageUrl.indexOf("/files/") + 7)));
		}

		// Handing the send screen's result back makes the page reload its moments tab.
		shadowOf(page).receiveResult(toSend.intent, shadowOf(sendScreen).getResultCode(), shadowOf(sendScreen).getResultIntent());
		waitFor(() -> tab(page, "momentCommunityFragment").getCount() == 1);
		// A short idle lets the list lay out the row before its text is searched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(BrowsingSteps.shown(tab(page, "momentCommunityFragment"), "社团里的第一张图"));
	}

	@Test
	public void theSendMenuOpensForMembersOnlyAndOffersVideoToManagers() throws Exception {
		CommunityDetailV2Activity guestPage = open(OFFICIAL).get();
		waitFor(() -> text(guestPage, R.id.activity_community_detial_v1_1_tv_communityName).equals("官方社团"));
		view(guestPage, R.id.activity_community_detail_v1_1_ib_open).performClick();
		// A guest's tap only shows a toast, and the menu's buttons stay hidden.
		assertTrue(ShadowToast.showedCustomToast("要先关注社团哦！", R.id.toast_name));
		assertEquals(View.GONE, view(guestPage, R.id.activity_community_detail_v1_1_ib_image).getVisibility());

		String userId = logInUser("13800000023").userId;
		synchronized (server) {
			// Access "1" makes the page show the management entry and offer the video button.
			Signed.join(server, server.communities.get(OFFICIAL), userId, "1");
		}
		CommunityDetailV2Activity page = open(OFFICIAL).get();
		waitFor(() -> view(page, R.id.activity_community_detial_v1_1_tv_communityManege).getVisibility() == View.VISIBLE);
		send(page, R.id.activity_community_detail_v1_1_ib_video);
		ShadowActivity.IntentForResult toSend = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(SendVideoActivity.class.getName(), toSend.intent.getComponent().getClassName());
		assertEquals(OFFICIAL, toSend.intent.getStringExtra("CommunitId"));

		// The video posted there shows under 短片 beside the community's films.
		SendVideoActivity sendScreen = Robolectric.buildActivity(SendVideoActivity.class, toSend.intent).setup().get();
		// SendVideoActivityTest.record gives the send screen a recorded clip to post.
		SendVideoActivityTest.record(sendScreen);
		((EditText) view(sendScreen, R.id.activity_send_video_edit_content)).setText("小蜜的短片");
		view(sendScreen, R.id.activity_send_video_tv_send).performClick();
		waitFor(sendScreen::isFinishing);
		// The result intent is passed as null; the result code alone is enough for the page to
		// reload.
		shadowOf(page).receiveResult(toSend.intent, shadowOf(sendScreen).getResultCode(), null);
		// Three films are expected: the two seeded ones plus the new post.
		waitFor(() -> tab(page, "shortVideoCommunityFragment").getCount() == 3);
		assertNotNull(BrowsingSteps.shown(tab(page, "shortVideoCommunityFragment"), "小蜜的短片"));
	}
}
