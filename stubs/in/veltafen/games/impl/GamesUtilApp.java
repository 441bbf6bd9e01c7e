/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games.impl;

import android.app.Activity;
import android.app.Application;

import in.veltafen.logger.StoreInterface;

/**
 * Application base: keeps the app's store, sets up the games SDK and has the app start its logger.
 */
public abstract class GamesUtilApp extends Application {
	protected StoreInterface store;

	public void onCreate(StoreInterface store) {
		super.onCreate();
		this.store = store;
		GamesSDKImpl.getGamesSdk();
		initializeLogger();
	}

	public abstract String getFbAppId();

	public abstract String getParseAppId();

	public abstract String getParseClientKey();

	public abstract Class<? extends Activity> getDefaultPushCallbackActivityClass();

	public abstract void initializeLogger();
}
