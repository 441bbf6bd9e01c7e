/*
 * Stand-in for the maker's activity base of the games SDK, and for the phone's GL surface, touch
 * and sound: the game runs in a libGDX desktop (LWJGL3) window in place of the phone's screen.
 * No Facebook service is rebuilt: a login is cancelled and no profile picture arrives.
 */
package in.veltafen.games.impl;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import in.veltafen.games.FBUtil;
import in.veltafen.games.GameUserLoginCallBack;
import in.veltafen.games.ProfilePicDownloadListener;

public class FBUtilLibGdxActivity extends Activity implements FBUtil {

	/**
	 * Runs the listener in a portrait window on its own thread, as the phone's GL thread. The
	 * game's preferences stay in the app's files; the activity finishes when the window closes.
	 */
	public void initialize(final ApplicationListener listener, AndroidApplicationConfiguration config) {
		final Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle(getTitle().toString());
		cfg.setWindowedMode(720, 1280);
		cfg.setResizable(false);
		cfg.setPreferencesConfig(getFilesDir().getAbsolutePath() + "/prefs/", Files.FileType.Absolute);
		new Thread(new Runnable() {
			@Override
			public void run() {
				new Lwjgl3Application(listener, cfg);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
		}, "GLThread").start();
	}

	@Override
	public void initiateFBLogin(GameUserLoginCallBack callback) {
		callback.cancelled();
	}

	@Override
	public byte[] getFBProfileImgBytes(String fbUserId, int width, int height, ProfilePicDownloadListener listener) {
		return null;
	}
}
