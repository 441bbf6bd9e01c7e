/*
 * Snapshot of a board, its score and per-type kill counts, held so the game can return to an
 * earlier position.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.utils.ArrayMap;

public class UndoClass {
    public  Cell[][] cellArray;
    public  int Score;

    ArrayMap<String, Integer> totalCountOfPieceskilledOfAllTypes = new ArrayMap<>();
    UndoClass(){
    }

    // Stores a copy of every cell so later board changes do not alter this snapshot
    public  void  SetCellArray(Cell[][] cell){
        // Assumes a non-empty rectangular grid: every row is sized from cell[0], and an empty
        // outer array throws on cell[0].
        cellArray=new Cell[cell.length][cell[0].length];
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[0].length; j++) {
                cellArray[i][j] = new Cell(cell[i][j]);
            }
        }

    }
    public void SetScore(int Score){
        this.Score=Score;
    }

    public void setCountOfPieceskilled(ArrayMap<String, Integer> totalCountOfPiecesKilled) {

        // Clearing first makes each call replace the earlier counts instead of merging them;
        // entries keep the source map's order.
        totalCountOfPieceskilledOfAllTypes.clear();
        for (int i=0;i<totalCountOfPiecesKilled.size;i++){
            totalCountOfPieceskilledOfAllTypes.put(totalCountOfPiecesKilled.getKeyAt(i),totalCountOfPiecesKilled.getValueAt(i));
        }
    }
}
