/*
 * Drives the running game through the home screen: the splash opening it, taps on its buttons, the
 * back key from each screen and the exit pop-up. The game is shared across the tests of the JVM,
 * so each test first opens the screen it needs and matches only the events it waits for.
 */
package in.veltafen.solitare.chess.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.mtx.sample.MainStarter;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void splashOpensHomeOnceEverythingIsLoaded() throws Exception {
		Steps.game();
		// Searches from index 0, as the splash may have opened Home during an earlier test of the
		// JVM.
		GameHost.awaitEvent(0, "SCREEN_NAME", "Home_Screen", "SCREEN_DATA", "Splash_Screen");
		Steps.read(() -> {
			for (Object loaded : new Object[] { Assets.Globalfont70, Assets.GlobalfontBlack50, HomeScreenAssets.img_witchCloud_A,
					HomeScreenAssets.img_popup_back_bg, GameScreenAssets.img_chess_piece_transparent, CategoryScreenAssets.wizard_map_blue,
					CategoryScreenAssets.YellowEffect, HelpScreenAssets.img_help_img_11, Assets.getSound(Assets.sound_ButtonTap), Assets.getBGMusic() })
				assertNotNull(loaded);
			return null;
		});
	}

	@Test
	public void homeLeadsToCategorySettingsAndHelp() throws Exception {
		Steps.game();
		int from = GameHost.logServer().events.size();
		tapOnHome(HomeScreenAssets.img_witchCloud_A, 0);
		GameHost.screen(CategoryScreen.class);
		GameHost.awaitEvent(from, "SCREEN_NAME", "Category_Screen", "SCREEN_DATA", "Home_Screen");
		// On Home, the first dark tile leads to the settings and the second to help.
		tapOnHome(HomeScreenAssets.dark_tile, 0);
		GameHost.screen(SettingScreen_Mtx.class);
		tapOnHome(HomeScreenAssets.dark_tile, 1);
		GameHost.screen(HelpScreen.class);
	}

	@Test
	public void backLeadsBackFromEachScreen() throws Exception {
		Steps.open(ScreenManager::loadCategorScreen);
		Steps.back(HomeScreenCloud.class);
		Steps.open(ScreenManager::loadSettingScreen);
		Steps.back(HomeScreenCloud.class);
		Steps.open(ScreenManager::loadHelpScreen);
		Steps.back(HomeScreenCloud.class);
		// The level screen goes back to the categories, not to Home.
		Steps.open(m -> m.loadLevelScreen(1));
		Steps.back(CategoryScreen.class);
	}

	@Test
	public void backOnHomeShowsTheExitPopUpThatPlayOnCloses() throws Exception {
		final HomeScreenCloud home = Steps.open(ScreenManager::loadHomeScreen);
		// The title must be within the stage before back is pressed.
		GameHost.await("the title", () -> home.gameName.getY() < home.getStage().getHeight());
		// Round 0 closes the pop-up with its No button, round 1 with the back key; both must leave
		// it hidden above the stage.
		for (int round = 0; round < 2; round++) {
			GameHost.pressBack();
			// ExitPopupShown is expected to be 2 while the pop-up is fully down at y 0, and 0 once
			// it has gone above the stage.
			GameHost.await("the exit pop-up", () -> home.ExitPopupShown == 2 && home.exitWizardPopUp.getY() == 0
					&& home.exitWizardPopUp.getStage() == home.getStage() && home.PopupBg.isVisible());
			Steps.read(() -> GameHost.findText(home.getStage(), "Do you Really \nwant\nto Exit?"));
			if (round == 0)
				GameHost.tap(home.NoButton);
			else
				GameHost.pressBack();
			GameHost.await("the pop-up to close", () -> home.ExitPopupShown == 0 && !home.PopupBg.isVisible()
					&& home.exitWizardPopUp.getY() >= home.getStage().getHeight());
		}
		final MainStarter game = Steps.game();
		// Neither way of closing the pop-up leaves Home.
		assertSame(home, Steps.read(() -> game.getScreen()));
	}

	@Test
	public void leaveClosesTheGameWindow() throws Exception {
		final HomeScreenCloud home = Steps.open(ScreenManager::loadHomeScreen);
		GameHost.await("the title", () -> home.gameName.getY() < home.getStage().getHeight());
		GameHost.pressBack();
		GameHost.await("the exit pop-up", () -> home.ExitPopupShown == 2);
		// Yes ends the game, so the window counts as closed once no thread named GLThread remains.
		GameHost.tap(home.YesButton);
		GameHost.waitFor("the window to close", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("GLThread")));
	}

	/**
	 * Opens Home, then taps the actor at that index among those drawing the region.
	 */
	private static void tapOnHome(final TextureRegion region, final int index) throws Exception {
		final HomeScreenCloud home = Steps.open(ScreenManager::loadHomeScreen);
		GameHost.tap(Steps.read(() -> Steps.drawing(home.getStage(), region).get(index)));
	}
}
