package in.veltafen.maputils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;

/**
 * One object of the map's "Objects" layer: a static or animated block of ROWS x COLS tiles cut
 * from the map sprite sheet, or a button (drawn by its actor, not here).
 * Tile id k is cell k of the sheet, counted row by row from the top-left, in cells of
 * tileWidth x tileHeight. A frame lists rows*cols ids, row by row from the top row of the object.
 */
public class MapObject {

	public static final int OBJECT_TYPE_STATIC = 0;
	public static final int OBJECT_TYPE_ANIM = 1;
	public static final int OBJECT_TYPE_BUTTON = 2;

	public String objectName;
	public int frame;
	public int rows;
	public int cols;
	public boolean collectible;
	public int[][] frames;
	public int type;
	/** frame duration in milliseconds */
	public int period;
	/** left column of the object, in tiles */
	public int positionX;
	/** top of the object in tiles, y-up (the TMX y / tileHeight + rows) */
	public int positionY;

	/**
	 * Nothing to set up on the map itself: drawObject cuts the tiles straight from the sheet.
	 */
	public void createTileToMapMapping(TiledMap map) {
	}

	/**
	 * Draws the current frame. The object layer's pixel rectangle is laid over the area the map
	 * camera is kept in, which is centred on y = 0 for the isometric map, so y is moved down by
	 * half the map height. The block's lower-left corner is at
	 * (positionX * tileWidth, (positionY - rows - mapHeightInTiles / 2) * tileHeight).
	 */
	public void drawObject(SpriteBatch batch, long now, Sprite mapSprite, int tileHeight, int tileWidth, int spacing,
			int spriteWidth, int mapHeightInTiles) {
		if (frames.length > 1) {
			frame = (int) ((now / 1000000L / period) % frames.length);
		}
		Texture texture = mapSprite.getTexture();
		int sheetCols = spriteWidth / (tileWidth + spacing);
		float left = positionX * tileWidth;
		float top = positionY * tileHeight - mapHeightInTiles * tileHeight / 2f;
		int[] tiles = frames[frame];
		for (int i = 0; i < tiles.length; i++) {
			int srcX = (tiles[i] % sheetCols) * (tileWidth + spacing);
			int srcY = (tiles[i] / sheetCols) * (tileHeight + spacing);
			batch.draw(texture, left + (i % cols) * tileWidth, top - (i / cols + 1) * tileHeight, srcX, srcY,
					tileWidth, tileHeight);
		}
	}
}
