/*
 * Drives the tag selection layout. The constructor finds the views, fills the circular menu for
 * the current page, then registers click handling, in that order, because each step uses fields
 * set by the one before. Clicks on the swap text and the two buttons are routed by view id in
 * onClick to abstract hooks that the owning activity implements. Menu item and center clicks are
 * handled here by logging or a toast. page decides which set of tags and which center image
 * getListData produces.
 */
package com.sollalix.activity.selectTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public abstract class SelectTagActivityUI extends MyActivityUiView
{
	//1.构造方法::
	public SelectTagActivityUI(Activity mActivity, Context mContext)
	{
		super(mActivity, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	//3.成员变量、具体变量::
	private ArrayList<SelectTagItemData> mArrayListData = null;
	//4.成员变量、控件变量::

	private CircleMenuLayout mCircleMenuLayout;
	private ImageView mImageView;
	private TextView mTv_HuanYiHuan = null;
	private Button mBtn_XuanHaoLe = null;
	private Button mBtn_SuiYi = null;

	//4.2控件变量::
	@Override
	public void myFindView()
	{
		super.myFindView();
		mCircleMenuLayout = (CircleMenuLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_id_menulayout);
		mImageView = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_iv_center);
		// The center image is handed to the menu layout here, so it must be found before this
		// call.
		mCircleMenuLayout.setCenterViewId(mImageView);
		mTv_HuanYiHuan = (TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_tv_huanyihuan);
		mBtn_XuanHaoLe = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_btn_xuanhaole);
		mBtn_SuiYi = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_tag_btn_suiyi);
	}

	/**
	 * Holds only 0 or 1: onClick flips it between them, and getListData treats each value
	 * differently.
	 */
	private int page = 0;

	//5.3控件设置数据::
	@Override
	public void mySetView()
	{
		super.mySetView();
		// The previous list object is emptied before a new one replaces it, so anything still
		// holding the old reference sees no items.
		if (mArrayListData != null)
		{
			mArrayListData.clear();
		}
		mArrayListData = getListData(page);
		mCircleMenuLayout.setMenuItems(mArrayListData);
	}

	/**
	 * Builds a fresh list for a page and sets the matching center image as a side effect. Page 0
	 * yields eight tags, each using the same drawable for icon and hint. Page 1 yields an empty
	 * list with the other image. Any other value yields an empty list and leaves the image
	 * unchanged.
	 */
	private ArrayList<SelectTagItemData> getListData(int page)
	{
		ArrayList<SelectTagItemData> tempArrayListData = new ArrayList<SelectTagItemData>();
		switch (page)
		{
			case 0:
				tempArrayListData.add(new SelectTagItemData("多才艺", R.drawable.duocaiyi, R.drawable.duocaiyi));
				tempArrayListData.add(new SelectTagItemData("好身材", R.drawable.haoshencai, R.drawable.haoshencai));
				tempArrayListData.add(new SelectTagItemData("美容颜", R.drawable.meirongyan, R.drawable.meirongyan));
				tempArrayListData.add(new SelectTagItemData("魔法师", R.drawable.mofashi, R.drawable.mofashi));
				tempArrayListData.add(new SelectTagItemData("乐活派", R.drawable.lehuopai, R.drawable.lehuopai));
				tempArrayListData.add(new SelectTagItemData("辣妈帮", R.drawable.lamabang, R.drawable.lamabang));
				tempArrayListData.add(new SelectTagItemData("美食家", R.drawable.meishijia, R.drawable.meishijia));
				tempArrayListData.add(new SelectTagItemData("手工迷", R.drawable.shougongmi, R.drawable.shougongmi));
				mImageView.setImageResource(R.drawable.chuanyijing);
				break;
			case 1:
				mImageView.setImageResource(R.drawable.baguakong);
				break;
		}
		return tempArrayListData;
	}

	//6.5初始化控件监听::
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
		mTv_HuanYiHuan.setOnClickListener(this);
		mBtn_XuanHaoLe.setOnClickListener(this);
		mBtn_SuiYi.setOnClickListener(this);

		mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener()
		{
			@Override
			public void onItemClick(View view, int pos, SelectTagItemData dataItem)
			{
				SelectTagItemData tempDataItem;
				// Reads the current list by pos, so pos must be below its size; with page 1 data
				// the list is empty.
				tempDataItem = mArrayListData.get(pos);
				MyLog.i(this, "itemClick__pos " + pos + "," + tempDataItem.mStrName);
			}

			@Override
			public void onItemCenterClick(View view, SelectTagItemData dataItem)
			{
				// A null item means no tag has been chosen, so the user is asked to pick one.
				if (null == dataItem)
				{
					MyToast.showToast("请选择标签！ ");
				}
				else
				{
					MyLog.i(this, "itemClick__mStrName" + dataItem.mStrName);
				}
			}
		});

	}

	//7.6点击控件事件::
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case (R.id.activity_select_tag_tv_huanyihuan):
				// Flipping page here only swaps the center image; the menu items are rebuilt only
				// when mySetView runs again.
				if (page == 0)
				{
					page = 1;
					mImageView.setImageResource(R.drawable.baguakong);
				}
				else
				{
					page = 0;
					mImageView.setImageResource(R.drawable.chuanyijing);
				}
				//换一换：点击方法:
				onBtn_HuanYiHuan();
				break;
			case (R.id.activity_select_tag_btn_xuanhaole):
				//选好了：点击方法:
				onBtn_XuanHaoLe();
				break;
			case (R.id.activity_select_tag_btn_suiyi):
				//随意：点击方法::
				onBtn_SuiYi();
				break;
		}
	}

	//C实现控件的抽象方法::

	//1.换一换：点击方法:
	abstract protected void onBtn_HuanYiHuan();

	//2.选好了：点击方法:
	abstract protected void onBtn_XuanHaoLe();

	//3.随意：点击方法::
	abstract protected void onBtn_SuiYi();
}
