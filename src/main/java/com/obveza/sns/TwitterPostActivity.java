package com.obveza.sns;

import android.app.Activity;
import android.os.Bundle;

import com.obveza.R;

/**
 * Posts a diary entry's text to Twitter.
 */
public class TwitterPostActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_twitter_write_post);
	}
}
