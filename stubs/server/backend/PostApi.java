// Stand-in for the app's backend server, which can't be had: posts of each type, feeds, short films, comments, likes, play counts and what the 我的 tab counts.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class PostApi {

	static void register(BackendServer s) {
		// Feeds: 逛逛 (newest) and 此刻 (hottest) over posts of types 0/1/2, by category when favCode is given.
		s.apis.put("getCommunitDetailSec", r -> feed(s, r, false));
		s.apis.put("getCommunitMoment", r -> feed(s, r, true));
		s.apis.put("getCommunitMomentByCommunit", r -> inCommunity(s, r, "012"));
		// A community's 短片: its films and the videos posted to it (insertPostSec).
		s.apis.put("getCourseListByCommunitId", r -> inCommunity(s, r, "03"));
		s.apis.put("getAllPostDynamicListByCommunitId", r -> inCommunity(s, r, "1"));
		s.apis.put("getPostSecListByCommunitId", r -> inCommunity(s, r, "0"));
		s.apis.put("getPostActListByCommunitId", r -> inCommunity(s, r, "2"));
		s.apis.put("getNewNotice", r -> {
			String communitId = r.get("communitId", "");
			List<Data.Post> list = select(s, p -> "012".contains(p.type) && (communitId.isEmpty() || p.communitId.equals(communitId)));
			return r.get("pageIndex") == null ? BackendServer.all(Views.posts(s, list)) : BackendServer.page(Views.posts(s, list), r.page());
		});
		// Short films (type 3).
		s.apis.put("getCourseFcRelaByCode", r -> {
			String favCode = r.need("favCode");
			return BackendServer.page(Views.posts(s, select(s, p -> "3".equals(p.type) && BackendServer.sameCategory(favCode,
					p.isRecommendFavCode + "," + s.communities.get(p.communitId).favCode))), r.page());
		});
		s.apis.put("getCourseListByTime", r -> BackendServer.page(Views.posts(s, recommended(s)), r.page()));
		s.apis.put("courseByRecommend", r -> {
			List<Data.Post> list = recommended(s);
			return BackendServer.all(Views.posts(s, list.subList(0, Math.min(10, list.size()))));
		});
		s.apis.put("queryCourse", r -> BackendServer.ok(Views.post(s, s.needPost(r.need("postId")))));
		s.apis.put("queryPostSec", r -> BackendServer.ok(Views.post(s, s.needPost(r.need("postId")))));
		s.apis.put("queryPostDynamic", r -> BackendServer.ok(Views.post(s, s.needPost(r.need("postId")))));
		s.apis.put("queryPostAct", r -> BackendServer.ok(Views.post(s, s.needPost(r.need("postId")))));
		s.apis.put("insertPostSec", r -> insert(s, r, "0"));
		s.apis.put("insertPostDynamic", r -> insert(s, r, "1"));
		s.apis.put("insertPostAct", r -> insert(s, r, "2"));
		s.apis.put("deletePost", r -> {
			Data.Post p = s.needPost(r.need("postId"));
			String operator = r.user(), access = s.access(p.communitId, operator);
			if (!p.createUser.equals(operator) && !"0".equals(access) && !"1".equals(access)) {
				throw new Req.Fail("没有权限删除该内容");
			}
			p.deleted = true;
			for (Data.Comment c : s.comments) {
				c.deleted |= c.postId.equals(p.postId) && !"4".equals(c.type);
			}
			for (Data.Like l : s.likes) {
				l.deleted |= l.postId.equals(p.postId);
			}
			return BackendServer.ok("删除成功", null);
		});
		s.apis.put("getAllMyPost", r -> {
			String userId = r.need("userId");
			return BackendServer.page(Views.posts(s, select(s, p -> p.createUser.equals(userId))), r.page());
		});
		s.apis.put("getMyPostSecList", r -> {
			String userId = r.need("userId");
			return BackendServer.page(Views.posts(s, select(s, p -> "0".equals(p.type) && p.createUser.equals(userId))), r.page());
		});
		// Comments, likes, plays.
		s.apis.put("getCommentList", r -> {
			String postId = r.need("postId");
			List<Object> list = new ArrayList<>();
			for (Data.Comment c : Views.comments(s, postId, "4".equals(r.need("type")))) {
				list.add(Views.comment(s, c));
			}
			return BackendServer.page(list, r.page());
		});
		s.apis.put("insertComment", r -> {
			String postId = r.need("postId"), content = r.need("content"), type = r.need("type");
			Data.User u = s.needUser(r.need("createUser"));
			Data.Comment c = new Data.Comment();
			if ("4".equals(type)) {
				Data.Message m = s.messages.get(postId);
				if (m == null) {
					throw new Req.Fail("消息不存在");
				}
				c.communitId = m.communitId;
			} else {
				Data.Post p = s.needPost(postId);
				p.commentCount++;
				c.communitId = p.communitId;
			}
			c.id = s.nextComment++;
			c.postId = postId;
			c.type = type;
			c.createUser = u.userId;
			c.targetUserId = r.get("createUserId", "");
			c.content = content;
			c.createDate = BackendServer.now();
			s.comments.add(c);
			return BackendServer.ok("评论成功", null);
		});
		s.apis.put("insertZan", r -> {
			Data.Post p = s.needPost(r.need("postId"));
			Data.User u = s.needUser(r);
			Data.Like like = null;
			for (Data.Like l : s.likes) {
				if (!l.deleted && l.postId.equals(p.postId) && l.userId.equals(u.userId)) {
					like = l;
				}
			}
			if ("0".equals(r.get("countFlag", "1"))) {
				if (like == null) {
					throw new Req.Fail("还没有赞过");
				}
				like.deleted = true;
				p.zanCount--;
				return BackendServer.ok("已取消赞", null);
			}
			if (like != null) {
				throw new Req.Fail("已经赞过了");
			}
			like = new Data.Like();
			like.id = s.nextLike++;
			like.postId = p.postId;
			like.userId = u.userId;
			like.communitId = p.communitId;
			like.type = p.type;
			like.createDate = BackendServer.now();
			s.likes.add(like);
			p.zanCount++;
			return BackendServer.ok("点赞成功", null);
		});
		s.apis.put("getVideoPlayCount", r -> {
			String[] key = r.need("key").split("_");
			if (key.length < 3) {
				throw new Req.Fail("参数错误：key");
			}
			Data.Post p = s.needPost(key[2]);
			p.viewCount++;
			return BackendServer.ok(String.valueOf(p.viewCount));
		});
		s.apis.put("getMyCommentList", r -> {
			List<Object> list = new ArrayList<>();
			for (Data.Comment c : receivedComments(s, r.need("userId"))) {
				Data.Post p = s.posts.get(c.postId);
				Map<String, Object> m = Views.comment(s, c);
				m.put("id", c.id);
				m.put("type", p.type);
				m.put("coverImageUrl", Views.cover(p));
				m.put("bz", "");
				list.add(m);
			}
			return BackendServer.page(list, r.page());
		});
		s.apis.put("getMyZanList", r -> {
			List<Object> list = new ArrayList<>();
			for (Data.Like l : receivedLikes(s, r.need("userId"))) {
				Data.Post p = s.posts.get(l.postId);
				Data.User liker = s.users.get(l.userId), author = s.users.get(p.createUser);
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("id", String.valueOf(l.id));
				m.put("postId", l.postId);
				m.put("communitId", l.communitId);
				m.put("type", p.type);
				m.put("createDate", l.createDate);
				m.put("userId", l.userId);
				m.put("userName", liker == null ? "" : liker.name);
				m.put("userImage", liker == null ? "" : liker.image);
				m.put("coverImageUrl", Views.cover(p));
				m.put("count", String.valueOf(p.zanCount));
				m.put("countFlag", false);
				m.put("bz", "");
				m.put("createUserId", p.createUser);
				m.put("createUserName", author == null ? "" : author.name);
				list.add(m);
			}
			return BackendServer.page(list, r.page());
		});
		s.apis.put("getMyCount", r -> {
			String userId = r.need("userId");
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("id", 0);
			m.put("commentCount", String.valueOf(receivedComments(s, userId).size()));
			m.put("zanCount", String.valueOf(receivedLikes(s, userId).size()));
			m.put("communitCount", String.valueOf(CommunityApi.joined(s, userId, "012").size()));
			return BackendServer.ok(m);
		});
	}

	static Data.Post create(BackendServer s, String communitId, String type, String userId) {
		Data.Post p = new Data.Post();
		p.id = s.nextPost++;
		p.postId = String.valueOf(p.id);
		p.communitId = communitId;
		p.type = type;
		p.createUser = userId;
		p.createDate = BackendServer.now();
		s.posts.put(p.postId, p);
		return p;
	}

	/** One post of this type in each community of the comma-separated communitId. */
	static BackendServer.Reply insert(BackendServer s, Req r, String type) {
		Data.User u = s.needUser(r.need("createUser"));
		List<Data.Community> targets = new ArrayList<>();
		for (String id : r.need("communitId").split(",")) {
			if (!id.trim().isEmpty()) {
				targets.add(s.needCommunity(id.trim()));
			}
		}
		for (Data.Community c : targets) {
			Data.Post p = create(s, c.communitId, type, u.userId);
			p.title = r.get("title", "");
			p.content = r.get("content", "");
			p.imageUrl = r.get("imageUrl", "");
			p.videoUrl = r.get("videoUrl", "");
			p.videoIconUrl = r.get("videoIconUrl", "");
			p.isTop = "0".equals(r.get("isTop", "1")) ? "0" : "1";
		}
		return BackendServer.ok("发布成功", null);
	}

	/** Live posts matching the test, newest first. */
	static List<Data.Post> select(BackendServer s, Predicate<Data.Post> test) {
		List<Data.Post> list = new ArrayList<>();
		for (Data.Post p : s.posts.values()) {
			if (!p.deleted && test.test(p)) {
				list.add(p);
			}
		}
		return BackendServer.newestFirst(list);
	}

	static BackendServer.Reply feed(BackendServer s, Req r, boolean hottest) {
		String favCode = r.get("favCode", "");
		int page = r.page();
		List<Data.Post> list = select(s, p -> "012".contains(p.type)
				&& (favCode.isEmpty() || BackendServer.sameCategory(favCode, s.communities.get(p.communitId).favCode)));
		if (hottest) {
			Collections.sort(list, (a, b) -> b.zanCount + b.commentCount - a.zanCount - a.commentCount);
		}
		return BackendServer.page(Views.posts(s, list), page);
	}

	/** A community's posts of the given types, pinned ones first. */
	static BackendServer.Reply inCommunity(BackendServer s, Req r, String types) {
		String communitId = s.needCommunity(r.need("communitId")).communitId;
		List<Data.Post> list = select(s, p -> p.communitId.equals(communitId) && types.contains(p.type));
		Collections.sort(list, (a, b) -> a.isTop.compareTo(b.isTop));
		return BackendServer.page(Views.posts(s, list), r.page());
	}

	/** Recommended short films, latest recommendation first. */
	static List<Data.Post> recommended(BackendServer s) {
		List<Data.Post> list = select(s, p -> "3".equals(p.type) && "1".equals(p.isRecommend));
		Collections.sort(list, (a, b) -> b.isRecommendTime.compareTo(a.isRecommendTime));
		return list;
	}

	/** Comments on the user's posts and replies to the user, by others, newest first. */
	static List<Data.Comment> receivedComments(BackendServer s, String userId) {
		List<Data.Comment> list = new ArrayList<>();
		for (Data.Comment c : s.comments) {
			Data.Post p = s.posts.get(c.postId);
			if (!c.deleted && p != null && !"4".equals(c.type) && !c.createUser.equals(userId)
					&& (p.createUser.equals(userId) || c.targetUserId.equals(userId))) {
				list.add(c);
			}
		}
		return BackendServer.newestFirst(list);
	}

	/** Likes by others on the user's posts, newest first. */
	static List<Data.Like> receivedLikes(BackendServer s, String userId) {
		List<Data.Like> list = new ArrayList<>();
		for (Data.Like l : s.likes) {
			Data.Post p = s.posts.get(l.postId);
			if (!l.deleted && p != null && p.createUser.equals(userId) && !l.userId.equals(userId)) {
				list.add(l);
			}
		}
		return BackendServer.newestFirst(list);
	}
}
