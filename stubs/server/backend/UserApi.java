// Stand-in for the app's backend server, which can't be had: accounts (phone + SMS code, third-party sign-in, phone binding, invite codes, profile, push alias).
package backend;

import java.util.Arrays;

class UserApi {

	static final long SMS_VALID_MS = 10 * 60 * 1000;

	static void register(BackendServer s) {
		s.apis.put("getVerification", r -> {
			String phone = phone(r);
			Data.Sms sms = new Data.Sms();
			sms.phone = phone;
			sms.code = String.format("%06d", s.random.nextInt(1000000));
			sms.expires = System.currentTimeMillis() + SMS_VALID_MS;
			s.smsCodes.put(phone, sms);
			// The code is only printed to this server's console; no SMS is sent, though the reply
			// says it was.
			System.out.println("[短信] " + phone + " 验证码：" + sms.code);
			return BackendServer.ok("验证码已发送", null);
		});
		s.apis.put("isUserLive", r -> byPhone(s, phone(r)) == null ? BackendServer.ok("该手机号未注册", null)
				: BackendServer.fail("该手机号已注册"));
		s.apis.put("userRegister", r -> {
			String phone = phone(r);
			checkCode(s, phone, r.need("verificationCode"));
			Data.User u = byPhone(s, phone);
			if (u == null) {
				u = create(s, r);
				u.phone = phone;
			}
			return BackendServer.ok("登录成功", Views.user(login(s, u, r), true));
		});
		s.apis.put("userThridPartRegister", r -> {
			String openId = r.need("openId"), openMethod = r.need("openMethod");
			Data.User u = null;
			for (Data.User x : s.users.values()) {
				if (openId.equals(x.openId) && openMethod.equals(x.openMethod)) {
					u = x;
				}
			}
			if (u == null) {
				u = create(s, r);
				u.openId = openId;
				u.openMethod = openMethod;
				u.name = r.get("name", "");
				u.image = r.get("image", "");
				u.cityCode = r.get("cityCode", "");
			}
			return BackendServer.ok("登录成功", Views.user(login(s, u, r), true));
		});
		s.apis.put("bindThridPartyAccountWithPhone", r -> {
			Data.User u = s.needUser(r);
			String phone = phone(r);
			Data.User other = byPhone(s, phone);
			if (other != null && other != u) {
				throw new Req.Fail("该手机号已被其他账号绑定");
			}
			checkCode(s, phone, r.need("verificationCode"));
			u.phone = phone;
			return BackendServer.ok("绑定成功", null);
		});
		s.apis.put("checkInviteCode", r -> {
			Data.User u = s.needUser(r);
			String code = r.need("inviteCode");
			String usedBy = s.inviteCodes.get(code);
			if (usedBy == null || !usedBy.isEmpty() && !usedBy.equals(u.userId)) {
				return BackendServer.fail("邀请码无效");
			}
			s.inviteCodes.put(code, u.userId);
			u.inviteCode = code;
			return BackendServer.ok("认证成功", null);
		});
		s.apis.put("getUserInfo", r -> {
			String userId = r.need("userId");
			return BackendServer.ok(Views.user(s.needUser(userId), userId.equals(r.headers.get("userid"))));
		});
		s.apis.put("updateUser", r -> {
			Data.User u = s.needUser(r);
			if (r.get("name") != null) {
				if (r.get("name", "").isEmpty()) {
					throw new Req.Fail("昵称不能为空");
				}
				u.name = r.get("name", "");
			}
			if (r.get("sexCode") != null) {
				u.sexCode = sex(r.get("sexCode", ""));
			}
			if (r.get("birthday") != null && !r.get("birthday", "").matches("\\d{4}-\\d{2}-\\d{2}")) {
				throw new Req.Fail("生日格式不正确");
			}
			u.birthday = r.get("birthday", u.birthday);
			u.cityCode = r.get("cityCode", u.cityCode);
			u.signature = r.get("signature", u.signature);
			u.image = r.get("image", u.image);
			return BackendServer.ok("修改成功", null);
		});
		s.apis.put("bindAlias", r -> {
			Data.User u = s.needUser(r);
			u.clientId = r.need("CID");
			s.aliases.put(u.userId, u.clientId);
			return BackendServer.ok("绑定成功", null);
		});
	}

	static String phone(Req r) {
		String phone = r.need("phone");
		if (!phone.matches("1\\d{10}")) {
			throw new Req.Fail("手机号格式不正确");
		}
		return phone;
	}

	static Data.User byPhone(BackendServer s, String phone) {
		for (Data.User u : s.users.values()) {
			if (phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	/** Checks the SMS code made for the phone and uses it up. */
	static void checkCode(BackendServer s, String phone, String code) {
		Data.Sms sms = s.smsCodes.get(phone);
		if (sms == null || sms.used || !sms.code.equals(code)) {
			throw new Req.Fail("验证码错误");
		}
		if (sms.expires < System.currentTimeMillis()) {
			throw new Req.Fail("验证码已过期");
		}
		sms.used = true;
	}

	static String sex(String code) {
		return Arrays.asList("0", "1", "2").contains(code) ? code : "2";
	}

	static Data.User create(BackendServer s, Req r) {
		Data.User u = new Data.User();
		u.id = s.nextUser++;
		u.userId = String.valueOf(u.id);
		u.favCode = r.get("favCode", "");
		u.sexCode = sex(r.get("sexCode", ""));
		u.created = BackendServer.now();
		s.users.put(u.userId, u);
		return u;
	}

	/** A new token and the device facts from the public headers. */
	static Data.User login(BackendServer s, Data.User u, Req r) {
		u.accessToken = s.randomText(32);
		u.deviceId = r.headers.getOrDefault("deviceid", u.deviceId);
		u.version = r.headers.getOrDefault("softversion", u.version);
		u.platForm = r.headers.getOrDefault("mobiletype", u.platForm);
		String cid = r.headers.get("getuiid");
		if (cid != null && !cid.isEmpty() && !"null".equals(cid)) {
			u.clientId = cid;
		}
		if (u.favCode.isEmpty()) {
			u.favCode = r.get("favCode", "");
		}
		u.lastLogin = BackendServer.now();
		return u;
	}
}
