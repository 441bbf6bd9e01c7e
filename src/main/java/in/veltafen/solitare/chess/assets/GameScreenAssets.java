/*
 * Looks up the game screen's images by name in two texture atlases and stores them in static
 * fields that other code reads directly. A caller gets the single object through getInstance, then
 * calls loadAssets to fill the image regions and loadAnimations to build the two frame sequences.
 * Until those calls run, every field holds null. Each atlas is built on first use by its own
 * getter and then reused, so the two load calls can run in either order, or more than once, and
 * each file is opened only once. Pieces, board tiles, highlights, header and arrow regions come
 * from the game screen atlas; popup art and buttons come from the popup atlas.
 */
package in.veltafen.solitare.chess.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.AnimationCreator;

import in.veltafen.Assests.AssetsInterface;

/**
 * Implements the shared asset interface so it can be loaded like the other screens' asset holders.
 * The object itself keeps no data, because every loaded value lives in a static field.
 */
public class GameScreenAssets implements AssetsInterface{

	/**
	 * Created by the first getInstance call and returned unchanged by every later call.
	 */
	private static GameScreenAssets instance;

	/**
	 * Both paths go through Gdx.files.internal, so they are relative to the packaged internal
	 * assets rather than to any external or local storage.
	 */
	private static final String FILE_Game_IMAGE_ATLAS1 = "newAssets/altasGameScreen.txt";
	private static final String FILE_Game_IMAGE_ATLAS2 = "newAssets/atlasPopUps1.txt";
	/**
	 * These are static, so once an atlas is built, it and its textures are shared by every user of
	 * this class for the rest of the run.
	 */
	private static TextureAtlas allImagesAtlas1;
	private static TextureAtlas allImagesAtlas2;

	
	//objects
	public static TextureRegion img_chess_piece_transparent;
	/**
	 * Each region field stays null until loadAssets assigns it. It also stays null if the atlas
	 * has no region with the requested name, because TextureAtlas.findRegion returns null instead
	 * of throwing.
	 */
	public static TextureRegion img_chess_piece_pawn ; 
	
	public static TextureRegion img_chess_piece_double_jelly;
	public static TextureRegion img_chess_piece_coin;

	public static TextureRegion img_chess_piece_pawn_dark;
	public static TextureRegion img_chess_piece_Grook_dark;
	public static TextureRegion img_chess_piece_Gbishop_dark;
	public static TextureRegion img_chess_piece_Gknight_dark;
	public static TextureRegion img_chess_piece_Gpawn_dark;
	public static TextureRegion img_chess_piece_Gking_dark;
	public static TextureRegion img_chess_piece_Gqueen_dark;
	
	public static TextureRegion img_chess_piece_single_jelly;
	public static TextureRegion img_chess_piece_Gbishop;
	public static TextureRegion img_chess_piece_Gknight;
	public static TextureRegion img_chess_piece_Gpawn;
	public static TextureRegion img_chess_piece_Gking;
	public static TextureRegion img_chess_piece_Gqueen;
	public static TextureRegion img_chess_piece_bishop;
	public static TextureRegion img_chess_piece_knight;
	public static TextureRegion img_chess_piece_Grook;
	public static TextureRegion img_chess_piece_king;
	public static TextureRegion img_chess_piece_queen;
	public static TextureRegion img_chess_piece_rook;
	
	public static TextureRegion img_chess_piece_bishop_dark;
	public static TextureRegion img_chess_piece_knight_dark;
	public static TextureRegion img_chess_piece_Grock;
	public static TextureRegion img_chess_piece_king_dark;
	public static TextureRegion img_chess_piece_queen_dark;
	public static TextureRegion img_chess_piece_rook_dark;
	
