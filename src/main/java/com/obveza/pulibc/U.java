/*
 * Gathers static helpers shared across the app. Logging uses one tag and turns a null message into
 * an empty string, so callers may pass e.getMessage() directly. localeType starts from the JVM
 * default language and is overwritten each time locale(Context) runs. Activities passed to
 * addStackList stay referenced until stackListFinish finishes and forgets them. Both raw copies
 * end in copy(): one writes into DBHelper.DB_DIR and the other into FileIO.DB_DIR.
 */
package com.obveza.pulibc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obveza.DBHelper;
import com.obveza.FileIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Shared helpers: logging, device language, activity stack, images and raw file copies.
 */
public class U {

	private static final String TAG = "{{ obveza }}";

	public static final String TMP_FILE = DBHelper.DB_DIR + "/tmp.png";

	private static final List<String> LANGUAGES = Arrays.asList("ko", "en", "ja", "zh");
	/**
	 * Matched to LANGUAGES by index: ja maps to jp and zh to cn, the values the database uses.
	 */
	private static final String[] LOCALE_TYPES = {"ko", "en", "jp", "cn"};

	/**
	 * Locale value of the bundled database: "ko", "en", "jp" or "cn". Set from the device
	 * language, so it is right even before MainActivity runs.
	 */
	public static String localeType = localeType(Locale.getDefault().getLanguage());

	private static List<Activity> stackList = new ArrayList<Activity>();

	public static void v(String msg) {
		Log.v(TAG, StringUtils.defaultString(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, StringUtils.defaultString(msg));
	}

	/**
	 * 1 = Korean, 2 = English, 3 = Japanese, 4 = Chinese, 0 = any other language.
	 */
	public static int locale(Context context) {
		String language = context.getResources().getConfiguration().locale.getLanguage();
		localeType = localeType(language);
		// indexOf gives -1 for an unlisted language, so the +1 turns it into 0; ja, at index 2,
		// returns 3.
		return LANGUAGES.indexOf(language) + 1;
	}

	private static String localeType(String language) {
		int index = LANGUAGES.indexOf(language);
		// Unlisted languages fall back to en; for example, fr gives -1 and so en, while zh, at
		// index 3, gives cn.
		return index < 0 ? "en" : LOCALE_TYPES[index];
	}

	public static void addStackList(Activity activity) {
		stackList.add(activity);
	}

	/**
	 * Finishes every registered activity that is still running, and empties the list.
	 */
	public static void stackListFinish() {
		for (Activity activity : stackList) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		stackList.clear();
	}

	public static Bitmap getImage(byte[] data) {
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Bitmap getThumbImage(byte[] data) {
		return getImage(data);
	}

	public static Bitmap resizedThumbImage(byte[] data, int width, int height) {
		return getResizedImage(getImage(data), width, height);
	}

	public static Bitmap getResizedImage(Bitmap bitmap, int width, int height) {
		// A null bitmap, which getImage returns for null data, passes through as null; true asks
		// for filtered scaling.
		return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static String getResource(Context context, int resId) {
		return context.getString(resId);
	}

	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * Copies a raw resource to DBHelper.DB_DIR/fileName, on external storage, where another app
	 * can read it.
	 */
	public static File rawToFile(InputStream in, String fileName) throws Exception {
		File dir = new File(DBHelper.DB_DIR);
		// A false return, as when the folder already exists, is ignored; a folder that could not
		// be made shows up as an exception from the copy.
		dir.mkdirs();
		return copy(in, new File(dir, fileName));
	}

	/**
	 * Copies the bundled database into the app's databases folder, where DBHelper opens it.
	 */
	public static void rawToInternalFile(InputStream in, String dbName) {
		try {
			new File(FileIO.DB_DIR).mkdirs();
			// The name is joined by plain concatenation, so FileIO.DB_DIR must end with a
			// separator. Errors are only logged, so the caller cannot tell whether the copy
			// happened.
			copy(in, new File(FileIO.DB_DIR + dbName));
		} catch (Exception e) {
			e(e.getMessage());
		}
	}

	/**
	 * Both streams are closed, also when the file cannot be opened.
	 */
	private static File copy(InputStream in, File file) throws Exception {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int read;
			// read returns -1 at the end of the stream and, with a non-empty buffer, never returns
			// 0, so the loop stops exactly at the end.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} finally {
			// Each close has its own try, so a failing output close still lets the input close; a
			// copy error still propagates once both are closed.
			try { if (out != null) out.close(); } catch (Exception e) { }
			try { in.close(); } catch (Exception e) { }
		}
		return file;
	}
}
