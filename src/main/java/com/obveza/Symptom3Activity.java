/*
 * Shows the symptoms linked to the diseases that match the symptoms picked in the previous step,
 * with every row checked at first. setListAdapter runs two queries in turn: the first turns the
 * category, the earlier ids and the species into a disease id list kept in strIn, and the second
 * lists those diseases' symptoms in the current locale. Unchecking a row adds its symptom id to
 * mClickedMap, and checking it again removes it. The Next button hands Symptom4Activity the
 * unchecked symptom ids together with strIn.
 */
package com.obveza;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.obveza.bean.DiseaseSymptomBn;
import com.obveza.pulibc.U;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.CheckedTextViewLeft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class Symptom3Activity extends BaseActivity
{
	/**
	 * Row views are matched by the tag TAG + index, so "Tag0" is row 0.
	 */
	public final String TAG = "Tag";
	/**
	 * Database
	 */
	private SQLiteDatabase mDatabase = null;
	/**
	 * 하단 메뉴
	 */
	private BottomMenuView mBottomView = null;
	/**
	 * List
	 */
	private ListView mListView = null;
	/**
	 * Adapter
	 */
	private SimpleCursorAdapter mAdapter = null;
	/**
	 * 종
	 */
	private String mScecies = "dog";
	/**
	 * 카테고리 아이디
	 */
	private int mId = 0;
	/**
	 * 이전 단계에서 선택한 증상 아이디 목록
	 */
	private String mIds = "";
	/**
	 * 조회된 질병 아이디 목록
	 */
	private String strIn = "";
	/**
	 * Click 이벤트 저장소
	 */
	private HashMap<Integer, Integer>	mClickedMap	= new HashMap<Integer, Integer>();
	/**
	 * Rebuilt from mClickedMap's values after every click, so it holds the ids of the rows
	 * currently unchecked.
	 */
	private List<Integer>	mClickedList	= new ArrayList<Integer>();
	/**
	 * Click Count
	 */
	private int mClickCount = 0;
	
    /**
     * Only the tagged-view branch of mOnclickListener reads these, and entry i of symptom pairs
     * with checker[i].
     */
    private Vector<DiseaseSymptomBn> symptom = null;
    private CheckedTextViewLeft[] checker = null;
	
    /* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_3_activity);

		U.v(getClass().getName());
		
		mToast = new Toast(this);
		showProgressToast(mToast);
		
		// init fills mId, mIds and mScecies and creates mListView, and the delayed setListAdapter
		// needs all of them.
		init();
		runDelayed(new Runnable() {
			public void run() {
				setListAdapter();
				hideProgressToast(mToast);
			}
		});
	}
	
	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch( v.getId() ){
			// After the switch, control still reaches the tag check below.
			case R.id.btnNext:      moveResultActivity();       break;
			}
			
            // 태그가 붙은 항목만 선택 상태로 만든다
      		String tag = (String)v.getTag();
      		// For a tagged view, only the row whose tag equals TAG + i is checked and its id
      		// becomes mId, and all other rows are unchecked.
      		if ( tag != null ){
      			int size = symptom.size();
      			for( int i = 0; i < size; i++ ){
      				String tmp = TAG + i;
      				if ( tag.equals(tmp) ){
      					checker[i].setChecked(true);
      				    mId = symptom.get(i).getId();
      					}
      				else
      					checker[i].setChecked(false);
      				}
      			return;
      			}
		}
	};
	
	private void moveResultActivity(){
		String checkedIndex = mClickedList.toString();
	    // As in the previous step, the brackets from List.toString are stripped, so "[3, 8]"
	    // becomes "3, 8". With no rows unchecked it becomes "".
	    checkedIndex = StringUtils.substring(checkedIndex, 1, checkedIndex.length() - 1);
		U.v(checkedIndex);
		// Unlike the previous step, there is no minimum count: zero unchecked rows still moves on.
		Intent intent = new Intent(this, Symptom4Activity.class);
		intent.putExtra("medicine_checked_list", checkedIndex);
		intent.putExtra("step2_checked_list", strIn);
		startActivity(intent);
	}
	
	private SimpleCursorAdapter.ViewBinder mViewBinder = new SimpleCursorAdapter.ViewBinder() 
	{
		/* (non-Javadoc)
		 * @see android.widget.SimpleCursorAdapter.ViewBinder#setViewValue(android.view.View, android.database.Cursor, int)
		 */
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) 
		{
			((CheckedTextView) view).setText(cursor.getString(1));
			((CheckedTextView) view).setTextSize(16);
			((CheckedTextView) view).setTextColor(getResources().getColor(R.color.category_list));
            ((CheckedTextView) view).setChecked(true);              
			// Every bound row is drawn checked, and returning true stops the adapter's default
			// text binding, so the text comes from column 1.
			return true;
		}
	};
	

	/**
	 * @brief 질병 아이디를 조회한 뒤 관련 증상 목록 어댑터 설정
	 * @return ListAdapter
	 */
	private ListAdapter setListAdapter() 
	{
		String localeType = U.localeType;
		try
		{
			DBHelper dbHelper = new DBHelper(this);
			mDatabase = dbHelper.getReadableDatabase();
			
			Cursor cursor = null;
			U.v("locale = " + getLocale());
			U.v( getString(R.string.query_symptom_3_disease_list));
			String src = getString(R.string.query_symptom_3_disease_list);
			// Every "?" becomes "%s", and format then fills them in order: the first gets "?" back
			// so species can be bound, the second gets the cleaned symptom ids, and the third the
			// category id. The template therefore needs exactly this placeholder order, and too
			// few arguments for its placeholders makes format throw.
			src = src.replace("?", "%s");
			String query = String.format(src, "?", toIdList(mIds), String.valueOf(mId));
			U.v(query);
			
			// Only the species is bound, filling the single "?" left in the query.
			cursor = mDatabase.rawQuery(query, new String[]{mScecies});
			
			if ( cursor == null )
				return mAdapter;
			
			int size = cursor.getCount();
			int[] pk = new int[size];
			StringBuffer sb = new StringBuffer();
			// Column 0 of each row is joined with commas and no leading comma, so rows with 12 and
			// 15 give "12,15". No rows give "".
			for( int i = 0; i < size; i++ )
			{
				cursor.moveToNext();
				pk[i] = cursor.getInt(0);
				if ( i != 0 )
					sb.append(",");
				sb.append(pk[i]);
			}
			// This cursor is read fully into sb and closed before the second query reuses the
			// variable.
			cursor.close();
			
			U.v(getString(R.string.query_symptom_3_list));
			strIn = sb.toString();
			String src2 = getString(R.string.query_symptom_3_list);
			src2 = src2.replace("?", "%s");
			// The first "%s" gets the cleaned disease ids and the second gets "?" back, which is
			// then bound to the locale.
			String query2 = String.format(src2, toIdList(strIn), "?");
			U.v(query2);
			
			cursor = mDatabase.rawQuery(query2, new String[]{U.localeType});
			
			// The second cursor backs the adapter and stays open under the activity's management.
			startManagingCursor(cursor);
			mAdapter = new SimpleCursorAdapter
						   ( 
							   this, R.layout.symptom_row_checked, cursor,
							   new String[]{"s_symptom_name"},
							   new int[]{R.id.symptom_data} 
						   );
			mAdapter.setViewBinder(mViewBinder);
			mListView.setAdapter(mAdapter);
			// This runs after setAdapter so the ListView holds every row, and it marks each one
			// checked to match what the binder draws.
			initChecked();
		}
		catch ( Exception e ) {
			// Any failure, including a NumberFormatException from toIdList, ends here, and the
			// list is left as it was.
			e.printStackTrace();
			U.e(e.getMessage());
		}
		return mAdapter;
	}
	
	/**
	 * Splits on commas, trims each part, skips empty parts and re-joins each part as parsed by
	 * Long.parseLong, so only parsed numbers reach the SQL text. "4, 7, ,9" becomes "4,7,9" and ""
	 * becomes "", while null yields the text "null" and a non-numeric part throws.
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
	
	private void initChecked(){
		int cnt = mListView.getCount();
		for( int i=0; i<cnt; i++ ){
			Cursor c = (Cursor)mAdapter.getItem(i);
		    // Each row is checked in the ListView's own state, so a first click toggles it to
		    // unchecked.
		    mListView.setItemChecked(i, true);
			}
		}
	
	/**
	 * @brief Category List 초기화
	 * @return void
	 */
	protected void initCategoryList()
	{
		mListView = (ListView)findViewById(R.id.lstView);
		View emptyView = findViewById(R.id.txtEmpty);
        if ( emptyView != null )
        	mListView.setEmptyView(emptyView);
        
        mListView.setOnItemClickListener(mOnItemClickListener);
        
        //  리스트 뷰의 모드를 지정합니다.
        mListView.setItemsCanFocus(false);
        // Multiple-choice mode lets the ListView flip a row's mark before onItemClick runs, which
        // the click handler's test depends on.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}
	
	/**
	 * @brief 초기화
	 * @return void
	 */
	private void init()
	{
		Intent intent = getIntent();
		mId = intent.getIntExtra("sypmtom.category.id", 0) ;
		// This is the comma list built by Symptom2Activity from its picks.
		mIds = intent.getStringExtra("medicine_checked_list");
		mScecies = intent.getStringExtra("sypmtom.species");
		U.v("scecies = " + mScecies);
		U.v("id = " + mId);
		
		mBottomView = (BottomMenuView)findViewById(R.id.bottomView);
		// The bottom menu's Next button shares mOnclickListener with any tagged views.
		mBottomView.getBtnNext().setOnClickListener(mOnclickListener);
		
		// 초기화
		initCategoryList();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		try {
			// mDatabase is non-null only once setListAdapter has opened it.
			if ( mDatabase != null )
				 mDatabase.close();
			hideProgressToast(mToast);
		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
	/**
	 * 클릭이벤트
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() 
	{
		/* (non-Javadoc)
		 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		{
			// getItem returns the shared cursor moved to the clicked row, and column 0 gives its
			// symptom id.
			Cursor c = (Cursor) mAdapter.getItem(position);
			
			CheckedTextView chk = (CheckedTextView)v;
			// The ListView has already toggled the mark: a row that reads unchecked was just marked
			// as not applying and is added, and one checked again is removed.
			if ( !chk.isChecked() )
            {
				mClickCount++;
				chk.setChecked(chk.isChecked());
            	U.v("clickCount = " + mClickCount);
            	// Keyed by position, so rechecking the same row removes exactly this entry. If row
            	// 1 has id 22, unchecking it stores 1→22.
            	mClickedMap.put(position, c.getInt(0));
            }
            else{
            	mClickedMap.remove(position);
            	mClickCount--;
            	U.v("clickCount = " + mClickCount);	
            }
            
            Set<Integer>	keys		= mClickedMap.keySet();
			Iterator<Integer>	keyIter		= keys.iterator();
			// The list always mirrors the map's values, ordered by the map's iteration and not by
			// click order.
			mClickedList.clear();
			while( keyIter.hasNext() )
			{
				int key = keyIter.next();
				mClickedList.add( mClickedMap.get(key) );
				
			}
		}
	};
}
