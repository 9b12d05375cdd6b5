/*
 * Opens diary.sqlite through SQLiteOpenHelper. When the file is first created, onCreate runs
 * table-creation SQL stored in a string resource, which is why the constructor keeps the context.
 */
package com.obveza;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelperOnlyDiary extends SQLiteOpenHelper {

	public static final String DB_NAME = "diary.sqlite";
	public static final int DB_VERSION = 1;

	private Context mContext = null;
	
	public DBHelperOnlyDiary(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {		
		db.execSQL(mContext.getString(R.string.query_diary_create_table));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
