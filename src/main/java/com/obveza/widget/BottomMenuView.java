/*
 * A horizontal, right-aligned button bar whose inflated layout and visible buttons depend on the
 * view's tag: "view" gives delete, edit and share buttons with next hidden, "medicine" hides
 * cancel and ok, and any other tag hides next. Callers fetch the buttons through the getters to
 * attach their own handlers. The share button fades a separate SnsMenuView in and out, so
 * setSnsMenuView must run before that button is clicked or setVisiableSns is called.
 */
package com.obveza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obveza.R;

public class BottomMenuView extends LinearLayout implements OnClickListener{

	private Context mContext = null;
	private Button mBtnCancel = null;
	private Button mBtnOk = null;
	private Button mBtnNext = null;
	private Button mBtnDelete  = null;
	private Button mBtnEdit   = null;
	private Button mBtnSns    = null;
	private SnsMenuView mSnsMenuView = null;
	/**
	 * Shared by onClick and setVisiableSns; it starts false, so the first share click fades the
	 * menu in.
	 */
	private boolean isVisibleFlag = false;

	public BottomMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		mContext = context;

		int layoutId = 0;
		// The tag comes from android:tag, which the View constructor reads. The one-argument
		// constructor passes null attrs, so it gets the default layout and the final else branch.
		if ("view".equals(this.getTag())) {
			layoutId = R.layout.custom_bottom_view_menu;
		} else {
			layoutId = R.layout.custom_bottom_menu;
		}
		LayoutInflater.from(context).inflate(layoutId, this, true);

		if ("view".equals(this.getTag())) {
			mBtnDelete = (Button)findViewById(R.id.btnDelete);
			mBtnEdit   = (Button)findViewById(R.id.btnEdit);
			mBtnSns    = (Button)findViewById(R.id.btnSns);
			mBtnNext   = (Button)findViewById(R.id.btnNext);

			// In this layout mBtnCancel and mBtnOk stay null, so their getters return null.
			// Likewise, delete and edit are null in the other layouts.
			mBtnDelete.setOnClickListener(this);
			mBtnEdit.setOnClickListener(this);
			mBtnSns.setOnClickListener(this);
			if (mBtnNext != null) {
				mBtnNext.setVisibility(View.GONE);
			}

		} else if ("medicine".equals(this.getTag())) {

			mBtnCancel = (Button)findViewById(R.id.btnCancel);
			mBtnOk = (Button)findViewById(R.id.btnOk);
			mBtnNext = (Button)findViewById(R.id.btnNext);

			mBtnCancel.setVisibility(View.GONE);
			mBtnOk.setVisibility(View.GONE);

		} else {

			mBtnCancel = (Button)findViewById(R.id.btnCancel);
			mBtnOk = (Button)findViewById(R.id.btnOk);
			mBtnNext = (Button)findViewById(R.id.btnNext);

			mBtnNext.setVisibility(View.GONE);

		}

	}

	public BottomMenuView(Context context) {
		this(context, null);
	}

	@Override
	public void onClick(View v) {
		// Only btnSns is acted on here, and each click flips isVisibleFlag.
		switch(v.getId()) {
			case R.id.btnSns: {
				if (!isVisibleFlag) {//보이는 상태가 아닌 경우이면
					Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
					mSnsMenuView.setAnimation(anim);
					mSnsMenuView.setVisiblity(View.VISIBLE);
					isVisibleFlag = true;
				} else {
					Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
					mSnsMenuView.setAnimation(anim);
					mSnsMenuView.setVisiblity(View.GONE);
					isVisibleFlag = false;
				}
				break;
			}
		}
	}

	public Button getBtnCancel() {
		return this.mBtnCancel;
	}

	public Button getBtnOk() {
		return this.mBtnOk;
	}

	public Button getBtnDelete() {
		return this.mBtnDelete;
	}

	public Button getBtnEdit() {
		return this.mBtnEdit;
	}

	public Button getBtnNext() {
		return this.mBtnNext;
	}

	public void setSnsMenuView(SnsMenuView snsView) {
		this.mSnsMenuView = snsView;
	}

	/**
	 * Updates isVisibleFlag as well, so a later share click continues from this state:
	 * setVisiableSns(true) followed by a click hides the menu.
	 */
	public void setVisiableSns(boolean isV) {
		if (isV) {
			Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
			mSnsMenuView.setAnimation(anim);
			mSnsMenuView.setVisiblity(View.VISIBLE);
			isVisibleFlag = true;
		} else {
			Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
			mSnsMenuView.setAnimation(anim);
			mSnsMenuView.setVisiblity(View.GONE);
			isVisibleFlag = false;
		}
	}

}
