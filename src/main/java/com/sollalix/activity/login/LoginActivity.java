/*
 * Logs a user in either by phone number plus SMS verification code or through WeChat, QQ or Sina
 * via the Umeng social SDK. myFindView registers the SSO handlers and builds a LoginActivityUI
 * whose callbacks drive every action; myInitData reads a flag from the launching intent. A
 * third-party login runs doOauthVerify, then getPlatformInfo, then rewrites the returned map into
 * common keys (openId, name, sexCode, image, cityCode, openMethod) and sends it through
 * openLoginByHttp. Both login paths, on success, start the push SDK, set isLoginOk and call
 * gotoMainActivity, which the back key also uses.
 */
package com.sollalix.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.sollalix.R;
import com.sollalix.activity.agreement.AgreementActivity;
import com.sollalix.activity.communityCreateNew.CommunityCreateNewActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.utils.WxLoginUtil;
import com.pridaLio.GetVerificationAT;
import com.pridaLio.LoginAT;
import com.pridaLio.OpenLoginAT;
import com.caldaRen.JavaBeanUserInfo;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.elratro.Preference.MySPSelectSexOrTag;
import com.elratro.Preference.SelectSexOrTag;
import com.elratro.ThirdKeys.ThirdPartyUtils;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.location.MyCityCode;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机验证码登录和第三方登录
 */
public class LoginActivity extends MyBaseActivity{
	private LoginActivityUI mLoginActivityUI=null;

