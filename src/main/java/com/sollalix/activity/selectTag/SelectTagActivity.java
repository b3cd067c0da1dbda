/*
 * Tag selection screen. onCreate runs the base setup steps, and myFindView builds an anonymous
 * SelectTagActivityUI that wires the views itself and supplies the three button actions. Both
 * confirm buttons open MainTabActivity, while the swap hook does nothing.
 */
package com.sollalix.activity.selectTag;

import android.content.Intent;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.maintab.MainTabActivity;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;

public class SelectTagActivity extends MyBaseActivity
{

	//=====onCreate==================================================/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_tag);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	//=====MyActivity==================================================/
	@Override
	protected void myFindView()
	{
		// The instance is not stored; the views keep it reachable through the click listeners it
		// registers on them.
		new SelectTagActivityUI(mActivity, mContext)
		{
			//1.按钮换一换:
			protected void onBtn_HuanYiHuan()
			{

			}

			//2.按钮选好了:
			protected void onBtn_XuanHaoLe()
			{
				MyLog.d(this, "蛋白启动页>>>主页");
				mMyActivity_MyActivityUiView.startActivity(new Intent(mMyContext_MyActivityUiView, MainTabActivity.class));
				// Finishing removes this screen, so going back from the main tab does not return
				// here.
				mMyActivity_MyActivityUiView.finish();
			}

			//3.按钮随意:
			protected void onBtn_SuiYi()
			{
				MyLog.d(this, "蛋白启动页>>>主页");
				mMyActivity_MyActivityUiView.startActivity(new Intent(mMyContext_MyActivityUiView, MainTabActivity.class));
				mMyActivity_MyActivityUiView.finish();
			}
		};

	}
}
