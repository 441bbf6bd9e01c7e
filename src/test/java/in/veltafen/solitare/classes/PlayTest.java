/*
 * Plays category-1 levels through Play, which stores progress, opens the level, gets past the
 * tutorial or start popup and moves pieces by tapping their images. The tests check a win's logged
 * report and the unlock it stores, a BACK pressed during the exit pop-up's slide-out, and undo.
 */
package in.veltafen.solitare.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.screens.GameScreen;
import in.veltafen.solitare.enums.GameStates;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void levelWonThroughTheBoardUnlocksTheNext() throws Exception {
		// Level 1 of category 1 is opened with stored progress 1.
		final GameScreen screen = Play.open(1, 1, 1);
		int from = GameHost.logServer().events.size();
		// The piece on (2,1) takes (3,3), and then that same piece takes (1,2). Coordinates are in
		// the padded board.
		Play.move(screen, 2, 1, 3, 3);
		Play.move(screen, 3, 3, 1, 2);
		Map<String, String> win = GameHost.awaitEvent(from, "ACTION", "WIN");
		assertEquals("2000", win.get("SCORE"));
		// The POWERS and POWERS_COUNT lists pair up by position: UNDODONE 0, MOVESMADE 2.
		assertEquals("UNDODONE,MOVESMADE", win.get("POWERS"));
		assertEquals("0,2", win.get("POWERS_COUNT"));
		// The win raises the stored value for mode 0 from 1 to 2.
		assertEquals(2, (int) GameHost.onGameThread(() -> Storage.getInstance().getInteger("LEVELSUNLOCKEDMODE0", 1)));
		GameHost.await("the win pop-up", () -> screen.gameState == GameStates.Win && GameHost.findText(screen.getStage(), "SCORE:2000").isVisible());
		Play.tapWhenShown(screen, GameScreenAssets.wizard_img_popUp_btn_next);
		GameHost.awaitEvent(from, "ACTION", "START", "LEVEL", "2");
	}

	@Test
	public void backDuringThePlayOnSlideOutReopensTheExitPopUp() throws Exception {
		final GameScreen screen = Play.open(1, 2, 2);
		// The first BACK brings up the exit pop-up, and play-on starts its slide-out. The second
		// BACK, sent once x has left 0, must return it to x 0 with no actions still running.
		GameHost.pressBack();
		Play.tapWhenShown(screen, GameScreenAssets.wizard_img_popUp_btn_play_on);
		final Actor popup = GameHost.onGameThread(() -> GameHost.find(screen.getStage(), GameScreenAssets.wizard_img_popUp_btn_play_on).getParent());
		GameHost.await("the slide-out", () -> popup.getX() != 0);
		GameHost.pressBack();
		GameHost.await("the exit pop-up", () -> !popup.hasActions() && popup.getX() == 0);
	}

	@Test
	public void undoRestoresTheBoardAndTheScore() throws Exception {
		final GameScreen screen = Play.open(1, 2, 2);
		// The start popup and the "LEVEL 2" label share a parent, which shows the popup names the
		// opened level.
		assertSame(GameHost.onGameThread(() -> GameHost.find(screen.getStage(), GameScreenAssets.img_new_gamescreen_start_popup).getParent()),
				GameHost.onGameThread(() -> GameHost.findText(screen.getStage(), "LEVEL 2").getParent()));
		Play.move(screen, 1, 1, 1, 4);
		assertEquals("10000", GameHost.onGameThread(() -> screen.ScoreLabel.getText()));
		assertEquals(TypePiece.Blank, Play.type(screen, 1, 1));
		// Undo puts the rook back on (1,1) and the queen on (1,4), and the score returns to 0.
		// moveCount stays 1 while undoCount becomes 1.
		GameHost.tap(GameHost.onGameThread(() -> screen.btnUndo));
		GameHost.await("the undo", () -> screen.board.undoCount == 1 && screen.gameState == GameStates.Normal);
		assertEquals("0", GameHost.onGameThread(() -> screen.ScoreLabel.getText().trim()));
		assertEquals(TypePiece.Rook, Play.type(screen, 1, 1));
		assertEquals(TypePiece.queen, Play.type(screen, 1, 4));
		assertEquals(1, (int) GameHost.onGameThread(() -> screen.board.moveCount));
	}
}
