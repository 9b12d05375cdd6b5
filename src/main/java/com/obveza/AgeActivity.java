/*
 * Estimates a pet's age in human years from a birth date, a weight in kilograms and a dog or cat
 * choice. The dog and cat icons toggle the shared mode field. Tapping the date or weight field
 * opens a managed dialog whose callback writes mYear, mMonth, mDay or weight and refreshes the
 * labels. Tapping the result view first checks that a species is chosen and the weight is
 * positive, warning otherwise. It then turns the elapsed days into years and maps them through
 * piecewise linear formulas to a whole number shown in the result view.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obveza.widget.CalculateAgeResultView;
import com.obveza.widget.EditTextFieldView;

import java.util.Calendar;

public class AgeActivity extends BaseActivity {
	
	/**
	 * Dialog id for weight entry; showDialog, onCreateDialog and onPrepareDialog use it alongside
	 * MainActivity.DATE_DIALOG_ID.
	 */
	private final int WEIGHT_DIALOG_ID = 102;
	
	private final int NO_SELECT = 0;
	
	private final int DOG = 1;
	
	private final int CAT = 2;
	
	/**
	 * Holds NO_SELECT, DOG or CAT.
	 */
	int mode = NO_SELECT; 
	
	private final String KG = "kg";
	
	private CalculateAgeResultView mCalAge = null;
    
    private EditTextFieldView mSelectDate = null;
    
    private EditTextFieldView mSelectWeight = null;
    
    /**
     * Birth date held as Calendar fields, so mMonth is zero-based (0 is January); onCreate starts
     * all three at today, which makes the computed age 0 until a date is picked.
     */
    private int mYear = 0;
    
    private int mMonth = 0;
    
    private int mDay = 0;
    
    /**
     * Weight in whole kilograms: 0 until entered, -1 after unreadable input, and the calculation
     * runs only when it is above 0.
     */
    private int weight = 0;
    
    public AgeActivity() {
    	super();
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        		
        setContentView(R.layout.age_activity);
        
        mCalAge = (CalculateAgeResultView) findViewById(R.id.calculateAge);
        
        mCalAge.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				// Both warnings are non-cancelable, so the user must press OK to close them.
				if (mode == NO_SELECT) { // 동물을 선택하라 메시지를 뿌림
					AlertDialog.Builder alert = new AlertDialog.Builder(AgeActivity.this);
					alert.setMessage(getResources().getString(R.string.message_animal));
					alert.setCancelable(false);
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					    @Override
						public void onClick(final DialogInterface dialog, final int which) {
					        dialog.dismiss();
					    }
					});
					alert.show();
					
					// 강아지와 고양이중 선택된 것이 없음
				} else if (weight <= 0) {
					AlertDialog.Builder alert = new AlertDialog.Builder(AgeActivity.this);
					alert.setMessage(getResources().getString(R.string.message_weight));
					alert.setCancelable(false);
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					    @Override
						public void onClick(final DialogInterface dialog, final int which) {
					        dialog.dismiss();
					    }
					});
					alert.show();
				} else { // 나이를 계산한다.
					double y = 0;
					double x = 0;
					Calendar currentCal = Calendar.getInstance();					
					
					Calendar birth = Calendar.getInstance();
					birth.set(mYear, mMonth, mDay);				
					
					// Both calendars keep the current time of day because birth.set only changes
					// year, month and day, so truncating each to whole days since the epoch gives
					// a clean day difference.
					long cTime = currentCal.getTimeInMillis() / (1000 * 60 * 60 * 24);
					long bTime = birth.getTimeInMillis() / (1000 * 60 * 60 * 24);
					
					// Years ignore leap days; e.g. 913 days give x of about 2.50.
					x = (double) (cTime - bTime) / 365;
					
					// A birth date in the future makes x negative, and the tap is ignored, leaving
					// the previous result on screen.
					if (x < 0) {
						return;
					}
					
					switch (mode) {
					case DOG:
						// kg를 pound로 변경
						double weightPound = weight / 0.453592;
						
						// weight / 0.453592 converts kilograms to pounds, and the bands are under
						// 20, 20 to under 50, 50 to under 90, and 90 or more. E.g. 10 kg is about
						// 22.05 lb, so the second band applies, and x = 2.5 gives y = 2.5 × 6 + 8
						// = 23.
						if (weightPound >= 0 && weightPound < 20) {							
							// Each chain tests x in rising ranges, and the final else covers every
							// larger age.
							if (x >= 0 && x < 1) { y = x * 12; }
							else if (x >= 1 && x < 5) { y = (x * 4.5) + 7.5;  }
							else if (x >= 5 && x < 12) { y = (x * 5) + 5; }
							else if (x >= 12 && x < 16) { y = (x * 2.5) + 35;}
							else { y = (x * 5) - 5;	}
						} else if (weightPound >= 20 && weightPound < 50) {
							if (x >= 0 && x < 1) { y = x * 12; }
							else if (x >= 1 && x < 2) { y = (x * 8) + 4;  }
							else if (x >= 2 && x < 3) { y = (x * 6) + 8; }
							else if (x >= 3 && x < 8) { y = (x * 5.8) + 8.6;}
							else if (x >= 8 && x < 11) { y = (x * (13.0 / 3)) + (61.0 / 3);}
							else if (x >= 11 && x < 15) { y = (x * 3.5) + 29.5;}
							else { y = (x * 4) + 22;	}
						} else if (weightPound >= 50 && weightPound < 90) {
							// Same segments as the 20 to 50 lb band scaled by 1.1, so the
							// first-year slope is 12 × 1.1 = 13.2.
							if (x >= 0 && x < 1) { y = x * (12 * 1.1); }
							else if (x >= 1 && x < 2) { y = 1.1 * ((x * 8) + 4);  }
							else if (x >= 2 && x < 3) { y = 1.1 * ((x * 6) + 8); }
							else if (x >= 3 && x < 8) { y = 1.1 * ((x * 5.8) + 8.6);}
							else if (x >= 8 && x < 11) { y = 1.1 * ((x * (13.0 / 3)) + (61.0 / 3));}
							else if (x >= 11 && x < 15) { y = 1.1 * ((x * 3.5) + 29.5);}
							else { y = 1.1 * ((x * 4) + 22);	}
						} else {
							// The 20 to 50 lb formulas scaled by 1.21, where 14.52 is 12 × 1.21,
							// so each heavier band runs ahead of the one before.
							if (x >= 0 && x < 1) { y = x * 14.52; }
							else if (x >= 1 && x < 2) { y = 1.21 * ((x * 8) + 4);  }
							else if (x >= 2 && x < 3) { y = 1.21 * ((x * 6) + 8); }
							else if (x >= 3 && x < 8) { y = 1.21 * ((x * 5.8) + 8.6);}
							else if (x >= 8 && x < 11) { y = 1.21 * ((x * (13.0 / 3)) + (61.0 / 3));}
							else if (x >= 11 && x < 15) { y = 1.21 * ((x * 3.5) + 29.5);}
							else { y = 1.21 * ((x * 4) + 22);	}
						}
						break;
					case CAT:
						// Cat ages rise 20 per year for the first half year, then by slopes of 10,
						// 9 and 4. E.g. x = 1.5 gives 6 + 13.5 = 19.5.
						if (x >= 0 && x < 0.5) { y = 20 * x; }
						else if (x >= 0.5 && x < 1) { y = 5 + (10 * x); }
						else if (x >= 1 && x < 2) { y = 6 + (9 * x); }
						else { y = 16 + (4 * x); }
					default:
						
					}
					
					
					// The cast truncates toward zero, so 19.5 shows as 19.
					int age = (int)y;
					System.out.println(age);
					
					mCalAge.setAge(String.valueOf(age));
				}
			}
        	
        });
        
        final ImageView mImageDog = (ImageView) findViewById(R.id.dogIcon);
        final ImageView mImageCat = (ImageView) findViewById(R.id.catIcon);        
        
        mImageDog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the selected animal again clears the choice. Choosing one animal
				// unselects the other icon, so at most one is selected.
				if (mode == DOG) {
					mode = NO_SELECT;
					mImageDog.setSelected(false);					
				} else {
					mode = DOG;					
					mImageDog.setSelected(true);
					mImageCat.setSelected(false);
				}
			}        	
        });
        
        mImageCat.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				if (mode == CAT) {
					mode = NO_SELECT;
					mImageCat.setSelected(false);					
				} else {
					mode = CAT;
					mImageCat.setSelected(true);
					mImageDog.setSelected(false);
				}
			}        	
        });
        
        // 날자 선택 다이얼 로그
        mSelectDate = (EditTextFieldView) findViewById(R.id.date);
        mSelectDate.getTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(MainActivity.DATE_DIALOG_ID);
			}        	
        });
        
        // 체중 입력 다이얼로그
        mSelectWeight = (EditTextFieldView) findViewById(R.id.weight);
        mSelectWeight.getTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(WEIGHT_DIALOG_ID);
			}        	
        });
        // Shows "0kg" at start, since weight is still 0.
        mSelectWeight.getTextView().setText(String.valueOf(weight) + KG); 
        
        // Defaults the birth date to today, so the date picker first opens on the current day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs call this once per id and reuse the result afterwards; an id matching
		// neither case returns null.
		Dialog dialog = null;
	    switch (id) {
	    case MainActivity.DATE_DIALOG_ID:
	    // 날자 선택시
	    	dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
	    	break;
	    case WEIGHT_DIALOG_ID:
		// 체중 입력 다이얼로그
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	final LinearLayout linear = (LinearLayout) View.inflate(this, R.layout.edit_dialog_number, null);
	    	builder.setView(linear);
	    	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	    		@Override
				public void onClick(DialogInterface arg0, int arg1) {
	    			// The field is configured inside the OK handler, so these settings apply to
	    			// later showings of the reused dialog, while the first showing uses whatever
	    			// the layout defines.
	    			EditText edit = (EditText) linear.findViewById(R.id.editNumber);
	    			edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
	    			edit.setInputType(InputType.TYPE_CLASS_NUMBER);
	    			edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	    					@Override
	    					public void onFocusChange(View v, boolean hasFocus) {
	    						if (hasFocus) {
	    							getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);	
	    						}
	    					}
	    			});
	    			edit.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    			String editValue = edit.getText().toString();
	    			
					try {
						// Empty or non-numeric text throws and sets weight to -1. That keeps the
						// old weight label but blocks the calculation.
						weight = Integer.parseInt(editValue);
					} catch (Exception e) {
						weight = -1;
					}
					
					updateWeight();
				}
	    	});
	    	
	    	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					dialog.dismiss();
				}
	    	});
	    	
	    	dialog = builder.create();
	    	break;
	    }	    
	    return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    switch (id) {
	    case MainActivity.DATE_DIALOG_ID:
	    	((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
	    	break;
	    case WEIGHT_DIALOG_ID:
	    	// Requests the soft keyboard and a window resize around it each time the weight dialog
	    	// appears.
	    	dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);	
	    	break;
	    }
	}
	
	/**
     * 생일을 업데이트 한다.
     * */
    private void updateDisplay() {
        // Formats as year-MM-DD. Because mMonth is zero-based, the test mMonth < 9 pads months one
        // to nine; e.g. mMonth 8 becomes "09". Days below 10 also get a leading zero.
        StringBuilder sb = new StringBuilder().append(mYear)
                				.append("-").append((mMonth < 9) ? "0" + (mMonth + 1) : "" + (mMonth + 1))
    									.append("-").append((mDay < 10) ? "0" + mDay : "" + mDay);        
        
    	mSelectDate.setText(sb.toString());    	
    }
    
    private void updateWeight() {
    	if (weight > 0) {
    		mSelectWeight.setText(String.valueOf(weight) + KG);
    	}
    	
    	// Also rewrites the date label from the current mYear, mMonth and mDay.
    	updateDisplay();
    }

	/**
	 * Stores the picked date in the same fields the age calculation reads.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	
	    public void onDateSet(DatePicker view, int year, 
	                          int monthOfYear, int dayOfMonth) {
	        mYear = year;
	        mMonth = monthOfYear;
	        mDay = dayOfMonth;
	        updateDisplay();
	    }
	};
}
