/*
 * Posts to communitByRecommend and parses the reply into a list of JavaBeanCommunityDetail items
 * with a total count. result checks the body, parses it through the MyBaseJavaBean wrapper and
 * calls onComplete or onFailure, both left to a subclass.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanCommunityDetail;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.ArrayList;

/**<pre>
 * 获取所有精选 社团 列表
 * 
 * 
 * </pre>
 * */
public abstract class GetCommunitByRecommendListAT extends MyHttpBasePostAsyncTask{
	
	/**若调用了 onFailure() 则code == -500表示返回数据格式错误*/
	
	public GetCommunitByRecommendListAT() {
		super("1-20.精选社团");
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+ "communitByRecommend";
	}

	@Override
	protected void result(String response) {
		// -500 marks an empty or unparsable body rather than a server error code.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		}else {
			final MyBaseJavaBean<ArrayList<JavaBeanCommunityDetail>> back = new Gson().fromJson(response, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityDetail>>>() {}.getType());
			// Success needs a non-null bean with code 0; the next two branches split the remaining
			// cases so a null bean never reaches back.message.
			if (back != null && back.code == 0) {
				this.onComplete(back.data, back.totalcount);
			}else if (back == null) {
				this.onFailure("返回数据格式错误", -500);
			}else {
				// Any non-zero code, say 1003, is reported with the server's message and that same
				// code.
				this.onFailure(back.message, back.code);
			}
		}
	}

	/**返回数据
	 * @param totalcount 全部数量*/
	abstract public void onComplete(ArrayList<JavaBeanCommunityDetail> data, int totalcount);

	/**失败*/
	abstract public void onFailure(String errMessage, int codeShort);
}
