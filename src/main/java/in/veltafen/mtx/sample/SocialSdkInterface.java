/*
 * Contract through which an implementation supplies a GamesSDK and an FBUtil instance.
 */
package in.veltafen.mtx.sample;

import in.veltafen.games.FBUtil;
import in.veltafen.games.GamesSDK;

public interface SocialSdkInterface {
    public GamesSDK getGamesSDK();
    public FBUtil getFbUtils();
}
