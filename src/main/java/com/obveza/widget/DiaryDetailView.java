/*
 * Shows a diary photo with a stamp image overlaid in one corner. Stamp setup needs a fixed call
 * order: setStampIndex picks the drawable into mResId, setStampSize decodes and sizes it into
 * mBitmap, and setStamp puts mBitmap on screen. setStampPosition can be called on its own to move
 * the stamp's corner. Changing the index alone shows nothing new until setStampSize and setStamp
 * run again.
 */
package com.obveza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obveza.R;
import com.obveza.pulibc.U;

public class DiaryDetailView extends FrameLayout {

	private ImageView mPhoto = null;
	private ImageView mStamp = null;
	/**
	 * Drawable id chosen by setStampIndex; it is 0 until an index is set or after an out-of-range
	 * index.
	 */
	private int mResId = 0;
	/**
	 * Holds the sized stamp produced by setStampSize; only setStamp reads it.
	 */
	private Bitmap mBitmap = null;

	public DiaryDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.custom_diary_detail_view, this, true);

		mPhoto = (ImageView)findViewById(R.id.photo);
		mStamp = (ImageView)findViewById(R.id.stamp);
	}

	public DiaryDetailView(Context context) {
		this(context, null);
	}

	public void setPhoto(Bitmap bm) {
		mPhoto.setImageBitmap(bm);
	}

	public void setStamp() {
		mStamp.setImageBitmap(mBitmap);
	}

	/**
	 * Positions 0 to 3 map to top-left, top-right, bottom-left and bottom-right, each with a
	 * 20-pixel margin on its two outer edges. For example, 3 gives gravity BOTTOM|RIGHT with right
	 * and bottom margins of 20. Any other value leaves the current layout params as they are.
	 */
	public void setStampPosition(int position) {

		switch(position) {
			case 0: {
				FrameLayout.LayoutParams paramStampTopLeft = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				paramStampTopLeft.gravity = Gravity.TOP | Gravity.LEFT;
				paramStampTopLeft.setMargins(20, 20, 0, 0);
				mStamp.setLayoutParams(paramStampTopLeft);
				break;
			}
			case 1: {
				FrameLayout.LayoutParams paramStampTopRight = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				paramStampTopRight.gravity = Gravity.TOP | Gravity.RIGHT;
				paramStampTopRight.setMargins(0, 20, 20, 0);
				mStamp.setLayoutParams(paramStampTopRight);
				break;
			}
			case 2: {
				FrameLayout.LayoutParams paramStampBottomLeft = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				paramStampBottomLeft.gravity = Gravity.BOTTOM | Gravity.LEFT;
				paramStampBottomLeft.setMargins(20, 0, 0, 20);
				mStamp.setLayoutParams(paramStampBottomLeft);
				break;
			}
			case 3: {
				FrameLayout.LayoutParams paramStampBottomRight = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				paramStampBottomRight.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				paramStampBottomRight.setMargins(0, 0, 20, 20);
				mStamp.setLayoutParams(paramStampBottomRight);
				break;
			}
		}
	}

	/**
	 * Decodes a fresh bitmap from mResId on each call, so repeated sizing does not compound. Sizes
	 * 0, 1 and 2 pass it to U.getResizedImage with 80, 100 or 120 for both dimensions; any other
	 * size keeps the decoded bitmap as is.
	 */
	public void setStampSize(int size) {
		mBitmap = BitmapFactory.decodeResource(getResources(), mResId);
		switch(size) {
			case 0: {
				mBitmap = U.getResizedImage(mBitmap, 80, 80);
				break;
			}
			case 1: {
				mBitmap = U.getResizedImage(mBitmap, 100, 100);
				break;
			}
			case 2: {
				mBitmap = U.getResizedImage(mBitmap, 120, 120);
				break;
			}
		}
	}

	/**
	 * Indexes 0 to 12 pick stamps 01 to 13; other values, such as 13, mean no stamp.
	 */
	public void setStampIndex(int index) {
		switch(index) {
			case 0: mResId = R.drawable.sub1_stamp01; break;
			case 1: mResId = R.drawable.sub1_stamp02; break;
			case 2: mResId = R.drawable.sub1_stamp03; break;
			case 3: mResId = R.drawable.sub1_stamp04; break;
			case 4: mResId = R.drawable.sub1_stamp05; break;
			case 5: mResId = R.drawable.sub1_stamp06; break;
			case 6: mResId = R.drawable.sub1_stamp07; break;
			case 7: mResId = R.drawable.sub1_stamp08; break;
			case 8: mResId = R.drawable.sub1_stamp09; break;
			case 9: mResId = R.drawable.sub1_stamp10; break;
			case 10: mResId = R.drawable.sub1_stamp11; break;
			case 11: mResId = R.drawable.sub1_stamp12; break;
			case 12: mResId = R.drawable.sub1_stamp13; break;
			default: mResId = 0; break;
		}
	}
}
