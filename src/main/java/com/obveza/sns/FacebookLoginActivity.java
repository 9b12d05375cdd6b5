/*
 * Runs the OAuth code flow in a WebView. onCreate sets up the client and loads the authorization
 * page, and the redirect to the callback URL hands its code to post. post exchanges the code for a
 * token and publishes on a background thread, then shows the outcome and closes the screen on the
 * UI thread. mFacebook is set in onCreate and shared with that thread.
 */
package com.obveza.sns;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obveza.R;
import com.obveza.pulibc.U;

import java.io.File;

import facebook4j.Facebook;
import facebook4j.FacebookFactory;
import facebook4j.Media;
import facebook4j.PhotoUpdate;

/**
 * Facebook sign-in and posting of a diary entry: the picture at "facebook.photo" with
 * "facebook.message" as its caption, or the message alone when there is no picture.
 */
public class FacebookLoginActivity extends Activity {

	private Facebook mFacebook = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_login);
		mFacebook = new FacebookFactory().getInstance();
		mFacebook.setOAuthAppId(getString(R.string.facebook_app_id), getString(R.string.facebook_app_secret));
		mFacebook.setOAuthPermissions("publish_actions");
		final String callback = getString(R.string.facebook_callback_url);
		WebView web = (WebView) findViewById(R.id.facebookMain);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Intercepting the callback keeps the WebView from loading it; any other URL loads
				// as usual.
				if (url.startsWith(callback)) {
					// Without a code parameter, null is passed on; any exception from the exchange
					// or the post ends in the failure toast.
					post(Uri.parse(url).getQueryParameter("code"), callback);
					return true;
				}
				return false;
			}
		});
		web.loadUrl(mFacebook.getOAuthAuthorizationURL(callback));
	}

	private void post(final String code, final String callback) {
		new Thread(new Runnable() {
			public void run() {
				int message = R.string.msg_facebook_post_success;
				try {
					mFacebook.getOAuthAccessToken(code, callback);
					String text = getIntent().getStringExtra("facebook.message");
					String photo = getIntent().getStringExtra("facebook.photo");
					if (photo != null) {
						mFacebook.postPhoto(new PhotoUpdate(new Media(new File(photo))).message(text));
					} else {
						mFacebook.postStatusMessage(text);
					}
				} catch (Exception e) {
					U.e(e.getMessage());
					message = R.string.msg_facebook_post_fail;
				}
				// A final copy is needed because the inner runnable cannot capture message, which
				// is reassigned.
				final int result = message;
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(FacebookLoginActivity.this, result, Toast.LENGTH_LONG).show();
						finish();
					}
				});
			}
		}).start();
	}
}
