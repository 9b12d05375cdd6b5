/*
 * Shows one disease record for a symptom category id passed in the launching intent. init reads
 * the id, makeData loads one row through a query kept in a string resource, and the disease name
 * becomes the top menu title. Six row layouts each open a shared in-layout popup with one text
 * field of that record. openPopup and closePopup change the popup's visibility, the rows'
 * clickability and the isPopup flag together, and onBackPressed reads that flag. The click
 * listener relies on mBn being filled during onCreate, before any tap.
 */
package com.obveza;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveza.bean.DiseaseBn;
import com.obveza.pulibc.U;
import com.obveza.widget.TopMenuView;

public class SymptomResultActivity extends Activity {
	
	/**
	 * True while the message popup is visible, so that Back closes the popup first.
	 */
	private boolean isPopup = false;
	/**
	 * Category id from the intent extra, 0 when the extra is absent, and bound as the first query
	 * argument.
	 */
	private int mId = 0;
	/**
	 * Record filled by makeData; every popup text and the top title are read from it.
	 */
	private DiseaseBn mBn = null;
	
	private SQLiteDatabase mDatabase = null;
	
	/**
	 * The six tappable result rows, kept as fields so that openPopup and closePopup can switch
	 * their clickability.
	 */
	private LinearLayout m01 = null;
	private LinearLayout m02 = null;
	private LinearLayout m03 = null;
	private LinearLayout m04 = null;
	private LinearLayout m05 = null;
	private LinearLayout m06 = null;
	
	private TopMenuView topView = null;
	
	private RelativeLayout mPopup = null;
	private ImageView mPopupClose = null;
	private TextView mPopupTitle = null;
	private TextView mPopupContent = null;
	
	/**
	 * One listener serves all six rows and the popup close icon, choosing the action by view id;
	 * each row case passes a string-resource title and one DiseaseBn field to openPopup.
	 */
	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		public void onClick(View view) {

			switch (view.getId()) {
			case R.id.LinearLayoutMedicineResult01 :
				openPopup(getResources().getString(R.string.medicine_sod), mBn.getBrief());
				break;
			case R.id.LinearLayoutMedicineResult02 :		// 원인
				openPopup(getResources().getString(R.string.medicine_cause), mBn.getCause());
				break;
			case R.id.LinearLayoutMedicineResult03 :
				openPopup(getResources().getString(R.string.medicine_os), mBn.getSymptomInfo());
				break;
			case R.id.LinearLayoutMedicineResult04 :		// 필요한 검사
				openPopup(getResources().getString(R.string.medicine_eatd), mBn.getExam());
				break;
			case R.id.LinearLayoutMedicineResult05 :		// 처치
				openPopup(getResources().getString(R.string.medicine_tac), mBn.getManage());
				break;
			case R.id.LinearLayoutMedicineResult06 :
				openPopup(getResources().getString(R.string.medicine_pt), mBn.getTip());
				break;
			case R.id.ImageViewResultPopupClose :
				closePopup();
				break;
			default:
				break;
			}
		}

	};
	
	/**
	 * Fills the shared popup, shows it and makes the six rows unclickable so they do not react
	 * while it covers them; isPopup records the state for onBackPressed.
	 */
	private void openPopup(String title, String content) {
		
		mPopupTitle.setText(title);
		mPopupContent.setText(content);
		
		mPopup.setVisibility(RelativeLayout.VISIBLE);
		
		m01.setClickable(false);
		m02.setClickable(false);
		m03.setClickable(false);
		m04.setClickable(false);
		m05.setClickable(false);
		m06.setClickable(false);
		
		isPopup = true;
	}
	
	/**
	 * Undoes openPopup exactly; both methods must change the same six rows and the flag, or a row
	 * stays unclickable or Back takes the wrong path.
	 */
	private void closePopup() {
		m01.setClickable(true);
		m02.setClickable(true);
		m03.setClickable(true);
		m04.setClickable(true);
		m05.setClickable(true);
		m06.setClickable(true);
		
		isPopup = false;
		
		mPopup.setVisibility(RelativeLayout.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views can only be looked up after setContentView, and init runs last because it writes
		// to topView.
		setContentView(R.layout.symptom_result_activity);

		m01 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult01);
		m02 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult02);
		m03 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult03);
		m04 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult04);
		m05 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult05);
		m06 = (LinearLayout) findViewById(R.id.LinearLayoutMedicineResult06);
		
		mPopupClose = (ImageView) findViewById(R.id.ImageViewResultPopupClose);
		mPopupTitle = (TextView) findViewById(R.id.TextViewResultPopupTitle);
		mPopupContent = (TextView) findViewById(R.id.TextViewResultPopupContent);
		mPopup = (RelativeLayout) findViewById(R.id.messagePopup);
		
		m01.setOnClickListener(mOnclickListener);
		m02.setOnClickListener(mOnclickListener);
		m03.setOnClickListener(mOnclickListener);
		m04.setOnClickListener(mOnclickListener);
		m05.setOnClickListener(mOnclickListener);
		m06.setOnClickListener(mOnclickListener);
		mPopupClose.setOnClickListener(mOnclickListener);
		
		topView = (TopMenuView) findViewById(R.id.topBtns);
		
		init();
	}

	private void init() {
		
		mId = getIntent().getIntExtra("sypmtom.category.id", 0);
		
		U.v("id = " + mId);
		
		makeData();
		
		topView.setResultTitle(mBn.getDisease());
	}
	
	private void makeData() {
		
		try {
			DBHelper dbHelper = new DBHelper(SymptomResultActivity.this);
			
			mDatabase = dbHelper.getReadableDatabase();
			
			// The two placeholders of the resource query receive the id as text and U.localeType,
			// in that order.
			Cursor cursor = mDatabase.rawQuery(getString(R.string.query_symptom_result), new String[] {mId+"", U.localeType});
			if (cursor != null) {
				// Hands the cursor's lifecycle to the activity.
				startManagingCursor(cursor);
				mBn = null;
				// Only the first result row is read; the columns are looked up by name, so the
				// query must select exactly these column names.
				cursor.moveToNext();
				mBn = new DiseaseBn();
				mBn.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				mBn.setSpecies(cursor.getString(cursor.getColumnIndex("s_species")));
				mBn.setDisease(cursor.getString(cursor.getColumnIndex("s_disease")));
				mBn.setBrief(cursor.getString(cursor.getColumnIndex("s_brief")));
				
				mBn.setCause(cursor.getString(cursor.getColumnIndex("s_cause")));
				mBn.setSymptomInfo(cursor.getString(cursor.getColumnIndex("s_symptom_info")));
				mBn.setExam(cursor.getString(cursor.getColumnIndex("s_exam")));
				mBn.setManage(cursor.getString(cursor.getColumnIndex("s_manage")));
				mBn.setTip(cursor.getString(cursor.getColumnIndex("s_tip")));
				
				cursor.close();
			}
		} catch (Exception e) {

			// Any exception is only logged, and the activity goes on with whatever mBn holds at
			// that point.
			U.e(e.getMessage());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	

	@Override
	public void onBackPressed() {
		
		// With the popup open, Back only closes it; a second press leaves the activity.
		if (isPopup)
			closePopup();
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
}
