package in.veltafen.chess.chronicles.alpha;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the game as Android does (the Application from the manifest, then
 * MainActivity) with the log-server stand-in running, until the game's window is closed. Not one
 * of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void run() throws Exception {
		GameHost.launch();
		GameHost.runUntilClosed();
	}
}
