/*
 * Inflates schedule_detail_row into itself and keeps its two text views for setTitle and
 * setContent. Only the Context constructor exists, so the row is made from code; inflating from
 * layout XML needs an AttributeSet constructor.
 */
package com.obveza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveza.R;

/**
 * A vaccination row: title on the left, date or note on the right.
 */
public class ScheduleDetailRowView extends RelativeLayout {

	private TextView mTitle = null;
	private TextView mContent = null;

	public ScheduleDetailRowView(Context context) {
		super(context);
		// Attaching to this view makes the layout's views its children, so the lookups below find
		// them.
		LayoutInflater.from(context).inflate(R.layout.schedule_detail_row, this, true);
		mTitle = (TextView)findViewById(R.id.TextViewScheduleDetailRowContent1);
		mContent = (TextView)findViewById(R.id.TextViewScheduleDetailRowContent2);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setContent(String content) {
		mContent.setText(content);
	}

	/**
	 * Takes a colour resource id.
	 */
	public void setBackground(int colorResId) {
		setBackgroundResource(colorResId);
	}
}
