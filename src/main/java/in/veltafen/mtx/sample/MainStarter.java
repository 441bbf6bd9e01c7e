package in.veltafen.mtx.sample;

import com.badlogic.gdx.Game;
import com.moribitotech.mtx.settings.AppSettings;

import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.solitare.chess.screens.ScreenManager;

/**
 * The entry point of the app. Cross platform initialization should be placed
 * here.
 *
 */
public class MainStarter extends Game {

	/**
	 * Called by libGDX once at startup; settings are set up and splash assets loaded before the
	 * splash screen is requested.
	 */
	@Override
	public void create() {
		AppSettings.setUp();

		SplashAssets.getInstance().loadAssets();
		ScreenManager.getInstance(this).loadSplashScreen();
	}
}
