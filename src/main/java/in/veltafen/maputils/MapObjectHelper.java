package in.veltafen.maputils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import in.veltafen.maputils.screens.MapBasedScreen;

import java.util.ArrayList;

public class MapObjectHelper {

	TiledMap map;
	Sprite mapSprite;
	ArrayList<MapObject> objectsList = new ArrayList<MapObject>();
	public Array<Actor> buttons = new Array<Actor>();
	int tileWidth;
	int tileHeight;
	int spacing;
	int spriteWidth;
	int mapHeightInTiles; // this is required by animation sprite
	String packDirectory;
	Texture bgTexture;
	Sprite bgSprite;
	ButtonHandler buttonHandler;
	private Matrix4 isoTransform;
	private Matrix4 invIsotransform;

	/**
	 * the map is an object layer consists of tmx objects that are placed on the map;
	 */
	public MapObjectHelper(TiledMap map, Sprite mapSprite, String packDirectory, ButtonHandler buttonHandler, int mapType, String imageName) {
		// The background image is loaded from the pack directory. dispose releases it and the map
		// sprite's texture.
		bgTexture = new Texture(Gdx.files.internal(packDirectory+"/"+imageName));
		bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bgSprite = new Sprite(bgTexture);
		this.buttonHandler = buttonHandler;
		this.packDirectory = packDirectory;
		this.map = map;
		this.mapSprite = mapSprite;
		// Layer 0 must be a TiledMapTileLayer. Tile size and map height are all read from it.
		this.tileHeight = (int) ((TiledMapTileLayer)map.getLayers().get(0)).getTileHeight();
		this.tileWidth=  (int) ((TiledMapTileLayer)map.getLayers().get(0)).getTileWidth();
		// Only the first map to load sets the shared static tile size. Later maps leave it
		// unchanged.
		if(TiledMapHelper.tileWidth == 0){
			TiledMapHelper.tileWidth = tileWidth;
			TiledMapHelper.tileHeight = tileHeight;
		}
		this.spacing = 0;
		this.spriteWidth = mapSprite.getRegionWidth();
		this.mapHeightInTiles = ((TiledMapTileLayer)map.getLayers().get(0)).getHeight();
		initMetrixes();

		for (int i = 0; i < map.getLayers().getCount(); i++) {
			// iterate through all the layers;
			MapLayer currLayer = map.getLayers().get(i);
			if ("Objects".equals(currLayer.getName())) {
				// if the layer name if Objects create mapobjects;
				MapObjects mapObjs = currLayer.getObjects();
				for (int j = 0; j < mapObjs.getCount(); j++) {
					com.badlogic.gdx.maps.MapObject mapObj = mapObjs.get(j);
					MapObject value = new MapObject();
					value.objectName = mapObj.getName();
					value.frame = 0;
					// ROWS and COLS must be present as numeric strings, otherwise parseInt throws.
					value.rows = Integer.parseInt((String) mapObj.getProperties().get("ROWS"));
					value.cols = Integer.parseInt((String) mapObj.getProperties().get("COLS"));
					value.collectible = "true".equalsIgnoreCase((String)mapObj.getProperties().get("Collectible"));
					if("Static".equals(mapObj.getProperties().get("type"))){
						int[][] frames = new int[1][];
						// A static object has one frame, listed as comma-separated tile ids in
						// "Tiles".
						String[] frameTiles = ((String)mapObj.getProperties().get("Tiles")).split(",");
						int[] frameTileIds = new int[frameTiles.length];
						for (int k = 0; k < frameTileIds.length; k++) {
							frameTileIds[k] = Integer.parseInt(frameTiles[k]);
						}
						frames[0] = frameTileIds;
						value.frames = frames;
						value.type = MapObject.OBJECT_TYPE_STATIC;
					} else if("Animation".equals(mapObj.getProperties().get("type"))){
						value.type = MapObject.OBJECT_TYPE_ANIM;
						// "Frames" gives the count N. Properties Frame1..FrameN must each hold
						// comma-separated tile ids.
						int[][] frames = new int[Integer.parseInt((String)mapObj.getProperties().get("Frames"))][];
						for(int k = 0; k < frames.length; k++){
							String propKey = "Frame"+(k+1);
							String propVal = (String)mapObj.getProperties().get(propKey);
							String[] frameTiles = propVal.split(",");
							frames[k] = new int[frameTiles.length];
							for(int j1 = 0; j1 < frameTiles.length; j1++){
								frames[k][j1] = Integer.parseInt(frameTiles[j1]);
							}
						}
						
						value.frames = frames;
						value.period = Integer.parseInt((String)mapObj.getProperties().get("Period"));
					} else {
						//this is button;
						value.type = MapObject.OBJECT_TYPE_BUTTON;
						// Any other type is a button. Its position is projected for non-orthogonal
						// maps before the handler builds the actor.
						float x = (Float)mapObj.getProperties().get("x");
						float y=  (Float)mapObj.getProperties().get("y");
						// orthogonal maps (type 1) keep the object position as is
						if(mapType != MapBasedScreen.MAP_TYPE_ORTHOGONAL)
						{
							float[] points = screenToIso(x, y);
							x = points[0];
							y = points[1];
						}
						System.out.println("button points:"+x+","+y);
						buttons.add(buttonHandler.handleButton(value.objectName,x,y));
					}
					// Grid position uses the raw object x/y with integer division, even for
					// buttons. With x=130, tileWidth=64 this gives 2; with y=200, tileHeight=64,
					// rows=2 it gives 3+2=5.
					value.positionX = ((Float) mapObj.getProperties().get("x"))
							.intValue() / tileWidth;
					int rows = value.rows;
					value.positionY = ((Float) mapObj.getProperties().get("y"))
							.intValue()
							/ tileHeight + rows;
					objectsList.add(value);
				}
			}
		}
		// map animations on the map object
		placeObjectsOnMap(map);
		
	}

