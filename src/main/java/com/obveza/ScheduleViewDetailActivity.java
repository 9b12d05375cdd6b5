/*
 * Builds a read-only schedule detail screen from three Intent extras. The animal type picks the
 * footer text. The birth-date string is turned into dates 6, 9 and 12 weeks and one year later.
 * The schedule kind chooses which fixed list of rows is added to the content layout. onCreate
 * inflates the layout and calls init, which reads the extras and finds the views before makeLayout
 * runs, so makeLayout relies on mParent and birth already being set.
 */
package com.obveza;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveza.pulibc.U;
import com.obveza.widget.ScheduleDetailRowView;
import com.obveza.widget.ScheduleDetailRowView2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScheduleViewDetailActivity extends BaseActivity {

    /**
     * Animal type from the Intent, defaulting to 1 when the extra is absent; only 1 and 2 set the
     * footer text, and any other value leaves the layout's footer unchanged.
     */
    int type = 0;
    /**
     * Stored birth-date string that makeLayout parses with FileIO.stringToDate; it stays null when
     * the extra is missing.
     */
    String birth = null;
    /**
     * Chooses the row set in makeLayout, defaulting to 1; only 1, 2, 3 and 5 add rows, so any
     * other value leaves the content area empty.
     */
    int calType = 0;
    
    LinearLayout mParent = null;
    TextView mFoot = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_view_detail_activity);
        
        U.v(this.getClass().getName());
        
        // init has to run after setContentView, because findViewById only finds the content and
        // footer views once the layout is inflated.
        init();
	}
	
	/**
	 * Closes this screen, returning to whatever activity started it.
	 */
	protected void moveScheduleViewActivity() {	finish(); }
	
	private void init() {
		 Intent intent = getIntent();
		 
		 type = intent.getIntExtra("current.schedule.type", 1);
		 birth = intent.getStringExtra("current.schedule.id");
		 calType = intent.getIntExtra("current.schedule.cal.type", 1);
		 
		 mParent = (LinearLayout) findViewById(R.id.LinearLayoutScheduleDetailContent);
		 mFoot = (TextView) findViewById(R.id.TextViewScheduleDetailFoot);
		 
		 // 1 = dog, 2 = cat
		 if(type == 1) mFoot.setText(R.string.rfcmvc_dog);
		 else if(type == 2) mFoot.setText(R.string.rfcmvc_cat);
		 
		 // Runs last, because it adds rows to mParent and reads birth, and both are assigned
		 // above.
		 makeLayout();
	}
	
	private void makeLayout() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		
		// Every schedule date below is derived from this one Date, so the rows of a given kind
		// always share the same birth reference.
		Date dBirth = FileIO.stringToDate(birth);
		
		Calendar cal6w = Calendar.getInstance();
		// Date.getYear counts from 1900, hence the +1900 (for example, 120 becomes 2020), while
		// getMonth is already zero-based like Calendar's month. Each Calendar starts at now and
		// only its date fields are replaced, so the time of day is kept but never formatted.
		cal6w.set(dBirth.getYear() + 1900, dBirth.getMonth(), dBirth.getDate());
		// Adding days lets Calendar carry over month ends. For example, 42 days after day 25 of a
		// 31-day month is day 36 counted into the next month, which is day 6 of the month after if
		// the next month has 30 days.
		cal6w.add(Calendar.DATE, 6*7);
		String after6w = sdf.format(cal6w.getTime());
		
		Calendar cal9w = Calendar.getInstance();
		cal9w.set(dBirth.getYear() + 1900, dBirth.getMonth(), dBirth.getDate());
		cal9w.add(Calendar.DATE, 9*7);
		String after9w = sdf.format(cal9w.getTime());
		
		Calendar cal12w = Calendar.getInstance();
		cal12w.set(dBirth.getYear() + 1900, dBirth.getMonth(), dBirth.getDate());
		cal12w.add(Calendar.DATE, 12*7);
		String after12w = sdf.format(cal12w.getTime());
		
		Calendar cal1y = Calendar.getInstance();
		cal1y.set(dBirth.getYear() + 1900, dBirth.getMonth(), dBirth.getDate());
		// Adding one YEAR keeps the month and day, and Calendar shortens the day when the target
		// month has fewer days.
		cal1y.add(Calendar.YEAR, 1);
		String after1y = sdf.format(cal1y.getTime());
        
		ScheduleDetailRowView mRow1_0, mRow1_1, mRow1_2, mRow1_3, mRow1_4, mRow1_5;
		ScheduleDetailRowView mRow2_0, mRow2_1, mRow2_2, mRow2_3;
		ScheduleDetailRowView2 mRow3_0, mRow3_1, mRow3_2, mRow3_3, mRow3_4, mRow3_5, mRow3_6, mRow3_7;
		
		// Each case first adds a header row coloured with schedule_detail_header_color, then one
		// row per step. Rows appear top to bottom in the order they are added to mParent.
		switch(calType) {
		case 1:
			
			mRow1_0 = new ScheduleDetailRowView(this);
			mRow1_0.setTitle(getResources().getString(R.string.schedule_text_1_DHPPL));
			mRow1_0.setContent(getResources().getString(R.string.d_update));
			mRow1_0.setBackground(R.color.schedule_detail_header_color);
			mParent.addView(mRow1_0);
			
			mRow1_1 = new ScheduleDetailRowView(this);
			mRow1_1.setTitle(getResources().getString(R.string.c_1));
			mRow1_1.setContent(after6w + " (6 weeks)");
			mParent.addView(mRow1_1);
			
			mRow1_2 = new ScheduleDetailRowView(this);
			mRow1_2.setTitle(getResources().getString(R.string.c_2));
			mRow1_2.setContent(after9w + " (9 weeks)");
			mParent.addView(mRow1_2);
			
			mRow1_3 = new ScheduleDetailRowView(this);
			mRow1_3.setTitle(getResources().getString(R.string.c_3));
			mRow1_3.setContent(after12w + " (12 weeks)");
			mParent.addView(mRow1_3);
			
			mRow1_4 = new ScheduleDetailRowView(this);
			mRow1_4.setTitle(getResources().getString(R.string.c_4));
			mRow1_4.setContent(after1y + " (1 years)");
			mParent.addView(mRow1_4);
			
			mRow1_5 = new ScheduleDetailRowView(this);
			mRow1_5.setTitle(getResources().getString(R.string.rfcmvc));
			mRow1_5.setContent(getResources().getString(R.string.rfcmvc_3y));
			mParent.addView(mRow1_5);
			
			break;
		case 2:
			
			mRow2_0 = new ScheduleDetailRowView(this);
			mRow2_0.setTitle(getResources().getString(R.string.schedule_text_2));
			mRow2_0.setContent(getResources().getString(R.string.d_update));
			mRow2_0.setBackground(R.color.schedule_detail_header_color);
			mParent.addView(mRow2_0);
			
			mRow2_1 = new ScheduleDetailRowView(this);
			mRow2_1.setTitle(getResources().getString(R.string.c_1));
			mRow2_1.setContent(after12w + " (12 weeks)");
			mParent.addView(mRow2_1);
			
			mRow2_2 = new ScheduleDetailRowView(this);
			mRow2_2.setTitle(getResources().getString(R.string.c_2));
			mRow2_2.setContent(after1y + " (1 years)");
			mParent.addView(mRow2_2);
			
			mRow2_3 = new ScheduleDetailRowView(this);
			mRow2_3.setTitle(getResources().getString(R.string.rfcmvc));
			mRow2_3.setContent(getResources().getString(R.string.rfcmvc_1y));
			mParent.addView(mRow2_3);
			
			break;
		// This case uses ScheduleDetailRowView2 rows with titles only, so none of the computed
		// dates are shown.
		case 3:
			
			mRow3_0 = new ScheduleDetailRowView2(this);
			mRow3_0.setTitle(getResources().getString(R.string.schedule_text_3));
			mRow3_0.setBackground(R.color.schedule_detail_header_color);
			mParent.addView(mRow3_0);
			
			mRow3_1 = new ScheduleDetailRowView2(this);
			mRow3_1.setTitle(getResources().getString(R.string.m_4));
			mParent.addView(mRow3_1);
			
			mRow3_2 = new ScheduleDetailRowView2(this);
			mRow3_2.setTitle(getResources().getString(R.string.m_5));
			mParent.addView(mRow3_2);
			
			mRow3_3 = new ScheduleDetailRowView2(this);
			mRow3_3.setTitle(getResources().getString(R.string.m_6));
			mParent.addView(mRow3_3);
			
			mRow3_4 = new ScheduleDetailRowView2(this);
			mRow3_4.setTitle(getResources().getString(R.string.m_7));
			mParent.addView(mRow3_4);
			
			mRow3_5 = new ScheduleDetailRowView2(this);
			mRow3_5.setTitle(getResources().getString(R.string.m_8));
			mParent.addView(mRow3_5);
			
			mRow3_6 = new ScheduleDetailRowView2(this);
			mRow3_6.setTitle(getResources().getString(R.string.m_9));
			mParent.addView(mRow3_6);
			
			mRow3_7 = new ScheduleDetailRowView2(this);
			mRow3_7.setTitle(getResources().getString(R.string.m_10));
			mParent.addView(mRow3_7);
			
			break;
			
		// Shows the same dated rows and closing row as case 1, with only the header title resource
		// changed.
		case 5:
			
			ScheduleDetailRowView mRow1_0c = new ScheduleDetailRowView(this);
			mRow1_0c.setTitle(getResources().getString(R.string.schedule_text_1_FVRCP));
			mRow1_0c.setContent(getResources().getString(R.string.d_update));
			mRow1_0c.setBackground(R.color.schedule_detail_header_color);
			mParent.addView(mRow1_0c);
			
			ScheduleDetailRowView mRow1_1c = new ScheduleDetailRowView(this);
			mRow1_1c.setTitle(getResources().getString(R.string.c_1));
			mRow1_1c.setContent(after6w + " (6 weeks)");
			mParent.addView(mRow1_1c);
			
			ScheduleDetailRowView mRow1_2c = new ScheduleDetailRowView(this);
			mRow1_2c.setTitle(getResources().getString(R.string.c_2));
			mRow1_2c.setContent(after9w + " (9 weeks)");
			mParent.addView(mRow1_2c);
			
			ScheduleDetailRowView mRow1_3c = new ScheduleDetailRowView(this);
			mRow1_3c.setTitle(getResources().getString(R.string.c_3));
			mRow1_3c.setContent(after12w + " (12 weeks)");
			mParent.addView(mRow1_3c);
			
			ScheduleDetailRowView mRow1_4c = new ScheduleDetailRowView(this);
			mRow1_4c.setTitle(getResources().getString(R.string.c_4));
			mRow1_4c.setContent(after1y + " (1 years)");
			mParent.addView(mRow1_4c);
			
			ScheduleDetailRowView mRow1_5c = new ScheduleDetailRowView(this);
			mRow1_5c.setTitle(getResources().getString(R.string.rfcmvc));
			mRow1_5c.setContent(getResources().getString(R.string.rfcmvc_3y));
			mParent.addView(mRow1_5c);
			
			break;
		}
	}

	/**
	 * Adds nothing beyond the base class teardown; rows added in makeLayout go away with the view
	 * hierarchy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
