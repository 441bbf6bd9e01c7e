/*
 * Android entry activity that starts the libGDX game and then links it to the social and games
 * SDK. onCreate initializes the crash reporter and the libGDX application with a MainStarter, then
 * calls waitForInit on the UI thread. Once the games utility reports that the launch step is done,
 * the launch is logged and showGameView registers an SdkInterfaceImpl with SocialSdkListener, so
 * game code can reach the SDK objects.
 */
package in.veltafen.chess.chronicles.alpha;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.crittercism.app.Crittercism;

import in.veltafen.games.GameUtilsInitCallback;
import in.veltafen.games.impl.FBUtilLibGdxActivity;
import in.veltafen.games.impl.GamesSDKImpl;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.mtx.sample.MainStarter;
import in.veltafen.mtx.sample.SocialSdkListener;

public class MainActivity extends FBUtilLibGdxActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
		System.out.println("MainActivity::onCreate");
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		initialize(new MainStarter(), cfg);
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				waitForInit();
			}

		});


	}




	private void waitForInit() {
		System.out.println("waitForInit::called");
		GamesSDKImpl.getGamesSdk().getGamesUtil().appLaunched(this, new GameUtilsInitCallback() {
			
			@Override
			public void done() {
				System.out.println("waitForInit::done");
				SpiceLoggerAgent.appLaunched();
				// Runs only from the done callback, so the SDK bridge is registered after the
				// games utility has finished its launch step.
				showGameView();
			}
		}, true);
	}

	private void showGameView() {
		SdkInterfaceImpl sdkObj = new SdkInterfaceImpl(this, GamesSDKImpl.getGamesSdk());
		SocialSdkListener.getInstance().setListener(sdkObj);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}


}
