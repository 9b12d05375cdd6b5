/*
 * Inflates a single text field styled with a 20-pixel left padding, 18sp text and the schedule
 * write color, pre-filled with U.getCurrentDate(). Callers replace or read the text through
 * setText and getText.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obveza.R;
import com.obveza.pulibc.U;

public class EditTextFieldSub2View extends FrameLayout {

	private TextView mField = null;

	public EditTextFieldSub2View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.custom_edit_field_sub2, this, true);
		mField = (TextView)findViewById(R.id.field_sub2);
		mField.setPadding(20, 0, 0, 0);
		// The float overload of setTextSize is in scaled pixels, so 18 grows with the user's font
		// setting.
		mField.setTextSize(18);
		mField.setTextColor(context.getResources().getColor(R.color.schedule_write_color));
		mField.setText(U.getCurrentDate());
	}

	public EditTextFieldSub2View(Context context) {
		this(context, null);
	}

	public EditTextFieldSub2View(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setText(String text) {
		mField.setText(text);
	}

	public String getText() {
		return mField.getText().toString();
	}

	public TextView getTextView() {
		return mField;
	}

}
