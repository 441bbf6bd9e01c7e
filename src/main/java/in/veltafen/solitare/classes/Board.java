/*
 * Holds one level of a chess-piece puzzle as a grid of Cell objects read from a text file, draws
 * it as scene2d actors on the GameScreen stage, and runs each move from tap to result. A first tap
 * selects a piece. A second tap on a square that isValidTarget accepts snapshots the grid and
 * gathers the captured square, plus every square hit by chains of powered pieces, into numbered
 * waves. The waves are killed in turn (on timers when there are several), then the attacker moves,
 * MovePieces shifts pieces, blank squares still holding jelly become coins, and win or loss is
 * checked. gamescreen.gameState is the gate: taps and undo act only in Normal, and a move holds
 * InTransition until checkForGameTransitions sets Normal again. Undo keeps snapshots in undoArray,
 * and the same save-then-undo pair also redraws the board after pieces shift or coins appear.
 */
package in.veltafen.solitare.classes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.settings.AppSettings;

import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.effects.lightening.Laser;
import in.veltafen.effects.lightening.LighteningBoltSet;
import in.veltafen.effects.lightening.LightningBolt;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.GameScreenAssets;
import in.veltafen.solitare.chess.misc.EffectsClass;
import in.veltafen.solitare.chess.screens.GameScreen;
import in.veltafen.solitare.chess.screens.LevelsScreen;
import in.veltafen.solitare.enums.GameStates;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

public class Board {

    /**
     * Text half of the level's tutorial entry. parseTutorialArray splits it on '#': the part
     * before goes to the tutorial label, and the part after names the piece whose image and help
     * are shown.
     */
    String tutorialText = "";
    /**
     * Raised once per accepted move in onPieceTapped; shown on the moves label and sent with the
     * win or loss log event.
     */
    public int moveCount;
    /**
     * Raised by each PerformUndo call made in the Normal state with undo enabled, even when no
     * snapshot is left to restore; logged with win and loss.
     */
    public int undoCount;

    /**
     * parseTutorialArray shows the tutorial overlay only while this is 0 and then increments it,
     * so every later call hides the overlay instead.
     */
    int tutorialShownCount;
    /**
     * Padded-grid "row,col" strings from a destination objective; highLightDestinationPieces gives
     * those cells the destination texture. Left null for other objectives, which skips the
     * highlighting.
     */
    String[] piecesToBeHighlightForDestination;
    /**
     * Level being played; selects the level file from the category config and is compared with the
     * stored highest unlocked level on a win.
     */
    int LevelNumber;
    /**
     * Number of stored undo snapshots, which is also the next free slot in undoArray; the undo
     * label shows this value.
     */
    int UndoArrayIndex;
    /**
     * Level grid indexed [row][column], two larger than the level in each direction because
     * ReadFile rings it with Block cells, so playable squares run from 1 to rows and from 1 to
     * cols. Undo and piece shifting replace the whole array, so a reference held across a move can
     * point at the previous grid.
     */
    Cell[][] cell;

    /**
     * Goal and score state; ReadFile configures it and the constructor hands it the grid once the
     * board is built.
     */
    ObjectiveClass objective;

    GameScreen gamescreen;

    /**
     * Temporary parent that lifts the tutorial's cell actors above the tutorial overlay; a new
     * group is made on each show.
     */
    Group tutorialGroup;

    /**
     * Snapshots written in order by saveUndomove; undo reads the newest one at UndoArrayIndex - 1.
     */
    UndoClass[] undoArray;

    /**
     * Parent of every cell, piece, jelly and highlight actor. DisplayBoard replaces it with a new
     * group each time it runs, and undo removes the old one from the stage first.
     */
    Group boardGroup;
    int GridRows;
    int GridColums;

    /**
     * True between the tap that selects a piece and the next tap; while true, resetCell keeps
     * piece tints and resetCellImages keeps highlights.
     */
    Boolean pieceSelected;
    /**
     * Time of the last move or hint; checkTimeDifference measures idle time from it to decide when
     * the hint appears.
     */
    Date TimeOfLastMovedPiece;
    /**
     * Grid position of the selected piece; it is the move's source and handlePowerMode skips it,
     * so a chain never hits the attacker's square.
     */
    int rowOfFirstPieceSelected;
    int columnOfFirstPieceSelected;

    int sizeW;
    int sizeH;

    Piece blankPiece;

    /**
     * Seconds the move waits for the kill waves. InitiateMovePiecesNew sets it from the wave
     * count, and MovePieceNew delays both the grid swap and the follow-up by it.
     */
    float delayTime = 0;

    /**
     * Cells along the longer side of the level, at least 6; getCellWidth divides the available
     * space by it. It stays 8 until ReadFile sets it, and that 8 is what initializeVariables sees.
     */
    int referenceSize = 8;

    /**
     * Maps "row,col" to the first wave that hit the square. A square already here is not queued
     * again, which is what makes a chain of powered pieces end.
     */
    ArrayMap<String, Integer> ToBeKilledcellMap;

    /**
     * Maps the wave number, as a string starting at "1", to the "row,col" squares killed in that
     * wave. Keys are consecutive because wave n + 1 only arises from squares of wave n, and
     * RunKillSequence(i) reads key i + 1.
     */
    ArrayMap<String, Array<String>> PieceKilledEachTime;

    /**
     * Sound ids for one wave; being a set, each id plays once however many squares request it.
     */
    HashSet<Integer> soundsToBePlayed;

    /**
     * Actors of the cells named in the tutorial spec. parseTutorialArray collects them, they are
     * moved into tutorialGroup, and addTutorialHighlightedCellsToBoard moves them back into
     * boardGroup.
     */
    Array<Actor> cellImagesArray;

    /**
     * Set by the first shift animation to finish, so checkForGameTransitions runs once per move.
     * It also tells checkForGameTransitions whether to apply MovePieces.
     */
    boolean checkedGameTransition = false;

    /**
     * FIFO of "row,col,wave" entries for the breadth-first walk in InitiateMovePiecesNew.
     */
    ArrayList<String> QueueOfCells;

    /**
     * Set when startMovingPieces starts at least one shift animation; if none starts,
     * startMovingPieces calls checkForGameTransitions itself.
     */
    boolean anyPieceMoving = false;

    TypePiece cellType;

    /**
     * Vertical space the board may use; together with 0.9 of the stage width it bounds the cell
     * size.
     */
    float availableHeight;

    /**
     * Lightning and laser effects of the current move; cleared before each move and drawn each
     * frame through handleBolts.
     */
    LighteningBoltSet bolts = new LighteningBoltSet();

    int indexOfTutorialCell = 1;

    /**
     * When true, PerformUndo does nothing; initializeVariables clears it.
     */
    boolean undoDisabled;

    /**
     * The order of these calls matters. The objective must exist before ReadFile configures it,
     * and ReadFile must build cell and set referenceSize before CreateBoard sizes and draws the
     * grid. undoArray gets 64 snapshot slots, which saveUndomove fills in order and doubles when
     * full.
     */
    public Board(int level, GameScreen gameScreen, float availableHeight) {
        this.availableHeight = availableHeight;

        LevelNumber = level;
        gamescreen = gameScreen;
        initializeVariables();
        ReadFile();
        CreateBoard(level);
        // Handed over only after CreateBoard, so the objective gets the grid that ReadFile built.
        objective.setCell(cell);
        undoArray = new UndoClass[64];
        // These collections are created after CreateBoard, so nothing that ReadFile or CreateBoard
        // calls may use them.
        ToBeKilledcellMap = new ArrayMap<String, Integer>();
        PieceKilledEachTime = new ArrayMap<String, Array<String>>();
        soundsToBePlayed = new HashSet<Integer>();
        cellImagesArray = new Array<Actor>();
        tutorialGroup = new Group();
        QueueOfCells = new ArrayList<String>();

    }

