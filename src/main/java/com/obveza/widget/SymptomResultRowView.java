/*
 * Inflates symptom_result_row into itself and keeps its one text view, so setTitle sets a disease
 * name without another lookup. With only a Context constructor, the row is made from code.
 */
package com.obveza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveza.R;

/**
 * One disease row of the symptom result list.
 */
public class SymptomResultRowView extends RelativeLayout {

	private TextView mTitle = null;

	public SymptomResultRowView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.symptom_result_row, this, true);
		mTitle = (TextView)findViewById(R.id.TextViewSymptomResultRowContent1);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}
}
