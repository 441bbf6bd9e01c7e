package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.mtx.sample.MainStarter;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.screens.GameScreen;
import in.veltafen.solitare.chess.screens.ScreenManager;
import in.veltafen.solitare.chess.screens.SplashScreen;
import in.veltafen.solitare.enums.GameConstants;
import in.veltafen.solitare.enums.GameStates;


/**
 * Plays levels through the board's own touch handling; every read of the game is on its thread.
 */
class Play {

	/** Opens the level with the stored progress of its category set, and waits until it can be played. */
	static GameScreen open(final int category, final int level, final int progress) throws Exception {
		final MainStarter game = GameHost.game();
		GameHost.await("the start", () -> game.getScreen() != null && !(game.getScreen() instanceof SplashScreen));
		GameHost.onGameThread(() -> {
			Storage.getInstance().setInteger(GameConstants.MaxLEvelsLOCKEDModes[category - 1], progress);
			ScreenManager.getInstance(game).loadGameScreen(category, level);
			return null;
		});
		final GameScreen screen = GameHost.screen(GameScreen.class);
		GameHost.await("play", () -> screen.gameState == GameStates.Normal);
		if (GameHost.onGameThread(() -> screen.isTutorial))
			GameHost.tap(GameHost.onGameThread(() -> GameHost.findText(screen.getStage(), "Tap to Continue")));
		else {
			final Actor popup = GameHost.onGameThread(() -> GameHost.find(screen.getStage(), GameScreenAssets.img_new_gamescreen_start_popup).getParent());
			GameHost.await("the start pop-up to leave", () -> !popup.hasActions());
		}
		return screen;
	}

	/** Taps the piece on (r1,c1), then the one on (r2,c2) (padded board coordinates), and waits for the board to settle. */
	static void move(final GameScreen screen, int r1, int c1, int r2, int c2) throws Exception {
		final int moves = GameHost.onGameThread(() -> screen.board.moveCount);
		GameHost.tap(piece(screen, r1, c1));
		GameHost.tap(piece(screen, r2, c2));
		GameHost.await("the move", () -> screen.board.moveCount == moves + 1 && screen.gameState != GameStates.InTransition);
	}

	/** Taps the pop-up button drawing that region once its slide-in has ended. */
	static void tapWhenShown(final GameScreen screen, final TextureRegion button) throws Exception {
		final Actor actor = GameHost.onGameThread(() -> GameHost.find(screen.getStage(), button));
		GameHost.await("the pop-up", () -> !actor.getParent().hasActions() && actor.localToStageCoordinates(new Vector2()).y > 0);
		GameHost.tap(actor);
	}

	static TypePiece type(final GameScreen screen, final int row, final int col) throws Exception {
		return GameHost.onGameThread(() -> screen.board.cell[row][col].getPiece().getPieceType());
	}

	static Actor piece(final GameScreen screen, final int row, final int col) throws Exception {
		return GameHost.onGameThread(() -> screen.board.cell[row][col].getPiece().getPieceImage());
	}

}
