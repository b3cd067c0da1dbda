/*
 * Stores the app's USER, MESSAGE and FRIEND tables in a local SQLite database and offers insert,
 * delete, query and insert-or-update helpers over them. The nested DatabaseHelper creates the
 * three tables on first use. When DATABASE_VERSION rises, it rebuilds each table by copying its
 * rows through a renamed temporary table. Callers build the adapter, call open() to get the
 * writable database held in the db field, run the data methods, and finally call close(). USER
 * rows mark the current login with user_lastLogin = 1, which logOutUser, updateLastUserTableUser
 * and updateLastLogin reset or target.
 */
package com.elratro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;

public class MyDBAdapter {
	/**
	 * Log tag passed to every MyLog call in this class, including those inside DatabaseHelper.
	 */
	protected static final String PAGETAG = "MyDBAdapter";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
	 * rebuilds all three tables through upgradeTables.
	 */
	protected static final int DATABASE_VERSION = 2;

	/**
	 * Context handed to the helper; the helper needs it to locate the database file.
	 */
	private final Context mContext;
	/**
	 * Owns the connection; open() asks it for the database and close() shuts it.
	 */
	private DatabaseHelper DBHelper;
	/**
	 * Null until open() runs, so every data method below depends on open() having been called
	 * first.
	 */
	private SQLiteDatabase db;

	/**
	 * Only builds the helper; no database file is opened or created until open().
	 */
	public MyDBAdapter(Context mContext) {
		this.mContext = mContext;
		DBHelper = new DatabaseHelper(this.mContext);

	}

