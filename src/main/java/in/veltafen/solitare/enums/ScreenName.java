/*
 * Holds screen identifiers as string constants on an interface. Each value has the same text as
 * its constant's name.
 */
package in.veltafen.solitare.enums;

public interface ScreenName {
	public static final String Splash_Screen = "Splash_Screen";
	public static final String Home_Screen = "Home_Screen";	
	public static final String Setting_Screen = "Setting_Screen";
	public static final String Help_Screen = "Help_Screen";
	public static final String Category_Screen = "Category_Screen";
	public static final String Level_Screen = "Level_Screen";
	
	public static final String Game_Screen = "Game_Screen";

}
