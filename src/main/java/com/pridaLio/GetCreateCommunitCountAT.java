/*
 * Asks getCreateCommunitCount how many communities the user has created and compares that count
 * with a caller-given limit. getMapRequest sends the userId, and result reports through onOK,
 * onOut or onErr, using the isSuccess flag to decide whether onErr runs.
 */
package com.pridaLio;

import com.google.gson.Gson;
import com.elratro.application.MyAppLication;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;

import java.util.HashMap;
import java.util.Map;

/**<pre>
 * 用户的创建多少个社团了
 * 
 * 
 * </pre>
 * */
public abstract class GetCreateCommunitCountAT extends MyHttpBasePostAsyncTask{

	public GetCreateCommunitCountAT(int maxCount) {
		super("用户的创建社团数");
		mMaxCount = maxCount;
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCreateCommunitCount";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's maxCount always
	 * replaces this default of 1.
	 */
	private int mMaxCount = 1;
	
	@Override
	protected Map<String, Object> getMapRequest() {
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", MyAppLication.getUserId_2());
		return map;
	}
	
	@Override
	protected void result(String response) {
		boolean isSuccess = false;
		if (!MyString.isEmptyStr(response)) {
			try {
				final MyBaseJavaBean<Long> back = new Gson().fromJson(response, new MyTypeToken<MyBaseJavaBean<Long>>() {}.getType());
				if (back != null) {
					switch (back.code) {
					case 0:
						// The Long data unboxes for the compare: with a limit of 3, a count of 3
						// gives onOut and 2 gives onOK; null data throws and is caught.
						if (back.data >= mMaxCount) {
							// 创建太多了
							this.onOut();
							isSuccess = true;
						}else {
							this.onOK();
							isSuccess = true;
						}
						break;
					default:
						this.onOut();
						isSuccess = true;
						break;
					}
				}
			} catch (Exception e) {e.printStackTrace();}
		}
		// Empty bodies, null beans and caught exceptions leave the flag false; a non-zero code
		// gives onOut instead, and because the flag is set after each callback returns, an
		// exception from onOK or onOut also ends here.
		if (!isSuccess) {
			this.onErr();
		}
	}
	
	/**可以的话*/
	abstract protected void onOK();
	
	/**超过最大创建数*/
	abstract protected void onOut();

	/**失败*/
	abstract protected void onErr();
}
