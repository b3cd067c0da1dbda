/*
 * Hosts a single web page in a WebView and lets that page call back into the app through a
 * JavaScript bridge registered under the name "android". onCreate builds the title bar and WebView
 * in myFindView, then myInitData reads the "url" and "name" extras, configures the WebView and
 * starts loading. Page callbacks keep the title bar in step with loading and page titles, and
 * onPageStarted records whether the current page shares a host with the opened URL. Bridge methods
 * check that volatile flag and post UI work to mHandler on the main thread. Subclasses can
 * override the empty hooks such as onUserStateChanged.
 */
package com.elratro.activityBase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.IntentHelper;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.caldaRen.JavaBeanUserInfo;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.application.AppActivitysManager;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.handler.MyHandler;
import com.elratro.location.MyBDLocationInfo;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;

@SuppressLint({ "SetJavaScriptEnabled" })
public class MyBaseWebViewActivity extends Activity implements  android.view.View.OnClickListener {
	public String TAG = "MyBaseActivity"; 
	public final String ToActivity = "ToActivity";
	
	/** 页面标签 用于友盟使用 */
	public String PAGETAG = "";
	
	public Context mContext = null;
	public Activity mActivity = null;

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	private WebView mWebView = null;
	// Default page and title, kept only when the launching intent carries no "url" or "name"
	// extra.
	private String mStrUrl = "http://www.baidu.com";
	private String mTitle = "蛋白";
	// Request code that onActivityResult matches before telling the page through acReview().
	private int mInt_NEW_CODE = 1001;
	/** 当前页面与打开的页面同一域名时才响应js调用，其他网站的页面不能调用 */
	private volatile boolean mBlTrustedPage = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView: Android rejects window features requested after content
		// is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_mybase_webview);
		
