/*
 * Posts a picture with text. Sending with no content is refused. The image button opens the
 * add-photo screen, which in turn starts its own picker. The test answers that picker with a file
 * from Signed.picked, then confirms, which uploads the picture. The add-photo result is passed
 * back to the send screen, and the post saved on the server carries an uploaded image URL and type
 * "1".
 */
package com.sollalix.activity.communitySendImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.addPhoto.AddPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

public class CommunitySendImageActivityTest extends AppTestBase {

	@Test
	public void picturesAddedAndUploadedThroughAddPhotoArePostedWithTheText() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		CommunitySendImageActivity a = Robolectric.buildActivity(CommunitySendImageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunitySendImageActivity.class).putExtra("CommunitId", c.communitId)).setup().get();
		a.findViewById(R.id.activity_community_send_image_btn_send).performClick();
		// Nothing has been added yet, so the send is refused.
		assertTrue(ShadowToast.showedCustomToast("内容不能为空！", R.id.toast_name));

		a.findViewById(R.id.activity_community_send_image_iv_image).performClick();
		Intent add = shadowOf(a).getNextStartedActivity();
		assertEquals(AddPhotoActivity.class.getName(), add.getComponent().getClassName());
		ActivityController<AddPhotoActivity> controller = Robolectric.buildActivity(AddPhotoActivity.class, add).setup();
		AddPhotoActivity photos = controller.get();
		// The add-photo screen starts a picker as soon as it opens. The test answers that picker's
		// request with a file in the app's cache directory.
		shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, Signed.picked(RuntimeEnvironment.getApplication().getCacheDir()));
		assertEquals(2, ((GridView) photos.findViewById(R.id.activity_select_photo_gridview)).getAdapter().getCount()); // the picture and the add cell
		photos.findViewById(R.id.include_title_2btn_1tv_btn_right).performClick();
		// The add-photo screen finishes only after its upload is done, so the test waits before
		// reading the result.
		waitFor(photos::isFinishing);
		controller.destroy();
		// The result code and intent go back to the send screen together with the request intent
		// it started.
		shadowOf(a).receiveResult(add, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
		// The label counts the uploaded pictures, one here.
		assertEquals("已经上传1张图片", ((TextView) a.findViewById(R.id.activity_community_send_image_tv_image)).getText().toString());

		((EditText) a.findViewById(R.id.activity_community_send_image_edit_community_content)).setText("早餐");
		// 置顶 shows ticked, as the post is sent.
		assertTrue(((CheckBox) a.findViewById(R.id.activity_community_send_image_checkBox)).isChecked());
		a.findViewById(R.id.activity_community_send_image_btn_send).performClick();
		waitFor(a::isFinishing);
		// The send screen reports RESULT_OK to whichever screen opened it.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Data.Post p = Signed.last(server.posts);
		// The picture post has type "1" and is stored with isTop "0".
		assertEquals(c.communitId + "/1/早餐/0", p.communitId + "/" + p.type + "/" + p.content + "/" + p.isTop);
		// The image URL points into the server's uploaded files under "image/".
		assertTrue(p.imageUrl, p.imageUrl.startsWith(server.base + "/files/image/"));
	}
}