	/**
	 * A single social service whose config holds the SSO handlers; onActivityResult looks handlers
	 * up from this same config.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

	/**
	 * Set in myInitData when the intent extra "ToActivity" equals "ToCommunityCreateActivity";
	 * read only in gotoMainActivity.
	 */
	boolean isToCommunityCreateActivity=false;
	/**
	 * Set to true only in the success callbacks of the two login requests, so leaving with the
	 * back key before a login keeps it false.
	 */
	boolean isLoginOk=false;//是否登陆过

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		// 微信
		UMWXHandler wxHandler = new UMWXHandler(LoginActivity.this, ThirdPartyUtils.getWxAppId(), ThirdPartyUtils.getWxAppSecret());
		// Handlers are registered before any login button can be used, so doOauthVerify can find
		// the platform handler.
		wxHandler.addToSocialSDK();
		// QQ
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(LoginActivity.this, ThirdPartyUtils.getQQ_APP_ID(), ThirdPartyUtils.getQQ_APP_KEY());
		qqSsoHandler.addToSocialSDK();
		// 新浪
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		//UI
		mLoginActivityUI=new LoginActivityUI(mActivity, mContext) {			
			@Override
			protected void onSendVerifyCode(String phone) {
                 // Requests a code with the phone and verificationMethod 0; the countdown starts
                 // only in onComplete, so a failed request leaves the send button usable.
                 new GetVerificationAT(){

					@Override
					protected Map<String, Object> getMapRequest() {
						Map<String, Object>useId_pwdMap=new HashMap<String, Object>();
						useId_pwdMap.put("phone", phone); 
						useId_pwdMap.put("verificationMethod", 0);
						return useId_pwdMap;
					}

					@Override
					public void onFailure(String errorMsg, int errorCode) {
						MyToast.showToast(errorMsg);
					}

					@Override
					public void onComplete(String errorMsg, int errorCode) {
						MyToast.showToast(errorMsg);
						// 开始倒计时
						LoginActivity.this.mLoginActivityUI.startCountDown();
					}
                	 
                 }.execute(); 
			}
			
			@Override
			protected void onProtocal() {
				MyLog.d(this, "服务协议");
				LoginActivity.this.startActivity(new Intent(LoginActivity.this.mContext, AgreementActivity.class));            
			}
			
			@Override
			protected void onOpenLogin(int openType) {
				// openType maps 2 to WeChat, 0 to QQ and 1 to Sina; any other value does nothing.
				if(openType==2){
					//微信
					wxLogin();
				}else if(openType==0){
					//qq
					qqLogin();
				}else if(openType==1){
					//新浪
					sinaLogin();
				}
			}
			
			@Override
			protected void onLogin(String phone, String vertifyCode) {
				// Blocks the request when either field is empty, so no empty phone or code ever
				// reaches loginByHttp.
				if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(vertifyCode)){
					MyToast.showToast("手机号码和验证码不能为空");
				}else{
					loginByHttp(phone,vertifyCode);
				} 			
			}
		};		
	}

	@Override
	protected void myInitData() {
		Intent intent= getIntent();
		// hasExtra is checked first, so getStringExtra is only called when the key is present; a
		// different value leaves the flag false.
		if (intent!=null&&intent.hasExtra("ToActivity")&&intent.getStringExtra("ToActivity").equals("ToCommunityCreateActivity")) {
			isToCommunityCreateActivity=true;
		}	
		
	}

	@Override
	protected void mySetView() {
	}
	@Override
	protected void myOnClick() {
		//微信登录等   所有控件的点击事件在初始化的时候已经设置好，所以这里不需要多余操作
	}
	
	// 监听事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key stops the default finish, leaving gotoMainActivity to choose
		// where to go.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回键：回到主界面
			gotoMainActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	/** 微信登录: */
	private void wxLogin(){
		WxLoginUtil wxLoginUtil=new WxLoginUtil();
		// WeChat authorization is only tried when the client is installed and supports the API;
		// otherwise only a toast is shown.
		if(wxLoginUtil.isWXAppInstalled()&&wxLoginUtil.isWXAppSupportAPI()){
			mController.doOauthVerify(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
					MyLog.d("debug", "授权开始");
					MyToast.showToast("授权开始");
				}

				@Override
				public void onError(SocializeException ex, SHARE_MEDIA platform) {
					MyLog.d("debug", "授权错误,"+"错误码 = " + ex.getErrorCode()
							+ ", 错误信息:" + ex.getMessage());
					MyToast.showToast("授权错误,错误码 = " + ex.getErrorCode()+ ", 错误信息:" + ex.getMessage());
				}

				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					MyLog.d("debug", String.valueOf(value));

					// 2. 授权完成
					if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
						MyToast.showToast("授权成功");
						final String openId = value.getString("openid");
						mController.getPlatformInfo(mContext, platform, new SocializeListeners.UMDataListener() {
							@Override
							public void onStart() {
								MyToast.showToast("拉取用户信息开始");
							}

							@Override
							public void onComplete(int status, Map<String, Object> info) {
								if (status == 200 && info != null) {
									MyLog.d("拉取用户信息成功：",info.toString());
									info.put("openId", openId);
                                    //名字
									info.put("name", info.get("nickname"));
									//性別
									int  sexCode=2;//未知
									// WeChat sex "1" gives sexCode 1, "2" gives 0 and anything
									// else stays 2; openLoginByHttp later replaces sexCode with
									// the stored preference.
									if("1".equals(info.get("sex"))){
										sexCode=1;
									}else if("2".equals(info.get("sex"))){
										sexCode=0;
									}
									info.put("sexCode", sexCode);
									//返回头像
									info.put("image", info.get("headimgurl"));
									//城市
									String tempCity=(String) info.get("city");
									  if(!TextUtils.isEmpty(tempCity)){
										  // cityCode is only added when the platform returned a
										  // non-empty city name, so the key is absent otherwise.
										  info.put("cityCode", new MyCityCode(mContext).getCityId(tempCity));
									  }
									  //打开平台的方式
									  info.put("openMethod", "1");		
									openLoginByHttp(info);
								} else {
									MyLog.d("debug", "发生错误：" + status);
									MyToast.showToast("拉取用户信息错误");
								}

							}
						});

					} else {// 3. 授权失败：
						MyToast.showToast("授权失败");
					}

				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					MyToast.showToast("授权取消");
				}
			});
		}else{
			MyToast.showToast(LoginActivity.this, "微信客户端未安装或微信客户端是非官方版本");
		} 
	}
	
	
	/** QQ登录： */
	private void qqLogin(){
		mController.doOauthVerify(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				MyToast.showToast( "授权开始");
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				MyToast.showToast("授权错误");
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				MyToast.showToast("授权完成");
				MyLog.d(TAG, value.toString());
				// Unlike the WeChat and Sina paths, QQ has no uid check here; the openId is read
				// straight from "openid".
				final String openId = value.getString("openid");

				// 2. 获取用户信息
				mController.getPlatformInfo(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
					@Override
					public void onStart() {
						MyToast.showToast("获取平台数据开始...");
					}

					@Override
					public void onComplete(int status, Map<String, Object> info) {
						if(info==null){
							MyToast.showToast("QQ信息为空");
						}else{
							MyLog.d(TAG, info.toString());
							// Only status 200 is sent on; any other status shows "网络错误" and stops
							// the login.
							if (status == 200 && info != null) {
								info.put("openId", openId);	
								//名字
								info.put("name", info.get("screen_name"));
								//性別
								int  sexCode=2;//未知
								// QQ reports gender as the words "女" and "男" rather than codes, so
								// "女" gives 0, "男" gives 1 and anything else stays 2.
								if("女".equals(info.get("gender"))){
									sexCode=0;
								}else if("男".equals(info.get("gender"))){
									sexCode=1;
								}
								info.put("sexCode", sexCode);
								//返回头像
								info.put("image", info.get("profile_image_url"));
								//城市
								String tempCity=(String) info.get("city");
								  if(!TextUtils.isEmpty(tempCity)){
									  info.put("cityCode", new MyCityCode(mContext).getCityId(tempCity));
								  }
                                 //打开平台的方式
								  info.put("openMethod", "0");		
								openLoginByHttp(info);
							} else {
								MyToast.showToast("网络错误");
							}
						}

					}
				});
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				MyToast.showToast(LoginActivity.this.mContext, "授权取消");
			}

		});
	}
	
	/** 新浪 登录: */
	private void sinaLogin(){
		mController.doOauthVerify(mContext, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				MyToast.showToast("授权开始");
			}

			@Override
			public void onError(SocializeException ex, SHARE_MEDIA platform) {
				MyToast.showToast("授权错误,错误码 = " + ex.getErrorCode()+ ", 错误信息:" + ex.getMessage());
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				MyLog.d(TAG, String.valueOf(value));

				// 2. 授权完成
				if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					MyToast.showToast("授权成功");
					// Sina uses the "uid" value itself as the openId sent to the server.
					final String openId = value.getString("uid");
					mController.getPlatformInfo(mContext, platform, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {
							MyToast.showToast("拉取用户信息开始");
						}

						@Override
						public void onComplete(int status, Map<String, Object> info) {
							if (status == 200 && info != null) {
								MyToast.showToast("拉取用户信息成功");
								MyLog.d("debug","http:response=> 拉取用户信息成功：" + info.toString());
								// 3. 调用登录服务器接口
								info.put("openId", openId);
                             //名字
								info.put("name", info.get("screen_name"));
								//性別
								int  sexCode=2;//未知
								// Sina gender "1" gives sexCode 1 and "2" gives 0, the same code
								// mapping as WeChat.
								if("1".equals(info.get("gender"))){
									sexCode=1;
								}else if("2".equals(info.get("gender"))){
									sexCode=0;
								}
								info.put("sexCode", sexCode);
								//返回头像
								info.put("image", info.get("profile_image_url"));
								//城市
								String tempCity=(String) info.get("city");
								  if(!TextUtils.isEmpty(tempCity)){
									  info.put("cityCode", new MyCityCode(mContext).getCityId(tempCity));
								  }
					     //打开平台的方式
								  info.put("openMethod", "2");		
								openLoginByHttp(info);
							} else {
								Log.d("TestData", "发生错误：" + status);
								MyToast.showToast("拉取用户信息错误");
							}
							

						}
					});

				} else {
					// 3. 授权失败：
					MyToast.showToast("授权失败");
				}

			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				MyToast.showToast(LoginActivity.this.mContext, "授权取消");
			}
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** SSO授权回调 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	/** 回到主界面: */
	protected void gotoMainActivity(){
		//查询是否还有"上一个"activity
		Activity  activity=AppActivitysManager.getAppManager().lastActivity();
		// When another activity is still open, this one just finishes to reveal it, first starting
		// the community create screen only if both flags are true; with none left, MainTabActivity
		// is started so the app does not close to nothing.
		if(activity!=null){
			//登陆过且需要  去到社团创建页
			if(isToCommunityCreateActivity&&isLoginOk){
				startActivity(new Intent(mContext,CommunityCreateNewActivity.class));
			}
			finish();
		}else{
			//跳转，界面到主界面的首页页面
			startActivity(new Intent(mContext, MainTabActivity.class));
			finish();
		}
	}
	
	/** 第三方登录之后的http请求：
	 * @param info  第三方平台返回的用户信息 */
	private void openLoginByHttp(Map<String, Object> info){
		new OpenLoginAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				SelectSexOrTag mySelectSexOrTag=MySPSelectSexOrTag.getInstance().getSelectSexOrTag();
				// Mutates the platform map in place, overwriting favCode and the platform-derived
				// sexCode with the sex and tags stored in preferences.
				info.put("favCode", mySelectSexOrTag.getTags());
				info.put("sexCode", mySelectSexOrTag.getSex());
				return info;
			}
			@Override
			public void onComplete(JavaBeanUserInfo bean) {
				
				// 初始化个推
	     		 PushManager.getInstance().initialize(mContext.getApplicationContext());
				 MyLog.d("debug_getui", "http:request -> 请求个推id");
				 isLoginOk=true;
				//跳转，界面到主界面的首页页面
				gotoMainActivity();
			}
			
			// A failed third-party login gives no message and leaves the user on this screen.
			@Override
			public void onFailure(String errorMsg, int errorCode) {
			}
		}.execute();
	}
	
	
	/** 手机登录的http请求：
	 * @param phone  手机号码
	 * @param vertifyCode   验证码 */
	private void loginByHttp(String phone, final String vertifyCode){
		   new LoginAT() {
				@Override
				protected Map<String, Object> getMapRequest() {
					// The phone login sends phone and verificationCode plus the stored tag and sex
					// choices, the same preference fields the third-party path adds.
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("phone", phone); 
					params.put("verificationCode",vertifyCode);
					SelectSexOrTag mySelectSexOrTag=MySPSelectSexOrTag.getInstance().getSelectSexOrTag();
					params.put("favCode", mySelectSexOrTag.getTags());
					params.put("sexCode", mySelectSexOrTag.getSex());

					return params;
				}

				@Override
				public void onFailure(String errorMsg, int errorCode) {
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(JavaBeanUserInfo bean) {
					// 初始化个推
		      		PushManager.getInstance().initialize(mContext.getApplicationContext());
					// Set before gotoMainActivity so the community create branch there sees the
					// completed login.
					isLoginOk=true;
					//跳转，界面到主界面的首页页面
					gotoMainActivity();	
				}
			}.execute();
		
	}

}
