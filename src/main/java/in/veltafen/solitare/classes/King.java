/*
 * Defines the king piece, worth 8000 points, whose sprite depends on its PieceState and, when
 * powered, on whether it was marked black. The constructor builds the sprite after Piece's setup
 * and then records TypePiece.king. The black flag can only be set later through setPieceToBlack,
 * so the dark powered texture appears only when changeImageforState runs after that call. On death
 * the static texture is cleared and a shared dying animation plays once.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class King extends Piece {
    private int pieceScore=8000;
    /**
     * Set only by setPieceToBlack and read only when choosing the Powered texture.
     */
    boolean isBlack = false;
    public King(SubTypePiece type, int StaminaCount, int boardWidth, int boardHeight, int CellRow, int CellColumn, PieceState state) {
        super(type, StaminaCount, boardWidth, boardHeight, CellRow, CellColumn, state);
        setPieceImage(type, boardWidth, boardHeight);
        piecetype = TypePiece.king;
    }

    @Override
    void runAnimation() {
        switch (pieceState) {
            case Killed: {
                smartModel.addAction(Actions.sequence(Actions.moveTo(smartModel.getX() + 5, smartModel.getY() + 5, 1)));
            }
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
        smartModel.setSize(ImgWidth, ImgHeight);
        // Chooses the texture by pieceState, not by the subtype argument; states other than Normal
        // and Powered leave the model without a texture.
        switch (pieceState) {
            case Normal: {
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_king, true);
            }
            break;

            case Powered: {
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gking, true);
            }
            break;
        }
    }

    @Override
    int getPieceScore() {
        return pieceScore;
    }

    @Override
    void changeImageforState() {
        // Refreshes the texture after a state change; Powered uses the dark variant only when
        // isBlack is set.
        switch (pieceState) {
            case Normal: {
                smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_king, true);
            }
            break;

            case Powered: {
                if (isBlack) {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gking_dark, true);
                } else {
                    smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gking, true);
                }
            }
            break;
        }
    }

    @Override
    void runKillingAnimation() {
        // Clears the static texture, starts the dying animation, activates it, and sets NORMAL
        // mode so it plays once rather than looping.
        getPieceImage().setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
        getPieceImage().setAnimationMomentary(GameScreenAssets.anim_piece_dying, true, GameScreenAssets.anim_piece_dying, true,true);
        getPieceImage().setAnimationActive(true);
        getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    void setPieceToBlack() {
            isBlack=true;
    }

    @Override
    void setPieceImage(TextureRegion texture) {
        smartModel.setTextureRegion(texture, true);
    }


}
