/*
 * Tests BrowseDetailActivity, which shows a header and a comment list for a message (type "4") or
 * for a post, both loaded from BackendServer. Records are seeded through
 * ContentDetailActivityTest's and CommunityCreateTest's helpers. Because the data arrives from
 * background tasks, the tests read the activity's mHeadView and mBrowseAdpterTT fields by
 * reflection and wait on their texts. The post test also sends an empty and a typed comment and a
 * like, then checks the list, the counters and the backend records.
 */
package com.sollalix.activity.browseDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.communityCreateNew.CommunityCreateTest;
import com.sollalix.activity.contentDetail.ContentDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Data;

public class BrowseDetailActivityTest extends AppTestBase {

	/** Opens the screen with the extras MyMessageActivity (type 4) and CommunityContentDeleteActivity send. */
	private static BrowseDetailActivity open(String type, String id) {
		// The community extra is always ContentDetailActivityTest.COMMUNITY, so the seeded records
		// belong to that community.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseDetailActivity.class)
				.putExtra("type", type).putExtra("id", id).putExtra("communitId", ContentDetailActivityTest.COMMUNITY);
		return Robolectric.buildActivity(BrowseDetailActivity.class, intent).setup().get();
	}

	private static String row(BrowseDetailAdpterTT comments, int i) {
		// Builds a new row each time and returns the name text directly followed by the content
		// text, with nothing added in between.
		View row = comments.getView(i, null, null);
		return ((TextView) row.findViewById(R.id.listview_item_browse_detail_tv_pinglun_name)).getText().toString()
				+ ((TextView) row.findViewById(R.id.listview_item_browse_detail_tv_pinglun_content)).getText();
	}

	@Test
	public void aMessageShowsItsCommunityAsSenderWithoutTheCommentBar() throws Exception {
		Data.Community c = server.communities.get(ContentDetailActivityTest.COMMUNITY);
		// Giving the seeded community an image on the server lets the last step check that this
		// picture is fetched.
		c.image = server.base + "/files/seed/pic.png?community";
		Data.Message m = new Data.Message();
		m.messageId = "1";
		m.communitId = c.communitId;
		m.sendUser = ContentDetailActivityTest.OFFICIAL;
		m.receiveUser = "20000001";
		m.content = "欢迎加入官方社团";
		m.createDate = "2024-05-01 10:00:00";
		server.messages.put(m.messageId, m);
		BrowseDetailActivity a = open("4", m.messageId);
		BrowseDetailAdpterItemHeadView head = ReflectionHelpers.getField(a, "mHeadView");
		waitFor(() -> "欢迎加入官方社团".equals(head.mTv_zuoZheJianJie.getText().toString()));
		assertEquals("官方社团", head.mTv_zuoZheName.getText().toString());
		// For a message the comment bar is gone.
		assertEquals(View.GONE, a.findViewById(R.id.activity_browse_detail_ll_content).getVisibility());
		// The community's picture stands as the sender's portrait.
		waitFor(() -> DiskCacheUtils.findInCache(c.image, ImageLoader.getInstance().getDiskCache()) != null);
	}

	@Test
	public void aPostShowsItsHeaderAndCommentsAndTakesACommentAndALike() throws Exception {
		CommunityCreateTest.signIn(server, "20000001", "", "");
		Data.Post p = ContentDetailActivityTest.post(server, "1", "跑步打卡", "");
		Data.Comment first = new Data.Comment();
		first.postId = p.postId;
		first.type = p.type;
		first.createUser = ContentDetailActivityTest.OFFICIAL;
		first.content = "第一";
		first.createDate = "2024-05-01 11:00:00";
		server.comments.add(first);
		BrowseDetailActivity a = open(p.type, p.postId);
		BrowseDetailAdpterItemHeadView head = ReflectionHelpers.getField(a, "mHeadView");
		BrowseDetailAdpterTT comments = ReflectionHelpers.getField(a, "mBrowseAdpterTT");
		// Waits both for the header text and for the one seeded comment in the list.
		waitFor(() -> "跑步打卡".equals(head.mTv_zuoZheJianJie.getText().toString()) && comments.getCount() == 1);
		assertEquals("官方", head.mTv_zuoZheName.getText().toString());
		assertEquals("0", head.mTv_XiHuan.getText().toString());

		TextView input = (TextView) a.findViewById(R.id.activity_browse_detail_edit_content);
		// With the input empty, the send only shows a toast.
		a.findViewById(R.id.activity_browse_detail_btn_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("内容不能为空！", R.id.toast_name));
		input.setText("加油");
		a.findViewById(R.id.activity_browse_detail_btn_send).performClick();
		// The comment counter reaching "1" marks the reply to the send; the new comment is then
		// listed above the seeded one.
		waitFor(() -> "1".equals(head.mTv_zuoZhePingLun.getText().toString()));
		assertEquals("200****0001:加油", row(comments, 0));
		assertEquals("官方:第一", row(comments, 1));
		// Index 1 is the new comment, since the seeded one was added first.
		assertEquals("20000001|加油", server.comments.get(1).createUser + "|" + server.comments.get(1).content);

		head.mLl_XiHuan.performClick();
		waitFor(() -> "1".equals(head.mTv_XiHuan.getText().toString()));
		// p is checked directly, so the like must have changed the Post object the server holds.
		assertEquals(1, p.zanCount);
	}
}
