/*
 * Stand-in for the Crittercism crash-reporting agent. The served agent refuses the placeholder app
 * id that the game passes and reports to a service that can't be reached here, so this does the
 * local part only: crashes are logged on the device and handed on.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public class Crittercism {

	/**
	 * Installs an uncaught-exception handler that logs the crash and hands it on to the handler
	 * that was there before.
	 */
	public static void initialize(Context context, String appId) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Log.e("Crittercism", "crash in thread " + thread.getName(), e);
				if (previous != null)
					previous.uncaughtException(thread, e);
			}
		});
	}
}
