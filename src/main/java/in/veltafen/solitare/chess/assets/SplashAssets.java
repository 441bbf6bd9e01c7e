/*
 * Holds the splash screen's background and logo regions, taken from a single atlas. loadAssets
 * fills them through getSplashAtlas, which creates the atlas on its first call. loadAnimations
 * does nothing.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.AssetsInterface;

public class SplashAssets implements AssetsInterface {

	private static final String FILE_SPLASH_IMAGE_ATLAS = "newAssets/atlasSplashScreen.txt";

	private static SplashAssets instance;
	/**
	 * Public, so other code can read the atlas once getSplashAtlas has built it. Before that it is
	 * null.
	 */
	public static TextureAtlas splashAtlasFile;
	public static TextureRegion splashBackGroundTexture;
	public static TextureRegion gameNameTexture;
	public static TextureRegion loadingTexture;

	private SplashAssets() {

	}

	public static SplashAssets getInstance() {
		if (instance == null) {
			instance = new SplashAssets();
		}
		return instance;
	}

	// Description: If the atlas object is 'null' then creates a
	// new one and returns the object
	// Return Type: TextureAtlas

	public static TextureAtlas getSplashAtlas() {
		// Public and static, so the atlas can be built before or without loadAssets. The file is
		// read only on the first call.
		if (splashAtlasFile == null) {
			splashAtlasFile = new TextureAtlas(
					Gdx.files.internal(FILE_SPLASH_IMAGE_ATLAS));
		}
		return splashAtlasFile;
	}

	@Override
	public void loadAssets() {
		// Each region is null if its name is absent from the splash atlas.
		splashBackGroundTexture = getSplashAtlas().findRegion("BG");
		gameNameTexture = getSplashAtlas().findRegion("logo_big");

	}

	@Override
	public void loadAnimations() {

	}
}
