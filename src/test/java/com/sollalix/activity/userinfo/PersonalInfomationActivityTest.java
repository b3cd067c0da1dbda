/*
 * Checks the profile edit screen against the fake server. Sex and city pickers, the one-line
 * editor for nickname and signature, the birthday wheels and a portrait picked as a photo are each
 * saved to the server's user. They are then shown on the screen, the My tab and the stored user.
 * edit answers a row's start-for-result with the real one-line editor and passes its result back
 * only when the editor finished. pick turns a dialog's wheels by index and confirms. Each change
 * is awaited on the server's user object before the next one starts, because the saves are
 * asynchronous.
 */
package com.sollalix.activity.userinfo;

import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldaRen.JavaBeanUserInfo;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.editable.SingleLineEditActivity;
import com.sollalix.activity.my.MyActivity;
import com.sollalix.activity.my.MyTab;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.sollalix.widget.wheel.WheelView;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Data;

public class PersonalInfomationActivityTest extends AppTestBase {

	/** Opens the one-line editor from the row, types the text, saves, and hands its result back. */
	private static SingleLineEditActivity edit(PersonalInfomationActivity info, int row, String typed) {
		info.findViewById(row).performClick();
		Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
		SingleLineEditActivity editor = Robolectric.buildActivity(SingleLineEditActivity.class, asked).setup().get();
		((EditText) editor.findViewById(R.id.activity_single_line_edit_et)).setText(typed);
		editor.findViewById(R.id.include_title_2btn_1tv_btn_right).performClick();
		// An editor that refused the text stays open. No result goes back, and the caller can
		// inspect the editor it gets.
		if (editor.isFinishing())
			shadowOf(info).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		return editor;
	}

