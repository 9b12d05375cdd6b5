/*
 * Loads one diary row by the id passed in the "current.diary.id" extra and shows its date, photo
 * preview, stamp and body text. On OK it writes the edited values back to the same row and
 * finishes. onCreate calls init first, so the views, mId and mStampOptionBn exist before the
 * delayed getDiaryData runs. A new photo comes from a camera or album pick, then a crop request
 * whose returned bitmap becomes mPhoto. Stamp settings come back from StampOptionActivity.
 * mStampOptionBn carries the stamp values between loading, the option screen and saving.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveza.bean.DiaryBn;
import com.obveza.bean.StampOptionBn;
import com.obveza.pulibc.U;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.EditTextFieldView;
import com.obveza.widget.NavigationBar;
import com.obveza.widget.PhotoImageView;
import com.obveza.widget.StampOptionView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

public class DiaryEditActivity extends BaseActivity
{
	/**
	 * Builds a yyyy-MM-dd string from the date fields. mMonth is zero-based, as Calendar and
	 * DatePicker give it, so one is added and the result is padded: mMonth 8 gives "09" and mMonth
	 * 9 gives "10". The day is padded below 10, so 5 gives "05".
	 */
	private void updateDisplay()
	{
		StringBuilder sb = new StringBuilder().append(mYear).append("-")
		.append((mMonth < 9) ? "0" + (mMonth + 1) : ("" + (mMonth + 1))).append("-")
		.append((mDay < 10) ? "0" + mDay : "" + mDay);

		mSelectDate.setText(sb.toString());
	}

	/**
	 * Row id from the launching intent, used as the bind argument for both the select in
	 * getDiaryData and the update in editDiary.
	 */
	private String			mId					= null;

	/**
	 * Stays null until a crop result arrives; editDiary uses that to choose between the new image
	 * and the loaded one.
	 */
	private Bitmap			mPhoto				= null;
	private RelativeLayout	mMainLayout			= null;
	private NavigationBar	mNavigationBar		= null;
	private EditTextFieldView	mSelectDate			= null;
	private PhotoImageView	mSelectPhoto		= null;
	private TextView		mDiaryContent		= null;
	/**
	 * Current stamp index, position and size. getDiaryData fills them from the row, setItemMatch
	 * replaces them with the option screen's result, and editDiary saves them.
	 */
	private StampOptionBn	mStampOptionBn		= null;
	private StampOptionView	mStampOptionView	= null;
	private BottomMenuView	mBottomView			= null;

	private SQLiteDatabase	mDatabase			= null;
	/**
	 * The loaded row; its bitmap is the image saved again when no new photo was picked.
	 */
	private DiaryBn			mDiaryBn			= null;

	/**
	 * Start at today in init and change only through the date picker; the month is zero-based.
	 */
	private int				mYear				= 0;
	private int				mMonth				= 0;
	private int				mDay				= 0;

	/**
	 * Square aspect ratio passed to the crop request, which also asks for 440 by 440 output.
	 */
	public static final int	ASPECT_X			= 1;
	public static final int	ASPECT_Y			= 1;

	/**
	 * Request codes for the photo steps and the stamp option screen.
	 */
	private static final int	PICK_FROM_CAMERA	= 0;
	private static final int	PICK_FROM_ALBUM		= 1;
	private static final int	CROP_FROM_CAMERA	= 2;
	private static final int	GET_STEMP_OPTION	= 100;

	/**
	 * Either the file the camera writes to or the content Uri picked from the album; the crop
	 * request reads from it.
	 */
	private Uri				mImageCaptureUri	= null;

	/**
	 * Shared by the OK and Cancel buttons, the date field's text view and the body text view.
	 */
	OnClickListener			mOnclickListener	= new OnClickListener()
												{
													@Override
													public void onClick(View v)
													{
														switch (v.getId())
														{
															case R.id.btnCancel:
																cancelDiary();
																break;

															case R.id.btnOk:
																// The screen closes only when the update succeeded;
																// on failure it stays open with the edits intact.
																if (editDiary())
																{
																	moveDiaryListActivity();
																}
																break;

															case R.id.field:
																// Goes through the managed dialog, so
																// onPrepareDialog resets the picker to the current
																// date fields each time it opens.
																showDialog(MainActivity.DATE_DIALOG_ID);
																break;

															// The body is edited in a multi-line dialog
															// pre-filled with the current text, and is written
															// back only when OK is pressed.
															case R.id.diaryContent:
																AlertDialog.Builder builderContent = new AlertDialog.Builder(DiaryEditActivity.this);
																final LinearLayout linear = (LinearLayout) View.inflate(DiaryEditActivity.this, R.layout.edit_dialog_multiline, null);
																EditText edit = (EditText) linear.findViewById(R.id.editMulti);
																edit.setText(mDiaryContent.getText());

																builderContent.setView(linear);
																builderContent.setPositiveButton("OK", new DialogInterface.OnClickListener()
																{
																	@Override
																	public void onClick(DialogInterface arg0, int arg1)
																	{
																		EditText edit = (EditText) linear.findViewById(R.id.editMulti);
																		edit.setInputType(InputType.TYPE_CLASS_TEXT);
																		edit.setOnFocusChangeListener(new OnFocusChangeListener()
																		{
																			@Override
																			public void onFocusChange(View v, boolean hasFocus)
																			{
																				if (hasFocus)
																				{
																					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
																				}
																			}
																		});

																		edit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

																		// The text typed in the dialog becomes the new body.
																		String editValue = edit.getText().toString();

																		// If setting the text throws, the body falls back to
																		// an empty string.
																		try
																		{
																			mDiaryContent.setText(editValue);
																		}
																		catch (Exception e)
																		{
																			mDiaryContent.setText("");
																		}
																	}
																});
																builderContent.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
																{
																	@Override
																	public void onClick(DialogInterface dialog, int arg1)
																	{
																		dialog.dismiss();
																	}
																});

																AlertDialog alertContent = builderContent.create();
																alertContent.show();
																break;
														}
													}
												};

	/**
	 * Copies the picked values into the date fields and reformats the date text.
	 */
	private DatePickerDialog.OnDateSetListener	mDateSetListener	= new DatePickerDialog.OnDateSetListener()
															{
																public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
																{
																	mYear = year;
																	mMonth = monthOfYear;
																	mDay = dayOfMonth;

																	updateDisplay();
																}
															};

	/**
	 * The progress toast is hidden once the delayed load finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_write_activity);

		U.v(this.getClass().getName());

		mToast = new Toast(this);
		init();

		runDelayed(new Runnable()
		{
			public void run()
			{
				// 게시물 조회
				getDiaryData();
				hideProgressToast(mToast);
			}
		});
	}

	protected void moveDiaryListActivity()
	{
		finish();
	}

	protected void cancelDiary()
	{
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Reads the row id and wires the click listeners. It sets the date fields to today;
	 * getDiaryData later sets only the date field's text from the row.
	 */
	private void init()
	{
		U.addStackList(this);
		mId = getIntent().getStringExtra("current.diary.id");
		mStampOptionBn = new StampOptionBn();

		mMainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		mNavigationBar = (NavigationBar) findViewById(R.id.navigationBar);
		mNavigationBar.setWhatActivity(2);

		mBottomView = (BottomMenuView) findViewById(R.id.bottomView);
		mBottomView.getBtnOk().setOnClickListener(mOnclickListener);
		mBottomView.getBtnCancel().setOnClickListener(mOnclickListener);

		mDiaryContent = (TextView) findViewById(R.id.diaryContent);
		mDiaryContent.setOnClickListener(mOnclickListener);
		mDiaryContent.setMovementMethod(ScrollingMovementMethod.getInstance());

		mSelectPhoto = (PhotoImageView) findViewById(R.id.selectPhoto);
		mStampOptionView = (StampOptionView) findViewById(R.id.stempOption);
		mSelectDate = (EditTextFieldView) findViewById(R.id.selectDate);
		mSelectDate.getTextView().setOnClickListener(mOnclickListener);

		Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Handles clicks on the photo, date and stamp views. In the photo chooser, item 0 is the album
	 * and item 1 is the camera, matching the order of the items array.
	 */
	public void onClickHandler(View view)
	{
		switch (view.getId())
		{
			case R.id.selectPhoto:
				CharSequence[] items = { U.getResource(this, R.string.photo_choice_from_elbum), U.getResource(this, R.string.photo_choice_from_camera) };

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(U.getResource(this, R.string.photo_picker_title));
				builder.setItems(items, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int item)
					{
						switch (item)
						{
							case 0:
								doTakeAlbumAction();
								break;
							case 1:
								doTakePhotoAction();
								break;
						}
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
				break;

			case R.id.selectDate:
				showDialog(MainActivity.DATE_DIALOG_ID);
				break;

			case R.id.stempOption:
				Intent intent = new Intent(this, StampOptionActivity.class);
				// Passes the current stamp settings so the option screen starts from them. Its
				// answer is recognised by the result code, not the request code.
				intent.putExtra("INDEX_PREVIEW", mStampOptionBn.getStampIndex());
				intent.putExtra("INDEX_POSITION", mStampOptionBn.getStampPosition());
				intent.putExtra("INDEX_SIZE", mStampOptionBn.getStampSize());
				this.startActivityForResult(intent, GET_STEMP_OPTION);
				break;
		}
	}

	/**
	 * The camera writes to a new png named by the current millisecond in the external storage
	 * root. The Uri is kept for the crop step.
	 */
	private void doTakePhotoAction()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		String url = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".png";
		mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), url));

		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PICK_FROM_CAMERA);
	}

	/**
	 * The picked image's Uri arrives later in data.getData().
	 */
	private void doTakeAlbumAction()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(MediaStore.Images.Media.CONTENT_TYPE);

		startActivityForResult(intent, PICK_FROM_ALBUM);
	}

	/**
	 * The stamp result is matched on resultCode. For example, a result code of 100 is applied by
	 * setItemMatch, then returns at the RESULT_OK check, because RESULT_OK is -1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == GET_STEMP_OPTION)
		{
			setItemMatch(data);
		}

		if (resultCode != RESULT_OK)
		{
			return;
		}

		switch (requestCode)
		{
			// The cropped bitmap in the "data" extra becomes mPhoto and the preview. Any file at
			// the capture Uri's path is then removed, which clears the camera's temporary png.
			case CROP_FROM_CAMERA:
			{
				final Bundle extras = data.getExtras();
				if (extras != null)
				{
					mPhoto = extras.getParcelable("data");
					mSelectPhoto.setPreview(mPhoto);
				}

				File f = new File(mImageCaptureUri.getPath());

				if (f.exists())
				{
					f.delete();
				}

				break;
			}

			// There is no break here, so the album case stores the picked Uri and falls through to
			// the same crop request as the camera.
			case PICK_FROM_ALBUM:
				mImageCaptureUri = data.getData();

			case PICK_FROM_CAMERA:
				// With return-data set, the cropped image comes back as a bitmap extra handled by
				// the CROP_FROM_CAMERA case.
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(mImageCaptureUri, "image/*");
				intent.putExtra("outputX", 440);
				intent.putExtra("outputY", 440);
				intent.putExtra("aspectX", ASPECT_X);
				intent.putExtra("aspectY", ASPECT_Y);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);
				startActivityForResult(intent, CROP_FROM_CAMERA);

				break;
		}
	}

	/**
	 * Missing extras fall back to index 13 and to -1 for position and size. The values are stored
	 * in the stamp settings and then pushed to the stamp view.
	 */
	private void setItemMatch(Intent data)
	{
		int index = data.getIntExtra("INDEX_PREVIEW", 13);
		int position = data.getIntExtra("INDEX_POSITION", -1);
		int size = data.getIntExtra("INDEX_SIZE", -1);

		mStampOptionBn.setStampIndex(index);
		mStampOptionBn.setStampPosition(position);
		mStampOptionBn.setStampSize(size);

		setStampPostion(position);
		setStampImage(index);
	}

	private void setStampPostion(int position)
	{
		mStampOptionView.setStampPosition(position);
	}

	private void setStampImage(int index)
	{
		mStampOptionView.setStampImage(index);
	}

	/**
	 * Creates the date picker once for DATE_DIALOG_ID; any other id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;

		switch (id)
		{
			case MainActivity.DATE_DIALOG_ID:
				dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
				break;
		}

		return dialog;
	}

	/**
	 * Runs before every showing, so a reopened picker reflects the latest date fields.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		switch (id)
		{
			case MainActivity.DATE_DIALOG_ID:
				((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
				break;
		}
	}

	/**
	 * Updates the row whose _id equals mId with the date text, both image columns, the body and
	 * the stamp settings. The database is closed in finally. The method returns true unless an
	 * exception was thrown; the affected-row count is not checked.
	 */
	private boolean editDiary()
	{
		SQLiteDatabase db = null;
		boolean isResult = false;

		try
		{
			DBHelperOnlyDiary helper = new DBHelperOnlyDiary(this);
			db = helper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("date", mSelectDate.getTextView().getText().toString());

			// The thumb column holds an 80 by 80 copy and the photo column the full bitmap. If no
			// new photo was picked and loading had failed, mDiaryBn is null, the catch runs and
			// false is returned.
			if (mPhoto != null)
			{
				values.put("photo_thumb", bitmapToByteArray(mPhoto, true));
				values.put("photo", bitmapToByteArray(mPhoto));
			}
			else
			{
				values.put("photo_thumb", bitmapToByteArray(mDiaryBn.getThumb(), true));
				values.put("photo", bitmapToByteArray(mDiaryBn.getThumb()));
			}

			values.put("body", mDiaryContent.getText().toString());
			values.put("stamp_index", mStampOptionBn.getStampIndex());
			values.put("stamp_size", mStampOptionBn.getStampSize());
			values.put("stamp_position", mStampOptionBn.getStampPosition());

			db.update("diary", values, "_id" + " = ?", new String[]
			{
				mId
			});

			U.v("update success!");
			isResult = true;
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
			isResult = false;
		}
		finally
		{
			try
			{
				if (db != null)
				{
					db.close();
				}
			}
			catch (Exception ignore)
			{
			}
		}

		return isResult;
	}

	/**
	 * Runs the select query stored as a string resource with mId. It reads columns by position:
	 * id, date, image blob, body, stamp index, size and position. Any failure, such as no matching
	 * row, is logged and leaves the views as they were. mDatabase stays open until onDestroy.
	 */
	private void getDiaryData()
	{
		try
		{
			DBHelperOnlyDiary dbHelper = new DBHelperOnlyDiary(this);
			mDatabase = dbHelper.getReadableDatabase();

			Cursor cursor = mDatabase.rawQuery(getResources().getString(R.string.query_select_diary_item_by_id), new String[]
			{
				mId
			});
			this.startManagingCursor(cursor);
			cursor.moveToFirst();

			mDiaryBn = new DiaryBn();
			mDiaryBn.setId(cursor.getInt(0));
			mDiaryBn.setDate(cursor.getString(1));

			// The stored image is decoded at full size and kept as the thumb, which editDiary
			// saves again if no new photo is picked.
			byte[] bb = cursor.getBlob(2);
			Bitmap bm = BitmapFactory.decodeByteArray(bb, 0, bb.length);
			mDiaryBn.setThumb(bm);
			mDiaryBn.setBody(cursor.getString(3));
			mDiaryBn.setStampIndex(cursor.getInt(4));
			mDiaryBn.setStampSize(cursor.getInt(5));
			mDiaryBn.setStampPosition(cursor.getInt(6));

			// Copies the stamp values into mStampOptionBn so saving and the option screen start
			// from the stored settings.
			int index = mDiaryBn.getStampIndex();
			int position = mDiaryBn.getStampPosition();
			int size = mDiaryBn.getStampSize();
			mStampOptionBn.setStampIndex(index);
			mStampOptionBn.setStampPosition(position);
			mStampOptionBn.setStampSize(size);

			mSelectPhoto.setPreview(mDiaryBn.getThumb());
			mSelectDate.setText(mDiaryBn.getDate());
			setStampPostion(mStampOptionBn.getStampPosition());
			setStampImage(mStampOptionBn.getStampIndex());
			mDiaryContent.setText(mDiaryBn.getBody());

			U.v(mDiaryBn.toString());
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
		}
	}

	/**
	 * Encodes the bitmap at its own size.
	 */
	public byte[] bitmapToByteArray(Bitmap bm)
	{
		return bitmapToByteArray(bm, false);
	}

	/**
	 * Encodes the bitmap as JPEG at quality 100. When isThumb is true, the image is first resized
	 * to 80 by 80 with U.getResizedImage.
	 */
	public byte[] bitmapToByteArray(Bitmap bm, boolean isThumb)
	{
		Bitmap bitmap;

		if(isThumb)
		{
			bitmap = U.getResizedImage(bm, 80, 80);
		}
		else
		{
			bitmap = bm;
		}

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		byte[] byteArray = stream.toByteArray();
		return byteArray;
	}

	/**
	 * Closes the connection that getDiaryData left open.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		try
		{
			if (mDatabase != null)
			{
				mDatabase.close();
			}

			hideProgressToast(mToast);
		}
		catch (Exception e)
		{
			U.e(e.getMessage());
		}
	}
}
