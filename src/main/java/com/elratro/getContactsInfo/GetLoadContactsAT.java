/*
 * Loads the device's phone-number rows on a background thread and turns each one into a
 * ContactsInfo, then passes the list to the subclass's onResult on the UI thread. Entries come
 * from phone data rows, not contacts, so a contact with two numbers yields two entries. Each entry
 * gets the contact's own photo when the row has a photo id above zero, and otherwise a fallback
 * drawable chosen from the constructor argument. Subclasses supply only onResult and start the
 * task with execute().
 */
package com.elratro.getContactsInfo;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.sollalix.R;
import com.elratro.log.MyLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class GetLoadContactsAT extends AsyncTask<Void, Void, List<ContactsInfo>> {
	private Context mContextAsyncTask = null;
	/**
	 * -1 means no custom fallback drawable was given, so rows without a photo get
	 * R.drawable.icon_default_head.
	 */
	private int mDrId = -1;
	/**
	 * 初始化
	 * @param context 当前上下文
	 * @param drId 自定义的R.drawable.
	 */
	public GetLoadContactsAT(Context context, int drId) {
		super();
		mContextAsyncTask = context;
		mDrId = drId;
	}

	@Override
	protected List<ContactsInfo> doInBackground(Void... params) {
		List<ContactsInfo> list = new ArrayList<ContactsInfo>();
		try {
			/**
				 * 获取，并遍历手机联系人通讯录的内容————全部查出来，再遍历全部。
				 */
			MyLog.d(this,"------联系人电话------");
			ContentResolver cr = mContextAsyncTask.getContentResolver();
			// 系统提供的一个常量，值是content://com.android.contacts/data/phones
			String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
			// Null selection, arguments and sort order return every phone row in the provider's
			// default order, restricted to the four projected columns.
			Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					String[] cus = cur.getColumnNames();
					MyLog.d(this, "---联系人电话--cur:" + cus.length + "," + cus);
					ContactsInfo ci = new ContactsInfo();
					ci.setPhone(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));// 电话号码
					ci.setName(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));// 姓名
					// The id stored is the row's PHOTO_ID, not the CONTACT_ID read just below; the
					// contact id is used only to build the photo URI.
					ci.setId(cur.getLong(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID)));// 头像id
					// 得到联系人头像Bitamp
					Bitmap contactPhoto = null;//用于显示
					// 获取联系人ID
					long contactid = cur.getLong(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
					// A PHOTO_ID above zero marks a row with a stored photo; zero, or a null
					// column read as 0 by getLong, falls through to the fallback drawable.
					if (cur.getLong(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID)) > 0) {
						Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
						// The photo stream is opened by contact URI, so every phone row of the
						// same contact decodes the same picture again.
						InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
						contactPhoto = BitmapFactory.decodeStream(input);
						ci.setBitmap(contactPhoto);
					} else {
						// The fallback image is decoded afresh for every row without a photo, so
						// each entry holds its own Bitmap.
						if (mDrId != -1) {
							contactPhoto = BitmapFactory.decodeResource(mContextAsyncTask.getResources(), mDrId);
						} else {
							contactPhoto = BitmapFactory.decodeResource(mContextAsyncTask.getResources(),R.drawable.icon_default_head);
						}
						ci.setBitmap(contactPhoto);
					}
					list.add(ci);
				}
			}
			// Any exception from the query or a row read skips the rest of the loop and lands in
			// the catch below.
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an exception, the list holds only the entries built before the failing step; with
		// no rows it is empty, never null.
		return list;
	}

	@Override
	protected void onPostExecute(List<ContactsInfo> result) {
		super.onPostExecute(result);
		// Runs on the UI thread after doInBackground, so onResult can touch views directly.
		onResult(result);
	}

	protected abstract void onResult(List<ContactsInfo> list);
}
