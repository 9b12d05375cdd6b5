/*
 * Turns the disease and symptom id lists from the earlier steps into a list of matching diseases,
 * or lists emergency diseases when started in emergency mode. init runs after the progress toast
 * is shown and picks one of the two queries. Both queries fill the shared symptom vector with each
 * row's id and disease name, and initList then builds one tagged row view per entry. Tapping a row
 * looks up its id by tag and opens SymptomResultActivity. An empty or failing query shows the
 * empty notice instead.
 */
package com.obveza;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveza.bean.DiseaseSymptomBn;
import com.obveza.pulibc.U;
import com.obveza.widget.SymptomResultRowView;

import java.util.Vector;

public class Symptom4Activity extends BaseActivity
{
	/**
	 * Row views are tagged TAG + index, so the third disease row is "Tag2".
	 */
	public final String TAG = "Tag";
	/**
	 * Database
	 */
	private SQLiteDatabase mDatabase = null;
	/**
	 * 종
	 */
	private String mScecies = "dog";
	/**
	 * 카테고리 아이디
	 */
	private int mId = 0;
	/**
	 * 이전 단계에서 조회된 질병 아이디 목록
	 */
	private String mStep2Ids = "";
	/**
	 * Comma list of symptom ids the user unchecked in Symptom3Activity, such as "3, 8".
	 */
	private String mIds = "";
	private TextView mEmpty = null;
    /**
     * Filled by makeSymptom or makeEmergency, with the disease name stored through setSpecies.
     * Index i matches checker[i] and that row's tag.
     */
    private Vector<DiseaseSymptomBn> symptom = null;
    private SymptomResultRowView[] checker = null;
	
    /* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_4_activity);
		// The vector is created before the delayed init, because both query methods call
		// symptom.clear() on it.
		symptom  = new Vector<DiseaseSymptomBn>();
		U.v(getClass().getName());
		
		mToast = new Toast(this);
		showProgressToast(mToast);
		
		runDelayed(new Runnable() {
			public void run() {
				// init runs inside the delayed Runnable, so both the extras reading and the query
				// happen after the toast is shown.
				init();
				hideProgressToast(mToast);
			}
		});
	}

	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
            // 진단결과보기
      		String tag = (String)v.getTag();
      		if ( tag != null ){
      			int size = symptom.size();
      			for( int i = 0; i < size; i++ ){
      				String tmp = TAG + i;
      				// Each row's tag is compared with "Tag" + i, so a tap on the row tagged "Tag1"
      				// takes the id of symptom entry 1.
      				if ( tag.equals(tmp) ){
      				    mId = symptom.get(i).getId();
      				    moveResultActivity();
      					}
      				}
      			return;
      			}
		}
	};
	/**
	 * Only the chosen disease id is passed on, under the same category key the earlier steps use.
	 */
	private void moveResultActivity(){
		Intent intent = new Intent(this, SymptomResultActivity.class);
		intent.putExtra("sypmtom.category.id", mId);
		startActivity(intent);
	}
	/**
	 * @brief 선택한 증상으로 질병 목록을 조회한다.
	 * @return void
	*/
	private void makeSymptom()
	{
		try
		{
			DBHelper dbHelper = new DBHelper(this);
			mDatabase = dbHelper.getReadableDatabase();
			
			Cursor cursor = null;
			U.v("locale = " + getLocale());
			symptom.clear();

			// After "?" becomes "%s", the format fills the disease ids from step 2, then the
			// unchecked symptom ids, then "?" again for the locale. The template must follow this
			// order.
			String src = getString(R.string.query_symptom_4_list).replace("?", "%s");
			String query = String.format(src, toIdList(mStep2Ids), toIdList(mIds), "?");
		    U.v(query);
		
		    // The locale is the only bound argument, filling the single "?" left in the query.
		    cursor = mDatabase.rawQuery(query, new String[]{U.localeType});
			if ( cursor == null ){
				viewEmpty();
				return;
			}
			
			startManagingCursor(cursor);
			
			int size = cursor.getCount();
			// With zero rows, only the empty notice is shown and no row views are built.
			if ( size < 1 ){		
				viewEmpty();
				return;
			}
			
			while( cursor.moveToNext() ){
				DiseaseSymptomBn bn = new DiseaseSymptomBn();
				// The columns are found by name, so the query must return "_id" and "s_disease".
				bn.setId( cursor.getInt(cursor.getColumnIndex("_id")) );
				bn.setSpecies( cursor.getString(cursor.getColumnIndex("s_disease")) );
				symptom.add(bn);
				}
			cursor.close();
			// Rows are built only after the vector holds every result, so index i lines up with
			// tag TAG + i.
			initList();
			}
		catch ( Exception e ) {
			U.e(e.getMessage());
			// Any failure, including a NumberFormatException from toIdList, leaves the screen
			// showing the empty notice.
			viewEmpty();
			}
	}
	
