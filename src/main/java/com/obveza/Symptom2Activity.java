/*
 * Shows the symptoms of one category for one species from the local database and lets the user
 * pick several before moving on. init reads the category id and species from the Intent and
 * prepares a multiple-choice ListView, and then a delayed step queries the database and binds the
 * cursor to it. Each item click updates a map from row position to symptom id, and mClickedList is
 * rebuilt from that map. The Next button needs at least three picks and passes the category, the
 * species and the picked ids as one comma list to Symptom3Activity.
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
import android.widget.TextView;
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

public class Symptom2Activity extends BaseActivity
{
	/**
	 * Row views are matched by the tag TAG + index, so row 3 would carry "Tag3".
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
	 * Click 이벤트 저장소
	 */
	private HashMap<Integer, Integer>	mClickedMap	= new HashMap<Integer, Integer>();
	/**
	 * Holds the values of mClickedMap and is rebuilt after every item click. Its toString()
	 * becomes the id list handed to the next step.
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
		setContentView(R.layout.symptom_2_activity);

		U.v(getClass().getName());
		
		mToast = new Toast(this);
		// The progress toast stays up until the delayed Runnable has built the list.
		showProgressToast(mToast);
		// init must come first because it fills mId and mScecies, which the query binds, and it
		// creates mListView, which the adapter is set on.
		init();
		
		// The query and adapter setup run inside the Runnable given to runDelayed, and the toast
		// is hidden only after setListAdapter returns.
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
			// After the switch, control still reaches the tag check below.
			switch( v.getId() ){
			case R.id.btnNext:      moveSymptom3Activity();       break;
			}
			
            // 태그가 붙은 항목만 선택 상태로 만든다
      		String tag = (String)v.getTag();
      		// For a tagged view, only the row whose tag equals TAG + i is checked and its id
      		// becomes mId, and every other row is unchecked. A tag of "Tag2" checks checker[2]
      		// alone.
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
	
	private void moveSymptom3Activity(){
		// The size of mClickedList counts distinct picked rows, and mClickCount plays no part in
		// it.
		int size = mClickedList.size();
		String checkedIndex = mClickedList.toString();
	    // List.toString gives "[4, 7, 9]", and stripping the first and last characters leaves "4,
	    // 7, 9", spaces included. An empty list gives "".
	    checkedIndex = StringUtils.substring(checkedIndex, 1, checkedIndex.length() - 1);
		U.v(checkedIndex);
		// At least three picks are needed; with fewer the activity stays and only shows the
		// message.
		if ( size < 3 )
			Toast.makeText(this, getResources().getString(R.string.select_three_symptoms), 1000).show();
		else {
			Intent intent = new Intent(this, Symptom3Activity.class);
			// Symptom3Activity reads these same keys, spelling included.
			intent.putExtra("sypmtom.category.id", mId);
			intent.putExtra("medicine_checked_list", checkedIndex);
			intent.putExtra("sypmtom.species", mScecies);
			startActivity(intent);
		}
	}
	
	private SimpleCursorAdapter.ViewBinder mViewBinder = new SimpleCursorAdapter.ViewBinder() 
	{
		/* (non-Javadoc)
		 * @see android.widget.SimpleCursorAdapter.ViewBinder#setViewValue(android.view.View, android.database.Cursor, int)
		 */
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) 
		{
			((TextView) view).setText(cursor.getString(1));
			((TextView) view).setTextSize(16);
			((TextView) view).setTextColor(getResources().getColor(R.color.category_list)); 
			// Returning true tells the adapter the view is bound, so the text always comes from
			// column 1 of the row whatever columnIndex is.
			return true;
		}
	};
	
	/**
	 * @brief 증상 목록 어댑터 설정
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
			U.v( getString(R.string.query_symptom_2_list));
			// The three arguments fill the query's placeholders in the order species, category id,
			// locale.
			cursor = mDatabase.rawQuery(getString(R.string.query_symptom_2_list), new String[]{mScecies, String.valueOf(mId), localeType});
			if ( cursor == null )
				return mAdapter;
			
			// The activity manages the cursor's lifecycle, and the adapter keeps reading it, so it
			// is not closed here.
			startManagingCursor(cursor);
			mAdapter = new SimpleCursorAdapter
						   ( 
							   this, R.layout.symptom_row, cursor,
							   new String[]{"s_symptom_name"},
							   new int[]{R.id.symptom_data} 
						   );
			mAdapter.setViewBinder(mViewBinder);
			mListView.setAdapter(mAdapter);
		}
		catch ( Exception e ) {
			// On any failure the error is logged and mAdapter keeps its earlier value.
			U.e(e.getMessage());
		}
		return mAdapter;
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
        
        // The ListView updates a row's check mark before this listener runs, which the click
        // handler depends on.
        mListView.setOnItemClickListener(mOnItemClickListener);
        
        //  리스트 뷰의 모드를 지정합니다.
        mListView.setItemsCanFocus(false);
        // In multiple-choice mode the ListView toggles each row independently, and
        // setItemsCanFocus(false) keeps the click on the row itself.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}
	
	/**
	 * @brief 초기화
	 * @return void
	 */
	private void init()
	{
		Intent intent = getIntent();
		// If the extra is absent, the category id falls back to 0.
		mId = intent.getIntExtra("sypmtom.category.id", 0) ;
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
			// getItem returns the shared cursor moved to the clicked row, and its column 0 is the
			// id that gets stored.
			Cursor c = (Cursor) mAdapter.getItem(position);
			
            CheckedTextView chk = (CheckedTextView) v;
            
            // The ListView has already toggled the mark, so a row that reads checked was just
            // selected.
            if ( chk.isChecked() )
            {
            	mClickCount++;
            	U.v("clickCount = " + mClickCount);	
            			
            	// Keying by position means a second click on the same row removes exactly the
            	// entry the first click added. If position 2 has id 15, the map gains 2→15 and
            	// later loses it.
            	mClickedMap.put(position, c.getInt(0));
            }
            else{
            	mClickedMap.remove(position);
               	mClickCount--;
               	U.v("clickCount = " + mClickCount);	
            }
            
            
           
            Set<Integer>	keys		= mClickedMap.keySet();
			Iterator<Integer>	keyIter		= keys.iterator();
			// The list is rebuilt from scratch, so it always equals the map's values, ordered by
			// the map's iteration and not by click order.
			mClickedList.clear();
			while( keyIter.hasNext() )
			{
				int key = keyIter.next();
				mClickedList.add( mClickedMap.get(key) );
			}
		}
	};
}
