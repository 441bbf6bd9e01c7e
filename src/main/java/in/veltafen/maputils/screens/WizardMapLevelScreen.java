/*
 * Builds a level-selection screen on an isometric Tiled map for one puzzle category. The
 * constructor reads the highest unlocked level from Storage and initializes the map, passing this
 * class as the ButtonHandler. Its handleButton turns a numeric string and a map position into a
 * level button on the moving stage. A button's look depends on whether its level is below, equal
 * to or above the current unlocked level, and tapping a non-locked one opens the game screen for
 * that category and level. The camera goes to the current level's button, and a fixed top bar with
 * a back button and the category name sits on the stable stage.
 */
package in.veltafen.maputils.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.effects.ParticleEffectActor;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.maputils.ButtonHandler;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.screens.CategoryScreen;
import in.veltafen.solitare.chess.screens.LevelsScreen;
import in.veltafen.solitare.chess.screens.ScreenManager;
import in.veltafen.solitare.enums.GameConstants;
import in.veltafen.utils.AllScreenUtils;

public class WizardMapLevelScreen extends MapBasedScreen implements ButtonHandler {
 
  FreeTypeFontGenerator generator;
  int buttonSize=96;
  private String mapName="map_issomatric.tmx";
  private String folderName="isometricMap";
  private String imageName="LevelsBG.png";
  int currentLevel;
  int currentCategoryNumber;
  
  public WizardMapLevelScreen(Game game, String screenName, Stage stage, boolean showIcon,int currentCategoryNumber) {
    super(game, screenName, stage);
    // SetupActor must come first because createPlayerIcon returns pfaActor, and the showIcon path
    // animates the player icon during initialize.
    SetupActor();
    // currentLevel and currentCategoryNumber are set before initialize because getLevelButton
    // reads them.
    currentLevel = getCurrentUnlockedLevels(currentCategoryNumber);
    this.currentCategoryNumber = currentCategoryNumber;
    setBackButtonActive(true);
    if (showIcon) {
      // With showIcon, the icon moves from level 0 to level 1, because getCurrentLevelNo is fixed
      // at 1. Neither path adds the user icon, since showUserIcon is false. Size 5 makes the
      // camera 5 percent of the map width.
      initialize(MapBasedScreen.CameraReference.refereToWidth, 5, this, folderName, mapName, false, getCurrentLevelNo() - 1, getCurrentLevelNo(), null, MAP_TYPE_ISOMATRIC,imageName);
    } else {

      initialize(MapBasedScreen.CameraReference.refereToWidth, 5, this, folderName, mapName, false, MAP_TYPE_ISOMATRIC,imageName);
    }
    setUpUI();
  }
  int getCurrentUnlockedLevels(int categoryNumber) {
    // Defaults to 1 when nothing is stored, so at first only level 1 is open.
    int totalLevelsUnlocked = Storage.getInstance().getInteger(getMaXLockedLevelString(categoryNumber), 1);
    return totalLevelsUnlocked;
  }

  private String getMaXLockedLevelString(int categoryNumber) {
    // Categories are 1-based: category 1 reads index 0, and a number of 0 or less throws
    // ArrayIndexOutOfBoundsException.
    return GameConstants.MaxLEvelsLOCKEDModes[categoryNumber - 1];
  }

  public static WizardMapLevelScreen testLevelScreen;

  @Override
  Actor createPlayerIcon() {
    return pfaActor;
  }

  @Override
  int getCurrentLevelNo() {
    return 1;
  }

  @Override
  public Actor handleButton(String data, float x, float y) {
    // data must be a decimal integer; otherwise parseInt throws NumberFormatException.
    int no = Integer.parseInt(data);
    Actor button = getLevelButton(no);

    if(button==null){
      button = null;
    } else{
    // Map coordinates are doubled and shifted by half a tile; for example, x 100 with a 64-wide
    // tile gives 232.
    button.setPosition(x * 2 + tiledMapHelper.getTileWidth() / 2, y * 2 + tiledMapHelper.getTileHight() / 2);

    getStage().addActor(button);
    // Z index 0 puts each new button beneath the actors already on the stage.
    button.setZIndex(0);
    // Only the current level's button records where setCamera will place the view.
    if (no == currentLevel) {
      cameraX = button.getX();
      cameraY = button.getY();
    }

    }
    return button;

  }

