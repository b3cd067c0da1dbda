/*
 * Posts to checkInviteCode and reports the outcome through onOk or onErr, where onErr shows a
 * toast unless a subclass overrides it.
 */
package com.pridaLio;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

/**<pre>
 * 邀请码验证
 * 
 * </pre>
 * */
public abstract class GetCheckInviteCodeAT extends MyHttpBasePostAsyncTask{

	public GetCheckInviteCodeAT() {
		super("1-12.邀请码验证.note");
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"checkInviteCode";
	}

	@Override
	protected void result(String response) {
		// A body that MyString.isEmptyStr rejects counts as a failed check.
		if (MyString.isEmptyStr(response)) {
			onErr();
		}else {
			final MyBaseJavaBean<Object> back = new Gson().fromJson(response, new MyTypeToken<MyBaseJavaBean<Object>>() {}.getType());
			if (back != null) {
				// Only codes 0 and 1 are acted on; any other code, like a null bean, calls neither
				// callback, so the caller hears nothing back.
				switch (back.code) {
				case 0:
					onOk();
					break;
				case 1:
					onErr();
					break;
				default:
					break;
				}
			}
		}
	}

	/**确认*/
	abstract protected void onOk();

	/**失败*/
	protected void onErr(){
		MyToast.showToast("认证失败！");
	}
}
