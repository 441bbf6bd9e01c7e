/*
 * Pawn piece worth 1000 points, drawn through a SmartModel whose texture follows the shared
 * pieceState. The constructor lets Piece store state, stamina and cell, then builds the model at
 * the given width and height and picks the first image. Later, callers change the state with
 * setState and call changeImageforState to swap the texture, which picks the dark powered image
 * once setPieceToBlack has run. runKillingAnimation replaces the still image with the dying
 * animation.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Pawn extends Piece {
    private int pieceScore = 1000;
    /**
     * Read only for Powered in changeImageforState; setPieceToBlack sets it and nothing here
     * clears it.
     */
    boolean isBlack = false;


    public Pawn(SubTypePiece type, int StaminaCount, int boardWidth,int boardHeight,int CellRow,int CellColumn,PieceState state){
        super(type,StaminaCount,boardWidth,boardHeight,CellRow,CellColumn,state);
        // Must come after super so that pieceState is already set; isBlack is still false here, so
        // a Powered pawn starts with the light image.
        setPieceImage(type,boardWidth,boardHeight);
        this.piecetype=TypePiece.pawn;

    }
    /**
     * For Killed, queues one action that slides the model 5 units along x and y over one second;
     * other states add nothing.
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

    TypePiece getPieceType(){
        return piecetype;
    };

    protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
        smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
        smartModel.setSize(ImgWidth,ImgHeight);
        switch (pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_pawn,true);
                break;
            case Powered:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gpawn,true);
                break;
            // Killed and Moving set no texture on the new model.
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
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_pawn,true);
                break;
            case Powered:
                if(isBlack) {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gpawn_dark, true);
                }else{
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gpawn, true);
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
        // The transparent still image hides the piece while the dying frames play; NORMAL play
        // mode runs them once rather than looping.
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
