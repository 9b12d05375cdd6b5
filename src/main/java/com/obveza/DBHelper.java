/*
 * Opens ipet.sqlite through SQLiteOpenHelper, and on construction checks for a file under external
 * storage, only logging when the check fails. The file counts as present when it exists and is
 * larger than DB_MIN_SIZE bytes. A separate static routine copies the bundled asset of the same
 * name to DB_PATH, creating the folder first. onCreate and onUpgrade are empty, so the helper
 * defines no schema of its own.
 */
package com.obveza;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.StringUtils;

public class DBHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "ipet.sqlite";
	public static final int DB_VERSION = 1;
	public static final String DB_DIR = Environment.getExternalStorageDirectory() + "/Android/data/com.obveza";
	public static final String DB_PATH = DB_DIR + "/" + DB_NAME;
	/**
	 * Byte threshold; a file of 10240 bytes or fewer is treated as absent.
	 */
	public static final int DB_MIN_SIZE = 10240;
	
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		
		// 디비화일을 이미 가지고 있는지 여부 확인		
		boolean result = isExistDataBase();
		
		if (!result) {
			Log.e("DBHelper", "isExistDataBase false");
		}
	}
	
	// DB 화일의 존재 여부와 크기 정보를 가지고 판단 한다.
    private static final synchronized boolean isExistDataBase() {
        boolean b = false;
        try {
            File dbfile = new File(DB_PATH);
            if(dbfile.exists() && dbfile.length() > DB_MIN_SIZE) {
                b = true;
            }
        } catch(Exception e) {
        	// defaultString replaces a null exception message, so Log.e is never handed null text.
        	Log.e("{{ obveza }}", StringUtils.defaultString(e.getMessage()));
        }
        return b;
    }
    
    // 디비 화일 복사
    private static final synchronized void copyDBFileToPackageDir(Context context) {
    	byte[] buffer = new byte[1024];
    	InputStream is = null;
		OutputStream os = null;
		
		try {
			File f = new File(DB_DIR);
			
			if (!f.exists()) {
				f.mkdirs();
			}
			
			// asset내의 DB파일에 접근
			is = context.getAssets().open(DB_NAME);
			
			os = new FileOutputStream(new File(DB_PATH));

			int read = 0;
			
			while ((read = is.read(buffer)) > 0) {
				os.write(buffer, 0, read);
			}
			
			os.flush();
		} catch (Exception e) {
			Log.e("{{ obveza }}", StringUtils.defaultString(e.getMessage()));
		} finally {
			try {
				if (os != null) { os.close(); }
			} catch (Exception e) {
			}
			
			try {
				if (is != null) { is.close(); }
			} catch (Exception e) {
			}
		}
    }
 
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
