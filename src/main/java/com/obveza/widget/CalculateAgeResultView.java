/*
 * Inflates a frame holding an age label, its caption, a result text and a magnifier image, and
 * exposes them for the caller to fill.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveza.R;

public class CalculateAgeResultView extends FrameLayout {
	
	private ImageView mMagnifier = null;
	private TextView mAge = null;
	private TextView mTextViewAge = null;
	private TextView mTextViewResult = null;

	public CalculateAgeResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(R.layout.custom_calculate_age_result, this, true);
		
		mAge = (TextView)findViewById(R.id.age);
		mMagnifier = (ImageView)findViewById(R.id.magnifier);
		mTextViewAge = (TextView)findViewById(R.id.TextViewAge);
		mTextViewResult = (TextView)findViewById(R.id.TextViewResult);
	}
	
	public CalculateAgeResultView(Context context) {
		this(context, null);
	}
	
	public CalculateAgeResultView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ImageView getMagnifier() {
		return this.mMagnifier;
	}
	
	/**
	 * Switches from result mode to age mode: it shows the age value and its caption and removes
	 * TextViewResult from layout with GONE, so one call is enough to replace a shown result.
	 */
	public void setAge(String age) {
		mAge.setText(age);
		mAge.setVisibility(View.VISIBLE);
		mTextViewAge.setVisibility(View.VISIBLE);
		mTextViewResult.setVisibility(View.GONE);
	}
	
	/**
	 * Gives direct access to the age TextView; setting text through it skips the visibility switch
	 * that setAge performs.
	 */
	public TextView getAge() {
		return mAge;
	}
}
