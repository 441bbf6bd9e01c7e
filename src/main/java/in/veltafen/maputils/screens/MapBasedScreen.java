/*
 * Shows a Tiled map behind two scene2d stages: a moving stage whose viewport shares the map
 * camera, so its actors pan with the map, and a stable stage drawn last as a fixed overlay. A
 * subclass calls one of the initialize overloads. That call loads the map through TiledMapHelper,
 * sizes the camera from a percentage of the map, wires input and then calls the subclass's
 * setCamera hook. Each render clamps the camera and draws the background, tiles, map objects and
 * then both stages. Touches pass through a multiplexer to the overlay, then a gesture-driven
 * camera controller, then this screen, which forwards them to the moving stage.
 */
package in.veltafen.maputils.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.AbstractScreen;

import in.veltafen.games.LeaderBoardRow;
import in.veltafen.maputils.AnimCompleteCallback;
import in.veltafen.maputils.ButtonHandler;
import in.veltafen.maputils.TiledMapHelper;

import java.util.ArrayList;

public abstract class MapBasedScreen extends AbstractScreen implements InputProcessor {
  int PIXELS_PER_METER=60;
  
  /**
   * Any type other than MAP_TYPE_ORTHOGONAL makes render shift the horizontal clamp by half the
   * map width and use the full map height for the vertical clamp.
   */
  public final static int MAP_TYPE_ISOMATRIC=0;
  public final static int MAP_TYPE_ORTHOGONAL=1;
  public final static int MAP_TYPE_ISOMATRIC_STAGGERD=2;
  
  /**
   * Called last in initialize, after the camera, input and icons are set up, so implementations
   * can reposition the prepared camera.
   */
  abstract protected void setCamera();
  /**
   * Called through getPlayerIcon, which keeps the first non-null result.
   */
  abstract Actor createPlayerIcon();
  abstract int getCurrentLevelNo();
  
  TiledMapHelper tiledMapHelper;
  protected int mapType;
  private Actor playerIcon;
  private Array<ArrayList<LeaderBoardRow>> friendList=new Array<ArrayList<LeaderBoardRow>>();
  int screenWidth;
  int screenHeight;
  public enum CameraReference{refereToWidth,referToHeight};
  float cameraWidth;
  float cameraHeight;
  SpriteBatch spriteBatch;
  private CameraControllerV4 cameraController;
  private GestureDetector detector;
  boolean dragging=false;
  Vector2 dragStart=new Vector2();
  Vector2 dragStartCamerPos=new Vector2();
  protected Stage stableStage;
  
  public MapBasedScreen(Game game,String name,Stage stage) {
    super(game,name);
    stableStage=stage;
    fpsLogger = new FPSLogger();
  }
  /**
   * Must run before render, touch handling or dispose, because the helper, sprite batch and camera
   * controller are all created here. The camera is put at the origin first, and setCamera may then
   * move it.
   */
  public void initialize(CameraReference cameraReference,int cameraReferenceSize,ButtonHandler buttonHandler,String mapDir,String mapName,boolean showUserIcon,int mapType,String bgImageName){
    
    screenWidth=Gdx.graphics.getWidth();
    screenHeight=Gdx.graphics.getHeight();
    this.mapType=mapType;
    tiledMapHelper=new TiledMapHelper(buttonHandler,mapType);
    tiledMapHelper.setPackerDirectory(mapDir);
    tiledMapHelper.loadMap(mapDir+"/"+mapName,bgImageName);
    
    // The reference side covers cameraReferenceSize percent of the map, and the other side follows
    // the screen's aspect ratio. A 2000-unit-wide map with size 5 gives cameraWidth 100, and a 720
    // by 1280 screen then gives cameraHeight 1280/720*100, about 177.8.
    if(cameraReference==CameraReference.refereToWidth){
      cameraWidth=(float)tiledMapHelper.getMapWidth()*cameraReferenceSize/100f;
      cameraHeight=(float)Gdx.graphics.getHeight()/(float)Gdx.graphics.getWidth()*cameraWidth;
    }else{
      cameraHeight=(float)tiledMapHelper.getMapHeight()*cameraReferenceSize/100f;
      cameraWidth=(float)Gdx.graphics.getWidth()/(float)Gdx.graphics.getHeight()*cameraHeight;
      
    }
    tiledMapHelper.setScreenSize(cameraWidth, cameraHeight);
    
    tiledMapHelper.prepareCamera();

    spriteBatch=new SpriteBatch();
    
    tiledMapHelper.getCamera().position.x=0;
    
    tiledMapHelper.getCamera().position.y=0;
    
    cameraController=new CameraControllerV4(tiledMapHelper.getCamera());
    setInputProcessorToTiledMap();
    // Pointing the moving stage's viewport at the map camera puts its actors in map coordinates.
    getStage().getViewport().setCamera(tiledMapHelper.getCamera());
    if(showUserIcon){
      addUserIcon();
      addFriendsIcons();
    }
    setCamera();
  }
  
