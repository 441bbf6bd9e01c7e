/*
 * Block piece tagged TypePiece.Block whose constructor builds a cell-sized SmartModel, while this
 * class assigns it a texture only when setPieceImage(TextureRegion) is called. Its animation,
 * state and colour hooks do nothing and its score is fixed at 3000.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.models.base.SmartModel;

public class Block extends Piece{


    private int pieceScore = 3000;

    Block(SubTypePiece type, int StaminaCount, int boardWidth,
          int boardHeight, int CellRow, int CellColumn, PieceState state) {
        super(type, StaminaCount, boardWidth, boardHeight, CellRow, CellColumn, state);
        setPieceImage(type, boardWidth, boardHeight);
        piecetype = TypePiece.Block;
    }

    @Override
    void runAnimation() {

    }

    @Override
    TypePiece getPieceType() {
        return piecetype;
    }

    @Override
    protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
        smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
        smartModel.setSize( ImgWidth, ImgHeight );
        switch(type) {



            case Normal:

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
        // Works only after construction, because smartModel is created by the constructor's
        // setPieceImage call.
        smartModel.setTextureRegion(texture,true);

    }

}
