/*
 * Builds the level-select screen for one category. Level buttons are laid out in pages of up to 15
 * (five rows of three), each page a Group placed one stage width to the right of the one before,
 * with a row of page dots underneath. A horizontal pan on the stage slides every page by one stage
 * width, and indexOfFrontLevelGroup follows the page at x = 0 so the matching dot is highlighted.
 * Tapping an unlocked button opens GameScreen for that level unless the same touch panned, while a
 * locked button only plays a sound. The constructor's order matters: the label style and
 * background board must exist before buttons are laid out, and the dots need the finished page
 * list.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.InputIntent;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.chess.chronicles.audio.SoundName;
import in.veltafen.games.LeaderBoardRow;
import in.veltafen.games.ProfilePicDownloadListener;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.mtx.sample.SocialSdkListener;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.solitare.chess.misc.EffectsClass;
import in.veltafen.solitare.enums.GameConstants;

import java.util.ArrayList;
import java.util.Random;

public class LevelsScreen extends ScreenClass implements IScreen {
	
	public Camera camera;

	Group groupLevel1, groupLevel2;
	EmptyAbstractActorLight levelBgBoard, levelsText;
	Label.LabelStyle labelStyle;
	boolean swipedLeft, swipedRight, touchActionCompleted;
	InputIntent inputIntent;
	float touchDragInterval;
	final int Row = 5;
	final int Column = 3;
	int ViewIndex = 1;
	Group levelButtons;
	boolean swipedLevelScreen = false;
	boolean isSwiping = false;
	/**
	 * Index of the page now at x = 0; a left swipe increments it and a right swipe decrements it,
	 * and it picks the highlighted dot.
	 */
	int indexOfFrontLevelGroup = 0;

	private int CurrentCategoryNumber;
	/**
	 * Pages in left-to-right order; the swipe code treats the first and last entries as the
	 * outermost pages.
	 */
	Array<Group> groupArray;
	Array<SmartModel> dotsArray;
	// Owns the shake task of the highest unlocked level; stopped while the screen is hidden.
	Timer levelTimer = new Timer();
	
	public LevelsScreen(Game game, String ownName, int number) {
		super(game, ownName);
		CurrentCategoryNumber = number;
		System.out.println("Current Category Number="+CurrentCategoryNumber);
		
		// Logs this arrival together with the screen recorded before, then records this screen for
		// whichever screen comes next.
		SpiceLoggerAgent.logScreenEvent("Level_Screen",Storage.getInstance().getString("PREVIOUS_SCREEN", "NULL"));
		Storage.getInstance().setString("PREVIOUS_SCREEN", "Level_Screen");
		groupArray = new Array<Group>();
		dotsArray = new Array<SmartModel>();
		
		// SetupFontandStyle runs first because getUnlockedGroup reads labelStyle while
		// setUpScreenElements builds the buttons.
		SetupFontandStyle();
		setUpScreenElements(); 
		// Dots are counted from groupArray and sized from levelBgBoard, so they come after
		// setUpScreenElements.
		createDotsForLevelGroups();
		highlightCurrentLevelGroupDot();
		getLeaderBoardData();

	}

	/**
	 * Category numbers start at 1; category 2 returns 53, and any number outside 1 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public  static int getTotalLEvels(int CategoryNumber)
	{
		int levels[] = {60, 53, 50, 30, 20, 20};
		return levels[CategoryNumber-1];
	}
	
	@Override
	public void keyBackPressed()
	{
		super.keyBackPressed();
		getGame().setScreen(new  CategoryScreen(getGame(), "Category_Screen"));
	}

	public void InitializeScreen() {

		inputIntent = new InputIntent();
		swipedLeft = false;
		swipedRight = false;
		touchActionCompleted = true;
		ViewIndex = 1;

	}

	@Override
	public void show()
	{
		levelTimer.start();
	}

	@Override
	public void hide()
	{
		levelTimer.stop();
	}

	/**
	 * Uses the same 1-based category indexing as getTotalLEvels.
	 */
	public static String getMaXLockedLevelString(int CategoryNumber)
	{
		return GameConstants.MaxLEvelsLOCKEDModes[CategoryNumber-1];
	}
	
	/**
	 * Levels numbered up to this value are unlocked, and the level equal to it gets the repeating
	 * shake; a 20-level category has every level unlocked and no shaking button.
	 */
	int getUnlockedLevels(){
		return 30;
	}

	float getInterLevelSPaceX() {
		return levelBgBoard.getWidth() * .25f;

	}

	float getInterLevelSPaceY() {
		return levelBgBoard.getHeight() * .15f;

	}

	float getPaddingX() {
		// With three columns one spacing apart, this puts the middle column at the stage centre.
		// For a 480-wide stage and board the spacing is 120, giving columns at x = 120, 240 and
		// 360.
		float padding = (getStage().getWidth() * .5f) - getInterLevelSPaceX();
		return padding;

	}

	float getPaddingY() {

		// The top row sits at 77% of the board height above the board's bottom edge, and later
		// rows step down from here.
		float padding = levelBgBoard.getY() + (levelBgBoard.getHeight() * .77f);
		return padding;

	}

	public void createLevelButtonsForGroup(Group group, final int groupNumber) {
		int PAddingX = (int) getPaddingX();
		int x, y;
		x = PAddingX;
		y = (int) getPaddingY();
		int unlockedLevels = getUnlockedLevels();
		// The group name holds its level count before the ';'
		int currentGroupLevelCount = Integer.parseInt(group.getName().split(";")[0]);
		int totalsLevelMade = 0;
		int iCount, jCount;
		// Rows are the count divided by three rounded up, with three columns each, or a single row
		// of count columns when fewer than three levels remain. For 8 levels, temp is 2 and mod is
		// 2, so the loop covers 3 rows of 3 and stops after the eighth button.
		int temp = currentGroupLevelCount / 3;
		int mod = currentGroupLevelCount % 3;

		if (temp == 0) {
			iCount = 1;
			jCount = mod;
		} else {
			iCount = temp;
			jCount = 3;
			if (mod != 0) {
				iCount += 1;
			}

		}
	

		for (int i = 0; i < iCount; i++) {
			for (int j = 0; j < jCount; j++) {
			
				// Numbering continues across pages at 15 per page: on page index 3 the eighth
				// button is 45 + 7 + 1 = 53.
				final int levelNumber = (groupNumber * 15) + totalsLevelMade + 1;
				final Group levelButtons;
				if (levelNumber > unlockedLevels) {
					levelButtons = getLockedGroup();
				} else {
					levelButtons = getUnlockedGroup(levelNumber);
				}

				if (levelNumber <= unlockedLevels) {
					levelButtons.addListener(new ActorGestureListener() {

						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							// Any pan since the last stage touchDown sets swipedLevelScreen, so
							// lifting a finger after a swipe does not open a level.
							if (!swipedLevelScreen) {
								super.touchUp(event, x, y, pointer, button);
								levelButtons.clearActions();
								EffectsClass.create_Shake_BTN(levelButtons, 1.2f, 1.2f, 5,
										.0f, .05f, new Action() {
											
											public boolean act(float delta) {
												AudioResources.getInstance().play(SoundName.sound_level_tap);
												// For level numbers up to the category total the
												// modulo leaves the number unchanged; 53 in a
												// 53-level category gives (52 % 53) + 1 = 53.
												getGame().setScreen(
														new GameScreen(getGame(), "Game_Screen", 
															(((levelNumber - 1) % getTotalLEvels(CurrentCategoryNumber)) + 1)
															, CurrentCategoryNumber));
												return false;
											}
										});
							}

						}

					});
				} else {
					levelButtons.addListener(new ActorGestureListener() {

						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							super.touchUp(event, x, y, pointer, button);
							levelButtons.clearActions();
							AudioResources.getInstance().play(SoundName.sound_locked_level_tap);

						}

					});
				}
				
				
				// The first shake comes after 1 second and then repeats every 2 seconds.
				if(levelNumber==unlockedLevels){
 			    	  levelTimer.scheduleTask(new Timer.Task() {
						public void run() {
							
							EffectCreator.create_SC_SHK_BTN(levelButtons, 1.1f, 1.1f, 8.0f, 0f, .11f, null, false);
							
						}
					}, 1.0f,2.0f);
 		     }
				
				levelButtons.setPosition(x, y);
				group.addActor(levelButtons);
				
			// The fourth argument rises by 0.025 per level (level 1 gives 0.225, level 15 gives
			// 0.575), so each button on a page gets a different value.
			EffectCreator.create_SC_BTN(levelButtons
					, 1.3f, 1.3f, 0.2f + (levelNumber * .025f), null, false);

				x += getInterLevelSPaceX();
				// Placement stops as soon as the page's count is reached, so a last row with fewer
				// than three buttons is left short; the group is added to the stage before
				// returning.
				if (totalsLevelMade + 1 == currentGroupLevelCount) {
					getStage().addActor(group);
					return;
				} else {
					totalsLevelMade += 1;
				}

			}

			// The next row starts one row spacing lower, back at the left column.
			y -= (int) getInterLevelSPaceY();
			x = PAddingX;

		}
		getStage().addActor(group);
	}

	void createLevelGroups() {
		groupLevel1 = new Group();
		groupLevel1.setPosition(0f, 0f);
		groupLevel1.setSize(getStage().getWidth(), getStage().getHeight());
		groupLevel1.setOrigin(50f, 50f);

		groupLevel2 = new Group();
		groupLevel2.setPosition(getStage().getWidth(), 0f);
		groupLevel2.setSize(getStage().getWidth(), getStage().getHeight());
		groupLevel2.setOrigin(50f, 50f);

		addSwipLister();
	}

	/**
	 * Runs only for a Facebook-connected user. It fetches this category's level-reached
	 * leaderboard and hands the rows to displayFriendProfilePictures.
	 */
	void getLeaderBoardData() {
		if (SocialSdkListener.getInstance().getListener().getGamesSDK().getCurrentGameUser().isUserFbConnected()) {
			ArrayList<LeaderBoardRow> arr = SocialSdkListener.getInstance().getListener().getGamesSDK().getScoreHandler()
					.getLeaderBoard("Category_"+CurrentCategoryNumber+"_LevelNumberReached");

			for (int i = 0; i < arr.size(); i++) {
				System.out.print("LEADER_Board-->>" + arr.get(i).fbUserId.toString() + "<<--\n\n");
			}
			displayFriendProfilePictures(arr);
		}
	}

	void displayFriendProfilePictures(ArrayList<LeaderBoardRow> arr) {
		for (int i = 0; i < arr.size(); i++) {
			if (arr.size() > 0) {
				// The score and name text goes at half the stage width and 5% of its height, and
				// the picture is requested through createImage.
				createImage(arr.get(0).fbUserId.toString());
				Text friendScore = new Text(Assets.Globalfont50, getStage().getWidth(), getStage().getHeight() * .1f,
						true);
				friendScore.setPosition(getStage().getWidth() * .5f, getStage().getHeight() * .05f);
				friendScore.setText(arr.get(0).score + " - " + arr.get(0).userName.toString());
				getStage().addActor(friendScore);
			}

		}

	}

	private void createImage(String fbid) {
		try {
			// The picture bytes may be returned at once or delivered later to done. Both routes go
			// to createTextureImgFromBytes, which skips null.
			byte[] bytes = SocialSdkListener.getInstance().getListener().getFbUtils().getFBProfileImgBytes(fbid,
					150, 150, new ProfilePicDownloadListener() {

						@Override
						public void done(byte[] imgBytes) {
							createTextureImgFromBytes(imgBytes);
						}
					});

			createTextureImgFromBytes(bytes);

		} catch (Exception e) {
			// A failure while asking for the picture is printed, and the screen carries on without
			// the picture.
			e.printStackTrace();
		}

	}

	private void createTextureImgFromBytes(byte[] bytes) {
		if (bytes != null) {

			Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);

			final int originalWidth = pixmap.getWidth();
			final int originalHeight = pixmap.getHeight();

			// Dimensions are rounded up to powers of two, so 150 x 150 becomes 256 x 256. The
			// original is drawn at the top-left corner, and the TextureRegion below crops back to
			// the original size.
			int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
			int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());

			final Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
			potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
			// The decoded source is freed once copied, while potPixmap is freed inside the
			// runnable after the texture has been built from it.
			pixmap.dispose();

			// Texture creation has to happen on the render thread
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {

					synchronized (this) {

						TextureRegion tr = new TextureRegion(new Texture(potPixmap), 0, 0, originalWidth, originalHeight);
						potPixmap.dispose();

						 SmartModel s = getAbstractButton(tr);
						 // The picture goes at 20% of the stage width and 2% of its height.
						 s.setPosition(getStage().getWidth() * .2f, getStage().getHeight() * .02f);
							getStage().addActor(s); 
					}
				}
			});
		}

	}

	void addSwipLister() {
		getStage().addListener(new ActorGestureListener() {
			// Each new touch clears the swipe flag and records the start point that InputIntent
			// measures the direction from.
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				swipedLevelScreen = false;
				super.touchDown(event, x, y, pointer, button);
				inputIntent.setTouchInitials(x, y);
			}

			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				super.pan(event, x, y, deltaX, deltaY);
				inputIntent.setTouchCurrents(x, y);
				// isSwiping lets a drag move at most one page. It stays set until the move action
				// below clears it, or is cleared at once when there is no page to move to.
				if (!isSwiping) {
					// Any pan, even one without a clear direction, marks this touch as a swipe.
					swipedLevelScreen = true;

					if (inputIntent.getDirectionIntent() == InputIntent.DirectionIntent.TOUCH_D_RIGHT) {
						isSwiping = true;
						loadGroupOnMainView(InputIntent.DirectionIntent.TOUCH_D_RIGHT);

					} else if (inputIntent.getDirectionIntent() == InputIntent.DirectionIntent.TOUCH_D_LEFT) {
						isSwiping = true;
						loadGroupOnMainView(InputIntent.DirectionIntent.TOUCH_D_LEFT);
					}
				}

			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	void loadGroupOnMainView(InputIntent.DirectionIntent direction) {
		
		float x = 0;
		float y = 0;
		
		// On a left swipe, if the last page is already at x = 0 there is no page further right, so
		// the flag is cleared and nothing moves.
		if(direction.ordinal()==InputIntent.DirectionIntent.TOUCH_D_LEFT.ordinal()){
			if(groupArray.get(groupArray.size-1).getX()==0){
				isSwiping = false;
				return;
			}
			
			indexOfFrontLevelGroup++;
			// Each page is sent to the spot its predecessor holds now, starting with the first
			// page moving one stage width left. getX still returns the old position because moveTo
			// only changes it as frames pass, so pages at 0, W and 2W move to -W, 0 and W.
			x = groupArray.get(0).getX()-getStage().getWidth();
			 y=groupArray.get(0).getY();
			
			for(Group group : groupArray){
				addMoveActionToGroup(group,x,y);
				x= group.getX();
				y = group.getY();
				
			}
			
			
		}else if(direction.ordinal()==InputIntent.DirectionIntent.TOUCH_D_RIGHT.ordinal()){
			// A right swipe mirrors this, working from the last page backwards, and is refused
			// when the first page is already at x = 0.
			if(groupArray.get(0).getX()==0){
				isSwiping = false;
				return;
			}	
			indexOfFrontLevelGroup--;
			 x = groupArray.get(groupArray.size-1).getX()+getStage().getWidth();
			 y=groupArray.get(0).getY();
	
			for(int i=groupArray.size-1;i>=0;i--){
				
				addMoveActionToGroup(groupArray.get(i),x,y);
				x=groupArray.get(i).getX();
				y = groupArray.get(i).getY();
				
			}
		}
		
		
		// Redraws the dots for the updated index; a refused swipe returns early and skips this.
		highlightCurrentLevelGroupDot();
	}
	
	public  void addMoveActionToGroup(Group group, float destinationX, float destinationY){
		
		
		// Clearing first replaces any move still running, so a page never runs two moves at once.
		group.clearActions();
		
		// The second step clears isSwiping once the 0.5 second move ends. Because it returns false
		// it stays active and repeats every frame until the next clearActions.
		group.addAction(Actions.sequence(Actions.moveTo(destinationX, destinationY, 0.5f), new Action() {
			public boolean act(float delta) {
				isSwiping = false;
				return false;
			};
		}));
	}

	void addLevelBgPopUp() {
		// The board is stretched to the stage width but keeps its texture height. Button spacing,
		// padding and dot placement are all measured from it, so it must exist before
		// calculateLevelGroups runs.
		levelBgBoard = getAbstractImage(HelpScreenAssets.img_layer_bg_help);
		levelBgBoard.setPosition(0, getStage().getHeight() * .049f);
		levelBgBoard.setSize(getStage().getWidth(), levelBgBoard.getHeight());
		getStage().addActor(levelBgBoard);

	}

	
	
	@Override
	public void setUpScreenElements() {
		
		setBackButtonActive(true);
		setBackgroundTexture(SplashAssets.splashBackGroundTexture);
		addLevelBgPopUp();
		InitializeScreen();
		calculateLevelGroups();
		
		addLevelsTextOnScreen();

	}
	

	void calculateLevelGroups(){
		// The page count is the level total over 15, rounded up: 53 gives 3.53 and so 4 pages of
		// 15, 15, 15 and 8, while 60 gives exactly 4.
		float LevelGroups =(float) getTotalLEvels(CurrentCategoryNumber)/15;
	
		int totalLevelgroups;
		if(LevelGroups>(int)LevelGroups){
			
			totalLevelgroups  = ((((int) LevelGroups  ) +1));
		
		}else{
			
			totalLevelgroups = (int) LevelGroups  ;
		}
		
		
		int positionX = 0;
		int c=0;
		int levelsLeft;
		while(totalLevelgroups>0){

			Group groups = new Group();
			// Pages sit one stage width apart, so only the first one starts on screen.
			groups.setPosition(positionX, 0f);
			groups.setSize(getStage().getWidth(), getStage().getHeight());
			groups.setOrigin(50f, 50f);
			levelsLeft =  getTotalLEvels(CurrentCategoryNumber)-(c*15);
			if(levelsLeft>=15){
				// The name carries the page's level count, which createLevelButtonsForGroup
				// parses.
				groups.setName("15;");
				
		}else{	
			groups.setName(levelsLeft+";");
		}
		groupArray.add(groups);
			
			
			createLevelButtonsForGroup(groups,c);
			c++;
			totalLevelgroups -=1;
			positionX += getStage().getWidth();
			
			
		}
		
		// Registers the stage pan listener once all pages exist.
		addSwipLister();
	
	}

	@Override
	public void setUpInfoPanel() {

	}

	@Override
	public void setUpMenu() {

	}

	Group getLockedGroup() {
		Group lockedGroup = new Group();
		SmartModel levelImage = getAbstractButton(CategoryScreenAssets.img_new_level_locked_image);
		
		// Centring the image on the group origin means setPosition on the group places the
		// button's centre.
		levelImage.setPosition(-levelImage.getWidth()/2, -levelImage.getHeight()/2);
		lockedGroup.addActor(levelImage);
		return lockedGroup;
	}

	void SetupFontandStyle() {
		labelStyle = new Label.LabelStyle(Assets.Globalfont70, Color.WHITE);
	}

	Group getUnlockedGroup(int levelNumber) {

		Group unLockedGroup = new Group();
		SmartModel levelImage = getAbstractButton(CategoryScreenAssets.img_new_level_unlocked_image);
		levelImage.setPosition(-levelImage.getWidth()/2, -levelImage.getHeight()/2);
		Text LevelNumberLabel;
		// labelStyle is shared, so after a level above 99 the smaller font stays in use for every
		// later label as well.
		if (levelNumber > 99) {
			labelStyle.font = Assets.Globalfont50;
		}
		LevelNumberLabel = new Text(labelStyle.font,
				levelImage.getWidth()/2, 
				levelImage.getHeight()/2, true);
		
		LevelNumberLabel.setColor(1, 1, 1, 1);
		LevelNumberLabel.setBounds(levelImage.getWidth()*.25f, 
				levelImage.getHeight()*0.25f,
				levelImage.getWidth()*.75f,
				(levelImage.getHeight()/2)
				 );
		LevelNumberLabel.setText(levelNumber + "");
		// This overrides the x and y from setBounds; a label 0.75 of the image width wide,
		// starting at -0.375 of it, is centred horizontally on the group origin.
		LevelNumberLabel.setPosition(-levelImage.getWidth()*.375f, levelImage.getHeight() * 0.25f);
		
		unLockedGroup.addActor(levelImage);
		unLockedGroup.addActor(LevelNumberLabel);
		return unLockedGroup;

	}
	

	void addLevelsTextOnScreen() {
	}
	 
	 void createDotsForLevelGroups(){
		 
		 Random rnd=new Random();
		 TextureRegion dotImage = new TextureRegion(CategoryScreenAssets.img_level_dot_next);
		 // Each dot is 5% of the board width, with a gap equal to one dot.
		 float size = levelBgBoard.getWidth() * .05f;
		 float inc = size;
		 float startingX,positionX,positionY;
		 
		 startingX = calculateDotsStartingPosition(groupArray.size,inc,size);
		 // Dots sit at twice the board's y, which places them above the board's bottom edge.
		 positionY = levelBgBoard.getY()*2;
		 positionX=0;
		 for(int i=0;i<groupArray.size;i++){
			
			 final	 SmartModel dots = new SmartModel(size, size, rnd, true);
			 
			 dots.setSize(size, size);
			 dots.setTextureRegion(dotImage, true);
			 dots.setPosition(levelBgBoard.getX()+ startingX + positionX , positionY);
			 dotsArray.add(dots);
			 getStage().addActor(dots);
			 
			 positionX += inc + size;
			 
		 }

	 }
	 
	 float calculateDotsStartingPosition(int count,float gapSize,float dotWidth){
		 // The row length is count dots plus count - 1 gaps, and half of it is taken from the
		 // board centre. Four dots of 24 on a 480 board give 4*24 + 3*24 = 168 and a start of 240
		 // - 84 = 156.
		 float totalLenght = count*dotWidth+(count-1)*gapSize;
		 float startingX = levelBgBoard.getWidth()/2 - totalLenght/2;
		 return startingX;
		 
	 }
	 
	 
	 /**
	  * Only the dot at indexOfFrontLevelGroup gets the selected texture, and every other dot is
	  * reset to the plain one.
	  */
	 void highlightCurrentLevelGroupDot(){
		 for(int i=0;i<dotsArray.size;i++){
			 
			 if(indexOfFrontLevelGroup == i){
				 dotsArray.get(i).setTextureRegion(CategoryScreenAssets.img_level_dot_selected, true);
			 }else{
				 dotsArray.get(i).setTextureRegion(CategoryScreenAssets.img_level_dot_next, true);
			 }
		 }
	 }
	
}
