/*
 * Shares mRequestToken between threads. A background thread fetches the token, then the UI thread
 * loads its authorization URL, so the callback can only arrive after the token is set. The
 * verifier exchange runs on a second background thread and commits the token pair to the PREFS
 * file under TOKEN and SECRET, where TwitterPostActivity reads it back. Every failure path goes
 * through fail, which logs the error, shows a toast and closes the screen.
 */
package com.obveza.sns;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obveza.R;
import com.obveza.pulibc.U;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Twitter sign-in page. It loads the authorization page of a new request token and, when the page
 * sends the browser to the app's callback URL, trades the verifier for an access token, stores it
 * and opens TwitterPostActivity with the extras it was given.
 */
public class TwitterLoginWebActivity extends Activity {

	/**
	 * Public, so TwitterPostActivity reads the same preference file and keys.
	 */
	public static final String PREFS = "obveza_config";
	public static final String TOKEN = "obveza.twitter_auth_token";
	public static final String SECRET = "obveza.twitter_auth_secret";

	private Twitter mTwitter = null;
	private RequestToken mRequestToken = null;
	private WebView mWebView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_twitter_loginweb);
		mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
		mWebView = (WebView) findViewById(R.id.webLogin);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A prefix match catches the callback whatever its query string is; returning true
				// stops the WebView from loading it.
				if (url.startsWith(getString(R.string.twitter_callback_url))) {
					signIn(Uri.parse(url).getQueryParameter("oauth_verifier"));
					return true;
				}
				return false;
			}
		});
		new Thread(new Runnable() {
			public void run() {
				try {
					mRequestToken = mTwitter.getOAuthRequestToken(getString(R.string.twitter_callback_url));
					// WebView must be used on the UI thread, so the load is posted back there.
					runOnUiThread(new Runnable() {
						public void run() {
							mWebView.loadUrl(mRequestToken.getAuthorizationURL());
						}
					});
				} catch (Exception e) {
					fail(e);
				}
			}
		}).start();
	}

	/**
	 * A missing verifier (the user refused) or a refused exchange ends the sign-in.
	 */
	private void signIn(final String verifier) {
		new Thread(new Runnable() {
			public void run() {
				try {
					AccessToken token = mTwitter.getOAuthAccessToken(mRequestToken, verifier);
					// commit writes before it returns, so the token is stored before the post
					// screen opens and reads it.
					getSharedPreferences(PREFS, 0).edit().putString(TOKEN, token.getToken())
							.putString(SECRET, token.getTokenSecret()).commit();
					runOnUiThread(new Runnable() {
						public void run() {
							Intent intent = new Intent(TwitterLoginWebActivity.this, TwitterPostActivity.class);
							// Copies every extra, including Intent.EXTRA_TEXT and exit_on_sent,
							// which TwitterPostActivity reads.
							intent.putExtras(getIntent());
							startActivity(intent);
							finish();
						}
					});
				} catch (Exception e) {
					fail(e);
				}
			}
		}).start();
	}

	/**
	 * Called from background threads, so the toast and finish go through runOnUiThread.
	 */
	private void fail(Exception e) {
		U.e(e.getMessage());
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(TwitterLoginWebActivity.this, R.string.msg_twitter_auth_fail, Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
