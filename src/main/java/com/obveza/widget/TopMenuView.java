/*
 * Builds a horizontal title bar whose labels all start hidden and are then shown and styled by the
 * view's String tag, which names the current screen. Diary and schedule tags show a list/write
 * pair: the current label is bold, highlighted and unclickable, and the other is dimmed. Medicine
 * tags show three step labels, and the result, age and therapy tags each show one label. Clicking
 * one of the four diary or schedule labels starts the matching Activity with no transition. Going
 * back to a list from its own write screen finishes the hosting Activity instead.
 */
package com.obveza.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.DiaryListActivity;
import com.obveza.DiaryWriteActivity;
import com.obveza.R;
import com.obveza.ScheduleListActivity;
import com.obveza.ScheduleWriteActivity;

public class TopMenuView extends LinearLayout implements android.view.View.OnClickListener {

	private TextView mDiaryList = null;
	private TextView mDiaryWrite = null;
	private TextView mScheduleList = null;
	private TextView mScheduleWrite = null;
	/**
	 * The step, age, therapy and result labels get no click listener here; they only appear or
	 * change style.
	 */
	private TextView mStep1 = null;
	private TextView mStep2 = null;
	private TextView mStep3 = null;
	private TextView mAge = null;
	private TextView mTherapy = null;
	private TextView mResult = null;	
				
	public TopMenuView(Context context) {
		this(context, null);
	}
	
