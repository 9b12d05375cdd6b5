/*
 * Shows the schedule detail for one record, passed in as a type and a yyyyMMdd birth string. Type
 * 1 selects the DHPPL title and the dog files; any other type selects the FVRCP title and the cat
 * files. initResource fills resIds with one raw guide per row according to the locale. Tapping a
 * guide image opens that resource through a PDF viewer, and tapping a calendar image forwards
 * type, birth and a calendar type to ScheduleViewDetailActivity. init must run before
 * initResource, which reads the type that init sets.
 */
package com.obveza;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obveza.pulibc.U;

import java.io.File;
import java.util.Locale;

public class ScheduleViewActivity extends BaseActivity {

	ImageView mExp1, mExp2, mExp3, mExp4;
	ImageView mCal1, mCal2, mCal3, mCal4;
	TextView mTextView1;
	/**
	 * 1 or another value; set from the intent in init, and 1 when the extra is absent.
	 */
	int type 		= 0;
	String birth 	= null;
	String locale 	= null;
	/**
	 * Raw resource ids for the four guide images, with indexes 0 to 3 matching rows 1 to 4; filled
	 * by initResource.
	 */
	int[] resIds = new int[4];
	
	/**
	 * Images ending in _1 open a guide and those ending in _2 open a calendar. Row 1 uses calendar
	 * type 1 for type 1 and 5 otherwise, rows 2 and 3 use 2 and 3, and row 4 has only a guide.
	 */
	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		@Override
    	public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ImageView1_1:
					if(type == 1) viewPDF(resIds[0],"dhppl.pdf");
					else 		  viewPDF(resIds[0],"fvrcp.pdf");
					break;
				case R.id.ImageView1_2:
					if(type == 1) viewCal(1);
					else 		  viewCal(5);
					break;
				case R.id.ImageView2_1: viewPDF(resIds[1],"rabies.pdf");	break;
				case R.id.ImageView2_2: viewCal(2);			break;
				case R.id.ImageView3_1: viewPDF(resIds[2],"heartworm.pdf");break;
				case R.id.ImageView3_2: viewCal(3); 		break;
				case R.id.ImageView4_1: viewPDF(resIds[3],"anti.pdf");break;
				default: break;
			}
    	}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_view_activity);
		
		U.v(getClass().getName());
		init();
		initResource();
	}
	
	/**
	 * Only finishes this activity, returning to the previous screen on the back stack.
	 */
	protected void moveScheduleListActivity() {
		finish();
	}

	private void init() {
		Intent intent = getIntent();
		
		type = intent.getIntExtra("current.schedule.type", 1); // type
		birth = intent.getStringExtra("current.schedule.id"); // birth
		
		// title
		mTextView1 = (TextView)findViewById(R.id.TextView1_1);
		
		mExp1 = (ImageView)findViewById(R.id.ImageView1_1);
		mExp1.setOnClickListener(mOnclickListener);
				
		mExp2 = (ImageView)findViewById(R.id.ImageView2_1); 
		mExp2.setOnClickListener(mOnclickListener);

		mExp3 = (ImageView)findViewById(R.id.ImageView3_1); 
		mExp3.setOnClickListener(mOnclickListener);
		
		mExp4 = (ImageView)findViewById(R.id.ImageView4_1);
		mExp4.setOnClickListener(mOnclickListener);
		
		mCal1 = (ImageView)findViewById(R.id.ImageView1_2);
		mCal1.setOnClickListener(mOnclickListener);
		
		mCal2 = (ImageView)findViewById(R.id.ImageView2_2);
		mCal2.setOnClickListener(mOnclickListener);
		
		mCal3 = (ImageView)findViewById(R.id.ImageView3_2);
		mCal3.setOnClickListener(mOnclickListener);

	}
	
	private void initResource() {
		Locale lo = getResources().getConfiguration().locale;
		if(type == 1)	mTextView1.setText(getResources().getString(R.string.schedule_text_1_DHPPL)); // title
		else 			mTextView1.setText(getResources().getString(R.string.schedule_text_1_FVRCP)); // title 
		
		// The language is matched by locale prefix. Locales other than ko, ja or zh get the
		// English guides.
		if(lo.toString().startsWith("ko")) {
			// Korean res
			if(type == 1) 	resIds[0] = R.raw.dhppl_ko;
			else		 	resIds[0] = R.raw.fvrcp_ko;
			
			if(type == 1) 	resIds[1] = R.raw.dog_rabies_ko;
			else			resIds[1] = R.raw.cat_rabies_ko;
			
			resIds[2] = R.raw.heartworm_ko;
			resIds[3] = R.raw.anti_ko;
		} else if (!lo.toString().startsWith("ja") && !lo.toString().startsWith("zh")) { // English res
			if(type == 1) 	resIds[0] = R.raw.dhppl_en;
			else		 	resIds[0] = R.raw.fvrcp_en;
			
			if(type == 1) 	resIds[1] = R.raw.dog_rabies_en;
			else			resIds[1] = R.raw.cat_rabies_en;
			
			resIds[2] = R.raw.heartworm_en;
			resIds[3] = R.raw.anti_en;
		} else if (lo.toString().startsWith("ja")) {
			// Japanese res
			if(type == 1) 	resIds[0] = R.raw.dhppl_jp;
			else		 	resIds[0] = R.raw.fvrcp_jp;
			
			if(type == 1) 	resIds[1] = R.raw.dog_rabies_jp;
			else			resIds[1] = R.raw.cat_rabies_jp;
			
			resIds[2] = R.raw.heartworm_jp;
			resIds[3] = R.raw.anti_jp;
		} else if (lo.toString().startsWith("zh")) {
			// Chinese res
			if(type == 1) 	resIds[0] = R.raw.dhppl_cn;
			else		 	resIds[0] = R.raw.fvrcp_cn;
			
			if(type == 1) 	resIds[1] = R.raw.dog_rabies_cn;
			else			resIds[1] = R.raw.cat_rabies_cn;
			
			resIds[2] = R.raw.heartworm_cn;
			resIds[3] = R.raw.anti_cn;
		}
	}
	
	/**
	 * Hands the raw resource stream and a file name to U.rawToFile and opens the returned file; if
	 * that call throws, the error is only printed and nothing opens.
	 */
	private void viewPDF(int rid, String fileName){
		File file = null;
		try {
		 	file = U.rawToFile(getResources().openRawResource(rid),fileName);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		// Asks for an app that views the PDF type to open the file URI; when none exists,
		// startActivity throws and a toast reports that no viewer was found.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(file), "application/pdf");
		try {
			startActivity(intent);
		} catch (Exception e) {
			Log.e("FileManager : ", e.getMessage());
			Toast.makeText(this, "Can't find pdf viewer", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Forwards the same type and birth extras this screen received, plus calType, which the detail
	 * screen gets as current.schedule.cal.type.
	 */
	private void viewCal(int calType){
		Intent intent = new Intent(this, ScheduleViewDetailActivity.class);
		intent.putExtra("current.schedule.type", type); // type
		intent.putExtra("current.schedule.id", birth);
		intent.putExtra("current.schedule.cal.type", calType);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
