/*
 * Shows the game name centred over the splash background, loads all game assets once half a second
 * has passed, and opens the home screen once loading is done and at least SPLASH_TIME seconds have
 * passed. Two flags make each step happen only once even though render runs every frame.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;

import in.veltafen.Assests.Assets;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.utils.AllScreenUtils;

/**
 * SplashScreen. Shows the game name, loads all assets, then opens the home screen.
 */
public class SplashScreen extends ScreenClass implements IScreen {
    private final static float SPLASH_TIME = 1.1f;
    boolean isSplashCompleted = false;
    boolean isAssetsLoadedCompleted = false;

    public SplashScreen(Game game, String screenName) {
        super(game, screenName);
        setSecondsTime(0.0f);
        SpiceLoggerAgent.logScreenEvent("Splash_Screen","Null");
        Storage.getInstance().setString("PREVIOUS_SCREEN", "Splash_Screen");
        setUpScreenElements();
    }

    @Override
    public void setUpInfoPanel() {

    }

    @Override
    public void setUpMenu() {

    }

    @Override
    public void setUpScreenElements() {
        setBackgroundTexture(SplashAssets.splashBackGroundTexture);
        EmptyAbstractActorLight splashIcon = AllScreenUtils.getInstance().getAbstractImage(SplashAssets.gameNameTexture);
        splashIcon.setPosition(getStage().getWidth()/2 - splashIcon.getWidth()/2,
                getStage().getHeight()/2 - splashIcon.getHeight()/2) ;
        getStage().addActor(splashIcon);
    }

    @Override
    public void render(float delta) {

        super.render(delta);

        // This check comes before the loading step, so the home screen opens on a frame after the
        // one that called Assets.loadAll, never on the same frame.
        if( isSplashCompleted == false && isAssetsLoadedCompleted == true && getSecondsTime() >= SPLASH_TIME) {
            ScreenManager.getInstance(getGame()).loadHomeScreen();
            isSplashCompleted = true;
        }

        // Waiting 0.5 seconds lets the splash image be drawn on earlier frames before loadAll
        // runs.
        if( isAssetsLoadedCompleted == false && getSecondsTime() >= 0.5 ){
            Assets.loadAll();
            isAssetsLoadedCompleted = true;
        }
    }
}
