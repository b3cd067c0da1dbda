// Stand-in for the app's backend server, which can't be had: app update check, upload tokens, banners, messages and search.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MiscApi {

	static void register(BackendServer s) {
		s.apis.put("updateClient", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			boolean older = older(r.headers.getOrDefault("softversion", ""), s.latestVersion);
			m.put("isupdate", !older ? "0" : s.updateForced ? "2" : "1");
			return BackendServer.ok(older ? "有新版本" : "已是最新版本", m);
		});
		s.apis.put("AAA.api", r -> BackendServer.ok(null));
		s.apis.put("uploadToken", r -> {
			String code = r.need("bucketCode");
			long expires;
			try {
				expires = Long.parseLong(r.get("expires", "3600"));
			} catch (NumberFormatException e) {
				throw new Req.Fail("参数错误：expires");
			}
			Data.UploadToken t = new Data.UploadToken();
			t.token = s.randomText(40);
			t.bucket = code.matches("image|video|file") ? code : "file";
			t.expires = System.currentTimeMillis() + expires * 1000;
			s.uploadTokens.put(t.token, t);
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("token", t.token);
			m.put("bucketUrl", r.base + "/files/" + t.bucket);
			return BackendServer.ok(m);
		});
		s.apis.put("getEggListNew", r -> BackendServer.all(eggs(s)));
		s.apis.put("getEggList", r -> BackendServer.all(eggs(s)));
		s.apis.put("eggCommunit", r -> BackendServer.all(eggs(s)));
		// Messages (我的消息).
		s.apis.put("getMyCommunitApplyList", r -> {
			String userId = r.need("userId");
			List<Object> list = new ArrayList<>();
			for (Data.Message m : inbox(s, userId)) {
				list.add(Views.message(s, m));
			}
			return BackendServer.page(list, r.page());
		});
		s.apis.put("getMyCommunitApplyCount", r -> {
			int unread = 0;
			for (Data.Message m : inbox(s, r.need("userId"))) {
				unread += "1".equals(m.isconsult) ? 0 : 1;
			}
			return BackendServer.ok(unread);
		});
		s.apis.put("updateCommunitApplyIsConsult", r -> {
			Data.Message m = message(s, r.need("messageId"));
			m.isconsult = "1";
			m.consultDate = BackendServer.now();
			return BackendServer.ok("已读", null);
		});
		s.apis.put("queryMessageById", r -> BackendServer.ok(Views.message(s, message(s, r.need("messageId")))));
		// Search and the hot-search list.
		s.apis.put("searchList", r -> {
			String kw = r.get("name", ""), type = r.need("type");
			int page = r.page();
			if (!kw.isEmpty()) {
				Data.SearchWord w = s.searchWords.get(kw);
				if (w == null) {
					w = new Data.SearchWord();
					w.id = s.nextWord++;
					w.content = kw;
					w.createDate = BackendServer.now();
					s.searchWords.put(kw, w);
				}
				w.count++;
			}
			List<Object> list = new ArrayList<>();
			if ("communit".equals(type)) {
				for (Data.Community c : s.communities.values()) {
					if (c.name.contains(kw) || c.communitId.equals(kw)) {
						list.add(Views.communityItem(s, c, r.user()));
					}
				}
			} else if ("user".equals(type)) {
				for (Data.User u : s.users.values()) {
					if (u.name.contains(kw) || u.userId.equals(kw) || u.phone.equals(kw)) {
						list.add(Views.daren(u));
					}
				}
			} else {
				throw new Req.Fail("参数错误：type");
			}
			return BackendServer.page(list, page);
		});
		s.apis.put("getHistoryList", r -> {
			List<Data.SearchWord> words = new ArrayList<>(s.searchWords.values());
			Collections.sort(words, (a, b) -> b.count - a.count);
			List<Object> list = new ArrayList<>();
			for (Data.SearchWord w : words.subList(0, Math.min(10, words.size()))) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("id", w.id);
				m.put("content", w.content);
				m.put("count", w.count);
				m.put("flag", false);
				m.put("createDate", w.createDate);
				m.put("bz", "");
				list.add(m);
			}
			return BackendServer.all(list);
		});
	}

	static List<Object> eggs(BackendServer s) {
		List<Object> list = new ArrayList<>();
		for (Data.Egg e : s.eggs.subList(0, Math.min(10, s.eggs.size()))) {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("image", e.image);
			m.put("url", e.url);
			list.add(m);
		}
		return list;
	}

	/** Whether dotted version have is below want ("1.0" < "1.2"; nothing is below an empty want). */
	static boolean older(String have, String want) {
		String[] a = have.split("\\."), b = want.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	/** The user's messages, newest first. */
	static List<Data.Message> inbox(BackendServer s, String userId) {
		List<Data.Message> list = new ArrayList<>();
		for (Data.Message m : s.messages.values()) {
			if (m.receiveUser.equals(userId)) {
				list.add(m);
			}
		}
		return BackendServer.newestFirst(list);
	}

	static Data.Message message(BackendServer s, String messageId) {
		Data.Message m = s.messages.get(messageId);
		if (m == null) {
			throw new Req.Fail("消息不存在");
		}
		return m;
	}
}
