/*
 * Loads the help screen's page images, its page buttons, and its music and sound toggle images
 * from one atlas into static fields. getInstance gives the single object and loadAssets fills the
 * fields. loadAnimations does nothing, because this screen has no animations. The atlas is created
 * on the first lookup and reused afterwards.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.AssetsInterface;

public class HelpScreenAssets implements AssetsInterface {

	private static HelpScreenAssets instance;
	private static final String FILE_HOME_IMAGE_ATLAS1 = "newAssets/atlasHelpScreen1.txt";
	/**
	 * Static and built once, so every user of this class shares the same atlas and textures.
	 */
	private static TextureAtlas allImagesAtlas1;

	// Help screen all images
	public static TextureRegion img_layer_bg_help;

	/**
	 * Each page field stays null until loadAssets runs, or for good if its region name is not in
	 * the atlas.
	 */
	public static TextureRegion img_help_img_1;
	public static TextureRegion img_help_img_2;
	public static TextureRegion img_help_img_3;
	public static TextureRegion img_help_img_4;
	public static TextureRegion img_help_img_5;
	public static TextureRegion img_help_img_6;
	public static TextureRegion img_help_img_7;
	public static TextureRegion img_help_img_8;

	public static TextureRegion img_help_img_10;
	public static TextureRegion img_help_img_11;


	// Buttons
	public static TextureRegion img_obj_btn_forward;
	public static TextureRegion img_obj_btn_prev;

	public static TextureRegion img_Music_sound_on;
	public static TextureRegion img_Music_sound_off;

	public static TextureRegion img_obj_sound_on;
	public static TextureRegion img_obj_sound_off;

	// Description: Singleton
	private HelpScreenAssets() {

	}

	// Description: Singleton
	public static HelpScreenAssets getInstance() {
		// The first call creates the object and later calls return the same one.
		if (instance == null) {
			instance = new HelpScreenAssets();
		}
		return instance;
	}

	// Description: Loads the asset and animation
	// from the respective files
	@Override
	public void loadAssets() {
		loadImages();
	}

	// Description: Loads all the images from atlas file
	private void loadImages() {

		// Help pages
		img_help_img_1 = getAllAtlas1().findRegion("Intro");
		img_help_img_2 = getAllAtlas1().findRegion("King");
		img_help_img_3 = getAllAtlas1().findRegion("Queen");
		img_help_img_4 = getAllAtlas1().findRegion("Knight");
		img_help_img_5 = getAllAtlas1().findRegion("Bishop");
		img_help_img_6 = getAllAtlas1().findRegion("Rook");
		img_help_img_7 = getAllAtlas1().findRegion("Pawn");
		img_help_img_8 = getAllAtlas1().findRegion("Coin");
		
		img_help_img_10 = getAllAtlas1().findRegion("cages");
		img_help_img_11 = getAllAtlas1().findRegion("GiantPiece");


		img_layer_bg_help = getAllAtlas1().findRegion("help_board");
		
		

		img_obj_btn_forward = getAllAtlas1().findRegion("forward_button");
		img_obj_btn_prev = getAllAtlas1().findRegion("back_button");

		// The on and off images for music and sound are kept as separate regions, each looked up
		// under its own name.
		img_Music_sound_off = getAllAtlas1().findRegion("Music_off");
		img_Music_sound_on = getAllAtlas1().findRegion("Music_on");

		img_obj_sound_on = getAllAtlas1().findRegion("Sound_on");
		img_obj_sound_off = getAllAtlas1().findRegion("Sound_off");

	}

	// Name : getAllAtlas1
	// Description: If the atlas object is 'null' then creates a new one
	// and returns the object
	// Return Type: TextureAtlas

	private TextureAtlas getAllAtlas1() {
		// Creates the atlas only while the static field is null. A missing file makes the
		// TextureAtlas constructor throw during loadAssets.
		if (allImagesAtlas1 == null) {
			allImagesAtlas1 = new TextureAtlas(
					Gdx.files.internal(FILE_HOME_IMAGE_ATLAS1));
		}
		return allImagesAtlas1;
	}

	/**
	 * Empty: the help screen loads no animations, but AssetsInterface requires the method.
	 */
	@Override
	public void loadAnimations() {

	}

}
