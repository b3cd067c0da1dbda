// Stand-in for the app's backend server, which can't be had: the records it keeps in memory.
package backend;

public class Data {

	public static class User {
		public int id;
		public String userId, phone = "", openMethod = "", openId = "", name = "", image = "", sexCode = "2",
				cityCode = "", signature = "", birthday = "", favCode = "", accessToken = "", clientId = "",
				deviceId = "", platForm = "1", version = "", inviteCode = "", created, lastLogin;
	}

	public static class Community {
		public String communitId, name, image = "", intro = "", address = "", contact = "", favCode = "",
				createUser, isVip = "0", created;
		public boolean recommend;
		public String realName = "", certAddress = "", workbenchImagePaths = "";
	}

	public static class Member {
		public String communitId, userId, access, joined;
		public int seq;
	}

	public static class Post {
		public int id;
		public String postId, communitId, type, createUser, title = "", content = "", imageUrl = "", videoUrl = "",
				videoIconUrl = "", isTop = "1", isRecommend = "0", isRecommendTime = "", isRecommendFavCode = "",
				createDate;
		public int zanCount, commentCount, viewCount, secCount;
		public boolean deleted;
	}

	public static class Comment {
		public int id;
		public String postId, type, communitId, createUser, targetUserId = "", content, createDate;
		public boolean deleted;
	}

	public static class Like {
		public int id;
		public String postId, userId, communitId, type, createDate;
		public boolean deleted;
	}

	public static class Message {
		public int id;
		public String messageId, receiveUser, sendUser, communitId, content, isconsult = "0", createDate,
				consultDate = "", bz;
	}

	public static class Sms {
		public String phone, code;
		public long expires;
		public boolean used;
	}

	public static class SearchWord {
		public int id, count;
		public String content, createDate;
	}

	public static class UploadToken {
		public String token, bucket;
		public long expires;
	}

	public static class Egg {
		public String image, url;
	}
}
