/*
 * Shows a square preview over a paper background. The initial image comes from the PhotoPreview
 * XML attributes, and later images come from a stamp index, a drawable id or a bitmap. Every
 * setter passes the image to U.getResizedImage with 160 by 160 and makes the preview visible
 * again, while the "stemp" place attribute hides it at start.
 */
package com.obveza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obveza.R;
import com.obveza.pulibc.U;

public class PhotoImageView extends FrameLayout {

	private ImageView mPhoto = null;

	public PhotoImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// default paper
		setBackgroundResource(R.drawable.sub1_paper02);

		LayoutInflater.from(context).inflate(R.layout.custom_photo_preview, this, true);

		mPhoto = (ImageView)findViewById(R.id.photoPreview);

	    TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.PhotoPreview);

	    // Falls back to sub1_foto_empty when the attribute is absent, so the check below skips
	    // only an explicit 0.
	    int resId = a.getResourceId(R.styleable.PhotoPreview_preview, R.drawable.sub1_foto_empty);
	    String place = a.getString(R.styleable.PhotoPreview_place);

	    if (resId > 0) {
	    	setPreviewImage(resId);
	    }

	    // Checked after setPreviewImage because that call makes the preview visible; hiding it
	    // first would be undone.
	    if ("stemp".equals(place)) {
	    	mPhoto.setVisibility(View.GONE);
	    }

	    a.recycle();
	}

	public PhotoImageView(Context context) {
		this(context, null);
	}

	public PhotoImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Indexes 0 to 12 show stamps 01 to 13; any other index leaves the current image unchanged.
	 */
	public void setPreview(int previewIndex) {
		switch(previewIndex) {
			case 0: setPreviewImage(R.drawable.sub1_stamp01); break;
			case 1: setPreviewImage(R.drawable.sub1_stamp02); break;
			case 2: setPreviewImage(R.drawable.sub1_stamp03); break;
			case 3: setPreviewImage(R.drawable.sub1_stamp04); break;
			case 4: setPreviewImage(R.drawable.sub1_stamp05); break;
			case 5: setPreviewImage(R.drawable.sub1_stamp06); break;
			case 6: setPreviewImage(R.drawable.sub1_stamp07); break;
			case 7: setPreviewImage(R.drawable.sub1_stamp08); break;
			case 8: setPreviewImage(R.drawable.sub1_stamp09); break;
			case 9: setPreviewImage(R.drawable.sub1_stamp10); break;
			case 10: setPreviewImage(R.drawable.sub1_stamp11); break;
			case 11: setPreviewImage(R.drawable.sub1_stamp12); break;
			case 12: setPreviewImage(R.drawable.sub1_stamp13); break;
		}
	}

	public void setPreviewImage(int resId) {
		mPhoto.setVisibility(View.VISIBLE);
		Bitmap orgImage = BitmapFactory.decodeResource(getResources(),resId);
        Bitmap resizedImage = U.getResizedImage(orgImage,160,160);
        mPhoto.setImageBitmap(resizedImage);
	}

	public void setPreview(Bitmap orgImage) {
		mPhoto.setVisibility(View.VISIBLE);
		Bitmap resizedImage = U.getResizedImage(orgImage,160,160);
        mPhoto.setImageBitmap(resizedImage);
	}

	/**
	 * Takes a View visibility constant such as VISIBLE or GONE; the next setPreview call shows the
	 * image again regardless.
	 */
	public void setPreviewVisibility(int visible) {
		mPhoto.setVisibility(visible);
	}
}
