/*
 * Follows a picture from ContentDetailActivity into PreviewActivity. A post with three picture
 * URLs shows a three-cell grid, and tapping cell 1 starts the preview with POSITION 1 and a list
 * of PhotoBean under IMAGE. The preview is then built from that same intent. Its ViewPager is
 * found by descending from android.R.id.content, starts on page 1 and can move to page 2, and a
 * down-up tap on a ZoomImageView finishes it. A preview started with no extras finishes at once.
 */
package com.sollalix.activity.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.contentDetail.ContentDetailActivityTest;
import com.sollalix.widget.ZoomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.Data;

public class PreviewActivityTest extends AppTestBase {

	@Test
	public void aTappedPictureOpensFullScreenPagesThroughTheOthersAndATapCloses() throws Exception {
		// The trailing "?" gives each picture a distinct URL (pic?1, pic?2, pic?3) that still
		// names the same file.
		String pic = server.base + "/files/seed/pic.png?";
		// The three URLs are joined with commas into one string passed to post.
		Data.Post p = ContentDetailActivityTest.post(server, "0", "三张图", pic + 1 + "," + pic + 2 + "," + pic + 3);
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class)
				.putExtra("postId", p.postId).putExtra("type", p.type).putExtra("communitId", p.communitId);
		ContentDetailActivity a = Robolectric.buildActivity(ContentDetailActivity.class, detail).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.activity_content_detail_gv_pic);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		// Cell 1 is the second picture, so the intent must carry position 1 and the image list's
		// entry 1 must be pic + 2.
		grid.getAdapter().getView(1, null, grid).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra(PreviewActivity.POSITION, -1));
		List<?> images = (List<?>) intent.getSerializableExtra(PreviewActivity.IMAGE);
		assertEquals(pic + 2, ((PreviewActivity.PhotoBean) images.get(1)).imagePath);

		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		// The pager is reached by position, as the first child of the content frame's first child,
		// so a change to the preview's layout breaks this path.
		ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(2);
		assertEquals(2, pager.getCurrentItem());

		// Child 0 is whichever page the pager attached first, not necessarily the current one; the
		// tap is expected to close the preview either way.
		ZoomImageView page = (ZoomImageView) pager.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// An up event 50 ms after the down, at the same point, forms a single tap.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// Idling 500 ms lets delayed handling of the tap run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(preview.isFinishing());

		// An intent with neither POSITION nor IMAGE must still leave the activity finishing.
		assertTrue(Robolectric.buildActivity(PreviewActivity.class).setup().get().isFinishing());
	}
}
