/*
 * A horizontal label made of a title text and an arrow image, configured from the FootLabel XML
 * attributes for title, color and size.
 */
package com.obveza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.R;

import org.apache.commons.lang.StringUtils;

public class FootLabelView extends LinearLayout {

	private TextView mTitle = null;
	private ImageView mArrow = null;

	public FootLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(0,0,0,0);

		LayoutInflater.from(context).inflate(R.layout.custom_foot_label, this, true);

		mTitle = (TextView)findViewById(R.id.title);
		mArrow = (ImageView)findViewById(R.id.arrow);

		// With null attrs, as from the one-argument constructor, each attribute falls back to its
		// default: no title, black text and no size change.
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.FootLabel);

        this.setTitle(a.getString(R.styleable.FootLabel_labelTitle));
        this.setColor(a.getColor(R.styleable.FootLabel_labelColor, Color.BLACK));
        // getDimension already converts dp or sp to pixels, which is why setTextSize applies the
        // value as COMPLEX_UNIT_PX. A value of 0 means the attribute was absent, and the layout's
        // own size stays.
        float textSize = a.getDimension(R.styleable.FootLabel_labelSize, 0);
        if (textSize > 0) {
        	this.setTextSize(textSize);
        }

        a.recycle();
	}

	public FootLabelView(Context context) {
		this(context, null);
	}

	public void setTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			mTitle.setText(title);
		}
	}

	/**
	 * The argument is a color value, not a resource id, and goes straight to setTextColor.
	 */
	public void setColor(int resid) {
		mTitle.setTextColor(resid);
	}

	private void setTextSize(float dimension) {
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
	}

	private void setArrowVisibility(int visiblity) {
		mArrow.setVisibility(visiblity);
	}

	public void setLabelTitle(String string) {
		setTitle(string);
	}

}
