/*
 * Base activity holding a Handler, a Toast slot and a locale string shared by all instances
 * through a static field. Subclasses call runDelayed to post work 100 ms later, and can show a
 * centered, long loading toast built from a custom layout.
 */
package com.obveza;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class BaseActivity extends Activity {
	
	protected static String mLocale = "ko";

	protected Toast mToast = null;

	protected Handler mHandler = new Handler(); 
	
	public BaseActivity() {
		super();
	}
	
	public boolean runDelayed(Runnable r) {
		return mHandler.postDelayed(r, 100);
	}
	
	/**
	 * Works on the toast passed in and leaves the mToast field untouched.
	 */
	public void showProgressToast(Toast mToast) {
		mToast.setView(getLayoutInflater().inflate(R.layout.transient_notification, null));
		mToast.setText(this.getString(R.string.message_loading));
		mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}
	
	public void hideProgressToast(Toast mToast) {
		if (mToast != null) {			
			mToast.cancel();
		}
	}
	
	public Toast getToast() {
		return mToast;
	}
	
	public void setToast(Toast mToast) {
		this.mToast = mToast;
	}

	public Handler getHandler() {
		return mHandler;
	}

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public String getLocale() {
		return mLocale;
	}

	public void setLocale(String mLocale) {
		// Maps "ja" to "jp" and keeps any other value; because the field is static, the change
		// applies to every activity.
		BaseActivity.mLocale = "ja".equals(mLocale)?"jp":mLocale;
	}
}
