/*
 * Runs a form-encoded POST request for a subclass on the background thread and returns the
 * response body, or "" when the status is not 200 or the request throws. The constructor takes the
 * subclass's parameter map, setHttpPost turns it into name/value pairs and a UTF-8 form body, and
 * a readable copy of the pairs goes into mSpKeyParamsPublic. Failures are reported through
 * myTimeOut, and the returned string reaches result() through the base class's onPostExecute.
 */
package com.elratro.httpBase;

import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 封装继承AsyncTask的基类
 * function list:
 * 1、Http的联网请求；
 * 2、Post请求；
 * 3、网络日志；
 * 4、联网进度dialog；
 * 5、结果返回；
 */
public abstract class MyHttpBasePostAsyncTask extends MyHttpBaseAsyncTask {
	/**请求地址之后的MAP参数*/
	protected Map<String, Object> mMap = null;
	
	public MyHttpBasePostAsyncTask(String logTag) {
		super(logTag);
		// Runs after the base constructor has called getUrl; a null map becomes an empty HashMap,
		// so mMap is never null afterwards.
		mMap = getMapRequest(); // 8.该应用于本层Map存取而生成,set中有复写的变量需要在这后面运行
		if (mMap == null) {
			mMap = new HashMap<String, Object>();
		}
	}
	
	/**
	 * 得到该请求接口用到的Map
	 * @return {@link Map}
	 */
	protected abstract Map<String, Object> getMapRequest();
	
	/**
	 * 设置POST 实现封装
	 * @return {@link HttpPost}
	 */
	protected HttpPost setHttpPost() {
		// The request is built on mUrl first, so if parameter building throws, a POST to the bare
		// URL with no body is still returned.
		HttpPost myHttpPost = new HttpPost(mUrl);
		try {
			MyHttpPostParams myHttpListParams = new MyHttpPostParams(mContextAt, mUrl, mMap,mStrTag);
			List<NameValuePair> listParams = myHttpListParams.getListPostParams();
			// The readable copy is built before the entity, so it is kept even if form encoding
			// fails afterwards.
			mSpKeyParamsPublic = getStrParamsa(listParams).toString();
			myHttpListParams.setHeader(myHttpPost);
			myHttpPost.setEntity(new UrlEncodedFormEntity(listParams,"UTF-8"));// 4.绑定数据
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLogShowD(mStrClassName+"HttpPostList_getHp() = "+myHttpPost.getURI());
		return myHttpPost;
	}

	/**
	 * 拼接POST请求参数成字符，用于保存为字符串
	 * @param listParams POST请求参数{@link NameValuePair}
	 * @return {@link StringBuffer}
	 */
	private StringBuffer getStrParamsa(List<NameValuePair> listParams) {
		StringBuffer buffer = new StringBuffer();
		if (null != listParams) {
			for (int j = 0; j < listParams.size(); j++) {
				try {
					// Pairs are appended as name:decodedValue with no separator, so [a=1, b=x%20y]
					// gives "a:1b:x y"; a pair whose value is null or fails to decode is skipped
					// and the rest are still appended.
					buffer.append(listParams.get(j).getName() + ":"+URLDecoder.decode(listParams.get(j).getValue().toString(),MyHttpBaseServletPublicParamsKeyValues.UTF8));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return buffer;
	}

	@Override
	protected String doInBackground(String... param) {
		String result = "";
		String msg = "异常的信息";
		try {
			myTimeIn();
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					30000); // 设置请求超时30秒
			HttpConnectionParams.setSoTimeout(httpParams,
					50000); // 设置等待数据超时50秒
			HttpPost httpPost = setHttpPost();
			// The request headers are logged from the shared
			// MyHttpBaseServletPublicParamsKeyValues map, not read back from the HttpPost.
			myLogShowD("http:request-->" + " 地址:" + mUrl + "; 请求头 = "+ MyHttpBaseServletPublicParamsKeyValues.getMapParams().toString()+"; 请求参数 = " + mMap);
			HttpClient hc = new DefaultHttpClient(httpParams); // 创建HttpClient对象
			HttpResponse hr = hc.execute(httpPost); // 客户端使用POST方式执行请求，返回服务器响应对象
			mIntNetWork = hr.getStatusLine().getStatusCode(); // 读取响应信息
			msg = MyHttpBaseNetWorkStatusCode.myHasCodeToMsg(mIntNetWork);
			// Only a 200 response reads the body; for any other status the method returns "" and
			// the status is kept in mIntNetWork.
			if (mIntNetWork == HttpStatus.SC_OK) {
				result = EntityUtils.toString(hr.getEntity(), "UTF-8");
			}
			myLogShowD("http:response-->" + " 状态:" + hr.getStatusLine()+"; 数据:"+result);
			if (hc != null) {
				hc.getConnectionManager().shutdown();// 关闭连接
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// Read timeouts report 99990 and connect timeouts report 99991; unlike the GET task,
			// every other exception always reports 99992.
			myTimeOut(99990);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99991);
		} catch (Exception e) {
			e.printStackTrace();
			myTimeOut(99992);
		}
		myLogShowD(mStrClassName + "HttpPostList:" + msg);
		return result;
	}
}
