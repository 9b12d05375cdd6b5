/*
 * Collects an animal choice, a birth date and a name, then saves them as a new schedule through
 * FileIO and closes. The dog and cat icons act as a toggle pair stored in mode. The date and name
 * fields open managed dialogs whose callbacks write mYear/mMonth/mDay or name and refresh the
 * fields. OK refuses to save until an animal is chosen, and cancel just finishes. The date fields
 * start at today in onCreate, so saving without opening the picker stores today's date.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obveza.bean.ScheduleBn;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.EditTextFieldSub2View;

import java.util.Calendar;
import java.util.Date;

public class ScheduleWriteActivity extends BaseActivity {
	
	/**
	 * Must differ from MainActivity.DATE_DIALOG_ID, since onCreateDialog and onPrepareDialog
	 * switch on both.
	 */
	private final int NAME_DIALOG_ID = 112;
	
	/**
	 * Values of mode; the chosen value is passed unchanged as the animal type to ScheduleBn.
	 */
	private final int NO_SELECT = 0;
	private final int DOG = 1;
	private final int CAT = 2;
	
	// animal mode :
	int mode = NO_SELECT;
	
	/**
	 * Date field; its text is written only by updateDisplay.
	 */
	private EditTextFieldSub2View mSelectDate = null;
	private EditTextFieldSub2View mSelectName = null;
	private BottomMenuView mBottomView = null;
	
	/**
	 * mMonth is zero-based like Calendar.MONTH; all three are set to today in onCreate and
	 * replaced by the picker callback.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Starts empty and stays empty unless the name dialog is confirmed, so a schedule can be saved
	 * with an empty name.
	 */
	private String name = "";
	
	/**
	 * String form of the saved date, assigned only when OK saves.
	 */
	private String birth = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_write_activity);
        
        final ImageView mImageDog = (ImageView) findViewById(R.id.dogIcon);
        final ImageView mImageCat = (ImageView) findViewById(R.id.catIcon);
        
        mImageDog.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Tapping the selected icon clears the choice, while tapping the other icon
				// selects it and deselects its partner, so at most one icon is ever selected.
				if(mode == DOG) { mode = NO_SELECT; mImageDog.setSelected(false); }
				else { mode = DOG; 
						mImageDog.setSelected(true); 
						mImageCat.setSelected(false);
				}
			}
		});
        
        mImageCat.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if(mode == CAT) { mode = NO_SELECT; mImageCat.setSelected(false); }
				else { mode = CAT; 
						mImageCat.setSelected(true);
						mImageDog.setSelected(false);
				}
			}
		});
        
        mSelectDate = (EditTextFieldSub2View)findViewById(R.id.EditTextScheduleWriteDate);		
		mSelectDate.getTextView().setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Managed dialog: onCreateDialog builds it on first use, and onPrepareDialog runs
				// before every show.
				showDialog(MainActivity.DATE_DIALOG_ID);
			}
		});
		mSelectName = (EditTextFieldSub2View)findViewById(R.id.EditTextScheduleWriteName);
		mSelectName.getTextView().setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {	showDialog(NAME_DIALOG_ID);
			}
		});
		
		mSelectName.getTextView().setText(name);
		
		mBottomView = (BottomMenuView) findViewById(R.id.bottomView);
		mBottomView.getBtnOk().setOnClickListener(mOnclickListener);
		mBottomView.getBtnCancel().setOnClickListener(mOnclickListener);	

		// Seeds the picker and the saved date with today, so OK works without the picker ever
		// being opened.
		Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    View.OnClickListener mOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
				case R.id.btnOk:
					// With no animal chosen, OK only shows a non-cancelable message and stays on
					// this screen.
					if(mode == NO_SELECT) {
						AlertDialog.Builder alert = new AlertDialog.Builder(ScheduleWriteActivity.this);	
				    	alert.setMessage(getResources().getString(R.string.message_animal));
				    	alert.setCancelable(false);
				    	
				    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				    		@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
				    	});
				    	
				       	alert.show();
					}
					else {
						// The deprecated java.sql.Date constructor takes years since 1900 and a
						// zero-based month, which is why mYear - 1900 and mMonth are passed as
						// they are.
						Date mDate = new java.sql.Date(mYear - 1900, mMonth, mDay);	
						birth = FileIO.dateToString(mDate);
						
						// Id 0, with mode as the animal type; addSchedule stores it before the
						// screen finishes.
						ScheduleBn sb = new ScheduleBn(0, mode, name, mDate);
						FileIO fileHandler = new FileIO();
						
						fileHandler.addSchedule(sb);
						
						ScheduleWriteActivity.this.finish();
					}
					break;
				case R.id.btnCancel:	
					ScheduleWriteActivity.this.finish();
					break;
			}
		}
	};
	
	@Override
	protected void onResume() {	super.onResume(); }
	
	DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            @Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                updateDisplay();
            }
        };
	
	@Override
	protected Dialog onCreateDialog(int id) {		
		Dialog dialog; 
		switch (id) {
		case MainActivity.DATE_DIALOG_ID:
			// Opens on the current fields; because the created dialog is reused, onPrepareDialog
			// resets it to mYear/mMonth/mDay on every later show.
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			break;
		case NAME_DIALOG_ID:
			AlertDialog.Builder builder = new AlertDialog.Builder(ScheduleWriteActivity.this);
			final LinearLayout linear = (LinearLayout) View.inflate(ScheduleWriteActivity.this, R.layout.edit_dialog_text, null);
			builder.setView(linear);				
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					EditText edit = (EditText)linear.findViewById(R.id.editText);
					edit.setInputType(InputType.TYPE_CLASS_TEXT);
					edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if(hasFocus) {
								ScheduleWriteActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
							}
						}
					});
					edit.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
					String editValue = edit.getText().toString();
					try {
						name = editValue;
					} catch (Exception e) {
						name = "";
					}
					updateName();				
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
		default:
			dialog = null;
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
			case NAME_DIALOG_ID:	
				// Asks for the soft keyboard and resizes the dialog window so the text field stays
				// visible when the dialog opens.
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				break;
		}
	}
		
	/**
	 * Builds yyyy-MM-dd from the zero-based mMonth. For example, mMonth 8 passes the < 9 test and
	 * prints 09, while mMonth 9 prints 10; days below 10 get a leading zero, so 7 becomes 07.
	 */
	private void updateDisplay() {
		StringBuilder sb = new StringBuilder()
        	.append(mYear).append("-")
        	.append(mMonth < 9 ? "0" + (mMonth + 1) : "" + (mMonth + 1)
			).append("-")
        	.append(mDay < 10 ? "0" + mDay : "" + mDay
					);
		mSelectDate.setText(sb.toString());
    }
	
	private void updateName() {
		if(name!=null) mSelectName.setText(name);
		// Also rewrites the date field, so confirming a name shows the current date fields even if
		// no date was picked.
		updateDisplay();
	}
	
}
