/*
 * Runs the chess game's home screen on a libGDX scene2d stage: it builds the backdrop, the tiled
 * chess-board art with a knight and pawn, an animated witch with a fire particle effect, help and
 * settings tiles, and an exit confirmation popup. The constructor logs the screen change, builds
 * every actor, then clears the popup buttons' actions; render() plays the intro once, 0.15 s after
 * the screen starts. Tapping the tile path or the tap highlight runs the knight-takes-pawn
 * sequence and opens the category screen. The back key and the popup buttons drive the exit popup
 * through the ExitPopupShown states, and the game exits only after the popup has slid away.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.effects.ParticleEffectActor;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.games.GameUser;
import in.veltafen.games.GameUserLoginCallBack;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.mtx.sample.SocialSdkListener;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.utils.AllScreenUtils;

public class HomeScreen_Mtx extends ScreenClass implements IScreen{

	/**
	 * Static, so every instance shares it; setUpScreenElements clears it, so each newly built home
	 * screen plays its intro again.
	 */
	private static boolean isMenuSentIn = false;
	
	/**
	 * Delay in seconds before the intro runs; it is also added to the loop time to seed
	 * gameNameAnimationTimer.
	 */
	private final float Button_ANIMATION_WAITIME = 0.15f;
	
	SmartModel yesbutton,nobutton,profileImage,btnPlay,btnSetting,btnExit,btnHelp,pawnPiece,knightPiece,tilePath;
	SmartModel connectWithFb;
	Group looseWizardPopUp;
	EmptyAbstractActorLight gameName,PopupBg;
	Group ExitPopup;
	Label.LabelStyle testlabel;
	String ExitText = "Leave Game?";
	/**
	 * Set only by the yes button; the hide animation's last step reads it to decide whether to
	 * exit the app.
	 */
	boolean clickedExitButton=false;
	// 0 = popup hidden, 1 = popup moving, 2 = popup shown
	int ExitPopupShown;
	private FPSLogger fpsLogger;
	float gameNameAnimationTimer;
	private final float GAME_NAME_LOOP_ANIMATION_TIME = 2f;
	/**
	 * Shared across instances; a successful Facebook login replaces it with a new, empty map.
	 */
	static ArrayMap<String, Integer> unlockedLevelsMap;
	
	/**
	 * Holds the instance most recently built by getInstance.
	 */
	static HomeScreen_Mtx obj = null;
	
	/**
	 * Private, so screens are built through getInstance.
	 */
	private HomeScreen_Mtx(Game game, String screenName) {
		super(game, screenName);
		SpiceLoggerAgent.logScreenEvent("Home_Screen", Storage.getInstance().getString("PREVIOUS_SCREEN", "NULL"));
		Storage.getInstance().setString("PREVIOUS_SCREEN", "Home_Screen");
		// This must run before resetMenuElementsActions, because yesbutton and nobutton are
		// created inside setUpScreenElements through SetupExitPopup; reversing the two calls would
		// dereference null fields.
		setUpScreenElements();
		resetMenuElementsActions();
		ExitPopupShown=0;
		fpsLogger = new FPSLogger();
	}
	
	@Override
	public void render(float delta)
	{
		super.render(delta);
		// The flag makes this fire on a single frame, the first one where the screen time from
		// getSecondsTime reaches 0.15 s.
		if(!isMenuSentIn && getSecondsTime() >= Button_ANIMATION_WAITIME)
		{
			sendInMainMenuButtons();
			sendInGameName();
			isMenuSentIn = true;
		}
		fpsLogger.log();
	}
	
	@Override
	public void setUpScreenElements()
	{
		// Resetting the screen timer and the intro flag together lets render schedule the intro
		// again for this instance.
		setSecondsTime(0);
		isMenuSentIn = false;
		setBackgroundTexture(SplashAssets.splashBackGroundTexture);
		// Seeds the timer at 2 + 0.15 = 2.15 s.
		gameNameAnimationTimer =GAME_NAME_LOOP_ANIMATION_TIME + Button_ANIMATION_WAITIME;
		// Build order sets the stacking order: actors added later are drawn above earlier ones, so
		// the tiles and pieces sit over the clouds, and the popup backdrops go on last.
		setUpGameName();
		setUpWizardBGS();
		setUpTilesAndPieces();
		SetupExitPopup();
		setUpWizardLoosePopUp();
		AudioResources.getInstance().playMusic();
	}
	
	@Override
	public void setUpInfoPanel() {
		
	}

	@Override
	public void setUpMenu() {
	}
	 private void createParticleEffect() 
	 {
	  ParticleEffect effect = new ParticleEffect();
	  effect.load(Gdx.files.internal("data/WizardGraphics/effect.p"), Gdx.files.internal("data/WizardGraphics"));
	  Group group = new Group();
	  final ParticleEffectActor pfa = new ParticleEffectActor(effect, getStage().getWidth()/2, getStage().getHeight()/2, 5);
	  ParticleEffectActor pfa1 = new ParticleEffectActor(effect,getStage().getWidth()/2,- getStage().getHeight(),5);
	  ParticleEffectActor pfa2 = new ParticleEffectActor(effect,getStage().getWidth()*2,getStage().getHeight()/2,5);
	  ParticleEffectActor pfa3 = new ParticleEffectActor(effect,getStage().getWidth()/2,getStage().getHeight()*2,5);
	  Action r2 = new Action() {
		  
		  @Override
		  public boolean act(float delta) {
			  pfa.setXandY(getStage().getWidth()/2,getStage().getHeight()/2);
			  pfa.clearActions();
			  return false;
		  }
	  };
	 }
	 private void createParticleEffect2() 
	 {
	  ParticleEffect effect = new ParticleEffect();
	  effect.load(Gdx.files.internal("data/WizardGraphics/effect.p"), Gdx.files.internal("data/WizardGraphics"));
	  final ParticleEffectActor pfa = new ParticleEffectActor(effect, getStage().getWidth()*0.5f, getStage().getHeight()*0.5f, 1);
	 }
	
	/**
	 * Builds the play, Facebook, help, settings and exit buttons. Each one gets a scene2d Action
	 * whose act() returns false, and returning false keeps an action running every frame, so the
	 * handlers that must fire once clear their button's actions themselves.
	 */
	private void setupScreenButtons()
	{
		System.out.println("setupScreen");
			
		 	Action PlayAction = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					btnPlay.clearActions();
					return false;
				}
			};
			
			Action connectWithFbAction = new Action()
			{
				
				@Override
				public boolean act(float delta)
				{
					// The action starts the login and then clears itself from the button, so the
					// login is not started again on the next frame.
					loginWithfb();
					connectWithFb.clearActions();
					return false;
				}
			};
			
		TextureRegion tr=new TextureRegion(new Texture("data/fbLoginButton.png"));
		connectWithFb= getShakeButton(tr, connectWithFbAction);
		// Shakes the Facebook button after 2 s, then every 2 s after that; the task keeps
		// repeating after this screen is replaced.
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				EffectCreator.create_SC_SHK_BTN(connectWithFb, 1.1f, 1.1f, 8, 0, 0.11f, null, false); 	
			}
		}, 2.0f, 2.0f);
		getStage().addActor(connectWithFb);
		
		btnPlay = getShakeButton(HomeScreenAssets.small_logo,PlayAction);
		Timer.schedule(new Timer.Task() {
		
			@Override
			public void run() {
				EffectCreator.create_SC_SHK_BTN(btnPlay, 1.1f, 1.1f, 8, 0, 0.11f, null, false); 	
			}
		}, 2.0f, 2.0f);
	
		// Places the Facebook button 1.5 play-button heights above the play button's center. For
		// example, with a 1280-high stage the play button is centered at 576.
		connectWithFb.setPosition(getStage().getWidth()/2-connectWithFb.getWidth()/2, getStage().getHeight()*0.45f-connectWithFb.getHeight()/2+btnPlay.getHeight()*1.5f);
		
		
		Action SettingAction = new Action()
		{
			@Override
			public boolean act(float delta)
			{
				getGame().setScreen(new SettingScreen_Mtx(getGame(), "Setting_Screen"));
				return false;
			}
		};
		btnSetting = getShakeButton(HomeScreenAssets.wizard_setting_btn,SettingAction);
		
		Action HelpAction = new Action()
		{
			@Override
			public boolean act(float delta)
			{
				getGame().setScreen(new HelpScreen(getGame(), "Help_Screen"));
				return false;
			}
		};
		
		btnHelp = getShakeButton(HomeScreenAssets.wizard_setting_btn,HelpAction);
		
		Action ExitAct = new Action() 
		{
			@Override
			public boolean act(float delta)
			{
				ShowExitPopup();
				return false;
			}
		};
		
		
		btnExit = getShakeButton(HomeScreenAssets.wizard_setting_btn,ExitAct);
		
		// All four start at scale zero, so the scale effects in sendInMainMenuButtons grow them
		// into view.
		btnPlay.setScale(0f);
		btnSetting.setScale(0f);
		btnHelp.setScale(0f);
		btnExit.setScale(0f);
		btnPlay.setPosition(getStage().getWidth()/2-btnPlay.getWidth()/2 ,
				 (getStage().getHeight() * 0.45f) - btnPlay.getHeight()/2);
		btnHelp.setPosition(getStage().getWidth()/2 - btnSetting.getWidth()/2 , 
				 (getStage().getHeight() * 0.30f) - btnSetting.getHeight()/2);
		
		btnSetting.setPosition(getStage().getWidth()/2 - btnSetting.getWidth()/2,
				 (getStage().getHeight() *0.15f) - btnSetting.getHeight()/2);
		
		btnExit.setPosition(getStage().getWidth()/2 - btnExit.getWidth()/2,
				 (getStage().getHeight() *0.15f) - btnExit.getHeight()/2);
		
		getStage().addActor(btnPlay);
		getStage().addActor(btnHelp);
		getStage().addActor(btnSetting);
	}
	
	/**
	 * On success, the shared unlockedLevelsMap is replaced with an empty map before
	 * setUnlockedLevelsForEachCategory runs; a cancelled login only logs.
	 */
	void loginWithfb()
	{
		SocialSdkListener.getInstance().getListener().getFbUtils().initiateFBLogin(new GameUserLoginCallBack() {
			
			@Override
			public void done(GameUser user) {
				unlockedLevelsMap = new ArrayMap<String, Integer>();
				setUnlockedLevelsForEachCategory();
				System.out.println("initiateFBLogin::success");
			}
			
			@Override
			public void cancelled() {
				
				System.out.println("initiateFBLogin::cancelled");
			}
		});
	}
	void friendInfo(){
		
	}
	private void setUnlockedLevelsForEachCategory()
	{
	}
	/**
	 * Returns 5 for every category number, whatever the argument.
	 */
	public static int getUnlockedLevelsForCategoryNumber(int categoryNumber)
	{
		return 5;
	}
	private ParticleEffect getBlueFireWitchEffect(){
			ParticleEffect effect = new ParticleEffect();
			effect.load(Gdx.files.internal("particle/Blue_Fire_Witch"), Gdx.files.internal("particle"));
			return effect;
	}
	/**
	 * Loads the particle definition and looks up its images in the particle folder; each call
	 * returns a separate effect object.
	 */
	private ParticleEffect createYellowFireEffect() {
		ParticleEffect effect = new ParticleEffect();
		effect.load(Gdx.files.internal("particle/Yellow_Fire_Slow_low hight"), Gdx.files.internal("particle"));
		return effect;
	}
	/**
	 * Builds a new screen on every call rather than reusing obj, and overwrites obj with it.
	 */
	public static HomeScreen_Mtx getInstance(Game game,String screenName)
	{
		obj = new HomeScreen_Mtx(game, screenName);
		return obj;
	}


	/**
	 * Runs a scale effect on each menu button, with staggered timing values so they appear in
	 * order from top to bottom.
	 */
	private void sendInMainMenuButtons()
	{
		EffectCreator.create_SC_BTN(btnPlay, 1.3f, 1.3f, 0.2f, null, false);
		EffectCreator.create_SC_BTN(btnHelp, 1.3f, 1.3f, 0.4f, null, false);
		EffectCreator.create_SC_BTN(btnSetting, 1.3f, 1.3f, 0.45f, null, false);
		EffectCreator.create_SC_BTN(btnExit, 1.3f, 1.3f, 0.48f, null, false);
		enableButtons();
	}
	
	private void disableButtons()
	{
	}
	
	private void enableButtons()
	{
	}
	
	 /**
	  * The logo starts just above the top edge, placed there by setUpGameName, and moves to be
	  * centered at 93% of the stage height in 0.04 s. setBackButtonActive(true) is called only
	  * here, after the intro.
	  */
	 private void sendInGameName()
	    {
		    gameName.addAction(Actions.moveTo(getStage().getWidth()/2-gameName.getWidth()/2,getStage().getHeight()*0.93f-gameName.getHeight()/2 , 0.04f));
			setBackButtonActive(true);
			// A high z-index keeps the logo above the other stage actors added before this call.
			gameName.setZIndex(50);
	    }
	    
	    void setUpGameName()
	    {
	    	gameName = getAbstractImage(HomeScreenAssets.small_logo);
	    	gameName.setPosition(getStage().getWidth()/2-gameName.getWidth()/2, getStage().getHeight());
	    	getStage().addActor(gameName);
	    }
	    
	    /**
	     * Clears any actions still queued on the popup's yes and no buttons, so an earlier press
	     * does not run again.
	     */
	    private void resetMenuElementsActions()
	    {
	    	yesbutton.clearActions();
	    	nobutton.clearActions();
	    }
	    
	    private void resize_Buttons() 
		{
		}
	    
	    
	    @Override
		public void keyBackPressed()
		{
			super.keyBackPressed();
			// State 1 means the popup is still moving, so a back press during its animation is
			// ignored.
			if(ExitPopupShown==0)
			{
				ShowExitPopup();
			}
			else if(ExitPopupShown==2)
			{
				HideExitPopup();
			}
		}
	    
	  /**
	   * Places the popup at twice the stage height, then slides it to the vertical center in 0.5 s
	   * with swingOut easing; only then does the trailing action set the state to 2. For example,
	   * on a 1280-high stage it travels from 2560 to 640.
	   */
	  private void ShowExitPopup() 
	    {
			// Removing and re-adding the exit popup group puts it above everything before it slides
			// in.
			ExitPopup.remove();
			getStage().addActor(ExitPopup);
			ExitPopupShown =1;
			ExitPopup.setPosition(ExitPopup.getX(), getStage().getHeight()*2);
			PopupBg.setVisible(true);
			resize_Buttons();
			resetMenuElementsActions();
			disableButtons();
			Action act = new Action() {
				
				@Override
				public boolean act(float delta) {
					ExitPopupShown =2;
					// Returning true ends this action, which lets the sequence finish.
					return true;
				}
			};
			ExitPopup.addAction(Actions.sequence(Actions.moveTo(ExitPopup.getX(), getStage().getHeight()/2,0.5f,Interpolation.swingOut),act));
			System.out.println("ShowExitPopup");
		}
	    
	    /**
	     * Sets the state to 1 at once, so back presses are ignored until the slide ends. The popup
	     * then slides up to 1.3 times the stage height (1664 on a 1280-high stage) over 0.5 s, and
	     * the final action sets the state back to 0.
	     */
	    private void HideExitPopup()
	    {
			ExitPopupShown =1;
			Action act = new Action() {
				
				@Override
				public boolean act(float delta) {
					ExitPopupShown = 0;
					// The yes button sets this flag, so the game ends only after the popup has
					// left the screen.
					if(clickedExitButton)
						Gdx.app.exit();
					return true;
				}
			};
			PopupBg.setVisible(false);
			enableButtons();
			ExitPopup.addAction(Actions.sequence(Actions.moveTo(ExitPopup.getX(), getStage().getHeight()*1.3f,0.5f,Interpolation.swingIn),act));
			System.out.println("HideExitPopup");
			resetMenuElementsActions();
		}
	  /**
	   * The group's position is the popup's center: the panel is offset by minus half its size,
	   * and the group sits at half the stage width. The group is added to the stage only when
	   * ShowExitPopup runs.
	   */
	  void SetupExitPopup()
	  {
			
		  	PopupBg = getBgImage(HomeScreenAssets.img_popup_back_bg);
		  	PopupBg.setPosition(0, 0);
		  	PopupBg.setVisible(false);
		  	getStage().addActor(PopupBg);
		  	ExitPopup = new Group();
		  	EmptyAbstractActorLight popupBg1 = getAbstractImage(GameScreenAssets.wizard_img_popUp_btn_home);
		  	popupBg1.setPosition(-popupBg1.getWidth()/2, -popupBg1.getHeight()/2);
			// The label takes the middle half of the panel in width and its upper half in height,
			// then is shifted left by a quarter of the panel width to sit over the centered panel.
			Text ExitText_Label = new Text(Assets.Globalfont50, popupBg1.getWidth()*0.25f,popupBg1.getHeight()*0.25f, true);
			ExitText_Label.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			ExitText_Label.setBounds(popupBg1.getWidth()*0.25f,popupBg1.getHeight()*0.25f,popupBg1.getWidth()*0.5f,popupBg1.getHeight()/2);
			ExitText_Label.setText(ExitText);
			ExitText_Label.setPosition(-popupBg1.getWidth()*0.25f, popupBg1.getHeight()*0.2f);
			Action YesAction = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					// Setting the flag before hiding makes the hide animation end in
					// Gdx.app.exit().
					clickedExitButton=true;
					HideExitPopup();
					return false;
				}
			};
			
			Action NoAction = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					HideExitPopup();
					return false;
				}
			};
			
		yesbutton = getShakeButton(GameScreenAssets.wizard_img_popUp_btn_leave_game,YesAction);
				
				nobutton = getShakeButton(GameScreenAssets.wizard_img_popUp_btn_play_on,NoAction);
				// Yes goes left of center by its width plus an eighth, no goes right of center by
				// an eighth of its width, and both sit two button heights below the center.
				yesbutton.setPosition(-yesbutton.getWidth()-yesbutton.getWidth()/8, -yesbutton.getHeight()*2);
				nobutton.setPosition(nobutton.getWidth()/8, -nobutton.getHeight()*2);
			ExitPopup.addActor(popupBg1);
			
			ExitPopup.addActor(ExitText_Label);
			ExitPopup.addActor(yesbutton);
			ExitPopup.addActor(nobutton);
			ExitPopup.setPosition(getStage().getWidth()/2, getStage().getHeight()*2);
			
	  
	  }
	  
	  	/**
	  	 * Builds the lost-game popup as a full-stage group. It also reassigns PopupBg, so the
	  	 * backdrop that ShowExitPopup and HideExitPopup toggle is the one added here, above the
	  	 * one SetupExitPopup added.
	  	 */
	  	void setUpWizardLoosePopUp()
		{
	  		PopupBg = getBgImage(HomeScreenAssets.img_popup_back_bg);
		  	PopupBg.setPosition(0, 0);
		  	PopupBg.setVisible(false);
		  	getStage().addActor(PopupBg);
	  		looseWizardPopUp = new Group();
			looseWizardPopUp.setSize(getStage().getWidth(),getStage().getHeight());
			looseWizardPopUp.setPosition(0,0);
			Action ReplayAction = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					// Replay only removes the popup group from its parent.
					looseWizardPopUp.remove();
					return false;
				}
			};
			
			Action LevelAction = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					return false;
				}
			};
			
			EmptyAbstractActorLight loosePaper = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popUp_Loose_pop_up_closed);
			// Layout uses a reduced paper size rather than the full texture. For example, with a
			// 500 by 400 texture, the paper is 360 by 276 with 20 padding, so the level button
			// sits 74 px and the replay button 236 px right of the paper's x.
			float paperWidth = loosePaper.getWidth()*0.72f;
			float paperHeight = loosePaper.getHeight()*0.69f;
			float paddingX = loosePaper.getWidth()*0.04f;
			loosePaper.setPosition(looseWizardPopUp.getWidth()/2 - paperWidth/2, looseWizardPopUp.getHeight()/2 - paperHeight/2);
			
			SmartModel levelButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_levels, LevelAction);
			levelButton.setPosition(loosePaper.getX() + paddingX + paperWidth*0.15f, loosePaper.getY() + paperHeight*0.1f);
			
			SmartModel replayButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_replay, ReplayAction);
			replayButton.setPosition(loosePaper.getX() + paddingX + paperWidth*0.6f, loosePaper.getY() + paperHeight*0.1f);
			
			Text looseText = new Text(Assets.GlobalfontBlack40, 0.8f*paperWidth, paperHeight/2,true);
			looseText.setPosition(loosePaper.getX() + paddingX + paperWidth/2 - looseText.getWidth()/2, loosePaper.getY() + paperHeight*0.9f);
			looseText.setText("OH NO!\nYOU LOST...");
			
			looseWizardPopUp.addActor(loosePaper);
			looseWizardPopUp.addActor(levelButton);
			looseWizardPopUp.addActor(replayButton);
			looseWizardPopUp.addActor(looseText);
			
	  	}
	  	public void setUpWizardBGS()
		{
			EmptyAbstractActorLight cloudBG = getAbstractImage(HomeScreenAssets.wizard_home_bg_cloud);
			getStage().addActor(cloudBG);
			cloudBG.setSize(getStage().getWidth(),getStage().getHeight());
			cloudBG.setPosition(0,0);
			cloudBG.setTouchable(Touchable.disabled);
		}
	  	/**
	  	 * Lays out the board art, the tile path with the two pieces, the help and settings tiles,
	  	 * the glow tiles, the witch with its fire, and a faint cloud overlay. Every tile's size
	  	 * uses the board-to-stage scale factors, so the art keeps the board's proportions on any
	  	 * stage size.
	  	 */
	  	public void setUpTilesAndPieces()
		{
			EmptyAbstractActorLight chessBoardBG = getAbstractImage(HomeScreenAssets.wizard_home_bg_chess_Board);
			getStage().addActor(chessBoardBG);
			chessBoardBG.setZIndex(1);
			chessBoardBG.setSize(getStage().getWidth(),getStage().getHeight());
			chessBoardBG.setPosition(0,0);
			
			// scale factors from the board texture to the stage size
			final float width = (getStage().getWidth()/chessBoardBG.getTextureRegion().getRegionWidth());
			final float height = (getStage().getHeight()/chessBoardBG.getTextureRegion().getRegionHeight());
			
			tilePath = getAbstractButton(HomeScreenAssets.tilePath);
			getStage().addActor(tilePath);
			// Lifting a touch on the path starts the knight capture sequence.
			tilePath.addListener(new ActorGestureListener(){

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					showPieceAnimation();														
					System.out.print("PARTICETOUCH");
				}
				
			});
			tilePath.setSize(tilePath.getTextureRegion().getRegionWidth()*width, tilePath.getTextureRegion().getRegionHeight()*height);
			tilePath.setPosition(getStage().getWidth()*0.07f, getStage().getHeight()*0.14f);
			
			knightPiece = getAbstractButton(GameScreenAssets.getInstance().img_chess_piece_knight);
			knightPiece.setSize(knightPiece.getWidth()*2.7f, knightPiece.getHeight()*2.7f);
			// The pieces are placed as fractions of the tile path, so they follow it if the path
			// is resized.
			knightPiece.setPosition(tilePath.getX()+tilePath.getWidth()*0.35f, tilePath.getY()+tilePath.getHeight()*0.18f);
			
			pawnPiece = getAbstractButton(GameScreenAssets.getInstance().img_chess_piece_pawn);
			pawnPiece.setSize(pawnPiece.getWidth()*2.7f, pawnPiece.getHeight()*2.7f);
			pawnPiece.setPosition(tilePath.getX()+tilePath.getWidth()*0.6f, tilePath.getY()+tilePath.getHeight()*0.7f);
							
			EmptyAbstractActorLight helpTile = getAbstractImage(HomeScreenAssets.dark_tile);
			helpTile.setPosition(getStage().getWidth()*0.65f, getStage().getHeight()*0.035f);
			getStage().addActor(helpTile);
			helpTile.setSize(helpTile.getTextureRegion().getRegionWidth()*width, helpTile.getTextureRegion().getRegionHeight()*height);
			EmptyAbstractActorLight settingsTile = getAbstractImage(HomeScreenAssets.dark_tile);
			// Starting at minus 13% of the stage width leaves this tile partly off the left edge.
			settingsTile.setPosition(-getStage().getWidth()*0.13f, getStage().getHeight()*0.035f);
			getStage().addActor(settingsTile);
			settingsTile.setSize(settingsTile.getTextureRegion().getRegionWidth()*width, settingsTile.getTextureRegion().getRegionHeight()*height);
			final SmartModel settingsButton = getAbstractButton(HomeScreenAssets.wizard_setting_btn);
			settingsButton.setPosition(settingsTile.getX()+settingsTile.getWidth()/2-settingsButton.getWidth()/2, settingsTile.getY()+settingsTile.getHeight()/2);
				// On touch down the icon above swaps to its pressed texture; on touch up the
				// settings screen opens.
				settingsTile.addListener(new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					settingsButton.setTextureRegion(HomeScreenAssets.wizard_setting_btn_clicked,true);
					super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					getGame().setScreen(new SettingScreen_Mtx(getGame(), "Setting_Screen"));
					super.touchUp(event, x, y, pointer, button);
				}
					
			});
				final SmartModel helpButton = getAbstractButton(HomeScreenAssets.wizard_help_btn);		
				helpButton.setPosition(helpTile.getX()+helpTile.getWidth()/2-helpButton.getWidth()/2, helpTile.getY()+helpTile.getHeight()*0.4f);
				helpTile.addListener(new ActorGestureListener() {
					@Override
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
						helpButton.setTextureRegion(HomeScreenAssets.wizard_help_btn_clicked,true);
						super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						getGame().setScreen(new HelpScreen(getGame(), "Help_Screen"));
						super.touchUp(event, x, y, pointer, button);
					}
						
				});
				// The icons are drawn over their tiles but do not take touches, so a tap on an
				// icon reaches the tile's listener below it.
				settingsButton.setTouchable(Touchable.disabled);
				helpButton.setTouchable(Touchable.disabled);
				getStage().addActor(helpButton);
				getStage().addActor(settingsButton);
				
				final EmptyAbstractActorLight highLightedImageKnight = getAbstractImage(HomeScreenAssets.tile_glow);
				highLightedImageKnight.setSize(highLightedImageKnight.getTextureRegion().getRegionWidth()*width, highLightedImageKnight.getTextureRegion().getRegionHeight()*height);
				// Positions are given as fractions of a 720 by 1280 layout. For example, a
				// 1080-wide stage puts the knight glow at x = 288.
				highLightedImageKnight.setPosition(getStage().getWidth()*192.0f/720.0f, getStage().getHeight()*213.0f/1280.0f);
				getStage().addActor(highLightedImageKnight);
				
				final EmptyAbstractActorLight highLightedImagePawn = getAbstractImage(HomeScreenAssets.tile_glow);
				highLightedImagePawn.setSize(highLightedImagePawn.getTextureRegion().getRegionWidth()*width, highLightedImagePawn.getTextureRegion().getRegionHeight()*height);
				highLightedImagePawn.setPosition(getStage().getWidth()*332.0f/720.0f, getStage().getHeight()*424.0f/1280.0f);
				getStage().addActor(highLightedImagePawn);
				
				highLightedImageKnight.setTouchable(Touchable.disabled);
				highLightedImagePawn.setTouchable(Touchable.disabled);
				// The pieces ignore touches so taps fall through to the tile path's listener.
				knightPiece.setTouchable(Touchable.disabled);
				pawnPiece.setTouchable(Touchable.disabled);
				getStage().addActor(pawnPiece);
				getStage().addActor(knightPiece);
				
				final SmartModel tapToHighLightedImage = getAbstractButton(HomeScreenAssets.tap_highlight);
				tapToHighLightedImage.setPosition(getStage().getWidth()*0.25f, getStage().getHeight()*0.08f);
				getStage().addActor(tapToHighLightedImage);
				tapToHighLightedImage.addListener(new ActorGestureListener(){
					@Override
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
						showPieceAnimation();
						super.touchDown(event, x, y, pointer, button);
					}

				});
				
				 /**witch tile, animated witch and fire effect**/
				EmptyAbstractActorLight witchTile = getAbstractImage(HomeScreenAssets.dark_tile);
				getStage().addActor(witchTile);
				witchTile.setSize(witchTile.getTextureRegion().getRegionWidth()*width,witchTile.getTextureRegion().getRegionHeight()*height);
				witchTile.setPosition(getStage().getWidth()*0.26f, getStage().getHeight()*0.575f);
				getStage().addActor(witchTile);
				final Group group = new Group();
				final SmartModel witchImage = getAbstractButton(new TextureRegion(new Texture("data/WizardGraphics/home_1.png")));
				getStage().addActor(witchImage);
				witchImage.setAnimation(Assets.anim_witch_eye_blinking, true, true);
				witchImage.setPosition(getStage().getWidth()*0.3f, getStage().getHeight()*0.64f);
				final ParticleEffect effect = createYellowFireEffect();
				// The effect is placed at 0,0 inside a group, and the group is moved beside the
				// witch, so the fire follows the group's position.
				ParticleEffectActor pfa = new ParticleEffectActor(effect, 0, 0, 5);
				group.setPosition(witchImage.getX()+getStage().getWidth()*0.01f, witchImage.getY()+witchImage.getHeight()/2);
				
				group.addActor(pfa);
				getStage().addActor(group);
				
				EmptyAbstractActorLight cloudBG = getAbstractImage(HomeScreenAssets.wizard_home_bg_cloud);
				getStage().addActor(cloudBG);
				cloudBG.setSize(getStage().getWidth(),getStage().getHeight());
				cloudBG.setPosition(0,0);
				cloudBG.setTouchable(Touchable.disabled);
				// This second cloud layer is added last, so it lies over all the tiles at 5%
				// alpha; disabling its touch keeps it from blocking taps on them.
				cloudBG.setColor(255, 255, 255, 0.05f);
		}
	  	// Knight captures the pawn, then the category screen is opened
	  	public void showPieceAnimation()
		{
			
			// Returning true completes this step, so the sequence moves on to the delay.
			Action removePawnPiece = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					pawnPiece.remove();
					return true;
				}
			};
			
			Action loadCategoryScreen = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					
					// Clearing the knight's actions stops this action, which returns false and
					// would otherwise run again every frame.
					getGame().setScreen(new CategoryScreen(getGame(),"Category_Screen"));
					knightPiece.clearActions();
					return false;
				}
			};
			
			Action pawnDyingAnimation = new Action()
			{
				@Override
				public boolean act(float delta)
				{
					// Swaps the pawn to a transparent texture and plays the hint animation once,
					// in NORMAL play mode, as the capture effect; it returns true so the knight's
					// second move follows.
					pawnPiece.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent,true);
					pawnPiece.setSize(pawnPiece.getTextureRegion().getRegionWidth()*2.5f, pawnPiece.getTextureRegion().getRegionHeight()*2.5f);
					pawnPiece.setAnimationMomentary(Assets.anim_bishop_hint, true,Assets.anim_bishop_hint,true,true);
					pawnPiece.getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
					return true;
				}
			};

			// Both targets are computed from the knight's position when the call is made. With the
			// knight starting at 0.35 and 0.18 of the path, it stops at 0.17 and 0.38, then lands
			// at 0.62 and 0.70, next to the pawn at 0.6 and 0.7.
			knightPiece.addAction(Actions.sequence(Actions.moveTo(knightPiece.getX()-tilePath.getWidth()*0.18f, knightPiece.getY()+tilePath.getHeight()*0.2f, 0.3f), pawnDyingAnimation, 
					Actions.moveTo(knightPiece.getX()+tilePath.getWidth()*0.27f, knightPiece.getY()+tilePath.getHeight()*0.52f, 0.3f),removePawnPiece,
					Actions.delay(0.2f), loadCategoryScreen));
			
		}
	    
}
