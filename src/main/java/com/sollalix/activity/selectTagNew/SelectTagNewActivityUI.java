/*
 * Binds the tag selection layout (the root container, the tag grid and two buttons) and routes
 * button clicks to two abstract hooks that the activity implements. The constructor finds the
 * views, then styles them, then attaches the listeners, because the later steps use the views
 * found first.
 */
package com.sollalix.activity.selectTagNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.includeBase.MyActivityUiView;

public abstract class SelectTagNewActivityUI extends MyActivityUiView
{
	private RelativeLayout mRl_Big = null;
	/**
	 * Protected so the activity can attach its adapter to this grid.
	 */
	protected GridView mGridView = null;
	
	private Button mBtn_XuanHaoLe = null;
	private Button mBtn_SuiYi = null;
	
	public SelectTagNewActivityUI(Activity activity, Context context)
	{
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView()
	{
		super.myFindView();
		mRl_Big  = (RelativeLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_new_ll_big);
		// Forces the root container visible whatever its state in the layout.
		mRl_Big.setVisibility(View.VISIBLE);
		
		mGridView = (GridView)mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_new_gridview_tags);
		
		mBtn_XuanHaoLe = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_new_btn_xuanhaole);
		mBtn_SuiYi = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_new_btn_suiyi);
	}

	@Override
	public void mySetView()
	{
		super.mySetView();
		// These spacings are in pixels, not dp.
		mGridView.setHorizontalSpacing(10);
		mGridView.setVerticalSpacing(10);
	}
	
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();

		mBtn_XuanHaoLe.setOnClickListener(this);
		mBtn_SuiYi.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		// Dispatches on view id, so only the two buttons registered in mySetClickView reach a
		// hook; other ids fall through with no action.
		switch (view.getId())
		{
			case R.id.activity_select_tag_new_btn_suiyi:
				onBtn_SuiYi();
				break;

			case R.id.activity_select_tag_new_btn_xuanhaole:
				onBtn_XuanHaoLe();
				break;

		}
	}
	
	//启用选好了
	protected abstract void onBtn_XuanHaoLe();
	/**
	 * Called for the "any" button; implementations must not rely on any tags having been selected.
	 */
	protected abstract void onBtn_SuiYi();
}
