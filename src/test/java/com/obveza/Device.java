package com.obveza;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Gives a test the device's folders before the app starts: /data/data/com.obveza is the
 * application's data folder, and external storage, one folder for the whole run as on a device,
 * holds Android/data.
 */
public class Device {

	public static void prepare() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Path data = Files.createDirectories(app.getDataDir().toPath());
		Path link = Paths.get("/data/data/com.obveza");
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, data);
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/sdcard").toAbsolutePath());
		new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
	}
}
