/*
 * Binds a list of JavaBeanCommunityXiaoMi beans to list rows, and each row shows only the bean's
 * name through a CommunityChangeXiaoMiAdpterItem holder. mySetList can trim the incoming list
 * through setMaxList, stores the result in the inherited mList and asks the view to refresh.
 * myInitItem then builds or reuses one holder per row and passes it to the inherited setBaseItemT
 * together with the position. The class is abstract, so it can only be used through a subclass.
 */
package com.sollalix.activity.communityChangeXiaoMi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanCommunityXiaoMi;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityChangeXiaoMiAdpterTT extends
		MyBaseAdapterTT<CommunityChangeXiaoMiAdpterItem, JavaBeanCommunityXiaoMi> {

	/**
	 * ================================================================================
	 * 构造函数
	 * ================================================================================
	 */
	public CommunityChangeXiaoMiAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}
	// ==================================================================================================================================================================
	/*
	 * =========================================================================================================================================================================
	 * 修改list
	 * =========================================================================
	 * ================================================================
	 * =========
	 */
	@Override
	public void mySetList(List<JavaBeanCommunityXiaoMi> list) {
		// A null list is ignored, so the previous mList stays in place and no refresh is sent.
		if (list != null) {
			// mList is replaced before notifyDataSetChanged, so the view reads the new size and
			// items when it redraws.
			this.mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * ================================================================
	 * ================ 修改list（最大值）
	 * ============================================
	 * ====================
	 * =======================================================
	 * ====== 更改this.mIntPicMaxCount的值就是修改最大值，-1表示不限制
	 * ====================================
	 * ==================================
	 * ===================================================
	 */

	private int mIntPicMaxCount = -1;

	/**
	 * Returns the list object it was given when the cap is -1. Otherwise it copies the first
	 * mIntPicMaxCount items into a new ArrayList: with a cap of 3 and five items, indices 0 to 2
	 * are kept and 3 and 4 are dropped. A cap of 0 gives an empty list.
	 */
	private List<JavaBeanCommunityXiaoMi> setMaxList(
			List<JavaBeanCommunityXiaoMi> list) {
		if (this.mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityXiaoMi> templist = new ArrayList<JavaBeanCommunityXiaoMi>();
			// Every index is visited, but only those below the cap are added, so the result keeps
			// the original order.
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					templist.add(list.get(i));
				}
			}
			list = templist;
			return list;
		} else {
			return list;
		}
	}

	// ==================================================================================================================================================================
	/*
	 * =========================================================================================================================================================================
	 * 必须实现的MyBaseAdapterTT抽象方法和函数
	 * =========================================
	 * ================================================
	 * ==================================================
	 * =================================================
	 * =====================
	 */
	@Override
	protected View myInitItem(int position, View convertView) {
		// 如果convertView不存在，创建新的MyBaseAdapterItem对象
		// 并且实例化此对象的View
		// convertView 跟MyBaseAdapterItem 是彼此绑定的，一一对应的
		CommunityChangeXiaoMiAdpterItem mMyBaseAdapterItem = null;
		// With no recycled view, a new holder is created and its myFindView supplies the row view
		// that this method returns.
		if (convertView == null) {
			mMyBaseAdapterItem = new CommunityChangeXiaoMiAdpterItem(mContext);
			convertView = mMyBaseAdapterItem.myFindView(position, convertView);
		} else {
			// A recycled view gives back its holder through getTag, so the cast depends on the
			// holder having stored itself as the view's tag when the row was built. myFormatView
			// runs on that holder before the new position's values are set.
			mMyBaseAdapterItem = (CommunityChangeXiaoMiAdpterItem) convertView
					.getTag();
			mMyBaseAdapterItem.myFormatView();
		}
		// 设置值
		setBaseItemT(mMyBaseAdapterItem, position, convertView);
		return convertView;
	}

	/**
	 * These overloads take the untyped base item and are left empty. Row text is set in the typed
	 * mySetView at the end of the class.
	 */
	protected void mySetView(MyBaseAdapterItem mMyBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem mMyBaseAdapterItem,
			int position) {
	}

	/**
	 * Has an empty body, so no extra data is loaded when this is called with a list index.
	 */
	public void myAddListData(int intListIndex) {
	}

	/**
	 * ================================================================================
	 * 根据intPosition位置，把mBeanData的数据赋值给mMyBaseAdapterItem的view
	 * ======
	 * ==========================================================================
	 * =============================================
	 * ================================================================
	 */
	@Override
	public void mySetView(JavaBeanCommunityXiaoMi mBeanData,
			CommunityChangeXiaoMiAdpterItem mMyBaseAdapterItem, int intPosition) {
		// 名字
		mMyBaseAdapterItem.mTv_Name.setText(mBeanData.name);
	}
}
