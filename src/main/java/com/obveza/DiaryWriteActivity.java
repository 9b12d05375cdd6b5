/*
 * Builds a new diary entry from four inputs: a date from a picker, a photo, body text from a
 * multiline dialog and stamp options from StampOptionActivity. OK inserts a row into the "diary"
 * table and then finishes. The photo comes from the camera or the album. onActivityResult always
 * sends it on to a crop activity, and when that returns reads the cropped file into mPhoto and
 * deletes the temporary files. mPhoto, mStampOptionBn and the mYear/mMonth/mDay fields are the
 * state that the click handlers fill and insertDiary reads.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveza.bean.StampOptionBn;
import com.obveza.pulibc.U;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.EditTextFieldView;
import com.obveza.widget.NavigationBar;
import com.obveza.widget.PhotoImageView;
import com.obveza.widget.StampOptionView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

public class DiaryWriteActivity extends BaseActivity {

	/**
	 * The 1:1 aspect ratio passed to the crop intent.
	 */
	public static final int ASPECT_X = 1;
	public static final int ASPECT_Y = 1;
	
	/**
	 * Request codes; GET_STEMP_OPTION is also what onActivityResult compares the result code
	 * against for the stamp screen.
	 */
	private static final int PICK_FROM_CAMERA = 0;
	private static final int PICK_FROM_ALBUM = 1;
	private static final int CROP_FROM_CAMERA = 2;
	private static final int GET_STEMP_OPTION = 100;
	
	/**
	 * Source image for the crop step, either the camera temp file or the content URI returned by
	 * the album; mImageCropUri is the file the crop writes to.
	 */
	private Uri mImageCaptureUri = null;
	private Uri mImageCropUri = null;
	private RelativeLayout mMainLayout = null;
	
	private NavigationBar mNavigationBar = null;
	
	private EditTextFieldView mSelectDate = null;
	private PhotoImageView selectPhoto = null;
	private TextView mDiaryContent = null;
	private StampOptionBn mStampOptionBn = null;
	
	private StampOptionView mStampOptionView = null;
	
	private BottomMenuView mBottomView = null;
	
	/**
	 * Set only after a crop result is decoded; OK refuses to save while it is null.
	 */
	private Bitmap mPhoto = null;
	
	/**
	 * The month is zero-based, as with Calendar.MONTH.
	 */
	private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_write_activity);
		U.v(getClass().getName());
		
		init();
	}
	
	/**
	 * DiaryListActivity 보여주기
	 */
	protected void moveDiaryListActivity() {
		finish();
	}
	
	/**
	 * to DiaryList
	 */
	protected void cancelDiary() {
		finish();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * init Control
	 */
	private void init() {
		U.addStackList(this);
		
		// Starts with 13, -1 and -1 for index, size and position, the same values setItemMatch
		// falls back to when the result lacks an extra.
		mStampOptionBn = new StampOptionBn(13, -1, -1);
		
		mMainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		
		mNavigationBar = (NavigationBar) findViewById(R.id.navigationBar);
		mNavigationBar.setWhatActivity(2);
		
		mBottomView = (BottomMenuView) findViewById(R.id.bottomView);
		mBottomView.getBtnOk().setOnClickListener(mOnclickListener);
		mBottomView.getBtnCancel().setOnClickListener(mOnclickListener);
		mBottomView.getBtnOk().setClickable(true);
		mBottomView.getBtnCancel().setClickable(true);
		
		mDiaryContent = (TextView) findViewById(R.id.diaryContent);
		mDiaryContent.setOnClickListener(mOnclickListener);
		mDiaryContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		selectPhoto = (PhotoImageView) findViewById(R.id.selectPhoto);
		
		mStampOptionView = (StampOptionView) findViewById(R.id.stempOption);
		
		mSelectDate = (EditTextFieldView) findViewById(R.id.selectDate);
		mSelectDate.getTextView().setOnClickListener(mOnclickListener);
		
		// The picker starts at today, but the date text field is only written by updateDisplay, so
		// until a date is picked insertDiary stores whatever text the field already holds.
		Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
	}
	
	View.OnClickListener mOnclickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnOk:
					boolean isOK = false;
					// OK becomes unclickable at once so repeated taps cannot insert twice; success
					// finishes the activity, and otherwise only the alert's OK makes the button
					// clickable again.
					mBottomView.getBtnOk().setClickable(false);
					// A photo and a non-empty body are both required; the date is not checked.
					if( !(mPhoto==null) && mDiaryContent.getText()!=null && mDiaryContent.getText().length()>0  ) {
						if (insertDiary()) {
							isOK = true;
							moveDiaryListActivity();
						}
					}
				
					// The same alert covers missing input and a failed insert.
					if(!isOK) {
						AlertDialog.Builder alert = new AlertDialog.Builder(DiaryWriteActivity.this);
						alert.setMessage(getResources().getString(R.string.sub01_msg_01));
						alert.setCancelable(false);
						alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();  
								mBottomView.getBtnOk().setClickable(true);
							}
						});
						alert.show();  
					};
				break;
				case R.id.btnCancel:
					cancelDiary();
				break;
				case R.id.field:
					// showDialog calls onCreateDialog once, then onPrepareDialog before each
					// showing.
					showDialog(MainActivity.DATE_DIALOG_ID);
				break;
				case R.id.diaryContent:
					final AlertDialog.Builder builderContent = new AlertDialog.Builder(DiaryWriteActivity.this);
					final LinearLayout linear = (LinearLayout) View.inflate(DiaryWriteActivity.this, R.layout.edit_dialog_multiline, null);
					EditText edit =  (EditText) linear.findViewById(R.id.editMulti);
					// The editor opens with the current body text.
					edit.setText(mDiaryContent.getText());
					builderContent.setView(linear);
					builderContent.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whatButton) {
								// When OK is pressed, the input type, focus listener and IME
								// option are set on the edit field, and its text is then copied
								// into mDiaryContent.
								EditText edit = (EditText) linear.findViewById(R.id.editMulti);
								edit.setInputType(InputType.TYPE_CLASS_TEXT);
								edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						            @Override
						            public void onFocusChange(View v, boolean hasFocus) {
						                if (hasFocus) {
						                    DiaryWriteActivity.this.getWindow().setSoftInputMode(
						                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						                }
						            }
						        });
								edit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
						        String editValue = edit.getText().toString();
								// If setting the text throws, the body is cleared instead.
								try {
						        	mDiaryContent.setText(editValue);
						        } catch (Exception e) {
						        	mDiaryContent.setText("");
						        }
							}
						}
					);
					
					builderContent.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}
					);
					
					final AlertDialog alertContent = builderContent.create();
					alertContent.show();
				break;
				default:
				break;
			}
		}
	};
	
	/**
	 * 이미지 선택방법 선택
	 * @param v 클릭 이벤트 버튼
	 */
	public void onClickHandler(View v) {    
		
		switch(v.getId()) {
			case R.id.selectPhoto:
			{
				// The order matters: item 0 (album) and item 1 (camera) match the switch below.
				final CharSequence[] items = {
					U.getResource(this, R.string.photo_choice_from_elbum),
					U.getResource(this, R.string.photo_choice_from_camera)
				};
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);        
				builder.setTitle(U.getResource(this, R.string.photo_picker_title));
				builder.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
					
						switch(item) {
							case 0:
								// 앨범에서 선택
								doTakeAlbumAction();
							break;
							case 1:        
								// 카메라 촬영
								doTakePhotoAction();
							break;
							default:
							break;
						}
					}
				});
				
				AlertDialog alert = builder.create();        
				alert.show();
			}
			break;
			case R.id.stempOption:
				// The current stamp values are passed so the option screen starts from them, and
				// the choice comes back through onActivityResult.
				Intent intent = new Intent(this, StampOptionActivity.class);
				intent.putExtra("INDEX_PREVIEW", mStampOptionBn.getStampIndex());
				intent.putExtra("INDEX_POSITION", mStampOptionBn.getStampPosition());
				intent.putExtra("INDEX_SIZE", mStampOptionBn.getStampSize());
				startActivityForResult(intent, GET_STEMP_OPTION);
			break;
			default:
			break;
		}
	}
	
	/**
	 * 카메라 촬영
	 */
	private void doTakePhotoAction() {
		/* 카메라 생성 */
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture file goes in the external storage root, named with the current millisecond
		// time so that captures do not overwrite each other.
		String url = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".png";
		mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), url));
		
		/* 특정 디렉토리/임시파일 등의 파일명을 입력 */
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		intent.putExtra("return-data", true);
		
		startActivityForResult(intent, PICK_FROM_CAMERA);
	}
	
	/**
	 * 앨범에서 사진 선택
	 */
	private void doTakeAlbumAction() {
		// 앨범 호출
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
		startActivityForResult(intent, PICK_FROM_ALBUM);
	}
	

	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// The stamp result is applied when the returned result code equals 100, and this check
		// runs before the RESULT_OK test below.
		if (resultCode == GET_STEMP_OPTION) {
			setItemMatch(data);
		}
		
		// Every other path needs RESULT_OK; a cancelled pick, capture or crop leaves mPhoto
		// unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		
		switch (requestCode) {
			case CROP_FROM_CAMERA:
				// 디코딩된 비트맵 구하기
				byte[] buf = null;
				int size = 0;
				try {
					File file = new File(mImageCropUri.getPath());
					FileInputStream fis = new FileInputStream(file);
					// The buffer is sized from available() and filled with one read; fewer than 2
					// bytes is treated as no image.
					size = fis.available();
					
					buf = new byte[size];
					fis.read(buf, 0, size);
					fis.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
				
				if(buf != null && size>1) {
					mPhoto = U.getImage(buf);
					selectPhoto.setPreview(mPhoto);
				}
				
				// Both temporary files are deleted if present, whether or not decoding succeeded.
				final File captureFile = new File(mImageCaptureUri.getPath());
				if(captureFile.exists()) {
					captureFile.delete();
				}
				
				final File cropFile = new File(mImageCropUri.getPath());
				if(cropFile.exists()) {
					cropFile.delete();
				}
				
				return;
			case PICK_FROM_ALBUM:
				// 이후의 처리가 카메라와 같으므로 일단  break없이 진행합니다.
				mImageCaptureUri = data.getData();
			case PICK_FROM_CAMERA:
				// 이미지를 가져온 이후의 리사이즈할 이미지 크기를 결정합니다.
				// 이후에 이미지 크롭 어플리케이션을 호출하게 됩니다.
				final Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(mImageCaptureUri, "image/*");
				// The crop output uses one fixed file name, so each crop overwrites the last one.
				String url = "tmp_crop.png";
				mImageCropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), url));
				
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCropUri);
				// Asks for a 440x440 scaled result in the 1:1 ratio.
				intent.putExtra("outputX", 440);
				intent.putExtra("outputY", 440);
				intent.putExtra("aspectX", ASPECT_X);
				intent.putExtra("aspectY", ASPECT_Y);
				intent.putExtra("scale", true);
				startActivityForResult(intent, CROP_FROM_CAMERA);
			break;
		}
	}
	
	/**
	 * 디자인 결정
	 * 
	 */
	private void setItemMatch(final Intent data){
		// The defaults match those set in init, so a missing extra resets that option to its
		// starting value.
		int index = data.getIntExtra("INDEX_PREVIEW", 13);
		int position = data.getIntExtra("INDEX_POSITION", -1);
		int size = data.getIntExtra("INDEX_SIZE", -1);
		
		mStampOptionBn.setStampIndex(index);
		mStampOptionBn.setStampPosition(position);
		mStampOptionBn.setStampSize(size);
		
		setStampPostion(position);
		setStampImage(index);
	}
	
	private void setStampPostion(int position) {
		mStampOptionView.setStampPosition(position);
	}
	
	private void setStampImage(int previewIndex) {
		mStampOptionView.setStampImage(previewIndex);
	}
	
	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case MainActivity.DATE_DIALOG_ID:
            return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        // Only MainActivity.DATE_DIALOG_ID produces a dialog; any other id gets null.
        return null;
    }
	
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case MainActivity.DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
            break;
        }
    }
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(final DatePicker view, final int year, 
                                  final int monthOfYear, final int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // The new date is stored first, because updateDisplay formats from the fields.
                updateDisplay();
            }
        };
    
	/**
	 * 달력선택
	 */
	private void updateDisplay() {
		// Formats as year-MM-dd, adding 1 to the zero-based month: mMonth 8 gives "09" and mMonth
		// 9 gives "10"; mDay 5 gives "05".
		StringBuilder sb = new StringBuilder()
		.append(mYear).append("-")
		
		.append(mMonth<9?("0"+(mMonth+1)):(""+(mMonth+1))).append("-")
		.append(mDay<10?("0"+mDay):(""+mDay));
		mSelectDate.setText(sb.toString());
	}
	
	/**
	 * Diary Insert
	 * @return insert result
	 */
	private boolean insertDiary() {
		boolean isResult = false;
		SQLiteDatabase db = null;
	
		try {
			DBHelperOnlyDiary helper = new DBHelperOnlyDiary(this);
			// A writable database is opened for each insert and closed in the finally block even
			// if the insert throws.
			db = helper.getWritableDatabase();
	       
	        final ContentValues values = new ContentValues();
	        values.put("date", mSelectDate.getTextView().getText().toString());
	        // Two blobs are stored from the same mPhoto: an 80x80 thumbnail and the full image,
	        // both JPEG.
	        values.put("photo_thumb", bitmapToByteArray(mPhoto, true));
	        values.put("photo", bitmapToByteArray(mPhoto));
	        values.put("body", mDiaryContent.getText().toString());
	        values.put("stamp_index", mStampOptionBn.getStampIndex());
	        values.put("stamp_size", mStampOptionBn.getStampSize());
	        values.put("stamp_position", mStampOptionBn.getStampPosition());
	        db.insert("diary", null, values);
	        U.v("insert success!");
	        // Set whenever no exception is thrown; the row id returned by insert is not examined.
	        isResult = true;
		} catch(Exception e) {
			U.e(e.getMessage());
		} finally {
			if(db != null) {
				try {
					db.close();
				}catch(Exception e) {}
			}
		}
		
		return isResult;
	}
	
	public byte[]  bitmapToByteArray(Bitmap bm) {
		// The full-size form: no resizing before compression.
		return bitmapToByteArray(bm, false);
	}
	
	public byte[]  bitmapToByteArray(Bitmap bm, final boolean isThumb) {
		// The thumbnail form resizes to 80x80 before compressing; either form encodes as JPEG at
		// quality 100.
		if(isThumb) {
			bm = U.getResizedImage(bm, 80, 80);
		}
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		final byte[] byteArray = stream.toByteArray();
		return byteArray;
	}
}
