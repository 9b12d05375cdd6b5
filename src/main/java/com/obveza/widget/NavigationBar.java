/*
 * A top bar with back and home images and a title shown either as text or as an image, configured
 * from NavigationBar XML attributes. Both images route clicks to onClick. If setWhatActivity gave
 * 1 to 4, onClick first runs U.stackListFinish(); it then either finishes the hosting Activity or
 * starts MainActivity. The back and home drawables also decide the title's side padding.
 */
package com.obveza.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.MainActivity;
import com.obveza.R;
import com.obveza.pulibc.U;

import org.apache.commons.lang.StringUtils;

public class NavigationBar extends LinearLayout implements OnClickListener {
	private final static int DEFAULT_TITLE_PADDING = 45;

	private ImageView mImgBack  = null;
	private ImageView mImgHome  = null;
	private TextView  mTxtTitle = null;
	private ImageView mImageTitle = null;

	private int titlePaddingLeft = 0;
	private int titlePaddingRight = 0;
	/**
	 * Defaults to -1, which skips the stackListFinish step in onClick.
	 */
	private int mWhatActivity = -1;


	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(10,0,10,0);

		LayoutInflater.from(context).inflate(R.layout.navigation_bar, this, true);

		mImgBack     = (ImageView)findViewById(R.id.imgBack);
		mImgHome     = (ImageView)findViewById(R.id.imgHome);
		mTxtTitle    = (TextView)findViewById(R.id.txtNavTitle);
		mImageTitle  = (ImageView)findViewById(R.id.imageTitle);

		mImgBack.setOnClickListener(this);
		mImgHome.setOnClickListener(this);

		// The title text is set before the image title, so a drawable, when present, hides the
		// text that was just set.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);

		this.setNavigationTitle(ta.getString(R.styleable.NavigationBar_navigationTitle));
		this.setNavigationImageTitle(ta.getDrawable(R.styleable.NavigationBar_navigationImageTitle));
		this.setBackButtonImage(ta.getDrawable(R.styleable.NavigationBar_backButton));
		this.setHomeButtonImage(ta.getDrawable(R.styleable.NavigationBar_homeButton));
		ta.recycle();

	}

	public NavigationBar(Context context) {
		this(context, null);
	}

	@Override
	public void onClick(View v) {
		try {
			switch(mWhatActivity) {
				case 1:
				case 2:
				case 3:
				case 4: {
					U.stackListFinish(); break;
				}
				default: break;
			}
			switch(v.getId()) {
				// Casts the context to Activity; any exception, including a failed cast, is caught
				// below and only logged.
				case R.id.imgBack: {
					((Activity)getContext()).finish(); break;
				}
				case R.id.imgHome: {
					Intent intent = new Intent(getContext(), MainActivity.class);
					// MainActivity receives "from.page" = "M" as its one extra.
					intent.putExtra("from.page", "M");
					getContext().startActivity(intent); break;
				}
			}
		}catch(Exception e) {
			// defaultString turns a null message into an empty string for the log.
			Log.e("{{ obveza }}", StringUtils.defaultString(e.getMessage()));
		}
	}

	public void setNavigationTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			mTxtTitle.setText(title);
		}
	}

	public void setNavigationImageTitle(Drawable d) {
		if (d==null) {
			mImageTitle.setVisibility(GONE);
		}else {
			mTxtTitle.setVisibility(GONE);
			mImageTitle.setImageDrawable(d);
			mImageTitle.setVisibility(VISIBLE);
		}
	}

	/**
	 * A missing back drawable reserves 45 pixels to the left of the title, while the right value
	 * is kept from the field. With both drawables missing, the title ends up padded 45 on each
	 * side.
	 */
	public void setBackButtonImage(Drawable d) {
		if (d==null) {
			titlePaddingLeft = DEFAULT_TITLE_PADDING;
			mTxtTitle.setPadding(titlePaddingLeft, 0, titlePaddingRight, 0);
		}else {
			mImgBack.setImageDrawable(d);
		}
	}

	public void setHomeButtonImage(Drawable d) {
		if (d==null) {
			titlePaddingRight = DEFAULT_TITLE_PADDING;
			mTxtTitle.setPadding(titlePaddingLeft, 0, titlePaddingRight, 0);
		}else {
			mImgHome.setImageDrawable(d);
		}
	}

	public void setWhatActivity(int whatActivity) {
		this.mWhatActivity = whatActivity;
	}
}
