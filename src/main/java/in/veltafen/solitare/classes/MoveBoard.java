package in.veltafen.solitare.classes;

public class MoveBoard {
	public Cell[][] cellArray;

	/**
	 * Rows 0 and last are copied unchanged. Even columns rotate their inner pieces down one row
	 * and odd columns rotate them up one row. Pieces get their new row but keep their column.
	 */
	public void SetCellArray(Cell[][] cell) {
		cellArray = new Cell[cell.length][cell[0].length];
		// 0th row

		for (int j = 0; j < cell[0].length; j++) {
			cellArray[0][j] = new Cell(cell[0][j]);
		}

		/* even columns: shift pieces down one row */
		for (int i = 2; i < cell.length - 1; i++) {
			for (int j = 0; j < cell[0].length; j++) {
				if (j % 2 == 0) {
					cellArray[i][j] = new Cell(cell[i][j]);
					System.out.println("row=" + i + "col=" + j);
					cellArray[i][j].setPiece(cell[i - 1][j].getPiece());
					cellArray[i][j].getPiece().setCellRow(i);
				}

			}
		}

		/* even columns: the bottom piece wraps to the top */
		for (int j = 0; j < cell[0].length; j++) {
			if (j % 2 == 0) {
				cellArray[1][j] = new Cell(cell[1][j]);
				// The inner bottom row, length-2, wraps to row 1. Example: row 4 of 6.
				cellArray[1][j].setPiece(cell[cell.length - 2][j].getPiece());
				cellArray[1][j].getPiece().setCellRow(1);

			}

		}

		/* odd columns: shift pieces up one row */

		for (int i = 1; i < cell.length - 2; i++) {
			for (int j = 0; j < cell[0].length; j++) {
				if (j % 2 == 1) {
					cellArray[i][j] = new Cell(cell[i][j]);
					System.out.println("row=" + i + "col=" + j);
					cellArray[i][j].setPiece(cell[i + 1][j].getPiece());
					cellArray[i][j].getPiece().setCellRow(i);

				}

			}
		}

		/* odd columns: the top piece wraps to the bottom */

		for (int j = 0; j < cell[0].length; j++) {
			if (j % 2 == 1) {
				cellArray[cell.length - 2][j] = new Cell(cell[cell.length - 2][j]);
				// Row 1 wraps to the inner bottom row, which completes the odd-column rotation.
				cellArray[cell.length - 2][j].setPiece(cell[1][j].getPiece());
				cellArray[cell.length - 2][j].getPiece().setCellRow(cell.length - 2);

			}

		}

		// last row

		for (int j = 0; j < cell[0].length; j++) {
			cellArray[cell.length - 1][j] = new Cell(cell[cell.length - 1][j]);
		}

	}

}
