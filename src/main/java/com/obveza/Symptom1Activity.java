/*
 * Shows symptom categories for a dog or cat as checkable rows and moves to the next step for the
 * chosen one. The rows are loaded from the readable database in a delayed task while a progress
 * toast shows: makeSymptom fills the symptom vector, then initCategory creates one row per entry,
 * placing entries 7 and 8 in the emergency group and 0 to 6 in the disease group. One click
 * listener serves both the rows and the Next button, and the checked row's database id in mId plus
 * the species picked by the animal icons decide which activity opens.
 */
package com.obveza;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obveza.bean.DiseaseSymptomBn;
import com.obveza.pulibc.U;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.CheckedTextViewLeft;

import java.util.Vector;

public class Symptom1Activity extends BaseActivity {
	/**
	 * Prefix for row tags; the listener finds a row's index by matching "Tag" plus the index, for
	 * example "Tag3" for row 3.
	 */
	public final String TAG = "Tag";

	private SQLiteDatabase mDatabase = null;

	private ImageButton mDogIcon = null;
	private ImageButton mCatIcon = null;
	private BottomMenuView mBottomView = null;
	private String mScecies = "dog";
	private Vector<DiseaseSymptomBn> symptom = null;
	private int mId = 0; // 초기화 : 선택된게 없을 때
	private CheckedTextViewLeft[] checker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_1_activity);

		symptom = new Vector<DiseaseSymptomBn>();

		init();
		
		U.v(this.getClass().getName());
		/*
		 * Toast 생성, Progress Toast 출력
		 */
		mToast = new Toast(this);
		showProgressToast(mToast);

		/*
		 * delayed 작업이 끝나면 Progress Toast 감춤
		 */
		runDelayed(new Runnable() {
			@Override
			public void run() {
				makeSymptom();
				initCategory();
				Symptom1Activity.this.hideProgressToast(mToast);
			}
		});
	}

	private void makeSymptom() {
		try {
			DBHelper dbHelper = new DBHelper(this);
			mDatabase = dbHelper.getReadableDatabase();
			
			U.v("locale = " + getLocale());
			// Cleared first so a repeated load does not add the same categories twice.
			symptom.clear();
			
			// The query text comes from a string resource and its one parameter is U.localeType;
			// each row supplies _id and s_symptom_category, and an error is logged and leaves the
			// vector empty or partly filled.
			Cursor cursor = mDatabase.rawQuery(getString(R.string.query_symptom_category_list), new String[]{U.localeType});
				if (cursor != null) {
					startManagingCursor(cursor);
					
					while (cursor.moveToNext()) {
						DiseaseSymptomBn symptomBn = new DiseaseSymptomBn();
						symptomBn.setId(cursor.getInt(cursor
								.getColumnIndex("_id")));
						symptomBn.setSpecies(cursor.getString(cursor
								.getColumnIndex("s_symptom_category")));
						symptom.add(symptomBn);
					}
					cursor.close();
				}
		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
	
	protected void initCategory() {
		int categoryCount = symptom.size();
		checker = new CheckedTextViewLeft[categoryCount];

		for (int i = 0; i < categoryCount; i++) {
			checker[i] = new CheckedTextViewLeft(this);
			checker[i].setTag(TAG + i);
			checker[i].setOnClickListener(mOnclickListener);
		}
		
		LinearLayout groupEmergency = (LinearLayout) findViewById(R.id.LinearLayoutMedicineEmergency);
		LinearLayout groupDisease = (LinearLayout) findViewById(R.id.LinearLayoutMedicineDiseases);
		
		// The fixed ranges need at least nine entries, or symptom.get throws; entries past index 8
		// get a row and a listener but are never added to a layout.
		for(int i = 7; i < 9; i ++) {
			checker[i].setText(symptom.get(i).getSpecies());
			checker[i].setTextSize(16);
			checker[i].setTextColor(getResources().getColor(
					R.color.category_list));
			checker[i].setPadding(60, 20, 0, 0); 
			groupEmergency.addView(checker[i]);
		}
		
		for(int i = 0; i < 7; i ++) {
			checker[i].setText(symptom.get(i).getSpecies());
			checker[i].setTextSize(16);
			checker[i].setTextColor(getResources().getColor(
					R.color.category_list));
			checker[i].setPadding(60, 20, 0, 0); 
			groupDisease.addView(checker[i]);
		}
	}

	View.OnClickListener mOnclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = v.getId();

			switch (id) {
			case R.id.btnNext:
				moveSymptom2Activity();
				break;
			}
			// Both rows and the Next button come through here; a view without a tag skips the loop
			// after the switch.
			String name = (String) v.getTag();

			if (name != null) {
				// For tag "Tag3" row 3 is checked, every other row is unchecked, and mId takes the
				// database id of entry 3, so only one row is checked at a time.
				for (int i = 0, categoryCount = symptom.size(); i < categoryCount; i++) {
					String tmp = TAG + i;

					if (name.equals(tmp)) {
						checker[i].setChecked(true);
						mId = symptom.get(i).getId();
					} else
						checker[i].setChecked(false);
				}
			}
		}
	};

	private void moveSymptom2Activity() {
		// 응급증상은 바로 옵션선택 창으로 이동
		if (mId >= 8) {
			Intent intent = new Intent(this, Symptom4Activity.class);
			intent.putExtra("sypmtom.emergency", 9);
			intent.putExtra("sypmtom.category.id", mId);
			intent.putExtra("sypmtom.species", mScecies);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, Symptom2Activity.class);
			intent.putExtra("sypmtom.category.id", mId);
			intent.putExtra("sypmtom.species", mScecies);
			startActivity(intent);
		}
	}

	private void init() {
		mDogIcon = (ImageButton) findViewById(R.id.dogIcon);
		mCatIcon = (ImageButton) findViewById(R.id.catIcon);
		mBottomView = (BottomMenuView) findViewById(R.id.bottomView);

		// The dog icon starts highlighted to match the default species "dog".
		mDogIcon.setImageResource(R.drawable.com_btn_dog_on);
		mBottomView.getBtnNext().setOnClickListener(mOnclickListener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Handles the dog and cat icon clicks, swapping their on and off images and setting the
	 * species passed on by Next.
	 */
	public void onClickHandler(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.dogIcon:
			mDogIcon.setImageResource(R.drawable.com_btn_dog_on);
			mCatIcon.setImageResource(R.drawable.com_btn_cat_off);
			mScecies = "dog";
			break;
		case R.id.catIcon:
			mCatIcon.setImageResource(R.drawable.com_btn_cat_on);
			mDogIcon.setImageResource(R.drawable.com_btn_dog_off);
			mScecies = "cat";
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Closes the database opened in makeSymptom and hides the progress toast; any error is
			// only logged.
			if (mDatabase != null) {
				mDatabase.close();
			}
			hideProgressToast(mToast);
		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
}
