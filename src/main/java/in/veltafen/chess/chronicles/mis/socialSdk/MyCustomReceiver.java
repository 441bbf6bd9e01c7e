/*
 * Handles incoming push notifications by logging the JSON payload and silently swallowing any
 * exception raised while logging.
 */
package in.veltafen.chess.chronicles.mis.socialSdk;

import android.util.Log;

import in.veltafen.games.push.PushReceiver;

import org.json.JSONObject;

public class MyCustomReceiver extends PushReceiver {

	@Override
	public void onPushReceived(JSONObject data) {
		try {
			Log.d("XXXXXXXXXXXX",data.toString());
		} catch (Exception e) {
		}
	}

}