  private void addUserIcon() {
    Actor playerIcon=getPlayerIcon();
    Actor currentLevel=tiledMapHelper.getLevel(getCurrentLevelNo());
    // Puts the icon's right edge against the current level actor's left edge, on the same
    // baseline.
    playerIcon.setPosition(currentLevel.getX()-playerIcon.getWidth(),currentLevel.getY());
    getStage().addActor(playerIcon);
  }
  public void setFriendList(Array<ArrayList<LeaderBoardRow>> friendList){
    this.friendList=friendList;
  }
  
  private void addFriendsIcons() {
    if(friendList!=null){
    }
    
  }
  public void addStableActor(Actor actor){
    stableStage.addActor(actor);
  }
  public void addMovingActor(Actor actor){
    getStage().addActor(actor);
  }
  
  /**
   * Does the same as the shorter initialize, then animates the player icon from fromLevel to
   * toLevel; callback may be null.
   */
  public void initialize(CameraReference cameraReference,
      int cameraReferenceSize, ButtonHandler buttonHandler, 
      String mapDir, String mapName,boolean showUserIcon,int fromLevel,int toLevel,final AnimCompleteCallback callback,
      int mapType,String bgImageName) {
    initialize(cameraReference, cameraReferenceSize, buttonHandler, mapDir, mapName,showUserIcon,mapType,bgImageName);
    
    translateUserIcon(fromLevel, toLevel, callback);
  }
  
  /**
   * Creates the icon lazily so every caller shares one actor.
   */
  private Actor getPlayerIcon() {
    if(playerIcon==null){
      playerIcon=createPlayerIcon();
    }
    return playerIcon;
  }
  public void  translateUserIcon(int fromLevel, int toLevel,final AnimCompleteCallback callback) {
    Actor fromLevelActor=tiledMapHelper.getLevel(fromLevel);
    Actor toLevelActor=tiledMapHelper.getLevel(toLevel);
    getPlayerIcon().setPosition(fromLevelActor.getX(), fromLevelActor.getY());
    // Waits one second and moves the icon over one second. It then runs a one-shot action whose
    // act returns true, so the callback fires once and the action is removed.
    getPlayerIcon().addAction(
      Actions.delay(1f,
        Actions.sequence(
          Actions.moveTo(toLevelActor.getX(), toLevelActor.getY(), 1),
          new Action(){
            @Override
            public boolean act(float delta) {
              if(callback!=null){
                callback.onAnimComplete();
              }
              return true;
            }
          }
        )
      )
    );  
    
    
  }
  
