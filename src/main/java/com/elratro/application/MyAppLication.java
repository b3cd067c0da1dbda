/*
 * Acts as the process-wide Application. onCreate runs the setup steps in a fixed order and stores
 * the instance in a static field, so other classes reach the context, display metrics, session ids
 * and current activity through static getters. Setup covers crash handling, storage folders, the
 * last saved user, video recording, logging and the server address, the city-code preference,
 * Baidu map and location, the image loader and the HTTP timeout handler.
 */
package com.elratro.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.BMapManager;
import com.caldaRen.JavaBeanUserInfo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.selvobex.utils.CrashHandler;
import com.elratro.Preference.MySpCityCode;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.file.FileDownLoadString;
import com.elratro.handler.MyHandler;
import com.elratro.httpBase.MyHttpTimeOutHandler;
import com.elratro.location.MyBDMapManager;
import com.elratro.location.MyGetBDLocation;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;
import com.elratro.sdCard.MySDCard;
import com.elratro.servlet.MyServletUrlAddress;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;
import com.yixia.camera.VCamera;
import com.yixia.camera.util.DeviceUtils;
import com.sollanex.service.AssertService;

import java.io.File;

public class MyAppLication extends Application{
	public static final String HXSDKTAG = "My_HxSDK";
	
	/**
	 * Set in myInit and null until onCreate runs, so getInstance and getContext return null before
	 * then.
	 */
	private static MyAppLication instance;
	
	public static BMapManager mBMapMan = null;
	protected Context mContext = this;
	private MyGetBDLocation mMyGetBDLocation = null;
	public static boolean mHasUpDataVision = true;//数据是否更新成功过用于在调用url之前判断	可 家庭数据 归零
	public static boolean mHasUpdataUserInfo = true;//数据是否更新成功过用于在调用url之前判断
	public JavaBeanUserInfo mJavaBean_UserInfo = null;
	
	public static boolean mHxSDKInitOk = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs first because it sets instance, dp and dm, which later steps and getters such as
		// getMyDp rely on.
		myInit();
		initYiXiaViodeo();
		initQupai();
		
