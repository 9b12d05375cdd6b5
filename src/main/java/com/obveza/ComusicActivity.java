/*
 * Shows the comusic page: onCreate only sets the comusic_activity layout, and the class keeps no
 * state.
 */
package com.obveza;

import android.app.Activity;
import android.os.Bundle;

/**
 * The comusic page, opened from the smile player.
 */
public class ComusicActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comusic_activity);
	}
}
