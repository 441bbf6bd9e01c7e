/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games;

import android.app.Activity;

/**
 * Launch-time set-up of the SDK.
 */
public class GamesUtil {

	/**
	 * Nothing remote to wait for here: the set-up is complete at once and the callback runs.
	 */
	public void appLaunched(Activity activity, GameUtilsInitCallback callback, boolean flag) {
		callback.done();
	}
}
