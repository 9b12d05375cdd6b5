/*
 * Lists all diary rows and opens DiaryViewActivity for the tapped row. Each load opens a readable
 * database, clears and refills mDiaryList in place, and makeList binds that same list to a
 * DiaryAdapter. onCreate loads through runDelayed behind a progress toast. onResume loads
 * directly, so returning from another screen shows changes, and on first start both loads run.
 */
package com.obveza;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.obveza.adapter.DiaryAdapter;
import com.obveza.bean.DiaryBn;
import com.obveza.pulibc.U;
import com.obveza.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class DiaryListActivity extends BaseActivity
{
	private SQLiteDatabase				mDatabase			= null;

	private DiaryAdapter				mAdapter			= null;
	private List<DiaryBn>				mDiaryList			= null;
	private ListView					mListView			= null;

	private DiaryBn						mDiaryBn			= null;
	private NavigationBar				mNavigationBar		= null;

	/**
	 * Reads the row id from the tapped view's tag, cast to String, and passes it as
	 * "current.diary.id".
	 */
	private OnItemClickListener			mOnItemClickListener	= new OnItemClickListener()
															{
																public void onItemClick(AdapterView<?> parent, View v, int position, long id)
																{
																	String _id = (String) v.getTag();
																	Intent intent = new Intent(DiaryListActivity.this, DiaryViewActivity.class);
																	intent.putExtra("current.diary.id", _id);
																	startActivity(intent);
																}
															};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_list_activity);

		mToast = new Toast(this);
		showProgressToast(mToast);

		init();

		runDelayed(new Runnable()
		{
			public void run()
			{
				getDiaryData();
				makeList();
				hideProgressToast(mToast);
			}
		});
	}

	/**
	 * The list is created once and reused, so the adapter keeps the same reference across reloads.
	 */
	private void init()
	{
		U.addStackList(this);
		mDiaryList = new ArrayList<DiaryBn>();

		mNavigationBar = (NavigationBar) findViewById(R.id.navigationBar);
		mNavigationBar.setWhatActivity(1);
	}

	/**
	 * The adapter is created on the first call and handed the list on later calls. It is attached
	 * only once and also serves as the list's scroll listener. The empty view shows when the list
	 * has no rows.
	 */
	private void makeList()
	{
		mListView = (ListView) findViewById(R.id.diaryList);

		// EmptyView를 사용하려면 목록을 표시할 영역이 반드시 AdapterView를 지정해야한다.
		View emptyView = findViewById(R.id.txtEmpty);

		if (emptyView != null)
		{
			mListView.setEmptyView(emptyView);
		}

		mListView.setOnItemClickListener(mOnItemClickListener);

		try
		{
			if (mAdapter == null)
			{
				mAdapter = new DiaryAdapter(this, mDiaryList);
			}
			else
			{
				mAdapter.setDiaryListData(mDiaryList);
			}

			if (mListView.getAdapter() == null)
			{
				mListView.setAdapter(mAdapter);
				mListView.setOnScrollListener(mAdapter);
			}

			mAdapter.notifyDataSetChanged();
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		// Reloads before calling super.onResume.
		getDiaryData();
		makeList();

		super.onResume();
	}

	/**
	 * Reads id, date, image blob and body by column position. The blob is turned into a thumbnail
	 * by U.getThumbImage. Failures are logged, and the list keeps whatever rows were added before
	 * the failure.
	 */
	private void getDiaryData()
	{
		try
		{
			// The previous load's connection is closed before a new one is opened.
			if (mDatabase != null)
			{
				mDatabase.close();
			}
			DBHelperOnlyDiary dbHelper = new DBHelperOnlyDiary(this);
			mDatabase = dbHelper.getReadableDatabase();

			// Clearing first keeps repeated loads from adding each row twice.
			mDiaryList.clear();
			Cursor cursor = mDatabase.rawQuery(getResources().getString(R.string.query_select_diary_list), null);
			this.startManagingCursor(cursor);

			while (cursor.moveToNext())
			{
				mDiaryBn = new DiaryBn();
				mDiaryBn.setId(cursor.getInt(0));
				mDiaryBn.setDate(cursor.getString(1));
				mDiaryBn.setThumb(U.getThumbImage(cursor.getBlob(2)));
				mDiaryBn.setBody(cursor.getString(3));

				mDiaryList.add(mDiaryBn);
			}

			cursor.close();
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
		}
	}

	/**
	 * Closes the connection left open by the last load.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		try
		{
			if (mDatabase != null)
			{
				mDatabase.close();
			}

			hideProgressToast(mToast);
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
		}
	}
}