    /**
     * Marks every square that the piece on cellTarget can reach as hit in the given wave, but only
     * when that piece is Powered. Blockers are ignored (checkingBlockers false), so a powered
     * piece hits its full range. The square the attacker started on is skipped.
     */
    private void handlePowerMode(Cell cellTarget, int wave,
                                 LighteningBoltSet bolts) {
        // The queued square's piece; its own stored row and column serve as the origin of its
        // rays.
        Piece KilledPiece = cellTarget.getPiece();

        int rowNo = KilledPiece.getCellRow();
        int ColNo = KilledPiece.getCellColumn();

        // Only a Powered piece spreads the chain, and hitting a normal piece ends that branch. For
        // example, a powered rook at (2,3) reached in wave 1 marks every non-Block square of row 2
        // and column 3 in wave 2.
        if (KilledPiece.getState() == PieceState.Powered) {
            for (int i = 0; i < cell.length; i++) {
                for (int j = 0; j < cell[i].length; j++) {

                    if (isValidTarget(rowNo,
                            ColNo, i,
                            j, false)) {
                        if (i == rowOfFirstPieceSelected && j == columnOfFirstPieceSelected)
                            continue;


                        Color clr;

                        // Read before the square is recorded below. A square already hit in an
                        // earlier wave still gets an effect and is listed for this wave, but it is
                        // not queued again.
                        boolean squareHandled = ToBeKilledcellMap.containsKey(i + "," + j);

                        // Knights get a lightning bolt and every other attacker a laser, with
                        // Bishop and Rook lasers in a second colour. Each effect is tagged with
                        // wave + 1 in the bolt set.
                        if (KilledPiece instanceof Knight) {
                            clr = new Color(0.99215686f, 0.99215686f,
                                    0.019607844f, 1f);


                            bolts.add(new LightningBolt(boardCoordToScreenCoord(
                                    rowNo, ColNo),
                                    boardCoordToScreenCoord(i, j), clr),
                                    wave + 1);
                        } else {
                            clr = new Color(0.99215686f, 0.99215686f,
                                    0.019607844f, 1f);

                            if (KilledPiece instanceof Bishop
                                    || KilledPiece instanceof Rook) {
                                clr = new Color(0.30980393f, 0.9647059f,
                                        0.89411765f, 1f);
                            }

                            bolts.add(new Laser(boardCoordToScreenCoord(
                                    rowNo, ColNo),
                                    boardCoordToScreenCoord(i, j), clr),
                                    wave + 1);

                        }

                        Array<String> array;
                        // Get or create this wave's list; the put that follows matters only when
                        // the list is new.
                        if (PieceKilledEachTime.containsKey("" + wave)) {

                            array = PieceKilledEachTime.get("" + wave);
                        } else {
                            array = new Array<String>();
                        }

                        array.add(i + "," + j);
                        PieceKilledEachTime.put("" + wave, array);


                        P("Killed Piece=" + i + "," + j + " squareHandled="
                                + squareHandled + " LoopCount" + wave
                                + "rowOfFirstPieceSelected="
                                + rowOfFirstPieceSelected
                                + "columnOfFirstPieceSelected"
                                + columnOfFirstPieceSelected);

                        // Only the first hit queues a square, so each square spreads the chain
                        // once and the walk ends.
                        if (!squareHandled

                                ) {

                            QueueOfCells.add(i + "," + j + "," + wave);

                            ToBeKilledcellMap.put(
                                    i + "," + j,
                                    wave);

                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the per-board state. It runs before ReadFile, so the objective exists for ReadFile to
     * configure, and getCellWidth here still uses the default referenceSize of 8.
     */
    void initializeVariables() {
        undoDisabled=false;
        UndoArrayIndex = 0;
        objective = new ObjectiveClass();

        blankPiece = new BlankPiece(SubTypePiece.Normal, 0,
                getCellWidth(), getCellWidth(), -1, -1, PieceState.Normal);
        resetSelectionAndIdleTime();
        undoCount = 0;
        moveCount = 0;
    }

    /**
     * Deselects and restarts the idle clock that checkTimeDifference compares against.
     */
    void resetSelectionAndIdleTime() {
        pieceSelected = false;
        TimeOfLastMovedPiece = new Date();
    }

    /**
     * Schedules checkTimeDifference on a libGDX Timer, first after 5 seconds and then every
     * second. The hint itself appears only after more than 5 seconds without a move.
     */
    void callHintTimer() {
        Timer timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                checkTimeDifference();

            }
        }, 5, 1);
    }

    boolean isDisplayBoardFirstTimeCalled = true;

    /**
     * Builds a new boardGroup from the current grid and adds it to the stage. Cells are laid out
     * row by row: x starts at the horizontal padding and grows by one cell width per column, and y
     * starts at the vertical padding and drops by one cell height per row, so row 0 is at the top.
     * With padding 24 and cells of 54, column 2 sits at x 132.
     */
    void DisplayBoard() {


        float padingX = getCellPadingX();
        float padingY = getCellPadingY();

        float x = padingX;
        float y = padingY;
        if (isDisplayBoardFirstTimeCalled) {
            isDisplayBoardFirstTimeCalled = false;
        }
        float gameScreenwidth = 0;

        boardGroup = new Group();
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {

                final Piece piece = cell[i][j].getPiece();
                final SmartModel PieceImage = piece.getPieceImage();
                final SmartModel JellyImage = cell[i][j].getJellyImage();
                final SmartModel cellImage = cell[i][j].getCellImage();
                final SmartModel highLightedImage = cell[i][j]
                        .getCellHighLightedImage();

                boardGroup.setOrigin(0, 0);
                // Each cell has four actors sharing one position and a centred origin: the cell
                // image, piece image, jelly image and highlight.
                cellImage.setOrigin(getCellWidth() / 2, getCellHeight() / 2);
                cellImage.setPosition(x + gameScreenwidth, (y));

                JellyImage
                        .setOrigin(getCellWidth() / 2, getCellHeight() / 2);
                JellyImage
                        .setPosition(x + gameScreenwidth, (y));
                JellyImage.setTouchable(Touchable.disabled);
                PieceImage.setOrigin(getCellWidth() / 2, getCellHeight() / 2);
                PieceImage.setPosition(x - gameScreenwidth, (y));

                highLightedImage.setOrigin(getCellWidth() / 2,
                        getCellHeight() / 2);
                highLightedImage.setPosition(x + gameScreenwidth, (y));
                highLightedImage.setTouchable(Touchable.disabled);

                boardGroup.setName("CELL_" + i + "_" + j);
                // Group.addActorAt appends when the index is at least the child count. The large
                // computed indices therefore add the piece, jelly and highlight images at the end,
                // while each cell image is inserted near the front at index i and is drawn beneath
                // them.
                boardGroup.addActorAt(i, cellImage);
                boardGroup.addActorAt((i + 100) * (j + 100),
                        cell[i][j].getPiece().getPieceImage());
                boardGroup.addActorAt((i + 200) * (j + 201),
                        JellyImage);
                boardGroup.addActorAt((i + 300) * (j + 302), highLightedImage);

                // Block cells draw nothing of their own; createBordersWithCorner frames them
                // instead.
                if (piece.getPieceType() == TypePiece.Block) {
                    cellImage.setVisible(false);
                    JellyImage.setVisible(false);
                    PieceImage.setVisible(false);
                    highLightedImage.setVisible(false);
                }
                // Holes and generators get their own cell textures; the generator check comes
                // last, so it wins on a cell flagged as both.
                if (cell[i][j].ishole) {
                    cellImage
                            .setTextureRegion(
                                    GameScreenAssets.wizard_img_marching_army_end_cell,
                                    true);
                }
                if (cell[i][j].isGenerator) {
                    cellImage
                            .setTextureRegion(
                                    GameScreenAssets.wizard_img_marching_army_start_cell,
                                    true);
                }

                // Names follow "kind-row,col". parseTutorialArray splits on '-' and compares the
                // second part with tutorial cell entries, so piece, jelly and highlight images can
                // match, while cell images, named with a space after the dash, do not.
                cellImage.setName("cellImage- ");
                highLightedImage.setName("highlightedImage-" + i
                        + "," + j);
                JellyImage.setName("jellyImage-" + i + ","
                        + j);
                PieceImage.setName("pieceImage-" + i + ","
                        + j);
                // Darkens the piece according to the pieces named by the objective.
                setColorOfSpecificPieces(piece);

                boardGroup.setZIndex(1000);

                gamescreen.getStage().addActor(boardGroup);
                // The listener keeps the Piece, not its coordinates, and reads the row and column
                // at tap time, so it follows the piece after MovePieceNew updates them.
                piece.getPieceImage().addListener(
                        new ActorGestureListener() {
                            @Override
                            public void touchDown(
                                    InputEvent event, float x,
                                    float y, int pointer, int button) {
                                super.touchDown(event, x, y, pointer,
                                        button);

                                onPieceTapped(piece.getCellRow(),
                                        piece.getCellColumn());
                            }

                        });

                x += getCellWidth();
            }
            x = padingX;
            y -= getCellHeight();
        }


        // Runs after the loop so every cell image exists before destination textures are applied.
        highLightDestinationPieces();
    }

    Color getColor(String Color) {

        Color.equals("white");

        return null;

    }

    /**
     * Two-tap move handler, ignored unless the game is in the Normal state. With no selection, a
     * tap on a jelly-free cell holding a piece that is not a BlankPiece selects it and highlights
     * its legal targets. With a selection, the second tap either starts a move, when isValidTarget
     * accepts it with blockers checked, or flashes both cells as a wrong move; either way the
     * selection ends.
     */
    void onPieceTapped(int row, int col) {
        if (gamescreen.gameState == GameStates.Normal) {
            if (pieceSelected) {

                // Cleared before resetCell runs, so the reset also restores tints and highlights.
                pieceSelected = false;
                if (isValidTarget(
                        rowOfFirstPieceSelected,
                        columnOfFirstPieceSelected,
                        row, col, true)) {
                    // InTransition blocks further taps and undo until checkForGameTransitions sets
                    // Normal again.
                    gamescreen.gameState = GameStates.InTransition;

                    // The snapshot is taken before anything changes, so undo restores the board as
                    // it was before this move.
                    saveUndomove();

                    moveCount++;

                    resetCell();
                    // Per-move state is cleared before InitiateMovePiecesNew, which builds the
                    // waves in these collections.
                    ToBeKilledcellMap.clear();
                    PieceKilledEachTime.clear();
                    QueueOfCells.clear();
                    soundsToBePlayed.clear();
                    bolts.clear();
                    delayTime = 0;

                    InitiateMovePiecesNew(
                            cell[rowOfFirstPieceSelected][columnOfFirstPieceSelected],
                            cell[row][col], bolts);

                    // Called after InitiateMovePiecesNew because it reads the delayTime set there
                    // and a piece state that may just have become Powered.
                    MovePieceNew(
                            cell[rowOfFirstPieceSelected][columnOfFirstPieceSelected]
                                    .getPiece(),
                            cell[rowOfFirstPieceSelected][columnOfFirstPieceSelected],
                            cell[row][col]);
                } else {

                    showWrongMove(
                            (cell[rowOfFirstPieceSelected][columnOfFirstPieceSelected]),
                            (cell[row][col]));

                }

            } else {

                // A piece on a cell that still has jelly cannot be selected.
                if (cell[row][col].getJellyCount() <= 0) {

                    if (!(cell[row][col].getPiece() instanceof BlankPiece)) {
                        AudioResources.getInstance().play(4);
                        resetCell();
                        findPossibleMoves(row, col, cell[row][col].getPiece());
                        rowOfFirstPieceSelected = row;
                        columnOfFirstPieceSelected = col;
                        pieceSelected = true;
                        highlightSelectedCell(cell[row][col]);
                        // Advances the tutorial after each selection.
                        showTutorialNextMove();

                    }

                }
            }
        }
    }


    /**
     * Collects every square the move kills, grouped by wave, then runs the waves. Wave 1 is the
     * captured square. Each queued square goes to handlePowerMode with its wave plus one, so
     * squares hit by a powered captured piece form wave 2, their hits form wave 3, and so on.
     */
    void InitiateMovePiecesNew(Cell CellSource, Cell cellTArget,
                               LighteningBoltSet bolts) {
        Array<String> firstWave;
        // onPieceTapped cleared the maps, so in that flow this always starts a new list.
        if (PieceKilledEachTime.containsKey("" + 1)) {
            firstWave = PieceKilledEachTime.get("" + 1);
        } else {
            firstWave = new Array<String>();
        }

        int row = cellTArget.getCellRow();
        int col = cellTArget.getCellColumn();

        firstWave.add(row
                + "," + col);

        int wave = 1;

        QueueOfCells.add(row + "," + col + ","
                + wave);
        PieceKilledEachTime.put("" + wave,
                firstWave);
        ToBeKilledcellMap.put(row + "," + col,
                wave);

        // breadth-first walk over the chain of powered pieces that get hit
        while (QueueOfCells.size() > 0) {

            String[] queuedEntry = QueueOfCells.remove(0).split(",");
            int rowNo = Integer.parseInt(queuedEntry[0]);
            int ColNo = Integer.parseInt(queuedEntry[1]);
            int queuedWave = Integer.parseInt(queuedEntry[2]);
            handlePowerMode(cell[rowNo][ColNo], queuedWave + 1, bolts);

        }

        P("Print ToBeKilledcellMap to be killed after handlePowerMode ");
        PArrayMap(ToBeKilledcellMap);
        P("Print PieceKilledEachTime to be killed after handlePowerMode");
        PArrayMapOfString(PieceKilledEachTime);

        TimeOfLastMovedPiece = new Date();

        final Piece PieceSelected = CellSource.getPiece();
        Piece PieceTarget = (cellTArget).getPiece();

        // Capturing a piece of its own type powers the attacker, as when a rook takes a rook.
        if (PieceSelected.getPieceType() == PieceTarget.getPieceType()) {

            PieceSelected.setState(PieceState.Powered);
            PieceSelected.changeImageforState();
        }

        // Reports the capture to the objective along with the attacker's stamina and the jelly
        // left on the target cell.
        objective.setKilledPiece(PieceTarget,
                PieceSelected.getStaminaCount(), cellTArget.getJellyCount());

        // The move delay grows 0.32 s per wave: three waves give 0.961 s, just after the last wave
        // fires at 0.9 s.
        delayTime = ((PieceKilledEachTime.size) * 0.32f) + 0.001f;

        // With several waves, wave i runs on a timer at 0.3 + 0.3 * i seconds (0.3, 0.6 and 0.9
        // for three waves). A single wave runs at once and delayTime drops to 0.001.
        for (int i = 0; i < PieceKilledEachTime.size; i++) {

            final int Index = i;
            if (PieceKilledEachTime.size > 1) {
                Timer timer = new Timer();
                timer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {

                        RunKillSequence(Index, cellTArget);

                    }
                }, (float) (0.3 + (i * 0.3)), 0, 0);
            } else {

                delayTime = 0.001f;
                RunKillSequence(Index, cellTArget);

            }

        }

    }

    /**
     * Kills every square of wave i + 1 and plays the wave's sounds. A coin square requests sound
     * 11, an unpowered piece 2, and a powered piece its type's id from getEquivalentSoundId; a
     * square with jelly adds 106. Sounds play only after all squares are processed, so each id
     * plays once per wave.
     */
    void RunKillSequence(int i,
                         final Cell cellTArget) {
        Array<String> cellMap = PieceKilledEachTime.get("" + (i + 1));
        for (int j = 0; j < cellMap.size; j++) {
            int rowNo = Integer.parseInt(cellMap.get(j).split(",")[0]
                    .trim());
            int colNo = Integer.parseInt(cellMap.get(j).split(",")[1]
                    .trim());
            if (cell[rowNo][colNo].getPiece().getPieceType() == TypePiece.coin) {
                soundsToBePlayed.add(11);
            } else if (cell[rowNo][colNo].getPiece().getState() != PieceState.Powered) {
                soundsToBePlayed.add(2);
            } else {
                soundsToBePlayed.add(getEquivalentSoundId(cell[rowNo][colNo].getPiece().getPieceType()));
            }
            if (cell[rowNo][colNo].getJellyCount() > 0) {
                soundsToBePlayed.add(106);
            }
            // Each piece gets its own kill animation only when the piece on the move's target
            // cell, as it stands when this wave runs, is not Powered.
            KillOnTargetCell(cell[rowNo][colNo], i + 1, cellTArget
                    .getPiece().getState() != PieceState.Powered);

        }

        Iterator<Integer> iter = soundsToBePlayed.iterator();
        while (iter.hasNext()) {
            int snd = iter.next();
            AudioResources.getInstance().play(snd);
        }
        soundsToBePlayed.clear();
    }


