/*
 * Builds a settings panel with a title and two toggle buttons, one for sound and one for music,
 * each with a text label. Every position is derived from the background board's bounds, so the
 * board is created first and the title and buttons read it afterward. Each button carries an
 * Action that reads the current setting from SettingManager, flips it, swaps the button texture to
 * match and logs the new value. The back key returns to the home screen.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.SettingManager;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;

public class SettingScreen_Mtx extends ScreenClass implements IScreen {


    EmptyAbstractActorLight SettingBgBoard;
    SmartModel VolumeBtn;
    SmartModel MusicBtn;


    public SettingScreen_Mtx(Game game, String screenName) {
        super(game, screenName);
        // Logs this screen together with the name stored by the previous screen ("NULL" when none
        // is stored), then stores its own name so the next screen can do the same.
        SpiceLoggerAgent.logScreenEvent("Setting_Screen",Storage.getInstance().getString("PREVIOUS_SCREEN","NULL"));
        Storage.getInstance().setString("PREVIOUS_SCREEN", "Setting_Screen");
        setUpScreenElements();
    }

    @Override
    public void setUpInfoPanel() {

    }

    @Override
    public void setUpScreenElements() {
        setBackgroundTexture(SplashAssets.splashBackGroundTexture);
        setBackButtonActive(true);
        // Order matters: the title and buttons read SettingBgBoard's position and size, which
        // exist only after addSettingBgPopUp has run, and actors added later draw on top of the
        // board.
        addSettingBgPopUp();
        addSettingTextOnScreen();
        addbuttonImages();
    }

    @Override
    public void keyBackPressed() {
        super.keyBackPressed();
        ScreenManager.getInstance(getGame()).loadHomeScreen();
    }

    @Override
    public void setUpMenu() {

    }

    private void addSettingBgPopUp()
    {
            SettingBgBoard = super.getAbstractImage(HelpScreenAssets.img_layer_bg_help);
            // Centres the board horizontally and puts its bottom edge at 10% of the stage height;
            // for a 720 by 1280 stage and a 600 wide board, x = 60 and y = 128.
            SettingBgBoard.setPosition((getStage().getWidth() - SettingBgBoard.getWidth() ) / 2 ,
                    (getStage().getHeight()*(0.1f)));
            getStage().addActor(SettingBgBoard);


    }

    private void addSettingTextOnScreen()
    {
        Text SettingText = new Text(Assets.GlobalfontBlack70,SettingBgBoard.getWidth() * 0.25f ,SettingBgBoard.getHeight()*0.25f,true);
        SettingText.setText("SETTING");
        SettingText.setPosition(SettingBgBoard.getX()+(SettingBgBoard.getWidth() *0.1f),
                SettingBgBoard.getY()+(SettingBgBoard.getHeight()*0.9f) );
        // Keeps the position just set and makes the text 80% of the board's width and 15% of its
        // height.
        SettingText.setBounds(SettingText.getX(), SettingText.getY(),
                SettingBgBoard.getWidth()*0.8f, SettingBgBoard.getHeight()*0.15f);
        getStage().addActor(SettingText);
        // Slides the title vertically over 0.4 seconds so its centre ends at 90.5% of stage
        // height; with stage height 1280 and text height 150 it moves to y = 1158.4 - 75 = 1083.4,
        // keeping x.
        SettingText.addAction(Actions.moveTo(SettingText.getX(),
                getStage().getHeight()*0.905f - SettingText.getHeight()/2,0.4f));
    }

    private void addbuttonImages()
    {
        System.out.println("setupScreen");
        // Reads the stored state on every run instead of tracking it locally, so the icon follows
        // SettingManager; returning true tells scene2d the action is finished after one act call.
        Action  toggleSound   = new Action() {
            @Override
            public boolean act(float delta) {
                if(SettingManager.getInstance().isSoundOn())
                {
                    // VolumeBtn is read only when the action runs, which comes after the
                    // assignment below, so the field is set by then.
                    VolumeBtn.setTextureRegion(HelpScreenAssets.img_obj_sound_off,true);
                    SpiceLoggerAgent.logCustomEvent("SoundButton","false");
                    SettingManager.getInstance().DisableSound();
                }
                else
                {
                    VolumeBtn.setTextureRegion(HelpScreenAssets.img_obj_sound_on,true);
                    SpiceLoggerAgent.logCustomEvent("SoundButton","true");
                    SettingManager.getInstance().EnableSound();
                }

                return true;
            }
        };
        TextureRegion image;
        // The starting icon mirrors the current sound setting, so opening the screen with sound
        // off shows the off image.
        if(SettingManager.getInstance().isSoundOn()){
            image=HelpScreenAssets.img_obj_sound_on;
        }
        else{
            image=HelpScreenAssets.img_obj_sound_off;
        }
        VolumeBtn = getShakeButton(image, toggleSound);
        VolumeBtn.setTouchable(Touchable.enabled);
        // Centres the button on 75% of the board width, at 74% of the board height; the music
        // button below uses the same x at 54%.
        VolumeBtn.setPosition( SettingBgBoard.getX()+ (SettingBgBoard.getWidth()*0.75f) -VolumeBtn.getWidth()/2,
                SettingBgBoard.getY() + (SettingBgBoard.getHeight() * 0.74f));
        Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.Globalfont50, Color.WHITE);

        Text SoundText_Label = new Text(labelStyle.font, SettingBgBoard.getWidth() * 0.20f ,SettingBgBoard.getHeight()*0.1f,true);
        SoundText_Label.setColor(1f, 1f, 1f, 1);
        // Fixes the label's size to half the board's width and height; the position set here is
        // replaced by setPosition two lines later.
        SoundText_Label.setBounds(SettingBgBoard.getWidth() * 0.25f,SettingBgBoard.getHeight() *0.25f, SettingBgBoard.getWidth() * 0.5f, SettingBgBoard.getHeight() /2);
        SoundText_Label.setText("Sound");
        SoundText_Label.setPosition((SettingBgBoard.getX()+(SettingBgBoard.getWidth()*0.1f) ),SettingBgBoard.getY()+(SettingBgBoard.getHeight() *0.8f)) ;


        Action  toggleMusic   = new Action() {
            @Override
            public boolean act(float delta) {
                if(SettingManager.getInstance().isMusicOn())
                {
                    MusicBtn.setTextureRegion(HelpScreenAssets.img_Music_sound_off,true);
                    SettingManager.getInstance().DisableMusic();
                    // Music changes are logged through logSettings with false first and the new
                    // music state second, while sound changes use logCustomEvent.
                    SpiceLoggerAgent.logSettings(false,false);
                }
                else
                {
                    MusicBtn.setTextureRegion(HelpScreenAssets.img_Music_sound_on,true);
                    SettingManager.getInstance().EnableMusic();
                    SpiceLoggerAgent.logSettings(false,true);
                }
                return true;
            }
        };
        if(SettingManager.getInstance().isMusicOn()){
            image=HelpScreenAssets.img_Music_sound_on;
        }
        else{
            image=HelpScreenAssets.img_Music_sound_off;
        }
        MusicBtn= getShakeButton(image, toggleMusic);
        MusicBtn.setTouchable(Touchable.enabled);
        MusicBtn.setPosition( SettingBgBoard.getX()+ (SettingBgBoard.getWidth()*0.75f) -MusicBtn.getWidth()/2,
                SettingBgBoard.getY() + (SettingBgBoard.getHeight() * 0.54f));
        Text MusicText_Label = new Text(labelStyle.font, SettingBgBoard.getWidth() * 0.20f ,SettingBgBoard.getHeight()*0.1f,true);
        MusicText_Label.setColor(1f, 1f, 1f, 1);
        MusicText_Label.setBounds(SettingBgBoard.getWidth() * 0.25f,SettingBgBoard.getHeight() *0.25f, SettingBgBoard.getWidth() * 0.5f, SettingBgBoard.getHeight() /2);
        MusicText_Label.setText("Music");
        MusicText_Label.setPosition((SettingBgBoard.getX()+(SettingBgBoard.getWidth()*0.1f) ),SettingBgBoard.getY()+(SettingBgBoard.getHeight() *0.6f)) ;

        // Actors are added only after every position has been computed from the board.
        getStage().addActor(VolumeBtn);
        getStage().addActor(SoundText_Label);
        getStage().addActor(MusicBtn);
        getStage().addActor(MusicText_Label);



    }
}
