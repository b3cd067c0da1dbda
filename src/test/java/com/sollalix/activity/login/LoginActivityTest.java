/*
 * Robolectric tests of the login screen against the backend server and the social login library:
 * SMS code login from the My tab, QQ login from the create-community menu, form checks and refused
 * codes, cancelled or impossible authorisation, and the agreement link. Each test builds the
 * screen either from the intent its caller actually started or from a plain intent. It then checks
 * where the screen goes once it finishes, what the server holds, and which user the app stored
 * through stored(). serverUser finds users in the server's map by a predicate, so tests never need
 * the generated ids.
 */
package com.sollalix.activity.login;

import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.type;
import static com.sollalix.activity.my.MyTab.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.agreement.AgreementActivity;
import com.sollalix.activity.communityCreateNew.CommunityCreateNewActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.my.MyActivity;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import backend.Data;

public class LoginActivityTest extends AppTestBase {

	private static LoginActivity open(Intent intent) {
		// setup() brings the screen to resumed, so its views can be clicked at once.
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	private Data.User serverUser(Predicate<Data.User> which) {
		// Returns the first matching user in the map's iteration order, or null when none matches,
		// which the refused-code test relies on.
		return server.users.values().stream().filter(which).findFirst().orElse(null);
	}

	@Test
	public void aGuestOnTheMyTabLogsInWithAnSmsCodeAndComesBackLoggedIn() throws Exception {
		ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
		my.get().findViewById(R.id.activity_my_v1_1_ll_unLoginLayout).performClick();
		Intent intent = shadowOf(my.get()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		// My is paused while the login screen is in front and resumed after it finishes.
		my.pause();

		LoginActivity login = open(intent);
		type(login, R.id.activity_login_et_username, "13800000001");
		TextView send = (TextView) login.findViewById(R.id.activity_login_tv_verifycode);
		send.performClick();
		// The send button turning disabled marks that the code request succeeded and the countdown
		// began, shown as 重新发送(60).
		waitFor(() -> !send.isEnabled());
		assertTrue(ShadowToast.showedCustomToast("验证码已发送", R.id.toast_name));
		assertEquals("重新发送(60)", send.getText().toString());
		// The code is read back from the server's record of the last SMS code sent to this phone.
		type(login, R.id.activity_login_et_verifycode, server.lastSmsCode("13800000001"));
		login.findViewById(R.id.activity_login_tv_login).performClick();
		waitFor(login::isFinishing);
		// Opened from My, login only finishes and starts nothing, so control returns to the
		// caller.
		assertNull(shadowOf(login).getNextStartedActivity());

		Data.User user = serverUser(u -> "13800000001".equals(u.phone));
		assertEquals(user.userId, stored().userId);
		my.resume();
		// The next request after resume must carry the new user's userid and accesstoken headers.
		waitFor(() -> user.userId.equals(server.lastHeaders.get("userid")));
		assertEquals(user.accessToken, server.lastHeaders.get("accesstoken"));
		// With no nickname set, the masked phone shows: 13800000001 becomes 138****0001.
		assertEquals("138****0001", ((TextView) my.get().findViewById(R.id.activity_my_v1_1_tv_nickname)).getText().toString());

		// Idling the looper for the full 60 seconds ends the countdown and restores the button's
		// text and enabled state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(send.isEnabled());
		assertEquals("发送验证码", send.getText().toString());
	}

	@Test
	public void qqLoginFromTheCreateCommunityMenuGoesOnToCommunityCreation() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.activity_maintab_radio_rl_send).performClick();
		// The 500 ms idles let the dock menu's delayed work run before its second item is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		((ViewGroup) main.findViewById(R.id.activity_maintab_dockMenu)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		LoginActivity login = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		login.findViewById(R.id.activity_login_tv_qq).performClick();
		waitFor(login::isFinishing);
		assertEquals(CommunityCreateNewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// openMethod "0" marks the QQ user the server created; its name is QQ用户 followed by the
		// openId, so stripping that prefix must give the openId.
		Data.User user = serverUser(u -> "0".equals(u.openMethod));
		assertTrue(user.name, user.name.startsWith("QQ用户qq_"));
		assertEquals(user.name.substring("QQ用户".length()), user.openId);
		assertEquals(user.userId, stored().userId);
	}

	@Test
	public void theFormIsCheckedAndARefusedCodeOrPhoneLeavesTheUserLoggedOut() throws Exception {
		LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		TextView send = (TextView) login.findViewById(R.id.activity_login_tv_verifycode);
		login.findViewById(R.id.activity_login_tv_login).performClick();
		assertTrue(ShadowToast.showedCustomToast("手机号或验证码为空！", R.id.toast_name));
		// Seven digits fail the screen's own phone check, which is asserted without waiting.
		type(login, R.id.activity_login_et_username, "1380000");
		send.performClick();
		assertTrue(ShadowToast.showedCustomToast("手机号格式有误！", R.id.toast_name));

		// An 11-digit number not starting with 1 gets its refusal only after a wait, and the send
		// button stays enabled.
		type(login, R.id.activity_login_et_username, "23800000000");
		send.performClick();
		waitFor(() -> ShadowToast.showedCustomToast("手机号格式不正确", R.id.toast_name));
		assertTrue(send.isEnabled());

		type(login, R.id.activity_login_et_username, "13800000005");
		send.performClick();
		waitFor(() -> !send.isEnabled());
		// The typed code always differs from the one sent: 111111 if 000000 was sent, otherwise
		// 000000.
		type(login, R.id.activity_login_et_verifycode, server.lastSmsCode("13800000005").equals("000000") ? "111111" : "000000");
		login.findViewById(R.id.activity_login_tv_login).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("验证码错误", R.id.toast_name));
		assertFalse(login.isFinishing());
		// A refused code leaves no server user for this phone and no stored login.
		assertNull(serverUser(u -> "13800000005".equals(u.phone)));
		assertNull(stored());
	}

