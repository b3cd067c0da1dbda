/*
 * Holds one contact entry for list display: a name, a phone number, an avatar Bitmap, a long id
 * and a selection flag that starts false. The contact loaders fill one instance per row, and a
 * list UI can flip the flag through setSelected.
 */
package com.elratro.getContactsInfo;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 类描述 : 联系人信息
 */
public class ContactsInfo implements Serializable{
	private static final long serialVersionUID = 5422664979626830127L;
	/** 联系人名称 */
	private String mStrName;
	/** 联系人电话 */
	private String mStrPhone;
	/** 联系人电话头像Bitmap */
	private Bitmap mBitmap;
	/** 联系人电话头像id */
	private long mId;
	/** 用来判断是否选中 */
	private boolean isSelected = false;

	@Override
	public String toString() {
		// Fields are joined with no separators, so name "Ann", phone "123", id 0, null bitmap and
		// not selected give "mStrName:AnnmStrPhone:123mId:0mBitmap:nullisSelected:false".
		return "mStrName:"+mStrName+"mStrPhone:"+mStrPhone+"mId:"+mId+"mBitmap:"+mBitmap+"isSelected:"+isSelected;
	}
	/**获取ID */
	public long getId() {
		return mId;
	}
	/**设置ID */
	public void setId(long id) {
		// The phone-book loader stores the row's PHOTO_ID here, while the SIM loader stores the
		// row's "id" or "_id" column, so the value's meaning depends on which loader built the
		// entry.
		this.mId = id;
	}
	/**获取姓名 */
	public String getName() {
		return mStrName;
	}
	/**获取手机号码 */
	public String getPhone() {
		return mStrPhone;
	}
	/**获取头像 图片*/
	public Bitmap getBitmap() {
		return mBitmap;
	}
	/**设置手机号码 */
	public void setPhone(String phone) {
		this.mStrPhone = phone;
	}
	/**设置姓名 */
	public void setName(String name) {
		this.mStrName = name;
	}
	/**设置头像 图片 */
	public void setBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
	}
	/**判断是否被选中 */
	public boolean isSelected() {
		// Nothing in the loaders sets this flag, so freshly loaded entries always report false
		// until a caller changes it.
		return isSelected;
	}
	/**设置是否被选中 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
