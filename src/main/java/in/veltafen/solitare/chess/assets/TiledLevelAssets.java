/*
 * Loads the category screen's UI bar and back button regions from one atlas into static fields,
 * creating the atlas on first use. loadAnimations does nothing.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.AssetsInterface;

public class TiledLevelAssets implements AssetsInterface {

	/**
	 * getInstance creates this on its first call. Because the atlas and regions are static, every
	 * instance sees the same values.
	 */
	public static TiledLevelAssets instance;
	public static TextureAtlas wizardCategoryAtlas;
	public static TextureRegion wizardCatgory_ui_bar;
	public static TextureRegion wizardBackButton;

	public static TiledLevelAssets getInstance() {
		if (instance == null) {
			instance = new TiledLevelAssets();
		}
		return instance;
	}

	@Override
	public void loadAssets() {
		wizardCatgory_ui_bar = getWizardCategoryScreenAtlas().findRegion("ui_bar");
		wizardBackButton = getWizardCategoryScreenAtlas().findRegion("back_button");
		

	}

	public static TextureAtlas getWizardCategoryScreenAtlas() {
		// The path is written inline and resolved against the internal assets. The file is read
		// only while the field is still null.
		if (wizardCategoryAtlas == null) {
			wizardCategoryAtlas = new TextureAtlas(
					Gdx.files.internal("mapLevels/wizardCategoryAtlas.txt"));
		}
		return wizardCategoryAtlas;
	}

	@Override
	public void loadAnimations() {

	}

}
