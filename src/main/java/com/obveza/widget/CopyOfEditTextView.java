/*
 * Wraps an editable text field in a boxed frame. While the field is being edited, the first six
 * children of a caller-supplied parent RelativeLayout are hidden, and they are shown again when
 * the keyboard is dismissed with back. setParentLayout must be called before the field is clicked
 * or back is pressed, and that layout needs at least six children, since getChildAt returns null
 * past the end.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obveza.R;

public class CopyOfEditTextView extends FrameLayout {

	private EditTextBackEvent mContent = null;
	private RelativeLayout mParentLayout = null;
	public CopyOfEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setBackgroundResource(R.drawable.sub1_box03);
		LayoutInflater.from(context).inflate(R.layout.custom_content, this, true);
		mContent = (EditTextBackEvent)findViewById(R.id.contents);

		// keyboard closed: show the first six children of the parent layout again
		mContent.setOnEditTextImeBackListener(new EditTextBackEvent.EditTextImeBackListener() {
			@Override
			public void onImeBack(EditTextBackEvent ctrl, String text) {
				for(int i=0;i<6;i++){
					mParentLayout.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		});

		// editing started: hide the first six children of the parent layout
		mContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				for(int i=0;i<6;i++){
					mParentLayout.getChildAt(i).setVisibility(View.GONE);
				}
			}
		});



	}

	public CopyOfEditTextView(Context context) {
		this(context, null);
	}

	public CopyOfEditTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public String getContents() {
		return mContent.getText().toString();
	}

	/**
	 * Clears the field by delegating with an empty string.
	 */
	public void setContents() {
		setContents("");
	}

	public void setContents(String contents) {
		mContent.setText(contents);
	}


	/**
	 * Stores the reference only; the listeners read it when they fire, so it can be set any time
	 * after construction.
	 */
	public void setParentLayout(RelativeLayout layout) {
		this.mParentLayout = layout;
	}


  }