		myGetLogShow();//日志和接口管理录制
		upDataMySpCityData();//管理地理位置
		myBaiduMapViewInit();//百度位置和地图
		myInitImageLoader();
		//初始化handler超时处理
		myTimeOutHandlerInit();
	}
	
	private void myTimeOutHandlerInit(){
		// Registers one handler that passes every message on to
		// MyHttpTimeOutHandler.myTimeOutHandlerMessage.
		MyHttpTimeOutHandler.registerTimeOutHandler(new MyHandler() {
			@Override
			public void handleMessage(Message msg) {
				MyHttpTimeOutHandler.myTimeOutHandlerMessage(msg);
			}
		});
	}
	
	private void initQupai() {
	}
	
	/**
	 * 内存泄漏
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Releases the Baidu map manager obtained in myBaiduMapViewInit.
		MyBDMapManager.destroy();
	}
	
	public void myBaiduMapViewInit() {
		mBMapMan = MyBDMapManager.getInstance(mContext);
		// hasLocation does nothing here, so the fix is neither stored nor passed on.
		mMyGetBDLocation = new MyGetBDLocation(mContext){
			@Override
			protected void hasLocation(BDLocation location) {
			}
		};
		mMyGetBDLocation.startBaiduLocation();
	}
	
	private void myInit(){
		instance = this;
		CrashHandler.getInstance().init(this);//崩溃处理初始化
		//外存初始化
		MySDCard.initFile();//外存初始化
		//下载的文件的工作目录
		FileDownLoadString.setDownLoadFilePath("/storage/emulated/0/com.sollalix/.tempVideo");
		//获取屏幕的转换坐标用于dp锁屏等
		dp = getApplicationContext().getResources().getDisplayMetrics().density;
		// This DisplayMetrics is taken from the application resources, so getDisplayMetrics returns
		// the screen's values.
		dm = getApplicationContext().getResources().getDisplayMetrics();
		
		// mJavaBean_UserInfo is still null when it is passed in, and the callback assigns the
		// loaded user. The log check below sees that user only if the callback has run before this
		// call returns.
		MyUserDbInfo.getInstance().myGetUserInfoLast(mJavaBean_UserInfo, new MyUserDbInfo.OnUpdateUser() {
			@Override
			public void onUpData(boolean isUpdate, JavaBeanUserInfo javaBean_UserInfo) {
				mJavaBean_UserInfo = javaBean_UserInfo;
			}
		});
		if(null != mJavaBean_UserInfo)
			MyLog.w(this, "-----------------有用户登录！-----------------");
		else
			MyLog.w(this, "-----------------无用户登录！-----------------");
	}
	
	private void initYiXiaViodeo() {
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// When DeviceUtils.isZte() is true and the video folder is missing, the path is built from
		// the public DCIM path. /sdcard/ is swapped for /sdcard-ext/, and the project package name
		// and /video/ are appended.
		if (DeviceUtils.isZte()) {
			if (MySDCard.FILE_VIDEO.exists()) {
				VCamera.setVideoCachePath(MySDCard.FILE_VIDEO.getAbsolutePath());
			} else {
				VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/","/sdcard-ext/")
						+ "/" + MyServletUrls.ProjectPageName + "/video/");
			}
		} else {
			VCamera.setVideoCachePath(MySDCard.FILE_VIDEO.getAbsolutePath());
		}
		VCamera.setDebugMode(true);
		VCamera.initialize(this);
		
		//开启拷贝水印和滤镜文件的服务
		Intent copyWaterWarkMarkAndFilter = new Intent(this, AssertService.class);
		startService(copyWaterWarkMarkAndFilter);
	}
	
	public static DisplayMetrics getDisplayMetrics() {
		return dm;
	}
	private static DisplayMetrics dm = null;
	/**
	 * Screen density, set in myInit. It stays 0 until then, so getMyDp returns 0 for any input
	 * before onCreate.
	 */
	private static float dp = 0;
	
	public static Context getContext(){
		return instance;
	}
	
	public static MyAppLication getInstance(){
		return instance;
	}
	private static String mStrClientId = null;//客户端注册id
	private static String mStrUserId = null;
	private static String mStrAccessToken = null;
	
	public static Context getCurrentContext(){
		return AppActivitysManager.getAppManager().currentActivity();
	}
	
	
	/**百度定位获取但是没有数据包*/
	public void myGetBaiduLocationNow(final MyBaseCallback myCallback,Context cxt){
		// With a null context no request is made and myCallback is never called. Otherwise
		// onCallback fires when a location arrives, and the BDLocation itself is not handed on.
		if(cxt!=null){
			MyGetBDLocation dbLocation = new MyGetBDLocation(cxt) {
				@Override
				public void hasLocation(BDLocation location) {
					if(myCallback!=null){
						myCallback.onCallback();
					}
				}
			};
			dbLocation.startBaiduLocation();
		}
	}
	
	public static void setUserId(String strUserId){
		mStrUserId = strUserId;
	}
	//未设置用户id时用设备id生成游客id
	public static String getUserId_2(){
		// Falls back to a guest id built from the device id, so device id abc gives yk_abc. The
		// value is cached, and a later setUserId call replaces it.
		if(MyString.isEmptyStr(mStrUserId)){
			mStrUserId = "yk_" + MyPhoneInfo.mStrDeviceId;
		}
		return mStrUserId;
	}
	
	public static void setClientId(String strClientId){
		mStrClientId = strClientId;
	}
	public static String getClientId(){
		return mStrClientId;
	}
	
	public static void setAccessToken(String strAccessToken){
		mStrAccessToken = strAccessToken;
	}
	
	public static String getAccessToken(){
		return mStrAccessToken;
	}
	
	public static int getMyDp(double inDp){
		// Converts dp to pixels, rounding half up. For example, 7 dp at density 1.5 gives
		// (int)(10.5 + 0.5) = 11.
		return (int)(inDp*dp+0.5);
	}
	//当前activity--Java
	public static Activity getCurrentActivity(){
		return AppActivitysManager.getAppManager().currentActivity();
	}
    
	private void upDataMySpCityData(){//判断地理信息是否第一次加载
		MySpCityCode mySpCityCode = new MySpCityCode(this);
		MyLog.d("ssssss", "没有数据或者没有 tag字段11111");
		// Writes the default city data only when the tag is absent, so a saved city survives later
		// starts.
		if(!mySpCityCode.hasCityCodeTag()){
			MyLog.d("ssssss", "mySpCityCode.getCityCode())= "+mySpCityCode.getCityCode()+";");
			MyLog.d("ssssss", "mySpCityCode.hasCityCodeTag()= "+mySpCityCode.hasCityCodeTag()+";");
			mySpCityCode.initData().commit();
		}
	}
	
	private void myGetLogShow() {
		MyLog.appLicationInit();
		L.disableLogging();//	//开始在application中设置日志输出为false
		MyServletUrlAddress myServletYuMing = new MyServletUrlAddress();
		// Picks the server domain from the value MyLog.getIntWangLuo returns once logging is
		// initialised.
		myServletYuMing.setYuMing(MyLog.getIntWangLuo());
	}

	private void myInitImageLoader() {//图片显示系统离线加载
		// Configures the global image loader. The newest tasks run first, images are cached at up
		// to 480x800 in memory and on disk, cache files are named by MD5, and memory use is capped
		// at 2 MB with frequency-based eviction.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.memoryCacheExtraOptions(480, 800)
		.diskCacheExtraOptions(480, 800, null)
		.memoryCache(new UsingFreqLimitedMemoryCache(2*1024*1024))
		.memoryCacheSize(2*1024*1024)//内存缓存的大小
		.writeDebugLogs()
		.build();
		ImageLoader.getInstance().init(config);
	}
}