	@Test
	public void aCancelledOrImpossibleAuthorisationKeepsTheScreenAndWeChatLogsInWhenInstalled() throws Exception {
		LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// With sCancelNext set, the QQ click ends in the 授权取消 toast and nothing is stored.
		UMServiceFactory.sCancelNext = true;
		login.findViewById(R.id.activity_login_tv_qq).performClick();
		assertTrue(ShadowToast.showedCustomToast("授权取消", R.id.toast_name));
		// Without the WeChat package installed, the WeChat login is refused with a toast.
		login.findViewById(R.id.activity_login_tv_weixin).performClick();
		assertTrue(ShadowToast.showedCustomToast("微信客户端未安装或微信客户端是非官方版本", R.id.toast_name));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(login.isFinishing());
		assertNull(stored());

		// Installing the WeChat package in the shadow package manager lets the second WeChat click
		// go on to log in.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		login.findViewById(R.id.activity_login_tv_weixin).performClick();
		waitFor(login::isFinishing);
		// Opened from a plain intent, the screen continues to the main tabs after login.
		assertEquals(MainTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		Data.User user = serverUser(u -> "1".equals(u.openMethod));
		assertTrue(user.name, user.name.startsWith("微信用户"));
		assertEquals(user.userId, stored().userId);
	}

	@Test
	public void theAgreementLinkShowsTheBundledAgreement() throws Exception {
		LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.findViewById(R.id.activity_login_tv_protocal).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());

		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
		assertEquals("蛋白用户服务协议", ((TextView) agreement.findViewById(R.id.include_title_2btn_1tv_tv_title)).getText().toString());
		WebView page = (WebView) agreement.findViewById(R.id.activity_agreement_webview);
		// The agreement page loads a bundled asset, and the next line checks that the asset exists
		// and is not empty.
		assertEquals("file:///android_asset/Agreement/SollaLixAgreement.htm", shadowOf(page).getLastLoadedUrl());
		assertTrue(agreement.getAssets().open("Agreement/SollaLixAgreement.htm").available() > 0);
	}
}
