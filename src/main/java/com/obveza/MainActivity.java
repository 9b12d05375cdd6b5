/*
 * Home screen that localizes its title art and opens each menu feature. onCreate sets the locale
 * from the language part of the default locale. It shows the splash screen unless the launching
 * intent carries a non-empty from.page extra, picks title images by the value from U.locale, and
 * installs a press highlight on every menu button. onClickHandler routes a clicked view by its id
 * to a feature activity, or to a website in a browser.
 */
package com.obveza;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obveza.pulibc.U;

import java.util.Locale;

public class MainActivity extends BaseActivity{

    public static final int DATE_DIALOG_ID = 1; 

	ImageView mInfo = null;
	
	/**
	 * Builds a new intent per click with FLAG_ACTIVITY_NO_ANIMATION; ids not listed do nothing.
	 * The website case sets no class and starts a view action on the URL instead, so the system
	 * picks the app that handles it.
	 */
	public void onClickHandler(View view){

		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		switch (view.getId())
		{
			case R.id.btnMenu01: // Diary
				intent.setClass(this, DiaryListActivity.class);
		        startActivity(intent);
				break;
				
			case R.id.btnMenu02 : // Schedule
				intent.setClass(this, ScheduleListActivity.class);
				startActivity(intent);
				break;
				
			case R.id.btnMenu03 : // Symptom
		    	intent.setClass(this, Symptom1Activity.class);
				startActivity(intent);
		    	break;
		    	
			case R.id.btnMenu04 : // Age
				intent.setClass(this, AgeActivity.class);
				startActivity(intent);
				break;
			case R.id.btnMenu05 : // Smile
				intent.setClass(this, SmileActivity.class);
				startActivity(intent);
				break;		
			case R.id.btnMenu06 : // Website
			    String url = "http://www.shop-home.example";
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent); 
				break;
			case R.id.ImageViewHomeInfo : // Home ImageView Info
				intent.setClass(this, InfoActivity.class);
				startActivity(intent); 
				break;
			default : break;	
	     }
	}
	   
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		U.v(getClass().getName());
		
		// For a default locale such as ko_KR the split gives ko, which is passed on; a locale
		// without an underscore is passed whole.
		String locale       = Locale.getDefault().toString();
        String[] arrLocale  = locale.split("_");

        if (arrLocale != null && arrLocale.length > 1) {
        	setLocale(arrLocale[0]);
        } else {
            setLocale(locale);
        }
        
        String from = getIntent().getStringExtra("from.page");
		// Without the extra, the splash screen is started on top of this one; an intent that sets
		// from.page skips it.
		if ((from == null || from.length() == 0)){
			startActivity(new Intent(this, SplashActivity.class));
        }
		
	    ImageView mTitle    = (ImageView) findViewById(R.id.ImageViewMainTitle);
	    mInfo               = (ImageView) findViewById(R.id.ImageViewHomeInfo);
	    
        // The info image also has a case in onClickHandler; this listener opens the same
        // InfoActivity directly.
        mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(intent); 
            }
        });
	    
        int lo = U.locale(this);
        
        // Values outside 1 to 4 keep the layout's own images; only the Korean case also swaps the
        // info button image.
        switch(lo){
			case 1 : //korean
				mTitle.setBackgroundResource(R.drawable.home_title_k);
				mInfo.setBackgroundResource(R.drawable.home_btn_info_kr);
				break;
			case 2 : // english
				mTitle.setBackgroundResource(R.drawable.home_title_u);
				break;
			case 3 : // japanese
				mTitle.setBackgroundResource(R.drawable.home_title_j);
				break;
			case 4 : // chinese
				mTitle.setBackgroundResource(R.drawable.home_title_c);
				break;
        }


	    // touch listener
        initTouchListener();
	}
	
	/**
	 * Walks the rows of frmMainPanel, casting each row to TableRow and each cell to Button, so any
	 * other view type there makes the cast throw.
	 */
	private void initTouchListener() {
	    // attach the touch listener to every menu button
		int columnCount = 0;
		TableLayout mnuTable =(TableLayout)findViewById(R.id.frmMainPanel);
		int rowCount = mnuTable.getChildCount();

		for(int row=0;row < rowCount;row++)
		{
			TableRow tableRow = (TableRow)mnuTable.getChildAt(row);
			columnCount = tableRow.getChildCount();
			for (int column = 0; column < columnCount; column++)
			{
				Button mnuButton = (Button)tableRow.getChildAt(column);
				mnuButton.setOnTouchListener(mTouchListener);
			}
		}
	   
	}
	
	/**
	 * Shared by all menu buttons: the top drawable switches to the pressed image on ACTION_DOWN
	 * and back on ACTION_UP, and other actions change nothing.
	 */
	public static View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
		    switch (motionEvent.getAction()) {
		    	case MotionEvent.ACTION_DOWN :
		    		((Button)view).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.btn_menu_over, 0, 0);
			    	break;
		    	case MotionEvent.ACTION_UP :
		    		((Button)view).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.btn_menu_none, 0, 0);
		    		break;
		    	default : break;
	    }
		    
		    // Returning false leaves the event unconsumed, so the button still handles it and its
		    // click fires.
		    return false;   
		}
	};	
	
}
