/*
 * Robolectric tests of the post detail screen against the in-process backend server. They seed
 * posts and comments on the official account's community, open the screen with the extras it
 * reads, and check both what it draws and what reaches the server. post() builds the post, open()
 * waits until content, community block and view count are all drawn, row() renders one comment row
 * as a comparable string, and comment() types and sends. Indexes such as comments.get(0) depend on
 * the server holding no comments before the test, which the isEmpty assertion confirms.
 */
package com.sollalix.activity.contentDetail;

import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.signIn;
import static com.sollalix.activity.communityCreateNew.CommunityCreateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.elratro.servlet.MyServletUrls;
import com.elratro.servlet.MyWebUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Data;

public class ContentDetailActivityTest extends AppTestBase {
	/** The stand-in's seeded official account and its community. */
	public static final String OFFICIAL = "10000", COMMUNITY = "12000001";

	/** A post of this type by the official account, as its composer leaves it on the stand-in. */
	public static Data.Post post(BackendServer s, String type, String content, String imageUrl) {
		// Signed.post attaches the post to the official community; the fixed title, image and
		// create date give the assertions known values.
		Data.Post p = Signed.post(s, s.communities.get(COMMUNITY), type, OFFICIAL, content);
		p.title = "标题" + type;
		p.imageUrl = imageUrl;
		p.createDate = "2024-05-01 10:00:00";
		return p;
	}

	/** Opens the detail with the intent IntentHelper.openContentdetail sends and waits for what it loads. */
	private ContentDetailActivity open(final Data.Post p) throws Exception {
		// The extra keys postId, type and communitId must match the strings the screen reads,
		// spelled exactly as here.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class)
				.putExtra("postId", p.postId).putExtra("type", p.type).putExtra("communitId", p.communitId);
		final ContentDetailActivity a = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
		// All three conditions are awaited together because any one may be drawn before the
		// others; the count check also shows that opening the screen raised viewCount.
		waitFor(() -> p.content.equals(text(a, R.id.activity_content_detail_tv_text))
				&& a.findViewById(R.id.activity_content_detail_ll_communityLayout).getVisibility() == View.VISIBLE
				&& text(a, R.id.activity_content_detail_tv_see).equals(String.valueOf(p.viewCount)));
		return a;
	}

	/** Row i of the comment list as the screen draws it: name, reply label, content. */
	private static String row(ContentDetailActivity a, int i) {
		ListView list = (ListView) a.findViewById(R.id.activity_content_detail_lv_comments);
		// getView with a null convertView inflates a fresh row, so the string reflects the
		// adapter's current data rather than a recycled view.
		View v = list.getAdapter().getView(i, null, list);
		TextView reply = (TextView) v.findViewById(R.id.item_comment_tv_reply);
		// A hidden reply label gives an empty middle field, so a plain comment reads
		// name||content, for example 官方||沙发0.
		return ((TextView) v.findViewById(R.id.item_comment_tv_name)).getText() + "|"
				+ (reply.getVisibility() == View.VISIBLE ? reply.getText() : "") + "|"
				+ ((TextView) v.findViewById(R.id.item_comment_tv_content)).getText();
	}

	private static void comment(Activity a, String content) {
		((EditText) a.findViewById(R.id.activity_content_detail_edit_content)).setText(content);
		// This only sets the text and clicks send; the empty-text and login checks happen in the
		// screen itself.
		a.findViewById(R.id.activity_content_detail_btn_send).performClick();
	}

	@Test
	public void eachTypeShowsThePostItsCommunityPlayCountAndCommentsAndTheCardFollows() throws Exception {
		signIn(server, "20000001", "小明", "");
		ContentDetailActivity a = null;
		// Types 0 to 3 each get their own post and one comment; only type 3 gets a video URL and
		// shows the title bar.
		for (String type : new String[] { "0", "1", "2", "3" }) {
			Data.Post p = post(server, type, "内容" + type, "");
			p.videoUrl = "3".equals(type) ? server.base + "/files/seed/film.mp4" : "";
			Data.Comment c = new Data.Comment();
			c.postId = p.postId;
			c.type = type;
			c.createUser = OFFICIAL;
			c.content = "沙发" + type;
			c.createDate = "2024-05-01 11:00:00";
			// The comment is added straight to the server's list, so the screen must load it when
			// it opens.
			server.comments.add(c);
			// detail refers to the same activity as a, for use inside the lambda, which needs a
			// variable that is never reassigned.
			ContentDetailActivity detail = a = open(p);
			assertEquals("官方", text(a, R.id.activity_content_detail_tv_postName));
			assertEquals("官方社团", text(a, R.id.activity_content_detail_tv_communityName));
			assertEquals("社团ID:" + COMMUNITY, text(a, R.id.activity_content_detail_tv_communityId));
			// Each post is opened exactly once, so its viewCount is 1 afterwards.
			assertEquals(1, p.viewCount);
			assertEquals("3".equals(type) ? View.VISIBLE : View.GONE, a.findViewById(R.id.activity_content_detail_ll_titleLayout).getVisibility());
			waitFor(() -> ((ListView) detail.findViewById(R.id.activity_content_detail_lv_comments)).getAdapter().getCount() == 1);
			assertEquals("官方||沙发" + type, row(a, 0));
		}
		// The short film asks before playing off Wi-Fi, then plays.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("当前为非Wifi环境，直接播放？", ((TextView) ask.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_tv_title)).getText().toString());
		ask.findViewById(R.id.danbai_dialog_item_1image_1text_2btn_btn_ok).performClick();
		assertEquals(server.base + "/files/seed/film.mp4", shadowOf((VideoView) a.findViewById(R.id.activity_content_detail_vv_video)).getVideoPath());
		assertEquals("标题3", text(a, R.id.activity_content_detail_tv_title));

		// The follow button appears only once the membership state has loaded, and it hides after
		// the follow succeeds.
		View follow = a.findViewById(R.id.activity_content_detail_btn_joinCommunity);
		waitFor(() -> follow.getVisibility() == View.VISIBLE);
		follow.performClick();
		waitFor(() -> follow.getVisibility() == View.GONE);
		assertTrue(ShadowToast.showedCustomToast("关注社团成功!", R.id.toast_name));
		assertTrue(server.memberships.stream().anyMatch(m -> m.userId.equals("20000001") && m.communitId.equals(COMMUNITY)));
	}

