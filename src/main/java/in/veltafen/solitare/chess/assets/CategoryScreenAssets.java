/*
 * Loads the category screen's textures and particle effects into public static fields that other
 * code reads directly. loadAssets takes regions from one atlas, which getWizardCategoryScreenAtlas
 * builds on first use. It then loads three separate textures from map/ and two particle effects
 * whose images are looked up in the particle folder. The fields stay null until loadAssets runs,
 * and calling it again creates new Texture and ParticleEffect objects instead of reusing the old
 * ones.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.AssetsInterface;

public class CategoryScreenAssets implements AssetsInterface {

	public static TextureRegion wizard_map_yellow;
	public static TextureRegion wizard_map_blue;
	public static TextureRegion wizardFireBase_current;
	public static TextureRegion wizardFire;
	public static TextureRegion wizardCategoryFog;
	public static TextureRegion wizardCatgory_ui_bar;
	public static TextureRegion wizardTileBuilding_blue;
	public static TextureRegion wizardTileBuilding_purple;
	public static TextureRegion wizardTileBuilding_green;
	public static TextureRegion wizardTileBuilding_yellow;
	public static TextureRegion wizardBackButton;
	public static TextureRegion wizard_map_basedLocked;
	
	public static TextureRegion img_level_dot_selected;
	public static TextureRegion img_level_dot_next;
	public static TextureRegion img_new_level_locked_image;
	public static TextureRegion img_new_level_unlocked_image;
	
	public static ParticleEffect YellowEffect;
	public static ParticleEffect BlueEffect;
	
	/**
	 * getInstance creates this on first use. The constructor is public, so callers can still make
	 * other instances, but all the asset fields are static and shared.
	 */
	private static CategoryScreenAssets instance;
	private static final String FILE_Category_IMAGE_ATLAS1 = "newAssets/atlasCategoriesScreen1.txt";
	
	private static TextureAtlas wizardCategoryAtlas;
	
	public static CategoryScreenAssets getInstance() {
		if (instance == null) {
			instance = new CategoryScreenAssets();
		}
		
		return instance;
	}
	
	public CategoryScreenAssets() {

	}
	
	@Override
	public void loadAssets() {
		// Every findRegion call goes through the lazy atlas getter, so the atlas file is read only
		// once. A region name that is not in the atlas leaves its field null.
		wizardBackButton = getWizardCategoryScreenAtlas().findRegion("back_button");
		wizardTileBuilding_blue = getWizardCategoryScreenAtlas().findRegion("Tiles_blue");
        wizardTileBuilding_green = getWizardCategoryScreenAtlas().findRegion("Tiles_green");
        wizardTileBuilding_purple = getWizardCategoryScreenAtlas().findRegion("Tiles_purple");
        wizardTileBuilding_yellow = getWizardCategoryScreenAtlas().findRegion("Tiles_yellow");
		
        wizardCatgory_ui_bar = getWizardCategoryScreenAtlas().findRegion("ui_bar");
        wizardCategoryFog  = getWizardCategoryScreenAtlas().findRegion("bg_fog");
        wizardFireBase_current = getWizardCategoryScreenAtlas().findRegion("light_base_unlocked");
        wizardFire = getWizardCategoryScreenAtlas().findRegion("light_unlocked");
        
        // These images are separate Textures outside the atlas, one texture per file.
        wizard_map_yellow = new TextureRegion(new Texture("map/Fire_Yellow.png"));
        wizard_map_blue = new TextureRegion(new Texture("map/Fire_Blue.png"));
        
        wizard_map_basedLocked = new TextureRegion(new Texture("map/light_base_locked.png"));
        
       
        BlueEffect = new ParticleEffect();
		// The second argument is the directory where the effect's image files are looked up.
		BlueEffect.load(Gdx.files.internal("particle/Blue_Fire_Slow_low hight"),
				Gdx.files.internal("particle"));
		YellowEffect = new ParticleEffect();
		YellowEffect.load(Gdx.files.internal("particle/Yellow_Fire_Slow_low hight"),
				Gdx.files.internal("particle"));
		
	}

	@Override
	public void loadAnimations() {
		
	}

	/**
	 * This can be called without loadAssets. The atlas is cached in a static field and never
	 * reloaded.
	 */
	public static TextureAtlas getWizardCategoryScreenAtlas() {
		if (wizardCategoryAtlas== null) {
			wizardCategoryAtlas = new TextureAtlas(
					Gdx.files.internal(FILE_Category_IMAGE_ATLAS1));
		}
		return wizardCategoryAtlas;
	}
}
