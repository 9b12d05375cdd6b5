/*
 * Shows the information page by setting the info_activity layout in onCreate; nothing else runs.
 */
package com.obveza;

import android.app.Activity;
import android.os.Bundle;

/**
 * Information page.
 */
public class InfoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_activity);
	}
}
