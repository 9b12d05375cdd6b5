/*
 * Grid of fourteen stamp buttons where a tap lights the chosen button, updates a shared preview,
 * position view and size view, and records the choice in a StampOptionBn. These four collaborators
 * are injected after construction through setPreviewObj, setStempPostionObj, setStempSizeObj and
 * setStempIndex; every tap uses them, so all must be set first. Indices 0-12 stand for stamp
 * images and 13 for no stamp, the same numbering SnsMenuView.makeStampImage uses. setStempChoice
 * only restores a button highlight for a saved index, without touching the preview or the option
 * object.
 */
package com.obveza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obveza.R;
import com.obveza.bean.StampOptionBn;

/**
 * 스템프 이미지 선택.
 */
public class StampChoiceView extends LinearLayout implements View.OnClickListener {

	/**
	 * One field per layout id stemp01-stemp14; button n selects stamp index n-1.
	 */
	private ImageView mStemp01 = null;
	private ImageView mStemp02 = null;
	private ImageView mStemp03 = null;
	private ImageView mStemp04 = null;
	private ImageView mStemp05 = null;
	private ImageView mStemp06 = null;
	private ImageView mStemp07 = null;
	private ImageView mStemp08 = null;
	private ImageView mStemp09 = null;
	private ImageView mStemp10 = null;
	private ImageView mStemp11 = null;
	private ImageView mStemp12 = null;
	private ImageView mStemp13 = null;
	private ImageView mStemp14 = null;

	/**
	 * Index of the last tapped stamp, 0 until a tap; setStempChoice does not change it.
	 */
	private int mChoicedStempImage = 0;
	private StampOptionBn mStampOption = null;
	private PhotoImageView mPreviewView = null;
	private StampPositionView mPositionView = null;
	private StampSizeView mSizeView = null;

