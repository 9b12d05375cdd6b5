/*
 * Shows four corner buttons, each an image with an off and an on drawable, and keeps at most one
 * of them lit. A click first redraws all four as off, then lights the chosen one and forwards its
 * index, 0 to 3, to the StampOptionBn supplied through setStampIndex. setStempOffset lights a
 * button from a known index without forwarding anything.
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

public class StampPositionView extends RelativeLayout implements View.OnClickListener {

	/**
	 * These indices are the same 0 to 3 values that StampOptionView.setStampPosition turns into a
	 * corner overlay.
	 */
	private static final int POSITION_A_INDEX = 0;
	private static final int POSITION_B_INDEX = 1;
	private static final int POSITION_C_INDEX = 2;
	private static final int POSITION_D_INDEX = 3;
	
	private ImageView mBtnAImage = null;
	private ImageView mBtnBImage = null;
	private ImageView mBtnCImage = null;
	private ImageView mBtnDImage = null;	
	private StampOptionBn mStampOption = null;
	
	public StampPositionView(Context context) {
		this(context, null);
	}
	
	public StampPositionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StampPositionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setBackgroundResource(R.drawable.sub1_box06);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		inflater.inflate(R.layout.custom_stamp_position, this, true);
		
		mBtnAImage = (ImageView)findViewById(R.id.btnAImage);
		mBtnBImage = (ImageView)findViewById(R.id.btnBImage);
		mBtnCImage = (ImageView)findViewById(R.id.btnCImage);
		mBtnDImage = (ImageView)findViewById(R.id.btnDImage);
		
		mBtnAImage.setOnClickListener(this);
		mBtnBImage.setOnClickListener(this);
		mBtnCImage.setOnClickListener(this);
		mBtnDImage.setOnClickListener(this);
	}
	
	private void initResource() {
		mBtnAImage.setImageResource(R.drawable.sub1_btn01_off);
		mBtnBImage.setImageResource(R.drawable.sub1_btn02_off);
		mBtnCImage.setImageResource(R.drawable.sub1_btn03_off);
		mBtnDImage.setImageResource(R.drawable.sub1_btn04_off);		
	}

	/**
	 * Resetting all four buttons before lighting one is what keeps a single button lit.
	 * setStampIndex must be called before any click, because every case calls into mStampOption.
	 */
	public void onClick(View v) {
		initResource();
		switch(v.getId()) {
			case R.id.btnAImage : mBtnAImage.setImageResource(R.drawable.sub1_btn01_on);
				mStampOption.setStampPosition(POSITION_A_INDEX); break;
			case R.id.btnBImage : mBtnBImage.setImageResource(R.drawable.sub1_btn02_on);
				mStampOption.setStampPosition(POSITION_B_INDEX); break;
			case R.id.btnCImage : mBtnCImage.setImageResource(R.drawable.sub1_btn03_on);
				mStampOption.setStampPosition(POSITION_C_INDEX); break;
			case R.id.btnDImage : mBtnDImage.setImageResource(R.drawable.sub1_btn04_on);
				mStampOption.setStampPosition(POSITION_D_INDEX); break;
		}		
	}

	/**
	 * Stores the target that later clicks report their position index to.
	 */
	public void setStampIndex(StampOptionBn stampOption) {
		this.mStampOption = stampOption;
	}

	/**
	 * Only redraws the buttons and reports nothing. A value outside 0 to 3 leaves all four off.
	 */
	public void setStempOffset(int postion) {
		initResource();
		switch(postion) {
			case POSITION_A_INDEX : mBtnAImage.setImageResource(R.drawable.sub1_btn01_on); break;
			case POSITION_B_INDEX : mBtnBImage.setImageResource(R.drawable.sub1_btn02_on); break;
			case POSITION_C_INDEX : mBtnCImage.setImageResource(R.drawable.sub1_btn03_on); break;
			case POSITION_D_INDEX : mBtnDImage.setImageResource(R.drawable.sub1_btn04_on); break;
		}
	}

}