		// Fills mJavaBean_UserInfo through the callback; onResume repeats this read and also
		// reacts to the update flag.
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			public void onUpData(boolean blUpdate1, JavaBeanUserInfo mJavaBean_UserInfo1) {
				mJavaBean_UserInfo = mJavaBean_UserInfo1;
				
			}
		});
		PAGETAG = MyString.getActivtyName(this);
		// Set before myFindView, because the title bar object is built with mActivity.
		mContext = this;
		mActivity = this;
		
		MyPhoneInfo.getMyPhoneInfo(mContext, mActivity);
		AppActivitysManager.getAppManager().addActivity(this);
		
		// Order matters: myInitData uses mWebView and the title bar, which exist only after
		// myFindView has run.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
		
		MyUmeng.onCreate(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyUmeng.onPause(this, PAGETAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Unregisters this activity from the shared activity list that onCreate added it to.
		AppActivitysManager.getAppManager().finishActivity(this);
	}

	public JavaBeanUserInfo mJavaBean_UserInfo = null;;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MyUmeng.onResume(mContext, PAGETAG);
		
		// Re-reads the user on every resume; when the callback reports blUpdate1 true, subclasses
		// are told through onUserStateChanged.
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			public void onUpData(boolean blUpdate1, JavaBeanUserInfo mJavaBean_UserInfo1) {
				mJavaBean_UserInfo = mJavaBean_UserInfo1;
				if(blUpdate1){
					onUserStateChanged();
				}
			}
		} );
		
	}
	
	// Empty hook for subclasses; it is called only from the onResume user check.
	protected void onUserStateChanged(){}
	
	protected void mySetView() {
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
	}
	
	protected void myOnClick() {
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}
	
	/** Description：myFindView*/
	protected void myFindView() {
		// Title bar bound to the included layout; its left button steps back in WebView history
		// first and closes the activity only when there is no history left.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity, R.id.activity_mybase_webview_include_tittle) {

			@Override
			protected String setTitle() {
				return mTitle;
			}

			@Override
			protected void onClickLeft() {
				if(mWebView.canGoBack()){
					mWebView.goBack();
				}else{
					finish();
				}
					
			}

			@Override
			protected void onClickRight() {
				new Thread(){
					public void run() {
					};
				}.start();
				
			}
			
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		// Must be assigned here, since the title bar's left button and myInitData both dereference
		// mWebView.
		mWebView = (WebView) findViewById(R.id.activity_mybase_webview_webview);
	}
	
	protected void myGetData() {
		
	}
	
	protected void mySetData() {
		
	}
	
	protected void myFormatView() {
	
	}

	 protected void myOnClivk() {
	}
	
	  // Consumes Back while the WebView has history, so Back pages backward before leaving the
	  // activity.
	  @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
          // 按返回键时，WebView能后退则先在WebView中后退
          if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
              mWebView.goBack();
              return true;
          }
          return super.onKeyDown(keyCode, event);
      }
	
	@SuppressLint({ "SdCardPath", "JavascriptInterface" })
	protected void myInitData() {

		// Extras are optional; a missing key keeps the field default, and a key present with a
		// null value sets the field to null.
		Intent intent = getIntent();
		if(intent.hasExtra("url"))
			mStrUrl = intent.getStringExtra("url");
		
		if(intent.hasExtra("name"))
			mTitle = intent.getStringExtra("name");
		
		MyLog.d(this, "url = " + mStrUrl);
		
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);

		settings.setDefaultTextEncodingName("utf-8");

		settings.setJavaScriptEnabled(true); // 设置js可用
		settings.setJavaScriptCanOpenWindowsAutomatically(true); // 可用js窗体
		settings.setUseWideViewPort(true);
		settings.setGeolocationEnabled(true); // 启用地理定位
		// Replaces the whole user agent string with the literal "Android".
		settings.setUserAgentString("Android");
		settings.setSavePassword(true); // 保存输入的密码
		// Database path built from the package name constant, for example "/data/data/" + name +
		// "/app_database/".
		String dir = "/data/data/"+MyServletUrls.ProjectPageName+"/app_database/";
		settings.setDatabasePath(dir);
		settings.setDomStorageEnabled(true); // 设置可以使用localStorage
		// 这两句用于启用数据库存储
		settings.setDatabaseEnabled(true); // 启用数据库
		settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式

		/* 启用应用缓存 */
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		settings.setAllowFileAccess(false); // 不允许访问文件
		// Turns on the app cache, capped above at 1024 * 1024 * 8 = 8,388,608 bytes.
		settings.setAppCacheEnabled(true); // 启用应用缓存

		// Exposes a JavascriptObj as window.android; on API 17 and later only its
		// @JavascriptInterface methods can be reached from page script.
		mWebView.addJavascriptInterface(new JavascriptObj(), "android");

		mWebView.setVerticalScrollBarEnabled(false);// 不显示滚动条
		mWebView.setHorizontalScrollBarEnabled(false);// 不显示滚动条

		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Shows each page title as soon as the WebView reports it, before onPageFinished
				// sets it again.
				mMyIncludeTitle2Btn1Tv.setName(title);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				String host = Uri.parse(url).getHost();
				mBlTrustedPage = host != null && host.equals(Uri.parse(mStrUrl).getHost());
				mMyIncludeTitle2Btn1Tv.setName("加载中...");
				// The page stays hidden and the title reads "loading" until onPageFinished shows
				// it again.
				mWebView.setVisibility(View.INVISIBLE);
				
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				
				// The description is matched as an exact literal; only that message opens the
				// one-button dialog.
				if("找不到该网址".equals(description)){
					try {
						new MyBuilder1Image1Text2Btn(mContext) {
							
							@Override
							public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
								MyBuilder1Image1Text2BtnData builderText = new MyBuilder1Image1Text2BtnData();
								builderText.myTitle = "亲，找不到该网址！";
								builderText.myOk = "知道了";
								return builderText;
							}
						}.setPositiveButton(null).create().show();
					} catch (WindowManager.BadTokenException e) {
						e.printStackTrace();
						// show() throws BadTokenException once the activity window is no longer
						// valid; the activity then closes instead of crashing.
						finish();
					}
				}else{
					final String CallPhone = "tel";
					if(failingUrl.substring(0, 3).equals(CallPhone)){
						
					}
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				mWebView.setVisibility(View.VISIBLE);
				// Keeps mTitle in step with the loaded page, so the title bar's setTitle reports
				// the current page.
				mTitle = mWebView.getTitle();
				mMyIncludeTitle2Btn1Tv.setName(mTitle);
			}

		});

		mWebView.loadUrl(mStrUrl);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a cancelled return for request code 1001 calls acReview() in the page; any other
		// result is ignored.
		if(resultCode == RESULT_CANCELED && requestCode == mInt_NEW_CODE){
			MyLog.v(PAGETAG, "-------------------返回-----------------");
			mWebView.loadUrl("javascript:acReview()");
		}
	}
	
	// Message code that JavascriptObj.myHandler maps to shares().
	private final int share = 1002;
	/**android指令 这对js来说是一个窗口监听数据*/
	final class JavascriptObj{
		private Bitmap mBitmap = null;
		private int type;
		private String name = "";
		private String content = "";
		private String url = "";
		private String pic = "";
		/**
		 * Replays the arguments stored by share() into shares() when it receives a message whose
		 * what is share (1002).
		 */
		protected MyHandler myHandler = new MyHandler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					case share:
						shares(type, name, content, url, pic,mBitmap);
						break;
					default:
						break;
				}
			};
		};
		
		/** 测试从h5界面返回app主界面，回调H5界面 */
		public void test() {
			// Posted to mHandler so that loadUrl runs on the main thread; with no
			// @JavascriptInterface annotation, this method is reachable from page script only
			// below API 17.
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
			    	mWebView.loadUrl("javascript:acSuccess()");
				}
			});
		}
		
		/**
		 * 分享准备
		 * @param type 方式
		 * @param name 标题
		 * @param content 描述
		 * @param url  url
		 * @param pic 图片名
		 * @param BitMap
		 */
		public void share(int type,String name,String content,String url,String pic,Bitmap BitMap) {
			MyLog.d(this, "type = " + type + ", name = " +name + ", content = " + content +
					", url = " + url + ", pic = " + pic);
			// Only stores the arguments for a later share message; the Bitmap argument is not
			// kept.
			this.type = type;
			this.content = content;
			this.url = url;
			this.name = name;
			this.pic = pic;
		}
		
		/**
		 * 分享到各个平台
		 * @param type 各个类型
		 * @param name 标题
		 * @param content 内容
		 * @param url 链接
		 * @param pic 图片
		 * @param BitMap
		 */
		public void shares(int type,String name,String content,String url,String pic,Bitmap BitMap) {
			switch (type) {
				default:
					break;
			}
		}
		
		/** 在帖子中点击标题以进入社团或点击最下方根据社团id进入指定社团 */
		@JavascriptInterface
		public void onToCommunity(final String communityId, String communityName) {
			// Ignores calls from pages whose host differs from the opened URL, because
			// mBlTrustedPage was set in onPageStarted.
			if (!mBlTrustedPage) return;
			MyLog.d("debug_web", "社团id:" + communityId + "社团名:" + communityName);
			IntentHelper.openCommunityDetailV2Activity(communityId, communityName);
		}
		
		/** 进入帖子详情 */
		@JavascriptInterface
	    public void onToPost( String  postId, String type, String communitId ){
			if (!mBlTrustedPage) return;
			IntentHelper.openContentdetail(postId, type, communitId);
	    }
		
		
		public void onMultbleLogin() {
			
		}
		
		/** 咨询界面 */
		public void clickConsultationToService(String userId, String name, String pic, String deviceId) {
		}
		
		
		/** 获取GPS */
		@JavascriptInterface
		public void getGPS() {
			if (!mBlTrustedPage) return;
			// WebView calls must happen on the main thread, so the reply is posted to mHandler
			// instead of running on the bridge thread.
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					
					// With latitude "30.5" and longitude "114.3" the page gets
					// acGpsGetted({lat:30.5,lng:114.3}); with no latitude it gets
					// acGpsGetted("null").
					String acParm = "\"null\"";
					if(!MyString.isEmptyStr(MyBDLocationInfo.mStrLatitude)){
						acParm = "{lat:" + MyBDLocationInfo.mStrLatitude + ",lng:" + MyBDLocationInfo.mStrLongitude + "}";
					}
					mWebView.loadUrl("javascript:acGpsGetted(" + acParm + ")");
					MyLog.v(PAGETAG, "mWebView.loadUrl:javascript:acGpsGetted(" + acParm + ")");
				}
			});
		}
		
		
		@JavascriptInterface
		public void openPage(final String url) {
			if (!mBlTrustedPage) return;
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					if(!url.contains("http://")){
						final String strUrlDomain = mStrUrl.substring(0, mStrUrl.lastIndexOf("/") + 1);
					}
				}
			});
		}
		
		/** 返回到上一个页面  */
		@JavascriptInterface
		public void backApp() {
			if (!mBlTrustedPage) return;
			// finish() is posted so that it runs on the main thread after the bridge call returns.
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					MyLog.v(PAGETAG, "backApp");
					finish();
				}
			});
		}
		
		public void Alert(String msg){
			MyLog.d(this, "Alert()_msg = " + msg + ";");
		}
	}
	
	// Created while the activity is constructed, so it is bound to the main looper; this is what
	// moves bridge work onto the UI thread.
	private Handler mHandler = new Handler();
	
	private MyHandler myHandler = new MyHandler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				default:
					break;
			}
		};
	};
}