	/**
	 * Order matters: the layout must be inflated before init looks up the buttons, initResource
	 * needs those references, and initClickListener walks the inflated table.
	 */
	public StampChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.custom_stamp_choice, this, true);
		init();
		initResource();
		initClickListener();
	}


	public StampChoiceView(Context context) {
		this(context, null);
	}

	private void init() {
		mStemp01 = (ImageView)findViewById(R.id.stemp01);
		mStemp02 = (ImageView)findViewById(R.id.stemp02);
		mStemp03 = (ImageView)findViewById(R.id.stemp03);
		mStemp04 = (ImageView)findViewById(R.id.stemp04);
		mStemp05 = (ImageView)findViewById(R.id.stemp05);
		mStemp06 = (ImageView)findViewById(R.id.stemp06);
		mStemp07 = (ImageView)findViewById(R.id.stemp07);
		mStemp08 = (ImageView)findViewById(R.id.stemp08);
		mStemp09 = (ImageView)findViewById(R.id.stemp09);
		mStemp10 = (ImageView)findViewById(R.id.stemp10);
		mStemp11 = (ImageView)findViewById(R.id.stemp11);
		mStemp12 = (ImageView)findViewById(R.id.stemp12);
		mStemp13 = (ImageView)findViewById(R.id.stemp13);
		mStemp14 = (ImageView)findViewById(R.id.stemp14);
	}

	/**
	 * Resets all fourteen buttons to their off image; callers then switch one on, so at most one
	 * shows as selected.
	 */
	private void initResource() {
		mStemp01.setImageResource(R.drawable.sub1_btn_stamp01_off);
		mStemp02.setImageResource(R.drawable.sub1_btn_stamp02_off);
		mStemp03.setImageResource(R.drawable.sub1_btn_stamp03_off);
		mStemp04.setImageResource(R.drawable.sub1_btn_stamp04_off);
		mStemp05.setImageResource(R.drawable.sub1_btn_stamp05_off);
		mStemp06.setImageResource(R.drawable.sub1_btn_stamp06_off);
		mStemp07.setImageResource(R.drawable.sub1_btn_stamp07_off);
		mStemp08.setImageResource(R.drawable.sub1_btn_stamp08_off);
		mStemp09.setImageResource(R.drawable.sub1_btn_stamp09_off);
		mStemp10.setImageResource(R.drawable.sub1_btn_stamp10_off);
		mStemp11.setImageResource(R.drawable.sub1_btn_stamp11_off);
		mStemp12.setImageResource(R.drawable.sub1_btn_stamp12_off);
		mStemp13.setImageResource(R.drawable.sub1_btn_stamp13_off);
		mStemp14.setImageResource(R.drawable.sub1_btn_stamp14_off);
	}

	@Override
	public void onClick(View v) {
		// Clears every highlight before only the tapped button is lit.
		initResource();
		switch (v.getId()) {
			case R.id.stemp01:
				mStemp01.setImageResource(R.drawable.sub1_btn_stamp01_on);
				setStempPreview(R.drawable.sub1_stamp01);
				// Image stamps reset position and size to 0, which makePhoto and makeStampImage
				// read as the top-left corner and the 101x100 scale.
				setStampOptionSetting(0, 0, 0);
				break;
			case R.id.stemp02:
				mStemp02.setImageResource(R.drawable.sub1_btn_stamp02_on);
				setStempPreview(R.drawable.sub1_stamp02);
				setStampOptionSetting(1, 0, 0);
				break;
			case R.id.stemp03:
				mStemp03.setImageResource(R.drawable.sub1_btn_stamp03_on);
				setStempPreview(R.drawable.sub1_stamp03);
				setStampOptionSetting(2, 0, 0);
				break;
			case R.id.stemp04:
				mStemp04.setImageResource(R.drawable.sub1_btn_stamp04_on);
				setStempPreview(R.drawable.sub1_stamp04);
				setStampOptionSetting(3, 0, 0);
				break;
			case R.id.stemp05:
				mStemp05.setImageResource(R.drawable.sub1_btn_stamp05_on);
				setStempPreview(R.drawable.sub1_stamp05);
				setStampOptionSetting(4, 0, 0);
				break;
			case R.id.stemp06:
				mStemp06.setImageResource(R.drawable.sub1_btn_stamp06_on);
				setStempPreview(R.drawable.sub1_stamp06);
				setStampOptionSetting(5, 0, 0);
				break;
			case R.id.stemp07:
				mStemp07.setImageResource(R.drawable.sub1_btn_stamp07_on);
				setStempPreview(R.drawable.sub1_stamp07);
				setStampOptionSetting(6, 0, 0);
				break;
			case R.id.stemp08:
				mStemp08.setImageResource(R.drawable.sub1_btn_stamp08_on);
				setStempPreview(R.drawable.sub1_stamp08);
				setStampOptionSetting(7, 0, 0);
				break;
			case R.id.stemp09:
				mStemp09.setImageResource(R.drawable.sub1_btn_stamp09_on);
				setStempPreview(R.drawable.sub1_stamp09);
				setStampOptionSetting(8, 0, 0);
				break;
			case R.id.stemp10:
				mStemp10.setImageResource(R.drawable.sub1_btn_stamp10_on);
				setStempPreview(R.drawable.sub1_stamp10);
				setStampOptionSetting(9, 0, 0);
				break;
			case R.id.stemp11:
				mStemp11.setImageResource(R.drawable.sub1_btn_stamp11_on);
				setStempPreview(R.drawable.sub1_stamp11);
				setStampOptionSetting(10, 0, 0);
				break;
			case R.id.stemp12:
				mStemp12.setImageResource(R.drawable.sub1_btn_stamp12_on);
				setStempPreview(R.drawable.sub1_stamp12);
				setStampOptionSetting(11, 0, 0);
				break;
			case R.id.stemp13:
				mStemp13.setImageResource(R.drawable.sub1_btn_stamp13_on);
				setStempPreview(R.drawable.sub1_stamp13);
				setStampOptionSetting(12, 0, 0);
				break;
			case R.id.stemp14:
				// The no-stamp button hides the preview and stores -1 for position and size; its
				// own highlight is set after the options are updated.
				setStempPreview(-1);
				setStampOptionSetting(13, -1, -1);
				mStemp14.setImageResource(R.drawable.sub1_btn_stamp14_on);
				break;
		}
	}

	/**
	 * Pushes position and size to their views, then records index, position and size in the shared
	 * option object.
	 */
	private void setStampOptionSetting(int stampIdx, int position, int size) {
		setStempPosition(position);
		setStempSize(size);
		mChoicedStempImage = stampIdx;
		mStampOption.setStampIndex(stampIdx);
		mStampOption.setStampPosition(position);
		mStampOption.setStampSize(size);
	}

	private void setStempPreview(int imgResId) {
		// -1 marks no stamp, so the preview is hidden instead of a resource being decoded.
		if (imgResId == -1) {
			mPreviewView.setPreviewVisibility(View.INVISIBLE);
		} else {
			// Decoded at full resource size on each tap.
			Bitmap orgImage = BitmapFactory.decodeResource(getResources(), imgResId);
			mPreviewView.setPreview(orgImage);
		}
	}

	private void setStempPosition(int position) {
		mPositionView.setStempOffset(position);
	}

	private void setStempSize(int size) {
		mSizeView.setStempSize(size);	
	}

	/**
	 * 이미지 handler를 맵핑한다.
	 */
	private void initClickListener() {
		// Registers this view as click listener on the cells of every TableRow in the layout
		// table, casting each cell to ImageView.
		TableLayout t = (TableLayout	)findViewById(R.id.layout);
		int r = t.getChildCount();
		for (int i = 0; i < r; i++) {
			TableRow tr = (TableRow)t.getChildAt(i);
			int c = tr.getChildCount();
			for (int j = 0; j < c; j++) {
				// In the third row (i == 2) only cells j = 0 to 3 get the listener; later cells in
				// that row are skipped and never cast.
				if ((i == 2) && (j == 4)) break;
				ImageView iv = (ImageView)tr.getChildAt(j);
				iv.setOnClickListener(this);
			}
		}
	}

	public int getChoicedStempImage() {
		return mChoicedStempImage;
	}

	public void setPreviewObj(PhotoImageView photoImageView) {
		mPreviewView = photoImageView;
	}

	public void setStempPostionObj(StampPositionView stampPositionView) {
		mPositionView = stampPositionView;
	}

	public void setStempSizeObj(StampSizeView stampSizeView) {
		mSizeView = stampSizeView;
	}

	/**
	 * Stores the StampOptionBn that each tap writes index, position and size into; it must be set
	 * before any tap.
	 */
	public void setStempIndex(StampOptionBn obj) {
		mStampOption = obj;
	}

	/**
	 * Restores the highlight for a saved index; for example, 13 lights the no-stamp button, and
	 * values outside 0-13 leave every button off. The preview, position, size and
	 * mChoicedStempImage stay as they are.
	 */
	public void setStempChoice(int stempIndex) {
		initResource();
		switch (stempIndex) {
			case 0:
				mStemp01.setImageResource(R.drawable.sub1_btn_stamp01_on);
				break;
			case 1:
				mStemp02.setImageResource(R.drawable.sub1_btn_stamp02_on);
				break;
			case 2:
				mStemp03.setImageResource(R.drawable.sub1_btn_stamp03_on);
				break;
			case 3:
				mStemp04.setImageResource(R.drawable.sub1_btn_stamp04_on);
				break;
			case 4:
				mStemp05.setImageResource(R.drawable.sub1_btn_stamp05_on);
				break;
			case 5:
				mStemp06.setImageResource(R.drawable.sub1_btn_stamp06_on);
				break;
			case 6:
				mStemp07.setImageResource(R.drawable.sub1_btn_stamp07_on);
				break;
			case 7:
				mStemp08.setImageResource(R.drawable.sub1_btn_stamp08_on);
				break;
			case 8:
				mStemp09.setImageResource(R.drawable.sub1_btn_stamp09_on);
				break;
			case 9:
				mStemp10.setImageResource(R.drawable.sub1_btn_stamp10_on);
				break;
			case 10:
				mStemp11.setImageResource(R.drawable.sub1_btn_stamp11_on);
				break;
			case 11:
				mStemp12.setImageResource(R.drawable.sub1_btn_stamp12_on);
				break;
			case 12:
				mStemp13.setImageResource(R.drawable.sub1_btn_stamp13_on);
				break;
			case 13:
				mStemp14.setImageResource(R.drawable.sub1_btn_stamp14_on);
				break;
		}
	}
}
