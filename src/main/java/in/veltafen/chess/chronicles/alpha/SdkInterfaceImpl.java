/*
 * Hands SocialSdkInterface callers the FBUtil and GamesSDK given to the constructor, returning the
 * same references on every call.
 */
package in.veltafen.chess.chronicles.alpha;

import in.veltafen.games.FBUtil;
import in.veltafen.games.GamesSDK;
import in.veltafen.mtx.sample.SocialSdkInterface;

public class SdkInterfaceImpl implements SocialSdkInterface {
	FBUtil fb = null;
	GamesSDK gS=null;
	public SdkInterfaceImpl(FBUtil fb, GamesSDK gS){
		this.fb = fb;
		this.gS= gS;
	}
	@Override
	public FBUtil getFbUtils() {
		return fb;
	}

	@Override
	public GamesSDK getGamesSDK() {
		return gS;
	}

}
