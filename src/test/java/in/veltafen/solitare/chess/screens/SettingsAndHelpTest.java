/*
 * Checks the settings screen's sound and music toggles and the help screen's paging, tapping the
 * real buttons of a running game. Each toggle is checked three ways: the stored boolean under its
 * GameConstants key, the button's texture and a logged event. The test also checks whether the
 * background music is playing. Help paging is checked by which popup sits centred, its picture and
 * the start of its text.
 */
package in.veltafen.solitare.chess.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.solitare.chess.Storage.SettingManager;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.enums.GameConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndHelpTest {

	@Test
	public void settingTogglesAreStoredLoggedAndStopOrStartTheMusic() throws Exception {
		Steps.game();
		// Both settings start enabled, so the first pass switches them off from a known state.
		Steps.read(() -> {
			SettingManager.getInstance().EnableSound();
			SettingManager.getInstance().EnableMusic();
			return null;
		});
		SettingScreen_Mtx settings = Steps.open(ScreenManager::loadSettingScreen);
		assertTrue(Steps.read(() -> Assets.getBGMusic().isPlaying()));
		// Both awaits after this point share one starting count, so either one may match any event
		// logged after the first toggle.
		int from = GameHost.logServer().events.size();
		toggle(settings.VolumeBtn, GameConstants.GameSound, false, HelpScreenAssets.img_obj_sound_off);
		GameHost.awaitEvent(from, "LOG_NAME", "LOG_EVENT", "EVENT_NAME", "SoundButton", "EVENT_DATA", "false");
		toggle(settings.MusicBtn, GameConstants.MusicSound, false, HelpScreenAssets.img_Music_sound_off);
		GameHost.awaitEvent(from, "LOG_NAME", "LOG_SETTINGS", "SETTING_BGMUSIC", "OFF");
		assertFalse(Steps.read(() -> Assets.getBGMusic().isPlaying()));

		// The screen is opened again, and the count is taken afresh before the toggles go back on.
		settings = Steps.open(ScreenManager::loadSettingScreen);
		from = GameHost.logServer().events.size();
		toggle(settings.VolumeBtn, GameConstants.GameSound, true, HelpScreenAssets.img_obj_sound_on);
		GameHost.awaitEvent(from, "LOG_NAME", "LOG_EVENT", "EVENT_NAME", "SoundButton", "EVENT_DATA", "true");
		toggle(settings.MusicBtn, GameConstants.MusicSound, true, HelpScreenAssets.img_Music_sound_on);
		GameHost.awaitEvent(from, "LOG_NAME", "LOG_SETTINGS", "SETTING_BGMUSIC", "ON");
		assertTrue(Steps.read(() -> Assets.getBGMusic().isPlaying()));
	}

	@Test
	public void helpPagesGoForwardAndBack() throws Exception {
		final HelpScreen help = Steps.open(ScreenManager::loadHelpScreen);
		assertFalse(Steps.read(() -> help.left_button1.isVisible()));
		// a second tap during the first one's shake is ignored
		GameHost.tap(help.right_button1);
		// Two taps have now hit the right button, yet page 2 is expected, not 3, so the tap at 176
		// was swallowed.
		turn(help, help.right_button1, 2, HelpScreenAssets.img_help_img_2, "King");
		turn(help, help.right_button2, 3, HelpScreenAssets.img_help_img_3, "Queen");
		turn(help, help.left_button1, 2, HelpScreenAssets.img_help_img_2, "King");
		turn(help, help.left_button2, 1, HelpScreenAssets.img_help_img_1, "How To Play");
		assertFalse(Steps.read(() -> help.left_button1.isVisible()));
	}

	private static void toggle(final SmartModel button, final String key, final boolean on, final TextureRegion icon) throws Exception {
		// Precondition: the stored value is the opposite of the target. The default of true makes
		// a missing key read as on.
		assertEquals(!on, Steps.read(() -> Storage.getInstance().getBoolean(key, true)));
		GameHost.tap(button);
		// Waits until the stored value has flipped and the icon has swapped. The default of !on
		// makes a missing key fail the check.
		GameHost.await(key + " " + on, () -> Storage.getInstance().getBoolean(key, !on) == on && button.getTextureRegion() == icon);
	}

	/** Taps a page button and waits for the page to slide in, showing its picture and text. */
	private static void turn(final HelpScreen help, SmartModel button, final int page, final TextureRegion picture, final String title)
			throws Exception {
		GameHost.tap(button);
		GameHost.await("help page " + page, () -> {
			// Odd pages use Popup1, popupImage1 and popup1text; even pages use the second set.
			// Page 3, for example, is odd, so Popup1 must sit at half the stage width.
			boolean odd = page % 2 == 1;
			return help.currentPopupScreen == page && (odd ? help.Popup1 : help.Popup2).getX() == help.getStage().getWidth() / 2
					&& (odd ? help.popupImage1 : help.popupImage2).getTextureRegion() == picture
					&& (odd ? help.popup1text : help.Popup2text).getText().startsWith(title);
		});
	}
}