	/**
	 * Splits on commas, trims each part, skips empty parts and re-joins each part as parsed by
	 * Long.parseLong. "3, 8" becomes "3,8", "" becomes "", and null yields the text "null".
	 */
	private static String toIdList(String ids) {
		if ( ids == null )
			return String.valueOf(ids);
		StringBuilder sb = new StringBuilder();
		for ( String part : ids.split(",") ) {
			String value = part.trim();
			if ( value.length() == 0 )
				continue;
			if ( sb.length() > 0 )
				sb.append(",");
			sb.append(Long.parseLong(value));
		}
		return sb.toString();
	}
	
	private void makeEmergency()
	{
		try
		{
			DBHelper dbHelper = new DBHelper(this);
			mDatabase = dbHelper.getReadableDatabase();
			
			U.v("locale = " + getLocale());
			symptom.clear();
			String query = getString(R.string.query_symptom_emergency);
			// All three values are bound directly, in the order species, locale, category id,
			// matching the emergency query's placeholders.
			Cursor cursor = mDatabase.rawQuery(query, new String[]{mScecies, U.localeType, mId+""});
			
			if ( cursor == null ){
				viewEmpty();
				return;
			}
			
			startManagingCursor(cursor);
			
			int size = cursor.getCount();
			if ( size < 1 ){		
				viewEmpty();
				return;
			}
			
			while( cursor.moveToNext() ){
				DiseaseSymptomBn bn = new DiseaseSymptomBn();
				bn.setId( cursor.getInt(cursor.getColumnIndex("_id")) );
				bn.setSpecies( cursor.getString(cursor.getColumnIndex("s_disease")) );
				symptom.add(bn);
				}
			cursor.close();
			initList();
			}
		catch ( Exception e ) {
			U.e(e.getMessage());
			viewEmpty();
			}
	}
	
	/**
	 * @brief List 초기화
	 * @return void
	 */
	protected void initList(){
		int size = symptom.size();
		// One row view is made per entry, and each gets tag TAG + i and the shared click listener
		// before being added to the layout.
		checker  = new SymptomResultRowView[size];
		for( int i = 0; i < size; i++ ){
			checker[i] = new SymptomResultRowView(this);
			checker[i].setTag(TAG + i);
			checker[i].setOnClickListener(mOnclickListener);
			}
		
		LinearLayout diseases = (LinearLayout) this.findViewById(R.id.LinearLayoutResultDiseases);
		for( int i = 0; i < size; i++ ){
			checker[i].setTitle(symptom.get(i).getSpecies());
			diseases.addView(checker[i]);
			}
		}
	
	/**
	 * @brief 텅 빈 화면을 보여준다.
	 * @return void
	 */
	protected void viewEmpty(){
		// The notice only becomes visible, and nothing here hides it again.
		View emptyView = findViewById(R.id.txtEmptyNoti);
		if ( emptyView != null )
			emptyView.setVisibility(View.VISIBLE);
		}

	private void init()
	{
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, and only the value 9 selects the emergency
		// query.
		int eMode = intent.getIntExtra("sypmtom.emergency", 0);
		mScecies = intent.getStringExtra("sypmtom.species");
		mId = intent.getIntExtra("sypmtom.category.id", 0) ;
		mIds = intent.getStringExtra("medicine_checked_list");
		// Disease id list that Symptom3Activity built from its first query.
		mStep2Ids = intent.getStringExtra("step2_checked_list");
		U.v("mIds = " + mIds);
		U.v("mStep2Ids = " + mStep2Ids);
		// 응급 모드일 때는 응급 질병 목록을 조회한다.
		if ( eMode == 9 ){
			makeEmergency();
			return;
		}
		makeSymptom();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		try {
			// mDatabase is non-null only after one of the query methods opened it.
			if ( mDatabase != null )
				 mDatabase.close();
			hideProgressToast(mToast);
		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
}
