/*
 * Builds and runs the game's home screen on a libGDX stage: a title that drops in shortly after
 * the screen opens, a witch, queen and cloud scene that bobs on endless move loops, settings and
 * help tiles, and a sliding exit popup. The constructor logs which screen led here, records this
 * one as the new previous screen, and builds every actor before any animation starts. Tapping
 * cloud A opens the category screen, and the tiles open settings or help when the touch is
 * released. The ExitPopupShown field tracks the popup (0 hidden, 1 sliding, 2 shown) and is shared
 * by the back key and both slide animations.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.IScreen;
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

public class HomeScreenCloud extends ScreenClass implements IScreen {

	EmptyAbstractActorLight PopupBg;
	SmartModel YesButton,NoButton;
	Group ExitPopup;
	String PopUpExitText="Do you Really \nwant\nto Exit?";
	/**
	 * clickedExitButton is set by the Yes action and read when the hide slide finishes, where it
	 * decides whether the app exits.
	 */
	boolean clickedExitButton=false,clickedKnightButton=false;
	Group exitWizardPopUp;
	EmptyAbstractActorLight gameName,
	witchImage, witchChessPiece, cloudA,
			cloudB, cloudC;
	SmartModel tilePath,pawnPiece,knightPiece,yesbutton,nobutton;
	/**
	 * Popup state: 0 means hidden, 1 means sliding in or out, and 2 means fully shown. It starts
	 * at 0 by default.
	 */
	int ExitPopupShown;
	private boolean isGameNameSentIn = false;
    /**
     * Delay in seconds before the title slides in, compared with getSecondsTime(), which the
     * constructor sets to 0.
     */
    private final float Button_ANIMATION_WAITIME = 0.15f;

	public HomeScreenCloud(Game game, String screenName) {
		super(game, screenName);
		setSecondsTime(0);
		SpiceLoggerAgent.logScreenEvent("Home_Screen", Storage
				.getInstance().getString("PREVIOUS_SCREEN", "NULL"));
		Storage.getInstance().setString("PREVIOUS_SCREEN",
				"Home_Screen");
		setUpScreenElements();

	}

	@Override
	public void setUpScreenElements() {
		// Actors are drawn in the order they are added, so the background, title and scene go
		// first. The exit popup pieces come after them so they cover the scene.
		setBackgroundTexture(SplashAssets.splashBackGroundTexture);
		setUpGameName();
        setUpWitchAndCloud();
		setUpCloudsAndButtons();
		setUpWizardExitPopUp();
		// Animation must start after the setup calls above, because it adds actions to the witch,
		// queen and cloud actors they create.
		startCloudAnimation();
		AudioResources.getInstance().playMusic();
	}

	@Override
    public void render(float delta) {
        super.render(delta);
        // The flag makes the title move get queued once; without it, every frame after the delay
        // would add another moveTo.
        if (!isGameNameSentIn) {
            if (getSecondsTime() >= Button_ANIMATION_WAITIME) {
                sendInGameName();
                isGameNameSentIn = true;
            }
        }
    }

	@Override
	public void setUpInfoPanel() {
	}

	@Override
	public void setUpMenu() {
	}

	@Override
	public void keyBackPressed() {
		super.keyBackPressed();
		System.out.println("ExitPopupShown="+ExitPopupShown);
		// Back presses while the popup is sliding (state 1) fall through both branches and do
		// nothing, so a show or hide can't be interrupted halfway.
		if(ExitPopupShown==0)
		{
			ShowExitPopup();
		}
		else if(ExitPopupShown==2)
		{
			HideExitPopup();
		}
	}
	void setUpGameName()
	{
		gameName = AllScreenUtils.getInstance().getAbstractImage(SplashAssets.gameNameTexture);
		// y equals the stage height, so the title's bottom edge sits on the top edge and the title
		// starts just off screen.
		gameName.setPosition((getStage().getWidth()/2) - (gameName.getWidth()/2), getStage().getHeight());
		getStage().addActor(gameName);
	}
	private void sendInGameName() {
		// Centres the title on 85% of the stage height. For a 1280-high stage and a 200-high
		// title, y = 1088 − 100 = 988, reached in 0.04 seconds.
		gameName.addAction(Actions.moveTo((getStage().getWidth()/2) - (gameName.getWidth()/2), (getStage().getHeight()*0.85f)-(gameName.getHeight()/2), 0.04f));
		setBackButtonActive(true);
		// Raises the title above actors added after it, such as the clouds and buttons.
		gameName.setZIndex(50);
	}
	private void setUpWitchAndCloud() {

		// Positions are fractions of the stage size, so the layout scales with it. For example, a
		// 720-wide stage puts the witch at x ≈ 113.
		witchImage = getAbstractImage(HomeScreenAssets.img_witch_image);
		witchImage.setPosition(0.15694444f * getStage().getWidth(),
				0.29765624f * getStage().getHeight());

		witchChessPiece = getAbstractImage(GameScreenAssets.img_chess_piece_Gqueen);
		witchChessPiece.setPosition(0.62500000f * getStage().getWidth(),
				0.56796875f * getStage().getHeight());

		cloudA = getAbstractImage(HomeScreenAssets.img_witchCloud_A);
		cloudA.setPosition(0.013888889f * getStage().getWidth(),
				0.16015625f * getStage().getHeight());

		// Touching cloud A opens the category screen on touch-down and stops the cloud's drift
		// loop.
		cloudA.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				ScreenManager.getInstance(getGame()).loadCategorScreen();
				cloudA.clearActions();

				super.touchDown(event, x, y, pointer, button);
			}
		});

		cloudB = getAbstractImage(HomeScreenAssets.img_witchCloud_B);
		cloudB.setPosition(0.23194444f * getStage().getWidth(),
				0.21093750f * getStage().getHeight());

		cloudC = getAbstractImage(HomeScreenAssets.img_witchCloud_C);
		cloudC.setPosition(0.17361111f * getStage().getWidth(),
				0.13046876f * getStage().getHeight());
		SmartModel tapToHighLightedImage = getAbstractButton(HomeScreenAssets.tap_highlight);
		// The highlight is added last and is on top, so disabling touch lets taps over it reach
		// the actors beneath it.
		tapToHighLightedImage.setTouchable(Touchable.disabled);
		tapToHighLightedImage.setPosition(getStage().getWidth()/2-tapToHighLightedImage.getWidth()/2, 0.25703126f * getStage().getHeight());
		// The add order sets the depth: cloud C behind the witch and queen, and clouds B and A in
		// front of them.
		getStage().addActor(cloudC);
		getStage().addActor(witchImage);
		getStage().addActor(witchChessPiece);
		getStage().addActor(cloudB);
		getStage().addActor(cloudA);
		getStage().addActor(tapToHighLightedImage);


	}

	/**
	 * Each loop moves an actor away from its starting position and back, so the cycle always
	 * returns to the point set in setup. The witch and queen dip about 1.7% of the stage height
	 * over 4 s each way. Clouds A, B and C drift sideways over 3 s, 5 s and 6 s legs.
	 */
	private void startCloudAnimation() {
		/* witch */
		witchImage.addAction(Actions.forever(Actions.sequence(Actions
				.moveTo(getStage().getWidth() * 0.15694444f,
						0.28046876f * getStage().getHeight(), 4f), Actions
				.moveTo(getStage().getWidth() * 0.15694444f,
						0.29765624f * getStage().getHeight(), 4f))));
		/* chess piece */
		witchChessPiece.addAction(Actions.forever(Actions.sequence(Actions
				.moveTo(0.62500000f * getStage().getWidth(),
						0.55078125f * getStage().getHeight(), 4f), Actions
				.moveTo(0.62500000f * getStage().getWidth(),
						0.56796875f * getStage().getHeight(), 4f))));
		/* cloud A */
		cloudA.addAction(Actions.forever(Actions.sequence(Actions.moveTo(
				0.13888889f * getStage().getWidth(),
				getStage().getHeight() * 0.16015625f, 3f), Actions.moveTo(
				getStage().getWidth() * 0.013888889f,
				getStage().getHeight() * 0.16015625f, 3f))));

		/* cloud B */
		cloudB.addAction(Actions.forever(Actions.sequence(Actions.moveTo(
				0.027777778f * getStage().getWidth(),
				0.21093750f * getStage().getHeight(), 5f), Actions.moveTo(
				0.23194444f * getStage().getWidth(),
				0.21093750f * getStage().getHeight(), 5f))));

		/* cloud C */
		cloudC.addAction(Actions.forever(Actions.sequence(Actions.moveTo(
				getStage().getWidth() * 0.013888889f,
				getStage().getHeight() * 0.13046876f, 6f), Actions.moveTo(
				0.17361111f * getStage().getWidth(),
				getStage().getHeight() * 0.13046876f, 6f))));

	}

	private void setUpCloudsAndButtons() {
		EmptyAbstractActorLight helpCloud = AllScreenUtils.getInstance()
				.getAbstractImage(HomeScreenAssets.dark_tile);
		helpCloud.setPosition(getStage().getWidth()*0.65f, getStage().getHeight()*0.005f);
		getStage().addActor(helpCloud);
		EmptyAbstractActorLight settingsCloud = AllScreenUtils.getInstance()
				.getAbstractImage(HomeScreenAssets.dark_tile);
		// The negative x pushes the settings tile partly past the left edge of the screen.
		settingsCloud.setPosition(-getStage().getWidth()*0.130f, getStage().getHeight()*0.005f);
		getStage().addActor(settingsCloud);

		final SmartModel settingsButton = getAbstractButton(HomeScreenAssets.wizard_setting_btn);
		// Centres the button on its tile: the tile's centre minus half the button's size.
		settingsButton.setPosition(settingsCloud.getX()+settingsCloud.getWidth()/2-settingsButton.getWidth()/2, settingsCloud.getY()+settingsCloud.getHeight()/2-settingsButton.getHeight()/2);
		// Input goes to the tile, not the button. Touch-down swaps in the pressed texture and
		// stops the button's actions, and touch-up loads the settings screen.
		settingsCloud.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				settingsButton.setTextureRegion(HomeScreenAssets.wizard_setting_btn_clicked, true);
				settingsButton.clearActions();
				super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				ScreenManager.getInstance(getGame()).loadSettingScreen();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		final SmartModel helpButton = getAbstractButton(HomeScreenAssets.wizard_help_btn);
		helpButton.setPosition(helpCloud.getX()+helpCloud.getWidth() / 2-helpButton.getWidth() / 2, helpCloud.getY()+helpCloud.getHeight() / 2-helpButton.getHeight() / 2);
		helpCloud.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				helpButton.setTextureRegion(HomeScreenAssets.wizard_help_btn_clicked, true);
				helpButton.clearActions();
				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				ScreenManager.getInstance(getGame()).loadHelpScreen();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Both buttons are drawn over their tiles. Making them untouchable lets taps reach the
		// tile listeners beneath.
		settingsButton.setTouchable(Touchable.disabled);
		helpButton.setTouchable(Touchable.disabled);

		getStage().addActor(helpButton);
		getStage().addActor(settingsButton);
	}

	void setUpWizardExitPopUp()
	{

		// The dimming background is added straight to the stage and hidden. It is shown only while
		// the popup is up.
		PopupBg = getBgImage(HomeScreenAssets.img_popup_back_bg);
		PopupBg.setPosition(0,0);
		PopupBg.setVisible(false);
		getStage().addActor(PopupBg);
		exitWizardPopUp = new Group();
		exitWizardPopUp.setSize(getStage().getWidth(),getStage().getHeight());
		exitWizardPopUp.setPosition(0,0);
		Action YesAction = new Action() {
			@Override
			public boolean act(float delta) {
				// The flag must be set before hiding, because it is read only when the hide slide
				// completes.
				clickedExitButton=true;
				HideExitPopup();
				YesButton.clearActions();
				return false;
			}
		};
		final Action NoAction = new Action() {
			@Override
			public boolean act(float delta) {
				HideExitPopup();
				NoButton.clearActions();
				return false;
			}
		};
		final EmptyAbstractActorLight loosePaper = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popUp_Loose_pop_up_closed);
		final float paperWidth = loosePaper.getWidth();
		final float paperHeight = loosePaper.getHeight();


		YesButton = AllScreenUtils
				.getInstance()
				.getShakeButton(GameScreenAssets.wizard_img_popUp_btn_leave_game,
						YesAction);
		final float paddingX = 0;
		// Centres the paper in a stage-sized group. The buttons then sit at 20% and 65% of its
		// width and 3% up from its bottom. For a 600-wide paper, that is 120 and 390 from its left
		// edge.
		loosePaper.setPosition(exitWizardPopUp.getWidth()/2-paperWidth/2, exitWizardPopUp.getHeight()/2-paperHeight/2);
		YesButton.setPosition(loosePaper.getX()+paddingX+paperWidth*0.20f, loosePaper.getY()+paperHeight*0.03f);
		NoButton = AllScreenUtils
				.getInstance()
				.getShakeButton(GameScreenAssets.wizard_img_popUp_btn_play_on,
						NoAction);
		NoButton.setPosition(loosePaper.getX()+paddingX+paperWidth*0.65f, loosePaper.getY()+paperHeight*0.03f);



		Text ExitText = new Text(Assets.Globalfont70, 0.70f*paperWidth, paperHeight/2, true);
		// The text starts 10% in from the paper's left edge and 60% up from its bottom.
		ExitText.setPosition(loosePaper.getX()+0.1f*paperWidth, loosePaper.getY()+0.6f*paperHeight);
		ExitText.setBounds(ExitText.getX(), ExitText.getY(), 0.80f*paperWidth, 0.50f*paperHeight);
		ExitText.setText(PopUpExitText);

		// The group is not put on the stage here; ShowExitPopup adds it each time it is shown.
		exitWizardPopUp.addActor(loosePaper);
		exitWizardPopUp.addActor(YesButton);
		exitWizardPopUp.addActor(NoButton);
		exitWizardPopUp.addActor(ExitText);


	}

	private void ShowExitPopup() {
		
		// Removing and re-adding the group puts it last among the stage's actors, so it draws
		// above everything, including PopupBg.
		exitWizardPopUp.remove();
		getStage().addActor(exitWizardPopUp);
		ExitPopupShown=1;
		// Starts the popup twice the stage height up, off screen, then swings it down to y 0 over
		// 0.5 s. The trailing action marks it shown.
		exitWizardPopUp.setPosition(exitWizardPopUp.getX(), getStage().getHeight()*2);
		PopupBg.setVisible(true);
		Action act = new Action() {
			@Override
			public boolean act(float delta) {
				ExitPopupShown=2;
				// Returning true ends the action after a single run.
				return true;
			}
		};
		exitWizardPopUp.addAction(Actions.sequence((Actions
				.moveTo(exitWizardPopUp.getX(), 0, 0.5f,
						Interpolation.swingOut)),act));
		
		System.out.println("ShowExitPopup");
		
	}

	private void HideExitPopup() {
		// Marks the popup as sliding right away, so back presses are ignored until the slide-out
		// finishes.
		ExitPopupShown=1;
		Action act = new Action() {
			@Override
			public boolean act(float delta) {
				ExitPopupShown=0;
				// YesAction sets this flag before calling HideExitPopup, so the game ends only
				// after the popup has fully slid out.
				if(clickedExitButton){
					// Exits only when Yes was pressed. A No press just leaves the popup hidden
					// with state 0.
					Gdx.app.exit();
				}
				return true;
			}
		};
		
		// The dimming is hidden at once, while the popup slides up to 1.3 times the stage height
		// over 0.5 s.
		PopupBg.setVisible(false);
		exitWizardPopUp.addAction(Actions.sequence((Actions
				.moveTo(exitWizardPopUp.getX(), getStage().getHeight()*1.3f,
						0.5f, Interpolation.swingIn)), act));
		
		System.out.println("HideExitPopup");
	}
}
