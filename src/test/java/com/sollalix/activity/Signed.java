/*
 * Seeds BackendServer's maps and the app's local user record so the older screens' tests start
 * from a known state, and reads lists and uploads back. Each id is derived from the current size
 * of its map or list, so records created one after another get consecutive ids. community adds its
 * founder and members through join, and the signed-in user reaches the app by converting the
 * backend record to JavaBeanUserInfo through Gson.
 */
package com.sollalix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.caldaRen.JavaBeanUserInfo;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.dbInfo.MyUserDbInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import backend.Data;

/** What the old screens' tests start from and read with: a user signed in on the app, communities and posts on the stand-in, list rows, a picked photo. */
public final class Signed {

	/** A user on the stand-in, signed in on the app as the login screen leaves it. */
	public static Data.User in(BackendServer s, String name) {
		return in(user(s, name));
	}

	/** The stand-in's user as the app keeps them after logging in (SQLite USER). */
	public static Data.User in(Data.User u) {
		// Converting to JSON and back copies the fields whose JSON names match between the two
		// classes; the other fields keep their defaults.
		MyUserDbInfo.getInstance().mySetUserInfoLast(new Gson().fromJson(new Gson().toJson(u), JavaBeanUserInfo.class));
		return u;
	}

	public static Data.User user(BackendServer s, String name) {
		Data.User u = new Data.User();
		// The first user on a fresh server gets 20000001, the next 20000002.
		u.userId = String.valueOf(20000001 + s.users.size());
		u.name = name;
		// The phone ends with the id's digits from the fifth onward: 20000001 gives "0001", so the
		// phone is "13900000001".
		u.phone = "1390000" + u.userId.substring(4);
		s.users.put(u.userId, u);
		return u;
	}

	/** A community with its founder and members (access "0" founder, "1" admin, "2" member). */
	public static Data.Community community(BackendServer s, String name, String founder, String... members) {
		Data.Community c = new Data.Community();
		// The first community on a server gets 13000001, the next 13000002.
		c.communitId = String.valueOf(13000001 + s.communities.size());
		c.name = name;
		c.createUser = founder;
		c.favCode = "150000";
		c.created = "2016-01-01 00:00:00";
		s.communities.put(c.communitId, c);
		// The founder joins first with access "0", then each member with "2".
		join(s, c, founder, "0");
		for (String m : members)
			join(s, c, m, "2");
		return c;
	}

	public static void join(BackendServer s, Data.Community c, String userId, String access) {
		Data.Member m = new Data.Member();
		m.communitId = c.communitId;
		m.userId = userId;
		m.access = access;
		// seq starts at 100 and goes up by one for each membership on this server; the join time
		// copies the community's creation time.
		m.seq = s.memberships.size() + 100;
		m.joined = c.created;
		s.memberships.add(m);
	}

	/** The latest record the stand-in holds in a map. */
	public static <T> T last(java.util.Map<String, T> records) {
		// Returns the last value in the map's iteration order, or null for an empty map. It is the
		// latest record only if the map keeps insertion order.
		T last = null;
		for (T t : records.values())
			last = t;
		return last;
	}

	/** The user's membership of the community on the stand-in, or null. */
	public static Data.Member member(BackendServer s, Data.Community c, String userId) {
		for (Data.Member m : s.memberships)
			if (m.communitId.equals(c.communitId) && m.userId.equals(userId))
				return m;
		return null;
	}

	/** A post of the type ("0" 闲聊/short video, "1" 动态, "2" 活动) in the community. */
	public static Data.Post post(BackendServer s, Data.Community c, String type, String userId, String content) {
		Data.Post p = new Data.Post();
		// Post ids start at 500, and id and postId always agree.
		p.id = 500 + s.posts.size();
		p.postId = String.valueOf(p.id);
		p.communitId = c.communitId;
		p.type = type;
		p.createUser = userId;
		p.content = p.title = content;
		p.createDate = "2016-01-02 00:00:00";
		s.posts.put(p.postId, p);
		return p;
	}

	/** The list's own adapter (without the header and footer a list may wrap it in). */
	public static Adapter adapter(AdapterView<?> list) {
		Adapter a = list.getAdapter();
		return a instanceof WrapperListAdapter ? ((WrapperListAdapter) a).getWrappedAdapter() : a;
	}

	/** The first post of this type the stand-in holds. */
	public static Data.Post posted(BackendServer s, String type) {
		// Reads while holding the server object's lock. findFirst().get() throws
		// NoSuchElementException if no post of this type exists.
		synchronized (s) {
			return s.posts.values().stream().filter(p -> type.equals(p.type)).findFirst().get();
		}
	}

	/** What the stand-in holds for a file address it handed out. */
	public static byte[] upload(BackendServer s, String url) {
		synchronized (s) {
			// The key is everything after "/files/": for example, ".../files/seed/pic.png" gives
			// "seed/pic.png".
			return s.uploads.get(url.substring(url.indexOf("/files/") + "/files/".length()));
		}
	}

	/** Row i of a list as the list's own adapter makes it (its clicks wired), past any header rows. */
	public static View row(AdapterView<?> list, int i) {
		// Uses the unwrapped adapter, so i counts data rows only. A null convertView means each
		// call builds a new view.
		View row = adapter(list).getView(i, null, list);
		new FrameLayout(list.getContext()).addView(row); // a row on screen has a parent (long clicks ask it for a menu)
		return row;
	}

	/** The rows of a list, without its header and footer rows. */
	public static int rows(AdapterView<?> list) {
		if (list.getAdapter() == null)
			return 0;
		ListView l = list instanceof ListView ? (ListView) list : null;
		// Header and footer rows are subtracted only for a ListView. For example, 3 data rows plus
		// 1 header give a count of 4, which returns 3.
		return list.getAdapter().getCount() - (l == null ? 0 : l.getHeaderViewsCount() + l.getFooterViewsCount());
	}

	/** What the photo picker returns when one picture (a small PNG written to dir) is chosen. */
	public static Intent picked(File dir) throws Exception {
		File png = new File(dir, "photo.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// An 8×8 bitmap is written to the file as a PNG, so the file exists before the intent
			// refers to it.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		PhotoInfo photo = new PhotoInfo();
		photo.setImage_id(1);
		photo.setPath_absolute(png.getPath());
		photo.setPath_samll_file(png.getPath());
		PhotoSerializable list = new PhotoSerializable();
		// The one picked photo goes under the "photo" extra, with its full and small paths both
		// pointing at the same file.
		list.setList(new ArrayList<PhotoInfo>(Collections.singletonList(photo)));
		return new Intent().putExtra("photo", list);
	}
}
