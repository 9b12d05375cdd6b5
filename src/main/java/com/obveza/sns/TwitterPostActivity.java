/*
 * Shows an editor prefilled from Intent.EXTRA_TEXT with a count of characters left, and sends the
 * text as a status when Send is tapped. Each send builds a new client on a background thread from
 * the consumer key and the token that TwitterLoginWebActivity stored, then reports the outcome on
 * the UI thread. The screen stays open after sending unless the post succeeded and exit_on_sent
 * was set, so a failed post can be sent again.
 */
package com.obveza.sns;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obveza.R;
import com.obveza.pulibc.U;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * Posts a diary entry's text to Twitter with the stored access token.
 */
public class TwitterPostActivity extends Activity {

	private static final int MAX_LENGTH = 140;

	private EditText mContent = null;
	private TextView mCount = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_twitter_write_post);
		mContent = (EditText) findViewById(R.id.editContent);
		mCount = (TextView) findViewById(R.id.txtCount);
		mContent.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// The count can go negative: 150 characters shows -10.
				mCount.setText(String.valueOf(MAX_LENGTH - s.length()));
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// Set after the watcher is attached, so the count already reflects the prefilled text.
		mContent.setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
		findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				post(mContent.getText().toString());
			}
		});
	}

	private void post(final String status) {
		new Thread(new Runnable() {
			public void run() {
				int message = R.string.msg_twitter_post_success;
				try {
					// Reading the preferences at send time picks up the token stored by the latest
					// sign-in.
					SharedPreferences setting = getSharedPreferences(TwitterLoginWebActivity.PREFS, 0);
					Twitter twitter = new TwitterFactory().getInstance();
					twitter.setOAuthConsumer(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
					twitter.setOAuthAccessToken(new AccessToken(setting.getString(TwitterLoginWebActivity.TOKEN, ""),
							setting.getString(TwitterLoginWebActivity.SECRET, "")));
					twitter.updateStatus(status);
				} catch (Exception e) {
					U.e(e.getMessage());
					message = R.string.msg_twitter_post_fail;
				}
				final int result = message;
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(TwitterPostActivity.this, result, Toast.LENGTH_LONG).show();
						// The result id alone tells success from failure.
						if (result == R.string.msg_twitter_post_success && getIntent().getBooleanExtra("exit_on_sent", false)) {
							finish();
						}
					}
				});
			}
		}).start();
	}
}
