/*
 * Shows a grid of twelve fixed tags that the user toggles by tapping, then saves the choice and
 * moves on to MainTabActivity. mArrayListData is shared state: the adapter keeps the same item
 * objects, its click handler flips mIsTag on them, and the confirm button later reads those flags.
 * onCreate logs screen metrics, logs any launch intent data, then builds the UI, the adapter and
 * its data in that order. Both buttons set sex to "0", mark the guide page as seen, open
 * MainTabActivity and finish this activity; only the confirm button also stores the selected ids.
 */
package com.sollalix.activity.selectTagNew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.maintab.MainTabActivity;
import com.selvobex.utils.DeviceUtils;
import com.elratro.Preference.MySPSelectSexOrTag;
import com.elratro.Preference.MySPShowGuidePageAndIsBrowse;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;

@Deprecated
public class SelectTagNewActivity extends MyBaseActivity
{
	private SelectTagNewActivityUI mActivityUI = null;
	private ArrayList<SelectTagNewAdpterItemData> mArrayListData = null;
	private SelectTagNewAdpterTT mSelectTagNewAdpterTT = null;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_select_tag_new);
		
		int screenheight = DeviceUtils.getScreenHeightByDP(this); 
		int screenWidth = DeviceUtils.getScreenWidthByDP(this); 
		int dpi = DeviceUtils.getScreenDPI(this); 
		float density = DeviceUtils.getScreenDensity(this); 
		MyLog.d("device", "屏幕宽高：(" +screenWidth +"dp," + screenheight+"dp); 像素密度dpi："+dpi+"; 像素密度density："+density+";");
		
		// Only reads and logs the launching intent; nothing from it is kept or used later.
		initSchemeData();
		
		// myFindView must run before myInitData, because myInitData sets the adapter on
		// mActivityUI.mGridView, which is created here.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	//初始化外部数据，用于处理来自其他程序的调用请求
	protected void initSchemeData()
	{
		Intent i_getvalue = getIntent();
		String scheme_callback = i_getvalue.getDataString();
		String scheme_name = i_getvalue.getScheme();
		MyLog.d(this, "activity does not came from scheme");
		// The name and age query parameters are read only when the scheme or data string is empty,
		// the action is ACTION_VIEW and a data Uri is present.
		if(!MyString.isEmptyStr(scheme_name) && !MyString.isEmptyStr(scheme_callback))
			MyLog.i(this, "其他Web端开启的模式！");
		else{
			MyLog.i(this, "其他App客户端开启的模式！");
			String action = i_getvalue.getAction();
			 
			if (Intent.ACTION_VIEW.equals(action)) 
			{  
			   Uri uri = i_getvalue.getData();  
			   if (uri != null) 
			   {  
			        String name = uri.getQueryParameter("name");  
			        String age = uri.getQueryParameter("age");  
			        MyLog.d(this, "name :" + name + ", age :" + age);
			   }  
			}
		}
	}
	
	@Override
	protected void myFindView()
	{
		// Anonymous subclass that supplies the two button handlers the UI class leaves abstract.
		mActivityUI = new SelectTagNewActivityUI(mActivity, mContext)
		{
			@Override
			protected void onBtn_XuanHaoLe()
			{
				StringBuffer stringBuffer = new StringBuffer();
				// Joins the mTyepId of every selected item in list order, e.g. items 0 and 2
				// selected gives "120000,170000"; no selection gives an empty string.
				for(int i=0; i<mArrayListData.size(); i++)
				{
					SelectTagNewAdpterItemData itemData = mArrayListData.get(i);
					if(itemData.mIsTag)
					{
						MyLog.d(this, "i:"+i+", itemData:" + itemData.toString());
						// Only ids after the first get a leading comma, so the result never starts
						// or ends with one.
						if(stringBuffer.length() == 0)
							stringBuffer.append(itemData.mTyepId);
						else
							stringBuffer.append("," + itemData.mTyepId);
					}
				}
				MyLog.d(this, "stringBuffer.length:" + stringBuffer.length() + ", stringBuffer: " + stringBuffer.toString());
				MySPSelectSexOrTag.getInstance().setAdd(stringBuffer.toString());
				MySPSelectSexOrTag.getInstance().setSex("0");
				
				MySPShowGuidePageAndIsBrowse.getInstance().setSeenGuidePage(true);
				MyLog.d(this, "蛋白标签选择页>>>主页");
				// finish() removes this screen, so Back from the main tabs does not return to tag
				// selection.
				mMyActivity_MyActivityUiView.startActivity(new Intent(mMyContext_MyActivityUiView, MainTabActivity.class));
				mMyActivity_MyActivityUiView.finish();
			}

			@Override
			protected void onBtn_SuiYi()
			{
				// Unlike the confirm button, this does not call setAdd, so any previously stored
				// tags are left as they were.
				MySPSelectSexOrTag.getInstance().setSex("0");
				
				MySPShowGuidePageAndIsBrowse.getInstance().setSeenGuidePage(true);
				mMyActivity_MyActivityUiView.startActivity(new Intent(mMyContext_MyActivityUiView, MainTabActivity.class));
				mMyActivity_MyActivityUiView.finish();
			}
		};
	}
	
	@Override
	protected void myInitData()
	{
		// The adapter is subclassed here to wire each cell's photo click to the list item it
		// shows.
		mSelectTagNewAdpterTT = new SelectTagNewAdpterTT(mContext, mActivity)
		{
			@Override
			public void mySetOnClick(final SelectTagNewAdpterItemData itemData, SelectTagNewAdpterItem myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mIv_Photo.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Flips the shared item's flag; notifyDataSetChanged redraws the grid so
						// mySetView picks the selected or unselected icon.
						itemData.mIsTag = !itemData.mIsTag;
						mList.set(position, itemData);
						notifyDataSetChanged();
					}
				});
			}
		};
		mActivityUI.mGridView.setAdapter(mSelectTagNewAdpterTT);
		// With no maximum set, mySetList keeps this exact list, so the adapter and onBtn_XuanHaoLe
		// see the same item objects.
		mArrayListData = getListData();
		mSelectTagNewAdpterTT.mySetList(mArrayListData);
	}
	
	/**
	 * Builds the fixed tag list; its order sets the grid positions. Each entry takes a name, an id
	 * that is saved on confirm, the icon shown when selected, and the icon shown when not
	 * selected.
	 */
	private ArrayList<SelectTagNewAdpterItemData>getListData()
	{
		ArrayList<SelectTagNewAdpterItemData> tempArrayListData = new ArrayList<SelectTagNewAdpterItemData>();
		tempArrayListData.add(new SelectTagNewAdpterItemData("好身材", 120000, R.drawable.haoshencai_selected, R.drawable.haoshencai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美食家", 150000, R.drawable.meishijia_selected, R.drawable.meishijia));
		tempArrayListData.add(new SelectTagNewAdpterItemData("乐活派", 170000, R.drawable.lehuopai_selected, R.drawable.lehuopai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("魔法师", 190000, R.drawable.mofashi_selected, R.drawable.mofashi));
		
		tempArrayListData.add(new SelectTagNewAdpterItemData("八卦控", 200000, R.drawable.baguakong_selected, R.drawable.baguakong));
		tempArrayListData.add(new SelectTagNewAdpterItemData("多才艺", 130000, R.drawable.duocaiyi_selected, R.drawable.duocaiyi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("外语角", 180000, R.drawable.waiyujiao_selected, R.drawable.waiyujiao));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美容颜", 110000, R.drawable.meirongyan_selected, R.drawable.meirongyan));
		
		tempArrayListData.add(new SelectTagNewAdpterItemData("手工迷", 140000, R.drawable.shougongmi_selected, R.drawable.shougongmi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("辣妈帮", 160000, R.drawable.lamabang_selected, R.drawable.lamabang));
		tempArrayListData.add(new SelectTagNewAdpterItemData("穿衣经", 100000, R.drawable.chuanyijing_selected, R.drawable.chuanyijing));
		tempArrayListData.add(new SelectTagNewAdpterItemData("奇葩", 210000, R.drawable.qipa_selected, R.drawable.qipa));
		return tempArrayListData;
	}
}
