/*
 * Keeps one shared instance that turns screen requests into libGDX Game.setScreen calls, each with
 * a newly built screen object and its name string. Callers pass their Game to getInstance before
 * any load method, because every load method reads the static gameObj.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;

import in.veltafen.maputils.screens.WizardMapLevelScreen;

/**
 * Singleton that switches the game between its screens.
 */
public class ScreenManager {


    static private ScreenManager obj = null;
    private static Game gameObj = null;

    private ScreenManager() {

    }

    /**
     * Creates the instance lazily but overwrites gameObj on every call, so every later load uses
     * the Game from the latest call.
     */
    public static ScreenManager getInstance(Game game) {
        if(obj == null)
            obj = new ScreenManager();
        gameObj = game;
        return obj;

    }

    public void loadSplashScreen(){

       gameObj.setScreen(new SplashScreen(gameObj, "Splash_Screen"));
    }

    public void loadHomeScreen(){

        gameObj.setScreen(new HomeScreenCloud(gameObj, "Home_Screen"));

    }

    public void loadGameScreen(int CategoryNumber,int LevelNumber){
        // GameScreen receives LevelNumber before CategoryNumber, the reverse of this method's
        // parameter order.
        gameObj.setScreen(new GameScreen(gameObj, "Game_Screen",LevelNumber,CategoryNumber));

    }
    public void loadLevelScreen(int CategoryNumber){
        gameObj.setScreen(new WizardMapLevelScreen(gameObj, "Level_Screen",new Stage(),false,CategoryNumber));

    }

    public void loadCategorScreen(){
        gameObj.setScreen(new CategoryScreen(gameObj, "Category_Screen"));
    }
    public void loadSettingScreen(){
        gameObj.setScreen(new SettingScreen_Mtx(gameObj, "Setting_Screen"));
    }
    public void loadHelpScreen(){
        gameObj.setScreen(new HelpScreen(gameObj, "Help_Screen"));
    }

}
