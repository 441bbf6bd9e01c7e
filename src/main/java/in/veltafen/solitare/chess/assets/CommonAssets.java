/*
 * Loads the shared home, button, level and popup graphics into public static TextureRegion fields
 * for other screens to read. Each of the four atlases is built by its own getter on first use and
 * cached in a static field. A matching static load method copies named regions out of that atlas.
 * loadAssets runs all four load methods, but each can be called alone, and a field stays null
 * until its group is loaded.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.AssetsInterface;

public class CommonAssets implements AssetsInterface {

	public static TextureRegion replayButtonTexture;
	public static TextureRegion nextButtonTexture;
	public static TextureRegion levelButtonTexture;
	public static TextureRegion leaveButtonTexture;
	public static TextureRegion playOnButtonTexture;
	public static TextureRegion backGroundTexture;
	public static TextureRegion playButtonTexture;
	public static TextureRegion helpButtonTexture;
	public static TextureRegion settingsButtonTexture;
	public static TextureRegion fbButtonTexture;

	public static TextureRegion popUpBlackBgTexture;
	public static TextureRegion popUpBgTexture;

	public static TextureRegion img_new_level_bg;
	public static TextureRegion img_level_dot_selected;
	public static TextureRegion img_level_dot_next;
	public static TextureRegion img_new_level_locked_image;
	public static TextureRegion img_new_level_unlocked_image;
	public static TextureRegion img_obj_text_Levels;

	private static CommonAssets instance;

	private static final String FILE_HOME_ATLAS = "common/home.atlas";
	private static final String FILE_BUTTONS_ATLAS = "common/buttons.atlas";
	private static final String FILE_LEVEL_ATLAS = "common/levels.atlas";
	private static final String FILE_POPUPS_ATLAS = "common/popups.atlas";

	/**
	 * These are public but stay null until the matching getter runs, so read them through the
	 * getters.
	 */
	public static TextureAtlas levelsAtlas;
	public static TextureAtlas homeAtlas;
	public static TextureAtlas buttonsAtlas;
	public static TextureAtlas popUpsAtlas;

	public static CommonAssets getInstance() {
		if (instance == null) {
			instance = new CommonAssets();
		}
		return instance;
	}

	public CommonAssets() {

	}

	/**
	 * The first call reads the file; later calls return the cached atlas.
	 */
	public static TextureAtlas getLevelsAtlas() {
		if (levelsAtlas == null) {
			levelsAtlas = new TextureAtlas(Gdx.files.internal(FILE_LEVEL_ATLAS));
		}
		return levelsAtlas;
	}

	public static TextureAtlas getButtonsAtlas() {
		if (buttonsAtlas == null) {
			buttonsAtlas = new TextureAtlas(
					Gdx.files.internal(FILE_BUTTONS_ATLAS));
		}
		return buttonsAtlas;
	}

	public static TextureAtlas getHomeAtlas() {
		if (homeAtlas == null) {
			homeAtlas = new TextureAtlas(Gdx.files.internal(FILE_HOME_ATLAS));
		}
		return homeAtlas;
	}

	public static TextureAtlas getPopUpsAtlas() {
		if (popUpsAtlas == null) {
			popUpsAtlas = new TextureAtlas(Gdx.files.internal(FILE_POPUPS_ATLAS));
		}
		return popUpsAtlas;
	}

	public static void loadHomeScreenAssets() {
		// The background is a standalone JPEG texture, not an atlas region, and every call creates
		// a new Texture.
		backGroundTexture = new TextureRegion(new Texture("common/background.jpg"));

		// The names must match entries in home.atlas; an unknown name leaves the field null.
		playButtonTexture = getHomeAtlas().findRegion("play");
		helpButtonTexture = getHomeAtlas().findRegion("help");
        settingsButtonTexture = getHomeAtlas().findRegion("settings");
        fbButtonTexture = getHomeAtlas().findRegion("fbbutton");
	}

	public static void loadButtonAssets() {
		replayButtonTexture = getButtonsAtlas().findRegion("replay");
		nextButtonTexture = getButtonsAtlas().findRegion("next");
		levelButtonTexture = getButtonsAtlas().findRegion("levels");
		leaveButtonTexture = getButtonsAtlas().findRegion("leave");
		playOnButtonTexture = getButtonsAtlas().findRegion("playon");
	}

	/**
	 * Field names and region names differ, for example img_new_level_unlocked_image comes from
	 * unlock_box, so change both together.
	 */
	public static void loadLevelsAssets() {
		img_new_level_bg = getLevelsAtlas().findRegion("level_board");
		img_new_level_locked_image = getLevelsAtlas().findRegion("locked_level");
		img_new_level_unlocked_image = getLevelsAtlas().findRegion("unlock_box");
		img_level_dot_next = getLevelsAtlas().findRegion("level_dot");
		img_level_dot_selected = getLevelsAtlas().findRegion("level_selected_dot");
		img_obj_text_Levels = getLevelsAtlas().findRegion("levels_text");
	}

	/**
	 * None of the four calls depends on another, because each one uses only its own atlas.
	 */
	@Override
	public void loadAssets() {
		loadHomeScreenAssets();
		loadButtonAssets();
		loadLevelsAssets();
		loadPopUpAssets();
	}

	@Override
	public void loadAnimations() {
	}

	/**
	 * popups.atlas is opened here on first use if no earlier call has opened it.
	 */
	public static void loadPopUpAssets() {
		popUpBlackBgTexture = getPopUpsAtlas().findRegion("black_bg");
		popUpBgTexture = getPopUpsAtlas().findRegion("pop_up_board");
	}
}
