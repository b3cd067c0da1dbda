/*
 * Walks community creation screen by screen under Robolectric: invite code, phone binding, name,
 * tags, head image and intro, the success screen with its QR code, and certification. Each step
 * builds the next activity from the intent the previous one started, taken with next, so
 * CreateCommunityData and ids pass along as the app passes them. Results come back through back().
 * Assertions check both the UI (toasts, dialogs, finishing screens) and the server's maps: users,
 * communities, inviteCodes and uploads. The static helpers at the end seed users and communities
 * on the server and find, type into and read views by id.
 */
package com.sollalix.activity.communityCreateNew;

import static com.sollalix.BrowsingSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.dbInfo.MyUserDbInfo;
import com.google.zxing.BinaryBitmap;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communityCreateHeadInfo.CommunityCreateHeadInfoActivity;
import com.sollalix.activity.communityCreateName.CommunityCreateNameActivity;
import com.sollalix.activity.communityCreateName.CreateCommunityData;
import com.sollalix.activity.communityCreateOk.CommunityCreateOkActivity;
import com.sollalix.activity.communityCreateRenZheng.CommunityCreateRenZhengActivity;
import com.sollalix.activity.communityCreateShare.CommunityCreateShareActivity;
import com.sollalix.activity.communityCreateTag.CommunityCreateTagActivity;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communitySelectTag.CommunitySelectTagActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;
import backend.Data;

/** Start, phone binding, name/tags/head image/intro, success screen, certification. */
public class CommunityCreateTest extends AppTestBase {
	/**
	 * Numeric user id of the signed-in user in every test here. signIn parses it as an int, so it
	 * must stay numeric.
	 */
	public static final String ME = "10000201";

	@Test
	public void startCreatingFromTheSendMenuWithOrWithoutAnInviteCode() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		// Lets delayed main-thread work from the send button run before the dock menu's second
		// child is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		((ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu)).getChildAt(1).performClick();
		// Kept so the create screen can be built twice from the same intent below.
		Intent open = next(CommunityCreateNewActivity.class);

		Activity start = Robolectric.buildActivity(CommunityCreateNewActivity.class, open).setup().get();
		// The server accepts this code, and after the click it records the code against ME.
		type(start, R.id.activity_community_create_new_edit_yanzhengma, "100001");
		start.findViewById(R.id.activity_community_create_new_btn_yanzhengma).performClick();
		// The default of false means the extra must be present and true.
		assertTrue(next(CommunityCreateNameActivity.class).getBooleanExtra("hasCode", false));
		assertTrue(start.isFinishing());
		assertEquals(ME, server.inviteCodes.get("100001"));

