/*
 * Collects a name and an address for a submission form, and hosts a photo grid that subclasses
 * fill. The constructor finds the views, styles the title bar and grid, then attaches listeners,
 * in that order, because each step uses views the previous one looked up. Tapping send trims both
 * fields and checks the name first, then the address. Only input that passes both checks reaches
 * the abstract onBtn_Send; closing goes through the abstract onBtn_finish.
 */
package com.sollalix.activity.communityCreateRenZheng;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunityCreateRenZhengActivityUI extends MyActivityUiView
{
	/**
	 * Protected so that subclasses can change the title bar after construction.
	 */
	protected MyIncludeTitle2Btn1TvNew myIncludeTitle=null;
	
	private		Button									mBtn_Send = null;
	
	private		EditText								mEdit_Name = null;
	private		EditText								mEdit_Address = null;
	
	protected 	GridView		 						mGrid_photo = null;
	
	public CommunityCreateRenZhengActivityUI(Activity myActivity, Context mContext)
	{
		super(myActivity, mContext);
		
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView()
	{
		super.myFindView();
		
		// The anonymous subclass runs the base left-click handling first and then passes closing
		// on to the concrete activity.
		myIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView, R.id.activity_community_create_renzheng_include_title)
		{
			@Override
			protected void onClickLeft()
			{
				super.onClickLeft();
				onBtn_finish();
			}
		};
		
		mEdit_Name 		= (EditText)mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_renzheng_edit_name);
		mEdit_Address 	= (EditText)mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_renzheng_edit_address);
		
		// Looked up here but filled by subclasses, which is why it is protected.
		mGrid_photo = (GridView)mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_tag_gridview);
		
		mBtn_Send = (Button)mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_renzheng_btn_send);
	}
	
	@Override
	public void mySetView()
	{
		super.mySetView();
		
		myIncludeTitle.setName("提交资料");
		myIncludeTitle.setVisibilityRight(View.GONE);
		myIncludeTitle.setLeftDrawableId("",R.drawable.jiantou);

		mGrid_photo.setHorizontalSpacing(20);
		mGrid_photo.setVerticalSpacing(20);
	}
	
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
		mBtn_Send.setOnClickListener(this);
		
		mEdit_Address.addTextChangedListener(new MyTextWatcher(6,mEdit_Address));
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		// Each failed check shows its own toast and breaks out, so only the first empty field is
		// reported. For example, with both fields blank the user sees only the name message.
		case R.id.activity_community_create_renzheng_btn_send:// 提交
			// Trimming means input made only of spaces counts as empty.
			String strName = mEdit_Name.getText().toString().trim();
			if (MyString.isEmptyStr(strName))
			{
				MyToast.showToast("姓名不能为空！");
				break;
			}
			String strAddress = mEdit_Address.getText().toString().trim();
			if (MyString.isEmptyStr(strAddress))
			{
				MyToast.showToast("地址不能为空！");
				break;
			}
			
			onBtn_Send(strName,strAddress);
			break;
		default:
			break;
		}
	}
	
	protected abstract void onBtn_finish();
	protected abstract void onBtn_Send(String strName,String strAddress);
}
