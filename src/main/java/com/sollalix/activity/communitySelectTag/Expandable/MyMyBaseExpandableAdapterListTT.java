/*
 * Supplies an ExpandableListView with rows built from a list of ItemDataEplGroup objects, and each
 * group's children come from its mListChild. Every getter goes through getGroupCount and getGroup,
 * which return 0, null or -1 for a position past the end of the list instead of throwing. Each row
 * is a new LinearLayout holding one styled TextView, created on every call.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public class MyMyBaseExpandableAdapterListTT<ItemGroupView, ItemChildView> extends BaseExpandableListAdapter
{

	public Context mContext = null;
	public Activity mActivity = null;

	/** 列表填充数据 **/
	public List<ItemDataEplGroup> mList = new ArrayList<ItemDataEplGroup>();

	public MyMyBaseExpandableAdapterListTT(Context context, Activity activity)
	{
		super();

		mContext = context;
		mActivity = activity;
	}

	/**
	 * 给列表赋值
	 * 
	 * @param list
	 *            为null时忽略，避免空指针
	 */
	public void mySetList(List<ItemDataEplGroup> list)
	{
		// A null argument is ignored and the current list is kept. A non-null list is held by
		// reference, so later changes to it appear after the next refresh.
		if (list != null)
		{
			mList = list;
			super.notifyDataSetChanged();
		}
	}

	/**
	 * 清空列表 不能给列表赋值成null
	 */
	public void clearList()
	{
		if (mList != null)
		{
			// Clearing in place also empties any list that was passed earlier to mySetList,
			// because the adapter holds that same object.
			mList.clear();
		}
		else
		{
			// 不能给列表赋值成null
			mList = new ArrayList<ItemDataEplGroup>();
		}

		super.notifyDataSetChanged();
	}

	/**
	 * 获得列表
	 */
	public List<ItemDataEplGroup> getList()
	{
		return mList;
	}

	@Override
	public int getGroupCount()
	{
		return mList != null ? mList.size() : 0;
	}

	@Override
	public ItemDataEplGroup getGroup(int groupPosition)
	{
		// Only the upper bound is checked: with 3 groups, position 2 returns the last group and
		// position 3 returns null.
		return getGroupCount() > groupPosition ? mList.get(groupPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return getGroup(groupPosition) != null ? getGroup(groupPosition).id : -1;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return getGroup(groupPosition) != null && getGroup(groupPosition).mListChild != null ? getGroup(groupPosition).mListChild.size() : 0;
	}

	@Override
	public ItemDataEplChild getChild(int groupPosition, int childPosition)
	{
		// With a group of 4 children, childPosition 4 returns null, as does any position in a
		// group with no children or in an out-of-range group.
		return getChildrenCount(groupPosition) > 0 && getChildrenCount(groupPosition) > childPosition ? getGroup(groupPosition).mListChild.get(childPosition) : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return getChild(groupPosition,childPosition) != null ? getChild(groupPosition,childPosition).id : -1;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		MyLog.d(this,"isChildSelectable_groupPosition:" + groupPosition + ",childPosition " + childPosition);
		// Reporting every child as not selectable makes the list treat child rows as disabled for
		// clicks; the log line records each query.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(0);
		TextView textView = getTextView();
		textView.setTextColor(Color.BLACK);
		// Shows ItemDataEplGroup's name field.
		textView.setText(getGroup(groupPosition).name);

		ll.addView(textView);
		return ll;
	}

	private TextView getTextView()
	{
		// The row is 64 pixels tall and as wide as its parent. The height and padding numbers are
		// pixels, while setTextSize(20) is in sp.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 64);
		TextView textView = new TextView(mContext);
		textView.setLayoutParams(lp);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(36, 0, 0, 0);
		textView.setTextSize(20);
		textView.setTextColor(Color.BLACK);
		return textView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(0);
		TextView textView = getTextView();
		// The child row shows only the tag name; its isSelected flag does not change this view.
		textView.setText(getChild(groupPosition, childPosition).name);
		ll.addView(textView);
		return ll; 
	}
	
	
    
   

}
