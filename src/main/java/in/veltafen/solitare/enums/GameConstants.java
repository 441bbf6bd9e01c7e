/*
 * Holds fixed string keys and a level count. The six single MaxLEvelsLOCKEDMode constants and the
 * MaxLEvelsLOCKEDModes array are separate strings; only array index 5 matches one of the single
 * constants (MaxLEvelsLOCKEDMode6).
 */
package in.veltafen.solitare.enums;

public class GameConstants {

	public static final String GameSound = "GAME_SOUND";
	public static final String MusicSound = "BGMUSIC_SOUND";
	public static final String PreviousScreen = "PREVIOUS_SCREEN";

	public static final String MaxLEvelsLOCKEDMode1 = "CURRENTLEVELSUNLOCKED";
	public static final String MaxLEvelsLOCKEDMode2 = "CURRENTLEVELSUNLOCKEDMODE1";
	public static final String MaxLEvelsLOCKEDMode3 = "CURRENTLEVELSUNLOCKEDMODE2";
	
	public static final String MaxLEvelsLOCKEDMode4 = "CURRENTLEVELSUNLOCKEDMODE3";
	public static final String MaxLEvelsLOCKEDMode5 = "CURRENTLEVELSUNLOCKEDMODE4";
	public static final String MaxLEvelsLOCKEDMode6 = "CURRENTLEVELSUNLOCKEDMODE5";


	/**
	 * Nine keys, indexed 0 to 8. Their prefixes vary, so build no key from an index; look it up
	 * here.
	 */
	public static final String[] MaxLEvelsLOCKEDModes ={
		"LEVELSUNLOCKEDMODE0",
		"LEVELSUNLOCKEDMODE1",
		"LEVELSUNLOCKEDMODE2",
		"LEVELSUNLOCKEDMODE3",
		"LEVELSUNLOCKEDMODE4",

		"CURRENTLEVELSUNLOCKEDMODE5",
		"LEVELSUNLOCKEDMODE6",
		"LEVELSUNLOCKEDMODE7",
		"CURRENTLEVELSUNLOCKEDMODE8"
	};

	public static final int TotalLevels = 48;

}
