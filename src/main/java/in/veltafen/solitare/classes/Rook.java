/*
 * Rook piece scored at 5000, half a queen and five pawns, whose SmartModel texture is chosen from
 * pieceState. Piece stores state, stamina and cell first, then the constructor builds the model at
 * board size and sets the opening image. When game code changes the state it calls
 * changeImageforState, which picks the dark powered texture if setPieceToBlack was called.
 * runKillingAnimation swaps in the dying animation, and runAnimation shifts a killed rook
 * slightly.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Rook extends Piece {
    private int pieceScore = 5000;
    boolean isBlack = false;

    public Rook(SubTypePiece type, int StaminaCount, int boardWidth,int boardHeight,int CellRow,int CellColumn, PieceState state){
        super(type,StaminaCount,boardWidth,boardHeight,CellRow,CellColumn,state);
        // Runs after super has set pieceState; isBlack is false at this point, so a Powered rook
        // starts with the light image.
        setPieceImage(type,boardWidth,boardHeight);
        this.piecetype=TypePiece.Rook;


    }

    /**
     * Only Killed acts: the model moves 5 units up and right over one second, as a single-step
     * sequence.
     */
    void runAnimation(){

        switch (pieceState){
            case Killed:
                this.smartModel.addAction(Actions.sequence(Actions.moveTo((this.smartModel.getX()+5),this.smartModel.getY()+5,1)));
                break;
            case Moving:
                break;
        }
    }
    protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
        smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
        smartModel.setSize(ImgWidth,ImgHeight);
        switch (pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_rook,true);
                break;
            case Powered:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Grook,true);
                break;
            // No texture is set for Killed or Moving.
            case Killed:
                break;
            case Moving:
                break;
        }

    }

    @Override
    TypePiece getPieceType() {
        return piecetype;
    }

    @Override
    int getPieceScore(){
        return pieceScore;
    }
    @Override
    void changeImageforState(){
        switch (pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_rook,true);
                break;
            case Powered:
                if(isBlack) {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Grook_dark, true);
                }else {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Grook, true);
                }
                break;
            case Killed:
                break;
            case Moving:
                break;
        }
    }

    @Override
    void runKillingAnimation() {
        // The transparent texture hides the static rook so only the dying frames show, and NORMAL
        // play mode stops them after one pass.
        getPieceImage().setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
        getPieceImage().setAnimationMomentary(GameScreenAssets.getInstance().anim_piece_dying, true,
                GameScreenAssets.getInstance().anim_piece_dying, true, true);
        getPieceImage().setAnimationActive(true);
        getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    void setPieceToBlack() {
        isBlack=true;
    }

    void setPieceImage(TextureRegion texture) {
        smartModel.setTextureRegion(texture, true);
    }
}
