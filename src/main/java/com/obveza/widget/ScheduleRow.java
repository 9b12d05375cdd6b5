/*
 * Inflates the schedule_list_row layout into this row and keeps its text and cut image views so
 * callers can read or set the row text.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.R;

public class ScheduleRow extends LinearLayout {
	public ImageView mCut = null;
	public TextView mContents = null;

	public ScheduleRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attaching to this makes the layout's views children of the row, so the findViewById
		// lookups below find them.
		inflater.inflate(R.layout.schedule_list_row, this, true);
		
		mContents = (TextView)findViewById(R.id.contents);
		mCut = (ImageView)findViewById(R.id.ImageViewCut);
	}

	public ScheduleRow(Context context) {
		this(context, null);
	}

	public TextView getContents() {
		return mContents;
	}

	public void setContents(String contents) {
		mContents.setText(contents);		
	}
}
