/*
 * Inflates one diary list row with a thumbnail, a date label and a text preview, and lets the
 * caller fill or reach each part.
 */
package com.obveza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.R;

public class DiaryRow extends LinearLayout {
	
	private ImageView mThumb = null;
	private FootLabelView mDate = null;
	private TextView mContents = null;

	public DiaryRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.diary_list_row, this, true);
		
		mThumb = (ImageView)findViewById(R.id.thumbImage);
		mDate = (FootLabelView)findViewById(R.id.registDate);
		mContents = (TextView)findViewById(R.id.contents);
	}
	
	public DiaryRow(Context context) {
		this(context, null);
	}
	
	public void setThumb(Bitmap bm) {
		mThumb.setImageBitmap(bm);
	}
	
	/**
	 * Returns the label itself, so callers can change its color or title directly.
	 */
	public FootLabelView getDate() {
		return mDate;
	}
	/**
	 * Goes through FootLabelView.setTitle, which ignores null or empty strings, so setDate("")
	 * keeps the previously shown date instead of clearing it.
	 */
	public void setDate(String registerDate) {
		mDate.setTitle(registerDate);
	}
	
	public TextView getContents() {
		return mContents;
	}
	
	public void setContents(String contents) {
		mContents.setText(contents);
	}
}
