/*
 * Makes the fixed /data/data/com.obveza path a symbolic link to Robolectric's app data folder, so
 * code using either path sees the same files. It also points external storage at target/sdcard,
 * which is not cleared between tests. start runs MainActivity from the launcher intent and then
 * the SplashActivity it starts. It then runs main-looper work due within the next 2000 ms, so
 * whatever the splash schedules in that time has run before the test goes on.
 */
package com.obveza;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Gives a test the device's folders before the app starts: /data/data/com.obveza is the
 * application's data folder, and external storage, one folder for the whole run as on a device,
 * holds Android/data. start() then starts the app as its launcher does.
 */
public class Device {

	public static void prepare() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Path data = Files.createDirectories(app.getDataDir().toPath());
		Path link = Paths.get("/data/data/com.obveza");
		Files.createDirectories(link.getParent());
		// createSymbolicLink fails on an existing link, so the link from an earlier test is
		// removed first.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, data);
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/sdcard").toAbsolutePath());
		new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
	}

	public static MainActivity start() throws Exception {
		prepare();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obveza");
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Robolectric.buildActivity(SplashActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return home;
	}
}
