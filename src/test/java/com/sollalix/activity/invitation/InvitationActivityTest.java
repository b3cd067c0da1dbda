/*
 * Robolectric test of the community invitation screen, reached from the share button on the
 * community detail page. It signs in only after the detail page is set up, runs pause and resume,
 * waits for the community name, then builds the invitation screen from the intent the share button
 * started. It decodes the QR image with zxing and checks that the link carries the user id, the
 * community id and the local server's port. Finally it checks that both share targets log success
 * and that the saved image file decodes to the same link.
 */
package com.sollalix.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratro.log.MyLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sollalix.AppTestBase;
import com.sollalix.BrowsingSteps;
import com.sollalix.R;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

public class InvitationActivityTest extends AppTestBase {

	/**
	 * The text a QR image holds. The image is the code as drawn (no photo), so it is read as a pure
	 * barcode: zxing's finder-pattern search alone misses some clean codes, depending on the text (the
	 * stand-in's port).
	 */
	static String scan(Bitmap qr) throws Exception {
		// getPixels fills ARGB ints row by row, the layout RGBLuminanceSource takes, so the array
		// must be exactly width times height long.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
		// HybridBinarizer turns luminance into black and white; the PURE_BARCODE hint makes the
		// reader treat the whole image as one code.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}

	@Test
	public void theInviteShowsTheLinkAsAQrCodeSharesItToWeChatAndSavesTheImage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailV2Activity.class).putExtra("CommunitId", "12000001");
		ActivityController<CommunityDetailV2Activity> controller = Robolectric.buildActivity(CommunityDetailV2Activity.class, intent).setup();
		// The login happens after the page is set up, so pause and resume run before the test
		// waits on the page's name.
		String userId = logInUser("13800000027").userId;
		controller.pause().resume();
		CommunityDetailV2Activity page = controller.get();
		waitFor(() -> ((TextView) page.findViewById(R.id.activity_community_detial_v1_1_tv_communityName)).getText().toString().equals("官方社团"));
		page.findViewById(R.id.activity_community_detial_v1_1_tv_communityShare).performClick();

		InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class,
				BrowsingSteps.opened(InvitationActivity.class, "CommunityId", "12000001")).setup().get();
		assertNotNull(BrowsingSteps.shown(invite.getWindow().getDecorView(), "12000001 快速关注社团"));
		Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.fragment_other_iv_qrCode)).getDrawable()).getBitmap();
		String link = scan(qr);
		// The decoded link is the assertion message, so a failure shows the text that was actually
		// read.
		assertTrue(link, link.contains("?userId=" + userId + "&communitId=12000001&url=http://127.0.0.1:" + server.port()));

		// Share results are checked only through log lines, so logging is switched on before the
		// clicks.
		MyLog.changeIsLogShowInit();
		invite.findViewById(R.id.fragment_other_rl_weChat).performClick();
		invite.findViewById(R.id.fragment_other_tv_weChat_name_quan).performClick();
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("WEIXIN平台分享成功")));
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("WEIXIN_CIRCLE平台分享成功")));

		invite.findViewById(R.id.fragment_other_btn_save).performClick();
		// The save toast's text is the saved file's path; the test checks the file exists and
		// decodes it again to the same link.
		String saved = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_name)).getText().toString();
		assertTrue(saved, new File(saved).isFile());
		assertEquals(link, scan(BitmapFactory.decodeFile(saved)));
	}
}