  public void setInputProcessorToTiledMap(){
    detector=new GestureDetector(cameraController); 
    // The multiplexer offers each event in this order and stops at the first processor that
    // returns true. stableStage is drawn on top, so its buttons come before the map below them.
    InputMultiplexer mulitplexer=new InputMultiplexer(stableStage, detector, this);
    Gdx.input.setInputProcessor(mulitplexer);
  }
  @Override
  public void render(float delta){
    
    
    long ticks = System.nanoTime();
    
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(0x54/255f, 0xa3/255f, 0x00, 1f);
    
    
    // Orthogonal maps keep both offsets and mapHeight at zero, so the clamps below centre on the
    // origin.
    float mapXOffset = 0;
    float mapYOffset=0;
    float mapHeight=0;
    if(mapType!=MAP_TYPE_ORTHOGONAL){
      mapXOffset=tiledMapHelper.getMapWidth()/2;
      mapHeight=tiledMapHelper.getMapHeight();
    }
    
    
    // Keep the camera inside the map bounds
    if(tiledMapHelper.getCamera().position.x<(((cameraWidth*tiledMapHelper.getCamera().zoom)-cameraWidth)/2)+mapXOffset){
      tiledMapHelper.getCamera().position.x=(((cameraWidth*tiledMapHelper.getCamera().zoom)-cameraWidth)/2)+mapXOffset;
    }
    // The x bounds are mapXOffset plus or minus half the width the zoom removes. With cameraWidth
    // 100 and zoom 0.8, the lower bound is offset-10 and the upper is offset+10. At zoom 1 both
    // equal the offset, so x is pinned there.
    if(tiledMapHelper.getCamera().position.x>=((cameraWidth-(cameraWidth*tiledMapHelper.getCamera().zoom))/2)+mapXOffset){
      tiledMapHelper.getCamera().position.x=((cameraWidth-(cameraWidth*tiledMapHelper.getCamera().zoom))/2)+mapXOffset;
    }
    
    
    // The vertical margin is tan 30° times half the zoomed camera width; together with half the
    // camera height it trims the allowed y range at both ends.
    double xTranslateValue=Math.tan(Math.toRadians(30))*((cameraWidth*tiledMapHelper.getCamera().zoom)/2);
    
    
    // y stays between -mapHeight/2 + margin + cameraHeight/2 and mapHeight/2 - margin -
    // cameraHeight/2, both shifted by mapYOffset, which is zero here.
    if(tiledMapHelper.getCamera().position.y<(mapYOffset -(mapHeight/2))+xTranslateValue+cameraHeight/2){
      tiledMapHelper.getCamera().position.y=(float)((mapYOffset -(mapHeight/2))+xTranslateValue+cameraHeight/2);
    }
    if(tiledMapHelper.getCamera().position.y>=(mapHeight/2)+mapYOffset-xTranslateValue-cameraHeight/2){
      tiledMapHelper.getCamera().position.y=(float)((mapHeight/2)+mapYOffset-xTranslateValue-cameraHeight/2);
    }
    
    
    // The camera is updated after clamping and before its combined matrix goes to the batch, so
    // the frame uses the clamped position.
    tiledMapHelper.getCamera().update();
    spriteBatch.begin();
    spriteBatch.setProjectionMatrix(tiledMapHelper.getCamera().combined);
    // The background is drawn first so the tile layer and map objects draw over it; the rectangle
    // passed in is the visible camera area.
    tiledMapHelper.mapObjectsHelper.drawBgImage(spriteBatch, tiledMapHelper.getCamera().position.x-cameraWidth/2,tiledMapHelper.getCamera().position.y-cameraHeight/2,(int)cameraWidth, (int)cameraHeight);
    spriteBatch.end();
    
    tiledMapHelper.render();
   
    
    spriteBatch.begin();
    // ticks, taken in nanoseconds at the start of the frame, is passed on for drawing map objects.
    tiledMapHelper.mapObjectsHelper.drawObjects(spriteBatch,ticks, tiledMapHelper.getCamera().position.x-cameraWidth/2,tiledMapHelper.getCamera().position.y-cameraHeight/2,cameraWidth, cameraHeight);
    spriteBatch.end();
    super.render(delta);
    // The stable stage is acted and drawn last so its overlay sits above the map and the moving
    // stage.
    stableStage.act();
    stableStage.draw();
    fpsLogger.log();
  }
  @Override
  public boolean keyDown(int keycode) {
    return false;
  }
  @Override
  public boolean keyTyped(char character) {
    return false;
  }
  @Override
  public boolean keyUp(int keycode) {
    return false;
  }
  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }
  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }
  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    // Snapshots the raw pointer position and the camera position at press time, then lets the
    // moving stage decide whether it was hit.
    dragging=true;
    dragStart.set(Gdx.input.getX(), Gdx.input.getY());
    dragStartCamerPos.set(tiledMapHelper.getCamera().position.x, tiledMapHelper.getCamera().position.y);
    boolean hit=getStage().touchDown(screenX, screenY, pointer, button);
    
    // Only a hit on the moving stage consumes the touch.
    return hit;
  }
  @Override
  public boolean touchDragged(int screenX, int screenY, int pointer) {
    return getStage().touchDragged(screenX, screenY, pointer);
  }
  
  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    // The camera snapshot is taken again on release, so it reflects any movement made during the
    // drag.
    dragging=false;
    dragStartCamerPos.set(tiledMapHelper.getCamera().position.x, tiledMapHelper.getCamera().position.y);
    return getStage().touchUp(screenX, screenY, pointer, button);
    
  }
  
  private FPSLogger fpsLogger;
  
  @Override
  public void dispose(){
    // Relies on initialize having run, because spriteBatch and tiledMapHelper are created there.
    super.dispose();
    spriteBatch.dispose();
    tiledMapHelper.dispose();
  }
}
