/*
 * Posts a recorded video. The send screen opens the recorder, and the test presses its two buttons
 * and passes the result back. It waits until the label says the video was uploaded, then sends
 * text. The saved post should have type "0", a video URL under the server's "video/" uploads and a
 * cover URL under "image/".
 */
package com.sollalix.activity.communitySendVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollanex.ui.record.MediaRecorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Data;

public class CommunitySendVideoActivityTest extends AppTestBase {

	@Test
	public void aRecordedVideoIsUploadedWithItsCoverAndPosted() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community c = Signed.community(server, "美食社", me.userId);
		CommunitySendVideoActivity a = Robolectric.buildActivity(CommunitySendVideoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunitySendVideoActivity.class).putExtra("CommunitId", c.communitId)).setup().get();

		a.findViewById(R.id.activity_community_send_video_iv_video).performClick();
		Intent record = shadowOf(a).getNextStartedActivity();
		// The video button starts the recorder screen, and the test checks which class it asked
		// for.
		assertEquals(MediaRecorderActivity.class.getName(), record.getComponent().getClassName());
		ActivityController<MediaRecorderActivity> controller = Robolectric.buildActivity(MediaRecorderActivity.class, record).setup();
		// The recorder's buttons are the children of the first child under the content root, and
		// they are found by position because they have no ids.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(0).performClick(); // 开始录制
		buttons.getChildAt(1).performClick(); // 完成
		controller.destroy();
		// Both the result code and the result intent are passed back, as the send screen starts
		// its upload from them.
		shadowOf(a).receiveResult(record, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
		TextView state = a.findViewById(R.id.activity_community_send_video_tv_video);
		// The upload runs asynchronously, and the label changes only when it is done.
		waitFor(() -> "已经上传一段视频".equals(state.getText().toString()));

		((EditText) a.findViewById(R.id.activity_community_send_video_edit_community_content)).setText("做饭");
		a.findViewById(R.id.activity_community_send_video_btn_send).performClick();
		waitFor(a::isFinishing);
		Data.Post p = Signed.last(server.posts);
		// A video post has type "0".
		assertEquals(c.communitId + "/0/做饭", p.communitId + "/" + p.type + "/" + p.content);
		// Both the video and its cover image were uploaded and their URLs stored on the post.
		assertTrue(p.videoUrl, p.videoUrl.startsWith(server.base + "/files/video/"));
		assertTrue(p.videoIconUrl, p.videoIconUrl.startsWith(server.base + "/files/image/"));
	}
}
