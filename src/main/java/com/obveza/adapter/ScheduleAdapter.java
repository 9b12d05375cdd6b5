/*
 * Turns a list of ScheduleBn into ScheduleRow views for a ListView, keeping the list by reference
 * rather than copying it. setScheduleListData only swaps that reference and does not call
 * notifyDataSetChanged, so the caller must do that before the list redraws. The context passed in
 * must be a ScheduleListActivity, because each row's cut button casts it to call deleteAction with
 * the row's position.
 */
package com.obveza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obveza.ScheduleListActivity;
import com.obveza.bean.ScheduleBn;
import com.obveza.widget.ScheduleRow;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Binds a list of ScheduleBn to ScheduleRow views, showing the name and birth date; a row's cut
 * button deletes it through the list activity. The scroll callbacks are empty.
 */
public class ScheduleAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

	private Context mContext = null;
	private List<ScheduleBn> mScheduleList = null;

	public ScheduleAdapter(Context context, List<ScheduleBn> scheduleList) {
		mContext = context;
		mScheduleList = scheduleList;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return mScheduleList == null ? 0 : mScheduleList.size();
	}

	public void setScheduleListData(List<ScheduleBn> scheduleList) {
		mScheduleList = scheduleList;
	}

	public Object getItem(int position) {
		return mScheduleList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ScheduleRow row = convertView == null ? new ScheduleRow(mContext) : (ScheduleRow) convertView;
		ScheduleBn bean = mScheduleList.get(position);
		// getYear() counts years since 1900, as the file stores them.
		Date birth = bean.getBirth();
		// For example, a birth with getYear() 99, getMonth() 0 and getDate() 5 and a null name
		// prints "  1999/01/05", because the name becomes an empty string and the month is shifted
		// from zero-based.
		row.setContents(String.format("%s  %d/%02d/%02d", StringUtils.defaultString(bean.getName()),
				birth.getYear() + 1900, birth.getMonth() + 1, birth.getDate()));
		// The listener is set again on every bind, so a recycled row deletes the position it shows
		// now, not the one it was first made for.
		row.mCut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((ScheduleListActivity) mContext).deleteAction(position);
			}
		});
		return row;
	}
}
