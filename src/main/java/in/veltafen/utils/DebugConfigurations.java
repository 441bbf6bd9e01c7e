/*
 * Holds five static final boolean switches, all set to false. Because they are compile-time
 * constants, changing one needs a rebuild.
 */
package in.veltafen.utils;

public class DebugConfigurations {

	public static final boolean useLocalFbUserBaseForNotification = false;

	public static final boolean showInGameNotificationScreen = false;

	public static final boolean useDIPActive = false;

	public static final boolean useDIPActive1 = false;
	
	public static final boolean isShopFeatureOn = false;

}
