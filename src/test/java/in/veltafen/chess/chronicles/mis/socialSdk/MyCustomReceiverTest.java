/*
 * Sends a push broadcast with a JSON payload to the app's own package and checks that the receiver
 * logs the payload unchanged under its tag.
 */
package in.veltafen.chess.chronicles.mis.socialSdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyCustomReceiverTest {

	@Test
	public void pushBroadcastReachesTheReceiverWithItsJson() {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("in.veltafen.games.push.RECEIVE").setPackage(app.getPackageName());
		push.putExtra("in.veltafen.games.push.DATA", "{\"alert\":\"New levels\"}");
		app.sendBroadcast(push);
		// Robolectric delivers broadcasts through the main looper, so it is run until idle before
		// the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("{\"alert\":\"New levels\"}", ShadowLog.getLogsForTag("XXXXXXXXXXXX").get(0).msg);
	}
}