  @Override
  protected void setCamera() {
    // Uses cameraX and cameraY as handleButton left them, or 0 if it has not seen the current
    // level; non-orthogonal maps add half the viewport width.
    float mapXOffset = 0;
    float mapYOffset = 0;
    if(mapType!=MAP_TYPE_ORTHOGONAL){
      mapXOffset=tiledMapHelper.getCamera().viewportWidth/2;
      
    }
    tiledMapHelper.getCamera().position.x=cameraX+mapXOffset;
    tiledMapHelper.getCamera().position.y=cameraY+mapYOffset;
  }

  private float cameraX,cameraY;
  private TextureRegion unlockedRegion;
  private TextureRegion lockedRegion;
  private TextureRegion curRegion;
  private Actor getLevelButton(int level) {
    Group group=new Group();

    Label levelLabel;
    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = Assets.Globalfont70;
    labelStyle.fontColor = Color.WHITE;
String levelText = ""+level;
// Levels beyond the category's total still get a button but show no number.
if(level>LevelsScreen.getTotalLEvels(currentCategoryNumber)){
levelText="";
}
    levelLabel = new Label(levelText, labelStyle);

    
    TextureRegion tr;
    ParticleEffect effect = null;
    // There are three states. Completed levels get the blue effect and the unlocked marker. The
    // current level gets the yellow effect and the transparent piece image, sized like the
    // unlocked marker. Locked levels get a grey label and no effect, and therefore no tap
    // listener.
    if(level<currentLevel){
      effect = CategoryScreenAssets.BlueEffect;
      tr=getUnlockedLevelTextureRegion();
    }else if(level==currentLevel){
      effect = CategoryScreenAssets.YellowEffect;
      tr=getCurrentLevelRegion();
      labelStyle.fontColor = Color.BLACK;
    }else{
      labelStyle.fontColor = Color.GRAY;
      tr=getLockedLevelTextureRegion();
    }
    if(tr!=null){
      // A backdrop three times the piece image's size is added first, so it draws behind the
      // marker, and it never takes touches.
      EmptyAbstractActorLight bgTransparent = new EmptyAbstractActorLight(GameScreenAssets.img_chess_piece_transparent.getRegionWidth()*3, GameScreenAssets.img_chess_piece_transparent.getRegionHeight()*3, true);
      bgTransparent.setTextureRegion(GameScreenAssets.img_chess_piece_transparent, true);
      bgTransparent.setPosition(-bgTransparent.getWidth()*(float)0.47, -bgTransparent.getHeight()*(float)0.13);
      group.addActor(bgTransparent);
      bgTransparent.setTouchable(Touchable.disabled);
      float actorWidth = tr.getRegionWidth();
      float actorHeight = tr.getRegionHeight();
      if(level == currentLevel){
        actorWidth = getUnlockedLevelTextureRegion().getRegionWidth();
        actorHeight = getUnlockedLevelTextureRegion().getRegionHeight();
      }
      
      EmptyAbstractActorLight bg = new EmptyAbstractActorLight(actorWidth, actorHeight, true);
      bg.setTextureRegion(tr, true);
      // Offsetting by 47% of the width and 13% of the height puts the group's origin near the
      // marker's horizontal centre, just above its bottom edge.
      bg.setPosition(-bg.getWidth()*(float)0.47, -bg.getHeight()*(float)0.13);
      group.addActor(bg);
      if(effect!=null){
        bg.addListener(new ActorGestureListener(){
          @Override
          public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // touchX and touchY are fields shared by every button's listener, so a release is
            // compared with the most recent press on any button.
            touchX = x;
            touchY = y;
            touchTime  = System.currentTimeMillis();
            super.touchDown(event, x, y, pointer, button);
          }
          @Override
          public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        
            // Ignore the release if the finger moved too far from the press
            double distanceSquared = Math.pow(touchX-x, 2)+Math.pow(touchY-y, 2);
            // A squared distance above 20 cancels the tap. A press at (10,10) and release at
            // (13,13) gives 18 and opens the level, while a release at (14,14) gives 32 and does
            // nothing.
            if(distanceSquared>20){
       return;
      }   
            ScreenManager.getInstance(getGame()).loadGameScreen(currentCategoryNumber, level);
            super.touchUp(event, x, y, pointer, button);
          }
          

        });
        
      }
      
    }
    float labelY = 0;
    
    if(effect!=null){
      if(level==currentLevel){
        // Only the current level gets a live particle actor, placed in its own child group.
        ParticleEffectActor pfA = new ParticleEffectActor(effect,0,0, 5);
        Group particleGroup = new Group();
        particleGroup.setPosition(group.getWidth()*(float)0.5, group.getHeight()*(float)0.25);
        particleGroup.addActor(pfA);
        group.addActor(particleGroup);
      }
    }else{
       // Labels without an effect are raised by 20% of the locked marker's height.
       labelY = getLockedLevelTextureRegion().getRegionHeight()*(float)0.2;
    }
    // The group is never sized here, so its width and height are 0, and both the label and the
    // particle group are centred on the group's origin.
    levelLabel.setPosition((group.getWidth()-levelLabel.getWidth())/2, labelY);
    levelLabel.setTouchable(Touchable.disabled);
    group.addActor(levelLabel);
    return group;

  }
  long touchTime;
  float touchX;
  float touchY;
