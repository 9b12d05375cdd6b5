/*
 * Runs the app under Robolectric through Device.start() and prints the returned home activity's
 * database path with whether that file exists, its class name, and an indented dump of its view
 * tree. print walks the tree depth first and adds two spaces per level, so the printed lines
 * mirror how the views nest.
 */
package com.obveza;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: the launcher activity, then the splash until it closes, and
 * prints what the home screen shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity home = Device.start();
		System.out.println("database: " + home.getDatabasePath("ipet.sqlite") + " " + home.getDatabasePath("ipet.sqlite").exists());
		System.out.println("home: " + home.getClass().getSimpleName());
		print(home.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Only positive ids are looked up, because views without an id report View.NO_ID (-1) and
		// have no resource entry name.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		// Buttons and other TextView subclasses also match here, so their labels print in quotes.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			// Each child is printed one level deeper before the next sibling is printed.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
