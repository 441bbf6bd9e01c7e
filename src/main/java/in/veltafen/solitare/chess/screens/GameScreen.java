/*
 * Builds and runs the play screen for one level. The constructor lays out scene2d actors
 * (backdrop, objective and target boxes, score, back and undo buttons), creates the Board that
 * runs the puzzle, and builds the start, exit, win and lose popups. It then either slides the
 * start popup in or starts the tutorial directly. The Board is handed this screen, and the public
 * setters for labels, target images, score and tutorial overlays let outside code drive the
 * display. Popup visibility is tracked in small integer states read by keyBackPressed, and
 * gameState stays Paused until the start popup hides.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;
import com.moribitotech.mtx.settings.AppSettings;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.chess.chronicles.audio.SoundName;
import in.veltafen.logger.Action;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.SettingManager;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.solitare.classes.Board;
import in.veltafen.solitare.classes.TypePiece;
import in.veltafen.solitare.enums.GameStates;
import in.veltafen.utils.AllScreenUtils;

import java.util.Random;

public class GameScreen extends ScreenClass implements IScreen
{
	/**
	 * Full-screen dimming backdrop shared by all popups; the show and hide paths toggle its
	 * visibility rather than creating a new one.
	 */
	private EmptyAbstractActorLight PopupBg;
	public Text ObjectiveLabel, UndoLabel, ScoreLabel, LevelLabel, movesCountText;
	public Text TutorialLabel;

	public SmartModel Target_Indicator_Image1, Target_Indicator_Image2;

	public SmartModel FingerTapImage;
	/**
	 * Centred-origin group: its background is offset by minus half its size, so the group position
	 * is the popup's centre.
	 */
	private Group GameStartPopup;
	Group ExitWizardPopUp;
	Group winWizardPopUp;
	Group looseWizardPopUp;
	private Group GameOverPopup;
	private Group GameExitPopup;
	public Group TargetIndicatorGroup1, TargetIndicatorGroup2;
	public EmptyAbstractActorLight Target_Indicator_bg_1, Target_Indicator_bg_2;
	public EmptyAbstractActorLight Help_Image_Bg;
	SmartModel ExitPopleaveGameButton;
	SmartModel ExitPopplayOnButton;
	SmartModel ExitPopreplayButton;
	String ExitText = "Leave Game?";
	private SmartModel GameOver_replay_Button;
	private SmartModel GameOver_Level_Button;
	private SmartModel Exitnobutton;
	private SmartModel Exityesbutton;
	private SmartModel GameWin_replay_Button;
	private SmartModel GameWin_Level_Button;
	private Group helpGroup;
	private EmptyAbstractActorLight tutorialTransparentScreen;
	private EmptyAbstractActorLight tutorialTransparentTextScreen;
	private SmartModel GameWin_NextLevel_Button;
	private Label GameOverPopUPTarget_Indicator_label_2_actual = null;
	private Label GameOverPopUPTarget_Indicator_label_1_actual = null;
	/**
	 * Shared scratch style; setLabel and SetupGameStartPopup overwrite its font and colour before
	 * reading labelStyle.font, so SetupFontandStyle must create it before either runs.
	 */
	Label.LabelStyle labelStyle;
	/**
	 * Score line inside the win popup, refreshed from ScoreLabel whenever the win or exit popup is
	 * shown.
	 */
	Text scoreText;
	Text winPopupLAbel = null;
	/**
	 * Exit popup state read by keyBackPressed: 0 when hidden, 1 while HideExitPopup runs, 2 once
	 * the slide-in has finished; the back key opens the popup only while this is 0.
	 */
	int ShownExitPop = 0;
	/**
	 * Start popup state: 1 while it is shown or sliding, 2 once the slide-in completes (the back
	 * key is ignored then), 0 after the slide-out's last step.
	 */
	int ShownStartPop = 0;
	public boolean isTutorial = false;
	boolean showStartUpPopup = false;
	public SmartModel btnback;
	ButtonGame testbtn;
	public SmartModel btnUndo;
	public SmartModel tutorialImage;
	private SmartModel touchTransparentScreen;
	public Text Target_Indicator_label_1, Target_Indicator_label_2;
	public Text objectiveText;
	final int SHOW_START_POPUP_DELAY = 1;
	private int CurrentLevelNo;
	public int CurrentCategoryNumber;
	/**
	 * Starts Paused in InitializeVariables and becomes Normal when the start popup hides or the
	 * tutorial branch starts; keyBackPressed ignores the back key in Win, Lost and Paused.
	 */
	public GameStates gameState;
	public Board board;
	/**
	 * Separate batch and camera, used only in render to draw the board's bolts over the stage.
	 */
	SpriteBatch batch;
	OrthographicCamera camera;

	/**
	 * The steps run in a fixed order. setUpScreenElements creates ScoreLabel, ObjectiveLabel,
	 * UndoLabel and the board, and SetupPopups and ShowStartPopup read them, so reordering these
	 * calls leads to null references.
	 */
	public GameScreen(Game g, String name, int LevelNumber, int CategoryNumber)
	{
		super(g, name);
		batch = new SpriteBatch();

		camera = new OrthographicCamera(AppSettings.SCREEN_W, AppSettings.SCREEN_H);

		CurrentLevelNo = LevelNumber;
		CurrentCategoryNumber = CategoryNumber;
		setSecondsTime(0);

		// Logs the transition using the screen stored as previous, then stores this screen so the
		// next screen can log where it came from; the "NULL" default covers the case where nothing
		// is stored yet.
		SpiceLoggerAgent.logScreenEvent("Game_Screen", Storage.getInstance().getString("PREVIOUS_SCREEN", "NULL"));
		Storage.getInstance().setString("PREVIOUS_SCREEN", "Game_Screen");
		// START reads no score, so it can be logged before ScoreLabel exists; WIN, LOOSE and QUIT
		// do read it.
		LogEvent(Action.START, 0, 0);

		InitializeVariables();
		setUpScreenElements();
		SetupPopups();

		// isTutorial is public and is read after addBoard has handed this screen to the Board.
		// When false, the start popup runs, and it also calls board.startTutorial. Otherwise play
		// becomes Normal at once.
		if (!isTutorial)
			ShowStartPopup();
		else
		{
			gameState = GameStates.Normal;
			board.startTutorial();
		}
	}

	/**
	 * Creates the tutorial image and the finger hint image and resets the popup counters.
	 */
	void InitializeVariables()
	{
		Random rnd = new Random();
		tutorialImage = new SmartModel(0, 0, rnd, true);
		FingerTapImage = new SmartModel(0, 0, rnd, true);
		// The finger texture is loaded straight from a file, so this screen owns it and releases
		// it through FingerTapImage's region in dispose.
		TextureRegion TapImage = new TextureRegion(new Texture("data/finger.png"));
		FingerTapImage.setTextureRegion(TapImage, true);
		// Untouchable, so taps on the finger reach the actors beneath it.
		FingerTapImage.setTouchable(Touchable.disabled);

		// Paused keeps the back key inert until HideStartPopup sets Normal.
		gameState = GameStates.Paused;
		showStartUpPopup = false;
		ShownExitPop = 0;
		ShownStartPop = 0;
	}

	void SetupFontandStyle()
	{
		// Base style; setLabel and the popup builders mutate its font and colour afterwards.
		labelStyle = new Label.LabelStyle(Assets.Globalfont60, Color.WHITE);
	}

	/**
	 * Builds the tutorial, undo and objective labels. UndoLabel must exist before addBackButton
	 * positions and adds it, so setUpScreenElements calls this first.
	 */
	void setLabel()
	{
		// Each font assignment below only changes which font the next Text is built with; each
		// Text takes labelStyle.font at construction.
		labelStyle.font = Assets.Globalfont35;
		// TutorialLabel is not added to the stage here; setTutorialTransparentScreenIndex adds it
		// above the dim overlay when a tutorial step shows.
		TutorialLabel = new Text(Assets.Globalfont35, (float) (getStage().getWidth() * 0.9), getStage().getHeight() * 0.4f, true);
		TutorialLabel.setColor(Color.WHITE);
		labelStyle.font = Assets.Globalfont30;
		labelStyle.fontColor = new Color(0, 0, 0, 1);
		 UndoLabel = new Text(labelStyle.font, getStage().getWidth() *
		 0.1f, getStage().getHeight() * 0.1f * 0.1f, true);

		UndoLabel.setColor(0.0f, 0.0f, 0.0f, 1.0f);
		UndoLabel.setBounds(getStage().getWidth() * 0.85f, getStage().getHeight() * 0.1f * 0.1f, getStage().getWidth() * 0.1f, getStage().getHeight() * 0.1f * 0.1f);
		 // Starts at "0"; addBackButton later moves it over the undo button.
		 UndoLabel.setText("0");
		labelStyle.fontColor = new Color(255, 255, 255, 1);

		labelStyle.font = Assets.Globalfont35;
		// ObjectiveLabel is not added to the stage here; SetupGameStartPopup copies its text into
		// the start popup, so it must exist before SetupPopups.
		ObjectiveLabel = new Text(labelStyle.font, (getStage().getWidth() * 0.35f/2f) + 0, getStage().getHeight() * 0.9f + getStage().getHeight() * 0.1f * 0.4f,true);
		ObjectiveLabel.setColor(255.0f, 255.0f, 255.0f, 1.0f);
		ObjectiveLabel.setBounds((getStage().getWidth() * 0.35f/2f) + 0, getStage().getHeight() * 0.9f + getStage().getHeight() * 0.1f * 0.4f, getStage().getWidth() * 0.65f, getStage().getHeight() * 0.2f);
		ObjectiveLabel.setWidth(getStage().getWidth() * 0.65f);
		ObjectiveLabel.setHeight(getStage().getHeight() * 0.2f);
		ObjectiveLabel.setPosition((getStage().getWidth() * 0.35f/2f) + 0, getStage().getHeight() * 0.9f + getStage().getHeight() * 0.1f * 0.7f);

		labelStyle.font = Assets.Globalfont50;

		 Text ScoreName = new Text(labelStyle.font, getStage().getWidth() *
		 0.35f + 0, getStage().getHeight() * 0.9f + getStage().getHeight() * 0.1f * 0.36f, true);
		 ScoreName.setColor(255.0f, 255.0f, 255.0f, 1.0f);
		 ScoreName.setPosition(getStage().getWidth() * 0.1f + 0,
		 getStage().getHeight() * 0.9f + getStage().getHeight() * 0.1f * 0.6f);
		 ScoreName.setText("SCORE: ");

		labelStyle.font = Assets.Globalfont35;

	}

	/**
	 * Actors draw in the order they are added. The cloud backdrop goes first, then the objective
	 * and score boxes, the target indicators and the touch catcher. The undo label, buttons and
	 * board come last, on top. SetupFontandStyle must precede setLabel, and setLabel must precede
	 * addBackButton.
	 */
	@Override
	public void setUpScreenElements()
	{
		setSecondsTime(0);
		setBackgroundTexture(SplashAssets.splashBackGroundTexture);
		SetupFontandStyle();
		
		setUpBoardWizardBG();
		setBackButtonActive(true);
		addTargetIndicators();
		initObjectiveText();
		setUpTouchTransparentScreen();

		setLabel();
		addBackButton();
		addBoard();

	}

	/**
	 * Full-stage backdrop first, then the objective and score boxes drawn over it; ScoreLabel is
	 * created here.
	 */
	void setUpBoardWizardBG()
	{
		EmptyAbstractActorLight boardBG = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.img_obj_UI_gameScreen_CloudBG);
		boardBG.setSize(getStage().getWidth(), getStage().getHeight());
		getStage().addActor(boardBG);

		setUpTargetIndicator();
		setUpScoreIndicator();
	}

	void initObjectiveText()
	{
	}

	/**
	 * Replaces the placeholder text set in setUpTargetIndicator; objectiveText exists only after
	 * setUpScreenElements has run.
	 */
	public void setObjectiveText(String text)
	{
		objectiveText.setText(text);
	}

	/**
	 * Builds two identical indicator groups (background, piece image and count label), at 25% and
	 * about 58% of the stage width and about 77% of its height. Children are positioned relative
	 * to their group, so moving a group moves all three.
	 */
	void addTargetIndicators()
	{
		Target_Indicator_bg_1 = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizardTargetBoard);

		Target_Indicator_Image1 = getAbstractButton(GameScreenAssets.img_chess_piece_single_jelly);
		// Offsets the image by 10 texture pixels scaled to the background's drawn size: for a
		// region 200 px wide drawn 300 wide, x = 10 / 200 * 300 = 15.
		Target_Indicator_Image1.setPosition(10f / Target_Indicator_bg_1.getTextureRegion().getRegionWidth() * Target_Indicator_bg_1.getWidth(), 10f
				/ Target_Indicator_bg_1.getTextureRegion().getRegionHeight() * Target_Indicator_bg_1.getHeight());

		Target_Indicator_label_1 = new Text(Assets.Globalfont25, Target_Indicator_bg_1.getX() + Target_Indicator_bg_1.getWidth() * 0.5f, Target_Indicator_bg_1.getY()
				+ Target_Indicator_bg_1.getHeight() * 0.7f, true);
		Target_Indicator_label_1.setBounds(Target_Indicator_bg_1.getX() + Target_Indicator_bg_1.getWidth() * 0.5f, Target_Indicator_bg_1.getY()
				+ Target_Indicator_bg_1.getHeight() * 0.7f, Target_Indicator_bg_1.getWidth() * 0.6f, Target_Indicator_bg_1.getHeight() * 0.7f);
		Target_Indicator_label_1.setColor(0.0f, 0.0f, 0.0f, 1.0f);
		// This setPosition overrides the x and y given to the constructor and setBounds, putting
		// the label at 40% across and 27% up the background; the width and height from setBounds
		// remain.
		Target_Indicator_label_1.setPosition(0.4f * Target_Indicator_bg_1.getWidth(), Target_Indicator_bg_1.getHeight() * 0.27f);

		TargetIndicatorGroup1 = new Group();
		TargetIndicatorGroup1.setPosition(getStage().getWidth() * 0.25f, getStage().getHeight() * 0.7734375f);
		TargetIndicatorGroup1.addActor(Target_Indicator_bg_1);
		TargetIndicatorGroup1.addActor(Target_Indicator_Image1);
		TargetIndicatorGroup1.addActor(Target_Indicator_label_1);

		// ////////////////////////// Setting second Group

		Target_Indicator_bg_2 = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizardTargetBoard);

		Target_Indicator_Image2 = getAbstractButton(GameScreenAssets.img_chess_piece_single_jelly);
		Target_Indicator_Image2.setPosition(10f / Target_Indicator_bg_2.getTextureRegion().getRegionWidth() * Target_Indicator_bg_2.getWidth(), 10f
				/ Target_Indicator_bg_2.getTextureRegion().getRegionHeight() * Target_Indicator_bg_2.getHeight());

		Target_Indicator_label_2 = new Text(Assets.Globalfont25, Target_Indicator_bg_2.getX() + Target_Indicator_bg_2.getWidth() * 0.5f, Target_Indicator_bg_2.getY()
				+ Target_Indicator_bg_2.getHeight() * 0.7f, true);

		Target_Indicator_label_2.setBounds(Target_Indicator_bg_2.getX() + Target_Indicator_bg_2.getWidth() * 0.5f, Target_Indicator_bg_2.getY()
				+ Target_Indicator_bg_2.getHeight() * 0.7f, Target_Indicator_bg_2.getWidth() * 0.5f, Target_Indicator_bg_2.getHeight() * 0.7f);
		Target_Indicator_label_2.setColor(0.0f, 0.0f, 0.0f, 1.0f);
		Target_Indicator_label_2.setPosition(0.4f * Target_Indicator_bg_2.getWidth(), Target_Indicator_bg_2.getHeight() * 0.27f);

		TargetIndicatorGroup2 = new Group();
		TargetIndicatorGroup2.setPosition(getStage().getWidth() * 0.5833333f, getStage().getHeight() * 0.7734375f);
		TargetIndicatorGroup2.addActor(Target_Indicator_bg_2);
		TargetIndicatorGroup2.addActor(Target_Indicator_Image2);
		TargetIndicatorGroup2.addActor(Target_Indicator_label_2);

		getStage().addActor(TargetIndicatorGroup1);
		getStage().addActor(TargetIndicatorGroup2);

	}

	/**
	 * Creates the back and undo buttons at the bottom corners and places UndoLabel over the undo
	 * button.
	 */
	void addBackButton()
	{
		// A scene2d Action that returns false stays attached and runs again every frame, so each
		// of these clears its own button's actions after its work to run once per press.
		com.badlogic.gdx.scenes.scene2d.Action backAction = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				showWizardExitPopup();
				btnback.clearActions();
				return false;
			}
		};

		com.badlogic.gdx.scenes.scene2d.Action undoAction = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				PerformUndo();
				btnUndo.clearActions();
				return false;
			}
		};

		btnback = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizardBackButton, backAction);
		btnback.setPosition(getStage().getWidth() * 0.034722224f, getStage().getHeight() * 0.0f);

		getStage().addActor(btnback);

		btnUndo = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizardUndoButton, undoAction);
		btnUndo.setPosition(getStage().getWidth() * 0.8125f, getStage().getHeight() * 0.0f);
		getStage().addActor(btnUndo);

		// The label's left edge sits at the undo button's horizontal midpoint, e.g. a button at x
		// 585 and 100 wide gives 635. It is added after the button so it draws over it.
		UndoLabel.setPosition(btnUndo.getX() + 0.5f * btnUndo.getWidth(), getStage().getHeight() * 0.0171875f);
		getStage().addActor(UndoLabel);
		
	}

	// ///setting the labels for group 1
	public void setTargetLabel1(String currentScore, String TargetScore)
	{
		// Does nothing while the popup label field is null.
		if (GameOverPopUPTarget_Indicator_label_1_actual != null)
		{
			GameOverPopUPTarget_Indicator_label_1_actual.setText(currentScore);
		}
	}

	// ///setting only the labels for group 1
	public void setTargetLabelInGroupOne(String current, String Target)
	{
		// current must be non-null. An empty current shows the target alone; otherwise it shows
		// "current/Target", e.g. ("2", "5") gives "2/5".
		if (current.length() == 0)
		{ // setting in this case only the target string
			Target_Indicator_label_1.setText(Target);
		}
		else
		{
			// setting in case if current and Target is mentioned
			Target_Indicator_label_1.setText(current + "/" + Target);
		}

	}

	// ///setting only the labels for group 2
	public void setTargetLabelInGroupTwo(String current, String Target)
	{

		// Same rule as group one: an empty current shows only the target.
		if (current.length() == 0)
		{
			Target_Indicator_label_2.setText(Target);
		}
		else
		{
			Target_Indicator_label_2.setText(current + "/" + Target);
		}

	}

	
	// / labels for group 2
	public void setTargetLabel2(String currentScore, String TargetScore)
	{
		if (GameOverPopUPTarget_Indicator_label_2_actual != null)
		{
			GameOverPopUPTarget_Indicator_label_2_actual.setText(currentScore);
		}
	}

	/**
	 * Shows the texture chosen by getTargetImage for the given piece.
	 */
	public void setTargetImage1(TypePiece piece)
	{

		Target_Indicator_Image1.setTextureRegion(getTargetImage(piece), true);
	}

	/**
	 * Maps each piece type to its texture. Any gets the transparent texture so the slot looks
	 * empty, and any other value falls back to the single jelly texture. A null piece makes the
	 * enum switch throw a NullPointerException.
	 */
	private TextureRegion getTargetImage(TypePiece piece)
	{
		TextureRegion pieceTexture;

		switch (piece)
		{
		case Bishop:
			
			pieceTexture = GameScreenAssets.img_chess_piece_bishop;
			break;
		case Rook:
			
			pieceTexture = GameScreenAssets.img_chess_piece_rook;
			break;
		case knight:
			
			pieceTexture = GameScreenAssets.img_chess_piece_knight;
			break;
		case queen:
			
			pieceTexture = GameScreenAssets.img_chess_piece_queen;
			break;
		case king:
			
			pieceTexture = GameScreenAssets.img_chess_piece_king;
			break;
		case pawn:
		
			pieceTexture = GameScreenAssets.img_chess_piece_pawn;
			break;
		case coin:
		
			pieceTexture = GameScreenAssets.img_chess_piece_coin;
			break;
			
		case Any:
			pieceTexture = GameScreenAssets.img_chess_piece_transparent;
			break;
			
		default:
			pieceTexture = GameScreenAssets.img_chess_piece_single_jelly;
		}
		return pieceTexture;
	}

	public void setTargetImage2(TypePiece piece)
	{
		Target_Indicator_Image2.setTextureRegion(getTargetImage(piece), true);
	}

	/**
	 * Handles four cases. Both flags hide both groups. disableGroup2 alone hides group 2 and
	 * leaves group 1 as it was. disableGroup1 alone hides group 1 and shows group 2. Neither flag
	 * shows both.
	 */
	public void DisableTargetGroups(boolean disableGroup1,boolean disableGroup2)
	{
		if (disableGroup1 && disableGroup2)
		{
			TargetIndicatorGroup1.setVisible(false);
			TargetIndicatorGroup2.setVisible(false);
		} else if (disableGroup2)
		{
			TargetIndicatorGroup2.setVisible(false);
		} else if (disableGroup1)
		{
			TargetIndicatorGroup1.setVisible(false);
			TargetIndicatorGroup2.setVisible(true);
		} else
		// don't disable both
		{
			TargetIndicatorGroup1.setVisible(true);
			TargetIndicatorGroup2.setVisible(true);
		}

	}

	private Group TargetGroup;
	private EmptyAbstractActorLight Target_board_bg;

	/**
	 * PopupBg is added first so popups added later draw above the dim layer, and the tutorial
	 * overlays start hidden. The exit, win and lose popups are only built here; their show methods
	 * add them to the stage.
	 */
	void SetupPopups()
	{
		SetupPopUpBgimage();
		SetupGameStartPopup();
		setUpTutorialTransparentScreen();
		setUpTutorialTransparentTextScreen();

		/////// Wizard popups
		setUpWizardExitPopUp();
		setUpWizardWinPopUp();
		setUpWizardLoosePopUp();
	}

	private void SetupPopUpBgimage()
	{
		// Starts hidden; the show and hide methods toggle it.
		PopupBg = getBgImage(HomeScreenAssets.img_popup_back_bg);
		PopupBg.setPosition(0,0);
		PopupBg.setVisible(false);
		getStage().addActor(PopupBg);
	}

	/**
	 * Packs undoCount and movesMade into a two-element array for the end-of-game log. WIN, LOOSE
	 * and QUIT parse ScoreLabel's trimmed text with Integer.parseInt, so the label must hold a
	 * plain integer, as updateScore writes, or a NumberFormatException is thrown. QUIT logs "NULL"
	 * instead of the category name, and any other action type logs nothing.
	 */
	public void LogEvent(Action actionType, int undoCount, int movesMade)
	{
		int[] arr = new int[2];
		arr[0] = undoCount;
		arr[1] = movesMade;

		switch (actionType)
		{
		case START:
			SpiceLoggerAgent.logGameStart(Action.START, "CLASSIC", CategoryScreen.GetCategoryName(CurrentCategoryNumber), "NULL", CurrentLevelNo + "", "NULL", SettingManager.getInstance().isSoundOn(), "ENGLISH", "NULL", "NULL");
			break;
		case WIN:
			SpiceLoggerAgent.logGameEnd(actionType, "" + actionType, "CLASSIC", CategoryScreen.GetCategoryName(CurrentCategoryNumber), "NULL", CurrentLevelNo + "", "NULL", (int) getSecondsTime(), Integer.parseInt(ScoreLabel.getText().toString().trim()), arr, null, null);
			break;
		case LOOSE:
			SpiceLoggerAgent.logGameEnd(actionType, "" + actionType, "CLASSIC", CategoryScreen.GetCategoryName(CurrentCategoryNumber), "NULL", CurrentLevelNo + "", "NULL", (int) getSecondsTime(), Integer.parseInt(ScoreLabel.getText().toString().trim()), arr, null, null);
			break;
		case QUIT:
			SpiceLoggerAgent.logGameEnd(actionType, "" + actionType, "CLASSIC", "NULL", "NULL", CurrentLevelNo + "", "NULL", (int) getSecondsTime(), Integer.parseInt(ScoreLabel.getText().toString().trim()), arr, null, null);

			break;
		default:
			break;

		}

	}

	/**
	 * Run by the undo button's action; the board does the undo work.
	 */
	private void PerformUndo()
	{
		ClearButtonActions();
		board.PerformUndo();
	}

	/**
	 * Resumes play, hides PopupBg and slides the exit popup away, then tells the board the popup
	 * has hidden.
	 */
	private void HideExitPopup()
	{
		ShownExitPop = 1;
		ClearButtonActions();
		gameState = GameStates.Normal;
		PopupBg.setVisible(false);

		com.badlogic.gdx.scenes.scene2d.Action acts = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				ShownExitPop = 0;
				ExitWizardPopUp.clearActions();
				return false;
			}
		};
		// The target is -2 times GameStartPopup's x, not the exit popup's own. After the start
		// popup has hidden at -0.6 of the stage width (-432 on a 720-wide stage), the target is
		// +864, off the right edge.
		ExitWizardPopUp.addAction(Actions.sequence(Actions.moveTo(-GameStartPopup.getX() * 2f, 0, 0.5f, Interpolation.swingIn), acts));
		System.out.println("HideExitPopup");
		board.didGameExitPopUpHide();
		// ShownExitPop is set to 0 here as well as in the slide's last step, so the back key can
		// reopen the popup before the slide-out ends.
		ShownExitPop = 0;
	}

	/**
	 * The move targets the popup's current position, so it stays put and the one-second step only
	 * delays the screen change. The final step loads the category screen on the category's last
	 * level and the next level otherwise.
	 */
	private void HideWinPopUp()
	{

		ClearButtonActions();
		gameState = GameStates.Normal;
		PopupBg.setVisible(true);

		com.badlogic.gdx.scenes.scene2d.Action act = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				if (checkIfLastLevel())
				{
					ScreenManager.getInstance(getGame()).loadCategorScreen();
				} else
					LoadNextScreen();

				return false;
			}
		};

		winWizardPopUp.addAction(Actions.sequence(Actions.moveTo(winWizardPopUp.getX(), winWizardPopUp.getY(), 1f, Interpolation.swingIn), act));
	}

	/**
	 * Builds the start popup with the level number and the objective. The objective text is copied
	 * from ObjectiveLabel at build time, so later changes to ObjectiveLabel do not reach it. The
	 * group is parked off-screen at 3 times the stage width and 5 times its height until
	 * ShowStartPopup moves it.
	 */
	private void SetupGameStartPopup()
	{
		GameStartPopup = new Group();

		EmptyAbstractActorLight popupBg = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.img_new_gamescreen_start_popup);
		popupBg.setPosition(-popupBg.getWidth() / 2f, -popupBg.getHeight() / 2f);
		//////////////////////
		labelStyle.font = Assets.Globalfont50;
		Text Level_Label = new Text(labelStyle.font, -popupBg.getWidth() * 0.2f, popupBg.getHeight() * 0.38f, true);
		Level_Label.setColor(255.0f, 255.0f, 255.0f, 1.0f);
		Level_Label.setBounds(-popupBg.getWidth() * 0.2f, popupBg.getHeight() * 0.38f, popupBg.getWidth() * 0.4f, popupBg.getHeight() * 0.2f);
		Level_Label.setWidth(popupBg.getWidth() * 0.4f);
		Level_Label.setHeight(popupBg.getHeight() * 0.2f);
		// This setPosition replaces the 0.38 y given above with 0.45 of the background height.
		Level_Label.setPosition(-popupBg.getWidth() * 0.2f, popupBg.getHeight() * 0.45f);
		
		Level_Label.setText("LEVEL " + (CurrentLevelNo));

		labelStyle.font = Assets.Globalfont50;
		///////////////////////
		EmptyAbstractActorLight popupObjectiveBg = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizardObjectiveBGBoard);
		popupObjectiveBg.setPosition(-popupObjectiveBg.getWidth()*0.5f, popupObjectiveBg.getHeight()*0.6f);
		
		Text Objective_Popup_Label = new Text(Assets.Globalfont40, popupBg.getWidth()*0.8f, popupBg.getHeight()*0.2f, true);
		Objective_Popup_Label.setColor(1f, 1f, 1f, 1f);
		Objective_Popup_Label.setText(ObjectiveLabel.getText());
		Objective_Popup_Label.setPosition(popupBg.getX()+popupBg.getWidth()*0.4f,popupBg.getHeight()*0.12f);
		Objective_Popup_Label.setBounds(Objective_Popup_Label.getX(), Objective_Popup_Label.getY(), popupBg.getWidth()*0.55f, popupBg.getHeight()*0.9f);
		///////////////////////	
		
		GameStartPopup.addActor(popupBg);
		GameStartPopup.addActor(Level_Label);
		GameStartPopup.addActor(Objective_Popup_Label);
		GameStartPopup.setPosition(getStage().getWidth() * 3f, getStage().getHeight() * 5f);
		getStage().addActor(GameStartPopup);

	}

	/**
	 * Re-adding the popup moves it to the end of the stage's children, so it draws on top. It
	 * starts off the right edge at mid-height, waits 0.5 s, hides PopupBg, then swings to the
	 * stage centre over 0.8 s. A timer hides it after 4 s on levels up to 6 and 3.5 s from level
	 * 7. Both are longer than the 1.3 s slide-in.
	 */
	private void ShowStartPopup()
	{
		GameStartPopup.remove();
		getStage().addActor(GameStartPopup);
		ShownStartPop = 1;
		System.out.println("ShowStartPopup");

		ClearButtonActions();
		
		GameStartPopup.setPosition(getStage().getWidth() * 3f, getStage().getHeight() / 2f);

		PopupBg.setVisible(false);

		com.badlogic.gdx.scenes.scene2d.Action hideBg = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act(float delta)
			{
						
				// Returning true lets the sequence move on to the slide.
				PopupBg.setVisible(false);
				return true;
			}
		};

		com.badlogic.gdx.scenes.scene2d.Action act = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				// Returning false keeps this last step active, so it sets ShownStartPop to 2 every
				// frame, even during the slide-out. This stops only when HideStartPopup's last
				// step clears all of the group's actions; the back key is ignored throughout.
				ShownStartPop = 2;
				return false;
			}
		};

		GameStartPopup.addAction(Actions.sequence(Actions.delay(0.5f), hideBg, Actions.moveTo(getStage().getWidth() / 2f, getStage().getHeight() / 2f, 0.8f, Interpolation.swingOut), act));

		Timer timer = new Timer(); 
		
		// board.startTutorial runs here as well as in the constructor's tutorial branch, so both
		// start paths call it.
		board.startTutorial();

		// setZIndex with an index past the child count moves the actor to the end of the list,
		// i.e. on top.
		GameStartPopup.setZIndex(999999999);

		
		// Example: levels 8 and 12 both get 3.5 s; level 6 keeps 4 s.
		float startPopUpDisplayTime = 4.0f;
		
		if(CurrentLevelNo > 6 && CurrentLevelNo < 11)
		{
			startPopUpDisplayTime = 3.5f;
		}
		if(CurrentLevelNo > 10)
		{
			startPopUpDisplayTime = 3.5f;
		}
		
		// libgdx Timer tasks run on the application's render thread, so HideStartPopup can change
		// actors like the rest of the UI code.
		timer.scheduleTask(new Timer.Task()
		{

			@Override
			public void run()
			{
				HideStartPopup();
			}
		}, startPopUpDisplayTime);
	}

	/**
	 * Called by the timer. Setting play to Normal is what lets the back key open the exit popup;
	 * it then plays the swipe sound and swings the popup off to the left.
	 */
	private void HideStartPopup()
	{
		ShownStartPop = 1;
		ClearButtonActions();
		
		gameState = GameStates.Normal;
		PopupBg.setVisible(false);
		
		AudioResources.getInstance().play(SoundName.sound_pop_up_swipe);
		
		com.badlogic.gdx.scenes.scene2d.Action clearAct = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				ShownStartPop = 0;
				GameStartPopup.clearActions();
				return false;
			}
		};
		// The target x is -1.2 times the current centre x: centred on a 720-wide stage x is 360,
		// so it moves to -432.
		GameStartPopup.addAction(Actions.sequence(Actions.moveTo(-GameStartPopup.getX() * 1.2f, getStage().getHeight() / 2f, 0.5f, Interpolation.swingIn), clearAct));

		GameStartPopup.setZIndex(99999999);

		
	}

	/**
	 * True when getNextLevel cannot go higher: with 20 levels in the category, level 20 gives
	 * min(21, 20) = 20, true; level 19 gives 20, false.
	 */
	public boolean checkIfLastLevel()
	{
		return (getNextLevel() == CurrentLevelNo);
	}

	/**
	 * Re-adds the lose popup on top, hidden and parked off the right edge. After 1 s it shows
	 * PopupBg and the popup, and after another second it swings to the origin over 0.5 s, about
	 * 2.5 s in total.
	 */
	public void ShowLoosePopup()
	{
		looseWizardPopUp.remove();
		getStage().addActor(looseWizardPopUp);
		looseWizardPopUp.setVisible(false);
		ClearButtonActions();
		looseWizardPopUp.setPosition(getStage().getWidth() * 3f, 0);

		com.badlogic.gdx.scenes.scene2d.Action enableBg = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				// show popup canvas
				PopupBg.setVisible(true);
				
				looseWizardPopUp.setVisible(true);
				
				return true;
			}
		};

		looseWizardPopUp.addAction(Actions.sequence(Actions.delay(1f), enableBg, Actions.delay(1f), Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut)));
	}

	/**
	 * Takes TutorialLabel off the stage and refreshes the popup's score from ScoreLabel. After 1.5
	 * s it shows PopupBg and swings the full-stage popup from 3 stage widths right to the origin.
	 */
	public void ShowWinPopup()
	{

		TutorialLabel.remove();
		winWizardPopUp.remove();
		
		getStage().addActor(winWizardPopUp);
		ClearButtonActions();
		winWizardPopUp.setPosition(getStage().getWidth() * 3f, 0);

		com.badlogic.gdx.scenes.scene2d.Action enableBg = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				System.out.println("GameOverPopup");
				// show popup canvas
				PopupBg.setVisible(true);
				
				return true;
			}
		};
		
		scoreText.setText("SCORE:"+ScoreLabel.getText());
		winWizardPopUp.addAction(Actions.sequence(Actions.delay(1.5f),enableBg, Actions.moveTo(0, 0, 0.5f,Interpolation.swingOut)));
		System.out.println("GameOverPopup");
	}

	/**
	 * Only the undo button is cleared; the null check allows calls before addBackButton has
	 * created it.
	 */
	void ClearButtonActions()
	{
		if (btnUndo != null)
			btnUndo.clearActions();
	}

	/**
	 * super.keyBackPressed always runs first. Back is then ignored while the start popup is fully
	 * shown (ShownStartPop 2). Otherwise it opens the exit popup only when ShownExitPop is 0 and
	 * gameState is not Win, Lost or Paused, so it does nothing until the start popup has hidden.
	 */
	@Override
	public void keyBackPressed()
	{
		System.out.print("exitpopNumber" + ShownExitPop + "-startpopUpNumber" + ShownStartPop + "\n\n");
		super.keyBackPressed();
		
		// the first condition checks whether the start pop up is showing or not
		if (ShownStartPop == 2)
			return;
		// the second condition is for exit pop up

		if (ShownExitPop == 0)
		{
			if (gameState == GameStates.Win || gameState == GameStates.Lost || gameState == GameStates.Paused)
				return;
			showWizardExitPopup();
		}

	}

	/**
	 * Clamps to the category's level count, so the last level maps to itself.
	 */
	private int getNextLevel()
	{
		return Math.min(CurrentLevelNo + 1, LevelsScreen.getTotalLEvels(CurrentCategoryNumber));
	}

	/**
	 * Used by the lose, win and exit popups to return to the category's level list.
	 */
	private void LoadLevelScreen()
	{
		ClearButtonActions();
		ScreenManager.getInstance(getGame()).loadLevelScreen(CurrentCategoryNumber);
	}

	private void LoadNextScreen()
	{
		ClearButtonActions();
		ScreenManager.getInstance(getGame()).loadGameScreen(CurrentCategoryNumber, getNextLevel());
	}

	/**
	 * Loads a fresh GameScreen for the same category and level, which rebuilds the board and all
	 * popups.
	 */
	private void ReplayGame()
	{
		ClearButtonActions();
		ScreenManager.getInstance(getGame()).loadGameScreen(CurrentCategoryNumber,CurrentLevelNo);
	}

	@Override
	public void setUpInfoPanel()
	{

	}

	@Override
	public void setUpMenu()
	{

	}

	/**
	 * The board gets the level, this screen and 90% of the stage height; it must exist before
	 * ShowStartPopup or the tutorial branch in the constructor calls startTutorial.
	 */
	void addBoard()
	{

		board = new Board(CurrentLevelNo, this, getStage().getHeight() - getStage().getHeight() * 0.1f);

	}

	/**
	 * Requires setUpTutorialTransparentScreen to have run, which SetupPopups does.
	 */
	public int getTutorialTransparentScreenIndex()
	{
		return tutorialTransparentScreen.getZIndex();
	}

	/**
	 * Shows a tutorial step. The dim overlay goes to index, then TutorialLabel, the tutorial image
	 * and the finger are re-added and stacked at index+1, +2 and +4. The finger gets two endless
	 * actions: a scale pulse between 0.9 and 1, and a bob up by half its height and back, each leg
	 * taking 0.5 s.
	 */
	public void setTutorialTransparentScreenIndex(int index)
	{
		if (tutorialTransparentScreen != null)
		{
			tutorialTransparentScreen.setZIndex(index);
			tutorialTransparentScreen.setVisible(true);

			TutorialLabel.remove();
			getStage().addActor(TutorialLabel);
			TutorialLabel.setZIndex(index + 1);
			TutorialLabel.setVisible(true);

			tutorialImage.remove();
			getStage().addActor(tutorialImage);
			tutorialImage.setZIndex(index + 2);
			tutorialImage.setVisible(true);

			FingerTapImage.remove();
			getStage().addActor(FingerTapImage);
			FingerTapImage.setZIndex(index + 4);
			FingerTapImage.setVisible(true);

			float duration = 0.5f;

			FingerTapImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, duration),
					Actions.scaleTo(1.0f, 1.0f, duration))));

			// The bob uses the finger's position at the time of this call, so the finger must be
			// placed first; moving it later leaves the bob pulling it back to the old spot.
			FingerTapImage.addAction(
				Actions.forever(
					Actions.sequence(
						Actions.moveTo(FingerTapImage.getX(),FingerTapImage.getY()+(FingerTapImage.getHeight()/2f), 
						duration),
					Actions.moveTo(FingerTapImage.getX(),FingerTapImage.getY(), 
					
					duration)
				)));

			TutorialLabel.setPosition(getStage().getWidth() * 0.05f, getStage().getHeight() * 0.85f);
			// The label box is 90% of the stage wide, starting 5% in and 85% up; its height is the
			// stage height minus the board's y padding and 20% of the stage.
			TutorialLabel.setBounds(getStage().getWidth() * 0.05f, getStage().getHeight() * 0.85f, (float) (getStage().getWidth() * 0.9), getStage().getHeight() - board.getCellPadingY()
					- getStage().getHeight() * 0.2f);
		}

	}

	/**
	 * Re-adds the tutorial image and the finger so they move to the top, then sets them to index
	 * and index+3. The null checks guard only remove; both images are created in
	 * InitializeVariables.
	 */
	public void setTutorialImageIndex(int index)
	{
		if (tutorialImage != null)
			tutorialImage.remove();
		getStage().addActor(tutorialImage);

		tutorialImage.setZIndex(index);
		if (FingerTapImage != null)
			FingerTapImage.remove();
		getStage().addActor(FingerTapImage);

		FingerTapImage.setZIndex(index + 3);
	}

	/**
	 * Only the tutorial image is removed; the finger stays on the stage.
	 */
	public void RemoveTutorialImage()
	{
		if (tutorialImage != null)
			tutorialImage.remove();
	}

	public void setTextureOfTutorialImage(TextureRegion region)
	{
		tutorialImage.setTextureRegion(region, true);
	}

	/**
	 * A second full-screen dim layer, hidden until a tutorial step sets its index.
	 */
	public void setUpTutorialTransparentScreen()
	{
		tutorialTransparentScreen = getBgImage(HomeScreenAssets.img_popup_back_bg);
		tutorialTransparentScreen.setPosition(0,0);
		tutorialTransparentScreen.setVisible(false);
		getStage().addActor(tutorialTransparentScreen);
	}
	public void setUpTutorialTransparentTextScreen()
	{
		// Covers only the top 30% of the stage, starting at 70% of its height.
		tutorialTransparentTextScreen = getBgImage(HomeScreenAssets.img_popup_back_bg);
		tutorialTransparentTextScreen.setPosition(0,getStage().getHeight() * 0.7f);
		tutorialTransparentTextScreen.setSize(getStage().getWidth(), getStage().getHeight() * 0.3f);
		
		tutorialTransparentTextScreen.setVisible(false);
		getStage().addActor(tutorialTransparentTextScreen);
	}
	public void setTutorialTransparentTextScreenIndex(int index)
	{
		if (tutorialTransparentTextScreen != null)
		{
			tutorialTransparentTextScreen.setZIndex(index);
			tutorialTransparentTextScreen.setVisible(true);
		}
	}

	/**
	 * Writes the bare number, e.g. 150 gives "150", which LogEvent parses back; the win popup's
	 * scoreText is refreshed separately when that popup is shown.
	 */
	public void updateScore(int currentScore)
	{
		ScoreLabel.setText("" + currentScore);
		// Updated only when this label has been set.
		if (winPopupLAbel != null)
		{
			winPopupLAbel.setText("Score: " + currentScore);
		}
	}

	/**
	 * Draws the stage through the superclass, then draws the board's bolts on top with this
	 * screen's own batch. setToOrtho(true) resets the camera each frame to the window size with y
	 * pointing down, replacing the AppSettings size given in the constructor.
	 */
	@Override
	public void render(float delta)
	{
		super.render(delta);

		camera.setToOrtho(true);
		camera.update();

		batch.begin();
		batch.setProjectionMatrix(camera.combined);
		board.handleBolts(batch, delta);
		batch.end();
	}

	/**
	 * A stage-sized actor with the transparent texture that catches touches not taken by actors
	 * above it, such as a tap on empty space, and clears the board's highlights. Actors added
	 * after it, such as the buttons and the undo label, lie above it and get touches first.
	 */
	private void setUpTouchTransparentScreen()
	{
		Random rnd = new Random();
		touchTransparentScreen = new SmartModel(getStage().getWidth(), getStage().getHeight(), rnd, true);
		touchTransparentScreen.setPosition(0, 0);
		touchTransparentScreen.setTextureRegion(GameScreenAssets.img_chess_piece_transparent, true);
		touchTransparentScreen.setColor(Color.BLUE);

		touchTransparentScreen.addListener(new ActorGestureListener()
		{
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchDown(event, x, y, pointer, button);
				System.out.print("TouchCalled");
				board.resetHighLightedImagesOnTouch();
			}
		});
		getStage().addActor(touchTransparentScreen);
	}

	/**
	 * Builds a new centred help popup for one help page: a title, the image and text at index in
	 * HelpScreen's arrays, and a "Tap to Continue" line. index must be within those arrays. Any
	 * touch on the group removes it; a tap on the text also bubbles to the group listener, and
	 * that second remove finds no parent and does nothing.
	 */
	public void setUpHelpForTutorial(int index, String helpTitle)
	{
		helpGroup = new Group();
		helpGroup.setPosition(getStage().getWidth() / 2f, getStage().getHeight() / 2f);
		
		EmptyAbstractActorLight popupBg = AllScreenUtils.getInstance().getAbstractImage(HelpScreenAssets.img_layer_bg_help);
		popupBg.setPosition(-popupBg.getWidth() / 2f, -popupBg.getHeight() / 2f);
		helpGroup.addActor(popupBg);

		// adding title
		Label.LabelStyle helpLabelStyle = new Label.LabelStyle(Assets.Globalfont50, Color.WHITE);
		Text title = new Text(helpLabelStyle.font, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f, true);
		title.setColor(1, 1, 1, 1);
		title.setWidth(getStage().getWidth() * 0.8f);
		title.setHeight(getStage().getHeight() * 0.3f);
		title.setBounds(-popupBg.getWidth() * 0.4f, popupBg.getHeight() * 0.46f, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f);
		title.setText(helpTitle);
		helpGroup.addActor(title);

		// adding Help Image and display Help text
		Label.LabelStyle helpLabelStyle1 = new Label.LabelStyle(Assets.Globalfont30, Color.WHITE);
		// These fill HelpScreen's static arrays, which are read on the next lines.
		HelpScreen.addHelpImages();
		HelpScreen.addHelpScreenText();
		TextureRegion helpTexture = HelpScreen.helpScreenImages[index];
		EmptyAbstractActorLight helpImage = new EmptyAbstractActorLight(helpTexture.getRegionWidth(), helpTexture.getRegionHeight(), true);
		helpImage.setTextureRegion(helpTexture, true);
		// The image is centred horizontally and sits just above the group's centre.
		helpImage.setPosition(-helpImage.getWidth() / 2f, 0);
		helpGroup.addActor(helpImage);

		Text helpText = new Text(helpLabelStyle1.font, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f, true);
		helpText.setColor(1, 1, 1, 1);
		helpText.setWidth(getStage().getWidth() * 0.8f);
		helpText.setHeight(getStage().getHeight() * 0.3f);
		helpText.setBounds(-popupBg.getWidth() * 0.4f, -popupBg.getHeight() * 0.03f, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f);
		helpText.setText(HelpScreen.helpScreenText[index]);
		helpGroup.addActor(helpText);

		Text clickToContinueText = new Text(helpLabelStyle1.font, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f, true);
		clickToContinueText.setColor(1, 1, 1, 1);
		clickToContinueText.setWidth(getStage().getWidth() * 0.8f);
		clickToContinueText.setHeight(getStage().getHeight() * 0.3f);
		clickToContinueText.setBounds(-popupBg.getWidth() * 0.4f, -popupBg.getHeight() * 0.40f, popupBg.getWidth() * 0.8f, popupBg.getHeight() * 0.3f);
		clickToContinueText.setText("Tap to Continue");

		clickToContinueText.addListener(new ActorGestureListener()
		{

			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchDown(event, x, y, pointer, button);
				removeHelpTutorialFromStage();

			}

		});
		helpGroup.addActor(clickToContinueText);

		// a touch anywhere on the help popup closes it
		helpGroup.addListener(new ActorGestureListener()
		{
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchDown(event, x, y, pointer, button);
				removeHelpTutorialFromStage();
			}
		});

		// Show Image
		addHelpTutorialOnStage();

	}

	/**
	 * Adds the most recently built help group as the top actor.
	 */
	public void addHelpTutorialOnStage()
	{

		getStage().addActor(helpGroup);

	}

	public void removeHelpTutorialFromStage()
	{
		helpGroup.remove();

	}

	/**
	 * Builds the top strip: the objective board centred at the top edge with a placeholder
	 * objective, plus equal boxes for the move count on the right and the level number on the
	 * left. The backgrounds are added before the texts so the texts draw above them.
	 */
	private void setUpTargetIndicator()
	{
		EmptyAbstractActorLight targetBG = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizardObjectiveBGBoard);
		targetBG.setPosition(getStage().getWidth()/2f - targetBG.getWidth()/2f, getStage().getHeight() - targetBG.getHeight());
		getStage().addActor(targetBG);
		
		objectiveText = new Text(Assets.Globalfont35, 0.2777778f*getStage().getWidth(), targetBG.getHeight()/2f, true);
		
		// The x centres objectiveText's width on the stage; setPosition repeats the same x and y
		// after setBounds has set the width.
		objectiveText.setBounds(getStage().getWidth()/2f - objectiveText.getWidth()/2f, getStage().getHeight() *0.984375f, targetBG.getWidth() *0.60f, targetBG.getHeight()*0.95f);
		objectiveText.setPosition(getStage().getWidth()/2f - objectiveText.getWidth()/2f, getStage().getHeight() *0.984375f);
		getStage().addActor(objectiveText);
		
		// Placeholder until setObjectiveText replaces it.
		objectiveText.setText("Capture\n3 Kings\n1 Queen");
		EmptyAbstractActorLight moveCountsBG = getAbstractImage(GameScreenAssets.wizardMoveAndLevelIndicator);
		moveCountsBG.setPosition(0.8277778f * getStage().getWidth(), getStage().getHeight() * 0.9195312f);

		movesCountText = new Text(Assets.Globalfont30, moveCountsBG.getWidth(), moveCountsBG.getHeight()/2f,true);
		// The setBounds that follows moves the text to the box's left edge and to its top (y plus
		// height), with the box's size.
		movesCountText.setPosition(moveCountsBG.getX() + moveCountsBG.getWidth() / 2f - movesCountText.getWidth()/2f, moveCountsBG.getY() + moveCountsBG.getHeight()/2f);
		movesCountText.setBounds(moveCountsBG.getX() , moveCountsBG.getY() + moveCountsBG.getHeight(), moveCountsBG.getWidth() , moveCountsBG.getHeight());

		movesCountText.setText("Moves\n0");

		EmptyAbstractActorLight levelIndicatorBG = getAbstractImage(GameScreenAssets.wizardMoveAndLevelIndicator);
		levelIndicatorBG.setPosition(0.015277778f * getStage().getWidth(), getStage().getHeight() * 0.9195312f);

		 Text levelCountText = new Text(Assets.Globalfont30, levelIndicatorBG.getWidth(), levelIndicatorBG.getHeight()/2f,true);
		levelCountText.setPosition(levelIndicatorBG.getX() + levelIndicatorBG.getWidth() / 2f - levelCountText.getWidth()/2f, levelIndicatorBG.getY() + levelIndicatorBG.getHeight()/2f);
		levelCountText.setBounds(levelIndicatorBG.getX() , levelIndicatorBG.getY() + levelIndicatorBG.getHeight(), levelIndicatorBG.getWidth() , levelIndicatorBG.getHeight());
		levelCountText.setText("Level" + "\n" + CurrentLevelNo);

		getStage().addActor(moveCountsBG);
		getStage().addActor(levelIndicatorBG);
		
		getStage().addActor(movesCountText);
		getStage().addActor(levelCountText);
	}
	

	private void setUpScoreIndicator()
	{
		EmptyAbstractActorLight ScoreBG = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizardScoreBoard);
		// Score board centred on the bottom edge.
		ScoreBG.setPosition(getStage().getWidth()/2f - ScoreBG.getWidth()/2f,0);

		getStage().addActor(ScoreBG);

		// ScoreLabel must exist before SetupPopups, since setUpWizardWinPopUp reads its text.
		ScoreLabel = new Text(Assets.Globalfont60, ScoreBG.getWidth(), ScoreBG.getHeight()/2f, true);
		ScoreLabel.setColor(255.0f, 255.0f, 255.0f, 1.0f);
		ScoreLabel.setPosition(ScoreBG.getX() + ScoreBG.getWidth()*0.10f, ScoreBG.getY() + ScoreBG.getHeight() *0.6f);
		ScoreLabel.setBounds(ScoreLabel.getX(), ScoreLabel.getY(), ScoreBG.getWidth()*0.80f, ScoreBG.getHeight() *0.80f);
		getStage().addActor(ScoreLabel);
	}

	/**
	 * Covers the stage with a checkerboard of square tiles: 20 rows of jCount + 2 tiles each,
	 * starting left of and below the origin. Each row begins black on even rows and white on odd
	 * ones, and colours alternate along the row.
	 */
	public void setUpBackGroundBG(float tileWidth, float cellPaddingX, float cellPaddingY,int x)
	{
		float correction = tileWidth/5f;
		TextureRegion blackTile = GameScreenAssets.img_chess_board_back_bg_tile_Black;
		TextureRegion whiteTile = GameScreenAssets.img_chess_board_back_bg_tile_White;
		
		// start offsets so the checkered tiles line up with the board cells
		float posX = 0f - (tileWidth + correction - ((cellPaddingX+tileWidth)%tileWidth));
		// Example for the start x just computed: with tileWidth 80 and cellPaddingX 40, correction
		// is 16 and (40 + 80) % 80 = 40, so posX = -(80 + 16 - 40) = -56 and tiles sit at -56, 24,
		// 104 and so on.
		System.out.print("posss->"+posX+"paddingX->>"+cellPaddingX+"tileWidth->"+tileWidth+"\n\n");
		float posY = 0f- (tileWidth + correction - ((cellPaddingY+tileWidth)%tileWidth));
		// Example: a 720-wide stage with 80 px tiles gives jCount 9, so each row has 11 tiles
		// spanning 880 px from its start.
		int jCount = (int)(getStage().getWidth()/tileWidth); // number of tiles that fit the stage width
		for (int i = 0; i < 20; i++)
		{
			boolean isBlack;

			if(i % 2 == 0)
				isBlack = true;
		     else
		    	 isBlack = false;

			for (int j = 0; j < jCount+2; j++)
			{
				EmptyAbstractActorLight tile;
						
				if(isBlack)
		     {
		    	 tile  = AllScreenUtils.getInstance().getAbstractImage(blackTile);
		    	 isBlack = false;
		     }else
		     {
		    	 tile = AllScreenUtils.getInstance().getAbstractImage(whiteTile);
		    	 isBlack = true;
		     }

			 tile.setSize(tileWidth, tileWidth);
			 tile.setPosition(posX,posY);
			 getStage().addActor(tile);
			 // setZIndex(1) right after adding moves each tile to position 1 among the stage's
			 // children. That puts it behind every actor except the one at position 0, so the
			 // board and UI stay above the tiles.
			 tile.setZIndex(1);
			 posX  = posX+tileWidth;

			}
			posY = posY +tileWidth;
			// x returns to the same start for every row while y rises by one tile.
			posX = 0f - (tileWidth + correction - ((cellPaddingX+tileWidth)%tileWidth));

		}

	}

	/**
	 * Builds the full-stage lose popup: a centred paper, levels and replay buttons near its bottom
	 * at 15% and 60% of its width, the level number and the lose message. Only ShowLoosePopup adds
	 * it to the stage.
	 */
	public void setUpWizardLoosePopUp(){
		
		looseWizardPopUp = new Group();
		looseWizardPopUp.setSize(getStage().getWidth(), getStage().getHeight());
		looseWizardPopUp.setPosition(0, 0);
		
		com.badlogic.gdx.scenes.scene2d.Action ReplayAction = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act(float delta) {
				// ReplayGame switches to a new screen, then the popup is detached from this one.
				ReplayGame();
				looseWizardPopUp.remove();
				return false;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action LevelAction = new com.badlogic.gdx.scenes.scene2d.Action() {
			
			@Override
			public boolean act(float delta) {
				LoadLevelScreen();
				return false;
			}
		};
		
		EmptyAbstractActorLight loosePaper = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popUp_Loose_pop_up_closed);
		float paperWidth = loosePaper.getWidth();
		float paperHeight = loosePaper.getHeight();
		float paddingX = 0;
		loosePaper.setPosition(looseWizardPopUp.getWidth()/2f - paperWidth/2f,looseWizardPopUp.getHeight()/2f - paperHeight/2f);

		SmartModel levelButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_levels, LevelAction);
		levelButton.setPosition(loosePaper.getX()+paddingX+0.15f*paperWidth,loosePaper.getY()+0.03f*paperHeight);
		
		SmartModel replayButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_replay, ReplayAction);
		replayButton.setPosition(loosePaper.getX()+paddingX+0.60f*paperWidth,loosePaper.getY()+0.03f*paperHeight);
		
		Text levelNumberText = new Text(Assets.Globalfont70,0.7f*paperWidth,paperHeight/2f,true);
		levelNumberText.setPosition(loosePaper.getX()+0.10f*paperWidth,loosePaper.getY()+0.650f*paperHeight);
		levelNumberText.setBounds(levelNumberText.getX(), levelNumberText.getY(), 0.8f*paperWidth, 0.2f*paperHeight);
		levelNumberText.setText("Level "+CurrentLevelNo);
		
		Text looseText = new Text(Assets.GlobalfontBlack50,0.8f*paperWidth,paperHeight/2f,true);
		looseText.setPosition(loosePaper.getX()+0.10f*paperWidth,loosePaper.getY()+0.450f*paperHeight);
		looseText.setBounds(looseText.getX(), looseText.getY(), 0.8f*paperWidth, 0.6f*paperHeight);
		looseText.setText("Sorry, You lose.");
		
		looseWizardPopUp.addActor(loosePaper);
		looseWizardPopUp.addActor(levelButton);
		looseWizardPopUp.addActor(replayButton);
		looseWizardPopUp.addActor(looseText);
		looseWizardPopUp.addActor(levelNumberText);
		
	}
	
	/**
	 * Shows the win popup at once, with no slide, at its last position: the origin unless
	 * ShowWinPopup has moved it.
	 */
	public void showWizardWinPopUp()
	{
		PopupBg.setVisible(true);
		getStage().addActor(winWizardPopUp);
	}
	
	/**
	 * Builds the full-stage win popup. Faint rays three times their texture size sit behind the
	 * centred paper, with levels, replay and next buttons at 10%, 42% and 75% of its width. It
	 * also holds the congratulations image, the YOU WON! text and the score. These buttons use
	 * getShakeButtonOnToucUp, unlike the lose and exit popups.
	 */
	public void setUpWizardWinPopUp(){
		
		winWizardPopUp = new Group();
		winWizardPopUp.setSize(getStage().getWidth(), getStage().getHeight());
		winWizardPopUp.setPosition(0, 0);
		
		com.badlogic.gdx.scenes.scene2d.Action NextAction = new com.badlogic.gdx.scenes.scene2d.Action() {
			
			@Override
			public boolean act(float delta) {
				// Next goes through HideWinPopUp, which picks the next level or the category
				// screen.
				HideWinPopUp();
				return false;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action ReplayAction = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act(float delta) {
				ReplayGame();
				return false;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action LevelAction = new com.badlogic.gdx.scenes.scene2d.Action() {
			
			@Override
			public boolean act(float delta) {
				LoadLevelScreen();
				return false;
			}
		};

		EmptyAbstractActorLight winPaper = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popUp_Win_pop_up_closed);
		float paperWidth = winPaper.getWidth();
		float paperHeight = winPaper.getHeight();
		float paddingX = 0;
		winPaper.setPosition(winWizardPopUp.getWidth()/2f - paperWidth/2f,winWizardPopUp.getHeight()/2f - paperHeight/2f);
		
		
		//Rays
		EmptyAbstractActorLight backRays = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popup_back_rays);
		backRays.setSize(backRays.getWidth()*3f, backRays.getHeight()*3f);
		backRays.setPosition(winPaper.getX()+paddingX+paperWidth/2f - backRays.getWidth()/2f,winPaper.getY()+paperHeight/2f - backRays.getHeight()/2f);
		backRays.setColor(255,255,255,0.2f);
		
	
		SmartModel levelButton = AllScreenUtils.getInstance().getShakeButtonOnToucUp(GameScreenAssets.wizard_img_popUp_btn_levels, LevelAction);
		levelButton.setPosition(winPaper.getX()+paddingX+0.10f*paperWidth,winPaper.getY()+0.03f*paperHeight);
		
		SmartModel replayButton = AllScreenUtils.getInstance().getShakeButtonOnToucUp(GameScreenAssets.wizard_img_popUp_btn_replay, ReplayAction);
		replayButton.setPosition(winPaper.getX()+paddingX+0.42f*paperWidth,winPaper.getY()+0.03f*paperHeight);

		SmartModel nextButton = AllScreenUtils.getInstance().getShakeButtonOnToucUp(GameScreenAssets.wizard_img_popUp_btn_next, NextAction);
		nextButton.setPosition(winPaper.getX()+paddingX+0.75f*paperWidth,winPaper.getY()+0.03f*paperHeight);
		
		EmptyAbstractActorLight congratsImage = getAbstractImage(GameScreenAssets.wizardWinPopUpCongratulationsText);
		congratsImage.setPosition(winPaper.getX()+paddingX+paperWidth/2f - congratsImage.getWidth()/2f,winPaper.getY()+0.58f*paperHeight);
				
		Text youWinText = new Text(Assets.Globalfont60,0.7f*paperWidth,paperHeight/2f,true);
		youWinText.setPosition(winPaper.getX()+0.10f*paperWidth,winPaper.getY()+0.490f*paperHeight);
		youWinText.setBounds(youWinText.getX(), youWinText.getY(), 0.8f*paperWidth, 0.2f*paperHeight);
		youWinText.setText("YOU WON!");
		
		scoreText = new Text(Assets.GlobalfontBlack40,0.9f*paperWidth,paperHeight/2f,true);
		scoreText.setPosition(winPaper.getX()+0.10f*paperWidth,winPaper.getY()+0.30f*paperHeight);
		scoreText.setBounds(scoreText.getX(), scoreText.getY(), 0.8f*paperWidth, 0.2f*paperHeight);
		// Initial score text; ScoreLabel exists because setUpScoreIndicator runs in
		// setUpScreenElements before SetupPopups.
		scoreText.setText("SCORE:"+ScoreLabel.getText());
		
		winWizardPopUp.addActor(backRays);
		winWizardPopUp.addActor(winPaper);
		winWizardPopUp.addActor(levelButton);
		winWizardPopUp.addActor(replayButton);
		winWizardPopUp.addActor(nextButton);
		winWizardPopUp.addActor(congratsImage);
		winWizardPopUp.addActor(youWinText);
		winWizardPopUp.addActor(scoreText);
	}
	
	/**
	 * Builds the exit popup on the lose popup's paper image, with three buttons: levels to leave,
	 * replay, and play on. Leaving logs QUIT with the board's undo and move counts before loading
	 * the level list; play on calls HideExitPopup.
	 */
	public void setUpWizardExitPopUp(){
		
		ExitWizardPopUp = new Group();
		ExitWizardPopUp.setSize(getStage().getWidth(), getStage().getHeight());
		ExitWizardPopUp.setPosition(0, 0);
		
		com.badlogic.gdx.scenes.scene2d.Action YesAction = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act(float delta) {
				
				ExitPopleaveGameButton.clearActions();
				// The board's counts are read when the button is pressed, not when the popup is
				// built.
				LogEvent(Action.QUIT, board.undoCount, board.moveCount);
				LoadLevelScreen();
				return false;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action NoAction = new com.badlogic.gdx.scenes.scene2d.Action() {
			
			@Override
			public boolean act(float delta) {
				ExitPopplayOnButton.clearActions();
				HideExitPopup();
				
				return false;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action ReplayAction = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act(float delta) {
				ExitPopreplayButton.clearActions();
				ReplayGame();
				return false;
			}
		};
		
		EmptyAbstractActorLight loosePaper = AllScreenUtils.getInstance().getAbstractImage(GameScreenAssets.wizard_img_popUp_Loose_pop_up_closed);
		float paperWidth = loosePaper.getWidth();
		float paperHeight = loosePaper.getHeight();
		float paddingX = 0;
		loosePaper.setPosition(ExitWizardPopUp.getWidth()/2f - paperWidth/2f,ExitWizardPopUp.getHeight()/2f - loosePaper.getHeight()/2f);

		ExitPopleaveGameButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_levels, YesAction);
		ExitPopleaveGameButton.setPosition(loosePaper.getX()+paddingX+0.10f*paperWidth,loosePaper.getY()+0.03f*paperHeight);
		
		ExitPopreplayButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_replay, ReplayAction);
		ExitPopreplayButton.setPosition(loosePaper.getX()+paddingX+0.42f*paperWidth,loosePaper.getY()+0.03f*paperHeight);
		
		ExitPopplayOnButton = AllScreenUtils.getInstance().getShakeButton(GameScreenAssets.wizard_img_popUp_btn_play_on, NoAction);
		ExitPopplayOnButton.setPosition(loosePaper.getX()+paddingX+0.75f*paperWidth,loosePaper.getY()+0.03f*paperHeight);
		
		Text levelNumberText = new Text(Assets.Globalfont70,0.7f*paperWidth,paperHeight/2f,true);
		levelNumberText.setPosition(loosePaper.getX()+0.10f*paperWidth,loosePaper.getY()+0.60f*paperHeight);
		levelNumberText.setBounds(levelNumberText.getX(), levelNumberText.getY(), 0.8f*paperWidth, 0.2f*paperHeight);
		levelNumberText.setText("Level  "+CurrentLevelNo);
		
		Text leaveGameText = new Text(Assets.GlobalfontBlack50,0.9f*paperWidth,paperHeight/2f,true);
		leaveGameText.setPosition(loosePaper.getX()+0.10f*paperWidth,loosePaper.getY()+0.40f*paperHeight);
		leaveGameText.setBounds(leaveGameText.getX(), leaveGameText.getY(), 0.8f*paperWidth, 0.2f*paperHeight);
		leaveGameText.setText("Leave Game ?");
		
		ExitWizardPopUp.addActor(loosePaper);
		ExitWizardPopUp.addActor(ExitPopleaveGameButton);
		ExitWizardPopUp.addActor(ExitPopreplayButton);
		ExitWizardPopUp.addActor(ExitPopplayOnButton);
		ExitWizardPopUp.addActor(leaveGameText);
		ExitWizardPopUp.addActor(levelNumberText);
	
	}

	/**
	 * Shows PopupBg, re-adds the popup on top, and after 0.5 s slides it over 0.5 s from 3 stage
	 * widths right to the origin. The last step marks it fully shown (ShownExitPop 2) and clears
	 * the group's actions so the step runs once. gameState is left unchanged.
	 */
	public void showWizardExitPopup()
	{
		PopupBg.setVisible(true);
		ExitWizardPopUp.remove();
		// A hide still sliding out is dropped, so its last step can't clear this slide-in.
		ExitWizardPopUp.clearActions();
		getStage().addActor(ExitWizardPopUp);
		ExitWizardPopUp.setZIndex(999999999);
		ExitWizardPopUp.setPosition(getStage().getWidth() * 3f, 0);

		com.badlogic.gdx.scenes.scene2d.Action enableBg = new com.badlogic.gdx.scenes.scene2d.Action() {
			
			@Override
			public boolean act(float delta) {
				System.out.println("GameOverPopup");
				PopupBg.setVisible(true);
				
				return true;
			}
		};
		
		com.badlogic.gdx.scenes.scene2d.Action clearAct = new com.badlogic.gdx.scenes.scene2d.Action()
		{

			@Override
			public boolean act(float delta)
			{
				ShownExitPop = 2;
				ExitWizardPopUp.clearActions();
				return false;
			}
		};
		// Refreshes the win popup's score line from ScoreLabel.
		scoreText.setText("SCORE:"+ScoreLabel.getText());
		ExitWizardPopUp.addAction(Actions.sequence(Actions.delay(0.5f),enableBg, Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut),clearAct));
	}

	/**
	 * After the superclass's cleanup, releases the batch, the finger texture loaded in
	 * InitializeVariables, and the board.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		batch.dispose();
		FingerTapImage.getTextureRegion().getTexture().dispose();
		board.dispose();
	}
	
}
