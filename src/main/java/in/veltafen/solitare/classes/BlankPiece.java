/*
 * Piece that fills a cell with a transparent image and does nothing on state change, kill or
 * colour change, so it occupies the board without anything visible. It is tagged TypePiece.Blank
 * and reports the same fixed score of 3000 as Bishop.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class BlankPiece extends Piece{

    private int pieceScore = 3000;

    /**
     * Package-private, so only code in this package can create blank pieces.
     */
    BlankPiece(SubTypePiece type, int StaminaCount, int boardWidth,
               int boardHeight, int CellRow,int CellColumn,PieceState state) {
        super(type, StaminaCount, boardWidth, boardHeight, CellRow, CellColumn, state);

        setPieceImage(type, boardWidth, boardHeight);
        piecetype = TypePiece.Blank;
    }

    @Override
    void runAnimation() {
        switch (pieceState) {
            case Killed:
                smartModel.addAction(Actions.sequence(Actions.moveTo(smartModel.getX() + 5, smartModel.getY() + 5, 1)));
                break;
            case Normal:
                break;
            case Powered:
                break;
        }
    }

    @Override
    TypePiece getPieceType() {
        return piecetype;
    }

    @Override
    protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
        smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
        smartModel.setSize( ImgWidth, ImgHeight );
        
        // Unlike Bishop, the texture is picked from the SubTypePiece type rather than pieceState.
        switch(type) {

            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);

                break;



        }

    }

    @Override
    int getPieceScore() {
        return pieceScore;
    }

    @Override
    void changeImageforState() {

    }

    @Override
    void runKillingAnimation() {

    }

    @Override
    void setPieceToBlack() {

    }

    @Override
    void setPieceImage(TextureRegion texture) {
        // Lets a caller give the blank cell a visible texture later, since the constructor leaves
        // it transparent.
        smartModel.setTextureRegion(texture,true);

    }
}
