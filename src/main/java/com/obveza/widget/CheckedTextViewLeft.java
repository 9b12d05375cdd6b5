/*
 * Puts the check box on the left by making R.drawable.com_btn_check the left compound drawable.
 * The one-argument constructor delegates with null attributes, so views made from code and views
 * made from XML both get it.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.obveza.R;

/**
 * A CheckedTextView whose check box is drawn left of the text.
 */
public class CheckedTextViewLeft extends CheckedTextView {

	public CheckedTextViewLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The compound drawable follows this view's checked state.
		setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_btn_check, 0, 0, 0);
	}

	public CheckedTextViewLeft(Context context) {
		this(context, null);
	}
}