	// Board Objects
	public static TextureRegion img_chess_board_back_bg_tile_White;
	public static TextureRegion img_chess_board_back_bg_tile_Black;
	public static TextureRegion img_chess_board_Wrong;
	public static TextureRegion img_chess_board_wizardBlack;
	public static TextureRegion img_chess_board_wizardWhite;
	public static TextureRegion img_chess_board_highlight;
	public static TextureRegion img_chess_board_highlight_possible_moves;
	
	
	//Buttons
	public static TextureRegion img_new_gamescreen_header;
	public static TextureRegion img_obj_UI_gameScreen_targetBoad_Bg;
	public static TextureRegion img_obj_UI_gameScreen_CloudBG;
	public static TextureRegion img_new_gamescreen_back_button;
	public static TextureRegion img_new_gamescreen_undo_button;
	public static TextureRegion img_new_gamescreen_start_popup;

	
	public static TextureRegion wizardTargetBoard;
	public static TextureRegion wizardScoreBoard;
	public static TextureRegion wizardObjectiveBGBoard;
	public static TextureRegion wizardMoveAndLevelIndicator;
	public static TextureRegion wizardBackButton;
	public static TextureRegion wizardUndoButton;
	public static TextureRegion wizardWinPopUpCongratulationsText;
	
	//ShowAnimations
	public static TextureRegion wizard_img_marching_army_start_cell;
	public static TextureRegion wizard_img_marching_army_end_cell;
	public static TextureRegion wizard_img_marching_army_arrow_dark;
	public static TextureRegion wizard_img_marching_army_arrow_light;
	public static TextureRegion wizard_img_marching_army_arrow_dark_45;
	public static TextureRegion wizard_img_marching_army_arrow_light_45;
	public static TextureRegion wizard_destination_piece_image;
	
	
	
	//PopupScreen
	public static TextureRegion wizard_img_popup_back_rays;
	public static TextureRegion wizard_img_popUp_Loose_pop_up_closed;
	public static TextureRegion wizard_img_popUp_Win_pop_up_closed;
	public static TextureRegion wizard_img_popUp_paper_bottom;
	public static TextureRegion wizard_img_popUp_btn_play_on;
	
	public static TextureRegion wizard_img_popUp_btn_home;
	public static TextureRegion wizard_img_popUp_btn_levels;
	public static TextureRegion wizard_img_popUp_btn_next;
	public static TextureRegion wizard_img_popUp_btn_replay;
	
	public static TextureRegion wizard_img_popUp_btn_leave_game;
	
	
	//Animation
	public static Animation anim_piece_dying;
	public static Animation coin_collection_Animation;
	
	// Description: Singleton
	private GameScreenAssets() {

	}

	// Description: Singleton
	public static GameScreenAssets getInstance() {
		// The first call creates the object and later calls reuse it, so every caller reaches the
		// same loading methods and the same static fields.
		if (instance == null) {
			instance = new GameScreenAssets();
		}
		return instance;
	}

	// Description: Loads the asset and animation
	// from the respective files
	@Override
	public void loadAssets() {
		// Loads images only. The two animations need a separate call to loadAnimations.
		loadImages();
	}