    /**
     * Marks the selected cell; resetCellImages undoes the 1.25 scale.
     */
    void highlightSelectedCell(Cell cellTarget) {
        cellTarget
                .setCellHighLightedImage(GameScreenAssets.img_chess_board_highlight);
        cellTarget.getPiece().getPieceImage()
                .setScale(1.25f);

    }

    /**
     * Flashes source and target with the wrong-move texture and resets the board after half a
     * second. The closing action clears the target image's actions, which removes this sequence
     * too, so returning false does not keep it running.
     */
    void showWrongMove(Cell CellSource, Cell cellTArget) {
        AudioResources.getInstance().play(3);
        Piece PieceTarget = (cellTArget).getPiece();
        CellSource
                .setCellHighLightedImage(GameScreenAssets.img_chess_board_Wrong);
        cellTArget
                .setCellHighLightedImage(GameScreenAssets.img_chess_board_Wrong);

        PieceTarget.getPieceImage().addAction(
                sequence(
                        delay(0.5f),
                        new Action() {

                            @Override
                            public boolean act(float delta) {

                                PieceTarget.getPieceImage().clearActions();
                                resetCell();

                                return false;
                            }
                        }));

    }

    /**
     * Always restores rotation and scale. Highlights are cleared only when nothing is selected, so
     * a selection keeps its possible-move marks.
     */
    void resetCellImages() {
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {
                if (pieceSelected == false) {
                    cell[i][j]
                            .setCellHighLightedImage(GameScreenAssets.img_chess_piece_transparent);
                }
                cell[i][j].getPiece().getPieceImage().setRotation(0);
                cell[i][j].getPiece().getPieceImage().setScale(1);
            }
        }

    }

    /**
     * Cancels the current selection: plays sound 162 and clears every highlight, rotation and
     * scale. Does nothing when no piece is selected.
     */
    public void resetHighLightedImagesOnTouch() {
        if (pieceSelected) {
            AudioResources.getInstance().play(162);
            for (int i = 0; i < cell.length; i++) {
                for (int j = 0; j < cell[i].length; j++) {
                    cell[i][j]
                            .setCellHighLightedImage(GameScreenAssets.img_chess_piece_transparent);
                    cell[i][j].getPiece().getPieceImage().setRotation(0);
                    cell[i][j].getPiece().getPieceImage().setScale(1);
                    pieceSelected = false;
                }
            }
        }

    }

    /**
     * Restores the white tint on every piece when nothing is selected, then resets the images;
     * callers clear pieceSelected first when they want a full reset.
     */
    void resetCell() {
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {
                if (pieceSelected == false) {
                    cell[i][j].getPiece().getPieceImage()
                            .setColor(Color.WHITE);
                }
            }
        }
        resetCellImages();
    }

    /**
     * Asks the objective whether the goal is met; if it is, logs the win and runs the win
     * sequence.
     */
    void checkIfGameWin() {
        if (objective.checkObjectiveComplete(1)) {
            gamescreen.LogEvent(in.veltafen.logger.Action.WIN, undoCount, moveCount);
            PerformGameWin();

        }
    }

    /**
     * Sets Win first, which makes the checkIFGameover call that follows in checkForGameTransitions
     * skip. The next level is unlocked only when this level is at least the stored highest one and
     * is not the last: with 4 stored, winning level 4 stores 5, while winning level 2 stores
     * nothing.
     */
    void PerformGameWin() {
        gamescreen.gameState = GameStates.Win;

        int maxUnlockedLevel = Storage.getInstance().getInteger(
                LevelsScreen.getMaXLockedLevelString(gamescreen.CurrentCategoryNumber), 1);
        P("Total Level won =" + maxUnlockedLevel + "and LevelNumber="
                + LevelNumber);
        if ((LevelNumber >= maxUnlockedLevel) & !gamescreen
                .checkIfLastLevel()) {

            Storage.getInstance().setInteger(LevelsScreen.getMaXLockedLevelString(gamescreen.CurrentCategoryNumber),
                    LevelNumber + 1);
        }

        AudioResources.getInstance().play(42);
        showWinAnimation();

    }

    /**
     * Lost is declared only when the game is not already won and checkIfGameFinished finds the
     * moves exhausted or no legal move left.
     */
    void checkIFGameover() {

        if ((gamescreen.gameState != GameStates.Win)) {
            if (checkIfGameFinished()) {
                gamescreen.LogEvent(in.veltafen.logger.Action.LOOSE, undoCount, moveCount);
                PerformGameOver();

            }


        }
    }

    void PerformGameOver() {
        gamescreen.gameState = GameStates.Lost;
        showLooseAnimation();

        AudioResources.getInstance().play(90);

    }

    /**
     * Drops each piece image below the stage over a random 1, 2 or 3 seconds, and shows the lose
     * popup at once without waiting for the fall.
     */
    public void showLooseAnimation() {
        Random rnd = new Random();
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {
                cell[i][j].getPiece().getPieceImage().addAction(
                        sequence(moveTo(cell[i][j].getPiece().getPieceImage()
                                        .getX(), -gamescreen.getStage()
                                        .getHeight(), (float) rnd.nextInt(3) + 1)
                        )
                );
            }
        }
        gamescreen.ShowLoosePopup();

    }

    /**
     * Each piece waits a random 0.2 to 0.4 seconds, then hops up half its height and back twice,
     * 0.35 seconds per leg. Positions are read when the actions are built, so every hop returns
     * the piece to where it stood.
     */
    private void showWinAnimation() {

        float minX = 0.2f;
        float maxX = 0.4f;

        Random rnd = new Random();
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {
                cell[i][j].getPiece().getPieceImage().addAction(
                        sequence(delay(rnd.nextFloat() * (maxX - minX) + minX),
                                moveTo(cell[i][j].getPiece().getPieceImage()
                                                .getX(),
                                        cell[i][j].getPiece().getPieceImage().getY()
                                                + cell[i][j].getPiece()
                                                .getPieceImage().getHeight() / 2,
                                        0.35f),
                                moveTo(cell[i][j].getPiece().getPieceImage()
                                                .getX(),
                                        cell[i][j].getPiece().getPieceImage().getY(),
                                        0.35f),
                                moveTo(cell[i][j].getPiece().getPieceImage()
                                                .getX(),
                                        cell[i][j].getPiece().getPieceImage().getY()
                                                + cell[i][j].getPiece()
                                                .getPieceImage().getHeight() / 2,
                                        0.35f),
                                moveTo(cell[i][j].getPiece().getPieceImage()
                                        .getX(), cell[i][j].getPiece()
                                        .getPieceImage().getY(), 0.35f)));
            }
        }
        gamescreen.ShowWinPopup();

    }

    /**
     * Centres the full grid, border columns included: a 480-wide stage with 8 columns of 54 leaves
     * 48, so 24 on each side.
     */
    private float getCellPadingX() {
        float padding = (gamescreen.getStage().getWidth() - (getCellWidth() * cell[0].length)) / 2;

        return padding;

    }

    /**
     * Gives the y of row 0; rows are laid downward from it. Only cell.length - 2 rows count,
     * leaving out the border rows, plus 44 of extra space. With 600 available, 10 rows and cells
     * of 54: 600 - 432 - 44 = 124, half of that is 62, and the result is 538.
     */
    public float getCellPadingY() {
        float padding = availableHeight - ((availableHeight - (getCellHeight() * (cell.length - 2))-44)/2);
        return padding;
    }

    /**
     * Cells are square.
     */
    int getCellHeight() {
        return getCellWidth();
    }

    /**
     * Divides the smaller of availableHeight and 0.9 of the stage width by referenceSize,
     * truncating: 600 high on a 480-wide stage gives 432 / 8 = 54. referenceSize leaves out the
     * border cells, so the full grid can be up to two cells wider than that span.
     */
    int getCellWidth() {
        if (availableHeight < gamescreen.getStage().getWidth() * 0.9f)
            return (int) ((availableHeight) / referenceSize);
        else
            return (int) ((gamescreen.getStage().getWidth() * 0.9f) / referenceSize);
    }

    /**
     * Draws the background, then the cell actors, then the borders. The borders go straight onto
     * the stage after boardGroup, so the group is removed and re-added to sit last and draw above
     * them.
     */
    void CreateBoard(int level) {
        gamescreen.setUpBackGroundBG(getCellWidth(), getCellPadingX(), getCellPadingY(),
                cell[0].length);
        DisplayBoard();
        DrawBoardBorder();
        boardGroup.remove();
        gamescreen.getStage().addActor(boardGroup);

    }

    void DrawBoardBorder() {
        createBordersWithCorner();
    }


    /**
     * Frames Block cells in two passes over the grid. The first pass draws straight strips,
     * cornerWidth thick, on each side of a Block that faces a non-Block neighbour, or a single
     * sliced strip in the two L-shaped cases. The second pass adds inner corners where two
     * adjacent sides are open, and outer corners where both sides are blocked but the diagonal
     * neighbour is open. Each call loads six new textures and records them in borderTextures for
     * dispose.
     */
    void createBordersWithCorner() {

        // A fifth of a cell, truncated: 10 for cells of 54.
        int cornerWidth = (getCellWidth() / 5);
        Random rnd = new Random();

        float borderHeight = (getCellWidth());
        float borderWidth = getCellWidth();

        String strBorderOuterCornerImage = "data/WizardGraphics/border2.png";
        String strBorderInnerCornerImage = "data/WizardGraphics/border1.png";
        String strBorderImage = "data/WizardGraphics/border3.png";
        String strBorderSlicedImage = "data/WizardGraphics/borderSliced.png";
        String strBorderSlicedImageOpp = "data/WizardGraphics/borderSlicedOpp.png";

        TextureRegion borderImage1 = new TextureRegion(new Texture(
                strBorderImage));
        TextureRegion borderImage2 = new TextureRegion(new Texture(
                strBorderImage));
        borderImage2.flip(true, false);
        TextureRegion borderSlicedImage1 = new TextureRegion(new Texture(
                strBorderSlicedImage));
        TextureRegion borderSlicedImage2 = new TextureRegion(new Texture(
                strBorderSlicedImageOpp));
        TextureRegion InnerCornerImage1 = new TextureRegion(new Texture(
                strBorderInnerCornerImage));
        TextureRegion OuterCornerImage1 = new TextureRegion(new Texture(
                strBorderOuterCornerImage));
        borderTextures.addAll(borderImage1.getTexture(), borderImage2.getTexture(), borderSlicedImage1.getTexture(),
                borderSlicedImage2.getTexture(), InnerCornerImage1.getTexture(), OuterCornerImage1.getTexture());

        // straight borders of the blocked cells
        for (int i = 0; i < cell.length; i++) {
            for (int j = 0; j < cell[i].length; j++) {

                if (cell[i][j].getPiece().getPieceType() == TypePiece.Block) {
                    boolean isSliceCornerPrinted = false;

                    // Uses the cell image's x with the piece image's y; DisplayBoard gave both
                    // images the cell's position.
                    float pieceImageX = cell[i][j].getCellImage().getX();
                    float pieceImageY = cell[i][j].getPiece().getPieceImage()
                            .getY();

                    /* 1. Sliced border: open cell on the right, blocks above and above-right */
                    if (i - 1 >= 0 && (j + 1 < cell[i].length) &&
                            (cell[i][j + 1].getPiece().getPieceType() != TypePiece.Block)

                            ) {

                        if (
                                cell[i - 1][j + 1].getPiece().getPieceType() == TypePiece.Block

                                && cell[i - 1][j].getPiece().getPieceType() ==
                                TypePiece.Block) {

                            System.out.print("BLOACKFOUND");

                            SmartModel border = new SmartModel(borderWidth,
                                    borderHeight, rnd, true);

                            border.setSize(cornerWidth, borderHeight);
                            border.setTextureRegion(borderSlicedImage1, true);
                            border.setPosition(pieceImageX + borderWidth
                                            - cornerWidth,
                                    pieceImageY);
                            // Sliced strips go on the stage but not into borderImageArray, unlike
                            // the straight and corner pieces.
                            gamescreen.getStage().addActor(border);
                            isSliceCornerPrinted = true;

                        }
                    }


                    /* 2. Sliced border: open cell above, blocks on the right and above-right */
                    if ((i - 1 >= 0)
                            &&

                            (j + 1 < cell[i].length) &&
                            (cell[i - 1][j].getPiece().getPieceType() != TypePiece.Block) &&
                            (cell[i][j + 1].getPiece().getPieceType() == TypePiece.Block)

                            &&

                            (cell[i - 1][j + 1].getPiece().getPieceType() == TypePiece.Block)

                            ) {

                        System.out.print("BLOACKFOUNDdown"
                                + "\n\n");

                        SmartModel border = new SmartModel(borderWidth,
                                borderHeight, rnd, true);

                        border.setSize(borderWidth, cornerWidth);
                        border.setTextureRegion(borderSlicedImage2, true);
                        border.setPosition(pieceImageX,
                                pieceImageY + borderHeight
                                        - cornerWidth);
                        gamescreen.getStage().addActor(border);
                        isSliceCornerPrinted = true;


                    }


				// Straight edges are skipped when a sliced strip already covers this Block.
				if ( !isSliceCornerPrinted)  {

					/* right border */
					if ((j + 1 < cell[i].length)
							&& (cell[i][j + 1].getPiece().getPieceType() != TypePiece.Block)) {

						SmartModel border = new SmartModel(borderWidth,
								borderHeight, rnd, true);

						border.setSize(cornerWidth, borderHeight);
						border.setPosition(
								pieceImageX + borderHeight - cornerWidth,
								pieceImageY);
						border.setTextureRegion(borderImage1, true);

						gamescreen.getStage().addActor(border);
						borderImageArray.add(border);
					}

					/* top border */
					if ((i - 1 < cell.length)
							&& (i - 1 >= 0)

							&& (cell[i - 1][j].getPiece().getPieceType() != TypePiece.Block)) {

						SmartModel border = new SmartModel(borderWidth,
								borderHeight, rnd, true);

						border.setSize(cornerWidth, borderHeight);

						border.setPosition(pieceImageX + borderHeight,
								pieceImageY + borderHeight - cornerWidth);
						border.setTextureRegion(borderImage1, true);

						// The vertical strip is turned a quarter turn so it lies along the edge.
						border.rotateBy(90);
						gamescreen.getStage().addActor(border);
						borderImageArray.add(border);

					}

					/* bottom border */
					if ((i + 1 < cell.length)
							&& (i + 1 >= 0)
							&& (cell[i + 1][j].getPiece().getPieceType() != TypePiece.Block)) {

						SmartModel border = new SmartModel(borderWidth,
								borderHeight, rnd, true);

						border.setSize(cornerWidth, borderHeight);
						border.setPosition(pieceImageX + borderHeight,
								pieceImageY);
						border.setTextureRegion(borderImage2, true);

						border.rotateBy(90);
						gamescreen.getStage().addActor(border);
						borderImageArray.add(border);
					}

					/* left border */
					if ((j - 1 >= 0)
							&& (cell[i][j - 1].getPiece().getPieceType() != TypePiece.Block)) {
						// A fresh, unflipped region of the straight texture that is flipped once,
						// replacing borderImage2. The bottom strips of later cells use this region
						// too, and it is also flipped once.
						borderImage2 = new TextureRegion(borderImage1.getTexture());
						SmartModel border = new SmartModel(cornerWidth * 2,
								cornerWidth * 2, rnd, true);
						border.setSize(cornerWidth, borderHeight);

						border.setPosition(pieceImageX,
								pieceImageY);
						borderImage2.flip(true, false);

						if (j == cell[i].length - 1 && i == 1) {

							border.setTextureRegion(borderImage2, true);
						} else {
							border.setTextureRegion(borderImage2, true);
						}
						gamescreen.getStage().addActor(border);
						borderImageArray.add(border);

					}
				}
				}
			}
		}

				// corner pieces of the blocked cells
				for (int i = 0; i < cell.length; i++) {
					for (int j = 0; j < cell[i].length; j++) {

						if (cell[i][j].getPiece().getPieceType() == TypePiece.Block) {

							// Each flag is set when that neighbour is not a Block, meaning the edge
							// faces open board.
							boolean isTopOpen = false;
							boolean isBottomOpen = false;
							boolean isLeftOpen = false;
							boolean isRightOpen = false;


							float pieceImageX = cell[i][j].getCellImage().getX();
							float pieceImageY = cell[i][j].getPiece().getPieceImage().getY();


							if ((j + 1 < cell[i].length)
									&& (cell[i][j + 1].getPiece().getPieceType() != TypePiece.Block)) {

								isRightOpen = true;
							}

							if ((i - 1 < cell.length)
									&& (i - 1 >= 0)

									&& (cell[i - 1][j].getPiece().getPieceType() != TypePiece.Block)) {

								isTopOpen = true;
							}

							if ((i + 1 < cell.length)
									&& (i + 1 >= 0)
									&& (cell[i + 1][j].getPiece().getPieceType() != TypePiece.Block)) {

								isBottomOpen = true;
							}

							if ((j - 1 >= 0)
									&& (cell[i][j - 1].getPiece().getPieceType() != TypePiece.Block)) {

								isLeftOpen = true;

							}

							/*	 INNER CORNERS */

							/*	 1. Top right */
							if (isTopOpen && isRightOpen) {

								// Inner corners are 2 x cornerWidth squares, one per pair of open
								// adjacent sides, rotated 0, 90, 180 or 270 degrees for top-right,
								// top-left, bottom-left and bottom-right.
								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);
								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(pieceImageX + borderHeight
												- (cornerWidth * 2),
										pieceImageY + borderHeight
												- (cornerWidth * 2));
								border.setTextureRegion(InnerCornerImage1, true);

								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);
							}


							/*	 2. Top left */
							if (isTopOpen && isLeftOpen) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);
								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(
										cornerWidth * 2 + pieceImageX,
										pieceImageY + borderHeight - (cornerWidth * 2)
								);
								border.setTextureRegion(InnerCornerImage1, true);

								border.rotateBy(90);
								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);
							}

							/*	 3. Bottom left */
							if (isBottomOpen && isLeftOpen) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);


								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(cornerWidth * 2 + pieceImageX,
										(cornerWidth * 2) + pieceImageY);
								border.setTextureRegion(InnerCornerImage1, true);
								border.rotateBy(180);
								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}


							/* 	4. Bottom right */
							if (isBottomOpen && isRightOpen) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);

								border.setPosition(pieceImageX + borderHeight
												- (cornerWidth * 2),
										(cornerWidth * 2)+pieceImageY);

								border.setSize(cornerWidth * 2, cornerWidth * 2);


								border.setTextureRegion(InnerCornerImage1, true);
								border.rotateBy(270);

								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}

							/*	 OUTER CORNERS */

							/*	 Bottom left */
							if (j - 1 >= 0 &&
									(i + 1) <= (cell.length - 1) &&
									!isBottomOpen &&
									!isLeftOpen &&
									cell[i + 1][j - 1].getPiece().getPieceType() != TypePiece.Block) {

								// Outer corners need both sides blocked and the diagonal square
								// open, and sit one cornerWidth outside the cell's corner. The
								// bounds tests come first so the diagonal lookup stays inside the
								// grid.
								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);

								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(pieceImageX - cornerWidth,
										(pieceImageY - cornerWidth)
								);
								border.setTextureRegion(OuterCornerImage1, true);

								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}

							/*	 Bottom right */
							if ((j + 1) <= (cell[i].length - 1) &&
									(i + 1) <= (cell.length - 1) &&
									!isBottomOpen &&
									!isRightOpen
									&&
									cell[i + 1][j + 1].getPiece().getPieceType() != TypePiece.Block

									) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);

								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(pieceImageX +
												borderHeight + cornerWidth,
										(pieceImageY - cornerWidth));


								border.setTextureRegion(OuterCornerImage1, true);

								border.rotateBy(90);

								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}

							/*	 Top right */
							if ((j + 1) <= (cell[i].length - 1) &&
									(i - 1) >= 0 &&
									!isTopOpen &&
									!isRightOpen
									&&
									cell[i - 1][j + 1].getPiece().getPieceType() != TypePiece.Block

									) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);

								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(pieceImageX
												+ borderHeight + cornerWidth,
										pieceImageY + borderHeight + cornerWidth);


								border.setTextureRegion(OuterCornerImage1, true);

								border.rotateBy(180);
								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}

							/*	 Top left */
							if ((j - 1) >= 0 &&
									(i - 1) >= 0 &&
									!isTopOpen &&
									!isLeftOpen
									&&
									cell[i - 1][j - 1].getPiece().getPieceType() != TypePiece.Block

									) {

								SmartModel border = new SmartModel(cornerWidth * 2,
										cornerWidth * 2, rnd, true);

								border.setSize(cornerWidth * 2, cornerWidth * 2);

								border.setPosition(pieceImageX
												- cornerWidth,
										pieceImageY + borderHeight + cornerWidth);


								border.setTextureRegion(OuterCornerImage1, true);

								gamescreen.getStage().addActor(border);
								borderImageArray.add(border);

							}


						}
					}

				}

	}

	/**
	 * Debug helpers: P prints a line and p prints without a newline, and the array and map
	 * variants print each entry through them.
	 */
	void P(String r) {
		System.out.println(r);
	}
	void p(String r) {
		System.out.print(r);
	}
	void PArray(Array<String> map) {
		for (String s : map) {
			P(s);
		}
	}

	void pArray(Array<String> map) {
		for (String s : map) {
			p(s);
			p("  ");
		}
	}

	void PArrayMap(ArrayMap<String, Integer> map) {
		P("PArrayMap");
		for (int i = 0; i < map.size; i++) {
			P("Index=" + i + " Key=" + map.getKeyAt(i)
					+ " Value=" + map.getValueAt(i));

		}
	}

	void PArrayMapOfString(ArrayMap<String, Array<String>> map) {
		P("PArrayMapOfString");

		for (int i = 0; i < map.size; i++) {
			P("");
			P("Index=" + i + " Key=" + map.getKeyAt(i)
					+ " Value=");
			PArray(map.getValueAt(i));
		}

	}

	/**
	 * Call once per frame with that frame's delta; it advances the current move's effects and
	 * draws them with the caller's batch.
	 */
	public void handleBolts(SpriteBatch batch, float delta) {
		bolts.update(delta);
		bolts.draw(batch);
	}

	/**
	 * Splits a tutorial entry at ';' into the cell list and the text. With "3,4:3,5;Tap#rook", the
	 * cells are "3,4:3,5" and the text is "Tap#rook". An entry without ';' leaves both empty,
	 * which turns the tutorial off.
	 */
	void initTutorialArray(String string) {
		if (string.contains(";")) {
			tutorialCellLocation = ((string.split(";")[0].trim()));
			if (string.split(";").length > 1)

				tutorialText = ((string.split(";")[1].trim()));

		}
	}

	/**
	 * Colon-separated "row,col" cells for the tutorial; an empty string means the level has no
	 * tutorial.
	 */
	String tutorialCellLocation = "";

	/**
	 * Only the first call (tutorialShownCount 0) shows the overlay. Every later call hides it.
	 */
	void parseTutorialArray() {

		if (tutorialCellLocation.length() != 0) {
			String totalPiecesInSelectedLevel = tutorialCellLocation;

			String tutorialTextPerLevel = tutorialText;

			if (tutorialShownCount <= 0) {
				String[] piecesPerTouch = totalPiecesInSelectedLevel
						.split(":");
				// Entries are walked from last to first. Each matching actor is collected and the
				// finger image follows it, so the finger ends over the last matching actor of the
				// first entry.
				int count = piecesPerTouch.length - 1;
				gamescreen.FingerTapImage.setSize(getCellWidth(), getCellHeight());

				while (count >= 0) {
					// Every boardGroup child name is compared on the part after '-', which is
					// "row,col" for a cell's piece, jelly and highlight images.
					for (Actor actor : boardGroup.getChildren()) {
						if (actor.getName().split("-")[1]
								.equals(piecesPerTouch[count])) {
							cellImagesArray.add(actor);
							gamescreen.FingerTapImage.setPosition((actor.getX() + (gamescreen.FingerTapImage
											.getWidth() / (6))),
									(actor.getY() - ((getCellWidth() * 3)) / 2));

						}
					}
					count--;
				}

				// The text before '#' goes to the label; a piece name after '#' shows that piece's
				// image and help.
				String[] text = tutorialTextPerLevel.split("#");
				gamescreen.TutorialLabel.setText((text[0]));

				showTransparentPopUpOnFrontExceptActors(cellImagesArray);
				gamescreen.RemoveTutorialImage();
				if (text.length - 1 > 0) {
					showImageOfPieceOnTutorial(text[1]);
				}
				tutorialShownCount++;
			} else {
				HideTransparentPopUp();
			}
		}

	}


	/**
	 * Chooses the piece texture and help index (1 king, 2 queen, 3 knight, 4 bishop, 5 rook, 6
	 * pawn) and places the image centred by its texture width, a twentieth of the stage height
	 * above the tutorial label. getEquivalentType turns unknown names into Rook, so the default
	 * branch, with the knight texture and index 0, is reached only for types such as Any or coin.
	 */
	void showImageOfPieceOnTutorial(String nameOfPiece) {
		int indexOfHelpTutorial = 0;
		TextureRegion texture;
		TypePiece pieceType = getEquivalentType(nameOfPiece);

		switch (pieceType) {
		case Bishop:

			texture = new TextureRegion(GameScreenAssets.img_chess_piece_bishop);
			indexOfHelpTutorial = 4;	break;
		case Rook:
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_rook);
			indexOfHelpTutorial=5;
			break;
		case knight:
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_knight);
			indexOfHelpTutorial=3;
			break;
		case queen:
			indexOfHelpTutorial = 2;
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_queen);
			break;
		case king:
			indexOfHelpTutorial = 1;
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_king);
			break;
		case pawn:
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_pawn);
			indexOfHelpTutorial = 6;
			break;
		default:
			texture = new TextureRegion(GameScreenAssets.img_chess_piece_knight);
			break;
		}
		gamescreen.tutorialImage.setSize(getCellWidth(), getCellHeight());
		gamescreen.setTutorialImageIndex(900000);
		gamescreen.setTextureOfTutorialImage(texture);
		gamescreen.tutorialImage.setPosition(gamescreen.getStage().getWidth() / 2 - gamescreen.tutorialImage.getTextureRegion().getRegionWidth()/2,
				gamescreen.TutorialLabel.getY() + gamescreen.getStage().getHeight()*0.05f);
		showHelpImageOnTutorial(indexOfHelpTutorial,pieceType.toString());

	}

	/**
	 * Starts the level display. With a tutorial, it puts the label in its own group on top, runs
	 * parseTutorialArray, and empties the collected actor list, whose actors already sit in
	 * tutorialGroup. In both cases it then shows the objective.
	 */
	public void startTutorial() {
		if(tutorialCellLocation.length()>0){
			gamescreen.setTutorialTransparentTextScreenIndex(200000);
			Group g=new Group();
			g.addActor(gamescreen.TutorialLabel);
			gamescreen.getStage().addActor(g);
			gamescreen.TutorialLabel.setZIndex(900000);
			g.setZIndex(900000);
			parseTutorialArray();
			cellImagesArray.clear();
			showObjectiveOnGameStart();
			runGameStartAnimation(true);
		}else{
			showObjectiveOnGameStart();
			runGameStartAnimation(false);
		}
	}

	void showHelpImageOnTutorial(int index, String pieceName) {
		gamescreen.setUpHelpForTutorial(index, pieceName);
	}

	/**
	 * Adding an actor to tutorialGroup takes it out of boardGroup, since a scene2d actor has one
	 * parent, so the chosen cells rise above the overlay. A null array leaves the new group off
	 * the stage.
	 */
	void showTransparentPopUpOnFrontExceptActors(Array<Actor> arr) {
		gamescreen.setTutorialTransparentScreenIndex(100000);
		 tutorialGroup = new Group();
		if (arr != null) {
			for (Actor a : arr) {

				tutorialGroup.addActor(a);

			}

			tutorialGroup.setZIndex(200000);

			gamescreen.getStage().addActor(tutorialGroup);

		}

	}

	void setTransparentPopUpOnTop() {
		showTransparentPopUpOnFrontExceptActors(cellImagesArray);
	}

	/**
	 * Removes the tutorial's overlay, label, finger image and piece image.
	 */
	void HideTransparentPopUp() {
		gamescreen.setTutorialTransparentScreenIndex(0);
		gamescreen.setTutorialTransparentTextScreenIndex(0);
		gamescreen.TutorialLabel.setZIndex(0);
		gamescreen.TutorialLabel.setText("");
		gamescreen.TutorialLabel.remove();
		gamescreen.FingerTapImage.remove();
		gamescreen.tutorialImage.remove();
		gamescreen.tutorialImage.setTextureRegion(null, true);
	}

	public void didGameExitPopUpHide() {
	}

	/**
	 * Returns the tutorial actors to boardGroup. Names from DisplayBoard contain one '-', which
	 * splits into two parts, so these actors go back at child index 1 and draw near the bottom of
	 * the group.
	 */
	void addTutorialHighlightedCellsToBoard() {
		gamescreen.setTutorialTransparentScreenIndex(150000);

		if (cellImagesArray != null) {
			for (Actor a : cellImagesArray) {
				String[] values = a.getName().split("-");
				if (values.length == 3) {

					int indexs = Integer.parseInt(values[2]);
					boardGroup.addActorAt(indexs, a);
				} else {
					boardGroup.addActorAt(1, a);
				}
			}

		}
	}

	public void didGameExitPopUpAppeared() {
	}

	/**
	 * Called on each selection and after each move. It returns the previously lifted actors, then
	 * lets parseTutorialArray show the first step or hide the overlay.
	 */
	void showTutorialNextMove() {

		if (tutorialCellLocation.length() > 0) {
			addTutorialHighlightedCellsToBoard();
			cellImagesArray.clear();
			parseTutorialArray();
		}

	}

	/**
	 * Decides whether the piece at (originX, originY) may reach (finalX, finalY), where X is the
	 * row and Y the column. With checkingBlockers true it tests a legal move: the target must be
	 * neither Killed nor Blank, the source must be jelly-free and not Blank, and every square
	 * between them must be Blank, except for knights. With false, as in powered chains, only Block
	 * targets and the movement pattern matter. Types without a rule, such as coin or Any, return
	 * false.
	 */
	public boolean isValidTarget(int originX, int originY, int finalX,
			int finalY, boolean checkingBlockers) {
		boolean isValidMove = false;
		int xIter, yIter;
		if (finalX > cell.length
				|| finalY > cell[0].length
				|| finalX < 0 || finalY < 0) {
			return false;
		}

		TypePiece srcType = cell[originX][originY].getPiece()
				.getPieceType();
		TypePiece destType = cell[finalX][finalY].getPiece().getPieceType();
		if (cell[finalX][finalY].getPiece().getState() == PieceState.Killed
				&& checkingBlockers)
			return false;
		if (cell[originX][originY].getJellyCount()
				> 0 && checkingBlockers)
			return false;
		if ((destType == TypePiece.Blank || srcType == TypePiece.Blank)
				&& checkingBlockers)
			return false;

		// Block squares are never targets, in either mode.
		if (destType == TypePiece.Block) {
			return false;
		}

		int incrX = 0, incrY = 0, diffX, diffY;
		diffX = originX - finalX;
		diffY = originY - finalY;
        if (diffX < 0)
			diffX *= -1;
        if (diffY < 0)
			diffY *= -1;
        if (diffX == 0 && diffY == 0)
			return false;

        // Unit step from origin toward target on each axis, 0 where that axis does not change; the
        // walk below uses it.
        if (originY > finalY)
			incrY = -1;
        else if (originY < finalY)
			incrY = 1;

        if (originX > finalX)
			incrX = -1;

        else if (originX < finalX)
			incrX = 1;

        xIter = originX + incrX;
        yIter = originY + incrY;

        // every square between origin and target has to be empty, except for knights
        if (checkingBlockers
				&& srcType != TypePiece.knight) {
			// Example: a queen moving from (3,3) to (3,6) steps by (0,1) and needs (3,4) and (3,5)
			// to be Blank. For a target off these lines, the walk passes beside it and ends at the
			// first non-Blank square or the grid edge, and the pattern check below rejects the
			// move.
			while (!(xIter == finalX && yIter == finalY)) {

				if (cell[xIter][yIter].getPiece() == null
						|| cell[xIter][yIter].getPiece().getPieceType() != TypePiece.Blank) {

					return false;
				}
				else {
					xIter += incrX;
					yIter += incrY;
					if (xIter < 0 || yIter < 0 || xIter == cell.length
					 || yIter == cell[xIter].length) {

						break;
					}
				}
			}
		}
		// Knight: exactly (1,2) or (2,1) away, since the offsets sum to 3 and neither is 0.
		if (srcType == TypePiece.knight) {
			if (diffX == 0 || diffY == 0)
				return false;
			if ((diffX + diffY) == 3)
				return true;
			else
				return false;
		} else if (srcType == TypePiece.Rook) {
			if (diffX == 0 || diffY == 0)
				return true;
			else
				return false;
		}

		else if (srcType == TypePiece.king) {
			// King: one square in any direction. A sum of 1 or a (1,1) diagonal sets isValidMove;
			// anything farther leaves it false.
			if (diffX == 0 && diffY == 0)
				return false;
			if ((diffX + diffY) > 2) {
            } else if ((diffX + diffY) == 1) {
                isValidMove = true;
            } else if ((diffX == 1 && diffY == 1)) {
                isValidMove = true;

            }

		}

		else if (srcType == TypePiece.Bishop) {
			if (diffX == diffY)
				return true;
			else
				return false;
		} else if (srcType == TypePiece.pawn) {
			// Pawn: exactly one square diagonally, in any direction.
			if (diffX == diffY && diffX == 1)
				return true;
			else
				return false;
		} else if (srcType == TypePiece.pawn) {
			if (diffX == 0 && diffY == 0)
				return false;
			else if (diffX == 0 || diffY == 0) {
				return true;
			} else if (diffX == diffY) {
				return true;

			} else {
				return false;
			}

		} else if (srcType == TypePiece.queen) {
			// Queen: straight or diagonal, at any distance.
			if (diffX == 0 && diffY == 0)
				return false;
			else if (diffX == 0 || diffY == 0) {
				return true;
			} else if (diffX == diffY) {
				return true;
			} else {
				return false;
			}
		}

		return isValidMove;
	}

	/**
	 * Marks every legal target of the selected square with the possible-move texture.
	 */
	public void findPossibleMoves(int selectedCellX, int selectedCellY,
                                  Piece piece) {
		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[i].length; j++) {
				if (isValidTarget(selectedCellX,
						selectedCellY, i, j, true)) {
					ShowPossibleMoveOnCell(cell[i][j]);

				}
			}
		}

	}

	void ShowPossibleMoveOnCell(Cell celltarget) {

		celltarget
				.setCellHighLightedImage(GameScreenAssets.img_chess_board_highlight_possible_moves);

	}

	/**
	 * True when the objective reports no moves left, or when no piece anywhere has a legal move.
	 * The scan tries every source against every target and stops at the first legal move, so a 10
	 * x 10 grid costs up to 10,000 isValidTarget calls.
	 */
	public boolean checkIfGameFinished() {
		boolean GameOver = true;
		if (!objective.checkIfMovesAreOver()) {
			for (int i = 0; i < cell.length; i++) {
				for (int j = 0; j < cell[i].length; j++) {
					for (int x = 0; x < cell.length; x++) {
						for (int y = 0; y < cell[x].length; y++) {
							if (isValidTarget(i, j, x,
									y, true)) {
								GameOver = false;
								return GameOver;
							}

						}
					}
				}
			}
		}

		return GameOver;
	}

	/**
	 * Shows a hint after more than 5000 ms without a move or hint; a null timestamp counts as 0.
	 * Both timestamps are cut to int before subtracting, and the difference still comes out right
	 * for gaps under about 24 days because the truncation cancels.
	 */
	public void checkTimeDifference() {
		Date dt = new Date();
		int timeDifference = 0;
		if (TimeOfLastMovedPiece != null) {

			timeDifference = (int) dt.getTime() - (int) TimeOfLastMovedPiece.getTime();
		}
		if (timeDifference > 5000) {

			showHint();
			// Restarts the clock after the hint, since showHint left it null.
			TimeOfLastMovedPiece = dt;

		}
	}

	/**
	 * In the Normal state, shakes the first legal move found, scanning sources and then targets in
	 * row-major order. The loops run to the end, but the flag keeps it to one hint. Outside Normal
	 * it only restarts the idle clock.
	 */
	public void showHint() {

			if (gamescreen.gameState == GameStates.Normal) {

				TimeOfLastMovedPiece = null;
				boolean validMovefound = false;
				for (int i = 0; i < cell.length; i++) {
					for (int j = 0; j < cell[i].length; j++) {

						for (int x = 0; x < cell.length; x++) {
							for (int y = 0; y < cell[x].length; y++) {

								if (isValidTarget(i, j,
										x, y, true)) {
									if (!validMovefound) {
										validMovefound = true;

										showHintOnCell(cell[i][j], cell[x][y]);
									}
								}
							}
						}
					}
				}

			} else {
				Date dt = new Date();
				TimeOfLastMovedPiece = dt;
			}

	}

	/**
	 * Cancels running actions on both images, then shakes each one; each completion action clears
	 * that image's actions again.
	 */
	void showHintOnCell(final Cell CellSource, final Cell CellTarget) {

		CellSource.getPiece().getPieceImage().clearActions();
		CellTarget.getPiece().getPieceImage().clearActions();

		EffectsClass.create_Shake_BTN(CellSource.getPiece().getPieceImage(),
				1.0f, 1.0f, 15, 0, 0.5f, new Action() {

                    @Override
                    public boolean act(float delta) {

                        CellSource.getPiece().getPieceImage().clearActions();

                        return false;
                    }
                });
		EffectsClass.create_Shake_BTN(CellTarget.getPiece().getPieceImage(),
				1.0f, 1.0f, 15, 0, 0.5f, new Action() {

					@Override
					public boolean act(float delta) {

						CellTarget.getPiece().getPieceImage().clearActions();

						return false;
					}
				});

	}

	/**
	 * Straight and corner border actors made by createBordersWithCorner.
	 */
	Array<SmartModel> borderImageArray=new Array<SmartModel>();

	// the textures createBordersWithCorner loads for the border images
	Array<Texture> borderTextures=new Array<Texture>();

	/**
	 * Releases the border textures; GameScreen.dispose calls it, once the board is no longer drawn.
	 */
	public void dispose() {
		for (Texture texture : borderTextures)
			texture.dispose();
	}

	/**
	 * Sets the objective text and target images at level start from the objective's piece entries,
	 * where each entry's name is the part before '='. With one entry, only the first target group
	 * is shown, moved to a fixed spot at 4/9 of the stage width; with two entries, both groups
	 * show. Kill objectives on coins keep the label's current text, read from the level file,
	 * instead of the default caption. Other objective types keep that text and drop both target
	 * groups.
	 */
	public void showObjectiveOnGameStart() {

		ObjectiveType obj = objective.getObjectiveType();

		switch (obj) {

		case targetScore:

			break;

		case savePieces:

			gamescreen.setObjectiveText("Capture All Black Pieces");

			String[] pieces = objective.getKillingOrSavingPieces();

			gamescreen.setTargetImage1(getEquivalentType(pieces[0].trim()
					.split("=")[0]
					.toLowerCase()));
			if (pieces.length > 1) {
				gamescreen.DisableTargetGroups(false,false);

				gamescreen.setTargetImage2(getEquivalentType(pieces[1]
						.trim().split("=")[0]
						.toLowerCase()));
			} else {
				gamescreen.TargetIndicatorGroup1
						.setPosition(
										gamescreen.getStage().getWidth() *(4f/9f),
										gamescreen.getStage().getHeight() *(0.7734375f)


						);
				gamescreen.DisableTargetGroups(false,true);
			}



			break;

		case killPieces:
			String[] pieces2 = objective.getKillingOrSavingPieces();
			System.out.print("savingorKilling"+pieces2[0]+"\n\n");
			gamescreen.setTargetImage1(getEquivalentType(pieces2[0]
					.trim().split("=")[0]
					.toLowerCase()));

			if(getEquivalentType(pieces2[0]
					.trim().split("=")[0]
					.toLowerCase())==TypePiece.coin){
				gamescreen.setObjectiveText(gamescreen.ObjectiveLabel.getText());
			}else{

				gamescreen.setObjectiveText("Capture All Black Pieces");
			}

			if (pieces2.length > 1) {
				System.out.print("savingorKillingsecond"+pieces2[1]+"\n\n");
				objective.getTotalCountOfPieceToBeKilled(objective
						.getKillingOrSavingPieces()[0].trim()
						.split("=")[0].toLowerCase());
				objective.getTotalCountOfPieceToBeKilled(objective.getKillingOrSavingPieces()[1].trim().split("=")[0]
						.toLowerCase());


				gamescreen.DisableTargetGroups(false,false);

				gamescreen.setTargetImage2(getEquivalentType(pieces2[1]
						.trim().split("=")[0]
						.toLowerCase()));

				if(getEquivalentType(pieces2[1]
						.trim().split("=")[0]
						.toLowerCase())==TypePiece.coin){
					gamescreen.setObjectiveText(gamescreen.ObjectiveLabel.getText());
				}
			} else {
				objective.getTotalCountOfPieceToBeKilled(objective
						.getKillingOrSavingPieces()[0].trim()
						.split("=")[0].toLowerCase());

				gamescreen.TargetIndicatorGroup1
						.setPosition(
										gamescreen.getStage().getWidth() *(4f/9f),
										gamescreen.getStage().getHeight() *(0.7734375f)


						);
				gamescreen.DisableTargetGroups(false,true);
			}



			break;
		case jelly:

			gamescreen.setObjectiveText("Destroy All Cages");
			gamescreen.setTargetImage1(TypePiece.Blank);
			gamescreen.TargetIndicatorGroup1
					.setPosition(
							gamescreen.getStage().getWidth() *(4f/9f),
							gamescreen.getStage().getHeight() *(0.7734375f)


					);
			// Lowers the jelly icon's scale by 0.4, for example from 1 to 0.6.
			gamescreen.Target_Indicator_Image1.scaleBy(-0.4f);

			gamescreen.DisableTargetGroups(false,true);


			break;
		default:

			gamescreen.setObjectiveText((gamescreen.ObjectiveLabel.getText()));
			gamescreen.TargetIndicatorGroup1.remove();
			gamescreen.TargetIndicatorGroup2.remove();
			break;

		}

		updateLabels();

	}

	/**
	 * Maps a name to a TypePiece, ignoring case; any name not listed, including "blank" and
	 * "rock", comes back as Rook.
	 */
	TypePiece getEquivalentType(String piece) {

		TypePiece type = TypePiece.Rook;
		piece = piece.toLowerCase();

		if (piece.equals("rook")) {
			type = TypePiece.Rook;
		} else if (piece.equals("bishop")) {
			type = TypePiece.Bishop;
		} else if (piece.equals("queen")) {
			type = TypePiece.queen;
		} else if (piece.equals("king")) {
			type = TypePiece.king;
		} else if (piece.equals("knight")) {
			type = TypePiece.knight;
		} else if (piece.equals("pawn")) {
			type = TypePiece.pawn;
		} else if (piece.equals("any")) {
			type = TypePiece.Any;
		} else if (piece.equals("coin")) {
			type = TypePiece.coin;
		}
		return type;

	}


	/**
	 * Refreshes the moves, target and undo labels. Jelly and targetScore objectives count jellies;
	 * save and kill objectives count the entries named before '=' in the objective's piece list,
	 * with a second pair only when there are two entries. Save objectives show targets with an
	 * empty current value, while the others show current and target. The undo label shows
	 * UndoArrayIndex, the snapshots left, not undoCount.
	 */
	void updateLabels() {
		String valTarget;
		String valTarget2;
		String valCurrent;

		gamescreen.movesCountText.setText("Moves\n"
				+ moveCount);

		 ObjectiveType obj = objective.getObjectiveType();

		String[] pieces = objective
				.getKillingOrSavingPieces();

		int objTarget = 0;
		int objCurrent = 0;

		int objTarget2 = 0;
		int objCurrent2 = 0;
		switch (obj) {


		case targetScore:
		case jelly:

			objTarget = objective
					.getTotalCountJellies();
			objCurrent = objective
					.getCurrentCountOfJellies();

			break;

		case savePieces:

			objTarget = objective
					.getTotalCountOfPieceSaved(pieces[0].trim()
							.split("=")[0].toLowerCase());
			objCurrent = objective
					.getCurrentCountOfPieceSaved(pieces[0].trim()
							.split("=")[0].toLowerCase());

			if (objective.getKillingOrSavingPieces().length > 1) {
				gamescreen.DisableTargetGroups(false,false);
				objTarget2 = objective
						.getTotalCountOfPieceSaved(objective
								.getKillingOrSavingPieces()[1]
								.trim().split("=")[0].toLowerCase());
				objCurrent2 = objective
						.getCurrentCountOfPieceSaved(objective
								.getKillingOrSavingPieces()[1]
								.trim().split("=")[0].toLowerCase());



			}
			else {

				gamescreen
						.DisableTargetGroups(false,true);
			}
			break;
		case killPieces:
			objTarget = objective
					.getTotalCountOfPieceToBeKilled(objective
							.getKillingOrSavingPieces()[0].trim()
							.split("=")[0].toLowerCase());
			objCurrent = objective
					.getCurrentCountOfPieceKilled(objective
							.getKillingOrSavingPieces()[0].trim()
							.split("=")[0].toLowerCase());

			if (objective.getKillingOrSavingPieces().length > 1) {
				gamescreen
						.DisableTargetGroups(false,false);
				objTarget2 = objective
						.getTotalCountOfPieceToBeKilled(objective
								.getKillingOrSavingPieces()[1]
								.trim().split("=")[0].toLowerCase());
				objCurrent2 = objective
						.getCurrentCountOfPieceKilled(objective
								.getKillingOrSavingPieces()[1]
								.trim().split("=")[0].toLowerCase());
			} else {
				gamescreen
						.DisableTargetGroups(false,true);
			}
			break;
		default:
			break;
		}


		if (obj == ObjectiveType.savePieces) {

			gamescreen.setTargetLabelInGroupOne("",""
					+ objTarget);
			gamescreen.setTargetLabelInGroupTwo("",""
					+ objTarget2);
			gamescreen.updateScore(objective.getCurrentScore());

			gamescreen.UndoLabel.setText(
					"" +
					UndoArrayIndex);


		} else {

			if (objTarget < 10) {
				valTarget = "0" + objTarget;
			} else {
				valTarget = "" + objTarget;
			}
			if (objCurrent < 10) {
				valCurrent = "0" + objCurrent;
			} else {
				valCurrent = "" + objCurrent;
			}
			if (objTarget2 < 10) {
				valTarget2 = "0" + objTarget2;
			} else {
				valTarget2 = "" + objTarget2;
			}
			if (objCurrent2 < 10) {
				valCurrent = "0" + valCurrent;
			}

			gamescreen.setTargetLabelInGroupOne(""
					+ objCurrent, "" + objTarget);
			gamescreen.setTargetLabelInGroupTwo(""
					+ objCurrent2, "" + objTarget2);

			gamescreen.updateScore(objective.getCurrentScore());
			gamescreen.UndoLabel.setText(
					"" + UndoArrayIndex);

		}

	}

	/**
	 * Pushes a snapshot of the grid, score and kill total. The array doubles when full, 64 to 128
	 * and so on, so the index never runs past its end.
	 */
	void saveUndomove() {
		if (UndoArrayIndex == undoArray.length)
			undoArray = java.util.Arrays.copyOf(undoArray, UndoArrayIndex * 2);
		undoArray[UndoArrayIndex] = new UndoClass();
		undoArray[UndoArrayIndex].SetCellArray(cell);
		undoArray[UndoArrayIndex].SetScore(objective
				.getCurrentScore());
		undoArray[UndoArrayIndex]
				.setCountOfPieceskilled(objective.totalCountOfPieceskilledOfAllTypes);
		UndoArrayIndex++;

	}

	void DisPlayCell(Cell[][] cellA) {
		for (int i = 0; i < cellA.length; i++) {
			for (int j = 0; j < cellA[0].length; j++) {
			}
		}

	}

	/**
	 * Performs the same restore as PerformUndo without counting an undo. movePieces and
	 * AddExtraCoins call it right after saveUndomove, so it pops the snapshot just pushed: the
	 * index ends where it started and the board is redrawn from that snapshot's grid.
	 */
	private void PerformUndoInternal() {

		if (gamescreen.gameState == GameStates.Normal && !undoDisabled && UndoArrayIndex > 0) {

			gamescreen.gameState = GameStates.InTransition;
			boardGroup.remove();

			cell = undoArray[UndoArrayIndex - 1].cellArray;

			DisplayBoard();
			objective.SetCellForUndo(
					cell,
					undoArray[UndoArrayIndex - 1].Score,
					undoArray[UndoArrayIndex - 1].totalCountOfPieceskilledOfAllTypes);

			resetSelectionAndIdleTime();

			resetCell();

			UndoArrayIndex--;

			updateLabels();
			gamescreen.gameState = GameStates.Normal;

		}

	}

		/**
		 * Restores the newest snapshot. It removes the old board group, swaps in the saved grid,
		 * rebuilds the actors and their listeners with DisplayBoard, restores score and kill
		 * total, clears the selection and idle clock, and pops the snapshot, holding InTransition
		 * while it runs.
		 */
		public void PerformUndo() {

				if (gamescreen.gameState == GameStates.Normal &&
						!undoDisabled
						) {
					// Counted for logging on every allowed attempt, even when nothing is left to
					// undo.
					undoCount++;
					if (UndoArrayIndex > 0) {


						gamescreen.gameState = GameStates.InTransition;
						boardGroup.remove();

						cell = undoArray[UndoArrayIndex - 1].cellArray;

						DisplayBoard();

						objective.SetCellForUndo(
								cell,
								undoArray[UndoArrayIndex - 1].Score,
								undoArray[UndoArrayIndex - 1].totalCountOfPieceskilledOfAllTypes);

						resetSelectionAndIdleTime();

						resetCell();
						updateLabels();

						UndoArrayIndex--;

						updateLabels();
						gamescreen.gameState = GameStates.Normal;
					}
				}

		}

	/**
	 * Reports the piece type to the objective before the caller blanks it, optionally runs the
	 * piece's own kill animation, and hides the image after 0.6 seconds.
	 */
	void KillPiece(final Piece piece, final int value, boolean animateSinglePiece) {

		objective.pieceKilled(piece.getPieceType().toString());

		if (animateSinglePiece)
			piece.runKillingAnimation();

		Action removePiece=new Action() {

			@Override
			public boolean act(float delta) {
				piece.getPieceImage().clearActions();
				piece.getPieceImage().setVisible(false);
				return false;
			}
		};

		piece.getPieceImage().addAction(
				sequence(delay(0.6f), removePiece));

	}

	public void runGameStartAnimation(boolean isTutorial) {

		Action clearScoreActions = new Action() {

			@Override
			public boolean act(float delta) {
				float screenWidth = gamescreen.getStage().getWidth();
				for (int i = 0; i < cell.length; i++) {
					for (int j = 0; j < cell[i].length; j++) {
					}
				}
				gamescreen.ScoreLabel.clearActions();
				return false;
			}
		};
	}

	/**
	 * Kill sound for each powered piece type; other types fall back to 2, the id RunKillSequence
	 * uses for unpowered pieces.
	 */
	int getEquivalentSoundId(TypePiece piece) {

		int soundId = 0;
		switch (piece) {
		case Bishop:

			soundId = 9;

			break;
		case Rook:

			soundId = 5;

			break;
		case knight:

			soundId = 6;

			break;
		case queen:
			soundId = 10;

			break;
		case king:
			soundId = 8;

			break;
		case pawn:
			soundId = 7;

			break;

		default:
			soundId = 2;
			break;
		}
		return soundId;
	}

	/**
	 * The order matters. One jelly layer is removed and its image updated, KillPiece reports the
	 * piece while it still has its type, and only then is the type set to Blank.
	 */
	void KillOnTargetCell(final Cell cellTarget, final int value,
			boolean animateSinglePiece) {

		cellTarget.DecreaseJellycount();

		cellTarget.changeJellyImage();// for changing jelly image

		KillPiece((cellTarget).getPiece(), value, animateSinglePiece);

		cellTarget.getPiece().SetPieceType(TypePiece.Blank);

	}

	/**
	 * Animates the attacker to the target cell over 0.6 seconds and, on a timer of delayTime,
	 * swaps the Piece objects between the cells. The attacker takes the target cell's row and
	 * column, and the blanked target piece moves to the start cell as a Blank. With three waves
	 * the swap comes at 0.961 s, after the last wave at 0.9 s. After the move and a further 0.3 +
	 * delayTime wait, the tutorial advances and startMovingPieces runs.
	 */
	void MovePieceNew(final Piece piece, final Cell StartCell,
			final Cell EndCell) {
		Timer timer = new Timer();

		timer.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				Piece temp = EndCell.getPiece();
				EndCell.setPiece(StartCell.getPiece());
				EndCell.getPiece().setCellRow(EndCell.getCellRow());
				EndCell.getPiece().setCellColumn(
						EndCell.getCellColumn());

				StartCell.setPiece(temp);
				StartCell.getPiece().SetPieceType(TypePiece.Blank);
				StartCell.getPiece().setCellRow(StartCell.getCellRow());
				StartCell.getPiece().setCellColumn(
						StartCell.getCellColumn());

			}
		}, (delayTime), 0, 0);
		float MoveTime = 0.6f;

		// The state is read after InitiateMovePiecesNew and before the swap timer fires, so the
		// start cell still holds the attacker, and an attacker powered by this capture plays 138.
		if (StartCell.getPiece().getState() == PieceState.Powered) {
			AudioResources.getInstance().play(138);
		} else {
			AudioResources.getInstance().play(122);
		}

		piece.getPieceImage()
				.addAction(
						sequence(
								moveTo(EndCell.getCellImage().getX(), (EndCell
										.getCellImage().getY()), MoveTime),
								delay((float) (0.3 + delayTime)),
								new Action() {

									@Override
									public boolean act(float delta) {
										showTutorialNextMove();

										piece.getPieceImage().clearActions();

										startMovingPieces();

										return false;
									}
								}));
	}

	/**
	 * Starts the shift that each cell requests through movePositionX/Y: every non-Blank, non-Block
	 * piece whose cell points elsewhere glides to that cell's image over 0.6 seconds, then waits
	 * 0.3 + delayTime. The first animation to finish calls checkForGameTransitions with
	 * checkedGameTransition true. If nothing moves, it is called at once with the flag false, so
	 * MovePieces is not applied.
	 */
	void startMovingPieces() {

		checkedGameTransition = false;
		anyPieceMoving = false;
		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[0].length; j++) {

				int MoveCellX = cell[i][j].movePositionX;
				int MoveCellY = cell[i][j].movePositionY;

				final Cell EndCell = cell[MoveCellX][MoveCellY];

				final Piece piece = cell[i][j].getPiece();

				if ((MoveCellX != i || MoveCellY != j)
						&& (piece.getPieceType() != TypePiece.Blank && piece
								.getPieceType() != TypePiece.Block)) {

					if (!anyPieceMoving) {
						anyPieceMoving = true;

					}

					piece.getPieceImage()
							.addAction(
									sequence(
											moveTo(EndCell.getCellImage()
													.getX(), (EndCell
													.getCellImage().getY()),
													0.6f),
											delay((float) (0.3 + delayTime)),
											new Action() {

												@Override
												public boolean act(float delta) {
													piece.getPieceImage()
															.clearActions();

													if (!checkedGameTransition) {
														checkedGameTransition = true;
														checkForGameTransitions();
													}

													return false;
												}
											}));
				}
			}
		}
		if (!anyPieceMoving) {

			anyPieceMoving = true;
			checkForGameTransitions();
		}
	}

	/**
	 * Ends a move: the state returns to Normal, images reset, the grid shifts if pieces moved,
	 * coins are added and labels refreshed. Win is checked before loss, so a winning move never
	 * counts as lost.
	 */
	void checkForGameTransitions() {
		gamescreen.gameState = GameStates.Normal;

		resetCell();
		if (checkedGameTransition) {
			movePieces();
		}
		AddExtraCoins();
		updateLabels();
		checkIfGameWin();
		checkIFGameover();

	}
	/**
	 * MovePieces produces the shifted grid; the save and internal undo that follow redraw the
	 * board from it and leave UndoArrayIndex unchanged.
	 */
	void movePieces() {

		MovePieces obj = new MovePieces();
		obj.SetCellArray(cell);// here the cell is moved
		cell = obj.cellArray;
		saveUndomove();
		PerformUndoInternal();

	}

	/**
	 * Turns every Blank piece on a cell with jelly into a visible Normal coin with the coin
	 * texture. When coins were added, or the stored unlocked level is still 1, the board is
	 * redrawn through the save and internal undo pair; otherwise only the objective and labels are
	 * synced with the grid.
	 */
	private void AddExtraCoins(){
		boolean coinAdded = false;
		for (int i = 0; i < cell.length; i++) {
			for (int j = 0; j < cell[i].length; j++) {

				if (cell[i][j].getJellyCount() > 0) {

					final Piece piece = cell[i][j].getPiece();

					if (piece.getPieceType() == TypePiece.Blank) {

						coinAdded = true;

						cell[i][j].getPiece().SetPieceType(
								TypePiece.coin);
						cell[i][j].getPiece().setState(
								PieceState.Normal);
						cell[i][j].getPiece()
								.setCellRow(cell[i][j].getCellRow());
						cell[i][j].getPiece().setCellColumn(
								cell[i][j].getCellColumn());

						piece.getPieceImage().setTextureRegion(
								GameScreenAssets.img_chess_piece_coin,
								true);

						piece.getPieceImage().setVisible(true);
					}
				}
			}
		}
		int totalLevlUnlocked = Storage.getInstance().getInteger(LevelsScreen.getMaXLockedLevelString(gamescreen.CurrentCategoryNumber), 1);

		P("CoinAdded=" + coinAdded);
		if (!coinAdded && !(totalLevlUnlocked==1))

		{

			objective.SetCellForUndo(
					cell, objective.getCurrentScore(),
					objective.totalCountOfPieceskilledOfAllTypes);

			resetSelectionAndIdleTime();
			updateLabels();

		} else {

			saveUndomove();
			PerformUndoInternal();

		}

	}

	/**
	 * Config file for the current category, counted from 1: category 3 reads the third path.
	 * Categories outside 1 to 9 throw ArrayIndexOutOfBoundsException.
	 */
	String getConfigFile() {

		String[] ArrayConf = {
		"data/ConfigrationFiles/ConfigrationFileBeginnerNew.txt",
				"data/ConfigrationFiles/ConfigrationFileDifficuiltNew.txt",
			"data/ConfigrationFiles/ConfigrationFileMarchingArmyNewConfLatest.txt",
			"data/ConfigrationFiles/ConfigrationFileIntitialNewLevels.txt",
					"data/ConfigrationFiles/ConfigrationFileReorganiseLevels.txt",
					"data/ConfigrationFiles/ConfigrationFileMarchingLevels.txt",
					"data/ConfigrationFiles/ConfigrationFilePawn.txt",
					"data/ConfigrationFiles/ConfigrationFileKnight.txt",
					"data/ConfigrationFiles/ConfigrationFileQueen.txt",

		};

		return ArrayConf[gamescreen.CurrentCategoryNumber - 1];
	}

	/**
	 * Finds this level's file name in the category config. Line breaks are removed and the text is
	 * split on "::", and each part after the first reads "level=file". For "::1=a.txt::2=b.txt"
	 * and level 2 it returns "b.txt"; trim drops the newline appended to the last part. Returns
	 * null when the level is not listed.
	 */
	String getLevelFileName() {

		StringBuffer allLevelsBuf = new StringBuffer();
		String fileStr;
		byte[] data;
		FileHandle file;

		file = Gdx.files.internal(getConfigFile());

		data = file.readBytes();
		fileStr = new String(data);
		fileStr = fileStr.replaceAll("\r\n", "");
		fileStr = fileStr.replaceAll("\n", "");
		allLevelsBuf.append(fileStr).append("\n");

		String[] Leveldata = allLevelsBuf.toString().split("::");

		for (int i = 1; i < Leveldata.length; i++) {
			String[] FileSplit = Leveldata[i].split("=");

			if (FileSplit[0].equals("" + LevelNumber)) {
				return FileSplit[1].trim();
			}
		}

		return null;
	}

	/**
	 * Darkens a piece based on the objective's piece entries; coins never change. For kill
	 * objectives, a piece of a named type turns black. For the others, a piece that differs from
	 * any named type does, so with two different entries every non-coin piece turns black.
	 */
	void setColorOfSpecificPieces(Piece piece) {

		String[] killOrSave = objective.getKillingOrSavingPieces();
		TypePiece type=TypePiece.Bishop;
		if (killOrSave != null) {

			for (int k = 0; k < killOrSave.length; k++) {
				type = getEquivalentType(killOrSave[k].split("=")[0].trim());
				if (piece.getPieceType() != TypePiece.coin)

				{
					if (objective.getObjectiveType() == ObjectiveType.killPieces) {

						if (piece.getPieceType() == type) {

							piece.setPieceToBlack();
							setBlackTexture(piece);
						}
					} else {
						if (piece.getPieceType() != type) {

							piece.setPieceToBlack();
							setBlackTexture(piece);
						}
					}
				}
			}

		}

	}

	/**
	 * Swaps in the dark image for the piece's type and state; types without a dark image are left
	 * unchanged.
	 */
	void setBlackTexture(Piece piece) {

		TypePiece type = piece.getPieceType();

		switch (type) {

		case Bishop:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Gbishop_dark);

			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_bishop_dark);

			}

			break;
		case Rook:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Grook_dark);
			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_rook_dark);
			}

			break;

		case knight:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Gknight_dark);
			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_knight_dark);
			}

			break;

		case queen:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Gqueen_dark);
			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_queen_dark);
			}

			break;
		case king:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Gking_dark);
			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_king_dark);
			}

			break;
		case pawn:

			if (piece.getState() == PieceState.Powered) {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_Gpawn_dark);
			} else {
				piece.setPieceImage(GameScreenAssets.img_chess_piece_pawn_dark);
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Builds the grid and configures the objective from the level file. Line breaks are dropped
	 * and the text is split on "||": part 0 is "rows,cols", part 1 the squares separated by '|',
	 * part 2 the objective text with "$*$" for spaces, part 3 the objective name, part 4 its spec,
	 * part 5 an optional tutorial and part 6 an optional "MOVES,n". Text without "||" builds no
	 * grid.
	 */
	void ReadFile() {

		ObjectiveType objectiveType = null;

		StringBuffer allLevelsBuf = new StringBuffer();
		byte[] data;
		FileHandle file;
		String levelStr;
		String[] levelStrParts;
		String[] cordStr;
		String[] squareStrArr;

		int rows;
		int cols;
		String pieceName = "";
		TypePiece celltype = null;
		int i;
		int j;

		String readFileName = null;

		String fileStr;

		P("");

		readFileName = getLevelFileName();

		if (readFileName != null) {
			P("ReadFile " + readFileName);
		} else {
			P("NO file exit in configue");
		}

		// Uses the file named in the category config, otherwise
		// data/NewLevels/level_<LevelNumber>.txt.
		if (readFileName != null)
			file = Gdx.files.internal("data/" + readFileName);
		else
			file = Gdx.files.internal("data/NewLevels/level_"
					+ LevelNumber + ".txt");
		if (!file.exists()) {
			System.out.print("Error , No File at given location");
		}

		data = file.readBytes();
		fileStr = new String(data);
		fileStr = fileStr.replaceAll("\r\n", "");
		fileStr = fileStr.replaceAll("\n", "");
		allLevelsBuf.append(fileStr).append("\n");
		levelStr = allLevelsBuf.toString();

		// instantiating and initialising the blank cell array
		if (levelStr.indexOf("||") != -1) {

			int[] dimensions = new int[2];

			levelStrParts = levelStr.split("\\|\\|");
			cordStr = levelStrParts[0].split(",");
			rows = Integer.parseInt(cordStr[0]);
			cols = Integer.parseInt(cordStr[1]);
			squareStrArr = levelStrParts[1].split("\\|");

			// one extra row and column of blocks on each side
			dimensions[0] = rows + 2;
			dimensions[1] = cols + 2;

			// instantiating the cell array
			cell = new Cell[dimensions[0]][dimensions[1]];

			String objectiveSpec = levelStrParts[4];
			String objectiveText = levelStrParts[2];
			objectiveText = objectiveText
					.replace("$*$", " ");

			String objectiveName = levelStrParts[3].trim().toLowerCase();



			if (objectiveName.equals("targetscore")) {
				objectiveType = ObjectiveType.targetScore;
			} else if (objectiveName.equals("savepieces")) {
				objectiveType = ObjectiveType.savePieces;
			} else if (objectiveName.equals("killpieces")) {
				objectiveType = ObjectiveType.killPieces;
			} else if (objectiveName.equals("jelly")) {
				objectiveType = ObjectiveType.jelly;
			} else if (objectiveName.equals("destination")) {
				initHighLightedPiecesTargetArray(objectiveSpec);

				objectiveType = ObjectiveType.destination;
			} else if (objectiveName.equals("destination_save")) {
				initHighLightedPiecesTargetArray(objectiveSpec);

				objectiveType = ObjectiveType.destination_save;
			}

			// Parts 5 and 6 count only when they are longer than 5 characters.
			if (levelStrParts.length > 5
					&& levelStrParts[5].length() > 5
					) {
				gamescreen.isTutorial =true;

				initTutorialArray(levelStrParts[5]);
			}

			if (levelStrParts.length > 6
					&& levelStrParts[6].length() > 5
					) {

				String[] MovesArray = levelStrParts[6].split(",");

				// Only an entry starting with "MOVES" sets the move limit.
				if (MovesArray[0].equals("MOVES")) {
					objective.setInitialMovesCount(Integer
							.parseInt(MovesArray[1].trim()));
				}

			}

			gamescreen.ObjectiveLabel.setText(objectiveText);
			gamescreen.setObjectiveText(objectiveText);

			objective.setObjectiveLevel(LevelNumber,
					objectiveSpec, objectiveType);
			// blackTrue whiteFalse
			boolean isblack = true;
			boolean isblackold = true;

			// Set before any Cell is built, so getCellWidth gives every cell its final size; a 4 x
			// 5 level gets 6, and an 8 x 6 level gets 8.
			referenceSize = cols > rows ? cols : rows;

			if(referenceSize<6){
				referenceSize=6;
			}

			// Fills the whole padded grid with Block cells first; the loop below overwrites the
			// inner cells and leaves the ring of Blocks.
			for (i = 0; i < (rows + 2); i++) {
				for (j = 0; j < (cols + 2); j++) {
					cell[i][j] = new Cell(TypePiece.Block, false,
							false, 0, 0, getCellWidth(),
							getCellHeight(), i, j, isblack,
							PieceState.Normal, i, j, false, false, "white",false);
				}
			}

			for (i = 0; i < rows; i++) {
				isblackold = isblack;
				for (j = 0; j < cols; j++) {
					PieceState state = PieceState.Normal;

					int MarchingArmyRow = i + 1;
					int MarchingArmyCol = j + 1;

					boolean ishole = false;
					boolean isGenerator = false;
					boolean isEmptySpot=false;
					String cellColor = "white";

					// Squares are row-major, so row i, column j is entry i * cols + j. The fields
					// are: 0 piece name, 1 and 2 numbers passed to the Cell, 3 power flag, 4 and 5
					// the move position, 6 the cell kind, 7 the colour. Fields 3 to 7 are
					// optional.
					String[] squareProps = squareStrArr[i * cols + j].trim()
							.split(",");

					if (squareProps.length > 3) {

						// Exactly "false" means Normal; any other value makes the piece Powered.
						if (squareProps[3].trim().equals("false")) {
							state = PieceState.Normal;
						} else {
							state = PieceState.Powered;
						}
					}

					// The move position defaults to the square itself in padded coordinates, (i +
					// 1, j + 1).
					if (squareProps.length > 4)
						MarchingArmyRow = Integer.parseInt(squareProps[4]
								.trim());

					if (squareProps.length > 5)
						MarchingArmyCol = Integer.parseInt(squareProps[5]
								.trim());

					// 1 marks a generator, 2 a hole and 3 an empty spot; other values mark
					// nothing.
					if (squareProps.length > 6) {
						int value =Integer.parseInt(squareProps[6].trim());
						if (value == 1) {
							isGenerator = true;
						} else if (value == 2) {
							ishole = true;
						}else if (value == 3) {
							isEmptySpot = true;
						}
					}

					if (squareProps.length > 7)
						cellColor = squareProps[7].trim();

					pieceName = squareProps[0].toLowerCase();
					if (pieceName.equals("rook")) {
						celltype = TypePiece.Rook;
					} else if (pieceName.equals("bishop")) {
						celltype = TypePiece.Bishop;
					} else if (pieceName.equals("knight")) {
						celltype = TypePiece.knight;
					} else if (pieceName.equals("coin")) {
						celltype = TypePiece.coin;
					} else if (pieceName.equals("pawn")) {
						celltype = TypePiece.pawn;
					} else if (pieceName.equals("king")) {
						celltype = TypePiece.king;
					} else if (pieceName.equals("queen")) {
						celltype = TypePiece.queen;
					} else if (pieceName.equals("blank")) {

						// A blank square whose field 1 is above 0 starts as a coin.
						if (Integer.parseInt(squareProps[1]) > 0) {
							celltype = TypePiece.coin;
						} else
							celltype = TypePiece.Blank;
					} else if (pieceName.equals("rock")) {
						celltype = TypePiece.Block;
					} else if (pieceName.equals("any")) {
						celltype = TypePiece.Any;
					}

					cell[i + 1][j + 1] = new Cell(celltype, false, false,
							Integer.parseInt(squareProps[1].trim()),
							Integer.parseInt(squareProps[2].trim()),
							getCellWidth(), getCellHeight(), i + 1,
							j + 1, isblack, state,
							MarchingArmyRow, MarchingArmyCol,
							ishole, isGenerator, cellColor,isEmptySpot);

					// The colour alternates along the row. At the end of each row it is set to the
					// opposite of that row's first square, so rows start alternately and the
					// pattern stays a checkerboard for any column count.
					if (isblack) {
						isblack = false;
					} else {
						isblack = true;
					}

				}

				if (isblackold) {
					isblack = false;
				} else {
					isblack = true;
				}

			}

		}
	}

	/**
	 * Takes the part before the first ';', then the value after its first '=', and splits that on
	 * ':'. "dest=3,4:5,6;x" gives "3,4" and "5,6", which are matched against padded-grid indices.
	 */
	private void initHighLightedPiecesTargetArray(String destinationSpec) {

		piecesToBeHighlightForDestination = destinationSpec
				.split(";")[0].trim().split("=")[1].trim().split(":");

	}

	/**
	 * Compares each cell's "row,col" with every trimmed entry and gives the matching cells the
	 * destination texture.
	 */
	private void highLightDestinationPieces() {

		if (piecesToBeHighlightForDestination != null
				&& piecesToBeHighlightForDestination.length != 0) {

			for (int i = 0; i < cell.length; i++) {
				for (int j = 0; j < cell[i].length; j++) {

					for (int k = 0; k < piecesToBeHighlightForDestination.length; k++) {
						String iAndj = i + "," + j;
						if (iAndj.equals(piecesToBeHighlightForDestination[k]
								.trim())) {
							cell[i][j].getCellImage().setTextureRegion(
									GameScreenAssets.wizard_destination_piece_image,
									true);
						}
					}

				}
			}
		}

	}

	/**
	 * Centre of cell (row, col), used for the bolts. Column 2 with cells of 54 and padding 24
	 * gives 108 + 24 + 27 = 159. Cell width / 2 is integer division.
	 */
	public Vector2 boardCoordToScreenCoord(int row, int col) {
		return new Vector2(getCellWidth() * col + getCellPadingX() + getCellWidth() / 2,
				AppSettings.SCREEN_H - getCellPadingY() + (row - 1) * getCellHeight() + getCellHeight() / 2);
	}
}
