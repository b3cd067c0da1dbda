/*
 * Shows a bottom popup listing communities with a selectable mark on each, and hands the edited
 * list back when the user confirms. A subclass supplies the items through getListData and receives
 * the result through onPopListener. show builds the views and creates the PopupWindow, then shows
 * it, then wires the buttons, in that order because each step uses the window the step before
 * made. The adapter keeps the selected-item count and caps selections at its mMaxCount. Dismissing
 * by any route nulls the window, so each show builds a fresh one.
 */
package com.elratro.MyPop.selectCommunitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyPop.MyPopBaseView;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public abstract class MyPopSelectCommunitys extends MyPopBaseView
{
	
	protected String PAGETAG = MyPopSelectCommunitys.class.getSimpleName(); 

	/**
	 * Items shown in the popup. After a tap it points at the adapter's list, and that list is what
	 * OK reports.
	 */
	public ArrayList<JavaBeanMyCommunityAdpterData> mArrayList = new ArrayList<JavaBeanMyCommunityAdpterData> ();
	private TextView   	   myTv_Cancel = null;
	private TextView   	   myTv_Ok = null;
	private ListView	   myListView = null;
	private int mHasSelect = 0;
	
	public MyPopSelectCommunitys(Context context, Activity activity, View parentLayou)
	{
		super(context, activity, parentLayou);
		// getListData is called from this constructor, so an override runs before the subclass's
		// own field initializers and cannot rely on them.
		mArrayList = getListData();
		for (JavaBeanMyCommunityAdpterData community : mArrayList) {
			if (community.isSelected) {
				mHasSelect++;
			}
		}
	}
	
	public MyPopSelectCommunitys show()
	{
		photoDialog();
		onPopShow(true);
		return this;
	}
	
	private void photoDialog()
	{
		myFindView();							// 初始化控件
		myInitData();							// 初始化数据
		myOnClick();                       			// 按钮的单击事件
	}
	
	@SuppressLint("InflateParams")
	private void myFindView()
	{
		mLayoutInflater = LayoutInflater.from(mContext);                                                                                                                             
		mView = mLayoutInflater.inflate(R.layout.wrm_dialog_item_select_communitys, null);
		
		myTv_Cancel = (TextView)   mView.findViewById(R.id.wrm_dialog_item_select_communitys_tv_clean);
		myTv_Ok = (TextView)   mView.findViewById(R.id.wrm_dialog_item_select_communitys_tv_ok);
		myListView = (ListView) mView.findViewById(R.id.wrm_dialog_item_select_communitys_lv);
		
		if(mArrayList != null && mArrayList.size() > 0)
		{
			myListView.setVisibility(View.VISIBLE);
			// Recounted here so the adapter starts from the selections as they are when the popup
			// is built.
			mHasSelect = 0;
			for (JavaBeanMyCommunityAdpterData community : mArrayList) {
				if (community.isSelected) {
					mHasSelect++;
				}
			}
			MySelectCommunitysAdapter adapter = new MySelectCommunitysAdapter(mContext, mActivity, mHasSelect) {
				@Override
				public void mySetOnClick(JavaBeanMyCommunityAdpterData itemData, final MySelectCommunitysAdapterItem myBaseAdapterItem, final int position) 
				{
					myBaseAdapterItem.mRl_all.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							// Toggle rule with the default mMaxCount of 1: if one row is selected,
							// tapping it clears it and the count drops to 0. Tapping any other row
							// fails both tests and shows the limit toast instead of selecting.
							if(mList.get(position).isSelected && hasSelect > 0)	{
								mList.get(position).isSelected = !mList.get(position).isSelected;
								hasSelect--;
							}else if(hasSelect < mMaxCount){
								mList.get(position).isSelected = true;
								hasSelect++;
							}else{
								MyToast.showToast("最多同步"+mMaxCount+"个社团！");
							}
							mArrayList = (ArrayList<JavaBeanMyCommunityAdpterData>) mList;
							notifyDataSetChanged();
						}
					});
				}
			};
			myListView.setAdapter(adapter);
			adapter.mySetList(mArrayList);
		}
		// The window is focusable, full width and as tall as its content. It is built even when
		// the list is empty, and then the list view's visibility is left as the layout sets it.
		mPopupWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
	}

	private void myInitData()
	{
		if (!mPopupWindow.isShowing())
		{
			mPopupWindow.setAnimationStyle(R.style.wrm_styles_MyPopupFromBelowToTop);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.showAtLocation(mParentLayou, Gravity.BOTTOM, 0, 0);
		}
	}
	
	private void myOnClick() 
	{
		myTv_Cancel .setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				MyLog.d(this, "myBtnCancel");
				mPopupWindow.dismiss();
			}
		});
		
		myTv_Ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				MyLog.d(this, "myBtnCancel");
				// Only OK calls onPopListener; Cancel just closes.
				onPopListener(mArrayList);
				mPopupWindow.dismiss();
			}
		});
		
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() 
		{
			@Override
			public void onDismiss() 
			{
				myDismiss();
				// Nulled after myDismiss, so show must create a new window through myFindView
				// before using it again.
				mPopupWindow = null;
			}
		});
	}
	
	public abstract ArrayList<JavaBeanMyCommunityAdpterData> getListData();
	
	public abstract void onPopListener(ArrayList<JavaBeanMyCommunityAdpterData> list);


}
