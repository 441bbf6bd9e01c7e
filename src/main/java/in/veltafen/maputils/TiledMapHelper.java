package in.veltafen.maputils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.IsometricStaggeredTiledMapRenderer;
import com.badlogic.gdx.maps.tiled.renderers.IsometricTiledMapRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import in.veltafen.maputils.screens.MapBasedScreen;

/**
 * This class will intialize the map data.<br>
 * The map data is stored in the form of TMX format.
 */
public class TiledMapHelper {

	
	/**
	 * Shared by every instance. The first MapObjectHelper built sets these values.
	 */
	public static int tileWidth;
	public static int tileHeight;
	private OrthographicCamera camera;
	private TiledMapRenderer tileMapRenderer;
	private TiledMap map;
	private FileHandle packFileDirectory;
	protected int mapType;
	
	private float screenHeight;
	private float screenWidth;
	private ButtonHandler buttonHandler;
	public MapObjectHelper mapObjectsHelper;
	
	
	/**
	 * Creating the intance of TileMap;
	 * @param mapType 0 isometric, 1 orthogonal, 2 isometric staggered
	 */
	public TiledMapHelper(ButtonHandler buttonHandler,int mapType){
		this.mapType = mapType;
		this.buttonHandler = buttonHandler;
	}

	/***
	 * @param screenWidth  to set width to calculate the field of view 
	 * @param screenHeight to set height to calculate the field of view
	 */
	public void setScreenSize(float screenWidth, float screenHeight){
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	
	/**
	 * rendering the tile map
	 */
	public void render(){
		// Needs loadMap and prepareCamera to have run first.
		tileMapRenderer.setView(camera);
		tileMapRenderer.render();
	}
	
	/**
	 * get total height of the map
	 */
	public int getMapHeight(){
		TiledMapTileLayer layer = (TiledMapTileLayer)map.getLayers().get(0); 
		// Tiles times tile height, e.g. 20 rows * 64 px = 1280.
		return (int) (layer.getHeight() * layer.getTileHeight());
	}
	
	/***
	 * get total width of the map
	 */
	public int getMapWidth(){
		TiledMapTileLayer layer = (TiledMapTileLayer)map.getLayers().get(0);
		return (int) (layer.getWidth() * layer.getTileWidth());
	}
	
	/***
	 * get total height of the Screen
	 */
	public float getScreenHeight() {
		return screenHeight;
	}
	
	/**
	 * getter method to obtain the tiled map
	 */
	public TiledMap getMap(){
		return map;
	}
	
	/**disposing the map objects helper, the map and its renderer*/
	public void dispose(){
		mapObjectsHelper.dispose();
		map.dispose();
		((Disposable) tileMapRenderer).dispose();
	}
	
	/**there can be multiple map files that are being rendered;
	   however, the path can be set here before the map is rendered;
	 * @param packDirectory
	 */
	public void setPackerDirectory(String packDirectory){
		this.packFileDirectory = Gdx.files.internal(packDirectory);
	}
	
	/**
	 * use this method to get the tiled map to be loaded;
	 * @param tmxFile -- this holds the key of the file resource to render the tiled map
	 * @param bgImageName name of the background image in the pack directory
	 */
	public void loadMap(String tmxFile, String bgImageName) {
		// setPackerDirectory must run first, because the map image and the background image are
		// read from that directory.
		if(packFileDirectory == null){
			throw new IllegalStateException("loadMap() called out of sequence");
		}
		// The map is loaded only once. Later calls reuse it and ignore tmxFile.
		if (map == null) {
			map = new TmxMapLoader().load(tmxFile);
		}
		// A mapType outside 0–2 leaves the previous renderer in place, or none at all.
		switch (mapType) {
		case MapBasedScreen.MAP_TYPE_ISOMATRIC:
			tileMapRenderer = new IsometricTiledMapRenderer(map);
			break;

		case MapBasedScreen.MAP_TYPE_ORTHOGONAL:
			tileMapRenderer = new OrthogonalTiledMapRenderer(map);
			break;
		case MapBasedScreen.MAP_TYPE_ISOMATRIC_STAGGERD:
			tileMapRenderer = new IsometricStaggeredTiledMapRenderer(map);
		}
		// Every call builds a new map texture and a new MapObjectHelper, which replaces the old
		// helper after releasing it.
		Texture mapTexture = new Texture( Gdx.files.internal(packFileDirectory +"/map_image.png"));
		mapTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Sprite mapSprite = new Sprite(mapTexture);
		if(mapObjectsHelper != null){
			mapObjectsHelper.dispose();
		}
		mapObjectsHelper = new MapObjectHelper(map, mapSprite, packFileDirectory.path(),buttonHandler,mapType,bgImageName);
		
	}
	
	
	/**
	 * create the camera and prepare it to render the tile map;
	 */
	public void prepareCamera() {
		// Viewport uses the sizes from setScreenSize, so that must be called first. The camera
		// starts centred on the origin.
		camera = new OrthographicCamera(screenWidth, screenHeight);
		camera.position.set(0, 0, 0);
	}

	public OrthographicCamera getCamera() {
		if(camera == null){
			throw new IllegalStateException("getCamera() called out of sequence");
		}
		return camera;
	}


	public Actor getLevel(int index) {
		// Levels are the button actors, in the order they appear in the "Objects" layer.
		return mapObjectsHelper.buttons.get(index);
	}

	public int getTotalLevelNumbers() {
		return mapObjectsHelper.buttons.size;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getTileHight() {
		return tileHeight;
	}
}
