package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;

import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.mtx.sample.MainStarter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Steps shared by the screen tests; every read of the game happens on its thread.
 */
class Steps {

	/** The running game, once the splash has handed over to Home. */
	static MainStarter game() throws Exception {
		final MainStarter game = GameHost.game();
		GameHost.await("the start", () -> game.getScreen() != null && !(game.getScreen() instanceof SplashScreen));
		return game;
	}

	/** Opens a screen through the ScreenManager and gives it. */
	static <T extends Screen> T open(final Consumer<ScreenManager> load) throws Exception {
		final MainStarter game = game();
		return GameHost.onGameThread(() -> {
			load.accept(ScreenManager.getInstance(game));
			return (T) game.getScreen();
		});
	}


	static <T> T read(Callable<T> call) throws Exception {
		return GameHost.onGameThread(call);
	}

	static void frames(int n) throws Exception {
		final long start = read(() -> Gdx.graphics.getFrameId());
		GameHost.await(n + " frames", () -> Gdx.graphics.getFrameId() >= start + n);
	}

	/** Presses BACK until the game shows a screen of that type (some screens enable BACK late). */
	static <T> T back(final Class<T> type) throws Exception {
		final MainStarter game = game();
		GameHost.waitFor("BACK to " + type.getSimpleName(), () -> {
			GameHost.pressBack();
			frames(2);
			return read(() -> type.isInstance(game.getScreen()));
		});
		return read(() -> type.cast(game.getScreen()));
	}

	/** The actors of the stage drawing that region, left to right. */
	static List<Actor> drawing(Stage stage, TextureRegion region) {
		List<Actor> list = new ArrayList<Actor>();
		for (Actor a : GameHost.all(stage.getRoot()))
			if (a instanceof EmptyAbstractActorLight && ((EmptyAbstractActorLight) a).getTextureRegion() == region)
				list.add(a);
		list.sort(Comparator.comparing(a -> a.localToStageCoordinates(new Vector2()).x));
		return list;
	}
}
