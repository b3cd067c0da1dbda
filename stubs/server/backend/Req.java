// Stand-in for the app's backend server, which can't be had: one request, with its form values and public headers decoded as the app encodes them.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class Req {

	/** The public parameters the app sends as headers with every request (api.md 1.4). */
	public static final String[] PUBLIC = {"version", "phoneversion", "mobiletype", "systemversion", "deviceid",
			"getuiid", "appdate", "userid", "cityid", "longitude", "latitude", "softversion", "accesstoken"};

	/** A failure reply: code 1 with this message. */
	public static class Fail extends RuntimeException {
		public Fail(String message) {
			super(message);
		}
	}

	public final String name, base;
	public final Map<String, String> params = new TreeMap<>();
	public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	Req(String name, HttpExchange ex, byte[] body) {
		this.name = name;
		String host = ex.getRequestHeaders().getFirst("Host");
		base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
		for (String k : PUBLIC) {
			String v = ex.getRequestHeaders().getFirst(k);
			if (v != null) {
				headers.put(k, dec(dec(v)));
			}
		}
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			form(query, false);
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
			form(new String(body, StandardCharsets.ISO_8859_1), true);
		}
	}

	private void form(String s, boolean twice) {
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int i = pair.indexOf('=');
			String k = dec(i < 0 ? pair : pair.substring(0, i));
			String v = dec(i < 0 ? "" : pair.substring(i + 1));
			params.put(k, twice ? dec(v) : v);
		}
	}

	static String dec(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	public String get(String key) {
		return params.get(key);
	}

	public String get(String key, String def) {
		String v = params.get(key);
		return v == null ? def : v.trim();
	}

	public String need(String key) {
		String v = params.get(key);
		if (v == null || v.trim().isEmpty()) {
			throw new Fail("缺少参数：" + key);
		}
		return v.trim();
	}

	public int page() {
		try {
			return Math.max(1, Integer.parseInt(need("pageIndex")));
		} catch (NumberFormatException e) {
			throw new Fail("参数错误：pageIndex");
		}
	}

	/** The acting user: the userId form value, else the userid header. */
	public String user() {
		String u = params.get("userId");
		if (u == null || u.trim().isEmpty()) {
			u = headers.get("userid");
		}
		return u == null ? "" : u.trim();
	}
}
