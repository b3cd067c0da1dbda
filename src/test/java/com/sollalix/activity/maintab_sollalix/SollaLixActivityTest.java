/*
 * Checks SollaLixActivity, the first main tab, under Robolectric. The recommend page shows banner,
 * films and communities, and each opens its screen. The banner stops after the screen is
 * destroyed. The community page shows founded and joined communities or an empty state that
 * depends on the login. firstTab builds the activity from a plain intent. communityPage switches
 * to the community page and idles so it attaches. Every navigation is checked through
 * BrowsingSteps' opened against the extra the target screen reads. State is seeded on the server
 * through Signed before the tab is built, because the tab reads it when it loads.
 */
package com.sollalix.activity.maintab_sollalix;

import static com.sollalix.BrowsingSteps.opened;
import static com.sollalix.BrowsingSteps.shown;
import static com.sollalix.BrowsingSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.servlet.MyServletUrls;
import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.activity.communityCreateNew.CommunityCreateNewActivity;
import com.sollalix.activity.communityDetailV2.CommunityDetailV2Activity;
import com.sollalix.activity.communityManageNew.CommunityManageNewActivity;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Data;

public class SollaLixActivityTest extends AppTestBase {

	/** The first tab as the main tabs start it. */
	private static SollaLixActivity firstTab() {
		return Robolectric.buildActivity(SollaLixActivity.class, new Intent(RuntimeEnvironment.getApplication(), SollaLixActivity.class)).setup().get();
	}

	/** Its 社团 page, opened from the title. */
	private static View communityPage(SollaLixActivity home) {
		// The idle lets the page switch finish before the grid is looked up.
		home.findViewById(R.id.activity_sollalix_tuijian_tv_community).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home.findViewById(R.id.fragment_sollalix_community_ll_gridview);
	}

	@Test
	public void theRecommendPageShowsBannerFilmsAndCommunitiesAndEachCardOpensItsScreen() throws Exception {
		SollaLixActivity home = firstTab();
		View page = home.findViewById(R.id.activity_sollalix_framelayout);
		ViewPager banner = (ViewPager) home.findViewById(R.id.fragment_sollalix_tuijian_viewpager_banner);
		// Waits until the film and the official community are shown and the banner holds two
		// pages.
		waitFor(() -> shown(page, "美食家的早餐") != null && shown(page, "官方社团") != null && banner.getAdapter().getCount() == 2);

		banner.getChildAt(0).performClick();
		// The banner page opens the web activity with the egg address plus the app's domain as the
		// "url" parameter.
		opened(MyBaseWebViewActivity.class, "url", server.eggs.get(0).url + "?url=" + MyServletUrls.UrlAddressDomain);
		tap(page, "美食家的早餐");
		// Finds the film's id from the server's posts by its title, because the seed does not hand
		// it back.
		String film = server.posts.values().stream().filter(p -> p.title.equals("美食家的早餐")).findFirst().get().postId;
		opened(ContentDetailActivity.class, "postId", film);
		tap(page, "官方社团");
		opened(CommunityDetailV2Activity.class, "CommunitId", "12000001");
		ViewGroup tiles = (ViewGroup) home.findViewById(R.id.fragment_sollalix_tuijian_foot_listView_tags);
		// The first tag tile opens the tag screen with favCode 150000.
		tiles.getChildAt(0).findViewById(R.id.listview_item_sollalix_tuijian_type_ll_all).performClick();
		opened(CommunityTagNewActivity.class, "favCode", "150000");
		home.findViewById(R.id.fragment_sollalix_tuijian_foot_tv_move).performClick();
		opened(AllCommunityTypeActivity.class, "favCode", null);
		home.findViewById(R.id.activity_sollalix_tuijian_ib_search).performClick();
		opened(SearchActivity.class, "favCode", null);
	}

	@Test
	public void theBannerStopsTurningOnceTheScreenIsClosed() throws Exception {
		ActivityController<SollaLixActivity> screen = Robolectric.buildActivity(SollaLixActivity.class, new Intent(RuntimeEnvironment.getApplication(), SollaLixActivity.class)).setup();
		ViewPager banner = (ViewPager) screen.get().findViewById(R.id.fragment_sollalix_tuijian_viewpager_banner);
		waitFor(() -> banner.getAdapter().getCount() == 2);
		// After the full teardown, four seconds of main-looper time must leave the banner on the
		// same page.
		screen.pause().stop().destroy();
		int shown = banner.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(shown, banner.getCurrentItem());
	}

	@Test
	public void myCommunitiesPageThroughWhatIFoundedAndFollowWithManageAndOpen() throws Exception {
		Data.User me = Signed.in(server, "小林");
		// Eleven communities, 兴趣组A to 兴趣组K, are founded by user 10000 and joined by the signed-in
		// user with access "2". With the official community and the user's own one, the page lists
		// founded and followed communities together.
		for (char c = 'A'; c <= 'K'; c++)
			Signed.join(server, Signed.community(server, "兴趣组" + c, "10000"), me.userId, "2");
		Signed.join(server, server.communities.get("12000001"), me.userId, "2");
		String mine = Signed.community(server, "我的烘焙社", me.userId).communitId;
		SollaLixActivity home = firstTab();
		View page = communityPage(home);
		waitFor(() -> shown(page, "我的烘焙社") != null && shown(page, "官方社团") != null && shown(page, "兴趣组A") != null);
		// With communities listed, the empty-state create prompt must not appear.
		assertNull(shown(page, "马上创建社团"));

		// The manage button belongs to the user's own community and opens its management screen.
		tap(page, "管理");
		opened(CommunityManageNewActivity.class, "CommunitId", mine);
		tap(page, "官方社团");
		opened(CommunityDetailV2Activity.class, "CommunitId", "12000001");
	}

	@Test
	public void withoutCommunitiesTheEmptyStateOffersLogInThenCreateAndDiscover() throws Exception {
		SollaLixActivity home = firstTab();
		View page = communityPage(home);
		// Signed out, the empty state asks the user to log in.
		waitFor(() -> shown(page, "亲！你木有登录哦！") != null);
		tap(page, "点我立即登录");
		opened(LoginActivity.class, "ToActivity", null);

		Signed.in(server, "小周");
		// The tab is rebuilt after signing in, so it reads the new login. This user has no
		// communities, so the signed-in empty state appears.
		home = firstTab();
		View emptyPage = communityPage(home);
		waitFor(() -> shown(emptyPage, "空空如也") != null);
		tap(emptyPage, "马上创建社团");
		opened(CommunityCreateNewActivity.class, "ToActivity", null);
		tap(emptyPage, "发现有趣的社团");
		opened(AllCommunityTypeActivity.class, "ToActivity", null);
	}
}