	@Test
	public void aCommentAndAReplyShowAtTheTopWithAuthorAndReceiverAndReachTheStandIn() throws Exception {
		Data.Post p = post(server, "1", "今天的早餐", "");
		ContentDetailActivity guest = open(p);
		// guest was opened before anyone signed in, so sending starts the login screen instead of
		// posting.
		comment(guest, "路过");
		assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		signIn(server, "20000001", "小明", "");
		ContentDetailActivity a = open(p);
		// An empty comment is refused on the screen with a toast, and nothing reaches the server.
		comment(a, "");
		assertTrue(ShadowToast.showedCustomToast("请输入评论内容!", R.id.toast_name));
		assertTrue(server.comments.isEmpty());

		// The comment bar is tapped before sending, and the stored comment's targetUserId then
		// equals the post author's id.
		a.findViewById(R.id.activity_content_detail_ll_comment).performClick();
		comment(a, "好吃");
		// The comment count label turning to 1 marks the end of the send round trip.
		waitFor(() -> "1".equals(text(a, R.id.activity_content_detail_tv_comment)));
		assertEquals("小明||好吃", row(a, 0));
		Data.Comment first = server.comments.get(0);
		assertEquals("20000001|" + OFFICIAL + "|好吃", first.createUser + "|" + first.targetUserId + "|" + first.content);

		// A user without a nickname replies to that comment: his masked id shows as the author.
		signIn(server, "20000002", "", "");
		ContentDetailActivity b = open(p);
		ListView list = (ListView) b.findViewById(R.id.activity_content_detail_lv_comments);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// Clicking the first row's reply button targets that comment's author, so the stored
		// targetUserId is 20000001 and the row shows the reply label.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_comment_btn_reply).performClick();
		comment(b, "同意");
		waitFor(() -> "2".equals(text(b, R.id.activity_content_detail_tv_comment)));
		// The new reply is in row 0, so the list puts the newest comment first.
		assertEquals("200****0002|回复:小明|同意", row(b, 0));
		Data.Comment reply = server.comments.get(1);
		assertEquals("20000002|20000001|同意", reply.createUser + "|" + reply.targetUserId + "|" + reply.content);
	}

	@Test
	public void aLikeRaisesTheCountOnceAndTheStandInHoldsIt() throws Exception {
		Data.Post p = post(server, "0", "新衣服", "");
		ContentDetailActivity guest = open(p);
		// A guest's like is refused with the 请先登录 toast, and the count stays at 0.
		guest.findViewById(R.id.activity_content_detail_ll_praise).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("请先登录", R.id.toast_name));
		assertEquals("0", text(guest, R.id.activity_content_detail_tv_praise));

		signIn(server, "20000001", "小明", "");
		ContentDetailActivity a = open(p);
		a.findViewById(R.id.activity_content_detail_ll_praise).performClick();
		waitFor(() -> "1".equals(text(a, R.id.activity_content_detail_tv_praise)));
		assertEquals(1, p.zanCount);
		assertEquals("20000001", server.likes.get(0).userId);

		// A second like by the same user only shows a toast; both the label and zanCount stay at
		// 1.
		a.findViewById(R.id.activity_content_detail_ll_praise).performClick();
		waitFor(() -> ShadowToast.showedCustomToast("已经赞过了", R.id.toast_name));
		assertEquals("1", text(a, R.id.activity_content_detail_tv_praise));
		assertEquals(1, p.zanCount);
	}

	@Test
	public void theShareBoardCarriesTheLinkToThePostAndClosesWhenShared() throws Exception {
		Data.Post p = post(server, "3", "短片", "");
		p.videoIconUrl = server.base + "/files/seed/pic.png";
		ContentDetailActivity a = open(p);
		a.findViewById(R.id.activity_content_detail_ll_share).performClick();
		PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(board.isShowing());
		// The share item is read by reflection from the screen's private fields, so renaming
		// mShareUtils, mShareItem or the item's fields breaks this test.
		Object item = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mShareUtils"), "mShareItem");
		// The link joins the share page URL with the post author's id, the post id, type 3 and the
		// server domain as query parameters.
		assertEquals(MyWebUrls.getSharUrl() + "?userId=" + OFFICIAL + "&postId=" + p.postId + "&type=3&url=" + MyServletUrls.UrlAddressDomain,
				ReflectionHelpers.getField(item, "url"));
		// For a video post the share image is the video icon, not imageUrl, which post() left
		// empty.
		assertEquals(p.videoIconUrl, ReflectionHelpers.getField(item, "imageUrl"));
		assertEquals("我发现“官方”是个有意思的达人，来蛋白一起看吧！", ReflectionHelpers.getField(item, "title"));
		// Picking a share target closes the board.
		board.getContentView().findViewById(R.id.umeng_pop_custom_board_wechat).performClick();
		assertTrue(!board.isShowing());
	}
}
