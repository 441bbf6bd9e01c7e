/*
 * Checks the rules of play on shipped levels by making real moves and waiting for the logged WIN
 * or LOOSE events. The moves cover each objective type, cage (jelly) breaking, powered pieces
 * blasting, the move limit, marching squares and the level-file parsing of every square kind. Each
 * test opens its level through Play with progress 1 and counts events before moving, so only its
 * own events match.
 */
package in.veltafen.solitare.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.chess.chronicles.alpha.GameHost;
import in.veltafen.solitare.chess.screens.GameScreen;
import in.veltafen.solitare.enums.GameStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that play rests on, each through a shipped level and the board's own touches.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void eachObjectiveTypeIsCompleted() throws Exception {
		// level, moves (r1, c1, r2, c2 each): targetscore, killpieces, savepieces, destination, destination_save
		int[][] levels = {
				{ 2, 1, 1, 1, 4, 1, 4, 3, 4 },
				{ 3, 2, 1, 3, 2, 3, 2, 1, 4 },
				{ 4, 1, 1, 3, 1, 3, 1, 3, 3, 3, 3, 1, 3 },
				{ 7, 1, 3, 2, 1, 2, 1, 3, 3 },
				{ 10, 1, 4, 2, 2, 2, 3, 3, 4, 2, 2, 3, 4 } };
		// Element 0 of each row is the level, and each group of four after it is one move. For
		// example, {2,1,1,1,4,1,4,3,4} is level 2 with (1,1) to (1,4), then (1,4) to (3,4).
		for (int[] level : levels) {
			GameScreen screen = Play.open(1, level[0], 1);
			int from = GameHost.logServer().events.size();
			// m steps by 4 from 1, so a row of 9 gives two moves and a row of 13 gives three.
			for (int m = 1; m < level.length; m += 4) {
				// Checked before every move, including the last, so the objective must be
				// completed by the final move and not earlier.
				assertFalse("won early: level " + level[0], GameHost.onGameThread(() -> screen.gameState == GameStates.Win));
				Play.move(screen, level[m], level[m + 1], level[m + 2], level[m + 3]);
			}
			GameHost.awaitEvent(from, "ACTION", "WIN", "LEVEL", "" + level[0]);
		}
	}

	@Test
	public void cagesBreakUnderCapturesAndCoinsAreCollected() throws Exception {
		final GameScreen screen = Play.open(1, 9, 1);
		int from = GameHost.logServer().events.size();
		// The first capture scores 3000 and leaves a jelly count of 1 on (1,3).
		Play.move(screen, 1, 1, 1, 3);
		assertEquals("3000", GameHost.onGameThread(() -> screen.ScoreLabel.getText()));
		assertEquals(1, (int) GameHost.onGameThread(() -> screen.board.cell[1][3].getJellyCount()));
		Play.move(screen, 2, 4, 2, 2);
		// The capture on (2,2) breaks its cage down to a jelly count of 0.
		assertEquals(0, (int) GameHost.onGameThread(() -> screen.board.cell[2][2].getJellyCount()));
		Play.move(screen, 2, 2, 1, 3);
		GameHost.awaitEvent(from, "ACTION", "WIN", "LEVEL", "9");
	}

	@Test
	public void capturedPoweredPieceBlastsItsRange() throws Exception {
		final GameScreen screen = Play.open(1, 8, 1);
		int from = GameHost.logServer().events.size();
		// Capturing on (2,2) clears the three neighbours (1,2), (2,3) and (3,2), and the capturing
		// bishop stays on (2,2).
		Play.move(screen, 3, 1, 2, 2);
		for (int[] hit : new int[][] { { 1, 2 }, { 2, 3 }, { 3, 2 } })
			assertEquals(TypePiece.Blank, Play.type(screen, hit[0], hit[1]));
		assertEquals(TypePiece.Bishop, Play.type(screen, 2, 2));
		GameHost.awaitEvent(from, "ACTION", "WIN", "LEVEL", "8", "SCORE", "5000");
	}

	@Test
	public void levelIsLostOnItsMoveLimit() throws Exception {
		final GameScreen screen = Play.open(1, 8, 1);
		int from = GameHost.logServer().events.size();
		Play.move(screen, 2, 3, 1, 2);
		// The first move leaves a Powered piece on (1,2). The second move then uses up the limit,
		// and the level is lost.
		assertEquals(PieceState.Powered, GameHost.onGameThread(() -> screen.board.cell[1][2].getPiece().getState()));
		Play.move(screen, 2, 2, 1, 2);
		GameHost.awaitEvent(from, "ACTION", "LOOSE", "LEVEL", "8");
		GameHost.await("the lose pop-up", () -> screen.gameState == GameStates.Lost
				&& GameHost.findText(screen.getStage(), "Sorry, You lose.").isVisible());
	}

	@Test
	public void marchingSquaresCarryPiecesOnAfterEachMove() throws Exception {
		final GameScreen screen = Play.open(3, 1, 1);
		int from = GameHost.logServer().events.size();
		Play.move(screen, 1, 1, 2, 2);
		// After the move, (3,2) is empty and a bishop stands on (3,3), so a marching square
		// carried the piece on.
		assertEquals(TypePiece.Blank, Play.type(screen, 3, 2));
		assertEquals(TypePiece.Bishop, Play.type(screen, 3, 3));
		Play.move(screen, 2, 2, 3, 3);
		Play.move(screen, 2, 3, 2, 4);
		GameHost.awaitEvent(from, "ACTION", "WIN", "LEVEL", "1", "MODE_DATA", "Marching Armies");
	}

	@Test
	public void levelFileSetsEveryKindOfSquare() throws Exception {
		// Level 24 of category 2 is read with one check for each kind of square.
		final GameScreen screen = Play.open(2, 24, 1);
		GameHost.onGameThread(() -> {
			Cell[][] cell = screen.board.cell;
			assertEquals(TypePiece.coin, cell[1][5].getPiece().getPieceType());
			assertEquals(1, cell[1][5].getJellyCount());
			assertEquals(TypePiece.Rook, cell[2][1].getPiece().getPieceType());
			assertEquals(2, cell[2][1].getJellyCount());
			assertTrue(cell[2][3].ishole);
			assertEquals(2, cell[2][4].movePositionX);
			assertEquals(3, cell[2][4].movePositionY);
			assertTrue(cell[2][5].isEmptySpot);
			assertEquals(PieceState.Powered, cell[4][1].getPiece().getState());
			assertEquals(TypePiece.Block, cell[4][2].getPiece().getPieceType());
			assertEquals(TypePiece.Blank, cell[3][3].getPiece().getPieceType());
			// Cell (0,0) lies in the padding and holds a Block.
			assertEquals(TypePiece.Block, cell[0][0].getPiece().getPieceType());
			// every border piece around the blocks is drawn
			for (Actor border : screen.board.borderImageArray)
				assertTrue(border.hasParent());
			return null;
		});
	}
}
