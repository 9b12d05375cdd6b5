/*
 * Robolectric tests that drive the age calculator and the smile audio player through their
 * screens, starting from the main menu as a user would. Each test starts the app with
 * Device.start, taps a menu button and builds the next screen from the intent the main activity
 * recorded. Dialogs are read from ShadowDialog, and the main looper is idled so queued UI work has
 * run before each check.
 */
package com.obveza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgeSmileTest {

	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		home = Device.start();
	}

	private static void idle() {
		// Runs what is queued on the main looper without moving the clock, so dialog callbacks and
		// posted updates finish first.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends android.app.Activity> ActivityController<T> open(int menu, Class<T> screen) {
		home.findViewById(menu).performClick();
		// The click only records the intent; building the activity from it runs the screen through
		// create, start and resume.
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static String alertAfterTap(View calculate) {
		calculate.performClick();
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	private static void enterWeight(AgeActivity age, String kg) {
		((TextView) age.findViewById(R.id.weight).findViewById(R.id.field)).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editNumber)).setText(kg);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String ageFor(AgeActivity age, int yearsAgo, String kg) {
		((TextView) age.findViewById(R.id.date).findViewById(R.id.field)).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar birth = Calendar.getInstance();
		// Today's month and day minus yearsAgo years gives an age of exactly that many whole
		// years; 2 means a birth date two years back to the day.
		dialog.updateDate(birth.get(Calendar.YEAR) - yearsAgo, birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		enterWeight(age, kg);
		age.findViewById(R.id.calculateAge).performClick();
		return ((TextView) age.findViewById(R.id.age)).getText().toString();
	}

	@Test
	public void ageFollowsTheFormulaForDogsByWeightAndForCats() {
		AgeActivity age = open(R.id.btnMenu04, AgeActivity.class).get();
		View calculate = age.findViewById(R.id.calculateAge);
		// With no animal chosen, Calculate only warns, and the weight warning comes next.
		assertEquals(age.getString(R.string.message_animal), alertAfterTap(calculate));
		View dog = age.findViewById(R.id.dogIcon);
		dog.performClick();
		assertTrue(dog.isSelected());
		assertEquals(age.getString(R.string.message_weight), alertAfterTap(calculate));
		// Text that is not a number counts as no weight: the same warning shows and the result
		// stays hidden.
		enterWeight(age, "ten");
		assertEquals(age.getString(R.string.message_weight), alertAfterTap(calculate));
		assertEquals(View.GONE, age.findViewById(R.id.age).getVisibility());

		// two years: 8 kg (under 20 lb) 2 * 4.5 + 7.5; 15 kg (20-50 lb) 2 * 6 + 8; 30 kg 1.1 times that; 50 kg 1.21 times
		assertEquals("16", ageFor(age, 2, "8"));
		assertEquals(View.VISIBLE, age.findViewById(R.id.age).getVisibility());
		// The screen shows whole years: 16.5 appears as 16, 1.1 times 20 as 22, and 1.21 times 20,
		// which is 24.2, as 24.
		assertEquals("20", ageFor(age, 2, "15"));
		assertEquals("22", ageFor(age, 2, "30"));
		assertEquals("24", ageFor(age, 2, "50"));

		age.findViewById(R.id.catIcon).performClick();
		// Dog and cat are exclusive, so choosing the cat deselects the dog.
		assertFalse(dog.isSelected());
		assertEquals("24", ageFor(age, 2, "4"));
		// Tapping the chosen cat again clears it, so no animal is chosen and the first warning
		// returns.
		age.findViewById(R.id.catIcon).performClick();
		assertEquals(age.getString(R.string.message_animal), alertAfterTap(calculate));
	}

	/** The user moves the bar one key step, a twentieth of the track, to the right. */
	private static void dragRight(SeekBar bar) {
		// A D-pad step goes through the same change listener as a user drag; with the 60000 ms
		// track it moves the bar by 3000.
		bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
	}

	@Test
	public void smilePlayerPlaysPausesStopsReplaysAndSeeks() {
		// Registers the bundled track as 60000 ms long with no preparation delay, so
		// ShadowMediaPlayer can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.obveza/" + R.raw.ipet_therapy),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<SmileActivity> controller = open(R.id.btnMenu05, SmileActivity.class);
		SmileActivity smile = controller.get();
		MediaPlayer player = smile.mPlayer;
		View play = smile.findViewById(R.id.ImageViewStart);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.sub5_btn_pause, shadowOf(play.getBackground()).getCreatedFromResId());

		play.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.sub5_btn_play, shadowOf(play.getBackground()).getCreatedFromResId());
		SeekBar bar = (SeekBar) smile.findViewById(R.id.SeekBarAudio);
		int paused = player.getCurrentPosition();
		// A progress set from code is not a user change, so the paused position stays where it
		// was.
		bar.setProgress(27000);
		idle();
		assertEquals(paused, player.getCurrentPosition());
		dragRight(bar);
		// 27000 plus one 3000 step is 30000, and the seek applies while paused.
		assertEquals(30000, player.getCurrentPosition());
		play.performClick();
		assertTrue(player.isPlaying());
		smile.findViewById(R.id.ImageViewStop).performClick();
		idle();
		assertFalse(player.isPlaying());
		// Stop rewinds to 0, and play then starts again from the beginning.
		assertEquals(0, player.getCurrentPosition());
		play.performClick();
		assertTrue(player.isPlaying());

		dragRight(bar);
		smile.findViewById(R.id.ImageViewReplay).performClick();
		idle();
		assertTrue(player.isPlaying());
		// Replay restarts from 0 and keeps playing, wherever the bar was moved.
		assertEquals(0, player.getCurrentPosition());

		dragRight(bar);
		// Leaving the screen pauses playback; the recreated screen's player resumes at or after
		// the position reached.
		controller.pause().stop();
		assertFalse(player.isPlaying());
		int stopped = player.getCurrentPosition();
		controller.recreate();
		assertTrue(controller.get().mPlayer.getCurrentPosition() >= stopped);
		controller.destroy();
	}

	@Test
	public void comusicImageOpensItsPage() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.obveza/" + R.raw.ipet_therapy),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<SmileActivity> controller = open(R.id.btnMenu05, SmileActivity.class);
		controller.get().findViewById(R.id.ImageViewComusic).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ComusicActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("T1", intent.getStringExtra("from.page"));
		ComusicActivity comusic = Robolectric.buildActivity(ComusicActivity.class, intent).setup().get();
		assertEquals(comusic.getString(R.string.msg_comusic), ((TextView) comusic.findViewById(R.id.TextContent)).getText().toString());
		controller.destroy();
	}
}
