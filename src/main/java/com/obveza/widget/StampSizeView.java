/*
 * Offers small, medium and large buttons that behave as one choice. The constructor draws all
 * three as off. A click relights only the chosen button and passes its index, 0, 1 or 2, to the
 * StampOptionBn given through setStampIndex. setStempSize only redraws the selection from an
 * index.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obveza.R;
import com.obveza.bean.StampOptionBn;

public class StampSizeView extends RelativeLayout implements View.OnClickListener {

	private static final int SIZE_S_INDEX = 0;
	private static final int SIZE_M_INDEX = 1;
	private static final int SIZE_L_INDEX = 2;
	
	private ImageView mSizeSImage = null;
	private ImageView mSizeMImage = null;
	private ImageView mSizeLImage = null;
	
	private StampOptionBn mStampOption = null;
	
	public StampSizeView(Context context) {
		this(context, null);
	}
	
	public StampSizeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setBackgroundResource(R.drawable.sub1_box07);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		inflater.inflate(R.layout.custom_stamp_size, this, true);
		
		mSizeSImage = (ImageView)findViewById(R.id.sizeSImage);
		mSizeMImage = (ImageView)findViewById(R.id.sizeMImage);
		mSizeLImage = (ImageView)findViewById(R.id.sizeLImage);
		
		mSizeSImage.setOnClickListener(this);
		mSizeMImage.setOnClickListener(this);
		mSizeLImage.setOnClickListener(this);
		
		// No size is highlighted until a click or setStempSize picks one.
		initResource();
	}
	
	private void initResource() {
		mSizeSImage.setImageResource(R.drawable.sub1_btn05_off);
		mSizeMImage.setImageResource(R.drawable.sub1_btn06_off);
		mSizeLImage.setImageResource(R.drawable.sub1_btn07_off);
	}

	public void onClick(View v) {
		// Drawing every button off before lighting one keeps a single size selected. mStampOption
		// must be set first, because each case dereferences it.
		initResource();
		switch(v.getId()) {
			case R.id.sizeSImage : mSizeSImage.setImageResource(R.drawable.sub1_btn05_on);
				mStampOption.setStampSize(SIZE_S_INDEX); break;
			case R.id.sizeMImage : mSizeMImage.setImageResource(R.drawable.sub1_btn06_on);
				mStampOption.setStampSize(SIZE_M_INDEX); break;
			case R.id.sizeLImage : mSizeLImage.setImageResource(R.drawable.sub1_btn07_on);
				mStampOption.setStampSize(SIZE_L_INDEX); break;
		}		
	}

	public void setStampIndex(StampOptionBn stampOption) {
		this.mStampOption = stampOption;
	}

	/**
	 * Works like onClick but does not report the size. An index other than 0, 1 or 2 leaves every
	 * button off.
	 */
	public void setStempSize(int size) {
		initResource();
		switch(size) {
			case SIZE_S_INDEX : mSizeSImage.setImageResource(R.drawable.sub1_btn05_on); break;
			case SIZE_M_INDEX : mSizeMImage.setImageResource(R.drawable.sub1_btn06_on); break;
			case SIZE_L_INDEX : mSizeLImage.setImageResource(R.drawable.sub1_btn07_on); break;
		}
	}
}
