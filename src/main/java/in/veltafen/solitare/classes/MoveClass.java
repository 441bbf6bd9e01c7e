/*
 * Builds a new grid in which every column's inner rows rotate down by one, with row cell.length-2
 * wrapping to row 1. The first and last rows are copied unchanged. For 5 rows, old rows 1, 2, 3
 * land in rows 2, 3, 1.
 */
package in.veltafen.solitare.classes;

public class MoveClass {

	public Cell[][] cellArray;

	public void SetCellArray(Cell[][] cell) {
		cellArray = new Cell[cell.length][cell[0].length];
		for (int j = 0; j < cell[0].length; j++) {

			cellArray[0][j] = new Cell(cell[0][j]);
		}

		/* shift down */
		for (int i = 1; i < cell.length - 2; i++) {
			for (int j = 0; j < cell[0].length; j++) {
				cellArray[i + 1][j] = new Cell(cell[i][j]);
				cellArray[i + 1][j].setCellRow(i + 1);

				// Assumes every inner cell holds a piece, and keeps that piece's row in step with
				// its new cell.
				cellArray[i + 1][j].getPiece().setCellRow(i + 1);
			}
		}

		/* last-1 to second shift up */
		for (int j = 0; j < cell[0].length; j++) {
			cellArray[1][j] = new Cell(cell[cell.length - 2][j]);
			cellArray[1][j].setCellRow(1);

			cellArray[1][j].getPiece().setCellRow(1);
		}

		// last row

		for (int j = 0; j < cell[0].length; j++) {
			cellArray[cell.length - 1][j] = new Cell(cell[cell.length - 1][j]);
		}

	}

}
