/*
 * Defines the coin piece: a Piece worth 3000 points whose sprite is the coin texture, with no
 * state or colour variants. The constructor lets Piece set up the shared fields, builds the
 * sprite, then records TypePiece.coin. When the coin is collected, runKillingAnimation blanks the
 * static texture and plays the coin collection animation once.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Coin extends Piece{
    private int pieceScore=3000;
    Coin(SubTypePiece type,int StaminaCount,int boardWidth,int boardHeight,int CellRow,int CellColumn,PieceState state) {
        super(type,StaminaCount,boardWidth,boardHeight,CellRow,CellColumn,state);
        setPieceImage(type,boardWidth,boardHeight);
        piecetype=TypePiece.coin;
    }


    @Override
    void runAnimation() {
        // Only the Killed state reacts, moving the sprite 5 units right and up over one second;
        // other states do nothing.
        switch (pieceState) {
            case Killed: {
                smartModel.addAction(Actions.sequence(Actions.moveTo(smartModel.getX()+5,smartModel.getY()+5,1)));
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
        smartModel=new SmartModel(ImgWidth,ImgHeight, rnd, true);
        smartModel.setSize(ImgWidth,ImgHeight);
            // Only the Normal subtype gets a texture; other subtypes leave the new model without
            // one.
            switch (type) {
            case Normal: {
                smartModel.setTextureRegion(GameScreenAssets.img_chess_piece_coin, true);
            }
            break;
        }
    }

    @Override
    int getPieceScore() {
        return pieceScore;
    }

    /**
     * Left empty, so state changes never alter the coin's texture.
     */
    @Override
    void changeImageforState() {

    }

    @Override
    void runKillingAnimation() {
        getPieceImage().setTextureRegion(GameScreenAssets.img_chess_piece_transparent, true);
        // The static texture is cleared first so only the animation frames show, and NORMAL play
        // mode runs the frames once instead of looping.
        getPieceImage().setAnimationMomentary(GameScreenAssets.coin_collection_Animation, true, GameScreenAssets.coin_collection_Animation, true ,true);
        getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
    }

    /**
     * Loads a new Texture on each call and cuts its single row into six equal-width frames shown
     * for 0.1 s each, so the animation lasts 0.6 s.
     */
    Animation newAnimation() {
        Texture texture = new Texture(Gdx.files.internal("data/CoinAnimation.png"));
        TextureRegion[][] tr = TextureRegion.split(texture, texture.getWidth() / 6, texture.getHeight());
        TextureRegion[] region = new TextureRegion[6];
        int index = 0;
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 6; j++) {
                region[index++] = tr[i][j];
            }
        }

        Animation animation = new Animation(0.1f,region);
        return animation;
    }

    @Override
    void setPieceToBlack() {

    }
    @Override
    void setPieceImage(TextureRegion texture){
        smartModel.setTextureRegion(texture, true);
    }



}
