/*
 * Builds a framed stamp preview from an inflated layout with three images: a round image that is
 * only stored and returned, a stamp picked by index, and a faint offset overlay pinned to one
 * corner. The index-based setters map a small integer to a drawable and hand it to the
 * resource-based setters. In those, -1 hides the image instead of drawing it.
 */
package com.obveza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obveza.R;
import com.obveza.pulibc.U;

public class StampOptionView extends FrameLayout {
	
	private ImageView mRound = null;
	private ImageView mStamp = null;
	private ImageView mOffset = null;
	
	public StampOptionView(Context context) {
		this(context, null);
	}
	
	public StampOptionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StampOptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setBackgroundResource(R.drawable.sub1_box02);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot true makes the layout's children part of this view, so the
		// findViewById calls below must come after it.
		inflater.inflate(R.layout.custom_stamp_option, this, true);
		
		setRound( (ImageView)findViewById(R.id.round) );
		setStamp( (ImageView)findViewById(R.id.stamp) );
		mOffset = (ImageView)findViewById(R.id.offset);
	}

	/**
	 * 스탬프 위치를 지정한다.<br>
	 * <br>
	 * 
	 * @param position 위치값
	 *
	 */
	public void setStampPosition(int position) {
		// Positions 0 to 3 reuse the same "on" drawables as the position buttons, and -1 passes
		// through to hide the overlay. Any other value leaves resource at 0, which takes the
		// visible branch of the two-argument overload.
		int resource = 0;
		switch(position) {
			case 0 : resource = R.drawable.sub1_btn01_on; break;
			case 1 : resource = R.drawable.sub1_btn02_on; break;
			case 2 : resource = R.drawable.sub1_btn03_on; break;
			case 3 : resource = R.drawable.sub1_btn04_on; break;
			case -1 : resource = -1; break;
		}
		this.setStampPosition(resource, position);
	}

	/**
	 * Shows the given drawable, or hides it with -1, always at the top-left, because position 0
	 * keeps the default gravity.
	 */
	public void setStempOffset(int resource) {
		this.setStampPosition(resource, 0);
	}
	
	public void setStampPosition(int resource, int position) {
		if (resource == -1) {
			mOffset.setVisibility(View.INVISIBLE);
		} else {
			mOffset.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Position 0 or an unlisted value keeps the new params' default gravity, the top-left
			// of this FrameLayout. 1 gives top-right and 2 bottom-left. For 3, BOTTOM and RIGHT
			// are distinct flag bits, so their sum gives bottom-right.
			switch(position) {
			case 1 : param.gravity = Gravity.RIGHT; break;
			case 2 : param.gravity = Gravity.BOTTOM; break;
			case 3 : param.gravity = Gravity.BOTTOM + Gravity.RIGHT; break;
			}
			mOffset.setLayoutParams(param);
			mOffset.setImageResource(resource);
			// ImageView alpha runs from 0 to 255, so 70 leaves the overlay faint over the stamp.
			mOffset.setAlpha(70);
		}
	}
	
	public void setStampImage(int index){
		int resource = 0;
		// Indices 0 to 12 pick one of 13 stamp drawables, and 13 maps to -1, which hides the
		// stamp.
		switch(index) {
		case 0 : resource = R.drawable.sub1_stamp01; break;
		case 1 : resource = R.drawable.sub1_stamp02; break;
		case 2 : resource = R.drawable.sub1_stamp03; break;
		case 3 : resource = R.drawable.sub1_stamp04; break;
		case 4 : resource = R.drawable.sub1_stamp05; break;
		case 5 : resource = R.drawable.sub1_stamp06; break;
		case 6 : resource = R.drawable.sub1_stamp07; break;
		case 7 : resource = R.drawable.sub1_stamp08; break;
		case 8 : resource = R.drawable.sub1_stamp09; break;
		case 9 : resource = R.drawable.sub1_stamp10; break;
		case 10 : resource = R.drawable.sub1_stamp11; break;
		case 11 : resource = R.drawable.sub1_stamp12; break;
		case 12 : resource = R.drawable.sub1_stamp13; break;
		case 13 : resource = -1; break;
	}
		this.setStamp(resource);
	}
	
	public void setStamp(int resource){
		if (resource == -1) {
			mStamp.setVisibility(View.INVISIBLE);
		} else {
			mStamp.setVisibility(View.VISIBLE);
			// The decoded drawable goes through U.getResizedImage with 101 and 100, and the
			// returned bitmap is what gets shown.
			Bitmap bitmap = U.getResizedImage(
					BitmapFactory.decodeResource(getResources(), resource), 101, 100);
			mStamp.setImageBitmap(bitmap);			
		}
				
	}
	
	public ImageView getOffset() {
		return mOffset;
	}
	
	public void setRound(ImageView round) {
		mRound = round;
	}
	
	public ImageView getmRound() {
		return mRound;
	}
	
	public void setStamp(ImageView stemp) {
		mStamp = stemp;
	}

	public ImageView getmStemp() {
		return mStamp;
	}
}
