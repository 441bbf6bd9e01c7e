/*
 * Models one square of the board: it holds the piece standing on it, a jelly layer count, hidden
 * and landmine flags and a move target, and it builds the sprites that draw the square. Both
 * constructors assign the plain fields first, then create the piece from a TypePiece, then build
 * the highlight, tile and jelly sprites, because the sprite builders read those fields. The tile
 * sprite becomes a rotated arrow when the move target differs from the cell's own row and column.
 * The jelly and highlight sprites are changed later through changeJellyImage and
 * setCellHighLightedImage, which only swap textures on the existing models.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

import java.util.Random;

public class Cell {
    private Piece piece;
    /**
     * Number of jelly layers on the cell; changeJellyImage draws 1 and 2 as distinct textures and
     * shows any other value as transparent.
     */
    private int jellycount;
    private SmartModel JellyImage;
    /**
     * Both flags are only stored here and read through their getters and setters.
     */
    private boolean hiddenValue;
    private boolean LandmineValue;
    int CellWidth;
    int CellHeight;

    private SmartModel cellImage;
    private SmartModel cellHighLightedImage;
    private TextureRegion arrowBlack;
    private TextureRegion arrowWhite;

    private int CellPostionRow;
    private int CellPostionColumn;
    boolean isblack;
    /**
     * Target row and column for a piece on this cell; when they equal CellPostionRow and
     * CellPostionColumn the cell shows a plain tile, otherwise it shows an arrow.
     */
    int movePositionX;
    int movePositionY;
    /**
     * ishole, isGenerator, cellColor and isEmptySpot are only stored and copied within this class.
     */
    boolean ishole;
    boolean isGenerator;
    String cellColor;
    boolean isEmptySpot;

    /**
     * All fields are assigned before the four builder calls below, since setCellImage reads
     * movePositionX, movePositionY, isblack and the row and column, and setJellyImage reads
     * jellycount and the cell size.
     */
    Cell(TypePiece Type, boolean hiddenPiece, boolean Landmine, int jellycount, int staminaCount, int CellWidth, int CellHeight, int CellRow, int CellColumn, boolean isBlack, PieceState state, int movePositionX, int movePositionY, boolean ishole, boolean isGenerator, String CellColor, boolean isEmptySpot) {
        this.jellycount = jellycount;
        this.hiddenValue = hiddenPiece;
        this.LandmineValue = Landmine;
        this.CellPostionRow = CellRow;
        this.CellPostionColumn = CellColumn;
        this.movePositionX = movePositionX;
        this.movePositionY = movePositionY;
        this.CellWidth = CellWidth;
        this.CellHeight = CellHeight;
        this.isblack = isBlack;
        this.ishole = ishole;
        this.isGenerator = isGenerator;
        this.isEmptySpot = isEmptySpot;
        this.cellColor = CellColor;
        setPieceforType(Type, staminaCount, CellWidth, CellHeight, CellRow, CellColumn, state);
        createCellHighlightedImage();
        setCellImage(isBlack, CellWidth, CellHeight);
        setJellyImage();
    }

    /**
     * Copy constructor: copies the flags and positions, takes the size from the source's tile
     * sprite, and builds a new Piece from the source piece's type, stamina and state rather than
     * sharing the piece object. The source must have a non-null piece and tile sprite. All sprites
     * are rebuilt, so the copy gets its own models.
     */
    Cell(Cell currentCell) {
        Piece currentPiece = currentCell.getPiece();

        this.jellycount = currentCell.getJellyCount();
        this.hiddenValue = currentCell.hiddenValue;
        this.LandmineValue = currentCell.LandmineValue;
        this.CellWidth = (int) currentCell.getCellImage().getWidth();
        this.CellHeight = (int) currentCell.getCellImage().getHeight();
        this.CellPostionRow = currentCell.getCellRow();
        this.CellPostionColumn = currentCell.getCellColumn();
        this.isblack = currentCell.isblack;
        this.movePositionX = currentCell.movePositionX;
        this.movePositionY = currentCell.movePositionY;
        this.ishole = currentCell.ishole;
        this.isGenerator = currentCell.isGenerator;
        this.cellColor = currentCell.cellColor;
        this.isEmptySpot = currentCell.isEmptySpot;
        setPieceforType(currentPiece.getPieceType(), currentPiece.getStaminaCount(), CellWidth, CellHeight, CellPostionRow, CellPostionColumn, currentCell.getPiece().getState());
        createCellHighlightedImage();
        setCellImage(isblack, CellWidth, CellHeight);
        setJellyImage();
    }


    Piece getPiece() {
        return this.piece;
    }

    void setPiece(Piece piece) {
        this.piece = piece;
    }

    int getJellyCount() {
        return jellycount;
    }

    void setJellyCount(int Jellys) {
        jellycount = Jellys;
    }

    void setHiddenPiece(boolean value) {
        this.hiddenValue = value;
    }

    boolean getHiddenPiece() {
        return this.hiddenValue;
    }

    void setLandmineValue(boolean value) {
        this.LandmineValue = value;
    }

    boolean getLandMineValue() {
        return this.LandmineValue;
    }

    int getCellRow() {
        return CellPostionRow;
    }

    int getCellColumn() {
        return CellPostionColumn;
    }

    /**
     * Changing the row or column updates only the stored position; the tile arrow was chosen at
     * construction and is not recomputed here.
     */
    void setCellRow(int row) {
        this.CellPostionRow = row;
    }

    void setCellColumn(int col) {
        this.CellPostionColumn = col;
    }

    /**
     * Creates the jelly sprite at cell size and immediately picks its texture from the current
     * jellycount.
     */
    private void setJellyImage() {
        Random rnd = new Random();
        JellyImage = new SmartModel(CellWidth, CellHeight, rnd, true);

        JellyImage.setSize(CellWidth, CellHeight);
        changeJellyImage();
    }

    /**
     * Must be called after the count changes, because setJellyCount and DecreaseJellycount leave
     * the sprite alone. Example: with count 2 the double jelly shows; one decrease and a call give
     * 1 and single jelly; another gives 0 and transparent.
     */
    void changeJellyImage() {
        switch (jellycount) {
            case 1: {
                JellyImage.setTextureRegion(GameScreenAssets.img_chess_piece_single_jelly, true);
            }
            break;
            case 2: {
                JellyImage.setTextureRegion(GameScreenAssets.img_chess_piece_double_jelly, true);
            }
            break;
            default: {
                JellyImage.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
            }
            break;
        }
    }

    SmartModel getJellyImage() {
        return JellyImage;
    }

    /**
     * Stops at zero, so repeated calls on a cleared cell leave the count at 0 instead of going
     * negative.
     */
    void DecreaseJellycount() {
        if (jellycount > 0) {
            --jellycount;
        }
    }

    /**
     * Sets the board tile texture from isBlack first; for a moving cell that texture is then
     * replaced by an arrow.
     */
    private void setCellImage(boolean isBlack, int CellWidth, int CellHeight) {
        Random rnd = new Random();
        cellImage = new SmartModel(CellWidth, CellHeight, rnd, true);
        cellImage.setSize(CellWidth, CellHeight);
        TextureRegion tr;
        if (isBlack) {
            tr = GameScreenAssets.img_chess_board_wizardWhite;
        } else {
            tr = GameScreenAssets.img_chess_board_wizardBlack;
        }
        cellImage.setTextureRegion(tr, true);

        // A cell that moves the piece elsewhere shows an arrow pointing that way
        if (movePositionX != CellPostionRow || movePositionY != CellPostionColumn) {
            // The straight arrow is set first; rotateToMoveDirection may swap it for the 45-degree
            // arrow on diagonal moves.
            cellImage.setTextureRegion(getArrow(), true);

            rotateToMoveDirection(CellPostionRow, CellPostionColumn, this, cellImage);
        }
    }

    /**
     * The highlight starts transparent at cell size, so it can be layered over the tile until
     * setCellHighLightedImage gives it a visible texture.
     */
    private void createCellHighlightedImage() {
        Random rnd = new Random();
        this.cellHighLightedImage = new SmartModel(CellWidth, CellHeight, rnd, true);
        this.cellHighLightedImage.setSize(CellWidth, CellHeight);
        this.cellHighLightedImage.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
    }

    public void setCellHighLightedImage(TextureRegion region) {
        this.cellHighLightedImage.setTextureRegion(region, true);
    }

    public SmartModel getCellHighLightedImage() {
        return this.cellHighLightedImage;
    }

    SmartModel getCellImage() {
        return cellImage;
    }

    /**
     * Diagonal arrows use the 45-degree texture, light on black cells and dark otherwise, matching
     * the choice in getArrow, then rotate the model by the given angle.
     */
    private void setTiltImage(float rotationAngle) {
        if (!isblack) {
            cellImage.setTextureRegion(GameScreenAssets.wizard_img_marching_army_arrow_dark_45, true);
        } else {
            cellImage.setTextureRegion(GameScreenAssets.wizard_img_marching_army_arrow_light_45, true);
        }
        cellImage.rotateBy(rotationAngle);
    }

    /**
     * Compares cell2's target with currentX as the row and currentY as the column. When both
     * coordinates change it uses the tilted arrow at 0, 90, 180 or 270 degrees; when one changes
     * it rotates the straight arrow. Example: a cell at (2,3) with target (3,4) gets tilt 0;
     * target (1,3) rotates by 90; target (2,5) matches no branch and keeps the texture's own
     * orientation.
     */
    private void rotateToMoveDirection(int currentX, int currentY, Cell cell2, Actor cellImage) {
        if (cell2.movePositionX > currentX && cell2.movePositionY > currentY) {
            setTiltImage(0f);
        } else if (cell2.movePositionX < currentX && cell2.movePositionY < currentY) {
            setTiltImage(180f);
        } else if (cell2.movePositionX > currentX && cell2.movePositionY < currentY) {
            setTiltImage(270f);
        } else if (cell2.movePositionX < currentX && cell2.movePositionY > currentY) {
            setTiltImage(90f);
        } else if (cell2.movePositionX > currentX) {
            cellImage.rotateBy(270f);
        } else if (cell2.movePositionX < currentX) {
            cellImage.rotateBy(90f);
        } else if (cell2.movePositionY < currentY) {
            cellImage.rotateBy(180f);
        }
    }

    /**
     * Caches the two shared arrow regions on first use, then returns a new TextureRegion built
     * from the one for this cell's colour, so the model does not hold the shared region object
     * itself.
     */
    private TextureRegion getArrow() {
        if (arrowBlack == null) {
            arrowBlack = GameScreenAssets.wizard_img_marching_army_arrow_light;
        }

        if (arrowWhite == null) {
            arrowWhite = GameScreenAssets.wizard_img_marching_army_arrow_dark;
        }
        return new TextureRegion(isblack ? arrowBlack : arrowWhite);
    }

    /**
     * Builds a new Piece subclass with the Normal subtype for the requested kind, passing the cell
     * size and position through. Coin and Blank always get stamina 0 in their explicit cases. A
     * type that matches no case leaves piece unchanged, which is null for a new cell.
     */
    private void setPieceforType(TypePiece type, int StaminaCount, int BoardDimWidth, int BoardDimHeight, int CellRow, int CellColumn, PieceState state) {
        switch (type) {
            case Bishop: {
                piece = new Bishop(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case Rook: {
                piece = new Rook(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case knight: {
                piece = new Knight(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case queen: {
                piece = new Queen(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case king: {
                piece = new King(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case pawn: {
                piece = new Pawn(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case coin: {
                piece = new Coin(SubTypePiece.Normal, 0, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case Block: {
                piece = new Block(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case Blank: {
                piece = new BlankPiece(SubTypePiece.Normal, 0, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
            }
            break;
            case Any: {
                // Pick a random piece kind
                Random ran = new Random();
                // nextInt() % 7 lies in -6..6, so the absolute value plus one gives 1..7; for
                // example -10 % 7 is -3, which gives 4 and a Knight. Block and Blank are never
                // picked, and a Coin picked here keeps StaminaCount, unlike the explicit coin
                // case.
                int number = Math.abs(ran.nextInt() % 7) + 1;

                switch (number) {
                    case 1: {
                        piece = new Rook(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 2: {
                        piece = new Queen(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 3: {
                        piece = new Pawn(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 4: {
                        piece = new Knight(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 5: {
                        piece = new Bishop(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 6: {
                        piece = new King(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                    case 7: {
                        piece = new Coin(SubTypePiece.Normal, StaminaCount, BoardDimWidth, BoardDimHeight, CellRow, CellColumn, state);
                    }
                    break;
                }
            }
            break;
        }
    }
}
