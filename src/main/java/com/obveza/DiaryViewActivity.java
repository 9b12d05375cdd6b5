/*
 * Shows one saved diary entry, looked up by the id passed in the "current.diary.id" intent extra.
 * init wires up the views. getDiaryData then reads the row into a DiaryBn and pushes it into the
 * detail view, the date and body text views and the SNS menu. The first load runs inside
 * runDelayed behind a progress toast, and every onResume loads again. Delete asks for confirmation
 * and closes the screen only on success, while Edit opens DiaryEditActivity with the same id. The
 * load and the delete share mDatabase, which onDestroy closes.
 */
package com.obveza;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obveza.bean.DiaryBn;
import com.obveza.pulibc.U;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.DiaryDetailView;
import com.obveza.widget.SnsMenuView;

public class DiaryViewActivity extends BaseActivity{
	
	/**
	 * Kept as the raw string from the intent and used as the only bind argument for both the
	 * select and the delete query.
	 */
	private String mId = null;
	private TextView mDate = null;
	private DiaryBn mDiaryBn = null;
	private TextView mContents = null;
	/**
	 * Each load or delete closes the previous handle before opening a new one, so at most one
	 * handle from this activity stays open.
	 */
	private SQLiteDatabase mDatabase = null;
	
	private SnsMenuView mSnsMenuView = null;
	private DiaryDetailView mDetailView = null;
	private BottomMenuView mBottomView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_view_activity);
		U.v(getClass().getName());
		
		mToast = new Toast(this);
		showProgressToast(mToast);
		
		init();
        // The load and the hiding of the progress toast run in the same runnable, so the toast
        // stays up until the first load has finished.
        runDelayed(new Runnable() {
        	@Override
        	public void run() {
        		getDiaryData();
        		hideProgressToast(mToast);
        	}
        });
	}
	
	/**
	 * DiaryListActivity 보여주기
	 */
	protected void moveDiaryListActivity() {
		finish();
	}
	
	/**
	 * init Control
	 */
	private void init() {
		U.addStackList(this);
		
		mId = getIntent().getStringExtra("current.diary.id");
		
		mSnsMenuView = (SnsMenuView) findViewById(R.id.snsView);
		
		mBottomView = (BottomMenuView) findViewById(R.id.bottomView);
		mBottomView.setSnsMenuView(mSnsMenuView);
		mBottomView.getBtnDelete().setOnClickListener(mOnclickListener);
		mBottomView.getBtnEdit().setOnClickListener(mOnclickListener);
		
		mDetailView = (DiaryDetailView) findViewById(R.id.detailView);
		
		mDate = (TextView) findViewById(R.id.date);
		mContents = (TextView) findViewById(R.id.contents);
	}
	
	/**
	 * update Diary Data
	 */
	private void getDiaryData() {
		try {
			if(mDatabase != null) mDatabase.close();
			DBHelperOnlyDiary dbHelper = new DBHelperOnlyDiary(this);
	        mDatabase = dbHelper.getReadableDatabase();   
	        
	        // The query resource must return the columns in this order: id, date, photo blob,
	        // body, stamp index, stamp size, stamp position. The return value of moveToFirst is
	        // not checked; if there is no row, the getters throw and the catch below only logs it.
	        final Cursor cursor = mDatabase.rawQuery(getResources().getString(R.string.query_select_diary_item_by_id), new String[]{mId});
	        startManagingCursor(cursor);
	        cursor.moveToFirst();
	            
	       	mDiaryBn = new DiaryBn();
	       	mDiaryBn.setId(cursor.getInt(0));
	        mDiaryBn.setDate(cursor.getString(1));
	        // The same photo blob in column 2 feeds three consumers: a 345x345 thumbnail for the
	        // detail view, the decoded full image for the bean, and the raw bytes for the SNS
	        // menu.
	        mDiaryBn.setThumb(U.resizedThumbImage(cursor.getBlob(2), 345, 345));
	        mDiaryBn.setPhoto(U.getImage(cursor.getBlob(2)));
	        mDiaryBn.setBody(cursor.getString(3));
	        mDiaryBn.setStampIndex(cursor.getInt(4));
	        mDiaryBn.setStampSize(cursor.getInt(5));
	        mDiaryBn.setStampPosition(cursor.getInt(6));
	            
	        mDetailView.setPhoto(mDiaryBn.getThumb());
			mDetailView.setStampIndex(mDiaryBn.getStampIndex());
			mDetailView.setStampSize(mDiaryBn.getStampSize());
			mDetailView.setStampPosition(mDiaryBn.getStampPosition());
			mDetailView.setStamp();
			
	        mDate.setText(mDiaryBn.getDate());
	        mContents.setText(mDiaryBn.getBody());
	        
	        mSnsMenuView.setSnsMessage(mDiaryBn.getBody());
	        mSnsMenuView.setSnsImage(cursor.getBlob(2));
	        mSnsMenuView.setDiaryBn(mDiaryBn);
	        
	        U.v(mDiaryBn.toString());
		}catch(Exception e) {
			U.e(e.getMessage());
		}
	}
	
	/**
	 * delete Diary Data
	 * @return delete result
	 */
	protected boolean deleteDiary() {
		boolean isResult = false;
		try {
			// A readable database is opened here even though a delete statement is run on it.
			if(mDatabase != null) mDatabase.close();
			DBHelperOnlyDiary dbHelper = new DBHelperOnlyDiary(this);
	        mDatabase = dbHelper.getReadableDatabase();   
	        
	        String[] bindArgs = new String[] {mId};
	        mDatabase.execSQL(getString(R.string.query_diary_delete_by_id), bindArgs);
	        U.v("delete success!");
	        isResult = true;
		} catch(Exception e) {
			U.e(e.getMessage());
		}
		
		// Becomes true whenever execSQL returns without throwing, whether or not a row with mId
		// existed.
		return isResult;
	}
	
	/**
	 * DiaryEditActivity로 이동
	 */
	protected void editDiary() {
		Intent intent = new Intent(this, DiaryEditActivity.class);
		intent.putExtra("current.diary.id", mId);
		startActivity(intent);
	}
	
	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btnEdit:
				editDiary();
			break;
			case R.id.btnDelete:
				AlertDialog.Builder builder = new AlertDialog.Builder(DiaryViewActivity.this);	
				builder.setMessage(R.string.confirm_delete);
				builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// On failure the dialog just closes and the entry stays on screen.
							if(deleteDiary()) {
								moveDiaryListActivity();
							}
						}
					}
				);
				builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}
				);
				builder.show();
			break;
			default:
			break;
			}
		}
	};
	
	protected void onResume() {
		super.onResume();
        
		// Runs on every resume, so changes saved in DiaryEditActivity appear on return; on first
		// start this load and the delayed one from onCreate both run.
		getDiaryData();
		mBottomView.setVisiableSns(false);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		mBottomView.setVisiableSns(false);
		try {
			// Releases the shared handle that the last load or delete left open.
			if(mDatabase != null) {
				mDatabase.close();
			}
			hideProgressToast(mToast);
		}catch(Exception e) {
			U.e(e.getMessage());
		}
	}
}