	// Description: Loads all the images from atlas file
	private void loadImages() {
		// ------- Chess Pices
		img_chess_piece_rook = getGameAtlas1().findRegion("rook");
		img_chess_piece_bishop = getGameAtlas1().findRegion("bishop");
		img_chess_piece_knight = getGameAtlas1().findRegion("knight");
		img_chess_piece_pawn = getGameAtlas1().findRegion("pawn");
		img_chess_piece_king = getGameAtlas1().findRegion("king");
		img_chess_piece_queen =getGameAtlas1().findRegion("queen");
		
		img_chess_piece_Grook = getGameAtlas1().findRegion("rook_giant");
		img_chess_piece_Gbishop =getGameAtlas1().findRegion("bishop_giant");
		img_chess_piece_Gknight = getGameAtlas1().findRegion("knight_giant");
		img_chess_piece_Gpawn = getGameAtlas1().findRegion("pawn_giant");
		img_chess_piece_Gking = getGameAtlas1().findRegion("king_giant");
		img_chess_piece_Gqueen = getGameAtlas1().findRegion("queen_giant");
		
		
		img_chess_piece_rook_dark = getGameAtlas1().findRegion("dark_rook");
		img_chess_piece_bishop_dark = getGameAtlas1().findRegion("dark_bishop");
		img_chess_piece_knight_dark = getGameAtlas1().findRegion("dark_knight");
		img_chess_piece_pawn_dark = getGameAtlas1().findRegion("dark_pawn");
		img_chess_piece_king_dark = getGameAtlas1().findRegion("dark_king");
		img_chess_piece_queen_dark = getGameAtlas1().findRegion("dark_queen");
		
		img_chess_piece_Grook_dark = getGameAtlas1().findRegion("giant_darkrook");
		img_chess_piece_Gbishop_dark =getGameAtlas1().findRegion("giant_darkbishop");
		img_chess_piece_Gknight_dark = getGameAtlas1().findRegion("giant_darkknight");
		img_chess_piece_Gpawn_dark = getGameAtlas1().findRegion("giant_darkpawn");
		img_chess_piece_Gking_dark = getGameAtlas1().findRegion("giant_darkking");
		img_chess_piece_Gqueen_dark = getGameAtlas1().findRegion("giant_darkqueen");
		
		// The blank region is looked up in the same atlas as the real pieces, so it has the same
		// size and texture handling as them.
		img_chess_piece_transparent = getGameAtlas1().findRegion("blank");
		
		// -------------- Objects for Chess Piecce cell
		img_chess_piece_coin = getGameAtlas1().findRegion("coin");
		
		img_chess_piece_single_jelly = getGameAtlas1().findRegion("single_cage");
		img_chess_piece_double_jelly = getGameAtlas1().findRegion("double_jelly");
		
		// The selected-piece highlight, the valid-move highlight and the wrong-move marker are
		// three separate regions, so each can be drawn on a cell on its own.
		img_chess_board_highlight = getGameAtlas1().findRegion(
				"highlight_piece");
		img_chess_board_highlight_possible_moves = getGameAtlas1().findRegion("highlight_validMoves");
		img_chess_board_Wrong = getGameAtlas1().findRegion("wrongMove");
		
		/////////////// BackGrounds for  Board
		 img_chess_board_wizardBlack = getGameAtlas1().findRegion("tile_black"); 
		 img_chess_board_wizardWhite= getGameAtlas1().findRegion("tile_white");
		 
		 //Image for back Ground Board
		 img_chess_board_back_bg_tile_Black = getGameAtlas1().findRegion("floorboard_tile1");
		 img_chess_board_back_bg_tile_White = getGameAtlas1().findRegion("floorboard_tile2");
		 img_obj_UI_gameScreen_CloudBG = getGameAtlas1().findRegion("BG_Board_Transp");
		 
		 //Board Objects
		 wizardObjectiveBGBoard = getGameAtlas1().findRegion("objective_board");
		 wizardMoveAndLevelIndicator = getGameAtlas1().findRegion("Move&Level_indicator");
		 wizardBackButton = getGameAtlas1().findRegion("back_button");
		 wizardObjectiveBGBoard = getGameAtlas1().findRegion("objective_board");
		 wizardTargetBoard = getGameAtlas1().findRegion("objective_icon");
		 wizardScoreBoard = getGameAtlas1().findRegion("score_board");
		 wizardTargetBoard = getGameAtlas1().findRegion("objective_icon");
		 wizardUndoButton = getGameAtlas1().findRegion("undo_button");
		 wizardScoreBoard = getGameAtlas1().findRegion("score_board");
		 
		 img_new_gamescreen_header = getGameAtlas1().findRegion("header");
		 
		 ////////////////Popups ////////////////////
		 
		 wizard_img_popup_back_rays = getWizardPopUpAtlas().findRegion("rays");
		 wizardWinPopUpCongratulationsText = getWizardPopUpAtlas().findRegion("congratulations_text");
		 wizard_img_popUp_Loose_pop_up_closed = getWizardPopUpAtlas().findRegion("lose_witch");
		 wizard_img_popUp_Win_pop_up_closed = getWizardPopUpAtlas().findRegion("witch");
		 wizard_img_popUp_paper_bottom = getWizardPopUpAtlas().findRegion("paper_bottom");
		 
		 wizard_img_popUp_btn_home = getWizardPopUpAtlas().findRegion("Home_button");
		 wizard_img_popUp_btn_levels = getWizardPopUpAtlas().findRegion("Level_button");
		 wizard_img_popUp_btn_next = getWizardPopUpAtlas().findRegion("Next_button");
		 wizard_img_popUp_btn_replay = getWizardPopUpAtlas().findRegion("Retry_Button");
		 
		 wizard_img_popUp_btn_leave_game = getWizardPopUpAtlas().findRegion("Leave_button");
		 wizard_img_popUp_btn_play_on = getWizardPopUpAtlas().findRegion("PlayOn_button");
		 
		 // The start popup's region is read from the popup atlas, not the game screen atlas, even
		 // though its field is declared with the game screen buttons.
		 img_new_gamescreen_start_popup = getWizardPopUpAtlas().findRegion("Target_text_board");
				
		//////////// Animation Region
		 wizard_img_marching_army_end_cell = getGameAtlas1().findRegion("end_tile");
		 wizard_img_marching_army_start_cell = getGameAtlas1().findRegion("spawn_tile");
		 
		 wizard_img_marching_army_arrow_dark = getGameAtlas1().findRegion("arrow_dark");
		 wizard_img_marching_army_arrow_light = getGameAtlas1().findRegion("arrow_light");
		 wizard_img_marching_army_arrow_dark_45 = getGameAtlas1().findRegion("arrow_45_dark");
		 wizard_img_marching_army_arrow_light_45 = getGameAtlas1().findRegion("arrow_45_light");
		 
		 wizard_destination_piece_image = getGameAtlas1().findRegion("target_tile");
	}

