/*
 * Bishop piece that builds its SmartModel image at board cell size and swaps textures as its state
 * changes between Normal and Powered, with a darker Powered image once setPieceToBlack has been
 * called. When killed it can drift the model slightly or replace its texture with a one-shot dying
 * animation. Its score is a fixed 3000.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Bishop extends Piece{

    private int pieceScore = 3000;

    /**
     * Set only through setPieceToBlack and read only by changeImageforState, so marking a piece
     * black changes nothing on screen until the next changeImageforState call.
     */
    boolean isBlack = false;
    public Bishop(SubTypePiece type, int StaminaCount, int boardWidth,
                  int boardHeight, int CellRow,int CellColumn,PieceState state) {
        super(type, StaminaCount, boardWidth, boardHeight, CellRow, CellColumn, state);
        // Creates smartModel, which every other method here uses, so nothing else may touch the
        // model before this call.
        setPieceImage(type, boardWidth, boardHeight);
        piecetype = TypePiece.Bishop;
    }

    @Override
    void runAnimation() {
        switch (pieceState) {
            case Killed:
                // Moves the model 5 units right and 5 units up over one second.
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
        // The texture is chosen from pieceState, not the type parameter, and ignores isBlack,
        // which is still false during construction.
        switch(pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_bishop,true);
                break;
            case Powered:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gbishop,true);
                break;
        }
    }

    @Override
    int getPieceScore() {
        return pieceScore;
    }

    @Override
    void changeImageforState() {
        switch(pieceState){
            case Normal:
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_bishop,true);
                break;
            case Powered:
                // A black Powered bishop gets the dark variant; a black Normal bishop still gets
                // the standard image.
                if(isBlack==true) {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gbishop_dark, true);
                }
                else
                {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gbishop,true);
                }

                break;
        }
    }

    @Override
    void runKillingAnimation() {
        // The static texture becomes transparent so only the dying animation is visible. PlayMode
        // NORMAL plays it once, with no loop.
        getPieceImage().setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent,true);
        getPieceImage().setAnimationMomentary(GameScreenAssets.getInstance().anim_piece_dying,true,GameScreenAssets.getInstance().anim_piece_dying,true,true);
        getPieceImage().setAnimationActive(true);
        getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    void setPieceToBlack() {
        isBlack = true;
    }

    @Override
    void setPieceImage(TextureRegion texture) {
        smartModel.setTextureRegion(texture,true);
    }
}
