/*
 * Drives sharing a diary entry to Twitter and Facebook against a local HTTP server run by a Python
 * script, then reads what reached it from its /posts list. setUp starts the server on first use
 * and points the twitter4j and facebook4j settings at it. It then writes a diary entry through
 * DiaryTest and opens its view screen. Each test taps a share button, plays the sign-in page of
 * the login WebView, and polls until the background network work has run and the activity has
 * finished or shown a toast.
 */
package com.obveza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obveza.sns.FacebookLoginActivity;
import com.obveza.sns.TwitterLoginWebActivity;
import com.obveza.sns.TwitterPostActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing to Twitter and Facebook through the stand-in of stubs/sns_standin.py, started once and
 * given to twitter4j and facebook4j through their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsTest {

	/**
	 * Null until the first setUp. Because it is static, the server and properties are set up once
	 * and shared by every test in this JVM.
	 */
	private static String standIn;

	private DiaryViewActivity view;

	@Before
	public void setUp() throws Exception {
		if (standIn == null) {
			int port;
			// Port 0 lets the system pick a free port, which is closed again so the script can
			// bind it.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			File photos = Files.createTempDirectory("stand-in").toFile();
			// inheritIO sends the script's output to the test console, and the shutdown hook stops
			// the process when the JVM exits.
			final Process process = new ProcessBuilder("python3", "stubs/sns_standin.py", String.valueOf(port), photos.getPath())
					.inheritIO().start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			standIn = "http://127.0.0.1:" + port;
			System.setProperty("twitter4j.restBaseURL", standIn + "/1.1/");
			System.setProperty("twitter4j.oauth.requestTokenURL", standIn + "/oauth/request_token");
			System.setProperty("twitter4j.oauth.authorizationURL", standIn + "/oauth/authorize");
			System.setProperty("twitter4j.oauth.accessTokenURL", standIn + "/oauth/access_token");
			System.setProperty("facebook4j.restBaseURL", standIn + "/");
			System.setProperty("facebook4j.oauth.authorizationURL", standIn + "/dialog/oauth");
			System.setProperty("facebook4j.oauth.accessTokenURL", standIn + "/oauth/access_token");
			// Waits up to 100 × 50 ms, about 5 s, for /posts to answer.
			for (int i = 0; i < 100 && !reachable(); i++) {
				Thread.sleep(50);
			}
		}
		DiaryTest diary = new DiaryTest();
		diary.setUp();
		// Every post checked in this class carries this diary text.
		diary.writeEntry("Walk in the park");
		view = diary.view();
	}

	private static boolean reachable() {
		try {
			get(standIn + "/posts");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token.
			return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		}
	}

	private static JSONObject lastPost() throws Exception {
		JSONArray posts = new JSONArray(get(standIn + "/posts"));
		// The last array element is the newest post.
		return posts.getJSONObject(posts.length() - 1);
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Polls up to 400 × 25 ms, about 10 s, idling the main looper each round so results posted
		// from network threads reach the UI. The final assertion fails the test on timeout.
		for (int i = 0; i < 400 && !done.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	private Intent share(int button) {
		view.findViewById(R.id.btnSns).performClick();
		view.findViewById(button).performClick();
		return shadowOf(view).getNextStartedActivity();
	}

	/** Plays the sign-in page: follows the link of the stand-in's page that the WebView loaded. */
	private static void signIn(Activity login, int webView, String verifierOrCode) throws Exception {
		final WebView web = (WebView) login.findViewById(webView);
		await(() -> shadowOf(web).getLastLoadedUrl() != null);
		// Robolectric's WebView records the URL without fetching it, so the page is fetched here.
		// The greedy leading .* makes the capture the last href on the page.
		String link = get(shadowOf(web).getLastLoadedUrl()).replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
		// Overwrites the verifier or code and everything after it in the link.
		if (verifierOrCode != null) link = link.replaceAll("(oauth_verifier|code)=.*", "$1=" + verifierOrCode);
		// Hands the link to the activity's WebViewClient as if the page had navigated; true means
		// the activity took over the callback.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
	}

	private static String prefs(String key) {
		// Mode 0 is MODE_PRIVATE, and a missing key reads as an empty string.
		return RuntimeEnvironment.getApplication().getSharedPreferences("obveza_config", 0).getString(key, "");
	}

	@Test
	public void twitterFirstSignsInThenPostsTheDiaryText() throws Exception {
		Intent intent = share(R.id.btnTwitter);
		assertEquals(TwitterLoginWebActivity.class.getName(), intent.getComponent().getClassName());
		TwitterLoginWebActivity login = Robolectric.buildActivity(TwitterLoginWebActivity.class, intent).setup().get();
		signIn(login, R.id.webLogin, null);
		await(login::isFinishing);
		assertFalse(prefs("obveza.twitter_auth_token").isEmpty());

		intent = shadowOf(login).getNextStartedActivity();
		assertEquals(TwitterPostActivity.class.getName(), intent.getComponent().getClassName());
		TwitterPostActivity post = Robolectric.buildActivity(TwitterPostActivity.class, intent).setup().get();
		assertEquals("Walk in the park", ((TextView) post.findViewById(R.id.editContent)).getText().toString());
		// The counter shows what is left of 140 characters: the 16-character text leaves 124.
		assertEquals(String.valueOf(140 - "Walk in the park".length()), ((TextView) post.findViewById(R.id.txtCount)).getText().toString());
		post.findViewById(R.id.btnSend).performClick();
		await(post::isFinishing);
		assertEquals(post.getString(R.string.msg_twitter_post_success), ShadowToast.getTextOfLatestToast());
		assertEquals("twitter", lastPost().getString("service"));
		assertEquals("Walk in the park", lastPost().getString("text"));
	}

	@Test
	public void twitterWithATokenPostsDirectlyAndReportsRefusals() throws Exception {
		Intent intent = share(R.id.btnTwitter);
		TwitterLoginWebActivity login = Robolectric.buildActivity(TwitterLoginWebActivity.class, intent).setup().get();
		// With the verifier replaced by "wrong", the login ends with the auth failure toast.
		signIn(login, R.id.webLogin, "wrong");
		await(login::isFinishing);
		assertEquals(login.getString(R.string.msg_twitter_auth_fail), ShadowToast.getTextOfLatestToast());

		// A saved token makes the share button skip the login and open the post screen directly.
		// The server is expected to refuse this token, so the send should end in the failure
		// toast.
		RuntimeEnvironment.getApplication().getSharedPreferences("obveza_config", 0).edit()
				.putString("obveza.twitter_auth_token", "1-unknown").putString("obveza.twitter_auth_secret", "secret").commit();
		intent = share(R.id.btnTwitter);
		assertEquals(TwitterPostActivity.class.getName(), intent.getComponent().getClassName());
		final TwitterPostActivity post = Robolectric.buildActivity(TwitterPostActivity.class, intent).setup().get();
		post.findViewById(R.id.btnSend).performClick();
		await(() -> post.getString(R.string.msg_twitter_post_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(post.isFinishing());
	}

	@Test
	public void facebookPostsThePictureWithItsStampAndCaptionOrTheMessageAlone() throws Exception {
		Intent intent = share(R.id.btnFacebook);
		assertEquals(FacebookLoginActivity.class.getName(), intent.getComponent().getClassName());
		FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, intent).setup().get();
		signIn(login, R.id.facebookMain, null);
		await(login::isFinishing);
		assertEquals(login.getString(R.string.msg_facebook_post_success), ShadowToast.getTextOfLatestToast());
		JSONObject post = lastPost();
		assertEquals("Walk in the park", post.getString("message"));
		// The photo field is a path to the file the server saved in its temp folder, so it can be
		// decoded directly.
		Bitmap picture = BitmapFactory.decodeFile(post.getString("photo"));
		assertEquals(440, picture.getWidth());
		// stamp 5 (size M) drawn 30 px from the bottom right corner
		int stamp = picture.getPixel(440 - 35, 440 - 35);
		assertEquals(0x3949AB, stamp & 0xFFFFFF);

		// A login started with only a facebook.message extra is expected to post that text with no
		// photo.
		login = Robolectric.buildActivity(FacebookLoginActivity.class, new Intent().putExtra("facebook.message", "Just words")).setup().get();
		signIn(login, R.id.facebookMain, null);
		await(login::isFinishing);
		post = lastPost();
		assertEquals("Just words", post.getString("message"));
		assertFalse(post.has("photo"));
	}
}
