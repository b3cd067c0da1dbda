package com.elratro.getContactsInfo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.sollalix.R;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class GetSIMContactsAT extends AsyncTask<Void, Void, List<ContactsInfo>> {
	private Context mContextAsyncTask = null;
	private int mDrId = -1;
	/**
	 * 初始化
	 * @param context 当前上下文
	 * @param drId 自定义的R.drawable.
	 */
	public GetSIMContactsAT(Context context, int drId) {
		super();
		mContextAsyncTask = context;
		mDrId = drId;
	}

	@Override
	protected List<ContactsInfo> doInBackground(Void... params) {
		List<ContactsInfo> list = new ArrayList<ContactsInfo>();
		try {
			/**
				 * 例如：读取sim卡上的联系人
				 */
			MyLog.d(this,"------SIM------");
			ContentResolver cr = mContextAsyncTask.getContentResolver();
			Uri uri = Uri.parse("content://icc/adn");
			// A null projection returns every column the provider exposes, which is why each value
			// below is looked up by column name.
			Cursor cursor = cr.query(uri, null, null, null, null);
			while (cursor.moveToNext()) {
				String[] cus = cursor.getColumnNames();
				MyLog.d(this, "---SIM--cursor:" + cus.length + "," + cus);
				ContactsInfo SIMContactsInfo = new ContactsInfo();
				// If a "name" or "number" column is absent, getColumnIndex gives -1 and the read
				// throws, ending the loop with the entries built so far.
				SIMContactsInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				SIMContactsInfo.setPhone(cursor.getString(cursor.getColumnIndex("number")));
				// If the cursor has neither an "id" nor an "_id" column, the index is -1 and the read
				// fails, ending the whole loop.
				int idIndex = cursor.getColumnIndex("id");
				if (idIndex == -1) {
					idIndex = cursor.getColumnIndex("_id");
				}
				SIMContactsInfo.setId(cursor.getLong(idIndex));
				Bitmap contactPhoto = null;// 头像Bitmap
				// The fallback is decoded once per row, so each SIM entry holds its own Bitmap.
				if (mDrId != -1) {
					contactPhoto = BitmapFactory.decodeResource(mContextAsyncTask.getResources(), mDrId);
				} else {
					contactPhoto = BitmapFactory.decodeResource(mContextAsyncTask.getResources(),R.drawable.icon_default_head);
				}
				SIMContactsInfo.setBitmap(contactPhoto);
				list.add(SIMContactsInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any exception, including one from the query itself, the entries built before it are
		// returned; the list is empty when nothing was read.
		return list;
	}

	@Override
	protected void onPostExecute(List<ContactsInfo> result) {
		super.onPostExecute(result);
		// Delivered on the UI thread, so onResult may update views directly.
		onResult(result);
	}

	protected abstract void onResult(List<ContactsInfo> list);
}
