/*
 * Launches MainActivity as Android would and checks the start: the launch and splash-screen events
 * reach the log server, the splash textures are loaded, and the social SDK listener is wired to
 * this activity and to the games SDK singleton.
 */
package in.veltafen.chess.chronicles.alpha;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import in.veltafen.games.impl.GamesSDKImpl;
import in.veltafen.mtx.sample.SocialSdkListener;
import in.veltafen.solitare.chess.assets.SplashAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void mainActivityStartsTheGameOnTheSplashScreen() throws Exception {
		// The log server lives across the tests of the JVM, so only events logged after this mark
		// are searched.
		int from = GameHost.logServer().events.size();
		MainActivity activity = GameHost.launch();
		GameHost.awaitEvent(from, "EVENT_NAME", "LAUNCHED");
		GameHost.awaitEvent(from, "SCREEN_NAME", "Splash_Screen", "SCREEN_DATA", "Null");
		assertNotNull(SplashAssets.gameNameTexture);
		assertNotNull(SplashAssets.splashBackGroundTexture);
		assertSame(activity, SocialSdkListener.getInstance().getListener().getFbUtils());
		assertSame(GamesSDKImpl.getGamesSdk(), SocialSdkListener.getInstance().getListener().getGamesSDK());
	}
}
