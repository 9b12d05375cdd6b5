/*
 * Drives the four symptom finder steps and the result screen under Robolectric, checking the views
 * each screen builds from the bundled database and the extras it hands to the next screen. setUp
 * starts the app before every test, and only step 1 is reached through the home menu. Later steps
 * are opened directly with hand-made intents, so each step is checked on its own. open runs the
 * main looper for 100 ms after setup, so work a screen posts while it is created has finished
 * before its views are read. next clicks the Next button and returns the intent that the screen
 * started, or null if it started none.
 */
package com.obveza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The symptom finder over the bundled database: category 1 (skin) of dogs has the symptoms Itching 1,
 * Hair loss 2, Red skin 3 and Dandruff 4; Allergic dermatitis (1) has symptoms 1-3 and Seborrhea (2)
 * has 2-4. Category 8 is the emergency one, with Heatstroke (15) for dogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomTest {

	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		// The Korean qualifier must be set before the app starts. Step 1's category labels are
		// asserted in Korean, while the symptom and disease names are asserted in English as
		// stored in the database.
		RuntimeEnvironment.setQualifiers("ko");
		home = Device.start();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// idleFor also runs delayed tasks that fall due within the 100 ms, not only tasks that are
		// already queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	private static Intent next(Activity screen) {
		screen.findViewById(R.id.btnNext).performClick();
		// getNextStartedActivity removes the intent it returns, so each call to next sees only
		// what its own click started.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static ListView list(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.lstView);
		// A ListView creates no row views until it is laid out, and getChildAt would return null
		// without this step. A height of 2000 leaves room for every row checked here (four at
		// most).
		list.layout(0, 0, 480, 2000);
		return list;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private Symptom1Activity step1() {
		home.findViewById(R.id.btnMenu03).performClick();
		return open(Symptom1Activity.class, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void step1ChoosesOneCategoryAndSpecies() {
		Symptom1Activity step1 = step1();
		LinearLayout diseases = (LinearLayout) step1.findViewById(R.id.LinearLayoutMedicineDiseases);
		LinearLayout emergency = (LinearLayout) step1.findViewById(R.id.LinearLayoutMedicineEmergency);
		// These counts cover every child of the two containers, and index 1 is the skin row in one
		// and the emergency row in the other.
		assertEquals(8, diseases.getChildCount());
		assertEquals(3, emergency.getChildCount());
		assertEquals("피부 트러블", text(diseases.getChildAt(1)));
		assertEquals("응급 상황", text(emergency.getChildAt(1)));
		assertEquals(R.drawable.com_btn_dog_on, shadowOf(((android.widget.ImageButton) step1.findViewById(R.id.dogIcon)).getDrawable()).getCreatedFromResId());

		CheckedTextView skin = (CheckedTextView) diseases.getChildAt(1);
		CheckedTextView eyes = (CheckedTextView) diseases.getChildAt(4);
		// Checking eyes after skin unchecks skin, so only one disease category can be selected at
		// a time.
		skin.performClick();
		eyes.performClick();
		assertFalse(skin.isChecked());
		assertTrue(eyes.isChecked());
		step1.findViewById(R.id.catIcon).performClick();
		assertEquals(R.drawable.com_btn_dog_off, shadowOf(((android.widget.ImageButton) step1.findViewById(R.id.dogIcon)).getDrawable()).getCreatedFromResId());
		Intent step2 = next(step1);
		assertEquals(Symptom2Activity.class.getName(), step2.getComponent().getClassName());
		// Eyes, the fourth child, sends category id 4. The extra keys must match the app's
		// spelling "sypmtom" exactly.
		assertEquals(4, step2.getIntExtra("sypmtom.category.id", 0));
		assertEquals("cat", step2.getStringExtra("sypmtom.species"));

		// Choosing the emergency row after a disease category makes Next skip steps 2 and 3 and go
		// straight to step 4, with emergency 9 and category 8.
		emergency.getChildAt(1).performClick();
		Intent step4 = next(step1);
		assertEquals(Symptom4Activity.class.getName(), step4.getComponent().getClassName());
		assertEquals(9, step4.getIntExtra("sypmtom.emergency", 0));
		assertEquals(8, step4.getIntExtra("sypmtom.category.id", 0));
	}

	private Intent dogSkin() {
		// Dog skin is category 1, whose symptoms are Itching 1 to Dandruff 4.
		return new Intent().putExtra("sypmtom.category.id", 1).putExtra("sypmtom.species", "dog");
	}

	@Test
	public void step2NeedsThreeCheckedSymptoms() {
		Symptom2Activity step2 = open(Symptom2Activity.class, dogSkin());
		ListView symptoms = list(step2);
		assertEquals(4, symptoms.getCount());
		assertEquals("Itching", text(symptoms.getChildAt(0)));
		shadowOf(symptoms).performItemClick(0);
		shadowOf(symptoms).performItemClick(1);
		assertTrue(((CheckedTextView) symptoms.getChildAt(1)).isChecked());
		// With only two symptoms checked, Next shows the select-three toast instead of moving on.
		next(step2);
		assertEquals(step2.getString(R.string.select_three_symptoms), ShadowToast.getTextOfLatestToast());
		// Clicking row 3 twice leaves it unchecked. Rows 0 to 2 stay checked and are sent as the
		// ids "1, 2, 3", joined with a comma and a space.
		shadowOf(symptoms).performItemClick(3);
		shadowOf(symptoms).performItemClick(3);
		shadowOf(symptoms).performItemClick(2);
		Intent step3 = next(step2);
		assertEquals(Symptom3Activity.class.getName(), step3.getComponent().getClassName());
		assertEquals("1, 2, 3", step3.getStringExtra("medicine_checked_list"));
		assertEquals(1, step3.getIntExtra("sypmtom.category.id", 0));
		assertEquals("dog", step3.getStringExtra("sypmtom.species"));
	}

	@Test
	public void step3ListsTheRelatedSymptomsAndMarksTheUncheckedOnes() {
		// Symptoms 1-3 appear in both Allergic dermatitis (1-3) and Seborrhea (2-4), so all four
		// related symptoms are listed, and all of them start checked.
		Symptom3Activity step3 = open(Symptom3Activity.class, dogSkin().putExtra("medicine_checked_list", "1, 2, 3"));
		ListView symptoms = list(step3);
		assertEquals(4, symptoms.getCount());
		for (int i = 0; i < 4; i++) {
			assertTrue(((CheckedTextView) symptoms.getChildAt(i)).isChecked());
		}
		shadowOf(symptoms).performItemClick(3);
		assertFalse(((CheckedTextView) symptoms.getChildAt(3)).isChecked());
		// Two clicks on row 0 leave it checked, so Dandruff (id 4) is the only unchecked symptom.
		shadowOf(symptoms).performItemClick(0);
		shadowOf(symptoms).performItemClick(0);
		Intent step4 = next(step3);
		assertEquals(Symptom4Activity.class.getName(), step4.getComponent().getClassName());
		// The unchecked ids go out as medicine_checked_list. The step 2 list is expected without
		// spaces.
		assertEquals("4", step4.getStringExtra("medicine_checked_list"));
		assertEquals("1,2", step4.getStringExtra("step2_checked_list"));
	}

	private static LinearLayout results(Intent intent) {
		return (LinearLayout) open(Symptom4Activity.class, intent).findViewById(R.id.LinearLayoutResultDiseases);
	}

	@Test
	public void step4ListsTheRemainingOrEmergencyDiseases() {
		// Unchecked symptom 4 rules out Seborrhea, which has it, and leaves Allergic dermatitis as
		// the only row.
		Intent matched = new Intent().putExtra("medicine_checked_list", "4").putExtra("step2_checked_list", "1,2");
		Symptom4Activity step4 = open(Symptom4Activity.class, matched);
		LinearLayout rows = (LinearLayout) step4.findViewById(R.id.LinearLayoutResultDiseases);
		assertEquals(1, rows.getChildCount());
		assertEquals("Allergic dermatitis", text(rows.getChildAt(0).findViewById(R.id.TextViewSymptomResultRowContent1)));
		assertEquals(View.GONE, step4.findViewById(R.id.txtEmptyNoti).getVisibility());
		rows.getChildAt(0).performClick();
		Intent result = shadowOf(step4).getNextStartedActivity();
		assertEquals(SymptomResultActivity.class.getName(), result.getComponent().getClassName());
		// The result screen receives the disease id 1 under the category key.
		assertEquals(1, result.getIntExtra("sypmtom.category.id", 0));

		// Symptom 2 belongs to both diseases, so unchecking it leaves no rows and shows the empty
		// notice.
		Symptom4Activity none = open(Symptom4Activity.class, new Intent().putExtra("medicine_checked_list", "2").putExtra("step2_checked_list", "1,2"));
		assertEquals(View.VISIBLE, none.findViewById(R.id.txtEmptyNoti).getVisibility());

		// An emergency intent lists the emergency diseases of category 8 for the given species,
		// which is only Heatstroke for dogs.
		LinearLayout emergency = results(new Intent().putExtra("sypmtom.emergency", 9).putExtra("sypmtom.category.id", 8).putExtra("sypmtom.species", "dog"));
		assertEquals(1, emergency.getChildCount());
		assertEquals("Heatstroke", text(emergency.getChildAt(0).findViewById(R.id.TextViewSymptomResultRowContent1)));
	}

	@Test
	public void resultShowsTheDiseaseAndItsTextsInAPopup() {
		SymptomResultActivity result = open(SymptomResultActivity.class, new Intent().putExtra("sypmtom.category.id", 1));
		assertEquals("Allergic dermatitis", text(result.findViewById(R.id.btnResult)));
		View popup = result.findViewById(R.id.messagePopup);
		assertEquals(View.GONE, popup.getVisibility());
		int[] rows = {R.id.LinearLayoutMedicineResult01, R.id.LinearLayoutMedicineResult02, R.id.LinearLayoutMedicineResult03,
				R.id.LinearLayoutMedicineResult04, R.id.LinearLayoutMedicineResult05, R.id.LinearLayoutMedicineResult06};
		int[] titles = {R.string.medicine_sod, R.string.medicine_cause, R.string.medicine_os, R.string.medicine_eatd,
				R.string.medicine_tac, R.string.medicine_pt};
		// Each of the six rows opens the shared popup with its own title, in the same order as
		// titles, and the close button hides it again.
		for (int i = 0; i < rows.length; i++) {
			result.findViewById(rows[i]).performClick();
			assertEquals(View.VISIBLE, popup.getVisibility());
			assertEquals(result.getString(titles[i]), text(result.findViewById(R.id.TextViewResultPopupTitle)));
			assertFalse(text(result.findViewById(R.id.TextViewResultPopupContent)).isEmpty());
			result.findViewById(R.id.ImageViewResultPopupClose).performClick();
			assertEquals(View.GONE, popup.getVisibility());
		}
		result.findViewById(rows[0]).performClick();
		assertEquals("Allergic dermatitis is a common condition in dogs.", text(result.findViewById(R.id.TextViewResultPopupContent)));
		// The first back press only closes an open popup and leaves the activity running. The
		// second back press finishes it.
		result.onBackPressed();
		assertEquals(View.GONE, popup.getVisibility());
		assertFalse(result.isFinishing());
		result.onBackPressed();
		assertTrue(result.isFinishing());
	}
}
