/*
 * Feeds a list view with DiaryBn entries, each drawn in a DiaryRow whose date, thumbnail, body and
 * tag come from the entry. setDiaryListData swaps the backing list in place.
 */
package com.obveza.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obveza.bean.DiaryBn;
import com.obveza.widget.DiaryRow;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DiaryAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

	private Context mContext = null;
	private List<DiaryBn> mDiaryList = null;
	
	public DiaryAdapter(Context context, List<DiaryBn> diaryList) {	
		mContext = context;
		mDiaryList = diaryList;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public int getCount() {
		// A null list counts as empty.
		return mDiaryList == null ? 0:mDiaryList.size();
	}
	
	public void setDiaryListData(List<DiaryBn> diaryList) {
		// Only replaces the reference; rows change once notifyDataSetChanged is called.
		mDiaryList = diaryList;
	}

	public Object getItem(int position) {
		DiaryBn row = null;
		// A null list or an out-of-range position yields null instead of throwing.
		try {
			if ( null != mDiaryList)
				row = mDiaryList.get(position);
		} catch (Exception e) {
			
		}
		return row;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiaryRow row = null;
		// A recycled view is cast to DiaryRow, since this adapter only creates DiaryRow views.
		if (convertView == null) {
			row = new DiaryRow(mContext);
		} else {
			row = (DiaryRow) convertView;
		}
		try {
			DiaryBn bean = mDiaryList.get(position);
			
			if(null != bean) {
				row.setDate(bean.getDate());
				row.setThumb(bean.getThumb());
				row.setContents(bean.getBody());
				// The id is stored as a String tag, so id 42 becomes "42".
				row.setTag(bean.getId()+"");
			}

		} catch (Exception e) {
			// A null message is logged as an empty string, and the row is still returned.
			Log.e("{{ obveza }}", StringUtils.defaultString(e.getMessage()));
		}
		
		return row;
	}
	
}
