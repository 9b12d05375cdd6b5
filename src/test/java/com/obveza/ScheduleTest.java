/*
 * Exercises the pet schedule screens. A list is opened from the home menu, a write screen stores
 * an animal type, name and birth date, a view screen opens guide PDFs and calendars, and a detail
 * screen lists dates derived from the birth date. Helpers chain these the way a user would: each
 * builds the next activity from the intent the previous one recorded and idles the main looper
 * after clicks whose work is posted. Storage is checked through the schedules and counts of a new
 * FileIO.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obveza.widget.ScheduleRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	@Before
	public void setUp() throws Exception {
		Device.prepare();
	}

	/**
	 * Runs everything posted to the main looper, such as work queued by dialog buttons and list
	 * updates.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The schedule list as the home screen opens it. */
	private ActivityController<ScheduleListActivity> list() throws Exception {
		// The returned controller lets a caller destroy the list later. The idle lets the list
		// finish work it posted while loading.
		MainActivity home = Device.start();
		home.findViewById(R.id.btnMenu02).performClick();
		ActivityController<ScheduleListActivity> list = Robolectric.buildActivity(ScheduleListActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		idle();
		return list;
	}

	private ScheduleWriteActivity write(ScheduleListActivity list) {
		list.findViewById(R.id.btnScheduleWrite).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(ScheduleWriteActivity.class, intent).setup().get();
	}

	/**
	 * Fills a schedule as a user would: pick the animal icon, type the name into the dialog the
	 * name field opens, pick the date in the date dialog, then confirm. Months are zero-based as
	 * in DatePicker, so month 2 is stored as 03.
	 */
	private void addSchedule(ScheduleListActivity list, int icon, String name, int year, int month, int day) {
		ScheduleWriteActivity write = write(list);
		write.findViewById(icon).performClick();
		((TextView) write.findViewById(R.id.EditTextScheduleWriteName).findViewById(R.id.field_sub2)).performClick();
		// The latest dialog is the one the click above just opened.
		AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) nameDialog.findViewById(R.id.editText)).setText(name);
		nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		((TextView) write.findViewById(R.id.EditTextScheduleWriteDate).findViewById(R.id.field_sub2)).performClick();
		DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dateDialog.updateDate(year, month, day);
		dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		write.findViewById(R.id.btnOk).performClick();
		// Finishing shows the save was accepted; with no animal chosen the screen stays open, as
		// the next test shows.
		assertTrue(write.isFinishing());
	}

	private static String rowText(ListView view, int i) {
		// Row text is the name, two spaces, then the birth date with slashes.
		return ((ScheduleRow) view.getChildAt(i)).mContents.getText().toString();
	}

	@Test
	public void writeStoresTheAnimalNameAndDateOrAsksForAnAnimal() throws Exception {
		ScheduleListActivity list = list().get();
		ScheduleWriteActivity write = write(list);
		View dog = write.findViewById(R.id.dogIcon);
		// The icon toggles: a second tap clears the selection, so the save that follows has no
		// animal.
		dog.performClick();
		assertTrue(dog.isSelected());
		dog.performClick();
		assertFalse(dog.isSelected());
		write.findViewById(R.id.btnOk).performClick();
		// The refusal is an alert carrying message_animal, and the screen stays open with nothing
		// stored.
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(write.getString(R.string.message_animal), shadowOf(alert).getMessage());
		assertFalse(write.isFinishing());
		assertEquals(0, new FileIO().getScheduleCount());

		addSchedule(list, R.id.catIcon, "Tom", 2012, 2, 5);
		FileIO stored = new FileIO();
		assertEquals(1, stored.getScheduleCount());
		// The cat icon is stored as type 2, and the dialog's month 2 comes back as 03 in the date
		// string.
		assertEquals(2, stored.schedules.get(0).getType());
		assertEquals("Tom", stored.schedules.get(0).getName());
		assertEquals("20120305", FileIO.dateToString(stored.schedules.get(0).getBirth()));
	}

	/** The list opened anew after Rex (dog, 2012-03-05) and then Tom (cat, 2013-12-24) were written. */
	private ScheduleListActivity listOfRexAndTom() throws Exception {
		ActivityController<ScheduleListActivity> first = list();
		addSchedule(first.get(), R.id.dogIcon, "Rex", 2012, 2, 5);
		addSchedule(first.get(), R.id.catIcon, "Tom", 2013, 11, 24);
		// The first list is destroyed and a second one opened, so the rows come from storage
		// rather than from the list that saved them.
		first.pause().stop().destroy();

		ScheduleListActivity list = list().get();
		// A ListView creates its child views only on layout; without this, getChildAt returns
		// null.
		list.findViewById(R.id.listViewScheduleList).layout(0, 0, 480, 800);
		return list;
	}

	@Test
	public void listShowsStoredSchedulesNewestFirstAndOpensOne() throws Exception {
		ScheduleListActivity list = listOfRexAndTom();
		ListView rows = (ListView) list.findViewById(R.id.listViewScheduleList);
		assertEquals(2, rows.getCount());
		// Tom was written last and sits in row 0, with Rex in row 1.
		assertEquals("Tom  2013/12/24", rowText(rows, 0));
		assertEquals("Rex  2012/03/05", rowText(rows, 1));

		// The view screen receives the animal type, 1 for Rex's dog, and the birth date string as
		// the schedule id.
		shadowOf(rows).performItemClick(1);
		Intent view = shadowOf(list).getNextStartedActivity();
		assertEquals(ScheduleViewActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(1, view.getIntExtra("current.schedule.type", 0));
		assertEquals("20120305", view.getStringExtra("current.schedule.id"));
	}

	@Test
	public void cutButtonDeletesTheScheduleOfItsRow() throws Exception {
		ScheduleListActivity list = listOfRexAndTom();
		ListView rows = (ListView) list.findViewById(R.id.listViewScheduleList);
		((ScheduleRow) rows.getChildAt(0)).mCut.performClick();
		idle();
		assertEquals(1, rows.getCount());
		assertEquals("Rex  2012/03/05", rowText(rows, 0));
		FileIO stored = new FileIO();
		assertEquals(1, stored.getScheduleCount());
		assertEquals("Rex", stored.schedules.get(0).getName());

		((ScheduleRow) rows.getChildAt(0)).mCut.performClick();
		// Cutting the last row shows the txtEmpty view.
		assertEquals(View.VISIBLE, list.findViewById(R.id.txtEmpty).getVisibility());
		assertEquals(0, new FileIO().getScheduleCount());
	}

	/**
	 * Builds the view screen directly with the extras the list would pass, for a schedule whose id
	 * is 20120305.
	 */
	private ScheduleViewActivity view(int type) {
		Intent intent = new Intent().putExtra("current.schedule.type", type).putExtra("current.schedule.id", "20120305");
		return Robolectric.buildActivity(ScheduleViewActivity.class, intent).setup().get();
	}

	/** A tap on the first guide icon opens a copy of the guide in a pdf viewer. */
	private static void assertOpensGuide(ScheduleViewActivity view, int guideId) throws Exception {
		// The guide is copied into the app's folder on external storage so a viewer in another app
		// can read it. The copy's bytes must equal the raw resource chosen for the language.
		view.findViewById(R.id.ImageView1_1).performClick();
		Intent pdf = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		assertEquals("application/pdf", pdf.getType());
		File file = new File(pdf.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Android/data/com.obveza/dhppl.pdf"), file);
		// The buffer is sized from the copy's length and filled from the raw resource.
		byte[] guide = new byte[(int) file.length()];
		view.getResources().openRawResource(guideId).read(guide);
		assertArrayEquals(guide, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void viewOpensTheGuidePdfAndTheCalendars() throws Exception {
		// Japanese picks dhppl_jp, while German has no guide of its own and falls back to
		// dhppl_en; both are copied under the same file name.
		RuntimeEnvironment.setQualifiers("ja");
		ScheduleViewActivity view = view(1);
		assertEquals(view.getString(R.string.schedule_text_1_DHPPL), ((TextView) view.findViewById(R.id.TextView1_1)).getText());
		assertOpensGuide(view, R.raw.dhppl_jp);
		RuntimeEnvironment.setQualifiers("de");
		assertOpensGuide(view(1), R.raw.dhppl_en);

		// With activity checks on, Robolectric makes startActivity throw when nothing resolves the
		// intent, so the missing viewer shows up as the toast below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		view.findViewById(R.id.ImageView4_1).performClick();
		assertEquals("Can't find pdf viewer", ShadowToast.getTextOfLatestToast());

		int[] calendars = {R.id.ImageView1_2, R.id.ImageView2_2, R.id.ImageView3_2};
		// Calendar icons and the cal.type they send pair by index, while type and id pass through
		// unchanged.
		int[] types = {5, 2, 3};
		view = view(2);
		assertEquals(view.getString(R.string.schedule_text_1_FVRCP), ((TextView) view.findViewById(R.id.TextView1_1)).getText());
		for (int i = 0; i < calendars.length; i++) {
			view.findViewById(calendars[i]).performClick();
			Intent detail = shadowOf(view).getNextStartedActivity();
			assertEquals(ScheduleViewDetailActivity.class.getName(), detail.getComponent().getClassName());
			assertEquals(types[i], detail.getIntExtra("current.schedule.cal.type", 0));
			assertEquals(2, detail.getIntExtra("current.schedule.type", 0));
			assertEquals("20120305", detail.getStringExtra("current.schedule.id"));
		}
	}

	private String[] detailRows(int type, int calType) {
		Intent intent = new Intent().putExtra("current.schedule.type", type).putExtra("current.schedule.id", "20120305")
				.putExtra("current.schedule.cal.type", calType);
		ScheduleViewDetailActivity detail = Robolectric.buildActivity(ScheduleViewDetailActivity.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(R.id.LinearLayoutScheduleDetailContent);
		// One extra slot after the rows holds the footer text.
		String[] texts = new String[rows.getChildCount() + 1];
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Rows come in two layouts, told apart by which content TextView they contain.
			TextView content = (TextView) rows.getChildAt(i).findViewById(R.id.TextViewScheduleDetailRowContent2);
			texts[i] = content == null ? ((TextView) rows.getChildAt(i).findViewById(R.id.TextViewScheduleDetailRow2Content1)).getText().toString()
					: content.getText().toString();
		}
		texts[rows.getChildCount()] = ((TextView) detail.findViewById(R.id.TextViewScheduleDetailFoot)).getText().toString();
		return texts;
	}

	@Test
	public void detailGivesTheVaccinationDatesFromTheBirthDate() {
		// Each date counts from a birth on 5 March 2012. Six weeks is 42 days, giving 16 April;
		// nine and twelve weeks give 7 and 28 May; one year gives 5 March 2013.
		String[] weeks = {"Date", "2012/04/16 (6 weeks)", "2012/05/07 (9 weeks)", "2012/05/28 (12 weeks)", "2013/03/05 (1 years)", "Every 3 years"};
		String dogFoot = RuntimeEnvironment.getApplication().getString(R.string.rfcmvc_dog);
		String catFoot = RuntimeEnvironment.getApplication().getString(R.string.rfcmvc_cat);
		String[] dog = detailRows(1, 1);
		assertArrayEquals(weeks, java.util.Arrays.copyOf(dog, 6));
		assertEquals(dogFoot, dog[6]);
		// Cal type 5 for a cat gives the same dates as type 1 for a dog, followed by the cat
		// footer.
		String[] cat = detailRows(2, 5);
		assertArrayEquals(weeks, java.util.Arrays.copyOf(cat, 6));
		assertEquals(catFoot, cat[6]);
		// Cal type 2 for a dog starts at 12 weeks and repeats yearly, and cal type 3 for a cat
		// lists months instead of dates.
		assertArrayEquals(new String[] {"Date", "2012/05/28 (12 weeks)", "2013/03/05 (1 years)", "Every year", dogFoot}, detailRows(1, 2));
		assertArrayEquals(new String[] {"Heartworm prevention", "April", "May", "June", "July", "August", "September", "October", catFoot},
				detailRows(2, 3));
	}
}
