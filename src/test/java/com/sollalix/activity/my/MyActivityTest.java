/*
 * Checks the newer 我的 card and its share action. The first test signs in a user with sex,
 * signature and city set. Another user then comments on and likes one of that user's posts over
 * HTTP, and the card must show the profile and counts of 1. After the name is changed on the
 * server, a pull-down gesture must refetch the user and update both the stored row and the
 * nickname. The second test opens the share board and checks the prepared share item.
 */
package com.sollalix.activity.my;

import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.elratro.servlet.MyWebUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.umeng.share.ShareItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.Data;

public class MyActivityTest extends AppTestBase {

	@Test
	public void theCardShowsTheStoredUserAndTheCountsAndAPullFetchesTheUserAgain() throws Exception {
		Data.User me = Signed.user(server, "小蛋");
		me.sexCode = "1";
		me.signature = "爱跳舞";
		me.cityCode = "1050500";
		Signed.in(me);
		Data.User other = Signed.user(server, "路人");
		String postId = Signed.post(server, Signed.community(server, "舞蹈社", other.userId, me.userId), "1", me.userId, "我的舞").postId;
		MyTab.call(server, other.userId, "insertComment", "postId", postId, "content", "好看", "createUser", other.userId, "type", "1");
		// Both calls are made as the other user, so the counts on me's card come only from someone
		// else's actions on me's post.
		MyTab.call(server, other.userId, "insertZan", "postId", postId, "userId", other.userId, "countFlag", "1", "type", "1");

		final MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		waitFor(() -> "1".equals(text(my, R.id.activity_my_v1_1_tv_praiseCount)));
		assertEquals("1", text(my, R.id.activity_my_v1_1_tv_commentCount));
		assertEquals("1", text(my, R.id.activity_my_v1_1_tv_communityCount));
		assertEquals("小蛋", text(my, R.id.activity_my_v1_1_tv_nickname));
		assertEquals("爱跳舞", text(my, R.id.activity_my_v1_1_tv_signture));
		assertEquals("广州市", text(my, R.id.activity_my_v1_1_tv_address));
		// The sex icon is checked by the resource it was created from; sexCode "1" is expected to
		// give wd_xingbienan.
		assertEquals(R.drawable.wd_xingbienan, shadowOf(((ImageView) my.findViewById(R.id.activity_my_v1_1_iv_sex)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, my.findViewById(R.id.activity_my_v1_1_ll_unLoginLayout).getVisibility());

		// The name is changed under the server's monitor, so code that also locks the server does
		// not see it half-done.
		synchronized (server) {
			me.name = "大蛋";
		}
		View ptr = my.findViewById(R.id.activity_my_v1_1_ptr);
		// The drag goes down at y 10, moves at y 30, 70 up to 790 (20 moves) and lifts at 800 over
		// 900 ms; a shorter drag might not reach the refresh threshold.
		long t = SystemClock.uptimeMillis(); // a pull down the card
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 30; y <= 800; y += 40)
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 800, 0));
		// The database row, the nickname and the count are polled separately because each may
		// update at a different moment; the count must still read 1 after the refetch.
		waitFor(() -> "大蛋".equals(MyTab.stored().name));
		waitFor(() -> "大蛋".equals(text(my, R.id.activity_my_v1_1_tv_nickname)));
		waitFor(() -> "1".equals(text(my, R.id.activity_my_v1_1_tv_praiseCount)));
	}

	@Test
	public void shareTheAppPutsTheDownloadLinkOnTheShareBoard() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.activity_my_v1_1_shareSollalix).performClick();
		PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(board.isShowing());
		// The item is read by reflection through mShareUtils and then mShareItem, so renaming
		// either field breaks this test.
		ShareItem item = ReflectionHelpers.getField(ReflectionHelpers.getField(my, "mShareUtils"), "mShareItem");
		assertEquals(MyWebUrls.getDownUrl(), item.url);
		assertEquals("发现一颗blingbling的蛋，真是难以拒绝的APP！", item.title);
		// Choosing WeChat is expected to close the board.
		board.getContentView().findViewById(R.id.umeng_pop_custom_board_wechat).performClick();
		assertFalse(board.isShowing());
	}
}
