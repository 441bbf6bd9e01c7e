/*
 * Checks that the Application from the manifest sets up the logger with a PermanentStore, counts
 * sessions, and stamps each event with the stored session, the A/B tag and the app's name and
 * version.
 */
package in.veltafen.chess.chronicles.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import in.veltafen.logger.SpiceLoggerAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialSdkAndroidAppTest {

	@Test
	public void applicationFromManifestInitialisesLogger() throws Exception {
		int from = GameHost.logServer().events.size();
		SocialSdkAndroidApp app = (SocialSdkAndroidApp) RuntimeEnvironment.getApplication();
		assertSame(app, SocialSdkAndroidApp.getApp());
		assertTrue(SpiceLoggerAgent.store instanceof PermanentStore);

		// The session count is stored per app version; onCreate is expected to raise it by one.
		int session = SpiceLoggerAgent.store.getInteger("SESSION_1.0", 1);
		// Set before onCreate, so the events logged after it are expected to carry B.
		SpiceLoggerAgent.store.setString("1.0_AB_TAG", "B");
		app.onCreate();
		assertEquals(session + 1, SpiceLoggerAgent.store.getInteger("SESSION_1.0", 1));

		SpiceLoggerAgent.logScreenEvent("Test_Screen", "NULL");
		Map<String, String> event = GameHost.awaitEvent(from, "SCREEN_NAME", "Test_Screen");
		assertEquals("LOG_SCREEN", event.get("LOG_NAME"));
		assertEquals("1", event.get("EVENT_ID"));
		// The event carries the session read before onCreate, one less than the count now stored.
		assertEquals("" + session, event.get("SESSION_ID"));
		assertEquals("B", event.get("AB_TAG"));
		assertEquals("Chess Capture Puzzles", event.get("APP_NAME"));
		assertEquals("1.0", event.get("APP_VERSION"));
		assertEquals("NULL", event.get("SCREEN_DATA"));
		// Clears the tag set above.
		SpiceLoggerAgent.store.setString("1.0_AB_TAG", null);
	}
}