		// A fresh screen from the same intent. Creating without a code must send hasCode false,
		// and the default of true makes a missing extra fail.
		start = Robolectric.buildActivity(CommunityCreateNewActivity.class, open).setup().get();
		start.findViewById(R.id.activity_community_create_new_btn_create).performClick();
		assertFalse(next(CommunityCreateNameActivity.class).getBooleanExtra("hasCode", true));
	}

	@Test
	public void anEmptyOrWrongInviteCodeAndTheFoundersLimitAreRefused() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		Activity start = Robolectric.buildActivity(CommunityCreateNewActivity.class).setup().get();
		start.findViewById(R.id.activity_community_create_new_btn_yanzhengma).performClick();
		// The empty-code check needs no server call, so it is asserted at once. The wrong code and
		// the founders' limit wait for a server reply.
		assertTrue(ShadowToast.showedCustomToast("邀请码不能为空！", R.id.toast_name));
		type(start, R.id.activity_community_create_new_edit_yanzhengma, "999999");
		start.findViewById(R.id.activity_community_create_new_btn_yanzhengma).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("认证失败！", R.id.toast_name));

		// With a community already founded by ME, the server refuses another one.
		community(server, "12009001", "老社团", ME);
		start.findViewById(R.id.activity_community_create_new_btn_create).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("社团数已经超过上限！", R.id.toast_name));
		// None of the three refusals may start a screen.
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void aUserWithoutPhoneBindsOneBeforeNamingTheCommunity() throws Exception {
		// An empty phone makes the name screen show the bind dialog, which getLatestDialog then
		// returns.
		signIn(server, ME, "小明", "");
		Activity name = nameScreen();
		Dialog bind = ShadowDialog.getLatestDialog();
		type(bind, R.id.sollalix_dialog_pop_item_bind_phone_edit_phone, "13800000202");
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_tv_get).performClick();
		// Waits until the server has issued an SMS code for this phone, then types that same code
		// back.
		waitFor(() -> server.lastSmsCode("13800000202") != null);
		type(bind, R.id.sollalix_dialog_pop_item_bind_phone_edit_code, server.lastSmsCode("13800000202"));
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_btn_start).performClick();
		// The dialog closes only after the server accepts the code, so the test polls for that.
		waitFor(() -> !bind.isShowing());
		assertEquals("13800000202", server.users.get(ME).phone);
		// The locally stored user must carry the new phone as well as the server's record.
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (updated, user) -> assertEquals("13800000202", user.phone));

		type(name, R.id.activity_community_create_name_edit_yanzhengma, "跑步社");
		name.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		// The tag screen receives the collected data as a serializable extra.
		CreateCommunityData data = (CreateCommunityData) next(CommunityCreateTagActivity.class).getSerializableExtra("CreateCommunityData");
		assertEquals("跑步社", data.name);
		// True because the phone was bound during this flow.
		assertTrue(data.hasNewUserPhone);
	}

	@Test
	public void bindingRefusesAnEmptyPhoneAWrongCodeAndOffersLoginForAUsedPhone() throws Exception {
		// This user only puts 13800000203 on the server. The later signIn makes ME the user the
		// screens act for.
		signIn(server, "10000202", "小红", "13800000203");
		signIn(server, ME, "小明", "");
		Activity name = nameScreen();
		Dialog bind = ShadowDialog.getLatestDialog();
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_tv_get).performClick();
		assertTrue(ShadowToast.showedCustomToast("手机号为空！", R.id.toast_name));
		type(bind, R.id.sollalix_dialog_pop_item_bind_phone_edit_phone, "13800000202");
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_tv_get).performClick();
		waitFor(() -> server.lastSmsCode("13800000202") != null);
		// Chooses a code that surely differs from the one sent. If the server sent 000000, it
		// types 111111, and otherwise 000000.
		type(bind, R.id.sollalix_dialog_pop_item_bind_phone_edit_code, "000000".equals(server.lastSmsCode("13800000202")) ? "111111" : "000000");
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_btn_start).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("验证码错误", R.id.toast_name));
		assertTrue(bind.isShowing());
		// The rejected code leaves ME's phone on the server unchanged and empty.
		assertEquals("", server.users.get(ME).phone);

		// After 61 seconds the get-code control shows its idle label again, so a second request
		// can be made.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", text(bind, R.id.sollalix_dialog_pop_item_bind_phone_tv_get));
		type(bind, R.id.sollalix_dialog_pop_item_bind_phone_edit_phone, "13800000203");
		bind.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_tv_get).performClick();
		// That phone already belongs to the other user, so a new dialog replaces the bind dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() != bind);
		Dialog login = ShadowDialog.getLatestDialog();
		assertEquals("该手机号已被使用，\n 请使用该手机号登录认证！", text(login, R.id.danbai_dialog_item_1image_1text_2btn_tv_title));
		login.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		// Confirming the login prompt finishes the name screen and removes the stored local user.
		assertTrue(name.isFinishing());
		MyUserDbInfo.getInstance().myGetUserInfoLast(null, (updated, user) -> assertNull(user));
	}

	@Test
	public void nameTagHeadImageAndIntroCreateTheCommunity() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		Activity name = nameScreen();
		type(name, R.id.activity_community_create_name_edit_yanzhengma, "跑步社");
		name.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		// On an empty selection, row 0 of the tag grid is the add cell.
		Activity tags = Robolectric.buildActivity(CommunityCreateTagActivity.class, next(CommunityCreateTagActivity.class)).setup().get();
		assertEquals("添加", text(row(tags.findViewById(R.id.activity_community_create_tag_gridview), 0),
				R.id.gridview_item_community_create_tag_tv_name));
		row(tags.findViewById(R.id.activity_community_create_tag_gridview), 0)
				.findViewById(R.id.gridview_item_community_create_tag_ll_all).performClick();
		Intent pick = next(CommunitySelectTagActivity.class);
		Activity select = Robolectric.buildActivity(CommunitySelectTagActivity.class, pick).setup().get();
		// Picks row 1 of the tag list and confirms. Once the result comes back, that tag takes row
		// 0 of the grid.
		row(select.findViewById(R.id.activity_community_select_tag_listView), 1)
				.findViewById(R.id.listview_item_community_select_tag_ll_all).performClick();
		select.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		// Passes the select screen's result to the tag screen under the request that opened it.
		back(tags, pick, select);
		assertEquals("美容颜", text(row(tags.findViewById(R.id.activity_community_create_tag_gridview), 0),
				R.id.gridview_item_community_create_tag_tv_name));
		tags.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();

		Activity head = Robolectric.buildActivity(CommunityCreateHeadInfoActivity.class, next(CommunityCreateHeadInfoActivity.class)).setup().get();
		head.findViewById(R.id.activity_community_create_headinfo_iv_headView).performClick();
		// Choosing a photo uploads it as the head image, which the success toast confirms.
		pickPhoto(head, next(SelectPhotoActivity.class));
		waitFor(() -> ShadowToast.showedCustomToast("上传头像成功", R.id.toast_name));
		type(head, R.id.activity_community_create_headinfo_edit_yanzhengma, "每周跑一次");
		head.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		Intent ok = next(CommunityCreateOkActivity.class);

		// Looks up the server record by the id that the success screen was opened with.
		Data.Community c = server.communities.get(ok.getStringExtra("CommunityId"));
		assertEquals("跑步社", c.name);
		assertEquals("每周跑一次", c.intro);
		assertEquals(ME, c.createUser);
		assertEquals("110000", c.favCode);
		assertEquals(ok.getStringExtra("CommunityIcon"), c.image);
		// The upload key is "image/" plus the last path segment of the stored image address, so
		// the image really reached the server.
		assertNotNull(server.uploads.get("image/" + c.image.substring(c.image.lastIndexOf('/') + 1)));
	}

	@Test
	public void theSuccessScreenShowsNumberHeadImageAndInviteQrSavesItAndEntersTheCommunity() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		community(server, "12009001", "跑步社", ME);
		// Opened directly with the extras the head-info screen would send, for a community seeded
		// on the server.
		Activity ok = Robolectric.buildActivity(CommunityCreateOkActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityCreateOkActivity.class)
				.putExtra("CommunityId", "12009001").putExtra("CommunityName", "跑步社")
				.putExtra("CommunityIcon", server.base + "/files/seed/pic.png").putExtra("CommunityInfo", "每周跑一次")).setup().get();
		assertEquals("12009001", text(ok, R.id.activity_community_create_ok_tv_communit_num));
		// Waits until the image loader has cached the head image.
		waitFor(() -> shown(server.base + "/files/seed/pic.png"));
		Bitmap qr = ((BitmapDrawable) ((ImageView) ok.findViewById(R.id.activity_community_create_ok_iv_qrCode)).getDrawable()).getBitmap();
		// Reads the QR bitmap as one int per pixel, row stride equal to the width, and decodes it
		// with ZXing. The trailing "&" in the expected text means more query parameters follow
		// communitId.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
		assertTrue(link, link.contains("?userId=" + ME + "&communitId=12009001&"));

		// Clicking the WeChat share must not throw; nothing else is checked for it.
		ok.findViewById(R.id.activity_community_create_ok_rl_weChat).performClick();
		ok.findViewById(R.id.activity_community_create_ok_btn_save).performClick();
		// The save toast shows the saved file's path, and the file must not be empty.
		File saved = new File(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_name)).getText().toString());
		assertTrue(saved.length() > 0);
		// The right title button opens the community's detail screen and finishes this one.
		ok.findViewById(R.id.include_title_2btn_1tv_btn_right).performClick();
		assertEquals("12009001", next(CommunityDetailV2Activity.class).getStringExtra("CommunitId"));
		assertTrue(ok.isFinishing());
	}

	@Test
	public void certificationSendsNameAddressAndPhotosThenOffersSharingAndCanBeSkipped() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		Data.Community c = community(server, "12009001", "跑步社", ME);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CommunityCreateRenZhengActivity.class)
				.putExtra("CommunityId", "12009001").putExtra("CommunityName", "跑步社").putExtra("CommunityImage", "");
		Activity cert = Robolectric.buildActivity(CommunityCreateRenZhengActivity.class, open).setup().get();
		type(cert, R.id.activity_community_create_renzheng_edit_name, "王小明");
		type(cert, R.id.activity_community_create_renzheng_edit_address, "北京朝阳");
		// Tapping row 0 of the photo grid opens SelectPhotoActivity for the workbench photo.
		row(cert.findViewById(R.id.activity_community_create_tag_gridview), 0)
				.findViewById(R.id.gridview_item_community_create_renzheng_ll_all).performClick();
		pickPhoto(cert, next(SelectPhotoActivity.class));
		cert.findViewById(R.id.activity_community_create_renzheng_btn_send).performClick();
		Intent shareIntent = next(CommunityCreateShareActivity.class);
		assertEquals("王小明", c.realName);
		assertEquals("北京朝阳", c.certAddress);
		// The stored value is an address under base + "/files/image/". Removing base and "/files/"
		// gives the upload key.
		assertTrue(c.workbenchImagePaths, c.workbenchImagePaths.startsWith(server.base + "/files/image/"));
		assertNotNull(server.uploads.get(c.workbenchImagePaths.substring(server.base.length() + "/files/".length())));

		Activity share = Robolectric.buildActivity(CommunityCreateShareActivity.class, shareIntent).setup().get();
		share.findViewById(R.id.activity_community_create_share_iv_weixin).performClick();
		share.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		// Passing the share screen's result back makes the certification screen finish with
		// RESULT_OK.
		back(cert, shareIntent, share);
		assertTrue(cert.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());

		Activity skipped = Robolectric.buildActivity(CommunityCreateRenZhengActivity.class, open).setup().get();
		// Skipping with the left title button also finishes with RESULT_OK, so the caller treats a
		// skip like a completion.
		skipped.findViewById(R.id.include_title_2btn_1tv_new_btn_left).performClick();
		assertTrue(skipped.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(skipped).getResultCode());
	}

	@Test
	public void emptyFieldsStopCreationAndCertification() throws Exception {
		signIn(server, ME, "小明", "13800000201");
		Activity name = nameScreen();
		name.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		assertTrue(ShadowToast.showedCustomToast("社团名为空！", R.id.toast_name));
		// Built with no intent; the missing-tag check still fires before anything uses the data.
		Activity tags = Robolectric.buildActivity(CommunityCreateTagActivity.class).setup().get();
		tags.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		assertTrue(ShadowToast.showedCustomToast("还没有选择社团标签！", R.id.toast_name));
		Activity head = Robolectric.buildActivity(CommunityCreateHeadInfoActivity.class).setup().get();
		// The intro is filled so that the missing head image is what stops the step.
		type(head, R.id.activity_community_create_headinfo_edit_yanzhengma, "简介");
		head.findViewById(R.id.include_title_2btn_1tv_new_btn_right).performClick();
		assertTrue(ShadowToast.showedCustomToast("头像为空！", R.id.toast_name));
		Activity cert = Robolectric.buildActivity(CommunityCreateRenZhengActivity.class).setup().get();
		cert.findViewById(R.id.activity_community_create_renzheng_btn_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("姓名不能为空！", R.id.toast_name));
		type(cert, R.id.activity_community_create_renzheng_edit_name, "王小明");
		cert.findViewById(R.id.activity_community_create_renzheng_btn_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("地址不能为空！", R.id.toast_name));
		// Nothing was started, and the server still holds a single community, so no refused step
		// created one.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(1, server.communities.size());
	}

	/** The name screen as CommunityCreateNewActivity opens it without an invite code, after its 800 ms check. */
	private static Activity nameScreen() {
		Activity name = Robolectric.buildActivity(CommunityCreateNameActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityCreateNameActivity.class).putExtra("hasCode", false)).setup().get();
		// Idling past that delay lets the bind dialog appear before callers read getLatestDialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		return name;
	}

	// ---- shared with the management tests ----

	/** A signed-in user the stand-in knows, stored as the app stores a login. */
	public static void signIn(BackendServer server, String userId, String name, String phone) {
		Data.User u = new Data.User();
		// A non-numeric userId throws NumberFormatException here.
		u.id = Integer.parseInt(userId);
		u.userId = userId;
		u.name = name;
		u.phone = phone;
		// The token is derived from the id, so each seeded user has a distinct one.
		u.accessToken = "token" + userId;
		// The server is the lock for its maps, the same lock that community and member take.
		synchronized (server) {
			server.users.put(userId, u);
		}
		Signed.in(u);
	}

	/** A community in the stand-in with its founder. */
	public static Data.Community community(BackendServer server, String id, String name, String founder) {
		Data.Community c = new Data.Community();
		c.communitId = id;
		c.name = name;
		c.createUser = founder;
		// A default favCode that tests overwrite when they need another.
		c.favCode = "120000";
		c.created = "2024-01-01 00:00:00";
		synchronized (server) {
			server.communities.put(id, c);
		}
		// The founder is also entered as a member with access "0".
		member(server, id, founder, "0");
		return c;
	}

	public static void member(BackendServer server, String communitId, String userId, String access) {
		synchronized (server) {
			Signed.join(server, server.communities.get(communitId), userId, access);
		}
	}

	/** Hands the finished screen's result back to the screen that asked for it. */
	public static void back(Activity caller, Intent request, Activity finished) {
		assertTrue(finished.isFinishing());
		// Replays onActivityResult on the caller with the finished screen's result code and data.
		// request must be the intent that started finished.
		shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		// Runs the work the caller's result handling posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Row i of a list or grid as its adapter makes it, with the screen's click listeners, once the list holds it. */
	public static View row(View list, int i) throws Exception {
		AbsListView l = (AbsListView) list;
		// A ListView's adapter count includes header views, so row i needs a count above i plus
		// the headers. Grids have no headers.
		int at = i + (l instanceof ListView ? ((ListView) l).getHeaderViewsCount() : 0);
		// Polls until the adapter exists and holds that row.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > at);
		return Signed.row(l, i);
	}

	/** Whether the image loader has shown the picture at this address. */
	public static boolean shown(String url) {
		// Any cached bitmap for this address counts, whatever size key it was stored under.
		return !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty();
	}

	/** Types into the field of an activity, dialog or row. */
	public static void type(Object screen, int id, String text) {
		((EditText) find(screen, id)).setText(text);
	}

	public static String text(Object screen, int id) {
		return ((TextView) find(screen, id)).getText().toString();
	}

	private static View find(Object screen, int id) {
		// Dispatches on the screen's type. Anything that is neither an Activity nor a Dialog is
		// cast to View.
		return screen instanceof Activity ? ((Activity) screen).findViewById(id)
				: screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
	}

	/** Picks the one photo of the phone's gallery in SelectPhotoActivity and hands it back. */
	public static void pickPhoto(Activity caller, Intent request) throws Exception {
		// Seeds the gallery with a single photo in the album 相机. Row 1 of the photo grid is that
		// photo.
		SelectPhotoActivityTest.photos("相机");
		Activity select = Robolectric.buildActivity(SelectPhotoActivity.class, request).setup().get();
		row(select.findViewById(R.id.fragment_all_photo_gridview), 1).findViewById(R.id.gridview_item_photo_iv_photo).performClick();
		select.findViewById(R.id.activity_add_photo_btn_right).performClick();
		back(caller, request, select);
	}
}
