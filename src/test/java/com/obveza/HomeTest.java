/*
 * Drives the home screen under Robolectric. Each test launches MainActivity from the package's
 * launch intent, optionally tagged with a "from.page" extra. It then reads which activity the home
 * screen asks to start next instead of running it, and builds that activity by hand only when its
 * own behavior is checked. Without the extra the home screen hands off to the splash, which copies
 * the database and closes on a timer. With "M" it starts nothing and only reacts to its menu,
 * title, info and navigation views.
 */
package com.obveza;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.obveza.pulibc.U;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		Device.prepare();
	}

	/**
	 * A null fromPage leaves the extra off, which is the path that shows the splash. setup()
	 * carries the activity through create, start and resume, so its views exist and its start
	 * requests are recorded on its shadow.
	 */
	private MainActivity home(String fromPage) {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obveza");
		if (fromPage != null) intent.putExtra("from.page", fromPage);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * Robolectric remembers which resource a drawable was inflated from, so backgrounds can be
	 * compared with R.drawable ids rather than bitmaps.
	 */
	private static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void startShowsTheSplashWhichCopiesTheDatabaseAndCloses() {
		MainActivity main = home(null);
		// The started activity is only recorded, not run, so the splash is built from the same
		// intent on the next line.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
		// The copy on disk and the file the app opens through getDatabasePath must match in
		// length. The query fails if the copied database lacks the symptom_category table.
		File db = new File(FileIO.DB_DIR + DBHelper.DB_NAME);
		assertTrue(db.exists());
		assertEquals(db.length(), main.getDatabasePath(DBHelper.DB_NAME).length());
		new DBHelper(main).getReadableDatabase().rawQuery("SELECT * FROM symptom_category", null).close();
		assertFalse(splash.isFinishing());
		// Closing is timed on the main looper: the splash is still open before the clock moves and
		// is finishing once 2000 ms of looper time have passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());

		// Coming back tagged "M" must not show the splash again.
		assertNull(shadowOf(home("M")).getNextStartedActivity());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity main = home("M");
		// Buttons and screens pair by index, so btnMenu01 opens DiaryListActivity and btnMenu05
		// opens SmileActivity. Each click's intent is taken off the queue before the next click.
		Class<?>[] screens = {DiaryListActivity.class, ScheduleListActivity.class, Symptom1Activity.class,
				AgeActivity.class, SmileActivity.class};
		int[] buttons = {R.id.btnMenu01, R.id.btnMenu02, R.id.btnMenu03, R.id.btnMenu04, R.id.btnMenu05};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// The sixth button leaves the app with a VIEW intent for a fixed web address instead of
		// starting one of its screens.
		main.findViewById(R.id.btnMenu06).performClick();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.shop-home.example"), web.getData());

		Button menu = (Button) main.findViewById(R.id.btnMenu03);
		long now = SystemClock.uptimeMillis();
		// A raw touch is used because pressing swaps the top compound drawable (index 1 of left,
		// top, right, bottom) to the over image on ACTION_DOWN and back on ACTION_UP, which
		// performClick never shows.
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(R.drawable.btn_menu_over, resId(menu.getCompoundDrawables()[1]));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(R.drawable.btn_menu_none, resId(menu.getCompoundDrawables()[1]));
		// A click that comes from a touch release is posted to the main looper by the view, so the
		// screen starts only after the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Symptom1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void titleArtFollowsTheDeviceLanguage() {
		// The three arrays line up by index. "fr" has no art of its own and falls back to the
		// plain home_title and "en", while "ja" and "zh" are expected as "jp" and "cn".
		String[] languages = {"ko", "en", "ja", "zh", "fr"};
		int[] titles = {R.drawable.home_title_k, R.drawable.home_title_u, R.drawable.home_title_j, R.drawable.home_title_c, R.drawable.home_title};
		String[] localeTypes = {"ko", "en", "jp", "cn", "en"};
		for (int i = 0; i < languages.length; i++) {
			// Qualifiers must be set before the activity is built so that its layout inflates in
			// that language.
			RuntimeEnvironment.setQualifiers(languages[i]);
			MainActivity main = home("M");
			assertEquals(languages[i], titles[i], resId(main.findViewById(R.id.ImageViewMainTitle).getBackground()));
			// Only Korean swaps the info image for its own version.
			assertEquals(i == 0 ? R.drawable.home_btn_info_kr : R.drawable.home_btn_info,
					resId(main.findViewById(R.id.ImageViewHomeInfo).getBackground()));
			assertEquals(localeTypes[i], U.localeType);
		}
	}

	@Test
	public void infoImageOpensTheInfoPage() {
		MainActivity main = home("M");
		main.findViewById(R.id.ImageViewHomeInfo).performClick();
		Intent info = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(InfoActivity.class, info).setup().get().findViewById(R.id.ImageViewInfo));
	}

	@Test
	public void navigationBarGoesBackOrHomeAndFinishesTheListedScreens() {
		MainActivity main = home("M");
		main.findViewById(R.id.btnMenu01).performClick();
		DiaryListActivity diary = Robolectric.buildActivity(DiaryListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		main.findViewById(R.id.btnMenu02).performClick();
		ScheduleListActivity schedule = Robolectric.buildActivity(ScheduleListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

		// Back closes only the screen it sits on, while the diary underneath stays open.
		schedule.findViewById(R.id.ScheduleListNavigationBar).findViewById(R.id.imgBack).performClick();
		assertTrue(schedule.isFinishing());
		assertFalse(diary.isFinishing());

		// Home closes the diary and restarts MainActivity with "M", the tag that skips the splash.
		diary.findViewById(R.id.navigationBar).findViewById(R.id.imgHome).performClick();
		assertTrue(diary.isFinishing());
		Intent next = shadowOf(diary).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("M", next.getStringExtra("from.page"));
	}
}
