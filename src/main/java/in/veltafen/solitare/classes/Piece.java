/*
 * Abstract base for board pieces. It holds the state, stamina count and cell row and column that
 * game logic reads and updates, plus the SmartModel and piece type that subclasses fill in.
 * Subclasses choose the image for each state and supply the score and animations.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.models.base.SmartModel;

import java.util.Random;

public abstract class Piece {
    protected TypePiece piecetype;
    protected SmartModel smartModel;
    protected Random rnd = new Random();
    protected PieceState pieceState;
    private int staminaCount;
    private int CellPostionRow;
    private int CellPostionColumn;
    /**
     * Stores only state, stamina and cell; size and subtype go to the subclass constructor, which
     * builds the image after this returns.
     */
    Piece(SubTypePiece subTypePiece, int staminaCount,int boardWidth,int boardHeight,int CellRow,int CellColumn,PieceState state){
        this.pieceState=state;
        this.staminaCount=staminaCount;
        this.CellPostionRow=CellRow;
        this.CellPostionColumn=CellColumn;
    }
    int getStaminaCount(){
        return staminaCount;
    }
    void setStaminaCount(int val){
        this.staminaCount=val;
    }
    PieceState getState(){return pieceState;}
    abstract void changeImageforState();;
    abstract int  getPieceScore();
    void runanimation(){
    };
    abstract TypePiece getPieceType();
    void setState(PieceState val){
        this.pieceState=val;
    }
    abstract void runKillingAnimation();
    /**
     * Stays null until a subclass has run setPieceImage with a size.
     */
    SmartModel getPieceImage(){return smartModel;}
    abstract void runAnimation();
    int getCellRow(){return CellPostionRow;};
    void setCellRow(int val){this.CellPostionRow=val;}
    int getCellColumn(){return CellPostionColumn;}
    void setCellColumn(int val){this.CellPostionColumn=val;}
     void SetPieceType(TypePiece type){
        this.piecetype=type;
    }

    abstract void setPieceToBlack();

    protected abstract void setPieceImage(SubTypePiece type, int  ImgWidth, int ImgHeight);

    abstract void setPieceImage(TextureRegion texture);
}
