/*
 * Inflates schedule_detail_row2 into itself and keeps its one text view for setTitle. Like the
 * two-column row, it has only a Context constructor, so it is made from code.
 */
package com.obveza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveza.R;

/**
 * A vaccination row with a title only.
 */
public class ScheduleDetailRowView2 extends RelativeLayout {

	private TextView mTitle = null;

	public ScheduleDetailRowView2(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.schedule_detail_row2, this, true);
		mTitle = (TextView)findViewById(R.id.TextViewScheduleDetailRow2Content1);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	/**
	 * Takes a colour resource id.
	 */
	public void setBackground(int colorResId) {
		// Replaces any earlier background of this view.
		setBackgroundResource(colorResId);
	}
}
