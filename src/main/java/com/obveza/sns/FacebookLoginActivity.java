package com.obveza.sns;

import android.app.Activity;
import android.os.Bundle;

import com.obveza.R;

/**
 * Facebook sign-in and posting of a diary entry.
 */
public class FacebookLoginActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_login);
	}
}
