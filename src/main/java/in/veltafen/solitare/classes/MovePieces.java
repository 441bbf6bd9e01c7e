/*
 * Builds a shuffled copy of the grid in three passes. It copies every cell and blanks holes, then
 * moves each non-hole cell's piece to that cell's movePositionX/movePositionY. Last, it restores
 * border pieces, blanks empty spots and rebuilds generator cells.
 */
package in.veltafen.solitare.classes;

/*
 * 
 * move all the pieces and shuffle them
 */
public class MovePieces {

	public Cell[][] cellArray;

	public void SetCellArray(Cell[][] cell) {
		cellArray = new Cell[cell.length][cell[0].length];

		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[0].length; j++) {
				// Holes are blanked through the input grid before copying, so the pieces the
				// caller's grid holds change too.
				if (cell[i][j].ishole) {
					cell[i][j].getPiece().SetPieceType(TypePiece.Blank);
					cell[i][j].getPiece().setState(PieceState.Normal);
				}
				cellArray[i][j] = new Cell(cell[i][j]);
			}

		}

		/* shuffling the pieces */
		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[0].length; j++) {
				if (cell[i][j].ishole == false) {

					int MoveCellX = cell[i][j].movePositionX;
					int MoveCellY = cell[i][j].movePositionY;
					// If two cells name the same target, the later one in row-major order wins; a
					// cell that no one targets keeps its first-pass piece.
					cellArray[MoveCellX][MoveCellY].setPiece(cell[i][j].getPiece());
					cellArray[MoveCellX][MoveCellY].getPiece().setCellRow(MoveCellX);
					cellArray[MoveCellX][MoveCellY].getPiece().setCellColumn(MoveCellY);
				}

			}
		}

		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[0].length; j++) {

				// This runs after the shuffle, so border cells always end up with their original
				// pieces, whatever was moved onto them.
				if (i == 0 || j == 0|| i==cell.length-1 || j==cell[0].length-1) {
					cellArray[i][j].setPiece(cell[i][j].getPiece());
					cellArray[i][j].getPiece().setCellRow(i);
					cellArray[i][j].getPiece().setCellColumn(j);
				}

				if (cell[i][j].isEmptySpot) {
					cellArray[i][j].getPiece().SetPieceType(TypePiece.Blank);
					cellArray[i][j].getPiece().setState(PieceState.Normal);
				}
				if (cell[i][j].isGenerator) {
					// Generator cells are replaced last by a fresh cell of type Any, discarding
					// whatever the shuffle put there.
					cellArray[i][j] = new Cell(TypePiece.Any, false, false, 0, 5, cell[i][j].CellWidth,
							cell[i][j].CellHeight, i, j, cell[i][j].isblack, PieceState.Normal, cell[i][j].movePositionX,
							cell[i][j].movePositionY, cell[i][j].ishole, cell[i][j].isGenerator, cell[i][j].cellColor,
							cell[i][j].isEmptySpot);
				}

			}
		}

	}

}
