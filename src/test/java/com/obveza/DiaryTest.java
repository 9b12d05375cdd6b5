/*
 * Robolectric tests that use the diary as a user would: writing an entry with a photo, date, text
 * and stamp, then listing, viewing, editing, deleting, setting stamp options and sharing it by
 * mail. setUp starts the app and opens the diary list from the menu. The helpers then play the
 * other apps the screens call, answering the gallery, camera and crop with receiveResult, while
 * MediaProvider answers calls made to the media authority. Results are checked by reading the
 * diary table directly, so they do not depend on the screens' own queries.
 */
package com.obveza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obveza.pulibc.U;
import com.obveza.widget.DiaryRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

	/**
	 * The list screen opened in setUp; rows() pauses and resumes it to reload.
	 */
	private ActivityController<DiaryListActivity> list;

	/** The device's media provider, as far as a camera intent with a file:// output asks it. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Every call returns the same content URI, the one that the camera and gallery results
			// in takePhoto also use.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void setUp() throws Exception {
		// Registered before the app starts, so the media authority resolves from the first screen
		// on.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		MainActivity home = Device.start();
		home.findViewById(R.id.btnMenu01).performClick();
		list = Robolectric.buildActivity(DiaryListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		// Lets the list's first load finish before the test begins.
		idle();
	}

	private static void idle() {
		// Moves the clock 100 ms, so work posted with a short delay runs too, not only work due
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static Intent started(Activity activity) {
		// Takes the next activity started for a result, oldest first, so successive calls see
		// successive launches.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/** Plays the camera or the gallery, then the crop app, which writes a 440 x 440 red PNG. */
	private static void takePhoto(Activity write, int choice) throws Exception {
		write.findViewById(R.id.selectPhoto).performClick();
		// Item 0 is the gallery and item 1 the camera, as the action check below shows.
		shadowOf(dialog()).clickOnItem(choice);
		Intent source = started(write);
		assertEquals(choice == 0 ? Intent.ACTION_PICK : MediaStore.ACTION_IMAGE_CAPTURE, source.getAction());
		// Both sources answer with the same content URI; the screen then starts the crop app.
		shadowOf(write).receiveResult(source, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = started(write);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// When the crop intent names an output file, the 440 x 440 red image is written there,
		// while the returned data extra holds a 200 x 150 blue bitmap. A saved width of 440 or 200
		// therefore shows which one a screen kept.
		if (output != null) {
			FileOutputStream out = new FileOutputStream(output.getPath());
			solid(440, 440, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		shadowOf(write).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", solid(200, 150, Color.BLUE)));
	}

	private static Bitmap solid(int width, int height, int color) {
		// ARGB_8888 with every pixel erased to one colour, so any pixel read back is that colour.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private static void pickDate(Activity screen, int year, int month, int day) {
		((TextView) screen.findViewById(R.id.selectDate).findViewById(R.id.field)).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, so 2024, 4, 6 is saved as 2024-05-06.
		picker.updateDate(year, month, day);
		ok(picker);
	}

	private static void writeText(Activity screen, String text) {
		screen.findViewById(R.id.diaryContent).performClick();
		((EditText) dialog().findViewById(R.id.editMulti)).setText(text);
		// OK applies the text typed into the dialog's editMulti field.
		ok(dialog());
	}

	private static void chooseStamp(Activity screen, int index, int position, int size) {
		screen.findViewById(R.id.stempOption).performClick();
		Intent options = started(screen);
		assertEquals(StampOptionActivity.class.getName(), options.getComponent().getClassName());
		// Result code 100 is what StampOptionActivity returns on OK, as
		// stampOptionsReturnTheChoiceOrAskForPositionAndSize checks.
		shadowOf(screen).receiveResult(options, 100, new Intent().putExtra("INDEX_PREVIEW", index)
				.putExtra("INDEX_POSITION", position).putExtra("INDEX_SIZE", size));
	}

	private DiaryWriteActivity openWrite() {
		list.get().findViewById(R.id.btnDiaryWrite).performClick();
		// The list's write button only records an intent; the editor is built from it.
		return Robolectric.buildActivity(DiaryWriteActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
	}

	/** Writes an entry as a user does: photo from the camera, date, text, stamp 5 at the bottom right, size M. */
	void writeEntry(String text) throws Exception {
		DiaryWriteActivity write = openWrite();
		takePhoto(write, 1);
		pickDate(write, 2024, 4, 6);
		writeText(write, text);
		chooseStamp(write, 4, 3, 1);
		write.findViewById(R.id.btnOk).performClick();
		// Finishing shows the entry was accepted; the first test shows that a missing photo or
		// text keeps the screen open with a warning.
		assertTrue(write.isFinishing());
	}

	private Cursor row(String id) {
		// A new helper for each query reads the committed rows, and the columns come back in the
		// order selected.
		return new DBHelperOnlyDiary(list.get()).getReadableDatabase().rawQuery(
				"SELECT date, body, stamp_index, stamp_position, stamp_size, photo, photo_thumb FROM diary WHERE _id = ?", new String[] {id});
	}

	private ListView rows() {
		// The list reloads on resume, and laying it out at 480 x 800 makes the ListView create
		// child rows for getChildAt.
		list.pause().resume();
		ListView rows = (ListView) list.get().findViewById(R.id.diaryList);
		rows.layout(0, 0, 480, 800);
		return rows;
	}

	@Test
	public void writeSavesPhotoDateTextAndStampOrAsksForPhotoAndText() throws Exception {
		DiaryWriteActivity write = openWrite();
		// With nothing entered, OK shows the sub01_msg_01 warning.
		write.findViewById(R.id.btnOk).performClick();
		assertEquals(write.getString(R.string.sub01_msg_01), shadowOf(dialog()).getMessage());
		ok(dialog());
		takePhoto(write, 0);
		// No tmp_crop.png is left on external storage once the crop result is handled.
		assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "tmp_crop.png").exists());
		write.findViewById(R.id.btnOk).performClick();
		// A photo alone is not enough: the same warning shows, the screen stays open and no row is
		// saved.
		assertEquals(write.getString(R.string.sub01_msg_01), shadowOf(dialog()).getMessage());
		ok(dialog());
		assertFalse(write.isFinishing());
		assertEquals(0, rows().getCount());

		pickDate(write, 2024, 4, 6);
		writeText(write, "First walk");
		chooseStamp(write, 4, 3, 1);
		write.findViewById(R.id.btnOk).performClick();
		assertTrue(write.isFinishing());
		Cursor row = row("1");
		assertTrue(row.moveToFirst());
		assertEquals("2024-05-06", row.getString(0));
		assertEquals("First walk", row.getString(1));
		assertEquals(4, row.getInt(2));
		assertEquals(3, row.getInt(3));
		assertEquals(1, row.getInt(4));
		Bitmap photo = BitmapFactory.decodeByteArray(row.getBlob(5), 0, row.getBlob(5).length);
		// 440 wide means the photo kept is the crop output file, not the 200-wide data extra.
		assertEquals(440, photo.getWidth());
		// The thumbnail column holds an 80-pixel-wide copy.
		assertEquals(80, BitmapFactory.decodeByteArray(row.getBlob(6), 0, row.getBlob(6).length).getWidth());
	}

	@Test
	public void listShowsEntriesOrTheEmptyNoticeAndOpensOne() throws Exception {
		// Before any entry exists, the empty notice shows.
		assertEquals(View.VISIBLE, list.get().findViewById(R.id.txtEmpty).getVisibility());
		writeEntry("Park day");
		ListView rows = rows();
		assertEquals(View.GONE, list.get().findViewById(R.id.txtEmpty).getVisibility());
		DiaryRow first = (DiaryRow) rows.getChildAt(0);
		assertEquals("Park day", first.getContents().getText().toString());
		assertEquals("2024-05-06", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.thumbImage)).getDrawable());
		shadowOf(rows).performItemClick(0);
		Intent view = shadowOf(list.get()).getNextStartedActivity();
		assertEquals(DiaryViewActivity.class.getName(), view.getComponent().getClassName());
		// The list passes the row's id to the view screen as the string 1.
		assertEquals("1", view.getStringExtra("current.diary.id"));
	}

	private StampOptionActivity stampOptions(int index, int position, int size) {
		// -1 for position or size means none is chosen yet.
		Intent intent = new Intent(list.get(), StampOptionActivity.class).putExtra("INDEX_PREVIEW", index)
				.putExtra("INDEX_POSITION", position).putExtra("INDEX_SIZE", size);
		return Robolectric.buildActivity(StampOptionActivity.class, intent).setup().get();
	}

	@Test
	public void stampOptionsReturnTheChoiceOrAskForPositionAndSize() {
		StampOptionActivity options = stampOptions(13, -1, -1);
		options.findViewById(R.id.stemp05).performClick();
		options.findViewById(R.id.btnDImage).performClick();
		options.findViewById(R.id.sizeLImage).performClick();
		options.findViewById(R.id.btnOk).performClick();
		assertEquals(100, shadowOf(options).getResultCode());
		Intent result = shadowOf(options).getResultIntent();
		// The buttons map to zero-based values: stemp05 gives index 4, btnDImage position 3 and
		// sizeLImage size 2.
		assertEquals(4, result.getIntExtra("INDEX_PREVIEW", 0));
		assertEquals(3, result.getIntExtra("INDEX_POSITION", 0));
		assertEquals(2, result.getIntExtra("INDEX_SIZE", 0));

		options = stampOptions(4, -1, 1);
		options.findViewById(R.id.btnOk).performClick();
		// Position is checked before size, each with its own toast.
		assertEquals(options.getString(R.string.message_none_checked_position), ShadowToast.getTextOfLatestToast());
		options = stampOptions(4, 2, -1);
		options.findViewById(R.id.btnOk).performClick();
		assertEquals(options.getString(R.string.message_none_checked_size), ShadowToast.getTextOfLatestToast());
		// A warning keeps the screen open for another choice.
		assertFalse(options.isFinishing());
		options.findViewById(R.id.stemp14).performClick();
		options.findViewById(R.id.btnOk).performClick();
		// stemp14, index 13, is accepted with size still -1, so that stamp needs no size.
		assertEquals(13, shadowOf(options).getResultIntent().getIntExtra("INDEX_PREVIEW", 0));

		options = stampOptions(4, 2, 1);
		options.findViewById(R.id.btnCancel).performClick();
		assertTrue(options.isFinishing());
		// Cancel closes with RESULT_CANCELED and returns no choice.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(options).getResultCode());
	}

	DiaryViewActivity view() {
		ListView rows = rows();
		shadowOf(rows).performItemClick(0);
		DiaryViewActivity view = Robolectric.buildActivity(DiaryViewActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
		idle();
		return view;
	}

	@Test
	public void viewShowsTheEntryAndDeletesAfterAskingOrOpensTheEditor() throws Exception {
		writeEntry("Bath time");
		DiaryViewActivity view = view();
		assertEquals("2024-05-06", ((TextView) view.findViewById(R.id.date)).getText().toString());
		assertEquals("Bath time", ((TextView) view.findViewById(R.id.contents)).getText().toString());
		ImageView photo = (ImageView) view.findViewById(R.id.photo);
		assertEquals(345, photo.getDrawable().getIntrinsicWidth());
		ImageView stamp = (ImageView) view.findViewById(R.id.stamp);
		assertEquals(100, stamp.getDrawable().getIntrinsicWidth());
		// Position 3 places the stamp at the bottom right.
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) stamp.getLayoutParams()).gravity);

		view.findViewById(R.id.btnEdit).performClick();
		Intent edit = shadowOf(view).getNextStartedActivity();
		assertEquals(DiaryEditActivity.class.getName(), edit.getComponent().getClassName());
		// Edit passes the same id on to the editor.
		assertEquals("1", edit.getStringExtra("current.diary.id"));

		view.findViewById(R.id.btnDelete).performClick();
		assertEquals(view.getString(R.string.confirm_delete), shadowOf(dialog()).getMessage());
		// The row is still there while the question shows; only OK deletes it.
		assertTrue(row("1").moveToFirst());
		ok(dialog());
		assertFalse(row("1").moveToFirst());
		assertTrue(view.isFinishing());
	}

	@Test
	public void editSavesChangesByIdKeepingOrReplacingThePhoto() throws Exception {
		writeEntry("Old text");
		// Opened straight from an intent carrying id 1, without going through the list.
		ActivityController<DiaryViewActivity> view = Robolectric.buildActivity(DiaryViewActivity.class,
				new Intent().putExtra("current.diary.id", "1")).setup();
		view.get().findViewById(R.id.btnEdit).performClick();
		Intent intent = shadowOf(view.get()).getNextStartedActivity();
		// Paused now, so that resume() below shows what the view displays after the edit.
		view.pause();
		DiaryEditActivity edit = Robolectric.buildActivity(DiaryEditActivity.class, intent).setup().get();
		idle();
		// The editor opens with the saved date and text filled in.
		assertEquals("2024-05-06", ((TextView) edit.findViewById(R.id.field)).getText().toString());
		assertEquals("Old text", ((TextView) edit.findViewById(R.id.diaryContent)).getText().toString());
		// January is month 0, so this is saved as 2025-01-02.
		pickDate(edit, 2025, 0, 2);
		writeText(edit, "New text");
		// Stamp index 13, with neither position nor size chosen.
		chooseStamp(edit, 13, -1, -1);
		edit.findViewById(R.id.btnOk).performClick();
		assertTrue(edit.isFinishing());
		Cursor row = row("1");
		row.moveToFirst();
		assertEquals("2025-01-02", row.getString(0));
		assertEquals("New text", row.getString(1));
		assertEquals(13, row.getInt(2));
		view.resume();
		// Once resumed, the view shows stamp 13, whose drawable holds no bitmap.
		assertNull(((BitmapDrawable) ((ImageView) view.get().findViewById(R.id.stamp)).getDrawable()).getBitmap());
		// Without a new photo, the stored 440-wide photo is kept.
		assertEquals(440, BitmapFactory.decodeByteArray(row.getBlob(5), 0, row.getBlob(5).length).getWidth());

		edit = Robolectric.buildActivity(DiaryEditActivity.class, intent).setup().get();
		idle();
		// A new camera photo replaces it, and this time the stored picture is the 200 x 150 data
		// extra: the editor keeps the crop's returned bitmap, where the writer kept the output
		// file.
		takePhoto(edit, 1);
		edit.findViewById(R.id.btnOk).performClick();
		row = row("1");
		row.moveToFirst();
		Bitmap photo = BitmapFactory.decodeByteArray(row.getBlob(5), 0, row.getBlob(5).length);
		assertEquals(200, photo.getWidth());
		assertEquals(150, photo.getHeight());
	}

	@Test
	public void shareByMailSendsTheTextAndThePictureWithItsStamp() throws Exception {
		writeEntry("Share me");
		DiaryViewActivity view = view();
		view.findViewById(R.id.btnSns).performClick();
		// The share panel opens first, and the mail button is inside it.
		assertEquals(View.VISIBLE, view.findViewById(R.id.snsView).getVisibility());
		view.findViewById(R.id.btnEmail).performClick();
		Intent mail = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Share me", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/png", mail.getType());
		// The attachment is the image written to U.TMP_FILE.
		assertEquals(Uri.fromFile(new File(U.TMP_FILE)), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap picture = BitmapFactory.decodeFile(U.TMP_FILE);
		assertEquals(440, picture.getWidth());
		// stamp 5 (size M, 140 x 139) drawn 30 px from the bottom right corner over the red photo
		assertNear(Color.RED, picture.getPixel(10, 10));
		// 440 - 35 is 5 pixels inside the stamp's bottom-right corner, so that pixel takes the
		// stamp's colour; 440 - 20 lies in the 30-pixel margin and stays red.
		assertNear(0xFF3949AB, picture.getPixel(440 - 30 - 5, 440 - 30 - 5));
		assertNear(Color.RED, picture.getPixel(440 - 20, 440 - 20));
	}

	/** Colours equal but for the photo's JPEG rounding. */
	private static void assertNear(int expected, int actual) {
		// Shifts 0, 8 and 16 compare blue, green and red within 7 each; alpha is not compared.
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 8);
		}
	}
}