	public TopMenuView(Context context, AttributeSet attrs) {		
		super(context, attrs);

		setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		inflater.inflate(R.layout.custom_top_menu, this, true);
		
		mDiaryList = (TextView)findViewById(R.id.btnDiaryList);
		mDiaryWrite = (TextView)findViewById(R.id.btnDiaryWrite);
		mScheduleList = (TextView)findViewById(R.id.btnScheduleList);
		mScheduleWrite = (TextView)findViewById(R.id.btnScheduleWrite);
		mStep1 = (TextView)findViewById(R.id.btnStep1);
		mStep2 = (TextView)findViewById(R.id.btnStep2);
		mStep3 = (TextView)findViewById(R.id.btnStep3);
		mResult = (TextView)findViewById(R.id.btnResult);
		mAge = (TextView)findViewById(R.id.btnAge);
		mTherapy = (TextView)findViewById(R.id.btnTherapy);
		
		mDiaryList.setOnClickListener(this);
		mDiaryWrite.setOnClickListener(this);
		mScheduleList.setOnClickListener(this);
		mScheduleWrite.setOnClickListener(this);
		
		// Everything is hidden first, so a null or unknown tag leaves the bar empty.
		init();
		// The super constructor has already applied any android:tag from the layout XML, which is
		// why the tag can be read here. A tag set later changes what onClick does but not which
		// labels show. The tag must be a String or null, or the cast throws.
		String tag = (String)getTag();
		
		if ("diary_list".equals(tag)) {
			mDiaryList.setVisibility(View.VISIBLE);
			mDiaryWrite.setVisibility(View.VISIBLE);
			
			// setClickable must come after setOnClickListener above, because setting a listener
			// makes the view clickable again. This order keeps the current screen's own label
			// inert.
			mDiaryList.setClickable(false);
			mDiaryWrite.setClickable(true);			
			
			mDiaryWrite.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
			mDiaryList.setTextAppearance(getContext(), R.style.bold);
			mDiaryList.setBackgroundResource(R.drawable.com_subtitle_bg_on);
			
		} else if ("diary_write".equals(tag)) {
			mDiaryList.setVisibility(View.VISIBLE);
			mDiaryWrite.setVisibility(View.VISIBLE);
			
			mDiaryList.setClickable(true);
			mDiaryWrite.setClickable(false);			
			
			mDiaryList.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
			mDiaryWrite.setTextAppearance(getContext(), R.style.bold);
			mDiaryWrite.setBackgroundResource(R.drawable.com_subtitle_bg_on);
			
		} else if ("schedule_list".equals(tag)) {
			mScheduleList.setVisibility(View.VISIBLE);
			mScheduleWrite.setVisibility(View.VISIBLE);
			
			mScheduleList.setClickable(false);
			mScheduleWrite.setClickable(true);
			
			mScheduleWrite.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
			mScheduleList.setTextAppearance(getContext(), R.style.bold);
			mScheduleList.setBackgroundResource(R.drawable.com_subtitle_bg_on);
			
		} else if ("schedule_write".equals(tag)) {
			mScheduleList.setVisibility(View.VISIBLE);
			mScheduleWrite.setVisibility(View.VISIBLE);
			
			mScheduleList.setClickable(true);
			mScheduleWrite.setClickable(false);
			
			mScheduleList.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
			mScheduleWrite.setTextAppearance(getContext(), R.style.bold);
			mScheduleWrite.setBackgroundResource(R.drawable.com_subtitle_bg_on);
			
		} else if (tag != null && tag.startsWith("medicine")) {
			// Reached for any non-null tag that starts with medicine. A tag such as "medicine"
			// with no listed suffix shows all three steps, with none dimmed or bold.
			mStep1.setVisibility(View.VISIBLE);
			mStep2.setVisibility(View.VISIBLE);
			mStep3.setVisibility(View.VISIBLE);
			
			if ("medicine1".equals(tag)) {
				mStep2.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep3.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep1.setTextAppearance(getContext(), R.style.bold);
				mStep1.setBackgroundResource(R.drawable.com_subtitle_bg_on);
				
			} else if ("medicine2".equals(tag)) {
				mStep1.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep3.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep2.setTextAppearance(getContext(), R.style.bold);
				mStep2.setBackgroundResource(R.drawable.com_subtitle_bg_on);
				
			} else if ("medicine3".equals(tag)) {
				mStep1.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep2.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep3.setTextAppearance(getContext(), R.style.bold);
				mStep3.setBackgroundResource(R.drawable.com_subtitle_bg_on);
				
			} else if ("medicine4".equals(tag)) {
				// The fourth medicine stage dims all three steps and highlights none.
				mStep1.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep2.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
				mStep3.setTextColor(context.getResources().getColor(R.color.title_text_color_50));
			}
		} else if ("medi_result".equals(tag)){
			mResult.setVisibility(View.VISIBLE);
			
		} else if ("age".equals(tag)){
			mAge.setVisibility(View.VISIBLE);
		} else if ("therapy".equals(tag)) {
			mTherapy.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * GONE rather than INVISIBLE means hidden labels take no room in the row, so the visible ones
	 * stay centred.
	 */
	private void init() {
		mStep1.setVisibility(View.GONE);
		mStep2.setVisibility(View.GONE);
		mStep3.setVisibility(View.GONE);
		
		mDiaryList.setVisibility(View.GONE);
		mDiaryWrite.setVisibility(View.GONE);
		
		mAge.setVisibility(View.GONE);
		mTherapy.setVisibility(View.GONE);
		
		mScheduleList.setVisibility(View.GONE);
		mScheduleWrite.setVisibility(View.GONE);
		
		mResult.setVisibility(View.GONE);
	}

	/**
	 * Only sets the text; the label is visible only under the medi_result tag.
	 */
	public void setResultTitle(String title) {
		mResult.setText(title);
	}

	public TextView getmDiaryList() {
		return mDiaryList;
	}

	/**
	 * Only replaces the field. The new Button gets none of the listener, visibility or styling
	 * that the constructor applied.
	 */
	public void setmDiaryList(Button mDiaryList) {
		this.mDiaryList = mDiaryList;
	}

	public TextView getmDiaryWrite() {
		return mDiaryWrite;
	}

	public void setmDiaryWrite(Button mDiaryWrite) {
		this.mDiaryWrite = mDiaryWrite;
	}

	public TextView getmScheduleList() {
		return mScheduleList;
	}

	public void setmScheduleList(Button mScheduleList) {
		this.mScheduleList = mScheduleList;
	}

	public TextView getmScheduleWrite() {
		return mScheduleWrite;
	}

	public void setmScheduleWrite(Button mScheduleWrite) {
		this.mScheduleWrite = mScheduleWrite;
	}

	/**
	 * The context must be an Activity, because each branch casts it. The tag is read at click
	 * time.
	 */
	public void onClick(View v) {
		String tag = (String)getTag();
		switch(v.getId()) {
			case R.id.btnDiaryList : 
				// From the diary write screen, the list button closes the current Activity instead
				// of stacking a new list on top.
				if ("diary_write".equals(tag)) {
					((Activity)getContext()).finish();
					break;
				}
				
				// Starts the list screen; the overridePendingTransition(0,0) that follows switches
				// screens with no animation.
				Intent intentList = new Intent();
				intentList.setClass(getContext(), DiaryListActivity.class);
				getContext().startActivity(intentList);
				((Activity)getContext()).overridePendingTransition(0,0);
				break;
			// Starts a new DiaryWriteActivity on each click. The button is unclickable on the
			// diary write screen and hidden unless the tag is diary_list or diary_write.
			case R.id.btnDiaryWrite : 
				Intent intentWrite = new Intent();
				intentWrite.setClass(getContext(), DiaryWriteActivity.class);
				getContext().startActivity(intentWrite);
				((Activity)getContext()).overridePendingTransition(0,0);
				break;
			case R.id.btnScheduleList : 
				
				// Same rule as the diary list: under schedule_write, finishing returns to the
				// previous screen instead of starting another list.
				if ("schedule_write".equals(tag)) {
					((Activity)getContext()).finish();
					break;
				}
				
				Intent intentScheduleList = new Intent();
				intentScheduleList.setClass(getContext(), ScheduleListActivity.class);
				getContext().startActivity(intentScheduleList);				
				
				((Activity)getContext()).overridePendingTransition(0,0);				
				break;
			case R.id.btnScheduleWrite : 
				Intent intentScheduleWrite = new Intent();
				intentScheduleWrite.setClass(getContext(), ScheduleWriteActivity.class);
				getContext().startActivity(intentScheduleWrite);
				((Activity)getContext()).overridePendingTransition(0,0);
				break;
		}				
	}
}
