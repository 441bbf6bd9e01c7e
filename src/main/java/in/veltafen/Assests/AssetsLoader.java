/*
 * Drives asset loading for the game through static methods: a splash phase via loadSplashAssets,
 * then a main phase via loadImages that loads the shared, tiled-level and screen-specific assets
 * and builds a label style from font.fnt. The screen-specific loader sits in a static field that
 * only the first getInstance call sets, so getInstance must run before loadImages.
 */
package in.veltafen.Assests;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import in.veltafen.solitare.chess.assets.CommonAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.solitare.chess.assets.TiledLevelAssets;

public class AssetsLoader {
	public static final String SKIN_FILE = "data/uiskin.json";

	public static Skin skin;
	public static Label.LabelStyle labelStyle;

	public static boolean isAssetLoadComplete = false;
	
	private static AssetsLoader instance;
	
	public static AssetsInterface gameScreenAssets;
	
	public static AssetsLoader getInstance(AssetsInterface gScreenAssets) {
		if(instance == null)
			instance = new AssetsLoader(gScreenAssets);
		return instance;
	}
	
    
    private AssetsLoader(AssetsInterface gScreenAssets){
		gameScreenAssets = gScreenAssets;
	}
    
    public static void loadSplashAssets(){
		SplashAssets.getInstance().loadAssets();
	}

	public static void loadImages() {
		CommonAssets.getInstance().loadAssets();
		TiledLevelAssets.getInstance().loadAssets();
		gameScreenAssets.loadAssets();
		labelStyle = new Label.LabelStyle();
		labelStyle.font = new BitmapFont(Gdx.files.internal("font.fnt"), false);
		// Set last, so it reads true only after every load call above has returned.
		isAssetLoadComplete = true;
	}
}
