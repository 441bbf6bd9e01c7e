/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a push broadcast and hands its JSON payload to the app.
 */
public abstract class PushReceiver extends BroadcastReceiver {
	public static final String ACTION_RECEIVE = "in.veltafen.games.push.RECEIVE";
	public static final String EXTRA_DATA = "in.veltafen.games.push.DATA";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			onPushReceived(new JSONObject(intent.getStringExtra(EXTRA_DATA)));
		} catch (JSONException e) {
			Log.e("PushReceiver", "bad push payload", e);
		}
	}

	public abstract void onPushReceived(JSONObject data);
}
