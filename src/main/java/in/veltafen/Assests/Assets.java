/*
 * Lazily builds and caches the game's texture atlases and UI skin, and bulk-loads fonts, sounds
 * and effects through static fields that any screen can read. Each atlas getter parses its file on
 * first call and returns the cached instance afterwards. loadAll is the main entry point: it
 * creates a new AssetManager, clears the cached skin, asks per-screen asset singletons to load
 * images and animations, generates bitmap fonts from two TrueType files, queues sound and music
 * paths, and finally blocks in loadEffects until every queued asset is ready. getSound and
 * getBGMusic read from that manager, so they depend on loadAll having run first.
 */
package in.veltafen.Assests;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import in.veltafen.maputils.TiledMapHelper;
import in.veltafen.maputils.screens.WizardMapLevelScreen;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;

public class Assets {

    /**
     * Fonts filled in by loadFonts and named by pixel size; each is null until loadFonts runs.
     * Plain names come from BRLNSDB.TTF, Black names from DejaVuSansBold.ttf.
     */
    public static BitmapFont Globalfont20;
    public static BitmapFont Globalfont50;
    public static BitmapFont GlobalfontBlack30;
    public static BitmapFont GlobalfontBlack60;
    public static BitmapFont GlobalfontBlack20;
    public static BitmapFont Globalfont100;
    public static BitmapFont Globalfont70;
    public static BitmapFont Globalfont60;
    public static BitmapFont Globalfont40;
    public static BitmapFont Globalfont35;
    public static BitmapFont Globalfont30;
    public static BitmapFont Globalfont25;
    public static BitmapFont GlobalfontBlack100;
    public static BitmapFont GlobalfontBlack70;
    public static BitmapFont GlobalfontBlack50;
    public static BitmapFont GlobalfontBlack35;
    public static BitmapFont GlobalfontBlack40;
    /**
     * Paths are resolved through Gdx.files.internal, so they are relative to the application's
     * bundled internal assets.
     */
    private static final String FILE_ALL_IMAGE_NEW_ATLAS_NEW_3 = "data/atlas3.txt";
    private static final String FILE_ALL_IMAGE_NEW_ATLAS_NEW_2 = "data/atlas2.txt";
    private static final String FILE_ALL_IMAGE_NEW_ATLAS_NEW_1 = "data/atlas1.txt";
    private static final String FILE_POPUP_IMAGE_ATLAS = "data/popUpImages.txt";
    private static final String FILE_ALL_IMAGE_NEW_GAMESCREEN_ATLAS = "data/newGameScreenAtlas.txt";
    private static final String FILE_ALL_CheckingImageAtlas = "data/pack.atlas";
    private static final String FILE_NEW_LEVEL_ATLAS = "data/newLevelAtlas.txt";
    private static final String FILE_SPLASH_IMAGE_ATLAS = "data/splashImages.txt";
    private static final String FILE_DARK_PIECES_ATLAS = "data/darkPieces.txt";
    private static final String FILE_UI_SKIN = "skin/uiskin.json";
    /**
     * Atlas caches: each stays null until its getter first runs, and after that the getter keeps
     * returning this same instance.
     */
    public static TextureAtlas newGameScreenTextureAtlas;
    public static TextureAtlas newLevelAtlas;
    public static TextureAtlas witchAnimationAtlas;
    public static TextureAtlas darkImageAtlas;
    public static WizardMapLevelScreen myTestLevelScreen;
    public static TextureAtlas splashAtlas;
    public static TextureAtlas categoryScreenAtlas;
    public static TextureAtlas allImagesAtlas1;
    public static TextureAtlas allImagesAtlas2;
    public static TextureAtlas allImagesAtlas3;
    public static TiledMapHelper tiledMapHelper;
    /**
     * Created fresh by loadAll; getSound, getBGMusic, loadSoundsAndMusics and loadEffects all
     * dereference it, so none of them can run before loadAll.
     */
    public static AssetManager assetManager;
    /**
     * Cached by getSkin; relaseResources sets it back to null so the next getSkin call parses the
     * JSON again.
     */
    public static Skin skin;
    private static final String FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_1 = "data/WizardGraphics/wizardAtlasHomeScreen1.txt";
    private static final String FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_2 = "data/WizardGraphics/wizardAtlasHomeScreen2.txt";
    private static final String FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_3 = "data/WizardGraphics/wizardAtlasHomeScreen3.txt";
    private static final String FILE_WIZARD_GAMESCREEN_ATLAS = "data/WizardGraphics/wizardGameScreen.txt";
    private static final String FILE_WIZARD_CATEGORY_ATLAS = "data/WizardGraphics/wizardCategoryAtlas.txt";
    private static final String FILE_WITCH_ANIMATION_ATLAS = "data/WizardGraphics/witch.atlas";
    public static TextureAtlas wizardPopUpAtlas;
    private static final String FILE_WIZARD_POP_UP_ATLAS = "data/WizardGraphics/popUpAtlas.txt";
    /**
     * Builds a new Texture on every call with no caching, so two calls for the same path produce
     * two separate textures, each of which the caller has to dispose.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }



    ////////////////////////////=====================================ATLAS=========================///////////////////////////////

    public static TextureAtlas getWizardPopUpAtlas() {
        // Lazy load: the atlas file is parsed and its page textures created only on the first
        // call, and later calls return the cached field. If the field is set back to null, the
        // next call loads the atlas again.
        if(wizardPopUpAtlas == null)
            wizardPopUpAtlas = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_POP_UP_ATLAS));

        return wizardPopUpAtlas;
    }

    public static TextureAtlas wizardGameScreen;

    /**
     * Same lazy pattern, caching in wizardGameScreen.
     */
    public static TextureAtlas getWizardGameSreenScreenAtlas() {
        if(wizardGameScreen == null)
            wizardGameScreen = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_GAMESCREEN_ATLAS));

        return wizardGameScreen;
    }

    public static TextureAtlas wizardCategory;

    public static TextureAtlas getWizardCategoryScreenAtlas() {
        if(wizardCategory == null)
            wizardCategory = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_CATEGORY_ATLAS));

        return wizardCategory;
    }

    public static TextureAtlas wizardHomescreen1;

    /**
     * Home screen atlases 1 to 3 each have their own file and cache field, so loading one does not
     * load the others.
     */
    public static TextureAtlas getWizardHomeScreenAtlas1() {
        if(wizardHomescreen1 == null)
            wizardHomescreen1 = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_1));

        return wizardHomescreen1;
    }

    public static TextureAtlas wizardHomescreen2;

    public static TextureAtlas getWizardHomeScreenAtlas2() {
        if(wizardHomescreen2 == null)
            wizardHomescreen2 = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_2));

        return wizardHomescreen2;
    }

    public static TextureAtlas wizardHomescreen3;

    public static TextureAtlas getWizardHomeScreenAtlas3() {
        if(wizardHomescreen3 == null)
            wizardHomescreen3 = new TextureAtlas(Gdx.files.internal(FILE_WIZARD_HOMESCREEN_CHESS_ATLAS_3));

        return wizardHomescreen3;
    }


    public static TextureAtlas getDarkPieceAtlas() {
        if (darkImageAtlas == null)
            darkImageAtlas = new TextureAtlas(Gdx.files.internal(FILE_DARK_PIECES_ATLAS));
        return darkImageAtlas;
    }

    public static TextureAtlas getAllNewLevelScreenImages() {
        if (newLevelAtlas == null)
            newLevelAtlas = new TextureAtlas(Gdx.files.internal(FILE_NEW_LEVEL_ATLAS));
        return newLevelAtlas;
    }

    public static TextureAtlas getAllNewgameScreenImages() {
        if (newGameScreenTextureAtlas == null)
            newGameScreenTextureAtlas = new TextureAtlas(Gdx.files.internal(FILE_ALL_IMAGE_NEW_GAMESCREEN_ATLAS));
        return newGameScreenTextureAtlas;
    }

    /**
     * The three general atlases load independently, so a caller that needs regions from more than
     * one must call each getter.
     */
    public static TextureAtlas getAllImgesAtlas1() {
        if (allImagesAtlas1 == null)
            allImagesAtlas1 = new TextureAtlas(Gdx.files.internal(FILE_ALL_IMAGE_NEW_ATLAS_NEW_1));
        return allImagesAtlas1;
    }

    public static TextureAtlas getAllImgesAtlas2() {
        if (allImagesAtlas2 == null)
            allImagesAtlas2 = new TextureAtlas(Gdx.files.internal(FILE_ALL_IMAGE_NEW_ATLAS_NEW_2));
        return allImagesAtlas2;
    }

    public static TextureAtlas getAllImgesAtlas3() {
        if (allImagesAtlas3 == null)
            allImagesAtlas3 = new TextureAtlas(Gdx.files.internal(FILE_ALL_IMAGE_NEW_ATLAS_NEW_3));
        return allImagesAtlas3;
    }

    public static TextureAtlas getSplashAtlas() {
        if (splashAtlas == null)
            splashAtlas = new TextureAtlas(Gdx.files.internal(FILE_SPLASH_IMAGE_ATLAS));
        return splashAtlas;
    }

    public static TextureAtlas imageAtlas6;

    /**
     * FILE_CATEGORY_IMAGE_ATLAS is declared further down. Using it here is legal because it is a
     * static final constant whose value is known at compile time.
     */
    public static TextureAtlas getCategoryScreenAtlas() {
        if (categoryScreenAtlas == null)
            categoryScreenAtlas = new TextureAtlas(Gdx.files.internal(FILE_CATEGORY_IMAGE_ATLAS));
        return categoryScreenAtlas;
    }

    public static TextureAtlas imageAtlas5;
    private static final String FILE_CATEGORY_IMAGE_ATLAS = "data/CategoryScreenAtlas.txt";

    public static TextureAtlas imageAtlas;

    public static TextureAtlas imageAtlas4;

    /**
     * Caches the popup atlas in imageAtlas4.
     */
    public static TextureAtlas getPopupAtlas() {
        if (imageAtlas4 == null)
            imageAtlas4 = new TextureAtlas(Gdx.files.internal(FILE_POPUP_IMAGE_ATLAS));
        return imageAtlas4;
    }

    public static TextureAtlas imageAtlas3;

    public static TextureAtlas getWitchAnimationAtlas() {
        if (witchAnimationAtlas == null)
            witchAnimationAtlas = new TextureAtlas(Gdx.files.internal(FILE_WITCH_ANIMATION_ATLAS));
        return witchAnimationAtlas;
    }

    public static TextureAtlas imageAtlas2;

    /**
     * Uses the same imageAtlas4 field and popup file as getPopupAtlas. Whichever of the two runs
     * first loads the atlas, and both then return that one instance.
     */
    public static TextureAtlas getHelpAtlas() {
        if (imageAtlas4 == null)
            imageAtlas4 = new TextureAtlas(Gdx.files.internal(FILE_POPUP_IMAGE_ATLAS));
        return imageAtlas4;
    }

    /**
     * libGDX's Skin(FileHandle) also loads the atlas with the same base name beside the JSON, so
     * skin/uiskin.atlas has to ship with uiskin.json.
     */
    public static Skin getSkin() {
        if (skin == null) {
            FileHandle skinFile = Gdx.files.internal(FILE_UI_SKIN);
            skin = new Skin(skinFile);
        }
        return skin;
    }

    ///=============================================**********************LOADING ALL ASSETS**********************======================///////


    public static void loadSplashAssets() {
        // Delegates to the splash singleton. This method itself never touches assetManager, so it
        // can be called before loadAll.
        SplashAssets.getInstance().loadAssets();
    }

    public static void loadAll() {
        // Each call replaces assetManager with a new, empty manager, so assets queued on an
        // earlier manager are no longer reachable through getSound or getBGMusic.
        assetManager = new AssetManager();
        // Clears cached references so getSkin rebuilds the skin on its next call.
        relaseResources();
        loadAllImages();
        loadFonts();
        // Animations load after images, and only for the home and game screens.
        loadAnimations();
        // Only queues files. Nothing is decoded until loadEffects calls finishLoading, so sounds
        // stay unavailable if that later step is skipped or moved before this one.
        loadSoundsAndMusics();
        // Must stay last, because it blocks until everything queued so far, the sounds above
        // included, is loaded.
        loadEffects();
    }



    /**
     * Calls the home, game, category and help screen singletons in that order, each fetched
     * through getInstance.
     */
    public static void loadAllImages() {
        HomeScreenAssets.getInstance().loadAssets();
        GameScreenAssets.getInstance().loadAssets();
        CategoryScreenAssets.getInstance().loadAssets();
        HelpScreenAssets.getInstance().loadAssets();
    }


    private static void relaseResources() {
        skin = null;
        imageAtlas = null;
    }

    public static void loadFonts() {
        // One generator per font file. Each generateFont call rasterises the face at the requested
        // pixel size into a new BitmapFont. The generator is disposed after its last size is made,
        // because the generated fonts no longer need it.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/BRLNSDB.TTF"));
        Globalfont60 = generator.generateFont(fontSize(60));
        Globalfont70 = generator.generateFont(fontSize(70));
        Globalfont50 = generator.generateFont(fontSize(50));
        Globalfont40 = generator.generateFont(fontSize(40));
        Globalfont35 = generator.generateFont(fontSize(35));
        Globalfont30 = generator.generateFont(fontSize(30));
        Globalfont20 = generator.generateFont(fontSize(20));
        Globalfont25 = generator.generateFont(fontSize(25));
        Globalfont100 = generator.generateFont(fontSize(100));
        generator.dispose();


        FreeTypeFontGenerator generatorBlack = new FreeTypeFontGenerator(Gdx.files.internal("fonts/DejaVuSansBold.ttf"));
        GlobalfontBlack60 = generatorBlack.generateFont(fontSize(60));
        GlobalfontBlack70 = generatorBlack.generateFont(fontSize(70));
        GlobalfontBlack50 = generatorBlack.generateFont(fontSize(50));
        GlobalfontBlack40 = generatorBlack.generateFont(fontSize(40));
        GlobalfontBlack35 = generatorBlack.generateFont(fontSize(35));
        GlobalfontBlack30 = generatorBlack.generateFont(fontSize(30));
        GlobalfontBlack20 = generatorBlack.generateFont(fontSize(20));
        GlobalfontBlack100 = generatorBlack.generateFont(fontSize(100));
        // Only these four sizes are tinted black; GlobalfontBlack20, 30, 35 and 100 keep the
        // generated font's default color.
        GlobalfontBlack40.setColor(Color.BLACK);
        GlobalfontBlack50.setColor(Color.BLACK);
        GlobalfontBlack60.setColor(Color.BLACK);
        GlobalfontBlack70.setColor(Color.BLACK);
        generatorBlack.dispose();

    }

    /**
     * Wraps a pixel size in a parameter object and leaves every other generation setting at its
     * default; for example, fontSize(60) yields a parameter with size 60.
     */
    private static FreeTypeFontGenerator.FreeTypeFontParameter fontSize(int size) {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        return parameter;
    }

    public static void loadAnimations() {
        HomeScreenAssets.getInstance().loadAnimations();
        GameScreenAssets.getInstance().loadAnimations();
    }

    /**
     * Looks the path up in assetManager. After loadAll, getSound(sound_ButtonTap) returns the
     * loaded Sound. For a path that was never queued or has not finished loading, it logs under
     * the tag MusicTest and returns null, so callers must check for null.
     */
    public static Sound getSound(String sound) {
        Sound loadedSound = null;
        if (Assets.assetManager.isLoaded(sound)) {
            loadedSound = Assets.assetManager.get(sound, Sound.class);
        } else {
            Gdx.app.log("MusicTest", "sound " + sound + " is null");
        }
        return loadedSound;
    }


    /**
     * Same lookup for the background track, but it returns null without logging when the track is
     * not loaded.
     */
    public static Music getBGMusic() {
        if (Assets.assetManager.isLoaded(bg_music)) {
            return Assets.assetManager.get(bg_music, Music.class);
        } else {
            return null;
        }
    }

    public static void loadLevelsSound() {
    }

    public static void loadSoundsAndMusics() {
        // Each path is queued with its asset type, and AssetManager keys assets by file name, so
        // the same name later retrieves them through getSound and getBGMusic.
        assetManager.load(bg_music, Music.class);
        assetManager.load(sound_ButtonTap, Sound.class);
        // The king, bishop, pawn, rook and queen die sounds all point to Special_Piece_sound.wav,
        // so once loaded they resolve to one shared Sound; only the knight has its own file.
        assetManager.load(sound_SpicePiece_king_die, Sound.class);
        assetManager.load(sound_SpicePiece_bishop_die, Sound.class);
        assetManager.load(sound_SpicePiece_knight_die, Sound.class);
        assetManager.load(sound_SpicePiece_rook_die, Sound.class);
        assetManager.load(sound_SpicePiece_pawn_die, Sound.class);
        assetManager.load(sound_SpicePiece_queen_die, Sound.class);
        assetManager.load(sound_normalPiece_die, Sound.class);
        assetManager.load(sound_coin_collect, Sound.class);
        assetManager.load(sound_PieceSelected, Sound.class);
        assetManager.load(sound_WrongPieceSelected, Sound.class);
        assetManager.load(sound_DeSelectPiece,Sound.class);

        assetManager.load(sound_LevelbuttonSelectSound, Sound.class);
        assetManager.load(sound_locked_LevelbuttonSelectSound, Sound.class);
        assetManager.load(sound_Win_PopUpSound, Sound.class);
        assetManager.load(sound_PopUpSwipeSound, Sound.class);
        assetManager.load(sound_Loose_PopUpSound, Sound.class);
        assetManager.load(sound_CageDestroyed, Sound.class);
        assetManager.load(sound_NormalPieceMoveSund, Sound.class);
        assetManager.load(sound_SpecialPieceMoveSund, Sound.class);
        assetManager.load(sound_ScoreIncrease, Sound.class);
    }

    //====================All Pieces Sounds
    public static String bg_music = "sounds/bg_music.mp3";
    /**
     * These paths are public and not final. Changing one after loadSoundsAndMusics has run makes
     * getSound look up a path the manager never loaded, and it returns null.
     */
    public static String sound_SpicePiece_rook_die = "sounds/checkingSounds/Special_Piece_sound.wav";
    public static String sound_SpicePiece_knight_die = "sounds/checkingSounds/Special_Knight_die.wav";
    public static String sound_SpicePiece_pawn_die = "sounds/checkingSounds/Special_Piece_sound.wav";
    public static String sound_SpicePiece_king_die = "sounds/checkingSounds/Special_Piece_sound.wav";
    public static String sound_SpicePiece_bishop_die = "sounds/checkingSounds/Special_Piece_sound.wav";
    public static String sound_SpicePiece_queen_die = "sounds/checkingSounds/Special_Piece_sound.wav";
    public static String sound_LevelbuttonSelectSound = "sounds/checkingSounds/Level_Button_Select_Sound.wav";
    public static String sound_locked_LevelbuttonSelectSound = "sounds/checkingSounds/Level_Lock_Sound.wav";
    public static String sound_Win_PopUpSound = "sounds/checkingSounds/Win_Popup_Sound.wav";
    public static String sound_Loose_PopUpSound = "sounds/checkingSounds/Loose_Sound_new.mp3";
    public static String sound_PopUpSwipeSound = "sounds/checkingSounds/Popup_swipe_sound.wav";
    public static String sound_CageDestroyed = "sounds/checkingSounds/Cage_Break-new.wav";
    public static String sound_NormalPieceMoveSund = "sounds/checkingSounds/piece_movement_sound.mp3";
    public static String sound_SpecialPieceMoveSund = "sounds/checkingSounds/Special_Pieces_Move.wav";
    public static String sound_ScoreIncrease = "sounds/checkingSounds/Scoring-new.wav";
    public static String sound_normalPiece_die = "sounds/checkingSounds/Piece_Destroy_Sound.wav";
    public static String sound_coin_collect = "sounds/checkingSounds/Coin-new.wav";
    public static String sound_ButtonTap = "sounds/checkingSounds/Button_tap_sound.wav";
    public static String sound_WrongPieceSelected = "sounds/checkingSounds/Piece_Wrong_Move-new.wav";
    public static String sound_PieceSelected = "sounds/checkingSounds/Piece_select_Sound.wav";
    public static String sound_DeSelectPiece = "sounds/checkingSounds/piece_deselection_sound.wav";

     /**
      * Order matters here: Art.load receives the manager before finishLoading, and assignResource
      * receives it only after every queued asset is ready.
      */
     private static void loadEffects() {
         in.veltafen.effects.lightening.Art.load(assetManager);
         // Blocks the calling thread until the whole queue is done, including the sounds and music
         // queued earlier by loadSoundsAndMusics.
         assetManager.finishLoading();
         in.veltafen.effects.lightening.Art.assignResource(assetManager);
     }

    public static Animation anim_witch_eye_blinking;
    public static Animation anim_rook_hint;
    public static Animation anim_pawn_hint;
    public static Animation anim_king_hint;
    public static Animation anim_queen_hint;
    public static Animation anim_bishop_hint;
    public static Animation anim_knight_hint;
}
