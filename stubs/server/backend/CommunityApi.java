// Stand-in for the app's backend server, which can't be had: communities (create with the per-user limit, certify, edit, join, members and 小蜜, lists by user, tag, category, hot and recommended).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityApi {

	static final int MAX_ADMINS = 4;

	static void register(BackendServer s) {
		s.apis.put("getCreateCommunitCount", r -> BackendServer.ok((long) founded(s, r.need("userId"))));
		s.apis.put("insertCommunit", r -> {
			String name = r.need("name");
			Data.User u = s.needUser(r.need("createUser"));
			if (founded(s, u.userId) >= s.communityLimit) {
				throw new Req.Fail("社团数已经超过上限！");
			}
			if (u.phone.isEmpty() && u.inviteCode.isEmpty()) {
				throw new Req.Fail("请先绑定手机号");
			}
			for (Data.Community c : s.communities.values()) {
				if (c.name.equals(name)) {
					throw new Req.Fail("社团名称已存在");
				}
			}
			Data.Community c = create(s, name, u.userId, r.get("image", ""), r.get("favCode", ""));
			c.intro = r.get("intro", "");
			Map<String, Object> data = new LinkedHashMap<>();
			data.put("communitId", c.communitId);
			data.put("name", c.name);
			data.put("createUser", c.createUser);
			data.put("image", c.image);
			data.put("favCode", c.favCode);
			return BackendServer.ok("创建成功", data);
		});
		s.apis.put("applyCommunitCertificate", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			if (!"0".equals(s.access(c.communitId, r.user()))) {
				throw new Req.Fail("只有社长可以申请认证");
			}
			c.realName = r.need("realName");
			c.certAddress = r.need("address");
			c.workbenchImagePaths = r.get("workbenchImagePaths", "");
			s.message(c.createUser, "10000", c, "社团「" + c.name + "」的认证申请已提交，请等待审核", null);
			return BackendServer.ok("提交成功", null);
		});
		s.apis.put("updateCommunit", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			String access = s.access(c.communitId, r.user());
			if (!"0".equals(access) && !"1".equals(access)) {
				throw new Req.Fail("没有权限修改该社团");
			}
			if (r.get("name") != null && r.get("name", "").isEmpty()) {
				throw new Req.Fail("社团名称不能为空");
			}
			c.name = r.get("name", c.name);
			c.image = r.get("image", c.image);
			c.intro = r.get("intro", c.intro);
			c.address = r.get("address", c.address);
			c.contact = r.get("contact", c.contact);
			return BackendServer.ok("修改成功", null);
		});
		s.apis.put("joinCommunit", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			Data.User u = s.needUser(r);
			if (s.member(c.communitId, u.userId) != null) {
				throw new Req.Fail("已经关注过了");
			}
			join(s, c.communitId, u.userId, "2");
			s.message(c.createUser, u.userId, c, (u.name.isEmpty() ? u.userId : u.name) + " 加入了社团「" + c.name + "」", "");
			return BackendServer.ok("关注成功", null);
		});
		s.apis.put("getCommentDe", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			return BackendServer.ok(Views.communityDetail(s, c, r.user(), "3"));
		});
		s.apis.put("isLiveCommunitRela", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			String access = s.access(c.communitId, r.user());
			return BackendServer.ok(access == null ? "3" : access);
		});
		s.apis.put("getCommentUserList", r -> {
			List<Object> list = new ArrayList<>();
			for (Data.Member m : s.members(s.needCommunity(r.need("communitId")).communitId)) {
				list.add(Views.member(s, m));
			}
			return BackendServer.page(list, r.page());
		});
		s.apis.put("deleteCommunitRela", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			String operator = s.access(c.communitId, r.user());
			Data.Member target = s.member(c.communitId, r.need("id"));
			if (target == null) {
				throw new Req.Fail("该用户不是社员");
			}
			if ("0".equals(target.access) || !"0".equals(operator) && !("1".equals(operator) && "2".equals(target.access))) {
				throw new Req.Fail("没有权限删除该社员");
			}
			s.memberships.remove(target);
			s.message(target.userId, r.user(), c, "你已被移出社团「" + c.name + "」", "");
			return BackendServer.ok("删除成功", null);
		});
		s.apis.put("getXiaoMiList", r -> {
			List<Object> list = new ArrayList<>();
			for (Data.Member m : s.members(s.needCommunity(r.need("communitId")).communitId)) {
				if ("1".equals(m.access)) {
					list.add(Views.member(s, m));
				}
			}
			return BackendServer.all(list);
		});
		s.apis.put("updateAccess", r -> {
			Data.Community c = s.needCommunity(r.need("communitId"));
			String access = r.need("access");
			if (!"0".equals(s.access(c.communitId, r.user()))) {
				throw new Req.Fail("只有社长可以设置小蜜");
			}
			Data.Member target = s.member(c.communitId, r.need("userIdCommunit"));
			if (target == null || "0".equals(target.access) || !"1".equals(access) && !"2".equals(access)) {
				throw new Req.Fail("设置失败");
			}
			if ("1".equals(access) && !"1".equals(target.access)) {
				int admins = 0;
				for (Data.Member m : s.members(c.communitId)) {
					admins += "1".equals(m.access) ? 1 : 0;
				}
				if (admins >= MAX_ADMINS) {
					throw new Req.Fail("小蜜最多" + MAX_ADMINS + "个");
				}
			}
			target.access = access;
			s.message(target.userId, r.user(), c, "1".equals(access) ? "你已被设为社团「" + c.name + "」的小蜜"
					: "你已不再是社团「" + c.name + "」的小蜜", "");
			return BackendServer.ok("设置成功", null);
		});
		s.apis.put("getMyCommunitList", r -> BackendServer.page(items(s, joined(s, r.need("userId"), "012"), r.user()), r.page()));
		s.apis.put("getMyManagementAndJoinCommunit", r -> {
			// type 0: the communities the user founded or assists; any other type adds those joined.
			List<Object> list = items(s, joined(s, r.need("userId"), "0".equals(r.get("type", "")) ? "01" : "012"), r.user());
			return r.get("pageIndex") == null ? BackendServer.all(list) : BackendServer.page(list, r.page());
		});
		s.apis.put("getOtherCommunitList", r -> {
			String kinds = "0".equals(r.need("type")) ? "0" : "12";
			return BackendServer.page(items(s, joined(s, r.need("otherUserId"), kinds), r.user()), r.page());
		});
		s.apis.put("getFireCommunitList", r -> {
			List<Data.Community> list = hot(s);
			if (r.get("userId") != null) {
				list.removeIf(c -> s.member(c.communitId, r.user()) != null);
			}
			return BackendServer.all(items(s, list.subList(0, Math.min(10, list.size())), r.user()));
		});
		s.apis.put("getTCommunitList", r -> {
			String favCode = r.need("favCode");
			List<Data.Community> list = new ArrayList<>();
			for (Data.Community c : s.communities.values()) {
				if (BackendServer.sameCategory(favCode, c.favCode)) {
					list.add(c);
				}
			}
			return BackendServer.page(items(s, BackendServer.newestFirst(list), r.user()), r.page());
		});
		s.apis.put("getFavCommunit", r -> {
			List<Object> rows = new ArrayList<>();
			int id = 1;
			for (String code : BackendServer.CATEGORIES.keySet()) {
				List<String> names = new ArrayList<>();
				for (Data.Community c : hot(s)) {
					if (BackendServer.sameCategory(code, c.favCode)) {
						names.add(c.name);
					}
				}
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("id", String.valueOf(id++));
				m.put("seriesone", code);
				m.put("count", String.valueOf(names.size()));
				m.put("name", names.isEmpty() ? "暂无社团" : String.join("、", names.subList(0, Math.min(3, names.size()))));
				rows.add(m);
			}
			return BackendServer.all(rows);
		});
		s.apis.put("communitByRecommend", r -> {
			List<Data.Community> list = hot(s);
			Collections.sort(list, (a, b) -> Boolean.compare(b.recommend, a.recommend));
			List<Object> out = new ArrayList<>();
			for (Data.Community c : list.subList(0, Math.min(10, list.size()))) {
				out.add(Views.communityDetail(s, c, r.user(), null));
			}
			return BackendServer.all(out);
		});
	}

	static Data.Community create(BackendServer s, String name, String userId, String image, String favCode) {
		Data.Community c = new Data.Community();
		c.communitId = String.valueOf(s.nextCommunity++);
		c.name = name;
		c.createUser = userId;
		c.image = image;
		c.favCode = favCode;
		c.created = BackendServer.now();
		s.communities.put(c.communitId, c);
		join(s, c.communitId, userId, "0");
		return c;
	}

	static void join(BackendServer s, String communitId, String userId, String access) {
		Data.Member m = new Data.Member();
		m.communitId = communitId;
		m.userId = userId;
		m.access = access;
		m.seq = s.nextMember++;
		m.joined = BackendServer.now();
		s.memberships.add(m);
	}

	static int founded(BackendServer s, String userId) {
		int n = 0;
		for (Data.Community c : s.communities.values()) {
			n += c.createUser.equals(userId) ? 1 : 0;
		}
		return n;
	}

	/** The user's communities whose access is one of kinds, latest joined first. */
	static List<Data.Community> joined(BackendServer s, String userId, String kinds) {
		List<Data.Community> list = new ArrayList<>();
		for (Data.Member m : s.memberships) {
			if (m.userId.equals(userId) && kinds.contains(m.access)) {
				list.add(s.communities.get(m.communitId));
			}
		}
		return BackendServer.newestFirst(list);
	}

	/** Communities by member count, then by posts. */
	static List<Data.Community> hot(BackendServer s) {
		List<Data.Community> list = new ArrayList<>(s.communities.values());
		Map<String, Integer> score = new LinkedHashMap<>();
		for (Data.Community c : list) {
			score.put(c.communitId, s.members(c.communitId).size() * 1000);
		}
		for (Data.Post p : s.posts.values()) {
			if (!p.deleted && score.containsKey(p.communitId)) {
				score.put(p.communitId, score.get(p.communitId) + 1);
			}
		}
		Collections.sort(list, (a, b) -> score.get(b.communitId) - score.get(a.communitId));
		return list;
	}

	static List<Object> items(BackendServer s, List<Data.Community> list, String viewer) {
		List<Object> out = new ArrayList<>();
		for (Data.Community c : list) {
			out.add(Views.communityItem(s, c, viewer));
		}
		return out;
	}
}