/**
 * Wraps the shared pfaActor in a new group at half width and quarter height; adding it there
 * detaches it from any earlier parent.
 */
private Group addParticle(Group group) {
  Group tempGroup = new Group();
  tempGroup.setPosition((float)(group.getWidth()*0.5), (float)(group.getHeight()*0.25));
  tempGroup.addActor(pfaActor);
  return tempGroup;
}
ParticleEffectActor pfaActor;

private void SetupActor() {
  // A single yellow particle actor, reused as the player icon through createPlayerIcon.
  pfaActor = new ParticleEffectActor(CategoryScreenAssets.YellowEffect, 0,0, 5);
}

  private TextureRegion getUnlockedLevelTextureRegion() {
    // The region fields are filled lazily from static asset fields on first use.
    if(unlockedRegion==null){
      unlockedRegion = CategoryScreenAssets.wizard_map_blue;
    }
    return unlockedRegion;
  }

  private TextureRegion getLockedLevelTextureRegion() {
    
    if(lockedRegion==null){
      lockedRegion = CategoryScreenAssets.wizard_map_basedLocked;
    }
    return lockedRegion;
  }
  private TextureRegion getCurrentLevelRegion() {
    if(curRegion==null){
      curRegion = GameScreenAssets.img_chess_piece_transparent;
    }
    return curRegion;
  }



  @Override
  public void keyBackPressed() {
    // The back key leads to the category screen after the base handling.
    super.keyBackPressed();
    ScreenManager.getInstance(getGame()).loadCategorScreen();
  }
  private void setUpUI() {
    // The top bar spans the stage width and the top tenth of its height.
    EmptyAbstractActorLight categoryScreenActor=AllScreenUtils.getInstance().getAbstractImage(CategoryScreenAssets.wizardCatgory_ui_bar);
    categoryScreenActor.setSize(getStage().getWidth(), getStage().getHeight()*0.1f);
    categoryScreenActor.setPosition(0, getStage().getHeight()-categoryScreenActor.getHeight());
    stableStage.addActor(categoryScreenActor);
    
    // act returns false, which in scene2d marks the action as not finished.
    Action action=new Action(){
        @Override
        public boolean act(float delta) {
          ScreenManager.getInstance(getGame()).loadCategorScreen();
          return false;
        }
      };
      SmartModel home=AllScreenUtils.getInstance().getShakeButton(CategoryScreenAssets.wizardBackButton, action);
      // Positions are given as fractions of a 720 by 1280 layout, so they scale with the stage
      // size.
      home.setPosition(getStage().getWidth()*10/720f,getStage().getHeight()*1170/1280f);
      stableStage.addActor(home);
      Text categoryName=new Text(Assets.Globalfont50,getStage().getWidth(),categoryScreenActor.getHeight(),true);
      categoryName.setText(CategoryScreen.GetCategoryName(currentCategoryNumber));
      categoryName.setPosition(getStage().getWidth()*0.1f,getStage().getHeight()*1230/1280f);
      // setBounds widens the name box to 80 percent of the stage width while keeping the position
      // just set.
      categoryName.setBounds(categoryName.getX(), categoryName.getY(), getStage().getWidth()*0.8f, getStage().getHeight()*0.1f);
      stableStage.addActor(categoryName);
  }
}
