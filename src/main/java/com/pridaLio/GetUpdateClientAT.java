/*
 * Asks the server whether a newer app version exists and sends no request parameters. result
 * parses the JSON reply and switches on data.isupdate: "0" means up to date, "1" an optional
 * update and "2" a forced one. Before it calls the update or updateCompel hook, it writes the
 * matching type into the shared static MyUmengUpdate.mIntUpdateType, so the hook can read it.
 * Subclasses choose, through isShowToast, whether the up-to-date case shows a toast.
 */
package com.pridaLio;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUpdateApp;
import com.umeng.update.MyUmengUpdate;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.Map;

/**
 * 
 * 1-49.检测App是否有版本的更新
 * 默认加载动画：否
 *
 */
public abstract class GetUpdateClientAT extends MyHttpBasePostAsyncTask 
{
	/**
	 * 构造方法，请求网络的tag
	 */
	public GetUpdateClientAT() 
	{
		super("1-49.是否更新版本的信息");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "updateClient";
	}
	
	@Override
	protected Map<String, Object> getMapRequest() 
	{
		return null;
	}
	
	/**
	 * 重写父类的方法，根据需要判断是否加载对话框
	 */
	@Override
	protected boolean getIsShowProgressDialog() 
	{
		return false;
	}
	
	
	/**
	 * 强制更新
	 */
	protected void updateCompel()
	{
		
	}
	
	/**
	 * 普通提示更新
	 */
	protected void update()
	{
		
	}
	
	/**
	 * 是否在检测完成后，没有更新时显示提示
	 */
	protected abstract boolean isShowToast();
	
	/**
	 * 重写父类的方法，结果的处理
	 */
	@Override
	protected void result(String result) 
	{
		// An empty reply ends the check with no log, hook or toast.
		if(MyString.isEmptyStr(result))
		{
			return;
		}
		
		MyBaseJavaBean<JavaBeanUpdateApp> myBaseJavaBean = null;
		myBaseJavaBean  = new Gson().fromJson(result,new MyTypeToken<MyBaseJavaBean<JavaBeanUpdateApp>>(){}.getType() );
		
		// If the bean, its data or a non-blank isupdate is missing, nothing happens.
		if(myBaseJavaBean != null && myBaseJavaBean.data != null && !MyString.isEmptyStr(myBaseJavaBean.data.isupdate))
		{
			int nIsUpdate = Integer.parseInt(myBaseJavaBean.data.isupdate);
			switch (nIsUpdate)
			{
				case 0:
					//app没有更新无更新
					myLogShowW("app 没有更新 ");
					
					if(isShowToast())
						MyToast.showToast("当前已经是最新版本！");
					break;
					
				case 1:
					//app有更新 但是不强制更新
					myLogShowW("app 有更新 且 不强制更新");
					
					// This is set before update() so the hook sees it: "1" stores 0 here, and "2"
					// stores 1 below.
					MyUmengUpdate.mIntUpdateType = 0;
					update();
					break;
					
				case 2:
					
					//app有更新 但是强制更新
					myLogShowW("app 有更新 且 强制更新");
					
					MyUmengUpdate.mIntUpdateType = 1;
					updateCompel();
					break;
					
				// Any other number, such as 3, is ignored.
				default:
					break;
			}
		}
		
	}

}
