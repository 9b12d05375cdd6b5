package com.obveza.sns;

import android.app.Activity;
import android.os.Bundle;

import com.obveza.R;

/**
 * Twitter sign-in page.
 */
public class TwitterLoginWebActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_twitter_loginweb);
	}
}