	// Description: If the TextureAtlas object is
	// 'null' then creates a new one and
	// returns the object
	// Returns TextureAtlas
	private TextureAtlas getGameAtlas1() {
		// Checking the static field means the file is parsed and its textures are created only
		// once per run. If the file is missing or unreadable, the TextureAtlas constructor throws,
		// and that ends whichever load call triggered it.
		if (allImagesAtlas1 == null) {
			allImagesAtlas1 = new TextureAtlas(
					Gdx.files.internal(FILE_Game_IMAGE_ATLAS1));
		}
		return allImagesAtlas1;
	}
	
	
	// Description: If the TextureAtlas object is
	// 'null' then creates a new one and
	// returns the object
	// Returns TextureAtlas
	private TextureAtlas getWizardPopUpAtlas() {
		// Same lazy pattern as getGameAtlas1, but for the popup file, with its own separate static
		// field.
		if (allImagesAtlas2 == null) {
			allImagesAtlas2 = new TextureAtlas(
					Gdx.files.internal(FILE_Game_IMAGE_ATLAS2));
		}
		return allImagesAtlas2;
	}

	// Description: Loads all the animation from atlas file
	@Override
	public void loadAnimations() {
		// Both animations are cut from the game screen atlas by sprite name, so this method builds
		// that atlas itself if loadAssets has not run yet. The count and timing arguments are
		// passed unchanged to AnimationCreator.
		anim_piece_dying = AnimationCreator.getAnimationFromSingleTexture(
				getGameAtlas1(), "DyingAnimationSprite", 7, 0.10f);
		coin_collection_Animation = AnimationCreator.getAnimationFromSingleTexture(getGameAtlas1(),  "CoinCollecionSprite", 7, 0.10f);
	}

}