	/** Turns the picker dialog's wheels to these items and confirms. */
	private static void pick(int row, Activity info, int positive, int[] wheels, int... items) {
		info.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int i = 0; i < wheels.length; i++)
			((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(items[i]);
		dialog.findViewById(positive).performClick();
	}

	@Test
	public void sexAndCityPickedOnTheEditScreenReachTheServerAndTheMyCard() throws Exception {
		final Data.User me = Signed.in(Signed.user(server, "小蛋"));
		ActivityController<MyActivity> tab = Robolectric.buildActivity(MyActivity.class).setup();
		tab.get().findViewById(R.id.activity_my_v1_1_editPersonalInfo).performClick();
		Intent opened = shadowOf(tab.get()).getNextStartedActivityForResult().intent;
		// The My tab is paused and stopped while the edit screen is in front, then restarted
		// later, as it would be when covered.
		tab.pause().stop();
		PersonalInfomationActivity info = Robolectric.buildActivity(PersonalInfomationActivity.class, opened).setup().get();
		waitFor(() -> true); // the profile asked for on opening is drawn before the picks change it

		pick(R.id.activity_personal_infomation_ll_sex, info, R.id.wjb_dialog_sex_picker_tv_positive,
				new int[] { R.id.wjb_dialog_sex_picker_wv_sex }, 1);
		waitFor(() -> ShadowToast.showedCustomToast("修改成功", R.id.toast_name));
		assertEquals("1", me.sexCode);
		assertEquals("( ￣-￣ )    纯汉“纸”", text(info, R.id.activity_personal_infomation_tv_sex));

		pick(R.id.activity_personal_infomation_ll_city, info, R.id.wjb_dialog_city_picker_tv_positive,
				new int[] { R.id.wjb_dialog_city_picker_wv_province, R.id.wjb_dialog_city_picker_wv_city }, 4, 4);
		String picked = text(info, R.id.activity_personal_infomation_tv_city);
		// The city is sent asynchronously, so the test waits until the server's cityCode is no
		// longer empty.
		waitFor(() -> !me.cityCode.isEmpty());

		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
		info.finish();
		// The screen is finished by hand, so its RESULT_OK is delivered to the tab directly.
		shadowOf(tab.get()).receiveResult(opened, Activity.RESULT_OK, null);
		// Restarting and resuming the tab makes it show the changed user.
		tab.restart().start().resume();
		final ImageView sex = (ImageView) tab.get().findViewById(R.id.activity_my_v1_1_iv_sex);
		// sexCode "1" shows the icon drawn from wd_xingbienan.
		waitFor(() -> shadowOf(sex.getDrawable()).getCreatedFromResId() == R.drawable.wd_xingbienan);
		// The My card shows only the part after the first space, the city 广州市.
		assertEquals(picked.substring(picked.indexOf(' ') + 1), text(tab.get(), R.id.activity_my_v1_1_tv_address));
		assertEquals("广东省 广州市", picked);
		assertEquals(Arrays.asList("1", "1050500"), Arrays.asList(MyTab.stored().sexCode, MyTab.stored().cityCode));
	}

	@Test
	public void nicknameSignatureBirthdayAndPortraitReachTheServerAndTheStoredUser() throws Exception {
		final Data.User me = Signed.user(server, "小蛋");
		me.accessToken = "token-of-the-login";
		Signed.in(me);
		PersonalInfomationActivity info = Robolectric.buildActivity(PersonalInfomationActivity.class).setup().get();
		waitFor(() -> true); // the profile asked for on opening is drawn before the edits change it
		assertEquals("小蛋", text(info, R.id.activity_personal_infomation_tv_nickname));

		// The nickname editor is opened with a wordLimit of 15; the signature's limit, below, is
		// 20.
		assertEquals(15, edit(info, R.id.activity_personal_infomation_ll_nickname, "大蛋").getIntent().getIntExtra("wordLimit", 0));
		waitFor(() -> "大蛋".equals(me.name));
		assertEquals("大蛋", text(info, R.id.activity_personal_infomation_tv_nickname));

		assertEquals(20, edit(info, R.id.activity_personal_infomation_ll_intro, "爱唱歌").getIntent().getIntExtra("wordLimit", 0));
		waitFor(() -> "爱唱歌".equals(me.signature));
		assertEquals("爱唱歌", text(info, R.id.activity_personal_infomation_tv_intro));

		pick(R.id.activity_personal_infomation_ll_birthday, info, R.id.wjb_dialog_date_picker_tv_positive, new int[] {
				R.id.wjb_dialog_date_picker_wv_year, R.id.wjb_dialog_date_picker_wv_month, R.id.wjb_dialog_date_picker_wv_day }, 90, 3, 8);
		waitFor(() -> "1990-04-09".equals(me.birthday));
		// the saved signature left the session's token in place for the next request
		assertEquals("token-of-the-login", server.lastHeaders.get("accesstoken"));
		assertEquals("1990-04-09", text(info, R.id.activity_personal_infomation_tv_birthday));

		info.findViewById(R.id.activity_personal_infomation_iv_portrait).performClick();
		Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(SelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals(1, picker.getIntExtra("MaxCount", 0));
		// A real 64 by 64 PNG is written so the portrait has an image file to upload.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The picker's answer is built here instead of running the picker: one chosen PhotoInfo
		// inside a PhotoSerializable under the "photo" extra.
		PhotoInfo chosen = new PhotoInfo();
		chosen.setPath_absolute(photo.getPath());
		chosen.setChoose(true);
		PhotoSerializable result = new PhotoSerializable();
		result.setList(new ArrayList<PhotoInfo>(Arrays.asList(chosen)));
		shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("photo", result));
		waitFor(() -> !me.image.isEmpty());
		// The image URL lies under /files/image/ and ends in "-" plus the userId plus ".jpg". Its
		// part after /files/ is the key the uploaded bytes are held under.
		assertTrue(me.image, me.image.startsWith(server.base + "/files/image/") && me.image.endsWith("-" + me.userId + ".jpg"));
		assertTrue(server.uploads.containsKey(me.image.substring((server.base + "/files/").length())));
		assertTrue(ShadowToast.showedCustomToast("上传头像成功", R.id.toast_name));
		// The stored user is updated after the server, so the test waits for its image before
		// checking all four fields at once.
		waitFor(() -> me.image.equals(MyTab.stored().image));
		JavaBeanUserInfo stored = MyTab.stored();
		assertEquals(Arrays.asList("大蛋", "爱唱歌", "1990-04-09", me.image), Arrays.asList(stored.name, stored.signature, stored.birthday, stored.image));
	}

	@Test
	public void theEditorCutsTextAtItsLimitAndRefusesAnEmptyNickname() throws Exception {
		final Data.User me = Signed.user(server, "小蛋");
		me.signature = "爱跳舞";
		Signed.in(me);
		PersonalInfomationActivity info = Robolectric.buildActivity(PersonalInfomationActivity.class).setup().get();
		waitFor(() -> true); // the profile asked for on opening is drawn before the edits change it

		SingleLineEditActivity editor = edit(info, R.id.activity_personal_infomation_ll_nickname, "  ");
		// Two spaces count as an empty nickname: the editor stays open with a toast and sends
		// nothing.
		assertFalse(editor.isFinishing());
		assertTrue(ShadowToast.showedCustomToast("昵称不能为空！", R.id.toast_name));

		edit(info, R.id.activity_personal_infomation_ll_nickname, "一二三四五六七八九十一二三四五六七");
		// The 17 characters typed are cut to the limit of 15 before they are saved.
		waitFor(() -> "一二三四五六七八九十一二三四五".equals(me.name));

		edit(info, R.id.activity_personal_infomation_ll_intro, "");
		waitFor(() -> me.signature.isEmpty());
		// An empty signature is accepted, and the screen then shows its placeholder text in its
		// place.
		assertEquals("这家伙很懒什么也没写！", text(info, R.id.activity_personal_infomation_tv_intro));
	}
}