	/**
	 * Creates the schema and migrates it between versions; the adapter reaches it only through
	 * getWritableDatabase() and close().
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		// 构造函数
		DatabaseHelper(Context context) {
			// The database file is named after MyServletUrls.ProjectPageName, and its schema
			// version is DATABASE_VERSION.
			super(context, MyServletUrls.ProjectPageName, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// USER requires only user_userId; besides the named profile columns it has fifty long
			// and fifty text columns numbered 1 to 50. Every CREATE here uses "if not exists", so
			// onCreate can run again on a live database, which upgradeTables relies on.
			db.execSQL("create table if not exists USER (" +
					"_id integer primary key autoincrement," +
					"user_userId text not null," +
					"user_favCode text," +
					"user_name text," +
					"user_password text," +
					"user_sexCode text," +
					"user_cityCode text," +
					"user_signature text," +
					"user_phone text," +
					"user_identityAuto text," +
					"user_openId text," +
					"user_openMethod text," +
					"user_birthday text," +
					"user_image text," +
					"user_platForm text," +
					"user_access text," +
					"user_flag text," +
					"user_version text," +
					"user_channel text," +
					"user_clientId text," +
					"user_deviceId text," +
					"user_realName text," +
					"user_accessToken text," +
					"user_timeLogin text," +
					"user_dateTime text," +
					"user_lastLogin text," +
					"user_tempLong1		long," +
					"user_tempLong2		long," +
					"user_tempLong3		long," +
					"user_tempLong4		long," +
					"user_tempLong5		long," +
					"user_tempLong6		long," +
					"user_tempLong7		long," +
					"user_tempLong8		long," +
					"user_tempLong9		long," +
					"user_tempLong10	long," +
					"user_tempLong11	long," +
					"user_tempLong12	long," +
					"user_tempLong13	long," +
					"user_tempLong14	long," +
					"user_tempLong15	long," +
					"user_tempLong16	long," +
					"user_tempLong17	long," +
					"user_tempLong18	long," +
					"user_tempLong19	long," +
					"user_tempLong20	long," +
					"user_tempLong21	long," +
					"user_tempLong22	long," +
					"user_tempLong23	long," +
					"user_tempLong24	long," +
					"user_tempLong25	long," +
					"user_tempLong26	long," +
					"user_tempLong27	long," +
					"user_tempLong28	long," +
					"user_tempLong29	long," +
					"user_tempLong30	long," +
					"user_tempLong31	long," +
					"user_tempLong32	long," +
					"user_tempLong33	long," +
					"user_tempLong34	long," +
					"user_tempLong35	long," +
					"user_tempLong36	long," +
					"user_tempLong37	long," +
					"user_tempLong38	long," +
					"user_tempLong39	long," +
					"user_tempLong40	long," +
					"user_tempLong41	long," +
					"user_tempLong42	long," +
					"user_tempLong43	long," +
					"user_tempLong44	long," +
					"user_tempLong45	long," +
					"user_tempLong46	long," +
					"user_tempLong47	long," +
					"user_tempLong48	long," +
					"user_tempLong49	long," +
					"user_tempLong50	long," +
					"user_tempStr1		text," +
					"user_tempStr2		text," +
					"user_tempStr3		text," +
					"user_tempStr4		text," +
					"user_tempStr5	 	text," +
					"user_tempStr6		text," +
					"user_tempStr7		text," +
					"user_tempStr8		text," +
					"user_tempStr9		text," +
					"user_tempStr10		text," +
					"user_tempStr11		text," +
					"user_tempStr12		text," +
					"user_tempStr13		text," +
					"user_tempStr14		text," +
					"user_tempStr15		text," +
					"user_tempStr16		text," +
					"user_tempStr17		text," +
					"user_tempStr18		text," +
					"user_tempStr19		text," +
					"user_tempStr20		text," +
					"user_tempStr21		text," +
					"user_tempStr22		text," +
					"user_tempStr23		text," +
					"user_tempStr24		text," +
					"user_tempStr25		text," +
					"user_tempStr26		text," +
					"user_tempStr27		text," +
					"user_tempStr28		text," +
					"user_tempStr29		text," +
					"user_tempStr30		text," +
					"user_tempStr31		text," +
					"user_tempStr32		text," +
					"user_tempStr33		text," +
					"user_tempStr34		text," +
					"user_tempStr35		text," +
					"user_tempStr36		text," +
					"user_tempStr37		text," +
					"user_tempStr38		text," +
					"user_tempStr39		text," +
					"user_tempStr40		text," +
					"user_tempStr41		text," +
					"user_tempStr42		text," +
					"user_tempStr43		text," +
					"user_tempStr44		text," +
					"user_tempStr45		text," +
					"user_tempStr46		text," +
					"user_tempStr47		text," +
					"user_tempStr48		text," +
					"user_tempStr49		text," +
					"user_tempStr50		text)");


			// MESSAGE rows are scoped by message_userSelfId (the only required column); three
			// columns are declared binary, and the same two numbered groups of fifty follow.
			db.execSQL("create table if not exists MESSAGE (" +
					"_id integer primary key autoincrement," +
					"message_userSelfId 	text not null," +
					"message_MsgUserId 		text," +
					"message_HeadPicUrl 	text," +
					"message_MsgUserName 	text," +
					"message_Id 			text," +
					"message_IsReceive		int," +
					"message_IsRead			int," +
					"message_IsSend 		int," +
					"message_Type 			int," +
					"message_Text 			text," +
					"message_DeviceId 		text," +
					"message_ImageHeight 	text," +
					"message_ImageWidth 	text," +
					"message_VoiceDuration 	text," +
					"message_Address 		text," +
					"message_Latitude 		text," +
					"message_Longitude 		text," +
					"message_LocalUri		text," +
					"message_TuPian 		binary," +
					"message_DhiPin 		binary," +
					"message_YuYin 			binary," +
					"message_TimesTamp 		long," +
					"message_tempLong1	  long," +
					"message_tempLong2	  long," +
					"message_tempLong3	  long," +
					"message_tempLong4	  long," +
					"message_tempLong5	  long," +
					"message_tempLong6	  long," +
					"message_tempLong7	  long," +
					"message_tempLong8	  long," +
					"message_tempLong9	  long," +
					"message_tempLong10	  long," +
					"message_tempLong11	  long," +
					"message_tempLong12	  long," +
					"message_tempLong13	  long," +
					"message_tempLong14	  long," +
					"message_tempLong15	  long," +
					"message_tempLong16	  long," +
					"message_tempLong17	  long," +
					"message_tempLong18	  long," +
					"message_tempLong19	  long," +
					"message_tempLong20	  long," +
					"message_tempLong21	  long," +
					"message_tempLong22	  long," +
					"message_tempLong23	  long," +
					"message_tempLong24	  long," +
					"message_tempLong25	  long," +
					"message_tempLong26	  long," +
					"message_tempLong27	  long," +
					"message_tempLong28	  long," +
					"message_tempLong29	  long," +
					"message_tempLong30	  long," +
					"message_tempLong31	  long," +
					"message_tempLong32	  long," +
					"message_tempLong33	  long," +
					"message_tempLong34	  long," +
					"message_tempLong35	  long," +
					"message_tempLong36	  long," +
					"message_tempLong37	  long," +
					"message_tempLong38	  long," +
					"message_tempLong39	  long," +
					"message_tempLong40	  long," +
					"message_tempLong41	  long," +
					"message_tempLong42	  long," +
					"message_tempLong43	  long," +
					"message_tempLong44	  long," +
					"message_tempLong45	  long," +
					"message_tempLong46	  long," +
					"message_tempLong47	  long," +
					"message_tempLong48	  long," +
					"message_tempLong49	  long," +
					"message_tempLong50	  long," +
					"message_tempStr1	  text," +
					"message_tempStr2	  text," +
					"message_tempStr3	  text," +
					"message_tempStr4	  text," +
					"message_tempStr5	  text," +
					"message_tempStr6	  text," +
					"message_tempStr7	  text," +
					"message_tempStr8	  text," +
					"message_tempStr9	  text," +
					"message_tempStr10	  text," +
					"message_tempStr11	  text," +
					"message_tempStr12	  text," +
					"message_tempStr13	  text," +
					"message_tempStr14	  text," +
					"message_tempStr15	  text," +
					"message_tempStr16	  text," +
					"message_tempStr17	  text," +
					"message_tempStr18	  text," +
					"message_tempStr19	  text," +
					"message_tempStr20	  text," +
					"message_tempStr21	  text," +
					"message_tempStr22	  text," +
					"message_tempStr23	  text," +
					"message_tempStr24	  text," +
					"message_tempStr25	  text," +
					"message_tempStr26	  text," +
					"message_tempStr27	  text," +
					"message_tempStr28	  text," +
					"message_tempStr29	  text," +
					"message_tempStr30	  text," +
					"message_tempStr31	  text," +
					"message_tempStr32	  text," +
					"message_tempStr33	  text," +
					"message_tempStr34	  text," +
					"message_tempStr35	  text," +
					"message_tempStr36	  text," +
					"message_tempStr37	  text," +
					"message_tempStr38	  text," +
					"message_tempStr39	  text," +
					"message_tempStr40	  text," +
					"message_tempStr41	  text," +
					"message_tempStr42	  text," +
					"message_tempStr43	  text," +
					"message_tempStr44	  text," +
					"message_tempStr45	  text," +
					"message_tempStr46	  text," +
					"message_tempStr47	  text," +
					"message_tempStr48	  text," +
					"message_tempStr49	  text," +
					"message_tempStr50	  text);");

			// FRIEND requires both friend_userSelfId and friend_userId; the lookups below always
			// key on this pair. friend_userId is declared long, while the other methods bind it as
			// a string.
			db.execSQL("create table if not exists FRIEND (" +
					"_id integer primary key autoincrement," +
					"friend_userSelfId			text not null," +
					"friend_userId				long not null," +
					"friend_token				text," +
					"friend_geTuiId				text," +
					"friend_aid					long," +
					"friend_birthday			long," +
					"friend_email				text," +
					"friend_icon				text," +
					"friend_identification		long," +
					"friend_info				text," +
					"friend_level				long," +
					"friend_mob					text," +
					"friend_name				text," +
					"friend_nickname			text," +
					"friend_platform			text," +
					"friend_sex					long," +
					"friend_isBlacked			int," +
					"friend_isFriend			int," +
					"friend_isTeacher			int," +
					"friend_BeiZhu				text," +
					"friend_tempLong1	  long," +
					"friend_tempLong2	  long," +
					"friend_tempLong3	  long," +
					"friend_tempLong4	  long," +
					"friend_tempLong5	  long," +
					"friend_tempLong6	  long," +
					"friend_tempLong7	  long," +
					"friend_tempLong8	  long," +
					"friend_tempLong9	  long," +
					"friend_tempLong10	  long," +
					"friend_tempLong11	  long," +
					"friend_tempLong12	  long," +
					"friend_tempLong13	  long," +
					"friend_tempLong14	  long," +
					"friend_tempLong15	  long," +
					"friend_tempLong16	  long," +
					"friend_tempLong17	  long," +
					"friend_tempLong18	  long," +
					"friend_tempLong19	  long," +
					"friend_tempLong20	  long," +
					"friend_tempLong21	  long," +
					"friend_tempLong22	  long," +
					"friend_tempLong23	  long," +
					"friend_tempLong24	  long," +
					"friend_tempLong25	  long," +
					"friend_tempLong26	  long," +
					"friend_tempLong27	  long," +
					"friend_tempLong28	  long," +
					"friend_tempLong29	  long," +
					"friend_tempLong30	  long," +
					"friend_tempLong31	  long," +
					"friend_tempLong32	  long," +
					"friend_tempLong33	  long," +
					"friend_tempLong34	  long," +
					"friend_tempLong35	  long," +
					"friend_tempLong36	  long," +
					"friend_tempLong37	  long," +
					"friend_tempLong38	  long," +
					"friend_tempLong39	  long," +
					"friend_tempLong40	  long," +
					"friend_tempLong41	  long," +
					"friend_tempLong42	  long," +
					"friend_tempLong43	  long," +
					"friend_tempLong44	  long," +
					"friend_tempLong45	  long," +
					"friend_tempLong46	  long," +
					"friend_tempLong47	  long," +
					"friend_tempLong48	  long," +
					"friend_tempLong49	  long," +
					"friend_tempLong50	  long," +
					"friend_tempStr1	  text," +
					"friend_tempStr2	  text," +
					"friend_tempStr3	  text," +
					"friend_tempStr4	  text," +
					"friend_tempStr5	  text," +
					"friend_tempStr6	  text," +
					"friend_tempStr7	  text," +
					"friend_tempStr8	  text," +
					"friend_tempStr9	  text," +
					"friend_tempStr10	  text," +
					"friend_tempStr11	  text," +
					"friend_tempStr12	  text," +
					"friend_tempStr13	  text," +
					"friend_tempStr14	  text," +
					"friend_tempStr15	  text," +
					"friend_tempStr16	  text," +
					"friend_tempStr17	  text," +
					"friend_tempStr18	  text," +
					"friend_tempStr19	  text," +
					"friend_tempStr20	  text," +
					"friend_tempStr21	  text," +
					"friend_tempStr22	  text," +
					"friend_tempStr23	  text," +
					"friend_tempStr24	  text," +
					"friend_tempStr25	  text," +
					"friend_tempStr26	  text," +
					"friend_tempStr27	  text," +
					"friend_tempStr28	  text," +
					"friend_tempStr29	  text," +
					"friend_tempStr30	  text," +
					"friend_tempStr31	  text," +
					"friend_tempStr32	  text," +
					"friend_tempStr33	  text," +
					"friend_tempStr34	  text," +
					"friend_tempStr35	  text," +
					"friend_tempStr36	  text," +
					"friend_tempStr37	  text," +
					"friend_tempStr38	  text," +
					"friend_tempStr39	  text," +
					"friend_tempStr40	  text," +
					"friend_tempStr41	  text," +
					"friend_tempStr42	  text," +
					"friend_tempStr43	  text," +
					"friend_tempStr44	  text," +
					"friend_tempStr45	  text," +
					"friend_tempStr46	  text," +
					"friend_tempStr47	  text," +
					"friend_tempStr48	  text," +
					"friend_tempStr49	  text," +
					"friend_tempStr50	  text)");
		}

		/**
		 * Runs inside the transaction that SQLiteOpenHelper opens for the upgrade, and then
		 * migrates the three tables one after another.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Logs the version step, for example 1 to 2, at warning level before any table is
			// touched.
			MyLog.w(PAGETAG, "数据库当前版本：" + oldVersion + "升级至版本" + newVersion, null);

			String columns;
			// The column list is read from the existing table before it is renamed, so the copy
			// step lists exactly the columns that held data under the old schema.
			columns = getColumnNames(db, "USER");
			upgradeTables(db, "USER", columns);
			
			columns = getColumnNames(db, "MESSAGE");
			upgradeTables(db, "MESSAGE", columns);
			
			columns = getColumnNames(db, "FRIEND");
			upgradeTables(db, "FRIEND", columns);

		}

		/**
		 * Rebuilds one table in four steps: rename it, create the current schema, copy the old
		 * columns back, and drop the renamed copy. The columns argument must be a comma-separated
		 * list of the old table's column names, as getColumnNames returns.
		 */
		protected void upgradeTables(SQLiteDatabase db, String tableName, String columns) {
			MyLog.w(PAGETAG, "upgradeTables : " + tableName);
			try {
				db.beginTransaction();
				// For tableName "USER" the old data is parked in "USER_TEMP".
				String strTmpTable = tableName + "_TEMP";
				// 1. Rename table.
				String sql = "ALTER TABLE " + tableName + " RENAME TO " + strTmpTable;
				MyLog.d(PAGETAG, "1. Rename table : sql = " + sql);
				// After the rename the original name is free, so onCreate's "if not exists"
				// actually creates this table. The two tables not being migrated still exist, so
				// their CREATE statements do nothing.
				db.execSQL(sql, new Object[] {});

				// 2. Create new table.
				onCreate(db);
				MyLog.d(PAGETAG, "2. Create table.");

				// 3. Load data
				sql = "INSERT INTO " + tableName + " (" + columns + ")  SELECT " + columns + " FROM " + strTmpTable;
				MyLog.d(PAGETAG, "3. Load data : sql = " + sql);
				db.execSQL(sql, new Object[] {});

				// 4. drop the temp table.
				db.execSQL("DROP TABLE IF EXISTS " + strTmpTable, new Object[] {});
				MyLog.d(PAGETAG, "4. Drop the temporary table.");
				// Reached only when all four statements succeeded. If any statement throws, the
				// exception is printed, and endTransaction in the finally block runs without this
				// mark, so the rename and copy are not committed.
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}

		/*
		 * 返回表tableName的字段信息
		 */
		protected String getColumnNames(SQLiteDatabase db, String tableName) {
			String[] columnNames = null;
			Cursor c = null;
			try {
				c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
				if (null != c) {
					int columnIndex = c.getColumnIndex("name");
					// Without a "name" field no list can be built, and null is returned.
					if (-1 == columnIndex) {
						return null;
					}

					int index = 0;
					// The array is sized from the row count, so it holds exactly one entry per
					// column in table order.
					columnNames = new String[c.getCount()];
					for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
						columnNames[index] = c.getString(columnIndex);
						index++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				c.close();
			}

			// Joins the names with commas; for columns _id and user_userId the loop builds
			// "_id,user_userId,".
			String strColumns = "";
			for (int i = 0; i < columnNames.length; i++) {
				strColumns += columnNames[i] + ",";
			}
			// Drops the trailing comma, turning "_id,user_userId," into "_id,user_userId", which
			// upgradeTables places directly into both halves of its INSERT ... SELECT.
			strColumns = strColumns.substring(0, strColumns.length() - 1);
			return strColumns;
		}
	}

	// 以可读写方式打开数据库
	public MyDBAdapter open() throws SQLException {
		// The first call creates the database file or upgrades it, running onCreate or onUpgrade
		// before returning. Returning this lets a caller write new MyDBAdapter(ctx).open().
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	// 关闭数据库
	public void close() {
		// Closes the database through the helper; the db field still points at it, so open() must
		// be called again before further use.
		DBHelper.close();
	}
	
	/**
	 * Thin wrapper; SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
	 * inserted.
	 */
	public long insert(String tableName, ContentValues initialValues)
    throws SQLException {

        return db.insert(tableName, null, initialValues);
    }
	
	/**
	 * Returns the number of rows removed; whereArgs fill the ? placeholders in whereClause in
	 * order.
	 */
	public int delete(String tableName, String whereClause, String[] whereArgs)
	throws SQLException {

		return db.delete(tableName, whereClause, whereArgs);
	}
	
	/**
	 * Clears the login flag by resetting user_lastLogin from 1 to 0 on USER rows, using the
	 * insert-or-update path of update(). The result is the count from the final UPDATE, so it is 0
	 * when no row was flagged.
	 */
	public int logOutUser()
	throws SQLException {
		int nReturnInt = -1;
        ContentValues args = new ContentValues();
        args.put("user_lastLogin", 0);
        
        MyLog.d(PAGETAG,"清空最后登录记录");
        nReturnInt = update("USER", args, "user_lastLogin=1");
		return nReturnInt;
	}
		
	/******
	 * 更新tableName数据库数据
	 * 先根据whereClause条件查询,如果没有数据,则插入提供的values数据
	 * 如果原来有数据,则更新之
	 * 
	 * @param tableName
	 * @param values
	 * @param whereClause
	 * @return int
	 * @throws SQLException
	 */
	public int update(String tableName, ContentValues values, String whereClause)
	throws SQLException {
		int nReturnInt = -1;
		String selectSql = null;
		// Starts as the caller's clause and is cut down below when the caller included the
		// keyword.
		String updateClause = whereClause;
		Cursor res = null;
		// Accepts the clause with or without a leading keyword. "where user_lastLogin=1" is
		// appended as is to the SELECT and trimmed to " user_lastLogin=1" for UPDATE, while
		// "user_lastLogin=1" gets " where " added for the SELECT. The check is case-sensitive, so
		// only lowercase "where" is recognised.
		if(whereClause.contains("where")){
			selectSql = "select * from " + tableName + " " + whereClause; 
			updateClause = whereClause.substring(whereClause.indexOf("where") + "where".length());
		} else {
			selectSql = "select * from " + tableName + " where " + whereClause;
		}
		// No bind arguments are used, so the clause must carry its values inline.
		res = search(selectSql, null);
		
		// Insert happens only when nothing matches; the cursor count tells whether any row already
		// satisfies the clause.
		if (res == null ||res.getCount() == 0)
		{
			MyLog.d(PAGETAG, "insert(" + tableName + ", " + values + ");");
			db.insert(tableName, null, values);
		}
		res.close();
		// The UPDATE runs in both cases. After an insert it rewrites the new row only if that row
		// satisfies the clause, so the returned count can be 0 even though a row was added.
		nReturnInt = db.update(tableName, values, updateClause, null);
		return nReturnInt;
	}
	
	// 更新user表中,最后一个登录用户的数据信息
	public int updateLastUserTableUser(ContentValues values)
	throws SQLException {
		int nReturnInt = -1;
		String strWhereClause = "user_lastLogin = 1";
		nReturnInt = db.update("USER", values, strWhereClause, null);
		return nReturnInt;
	}
	
	/**
	 * Returns the raw cursor; the caller owns it and must close it, as update() and the upsert
	 * methods do.
	 */
	public Cursor search(String sqlString, String[] values)
	throws SQLException {
		Cursor newCursor = null;
		newCursor = db.rawQuery(sqlString, values);
		return newCursor;
	}
	
	/**
	 * 更新FRIEND表数据
	 * @param initialValues
	 * @return long
	 * @throws SQLException
	 */
	public long updateOtherUserInfo(ContentValues initialValues) throws SQLException {
		String tableName = "FRIEND";
		long nReturnLong = -1;
	    //查询同id用户是否存在
		String whereClause = "friend_userSelfId = ? and friend_userId = ?";
		// The ids are bound as strings; friend_userId's declared type gives it numeric affinity in
		// SQLite, so a string such as "42" is converted before comparison and matches a stored 42.
		String[] whereArgs = {initialValues.getAsString("friend_userSelfId"),
				initialValues.getAsString("friend_userId")};
		String sql = "select * from " + tableName + " where " + whereClause;
		Cursor res = null;
		res = search(sql, whereArgs);
		if (res == null || res.getCount() == 0)            //没有该id信息
		{
			MyLog.d(PAGETAG, "updateOtherUserInfo():insert(" + tableName + ", " + initialValues + ");");
			nReturnLong = db.insert(tableName, null, initialValues);
		}
		else //修改表中信息
		{
			MyLog.d(PAGETAG, "updateOtherUserInfo():update( " + tableName + ", " + initialValues + 
					"WHERE friend_userSelfId=" + initialValues.getAsString("friend_userSelfId") +
					" and friend_userId = " + initialValues.getAsString("friend_userId")+ ");");
			// The update uses the same clause and arguments as the lookup, so exactly the rows
			// that were found get rewritten, and the int count is widened to long to share the
			// return type.
			nReturnLong = (long)db.update(tableName, initialValues, whereClause, whereArgs);
		}
		res.close();
		return nReturnLong;
	}
	
	/**
	 * 更新tableName数据
	 * @param tableName
	 * @param initialValues
	 * @return long
	 * @throws SQLException
	 */
	public long updateLastLogin(String tableName, ContentValues initialValues) throws SQLException {
		long nReturnLong = -1;
		//把上次登录归0
		ContentValues args = new ContentValues();
		args.put("user_lastLogin", 0);
		// Clearing runs before the write, so if initialValues sets user_lastLogin to 1, only this
		// user's rows carry the flag afterwards.
		nReturnLong = db.update(tableName, args, "user_lastLogin=1", null);
		
	    //查询同id用户是否存在
		String whereClause = "user_userId = ?";
		// user_userId must be in initialValues, since it is the bind argument for both the lookup
		// and the update.
		String[] whereArgs = {initialValues.getAsString("user_userId")};
		String sql = "select * from " + tableName + " where " + whereClause;
		Cursor res = null;
		res = search(sql, whereArgs);
		if (res == null || res.getCount() == 0) //没有该id用户信息
		{
			MyLog.d(PAGETAG, "updateLastLogin():insert(" + tableName + ", " + initialValues + ");");
			nReturnLong = db.insert(tableName, null, initialValues);
		}
		else //修改表中信息
		{
			MyLog.d(PAGETAG, "updateLastLogin():update( " + tableName + ", " + initialValues + 
					"WHERE user_userId=" + initialValues.getAsString("user_userId") + ");");
			nReturnLong = (long)db.update(tableName, initialValues, whereClause, whereArgs);
		}
		res.close();
		return nReturnLong;
	}
	
	
	/**
	 * True when at least one FRIEND row links the two ids, whatever its friend_isFriend value. The
	 * "" + id concatenation turns a null id into the text "null".
	 */
	public boolean isFriendIdExist(String id, String selfId){  		
        boolean bRetun = false;  
        String Where = " friend_userId = ? and friend_userSelfId = ? ";
        String[] selectionArg = {"" + id, selfId};
        Cursor cursor = db.query("FRIEND", null, Where, selectionArg, null, null, null);
        // moveToFirst succeeds only when the query returned a row, so it doubles as the existence
        // test. The cursor is closed on both branches before the answer is returned.
        if(cursor.moveToFirst()){ 
        	cursor.close(); 
            bRetun = true;  
        }else{  
        	cursor.close();
            bRetun = false;  
        }
        return bRetun;  
    }
	
	/**
	 * Same lookup as isFriendIdExist but additionally requires friend_isFriend = 1, so a stored
	 * row with any other value yields false.
	 */
	public boolean isFriend(String id, String selfId){
		boolean bRetun = false;
		String Where = " friend_userId = ? and friend_userSelfId = ? and friend_isFriend = 1";
        String[] selectionArg = {id, selfId};
        Cursor cursor = db.query("FRIEND", null, Where, selectionArg, null, null, null);
        if(cursor.moveToFirst()){
            cursor.close();
            bRetun = true;
        }else{
            cursor.close();
            bRetun = false;
        }
        return bRetun;
	}
	
	/**
	 * Returns friend_BeiZhu from the first matching FRIEND row, or null when no row matches or the
	 * stored value is NULL.
	 */
	public String getFrienBeiZhu(String id, String selfId) {
		String Where = " friend_userId = ? and friend_userSelfId = ? ";
        String[] selectionArg = {"" + id, selfId};
        String sFriendBZ = null;
        // Only the single friend_BeiZhu column is selected, so getString(0) reads it.
        Cursor cursor = db.query("FRIEND", 
        		new String[]{"friend_BeiZhu"}, Where, selectionArg, null, null, null);
        if(cursor!=null&&cursor.moveToFirst()){
        	sFriendBZ = cursor.getString(0);
        }
        cursor.close();
        return sFriendBZ;
	}
	
}
