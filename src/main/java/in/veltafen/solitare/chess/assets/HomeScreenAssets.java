/*
 * Loads the home screen's background, tile, button and witch images into static fields, and builds
 * the witch blinking animation. It uses two atlases: the home screen atlas for most regions, and
 * the witch animation atlas for the animation frames and the popup's dark background. Each atlas
 * getter creates its atlas on the first call and returns the same one afterwards, so loadAssets
 * and loadAnimations can run in either order. The atlas fields are public and static, so other
 * code can read them directly.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.AnimationCreator;

import in.veltafen.Assests.AssetsInterface;

public class HomeScreenAssets implements AssetsInterface {

	private static HomeScreenAssets instance;
	private static final String FILE_HOME_IMAGE_ATLAS1 = "newAssets/atlasHomeScreen.txt";

	private static final String FILE_WITCH_ANIMATION_ATLAS = "newAssets/WitchAnimation.txt";
	/**
	 * allImagesAtlas1 is assigned only through getHomeAtlas1 here, and witchAnimationAtlas only
	 * through getWitchAnimationAtlas.
	 */
	public static TextureAtlas allImagesAtlas1;
	public static TextureAtlas wizardHomescreen1;
	public static TextureAtlas wizardHomescreen2;
	public TextureAtlas wizardHomescreen3;
	public static TextureAtlas witchAnimationAtlas;
	
	
	//Background
	public static TextureRegion wizard_home_bg_cloud;
	public static TextureRegion wizard_home_bg_chess_Board;
	
	public static TextureRegion tilePath;
	public static TextureRegion dark_tile; 
	
	public static TextureRegion tap_highlight;
	
	public static TextureRegion tile_glow;
	
	//BUTTTONS
	public static TextureRegion wizard_help_btn;
	public static TextureRegion wizard_help_btn_clicked;
	public static TextureRegion wizard_setting_btn;
	public static TextureRegion wizard_setting_btn_clicked;
	
	public static TextureRegion small_logo;

	
	public static TextureRegion img_popup_back_bg;
	public static TextureRegion img_witch_image;
	public static TextureRegion img_witchCloud_A;
	public static TextureRegion img_witchCloud_B;
	public static TextureRegion img_witchCloud_C;
	
	public static Animation anim_witch_eye_blinking;

	
	
	

	// Description: Singleton
	private HomeScreenAssets() {

	}

	// Description: Singleton
	public static HomeScreenAssets getInstance() {
		// The first call creates the object and later calls return the same one.
		if (instance == null) {
			instance = new HomeScreenAssets();
		}
		return instance;
	}

	// Description: Loads the asset and animation
	// from the respective files
	@Override
	public void loadAssets() {
		loadImages();
	}

	// Description: Loads all the animations from atlas file
	@Override
	public void loadAnimations() {
		// Frames are taken from the region named alice3 in the witch atlas. The numeric layout and
		// timing arguments go unchanged to AnimationCreator.
		anim_witch_eye_blinking = AnimationCreator.getAnimationFromSingleTextureMultiRows(getWitchAnimationAtlas(), "alice3", 9, 3, 3, 1, 0.05f);
	}

	// Description: Loads all the images from atlas file
	private void loadImages() {

		// ////////////////////--------------------Background-------------///////////////////////////
		wizard_home_bg_cloud = getHomeAtlas1().findRegion("foreground_fog");
		// Lookups through getHomeAtlas1 match names exactly, and a name absent from the atlas
		// leaves its field null.
		wizard_home_bg_chess_Board = getHomeAtlas1().findRegion("tiles_BG");
		
		tilePath = getHomeAtlas1().findRegion("Knight_tiles");
		dark_tile = getHomeAtlas1().findRegion("dark_tile");
		
		tap_highlight = getHomeAtlas1().findRegion("tap_highlight");
		
		tile_glow = getHomeAtlas1().findRegion("tile_glow");

		
		small_logo = getHomeAtlas1().findRegion("logo_small");
		//Buttons
		wizard_help_btn = getHomeAtlas1().findRegion("help_icon");
		wizard_help_btn_clicked = getHomeAtlas1().findRegion("help_icon_focused");
		wizard_setting_btn = getHomeAtlas1().findRegion("settings_icon");
		wizard_setting_btn_clicked = getHomeAtlas1().findRegion("settings_icon_focused");
		
		//Background of Popup
		img_popup_back_bg = getWitchAnimationAtlas().findRegion("black_bg");
		img_witch_image = getHomeAtlas1().findRegion("Witch");
		img_witchCloud_A = getHomeAtlas1().findRegion("Cloud_A");
		img_witchCloud_B = getHomeAtlas1().findRegion("Cloud_B");
		img_witchCloud_C = getHomeAtlas1().findRegion("Cloud_C");
		
		
		
	}

	// Name : getHomeAtlas1
	// Description: If the atlas object is 'null' then creates a new one
	// and returns the object
	// Return Type: TextureAtlas

	private TextureAtlas getHomeAtlas1() {
		// Reads the home atlas file only the first time, while the static field is still null.
		if (allImagesAtlas1 == null) {
			allImagesAtlas1 = new TextureAtlas(
					Gdx.files.internal(FILE_HOME_IMAGE_ATLAS1));
		}
		return allImagesAtlas1;
	}

	
	/**
	 * Public and static, so it can be called without an instance. Whichever caller reaches it
	 * first builds the atlas, and every caller after that gets the same one.
	 */
	public static TextureAtlas getWitchAnimationAtlas(){
		
		if(witchAnimationAtlas == null)
			witchAnimationAtlas = new TextureAtlas(Gdx.files.internal(FILE_WITCH_ANIMATION_ATLAS));
		
		return witchAnimationAtlas;
	}

}
