// Stand-in for the app's backend server, which can't be had: the JSON shapes of its records, with the field names and types the app's beans (com.caldaRen.*) parse.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Views {

	/** JavaBeanUserInfo; accessToken and clientId only for the user themself. */
	static Map<String, Object> user(Data.User u, boolean self) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", u.id);
		m.put("userId", u.userId);
		m.put("accessToken", self ? u.accessToken : null);
		m.put("clientId", self ? u.clientId : null);
		m.put("name", u.name);
		m.put("image", u.image);
		m.put("sexCode", u.sexCode);
		m.put("cityCode", u.cityCode);
		m.put("signature", u.signature);
		m.put("birthday", u.birthday);
		m.put("phone", u.phone);
		m.put("favCode", u.favCode);
		m.put("flag", "1");
		m.put("realName", "");
		m.put("openId", u.openId);
		m.put("openMethod", u.openMethod);
		m.put("platForm", u.platForm);
		m.put("version", u.version);
		m.put("channel", "");
		m.put("deviceId", self ? u.deviceId : "");
		m.put("identityAuto", "");
		m.put("access", "");
		m.put("dateTime", u.created);
		m.put("lastLogin", u.lastLogin);
		m.put("timeLogin", u.lastLogin);
		return m;
	}

	/** JavaBeanDaren (user search). */
	static Map<String, Object> daren(Data.User u) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("userId", u.userId);
		m.put("name", u.name);
		m.put("image", u.image);
		m.put("signature", u.signature);
		m.put("phone", u.phone);
		return m;
	}

	/** JavaBeanMyCommunityAdpterData: access for the viewer, null when not joined. */
	static Map<String, Object> communityItem(BackendServer s, Data.Community c, String viewer) {
		Data.User founder = s.users.get(c.createUser);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("communitId", c.communitId);
		m.put("name", c.name);
		m.put("image", c.image);
		m.put("count", String.valueOf(s.members(c.communitId).size()));
		m.put("intro", c.intro);
		m.put("access", s.access(c.communitId, viewer));
		m.put("createUser", c.createUser);
		m.put("createUserImage", founder == null ? "" : founder.image);
		m.put("createusername", founder == null ? "" : founder.name);
		return m;
	}

	/** JavaBeanCommunityDetail: access for the viewer, notJoined when not a member. */
	static Map<String, Object> communityDetail(BackendServer s, Data.Community c, String viewer, String notJoined) {
		Map<String, Object> m = communityItem(s, c, viewer);
		if (m.get("access") == null) {
			m.put("access", notJoined);
		}
		m.put("address", c.address);
		m.put("contact", c.contact);
		m.put("favCode", c.favCode);
		m.put("isVip", c.isVip);
		m.put("createImage", m.get("createUserImage"));
		return m;
	}

	/** JavaBeanCommunityUserData / JavaBeanCommunityXiaoMi. */
	static Map<String, Object> member(BackendServer s, Data.Member mb) {
		Data.User u = s.users.get(mb.userId);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("userId", mb.userId);
		m.put("name", u == null ? "" : u.name);
		m.put("image", u == null ? "" : u.image);
		m.put("access", mb.access);
		return m;
	}

	/** A post with every key of JavaBeanCommunityVideoData, JavaBeanBrowseData, JavaBeanShortVideo and JavaBeanCourseByRecommend. */
	static Map<String, Object> post(BackendServer s, Data.Post p) {
		Data.User u = s.users.get(p.createUser);
		Data.Community c = s.communities.get(p.communitId);
		String name = u == null ? "" : u.name, image = u == null ? "" : u.image;
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", p.id);
		m.put("isTop", "0".equals(p.isTop) ? 0 : 1);
		m.put("postId", p.postId);
		m.put("communitId", p.communitId);
		m.put("type", p.type);
		m.put("createDate", p.createDate);
		m.put("createUser", p.createUser);
		m.put("postCreateUserId", p.createUser);
		m.put("createUserName", name);
		m.put("name", name);
		m.put("createUserImage", image);
		m.put("createImage", image);
		m.put("title", p.title);
		m.put("content", p.content);
		m.put("imageUrl", p.imageUrl);
		m.put("videoUrl", p.videoUrl);
		m.put("videoIconUrl", p.videoIconUrl);
		m.put("zanCount", String.valueOf(p.zanCount));
		m.put("commentCount", String.valueOf(p.commentCount));
		m.put("chasingPeopleCount", String.valueOf(p.viewCount));
		m.put("lookVideoCount", String.valueOf(p.viewCount));
		m.put("secCount", String.valueOf(p.secCount));
		m.put("communitName", c == null ? "" : c.name);
		m.put("communitImage", c == null ? "" : c.image);
		m.put("favCode", c == null ? "" : c.favCode);
		m.put("isRecommend", p.isRecommend);
		m.put("isRecommendFavCode", p.isRecommendFavCode);
		m.put("isRecommendTime", p.isRecommendTime.isEmpty() ? p.createDate : p.isRecommendTime);
		m.put("communitIdList", p.communitId);
		m.put("serialType", "1");
		m.put("serial", "0");
		m.put("category", "");
		m.put("flag", "");
		m.put("checkTime", "");
		m.put("operation", "");
		m.put("bz", "");
		List<Map<String, Object>> preview = new ArrayList<>();
		List<Data.Comment> list = comments(s, p.postId, false);
		for (int i = 0; i < list.size() && i < 2; i++) {
			preview.add(comment(s, list.get(i)));
		}
		m.put("commentList", preview);
		m.put("comment", preview);
		return m;
	}

	static List<Map<String, Object>> posts(BackendServer s, List<Data.Post> list) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Data.Post p : list) {
			out.add(post(s, p));
		}
		return out;
	}

	/** Comments on a post (or, for a message, on the message), newest first. */
	static List<Data.Comment> comments(BackendServer s, String postId, boolean onMessage) {
		List<Data.Comment> list = new ArrayList<>();
		for (Data.Comment c : s.comments) {
			if (!c.deleted && c.postId.equals(postId) && onMessage == "4".equals(c.type)) {
				list.add(c);
			}
		}
		return BackendServer.newestFirst(list);
	}

	/** A comment: createUser/userId = commenter, createUserId/createUserName = the comment it answers. */
	static Map<String, Object> comment(BackendServer s, Data.Comment c) {
		Data.User u = s.users.get(c.createUser);
		Data.User target = s.users.get(c.targetUserId);
		Data.Post p = s.posts.get(c.postId);
		boolean reply = target != null && !"4".equals(c.type) && p != null && !p.createUser.equals(c.targetUserId);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", String.valueOf(c.id));
		m.put("postId", c.postId);
		m.put("communitId", c.communitId);
		m.put("type", c.type);
		m.put("content", c.content);
		m.put("createDate", c.createDate);
		m.put("createUser", c.createUser);
		m.put("userId", c.createUser);
		m.put("name", u == null ? "" : u.name);
		m.put("userImage", u == null ? "" : u.image);
		m.put("createUserId", reply ? c.targetUserId : "");
		m.put("createUserName", reply ? target.name : "");
		return m;
	}

	/** The picture shown for a post in lists: its video cover, else its first image. */
	static String cover(Data.Post p) {
		return !p.videoIconUrl.isEmpty() ? p.videoIconUrl : p.imageUrl.split(",")[0];
	}

	/** JavaBeanUserMessage. */
	static Map<String, Object> message(BackendServer s, Data.Message msg) {
		Data.Community c = s.communities.get(msg.communitId);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", msg.messageId);
		m.put("messageId", msg.messageId);
		m.put("content", msg.content);
		m.put("createDate", msg.createDate);
		m.put("isconsult", msg.isconsult);
		m.put("communitName", c == null ? "" : c.name);
		m.put("communitImageUrl", c == null ? "" : c.image);
		m.put("sendUser", msg.sendUser);
		m.put("receiveUser", msg.receiveUser);
		m.put("consultDate", msg.consultDate);
		m.put("bz", msg.bz);
		m.put("veri", "");
		return m;
	}
}
