/*
 * Checks BrowseActivity's feed under Robolectric. It lists posts from the seeded communities,
 * narrows to the tapped tag and sends likes to the server. It also checks that a video started
 * before its SurfaceView has a surface plays once surfaceCreated arrives. Signed seeds the server
 * with a user, communities and posts before the activity is built. Each step polls with waitFor
 * because the feed loads from the server asynchronously.
 */
package com.sollalix.activity.maintab_browse;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elratro.file.FileDownLoadResult;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import backend.Data;

public class BrowseActivityTest extends AppTestBase {

	@Test
	public void theFeedShowsPostsOfTheTagTappedAndALikeReachesTheServer() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Community food = Signed.community(server, "美食社", me.userId);
		Data.Community gym = Signed.community(server, "健身社", me.userId);
		// Gym's favCode is set so that tapping the first tag leaves only its post.
		gym.favCode = "120000";
		Signed.post(server, food, "1", me.userId, "早餐");
		Data.Post run = Signed.post(server, gym, "1", me.userId, "跑步");

		BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class).setup().get();
		AdapterView<?> feed = a.findViewById(R.id.activity_browse_listView);
		// Both posts are listed before any tag is tapped.
		waitFor(() -> Signed.rows(feed) == 2);

		Signed.row((AdapterView<?>) a.findViewById(R.id.activity_browse_horizontal_listView), 0)
				.findViewById(R.id.listview_item_browose_horizonal_tag_rl_all).performClick(); // 好身材
		waitFor(() -> Signed.rows(feed) == 1);
		assertEquals("健身社", ((TextView) Signed.row(feed, 0).findViewById(R.id.listview_item_browse_tv_shetuan_name)).getText());

		Signed.row(feed, 0).findViewById(R.id.include_surfaceView_item_browse_ll_zan).performClick();
		// The like raises the post's zanCount on the server, and the first recorded like belongs
		// to the user who tapped it.
		waitFor(() -> run.zanCount == 1);
		assertEquals(me.userId, server.likes.get(0).userId);
	}

	@Test
	public void aVideoStartedBeforeItsSurfaceExistsPlaysWhenTheSurfaceArrives() throws Exception {
		Data.User me = Signed.in(server, "小明");
		Data.Post film = Signed.post(server, Signed.community(server, "美食社", me.userId), "1", me.userId, "短片");
		film.videoUrl = server.base + "/files/video/clip.mp4";
		// Gives the server content for the clip, so the app's download of the video address finds
		// a file.
		server.uploads.put("video/clip.mp4", new byte[1003]);
		// ShadowMediaPlayer only plays sources registered in advance. This registers the local
		// path that FileDownLoadResult derives from the address, with a 1000 ms duration and a 500
		// ms preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new FileDownLoadResult(film.videoUrl).Path), new ShadowMediaPlayer.MediaInfo(1000, 500));

		BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class).setup().get();
		AdapterView<?> feed = a.findViewById(R.id.activity_browse_listView);
		waitFor(() -> Signed.rows(feed) == 1);
		View row = Signed.row(feed, 0);
		row.findViewById(R.id.include_surfaceView_item_browse_btn_paly).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick(); // off WiFi the app asks first
		SurfaceView surface = row.findViewById(R.id.include_surfaceView_item_browse_surfaceView);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		waitFor(() -> !holder.getCallbacks().isEmpty());
		// Iterates a copy, since a callback may add or remove holder callbacks while the list is
		// being walked.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
			callback.surfaceCreated(holder);
		// One second covers the 500 ms preparation delay, after which the loading bar must be
		// gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, row.findViewById(R.id.include_surfaceView_item_progressBar_loading).getVisibility());
	}
}
