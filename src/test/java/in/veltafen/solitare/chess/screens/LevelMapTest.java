/*
 * Drives the category screen and the wizard level map of a running game through real taps, and
 * checks that each level marker reflects the progress held in Storage. Each test first stores a
 * category's current level with progress, then opens a screen through Steps. All reads of actors
 * and screens go through Steps.read, so they run on the game thread. The helpers marker, image and
 * burns find a level's marker group by its number label and then inspect that group's children.
 */
package in.veltafen.solitare.chess.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.effects.ParticleEffectActor;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;

import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.maputils.screens.WizardMapLevelScreen;
import in.veltafen.mtx.sample.MainStarter;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.enums.GameConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	@Test
	public void categoryOpensItsMapWithMarkersFromTheStoredProgress() throws Exception {
		// Category 1 gets 3 as its current level. The checks below expect levels 1 and 2 to show
		// as cleared, level 3 as current and level 4 as locked.
		progress(1, 3);
		progress(2, 1);
		final CategoryScreen category = Steps.open(ScreenManager::loadCategorScreen);
		// Steps.drawing sorts the actors by stage x, so get(0) is the leftmost blue building tile.
		GameHost.tap(Steps.read(() -> Steps.drawing(category.getStage(), CategoryScreenAssets.wizardTileBuilding_blue).get(0)));
		final WizardMapLevelScreen map = GameHost.screen(WizardMapLevelScreen.class);
		Steps.read(() -> {
			// Levels below the stored current level (1 and 2 here) draw the blue map image and
			// carry no particle effect.
			for (int level = 1; level <= 2; level++) {
				assertSame(CategoryScreenAssets.wizard_map_blue, image(map.getStage(), level).getTextureRegion());
				assertFalse(burns(map.getStage(), level));
			}
			// The current level, 3, is the only marker drawing the transparent piece image with a
			// ParticleEffectActor under it.
			assertSame(GameScreenAssets.img_chess_piece_transparent, image(map.getStage(), 3).getTextureRegion());
			assertTrue(burns(map.getStage(), 3));
			assertSame(CategoryScreenAssets.wizard_map_basedLocked, image(map.getStage(), 4).getTextureRegion());
			assertFalse(burns(map.getStage(), 4));
			return null;
		});
		// A tap on the locked marker 4 must not change screens: ten frames later the game still
		// shows this same map instance.
		GameHost.tap(Steps.read(() -> image(map.getStage(), 4)));
		Steps.frames(10);
		final MainStarter game = Steps.game();
		assertSame(map, Steps.read(() -> game.getScreen()));
	}

	@Test
	public void currentMarkerOpensTheGame() throws Exception {
		progress(1, 2);
		// Steps.open runs loadLevelScreen(1) on the game thread and returns game.getScreen()
		// through an unchecked cast.
		final WizardMapLevelScreen map = Steps.open(m -> m.loadLevelScreen(1));
		// The event count is taken before the tap, so awaitEvent only matches events logged after
		// it.
		int from = GameHost.logServer().events.size();
		GameHost.tap(Steps.read(() -> image(map.getStage(), 2)));
		GameHost.screen(GameScreen.class);
		GameHost.awaitEvent(from, "LOG_NAME", "LOG_GAME_PLAY", "ACTION", "START", "LEVEL", "2", "MODE_DATA", "Magic Begins");
	}

	@Test
	public void backButtonOverAnOpenMarkerLeadsBack() throws Exception {
		progress(1, 40);
		final WizardMapLevelScreen map = Steps.open(m -> m.loadLevelScreen(1));
		Steps.frames(5);
		final Actor back = Steps.read(() -> {
			// The back button is not on the map's stage. It lives on another Stage among the
			// InputMultiplexer's processors, so the cast expects the map screen to have installed
			// a multiplexer.
			for (InputProcessor p : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors())
				if (p instanceof Stage && p != map.getStage())
					return GameHost.find((Stage) p, CategoryScreenAssets.wizardBackButton);
			return null;
		});
		// level 2's marker scrolled under the top bar, beneath the back button
		Steps.read(() -> {
			// The back button's centre is taken to screen coordinates through its own stage, then
			// into the map stage's coordinates. The two stages can use different cameras.
			Vector2 to = map.getStage().screenToStageCoordinates(back.getStage().stageToScreenCoordinates(back.localToStageCoordinates(new Vector2(back.getWidth() / 2, back.getHeight() / 2))));
			Actor image = image(map.getStage(), 2);
			Vector2 from = image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
			// The whole marker group is moved by the difference, so that the centre of level 2's
			// image lands exactly under the back button's centre.
			marker(map.getStage(), 2).moveBy(to.x - from.x, to.y - from.y);
			return null;
		});
		// The tap hits both actors, and only reaching the category screen shows that the back
		// button took it.
		GameHost.tap(back);
		GameHost.screen(CategoryScreen.class);
	}

	private static void progress(final int category, final int current) throws Exception {
		Steps.game();
		Steps.read(() -> {
			// The array is indexed by category - 1, so category 1 writes the key at index 0.
			Storage.getInstance().setInteger(GameConstants.MaxLEvelsLOCKEDModes[category - 1], current);
			return null;
		});
	}

	/** The marker of that level: the group holding its number. */
	private static Group marker(Stage stage, int level) {
		// Only direct children of the root are scanned. The label must equal the level number
		// exactly, so level 1 does not match a marker labelled 10, and no match throws an
		// AssertionError.
		for (Actor a : stage.getRoot().getChildren())
			if (a instanceof Group)
				for (Actor c : ((Group) a).getChildren())
					if (c instanceof Label && ((Label) c).getText().toString().equals("" + level))
						return (Group) a;
		throw new AssertionError("no marker " + level);
	}

	/** The marker's image, drawn over its transparent backing. */
	private static EmptyAbstractActorLight image(Stage stage, int level) {
		// The image is taken as the group's second child (index 1); the cast fails if the marker's
		// layout differs.
		return (EmptyAbstractActorLight) marker(stage, level).getChildren().get(1);
	}

	private static boolean burns(Stage stage, int level) {
		// Searches the whole subtree that GameHost.all yields under the marker, not just its
		// direct children.
		for (Actor a : GameHost.all(marker(stage, level)))
			if (a instanceof ParticleEffectActor)
				return true;
		return false;
	}
}
