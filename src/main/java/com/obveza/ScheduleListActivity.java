/*
 * Lists saved schedules read from the schedule file and opens one on tap. onCreate shows a
 * progress toast and prepares the list, then a delayed runnable loads the records through a fresh
 * FileIO and binds them. onResume reloads and rebinds, so changes made elsewhere show on return.
 * Tapping a row sends its type and its birth date as yyyyMMdd text to ScheduleViewActivity.
 * deleteAction removes a row and rewrites the whole file from the rows that remain.
 */
package com.obveza;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.obveza.adapter.ScheduleAdapter;
import com.obveza.bean.ScheduleBn;
import com.obveza.pulibc.U;
import com.obveza.widget.NavigationBar;
import com.obveza.widget.ScheduleRow;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListActivity extends BaseActivity {
	private ScheduleAdapter mAdapter 	= null;
	/**
	 * One list instance, cleared and refilled on each load, so the adapter is handed the same
	 * object every time.
	 */
	private List<ScheduleBn> mScheduleList 	= null; // instance variable
	private ListView mListView 				= null;
	private ScheduleBn[] mScheduleBn 		= null;
	private NavigationBar mNavigationBar 	= null;
	/**
	 * Replaced on every load; deleteAction writes through the most recent one.
	 */
	private FileIO fileHandler 				= null;
	
	/**
	 * Row Clicked Listener
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			((ScheduleRow)v).mCut.setPressed(false);
			int type 		= mScheduleList.get(position).getType();
			String birth 	= FileIO.dateToString((mScheduleList.get(position).getBirth()));
			
			Intent intent = new Intent(ScheduleListActivity.this, ScheduleViewActivity.class);
			intent.putExtra("current.schedule.type", type); // type
			intent.putExtra("current.schedule.id", birth);

			startActivity(intent);
	    }
	};  
	
	
	/**
	 * Touch Listener
	 */
	private View.OnTouchListener mTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return true;
		}};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_list_activity);
		
		mToast = new Toast(this);

		showProgressToast(mToast);
		init();
		// The load and bind run later through runDelayed, after the toast is shown, and the toast
		// is hidden once the list is bound.
		runDelayed(new Runnable() {
			@Override
			public void run() {
				getScheduleData();
				makeList();
				hideProgressToast(mToast);
			}});
	}
	
	@Override
	protected void onResume() {
		// get schedules data from storage
		getScheduleData();
		// makeList must run before the notify below, because on the first call it is what creates
		// mAdapter.
		makeList();
		mAdapter.notifyDataSetChanged();
		super.onResume();
	}
	
	/**
	 * Initialize components
	 */
	private void init() {
		// register in activity stack
		U.addStackList(this);
		mScheduleList = new ArrayList<ScheduleBn>();

		mNavigationBar = (NavigationBar)findViewById(R.id.ScheduleListNavigationBar);
      	mNavigationBar.setWhatActivity(11);
	}
	
	

	/**
	 * set adapter - make list
	 */
	private void makeList() {
		// Populate the list, through the adapter
		mListView = (ListView)findViewById(R.id.listViewScheduleList);
		View emptyView = findViewById(R.id.txtEmpty);
		
		if (emptyView != null) {
			mListView.setEmptyView(emptyView);
		}
		
		mListView.setOnItemClickListener(mOnItemClickListener);
		try {
			// The first call builds the adapter; later calls only pass in the list again.
			if (mAdapter == null) {
				mAdapter = new ScheduleAdapter(this, mScheduleList);
			} else {
				mAdapter.setScheduleListData(mScheduleList);
			}
			
			// The adapter and the scroll listener are attached once, on the first call.
			if(mListView.getAdapter() == null){
				mListView.setAdapter(mAdapter);
				mListView.setOnScrollListener(mAdapter);
			}
			mAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
	
	
	/**
	 * Get schedule data. Read the schedule file
	 */
	private void getScheduleData() {
		// clear array list if exists
		try{
			fileHandler 	= new FileIO();
			mScheduleBn 	= fileHandler.readData();
			
			// readData returns a non-null array even when empty, so each successful read clears
			// and refills the list, and an empty file empties it.
			if (mScheduleBn != null) {
				mScheduleList.clear();
				for (int i=0; i<mScheduleBn.length; i++) {
					mScheduleList.add(mScheduleBn[i]);
				} 
				return;
			}
		}catch(Exception e){
			U.e(e.getMessage());
		}
	}

	/**
	 * Delete the schedule at the position, rewrite schedule.dat and refresh the list
	 */
	public void deleteAction(int position){
		// position must be a valid index, and fileHandler must already exist, which holds once a
		// load has run. The remaining list is written in its current order and replaces the file.
		mScheduleList.remove(position);
		fileHandler.writeData(mScheduleList);
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
}
