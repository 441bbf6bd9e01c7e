/*
 * Queen piece scored at 10000, ten times a pawn, rendered by a SmartModel whose texture tracks
 * pieceState. Construction stores state and position in Piece, then builds and sizes the model and
 * chooses the starting image from the state. Game code later sets a new state and calls
 * changeImageforState to refresh the texture, which uses the dark powered image after
 * setPieceToBlack. runKillingAnimation hides the still image and plays the dying animation, and
 * runAnimation nudges a killed queen.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Queen extends Piece {
    private int pieceScore = 10000;
    boolean isBlack = false;

    public Queen(SubTypePiece type, int StaminaCount, int boardWidth,int boardHeight,int CellRow,int CellColumn, PieceState state){
        super(type,StaminaCount,boardWidth,boardHeight,CellRow,CellColumn,state);
        // Relies on pieceState already being set by super; isBlack is still false, so a Powered
        // queen starts with the light image.
        setPieceImage(type, boardWidth,boardHeight);
        this.piecetype=TypePiece.queen;

    }
    /**
     * Killed queues a one-second move to 5 units beyond the current x and y; Moving and every
     * other state do nothing.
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

    @Override
    TypePiece getPieceType() {
        return piecetype;
    }

    protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
        smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
        smartModel.setSize(ImgWidth,ImgHeight);
        switch (pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_queen,true);
                break;
            case Powered:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gqueen,true);
                break;
            // Killed and Moving leave the fresh model without a texture set here.
            case Killed:
                break;
            case Moving:
                break;

        }

    }
    @Override
    int getPieceScore(){
        return pieceScore;
    }
    @Override
    void changeImageforState(){
        switch (pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_queen,true);
                break;
            case Powered:
                if(isBlack){
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gqueen_dark,true);
                }else {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gqueen,true);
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
        // Switching to the transparent image first keeps the piece from showing behind the dying
        // frames, which NORMAL mode plays once.
        getPieceImage().setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
        getPieceImage().setAnimationMomentary(GameScreenAssets.getInstance().anim_piece_dying, true,
                GameScreenAssets.getInstance().anim_piece_dying, true, true);
        getPieceImage().setAnimationActive(true);
        getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
    }
    void setPieceToBlack(){
        isBlack = true;
    }
    void setPieceImage(TextureRegion texture) {
        smartModel.setTextureRegion(texture, true);
    }
}
