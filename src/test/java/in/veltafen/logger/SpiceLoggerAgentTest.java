/*
 * Drives the logger agent's static calls directly and reads the resulting events back from the
 * shared log server; each test looks only at events logged after the mark taken in setUp.
 */
package in.veltafen.logger;

import static org.junit.Assert.assertEquals;

import in.veltafen.chess.chronicles.alpha.GameHost;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the logged events rest on, seen at the log-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiceLoggerAgentTest {
	private int from;

	@Before
	public void setUp() throws Exception {
		from = GameHost.logServer().events.size();
	}

	@Test
	public void launchReasonIsTheNotificationClickedWithinTheHour() throws Exception {
		// A notification click logged just before the launch is expected to become the launch's
		// EVENT_DATA.
		SpiceLoggerAgent.internalLogNotifClicked("DAILY");
		GameHost.awaitEvent(from, "NOTIF_TYPE", "DAILY", "NOTIF_ACTION", "CLICKED");
		SpiceLoggerAgent.appLaunched();
		GameHost.awaitEvent(from, "EVENT_NAME", "LAUNCHED", "EVENT_DATA", "DAILY");

		// Moves the click back by one hour and 1 ms, just past the window, so the game start is
		// expected to carry an empty LAUNCH_REASON.
		SpiceLoggerAgent.notifClickTime -= 3600 * 1000 + 1;
		SpiceLoggerAgent.logGameStart(Action.START, "CLASSIC", "Cat", "NULL", "3", "NULL", true, "ENGLISH", "NULL", "NULL");
		Map<String, String> start = GameHost.awaitEvent(from, "ACTION", "START");
		assertEquals("", start.get("LAUNCH_REASON"));
		assertEquals("ON", start.get("SOUND"));
		assertEquals("", start.get("POWERS"));
	}

	@Test
	public void powersArePairedWithTheirCounts() throws Exception {
		// The counts array is expected to come out as the power names in order, UNDODONE then
		// MOVESMADE, with the counts joined beside them.
		SpiceLoggerAgent.logGameEnd(Action.WIN, "WIN", "CLASSIC", "Cat", "NULL", "4", "NULL", 12, 5000, new int[] { 2, 7 }, "NULL", "NULL");
		Map<String, String> end = GameHost.awaitEvent(from, "ACTION", "WIN");
		assertEquals("UNDODONE,MOVESMADE", end.get("POWERS"));
		assertEquals("2,7", end.get("POWERS_COUNT"));
		assertEquals("12", end.get("DURATION"));
		assertEquals("5000", end.get("SCORE"));
		assertEquals("OFF", end.get("SOUND"));
	}

	@Test
	public void exitIsLoggedOnlyWithinTheHour() throws Exception {
		SpiceLoggerAgent.launchTime = System.currentTimeMillis() - 3600 * 1000;
		SpiceLoggerAgent.appExit();
		// Launched 90.5 s ago: this exit is expected with EVENT_DATA 90, whole seconds, while the
		// hour-old launch above logs nothing.
		SpiceLoggerAgent.launchTime = System.currentTimeMillis() - 90 * 1000 - 500;
		SpiceLoggerAgent.appExit();
		// Marks the end of the exits; the count below relies on events reaching the server in the
		// order they were logged.
		SpiceLoggerAgent.logCustomEvent("MARK", "");
		GameHost.awaitEvent(from, "EVENT_NAME", "MARK");
		int exits = 0;
		for (Map<String, String> e : GameHost.logServer().events.subList(from, GameHost.logServer().events.size()))
			if ("GAME_EXIT".equals(e.get("EVENT_NAME"))) {
				assertEquals("90", e.get("EVENT_DATA"));
				exits++;
			}
		assertEquals(1, exits);
	}
}
