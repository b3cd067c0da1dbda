/*
 * Checks the video download path and the play counter against the test server. A random 1003-byte
 * video is put on the server, and its FileDownLoadResult must point to clip.mp4 in the temp video
 * folder. A FileDownloadUtils subclass records its callbacks: the first start must end in complete
 * with identical bytes on disk, and the second must report exist without downloading. Two
 * GetVideoPlayCountAT runs for one post must then report counts 1 and 2, leaving the post's view
 * count at 2.
 */
package com.elratro.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elratro.sdCard.MySDCard;
import com.pridaLio.GetVideoPlayCountAT;
import com.sollalix.AppTestBase;
import com.sollalix.activity.about.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/** A video is fetched into the temp folder before it plays, once, and each play is counted. */
public class VideoCacheTest extends AppTestBase {

	@Test
	public void aVideoIsDownloadedWholeIntoTheTempFolderOnceAndItsPlaysAreCounted() throws Exception {
		Robolectric.buildActivity(AboutActivity.class).setup();
		// A fixed seed makes the content the same on every run, so the byte comparison is
		// repeatable.
		byte[] video = new byte[1003];
		new Random(3).nextBytes(video);
		server.uploads.put("video/clip.mp4", video);
		FileDownLoadResult target = new FileDownLoadResult(server.base + "/files/video/clip.mp4");
		assertEquals(new File(MySDCard.FILE_tempVideo, "clip.mp4").getPath(), target.Path);

		final List<String> events = new CopyOnWriteArrayList<String>();
		FileDownloadUtils loader = new FileDownloadUtils(null) {
			@Override
			protected void onProgressBar(int progress) {
			}

			@Override
			protected void onExist() {
				events.add("exist");
			}

			@Override
			protected void onExistNot() {
				events.add("none");
			}

			@Override
			protected void onComplete() {
				events.add("complete");
			}

			@Override
			protected void onLoading() {
				events.add("loading");
			}
		};
		loader.start(target);
		waitFor(() -> events.contains("complete"));
		assertArrayEquals(video, Files.readAllBytes(new File(target.Path).toPath()));
		// The second start must answer from the file already on disk: only exist is added, with no
		// loading or none callback, and it is checked without waiting.
		loader.start(target);
		assertEquals("[complete, exist]", events.toString());

		final String postId = server.posts.keySet().iterator().next();
		for (int play = 1; play <= 2; play++) {
			// Cleared each round, so events.get(0) is this run's count.
			events.clear();
			new GetVideoPlayCountAT(0, 0) {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					// The key carries the post id, so each run counts a play of that post.
					map.put("key", "chasingPeopleCount_video_" + postId + "_3");
					return map;
				}

				@Override
				public void onComplete(String count, int position) {
					events.add(count);
				}
			}.execute("");
			waitFor(() -> !events.isEmpty());
			assertEquals(String.valueOf(play), events.get(0));
		}
		assertEquals(2, server.posts.get(postId).viewCount);
	}
}
