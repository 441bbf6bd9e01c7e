/*
 * Builds a chess game's main menu on a scene2d stage: layered background art, a logo that drops in
 * from above, a board tile with a knight and a pawn, help and settings tiles, a blinking witch
 * with a fire particle effect, and an exit confirmation popup. The constructor logs the screen
 * change and then builds every element once; after that, render only has to trigger the one-time
 * logo slide. A tap on the tile path or the tap highlight plays a knight-takes-pawn sequence that
 * ends by loading the category screen. The back key drives the exit popup through a three-value
 * state field, and confirming quits the app only after the popup has slid off screen.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.effects.ParticleEffectActor;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.utils.AllScreenUtils;

public class HomeScreenNew extends ScreenClass implements IScreen {
    String PopUpExitText = "Leave Game?";
    EmptyAbstractActorLight gameName;
    /**
     * Set only by the "Leave Game" action. HideExitPopup reads it when its slide-out finishes to
     * decide whether to quit the app.
     */
    boolean clickedExitButton = false;
    Group ExitPopup;
    SmartModel YesButton;
    SmartModel NoButton;
    Group exitWizardPopUp;
    EmptyAbstractActorLight PopupBg;
    /**
     * Popup state used by keyBackPressed: 0 means hidden, 1 means sliding in or out, 2 means fully
     * shown. Back presses while it is 1 are ignored, so a half-finished slide is never restarted.
     */
    int ExitPopupShown;
    SmartModel yesbutton, nobutton;
    SmartModel tilePath;
    SmartModel knightPiece, pawnPiece;
    /**
     * Guard that makes showPieceAnimation run once. Both the tile path and the tap highlight call
     * it, so the second trigger is dropped.
     */
    boolean clickedKnightButton = false;
    private boolean isGameNameSentIn = false;
    /**
     * Time in seconds since setSecondsTime(0) before render slides the logo in.
     */
    private final float Button_ANIMATION_WAITIME = 0.15f;

    //***********************constructor **************************//

    public HomeScreenNew(final Game game, final String screenName) {
        super(game, screenName);
        setSecondsTime(0.0f);
        // Reads the stored previous screen before the next line overwrites it, so the event pairs
        // this screen with the one it came from. "NULL" is logged when nothing was stored yet.
        SpiceLoggerAgent.logScreenEvent("Home_Screen",
                Storage.getInstance().getString("PREVIOUS_SCREEN", "NULL"));
        // Records this screen so the next screen's log can name it as its predecessor.
        Storage.getInstance().setString("PREVIOUS_SCREEN", "Home_Screen");

        setUpScreenElements();

    }

    @Override
    public void setUpScreenElements() {


        // Actors are added to the stage in the order of these calls, and the stage draws in that
        // order. Later elements (witch, fire, popup backdrop) therefore paint over earlier ones
        // unless a z-index is changed.
        setBackgroundTexture(SplashAssets.splashBackGroundTexture);
        setUpGameName();
        setUpWizardBGS();
        setUpTilesAndPieces();
        addKnightAndPawn();
        addHelpSettingsButton();
        addWitchAndFire();
        setUpWizardExitPopUp();
        AudioResources.getInstance().playMusic();


    }


    @Override
    public void setUpInfoPanel() {

    }

    @Override
    public void setUpMenu() {


    }

    private void resetMenuElementsActions() {


    }

    //**********************render method ************************//

    @Override
    public void render(final float delta) {
        super.render(delta);
        // One-shot. The logo slides in once the screen time passes 0.15 s, and isGameNameSentIn
        // stops it from being rescheduled each frame.
        if (!isGameNameSentIn && getSecondsTime() >= Button_ANIMATION_WAITIME) {
            sendInGameName();
            isGameNameSentIn = true;
        }


    }


    private void sendInGameName() {


        // Centres the logo horizontally and puts its centre at 93% of stage height. On a 720x1280
        // stage with a 200x100 logo the target is (260, 1140.4). At 0.04 s the move is nearly
        // instant.
        gameName.addAction(Actions
                .moveTo(super.getStage().getWidth() / 2.0F - gameName.getWidth() / 2.0F, super.getStage().getHeight() * 0.93F - gameName.getHeight() / 2.0F, 0.04F));
        // The back button is enabled only once the logo has been sent in, which is about 0.15 s
        // after the screen starts.
        setBackButtonActive(true);
        // In scene2d, a z-index larger than the child count moves the actor to the front. This
        // keeps the logo above every actor added during setup.
        gameName.setZIndex(50);

    }


    void setUpGameName() {
        gameName = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.small_logo);
        // Starts with its bottom edge at the stage's top edge, fully off screen, so sendInGameName
        // can slide it down.
        gameName.setPosition(super.getStage().getWidth() / 2.0F - gameName.getWidth() / 2.0F, super.getStage().getHeight());
        getStage().addActor(gameName);
    }

    public void setUpWizardBGS() {
        EmptyAbstractActorLight cloudBG = AllScreenUtils.getInstance()
                .getAbstractImage(HomeScreenAssets.wizard_home_bg_cloud);
        super.getStage().addActor(cloudBG);
        cloudBG.setSize(super.getStage().getWidth(), super.getStage().getHeight());
        cloudBG.setPosition(0F, 0F);
        // Full-screen decoration that must not swallow taps meant for the tile, pieces and buttons
        // below it.
        cloudBG.setTouchable(Touchable.disabled);


    }

    public void setUpTilesAndPieces() {
        EmptyAbstractActorLight chessBoardBG = AllScreenUtils.getInstance()
                .getAbstractImage(HomeScreenAssets.wizard_home_bg_chess_Board);
        super.getStage().addActor(chessBoardBG);
        // Moves the board image to the second slot of the stage's children, behind the actors
        // added after it.
        chessBoardBG.setZIndex(1);
        chessBoardBG.setSize(super.getStage().getWidth(), super.getStage().getHeight());
        chessBoardBG.setPosition(0F, 0F);
        // The tile path is the touch target for the piece animation. Its touchUp listener starts
        // showPieceAnimation, while the tap highlight reacts on touchDown.
        tilePath = AllScreenUtils.getInstance().getAbstractButton(HomeScreenAssets.tilePath);

        tilePath.addListener(
                new ActorGestureListener() {
                    @Override
                    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                        super.touchUp(event, x, y, pointer, button);
                        showPieceAnimation();
                        System.out.print("PARTICETOUCH");
                    }
                });

        tilePath.setPosition(super.getStage().getWidth() * 0.07F, super.getStage().getHeight() * 0.14F);
        super.getStage().addActor(tilePath);


    }

    void addKnightAndPawn() {
        knightPiece =
                AllScreenUtils.getInstance().getAbstractButton(GameScreenAssets.img_chess_piece_knight);
        // Both pieces are drawn at 2.7 times their region size. Their positions are fractions of
        // the tile path's size, so addKnightAndPawn must run after setUpTilesAndPieces has created
        // tilePath.
        knightPiece.setSize(knightPiece.getWidth() * 2.7F, knightPiece.getHeight() * 2.7F);

        knightPiece
                .setPosition(tilePath.getX() + tilePath.getWidth() * 0.35F, tilePath.getY() + tilePath.getHeight() * 0.18f);

        pawnPiece = AllScreenUtils.getInstance().getAbstractButton(GameScreenAssets.img_chess_piece_pawn);
        pawnPiece.setSize(pawnPiece.getWidth() * 2.7F, pawnPiece.getHeight() * 2.7F);
        pawnPiece.setPosition(tilePath.getX() + tilePath.getWidth() * 0.6F, tilePath.getY() + tilePath.getHeight() * 0.7f);


        EmptyAbstractActorLight HighLightedImageKnight = getAbstractImage(HomeScreenAssets.tile_glow);
        // The glow positions are pixel coordinates from a 720x1280 layout, turned into fractions
        // of the real stage. On a 1080x1920 stage the knight glow sits at (288, 319.5).
        HighLightedImageKnight.setPosition(super.getStage().getWidth() * (192.0f / 720), super.getStage().getHeight() * (213.0f / 1280));

        getStage().addActor(HighLightedImageKnight);

        EmptyAbstractActorLight HighLightedImagePawn = getAbstractImage(HomeScreenAssets.tile_glow);
        HighLightedImagePawn.setPosition(super.getStage().getWidth() * (323.0f / 720), super.getStage().getHeight() * (424.0f / 1280));

        getStage().addActor(HighLightedImagePawn);

        // Glows and pieces are not touchable, so taps pass through them to the tile path under
        // them.
        HighLightedImageKnight.setTouchable(Touchable.disabled);
        HighLightedImagePawn.setTouchable(Touchable.disabled);
        knightPiece.setTouchable(Touchable.disabled);
        pawnPiece.setTouchable(Touchable.disabled);

        // The glows are already added, so both pieces draw over them, and the knight, added last,
        // draws over the pawn.
        super.getStage().addActor(pawnPiece);
        super.getStage().addActor(knightPiece);
        // A second, larger hit area that starts the same piece animation as the tile path.
        SmartModel tap_to_HighLightedImage = getAbstractButton(HomeScreenAssets.tap_highlight);
        tap_to_HighLightedImage.setPosition(super.getStage().getWidth() * 0.25F, super.getStage().getHeight() * 0.08F);


        getStage().addActor(tap_to_HighLightedImage);

        tap_to_HighLightedImage.addListener(
                new ActorGestureListener() {
                    @Override
                    public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                        // Fires on touchDown, so this trigger reacts as soon as the finger lands,
                        // unlike the tile path's touchUp.
                        showPieceAnimation();
                        super.touchDown(event, x, y, pointer, button);
                    }
                });


    }


    void addHelpSettingsButton() {

        final EmptyAbstractActorLight helpTile = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.dark_tile);
        helpTile.setPosition(super.getStage().getWidth() * 0.65f, super.getStage().getHeight() * 0.035F);
        super.getStage().addActor(helpTile);

        final EmptyAbstractActorLight settingsTile = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.dark_tile);
        // The negative x places the settings tile partly past the left edge of the stage, so only
        // part of it shows.
        settingsTile.setPosition(-super.getStage().getWidth() * 0.13F, super.getStage().getHeight() * 0.035F);
        super.getStage().addActor(settingsTile);
        final SmartModel settingsButton = getAbstractButton(HomeScreenAssets.wizard_setting_btn);
        // The button is centred horizontally on its tile, and its bottom edge sits at the tile's
        // vertical middle.
        settingsButton.setPosition(settingsTile.getX() + settingsTile.getWidth() / 2.0F - settingsButton.getWidth() / 2.0F,
                settingsTile.getY() + settingsTile.getHeight() / 2.0F);

        settingsTile.addListener(new ActorGestureListener() {
                                     @Override
                                     public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                                         // touchDown only swaps in the pressed texture and stops
                                         // the button's running actions; leaving the screen waits
                                         // for touchUp.
                                         settingsButton.setTextureRegion(HomeScreenAssets.wizard_setting_btn_clicked, true);
                                         settingsButton.clearActions();
                                         super.touchDown(event, x, y, pointer, button);
                                     }

                                     @Override
                                     public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                                         // Leaves the home screen when the finger lifts from the
                                         // settings tile. The help tile below does the same with
                                         // loadHelpScreen.
                                         ScreenManager.getInstance(getGame()).loadSettingScreen();
                                         super.touchUp(event, x, y, pointer, button);
                                     }
                                 }

        );
        final SmartModel helpButton = getAbstractButton(HomeScreenAssets.wizard_help_btn);
        helpButton.setPosition(helpTile.getX() + helpTile.getWidth() / 2.0F - helpButton.getWidth() / 2.0F,
                helpTile.getY() + helpTile.getHeight() * 0.4f);
        helpTile.addListener(new ActorGestureListener() {
                                 @Override
                                 public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                                     helpButton.setTextureRegion(HomeScreenAssets.wizard_help_btn_clicked, true);
                                     helpButton.clearActions();
                                     super.touchDown(event, x, y, pointer, button);
                                 }

                                 @Override
                                 public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                                     ScreenManager.getInstance(getGame()).loadHelpScreen();
                                     super.touchUp(event, x, y, pointer, button);
                                 }
                             }

        );


        // The buttons are pure visuals. Input goes to the tiles beneath them, whose listeners
        // change the button texture and load the next screen.
        settingsButton.setTouchable(Touchable.disabled);
        helpButton.setTouchable(Touchable.disabled);
        super.getStage().addActor(helpButton);
        super.getStage().addActor(settingsButton);

    }


    void addWitchAndFire() {

        final EmptyAbstractActorLight witchTile = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.dark_tile);
        super.getStage().addActor(witchTile);
        witchTile.setPosition(super.getStage().getWidth() * 0.26f, super.getStage().getHeight() * 0.575F);
        super.getStage().addActor(witchTile);

        // The witch actor is built from the animation's first key frame so it has a size before
        // the blinking animation is attached.
        final SmartModel witchImage = AllScreenUtils.getInstance().getAbstractButton((TextureRegion) HomeScreenAssets.anim_witch_eye_blinking.getKeyFrames()[0]);
        super.getStage().addActor(witchImage);
        witchImage.setAnimation(HomeScreenAssets.anim_witch_eye_blinking, true, true);
        witchImage.setPosition(super.getStage().getWidth() * 0.30F, super.getStage().getHeight() * 0.64F);

        ParticleEffect effect = createYellowFireEffect();
        ParticleEffectActor pfa = new ParticleEffectActor(effect, 0, 0, 5);

        Group group = new Group();
        // The particle actor sits at (0, 0) inside this group, so the group's position decides
        // where the fire appears. Here that is 2% of stage width right of the witch and 57.8% up
        // her height.
        group.setPosition(witchImage.getX() + super.getStage().getWidth() * 0.02F, witchImage.getY() + witchImage.getHeight() * 0.578f);
        group.addActor(pfa);
        super.getStage().addActor(group);

    }


    private ParticleEffect createYellowFireEffect() {
        ParticleEffect effect = new ParticleEffect();
        // Reads the effect definition from internal assets, with its particle images looked up in
        // the "particle" folder. Each call loads a new ParticleEffect instance.
        effect.load(Gdx.files.internal("particle/Yellow_Fire_Slow_low hight"),
                Gdx.files.internal("particle"));
        return effect;
    }

    private void ShowExitPopup() {

        // Removing and re-adding puts the popup last among the stage's children, so it draws above
        // everything. On the first call it has no parent yet, and this just adds it.
        exitWizardPopUp.remove();
        super.getStage().addActor(exitWizardPopUp);
        ExitPopupShown = 1;
        // Places the popup two stage heights up before the slide, so it always enters from above,
        // even after HideExitPopup left it at 1.3 heights.
        exitWizardPopUp.setPosition(exitWizardPopUp.getX(), super.getStage().getHeight() * 2);
        PopupBg.setVisible(true);
        resetMenuElementsActions();
        // Runs after the 0.5 s swing-out move. Only then does the state become 2, which lets the
        // back key hide the popup.
        final Action act = new Action() {
            @Override
            public boolean act(final float delta) {
                ExitPopupShown = 2;
                return true;
            }
        };

        exitWizardPopUp.addAction(Actions
                .sequence(Actions.moveTo(exitWizardPopUp.getX(), 0, 0.5f, Interpolation.swingOut),
                        act));

        System.out.println("ShowExitPopup");

    }

    void SetupExitPopup() {
        PopupBg = AllScreenUtils.getInstance().getBgImage(HomeScreenAssets.img_popup_back_bg);
        PopupBg.setPosition(0, 0);
        PopupBg.setVisible(false);
        super.getStage().addActor(PopupBg);


        ExitPopup = new Group();
        final EmptyAbstractActorLight PopupBg1 = AllScreenUtils.getInstance()
                .getAbstractImage(GameScreenAssets.img_chess_piece_bishop);
        PopupBg1.setPosition(-(PopupBg1.getWidth() / 2), -PopupBg1.getHeight() / 2);

        final Text ExitText_Label = new Text(Assets.Globalfont50, PopupBg1.getWidth() * 0.25f, PopupBg1.getHeight() * 0.25f, true);

        ExitText_Label.setColor(1, 1, 1, 1);
        ExitText_Label.setBounds(PopupBg1.getWidth() * 0.25f, PopupBg1.getHeight() * 0.25f, PopupBg1
                .getWidth() * 0.5f, PopupBg1.getHeight() / 2);
        ExitText_Label.setText(PopUpExitText);
        ExitText_Label.setPosition(-PopupBg1.getWidth() * 0.25f, PopupBg1.getHeight() * 0.2f);

        final Action YesAction = new Action() {
            @Override
            public boolean act(final float delta) {
                clickedExitButton = true;
                HideExitPopup();

                return false;
            }
        };
        final Action NoAction = new Action() {
            @Override
            public boolean act(final float delta) {

                HideExitPopup();

                return false;
            }
        };
        yesbutton =
                AllScreenUtils.getInstance()
                        .getShakeButton(GameScreenAssets.wizard_img_popUp_btn_leave_game, YesAction);

        yesbutton.setPosition(-(yesbutton.getWidth() * (1 + 1.0f / 8)), -yesbutton.getHeight() * 2);

        nobutton =
                AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_play_on,
                        NoAction);

        nobutton.setPosition(nobutton.getWidth() * (1.0f / 8), -nobutton.getHeight() * 2);
        ExitPopup.addActor(PopupBg1);

        ExitPopup.addActor(ExitText_Label);
        ExitPopup.addActor(yesbutton);
        ExitPopup.addActor(nobutton);
        ExitPopup.setPosition(super.getStage().getWidth() / 2, super.getStage().getHeight() * 2);


    }


    void setUpWizardExitPopUp() {
        // Dimming backdrop shown while the popup is up. It is hidden at once when the popup starts
        // to leave, not after the slide.
        PopupBg = getBgImage(HomeScreenAssets.img_popup_back_bg);
        PopupBg.setPosition(0, 0);
        PopupBg.setVisible(false);
        super.getStage().addActor(PopupBg);

        exitWizardPopUp = new Group();
        // The group spans the whole stage at the origin, so children placed from its width and
        // height are centred on screen. Show and hide move only its y.
        exitWizardPopUp.setSize(getStage().getWidth(), getStage().getHeight());
        exitWizardPopUp.setPosition(0, 0);

        // Sets clickedExitButton before calling HideExitPopup, so the check at the end of the
        // slide-out sees it and quits the app.
        final Action YesAction = new Action() {
            @Override
            public boolean act(final float delta) {
                clickedExitButton = true;
                HideExitPopup();
                YesButton.clearActions();

                // Returns false, so the action never reports itself finished. The clearActions
                // call before it removes the actions attached to YesButton.
                return false;
            }
        };
        final Action NoAction = new Action() {
            @Override
            public boolean act(final float delta) {

                HideExitPopup();
                NoButton.clearActions();
                return false;
            }
        };


        EmptyAbstractActorLight loosePaper = AllScreenUtils.getInstance()
                .getAbstractImage(GameScreenAssets.wizard_img_popUp_Loose_pop_up_closed);

        // The layout uses 72% of the paper's width and 69% of its height as its working area. A
        // 600x400 image on a 720x1280 stage gives a 432x276 area centred at (144, 502).
        float loosePaperWidth = loosePaper.getWidth() * 0.72f;
        float loosePaperHight = loosePaper.getHeight() * 0.69f;
        float buttonPaddingFromPaper = loosePaper.getWidth() * 0.04f;
        loosePaper
                .setPosition(exitWizardPopUp.getWidth() / 2 - loosePaperWidth / 2, exitWizardPopUp.getHeight() / 2 - loosePaperHight / 2);


        YesButton =
                AllScreenUtils.getInstance()
                        .getShakeButton(GameScreenAssets.wizard_img_popUp_btn_leave_game, YesAction);
        // With the sizes above, padding is 24, so Leave Game sits at (232.8, 529.6) and Play On at
        // x 427.2 on the same row, both 10% up the working area.
        YesButton
                .setPosition(loosePaper.getX() + buttonPaddingFromPaper + 0.15f * loosePaperWidth, loosePaper.getY() + loosePaperHight * 0.1f);

        NoButton =
                AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_play_on,
                        NoAction);

        NoButton
                .setPosition(loosePaper.getX() + buttonPaddingFromPaper + loosePaperWidth * 0.6f, loosePaper.getY() + loosePaperHight * 0.1f);


        // The label box is 80% of the working width and half its height. It is centred on the same
        // axis as the buttons and placed 90% up the paper, at y 750.4 in the example.
        final Text exitText = new Text(Assets.GlobalfontBlack40, loosePaperWidth * 0.8f, loosePaperHight / 2, true);


        exitText.setPosition(loosePaper.getX() + buttonPaddingFromPaper + loosePaperWidth / 2 - exitText.getWidth() / 2, loosePaper.getY() + loosePaperHight * 0.9f);

        exitText.setText(PopUpExitText);

        // Added in this order so the text draws over the paper and the buttons. The group is not
        // put on the stage until ShowExitPopup runs.
        exitWizardPopUp.addActor(loosePaper);
        exitWizardPopUp.addActor(YesButton);
        exitWizardPopUp.addActor(NoButton);
        exitWizardPopUp.addActor(exitText);


    }

    @Override
    public void keyBackPressed() {
        super.keyBackPressed();
        System.out.println("ExitPopupShown=" + ExitPopupShown);
        // Opens the popup only when it is fully hidden and closes it only when it is fully shown.
        // State 1 (mid-slide) falls through and does nothing.
        if (ExitPopupShown == 0) {
            ShowExitPopup();
        } else if (ExitPopupShown == 2) {
            HideExitPopup();

        }

    }

    private void HideExitPopup() {
        // Marks the popup as moving at once, so back presses during the 0.5 s slide-out are
        // ignored.
        ExitPopupShown = 1;
        final Action act = new Action() {
            @Override
            public boolean act(final float delta) {
                ExitPopupShown = 0;
                if (clickedExitButton) {
                    // clickedExitButton is set only by YesAction, so "Play On" just hides the
                    // popup and the game ends only after a "Leave Game" slide-out finishes.
                    Gdx.app.exit();
                }
                return true;
            }
        };
        PopupBg.setVisible(false);

        // Swings the popup up to 1.3 stage heights, off the top. The action queued after the move
        // then resets the state to 0 and may quit the app. The group stays on the stage there
        // until the next show.
        exitWizardPopUp.addAction(Actions
                .sequence(Actions
                        .moveTo(exitWizardPopUp.getX(), super.getStage().getHeight() * 1.3F, 0.5f, Interpolation.swingIn),
                        act));


        System.out.println("HideExitPopup");
        resetMenuElementsActions();


    }

    /**
     * Plays a knight-captures-pawn animation and then opens the category screen. The action
     * sequence runs on the knight, and the pawn's changes happen inside it.
     */
    public void showPieceAnimation() {

        if (!clickedKnightButton) {
            clickedKnightButton = true;


            // Runs right after the knight lands on the pawn's square, so the dying animation is
            // visible only during the knight's second move.
            final Action removePawnPiece = new Action() {

                @Override
                public boolean act(final float delta) {

                    pawnPiece.remove();
                    return true;
                }

            };
            // Returns false so the sequence stops at this step. Clearing the knight's actions then
            // removes the whole sequence, so the screen load runs on a single frame.
            final Action loadCategoryScreen = new Action() {

                @Override
                public boolean act(final float delta) {
                    ScreenManager.getInstance(getGame()).loadCategorScreen();
                    knightPiece.clearActions();

                    return false;
                }

            };


            // Swaps the pawn to a transparent region resized to 2.5 times, then plays the dying
            // animation once in NORMAL mode instead of looping. It returns true so the knight's
            // sequence moves on.
            final Action pawnDyingAnimation = new Action() {

                @Override
                public boolean act(final float delta) {
                    pawnPiece.setTextureRegion(GameScreenAssets.img_chess_piece_transparent, true);
                    pawnPiece.setSize(pawnPiece.getTextureRegion().getRegionWidth() * 2.5f, pawnPiece.getTextureRegion().getRegionHeight() * 2.5f);
                    pawnPiece.setAnimationMomentary(GameScreenAssets.anim_piece_dying, true, GameScreenAssets.anim_piece_dying, true, true);
                    pawnPiece.setAnimationActive(true);
                    pawnPiece.getAnimation().setPlayMode(Animation.PlayMode.NORMAL);

                    pawnPiece.clearActions();


                    return true;
                }

            };

            // Both targets come from the knight's position at the time of the call. The knight
            // starts at (tile x + 0.35w, tile y + 0.18h), moves to (+0.17w, +0.38h), then to
            // (+0.62w, +0.70h), next to the pawn at (0.6w, 0.7h). The whole sequence takes about
            // 0.8 s.
            knightPiece.addAction(Actions.sequence(Actions
                    .moveTo(knightPiece.getX() - tilePath.getWidth() * 0.18F, knightPiece.getY() + tilePath.getHeight() * 0.20f, 0.3f), pawnDyingAnimation, Actions
                    .moveTo(knightPiece.getX() + tilePath.getWidth() * 0.27F, knightPiece.getY() + tilePath.getHeight() * 0.52f, 0.3f), removePawnPiece, Actions
                    .delay(0.2f), loadCategoryScreen));


        }

    }


}
