/*
 * Wraps the community-manage layout: it finds the views and include rows, fills them from a
 * community detail and forwards clicks to abstract hooks that the hosting activity implements. The
 * constructor runs myFindView, mySetView and mySetClickView in that order, so views are found
 * before they are labelled and wired. The name, id and intro rows are non-focusable edit fields:
 * taps on name and intro open editors, and the id row only displays. The management section stays
 * hidden unless setData sees access equal to "0".
 */
package com.sollalix.activity.communityManage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.sollalix.inculde.MyInclude1Text1Edit1Row;
import com.sollalix.inculde.MyInclude1Text1Image1Row;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.caldaRen.JavaBeanCommunityDetail;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunityManageActivityUI extends MyActivityUiView
{
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv=null;
	private MyInclude1Text1Edit1Row mMyInclude_CommunityName=null;
	private MyInclude1Text1Edit1Row mMyInclude_CommunityId=null;
	private MyInclude1Text1Edit1Row mMyInclude_CommunityInfo=null;
	private LinearLayout mLl_manageUser=null;
	private MyInclude1Text1Image1Row mMyInclude_ManageXiaoMi=null;
	private MyInclude1Text1Image1Row mMyInclude_ManageSheYuan=null;
	private MyInclude1Text1Image1Row mMyInclude_ManageTuWen=null;
	private RelativeLayout mRl_MiJue=null;
	private ImageView mIv_HeadView=null;
	private Button mBtn_HeadView=null;
	private Button mBtn_RenZheng=null;
	private Button mBtn_YaoQing=null;
	
	
	/**
	 * Order matters: mySetView and mySetClickView use the views that myFindView has just found.
	 */
	public CommunityManageActivityUI(Activity mMyActivty,Context mMyContext)
	{
		super(mMyActivty,mMyContext);
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	@Override
	public void myFindView()
	{
		super.myFindView();
		// Title include with a fixed title; setName later passes the community name to the same
		// include.
		mMyIncludeTitle2Btn1Tv=new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_tittle)
		{
			@Override
			protected String setTitle()
			{
				return "管理社团";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mIv_HeadView=(ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_iv_headView);
		mBtn_HeadView=(Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_btn_change_headview);
		mLl_manageUser=(LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_user);
		// Hidden until setData sees an access value of "0".
		mLl_manageUser.setVisibility(View.GONE);
		mMyInclude_CommunityName =new MyInclude1Text1Edit1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_community_name);
		mMyInclude_CommunityName.myFindView();
		mMyInclude_CommunityId =new MyInclude1Text1Edit1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_community_id);
		mMyInclude_CommunityId.myFindView();
		// The arrow is hidden because the id row gets no click listener and cannot be edited.
		mMyInclude_CommunityId.mIv_JianTou.setVisibility(View.GONE);
		mMyInclude_CommunityInfo =new MyInclude1Text1Edit1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_community_info);
		mMyInclude_CommunityInfo.myFindView();
		mMyInclude_ManageXiaoMi=new MyInclude1Text1Image1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_xiaomi)
		{
			@Override
			protected void onClickView()
			{
				onImage_ManageXiaoMi();
			}
		};
		mMyInclude_ManageXiaoMi.myFindView();
		mMyInclude_ManageSheYuan=new MyInclude1Text1Image1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_sheyuan)
		{
			@Override
			protected void onClickView()
			{
				onImage_ManageSheYuan();
			}
		};
		mMyInclude_ManageSheYuan.myFindView();
		mMyInclude_ManageTuWen=new MyInclude1Text1Image1Row(mMyActivity_MyActivityUiView,R.id.activity_community_manage_include_tuwen)
		{
			@Override
			protected void onClickView()
			{
				onImage_ManageTuWen();
			}
		};
		mMyInclude_ManageTuWen.myFindView();
		mRl_MiJue=(RelativeLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_rl_mijue);
		mBtn_RenZheng=(Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_btn_renzheng);
		mBtn_YaoQing=(Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_manage_btn_yaoqing);
	}
	
	/**
	 * Called by the activity with the name from the launching Intent, before the detail request
	 * returns.
	 */
	public void setName(String strName)
	{
		mMyIncludeTitle2Btn1Tv.setName(strName);
	}
	
	@Override
	public void mySetView()
	{
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		
		mMyInclude_CommunityName.mTv_left.setText("社团名：");
		mMyInclude_CommunityName.mEdit_right.setHint("");
		// Not focusable, so a tap does not start text editing and only the click listener set in
		// mySetClickView acts.
		mMyInclude_CommunityName.mEdit_right.setFocusable(false);
		
		mMyInclude_CommunityId.mTv_left.setText("社团ID：");
		mMyInclude_CommunityId.mEdit_right.setHint("");
		mMyInclude_CommunityId.mEdit_right.setFocusable(false);
		
		mMyInclude_CommunityInfo.mTv_left.setText("社团简介：");
		mMyInclude_CommunityInfo.mEdit_right.setHint("");
		mMyInclude_CommunityInfo.mEdit_right.setFocusable(false);
		
		mMyInclude_ManageXiaoMi.mTv_left.setText("管理小蜜");
		// The member row is gone from the layout, so onImage_ManageSheYuan cannot be triggered
		// from this screen as set up here.
		mMyInclude_ManageSheYuan.getView().setVisibility(View.GONE);
		mMyInclude_ManageTuWen.mTv_left.setText("删除图文");
	}
	
	public ImageView getHeadView()
	{
		return mIv_HeadView;
	}
	
	public void setData(JavaBeanCommunityDetail mJavaBeanCommunityDetail)
	{
		if(mJavaBeanCommunityDetail!=null)
		{
			// Reset to hidden first so a repeated call with a different access value hides the
			// section again; only access "0" shows it.
			mLl_manageUser.setVisibility(View.GONE);
			if("0".equals(mJavaBeanCommunityDetail.access))
			{
				mLl_manageUser.setVisibility(View.VISIBLE);
			}
			MyImageDownLoader.displayImage_Head(mJavaBeanCommunityDetail.image, mIv_HeadView,0);
			// Name, id and intro are shown as text in the non-focusable edit fields, replacing any
			// earlier values.
			mMyInclude_CommunityName.mEdit_right.setText(mJavaBeanCommunityDetail.name);
			mMyInclude_CommunityId.mEdit_right.setText(mJavaBeanCommunityDetail.communitId);
			mMyInclude_CommunityInfo.mEdit_right.setText(mJavaBeanCommunityDetail.intro);
		}
	}
	
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
		// The head button, the secret row and the two buttons share onClick below; the name and
		// intro fields get their own listeners.
		mBtn_HeadView.setOnClickListener(this);
		mMyInclude_CommunityName.mEdit_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				onEdit_SheTuanName();
			}
		});
		mMyInclude_CommunityInfo.mEdit_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				onEdit_SheTuanInfo();
			}
		});
		mRl_MiJue.setOnClickListener(this);
		mBtn_RenZheng.setOnClickListener(this);
		mBtn_YaoQing.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// The base class handles the click first; ids not listed in this switch get no further
		// action.
		super.onClick(view);
		switch (view.getId())
		{
		case R.id.activity_community_manage_btn_change_headview:
			onBtn_HeadView();
			break;
		case R.id.activity_community_manage_rl_mijue:
			onImage_MiJue();
			break;
		case R.id.activity_community_manage_btn_renzheng:
			onBtn_RenZheng();
			break;
		case R.id.activity_community_manage_btn_yaoqing:
			onBtn_YaoQing();
			break;
		}
	}

	/**
	 * Hooks implemented by the hosting activity; each is called from a click on the matching row
	 * or button wired in myFindView or mySetClickView.
	 */
	protected abstract void onEdit_SheTuanInfo();

	protected abstract void onEdit_SheTuanName();

	protected abstract void onBtn_HeadView();

	protected abstract void onImage_MiJue();

	protected abstract void onImage_ManageTuWen();

	protected abstract void onImage_ManageSheYuan();

	protected abstract void onImage_ManageXiaoMi();
	
	protected abstract void onBtn_RenZheng();
	
	protected abstract void onBtn_YaoQing();
	

}
