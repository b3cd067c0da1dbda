/*
 * Runs a GET request for a subclass on the background thread and returns the response body, or ""
 * when the status is not 200 or the request throws. The constructor takes the subclass's parameter
 * map, which must be ready before setHttpGet builds the full URL from mUrl and that map. Timeouts
 * and other failures are reported through myTimeOut. The string returned here reaches result()
 * through the base class's onPostExecute.
 */
package com.elratro.httpBase;

import com.elratro.string.MyString;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 封装继承AsyncTask的基类
 * function list:
 * 1、Http的联网请求；
 * 2、Get请求；
 * 3、网络日志；
 * 4、联网进度dialog；
 * 5、结果返回；
 */
public abstract class MyHttpBaseGetAsyncTask extends MyHttpBaseAsyncTask {
	/**请求地址之后的MAP参数*/
	protected Map<String, Object> mMap = null;
	
	public MyHttpBaseGetAsyncTask(String logTag) {
		super(logTag);
		// getMapRequest runs after the base constructor has already called getUrl; a null map is
		// replaced with an empty HashMap, so later code can rely on mMap being non-null.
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
	 * 出现其它异常时是否提示网络状况，false为不提示，true为提示
	 * @return 默认为false
	 */
	protected boolean isNetToastShow(){
		return false;
	}
	
	/**
	 * 封装HTTPConnectionParams请求的诸多设置封装，get请求
	 * @return HttpGet 一个元素内容
	 */
	@SuppressWarnings("deprecation")
	protected HttpGet setHttpGet(){
		HttpGet myHttpGet = new HttpGet();
		try {
			// Records the full parameterized URL in mSpKeyParamsPublic, which doInBackground logs,
			// so this method must run before that field is read.
			MyHttpGetParams myHttpGetParams = new MyHttpGetParams(mContextAt, mUrl, mMap, mStrTag); // 9.该应用应在最后一步，因为里面用到map
			String strGetParams = myHttpGetParams.getHttpGetparams();
			mSpKeyParamsPublic = strGetParams;
			myHttpGet = new HttpGet(strGetParams);
			myHttpGetParams.setHeader(myHttpGet);
			// These fixed headers are set after the ones added by MyHttpGetParams, so setHeader
			// replaces any earlier header of the same name.
			myHttpGet.setHeader("user-agent", "Mozilla/5.0 (Windows NT 5.1; rv:8.0.1) Gecko/20100101");
			myHttpGet.setHeader("accept", "*/*");
			myHttpGet.setHeader("accept-language", "zh-CN");
			myHttpGet.setHeader("accept-encoding","utf-8, deflate");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building the request threw, the empty HttpGet from the start is returned and its URI
		// is null.
		myLogShowD(mStrClassName+"HttpGet_getHp() = "+myHttpGet.getURI());
		return myHttpGet;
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
			HttpGet httpGet = setHttpGet();
			String spKeyUrl = mSpKeyUrl;
			String spKeyParamsPublic = mSpKeyParamsPublic;
			myLogShowD(mStrClassName+"HttpGet_mSpKeyUrl = "+ spKeyUrl);//存放每次的首地址
			myLogShowD(mStrClassName+"HttpGet_mSpKeyParamsPublic = "+spKeyParamsPublic);//存放每次的首地址有参数的地址
			if (MyString.isEmptyStr(result)) {
				HttpClient hc = new DefaultHttpClient(httpParams);
				HttpResponse hr = hc.execute(httpGet);// 客户端使用GET方式执行请求，返回服务器响应对象
				// The status is stored in the shared field first, so it is kept even when the body
				// is not read.
				mIntNetWork = hr.getStatusLine().getStatusCode();// 读取响应信息
				msg = MyHttpBaseNetWorkStatusCode.myHasCodeToMsg(mIntNetWork);
				// Only a 200 response reads the body; any other status leaves result as "" and is
				// reported only through the logged message.
				if (mIntNetWork == HttpStatus.SC_OK) {
					result = EntityUtils.toString(hr.getEntity(), "UTF-8");
				}
				if (hc != null) {
					// The connection manager is shut down only on this normal path; when execute
					// throws, the catch blocks below run instead.
					hc.getConnectionManager().shutdown();// 关闭连接
				}
			} else {
				msg = "获取本地缓存的数据";
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// A read timeout after connecting reports 99990 and a failed connection reports 99991,
			// as listed in myTimeOut's documentation.
			myTimeOut(99990);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			myTimeOut(99991);
		} catch (Exception e) {
			e.printStackTrace();
			// Other errors report 99992 only when isNetToastShow is overridden to return true; by
			// default they are just printed.
			if (isNetToastShow()) {
				myTimeOut(99992);
			}
		}
		myLogShowD(mStrClassName + "HttpGet:" + msg);
		return result;
	}
}
