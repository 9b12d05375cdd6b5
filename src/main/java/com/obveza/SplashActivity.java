/*
 * Shows the splash layout, copies the bundled raw database into the internal file "ipet.sqlite" on
 * the main thread, then closes itself after a fixed delay with a fade transition.
 */
package com.obveza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obveza.pulibc.U;

public class SplashActivity extends Activity {
	/**
	 * Delay in milliseconds before the handler closes the splash.
	 */
	private static final int SPLASH_SHOWING_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Copy the bundled database to internal storage
		U.rawToInternalFile(getResources().openRawResource(R.raw.ipet), "ipet.sqlite");
		spalshHandller.sendEmptyMessageDelayed(0, SPLASH_SHOWING_TIME);
	}

	private Handler spalshHandller = new Handler() {
		public void handleMessage(Message msg) {
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	};
}