	private void initMetrixes() {
		isoTransform = new Matrix4();
		isoTransform.idt();
		// Matrix4 applies the rotation first and the scale second. For example (64,0) rotates to
		// (45.25,-45.25), then scales to (32,-16).
		isoTransform.scale((float) (Math.sqrt(2.0) / 2.0),(float) (Math.sqrt(2.0) / 4.0), 1.0f);
		isoTransform.rotate(0.0f, 0.0f, 1.0f, -45);

		// Copied before inverting, because inv() changes the matrix in place.
		invIsotransform = new Matrix4(isoTransform);
		invIsotransform.inv();
	}

	private float[] screenToIso(float x, float y) {
		Vector3 touch = new Vector3();
		touch.set(x, y, 0);
		touch.mul(isoTransform);
		return new float[]{touch.x,touch.y};
	}

	/**
	 * 
	 * draw objects on screen; buttons are skipped, static and animated objects are drawn.
	 * go through the list of objects and draw them
	 * the if statement is to see if the object is in view and ignore otherwise
	 */
	public void drawObjects(SpriteBatch batch, long now, float screenX, float screenY, float cameraWidth,
			float cameraHeight) {
		MapObject obj;
		for (int i = 0; i < objectsList.size(); i++) {
			obj = objectsList.get(i);
			// Only horizontal bounds are checked, and the tile must overlap the view. With
			// tileWidth 64, spacing 0 and positionX 3, it needs screenX < 256 and 192 <
			// screenX + cameraWidth.
			if(obj.type != MapObject.OBJECT_TYPE_BUTTON && obj.positionX * (tileWidth + spacing) + tileWidth > (screenX) 
					&& obj.positionX * (tileWidth + spacing) < (screenX) + cameraWidth){
				obj.drawObject(batch, now, mapSprite,tileHeight,tileWidth,spacing,spriteWidth,mapHeightInTiles);
			}
		}
	}

	public void drawBgImage(SpriteBatch spriteBatch, float x, float y, float width, float height) {
		if(bgSprite != null){
			bgSprite.setPosition(x, y);
			bgSprite.setSize(width, height);
			bgSprite.draw(spriteBatch);
		}
	}

	/**
	 * to add objects into the map to display them
	 */
	private void placeObjectsOnMap(TiledMap map) {

		// Runs after objectsList is filled, so every object gets a mapping, buttons included.
		for (int i = 0; i < objectsList.size(); i++) {

			MapObject anim = objectsList.get(i);
			// set up proper layer & cell
	        anim.createTileToMapMapping(map);
		}
	}

	public void dispose() {
		if(bgTexture != null){
			bgTexture.dispose();
		}
		mapSprite.getTexture().dispose();
	}
}
