/*
 * Tracks a level's objective against a grid of cells and answers whether it has been met.
 * setObjectiveLevel parses the objective definition string into targets for its type. setCell then
 * snapshots the board to fill the initial piece counts, the jelly total and the resolved kill or
 * save targets, so it has to run after setObjectiveLevel. During play, pieceKilled and
 * setKilledPiece update kill counts, jelly progress and score, and checkObjectiveComplete recounts
 * the pieces left where needed before testing the current type's target. Piece types are compared
 * in lower case, and "blank" and "block" are never counted as pieces.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class ObjectiveClass {
    /**
     * Selects which check checkObjectiveComplete runs and which target array setObjectiveLevel
     * fills; it is null until setObjectiveLevel runs, and switching on null throws.
     */
    public ObjectiveType type;
    /**
     * Indexed as [i][j]; destination coordinates x,y are matched against i and j respectively.
     */
    public Cell[][] allCellPieces;

    /**
     * Parsed from the definition for targetScore; the target counts as reached once
     * totalPointsScored is at least this value.
     */
    private int targetScorePoints;
    /**
     * Running score; each kill adds the piece score times (stamina + 1), and undo overwrites it
     * through setCurrentScore.
     */
    private int totalPointsScored;

    // entries of the form piece=count, where "*" stands for every piece of that type
    private String[] savePiecesTarget;

    // entries of the form piece=count, where "*" stands for every piece of that type and "any" for any piece
    private String[] killPiecesTarget;
    boolean checkedOnceForKilling = false;
    /**
     * Jelly layers cleared so far; incremented per kill on a jelly cell, or recomputed from the
     * board after undo.
     */
    private int totalJellyCleared;
    /**
     * Sum of the jelly counts of all cells at setCell time; the baseline for both cleared and
     * remaining jelly.
     */
    private int totalNumberOfJellies;

    // entries of the form piece=x,y:x,y:... separated by ";"
    private String[] destinationPiecesTarget;

    /**
     * Move budget; stays at 100 unless setInitialMovesCount replaces it.
     */
    private int totalCountOfMoves = 100;
    /**
     * Moves used so far, advanced by checkIfMovesAreOver.
     */
    private int currentCountOfMoves= 0;
    /**
     * Initial count per lower-case piece type, taken in setCell; it resolves "*" targets and gives
     * the starting total for "any" kill targets.
     */
    private ArrayMap<String, Integer> totalCountOfAllPieces = new ArrayMap<String, Integer>();

    /**
     * Each piece passed to setKilledPiece, in call order.
     */
    private Array<Piece> killedPieces = new Array<Piece>();

    /**
     * Pieces of each type currently on the board; a type with none left has no entry, and readers
     * treat a missing key as zero.
     */
    private ArrayMap<String, Integer> totalCountOfPiecesLeft = new ArrayMap<String, Integer>();
    /**
     * Save target per piece with "*" replaced by the initial count; filled by setCell only for
     * savePieces.
     */
    private ArrayMap<String, Integer> totalCountOfPiecesToBeSaved = new ArrayMap<String, Integer>();
    /**
     * Kill target per piece with "*" replaced by the initial count; filled by setCell only for
     * killPieces.
     */
    private ArrayMap<String, Integer> totalCountOfPiecesToBeKilled = new ArrayMap<String, Integer>();
    /**
     * Kills per lower-case type recorded by pieceKilled; package-visible, and replaced as a whole
     * by SetCellForUndo.
     */
    ArrayMap<String, Integer> totalCountOfPieceskilledOfAllTypes = new ArrayMap<String, Integer>();

    /**
     * Order matters: the initial counts are built first because calculateTotalPiecesToBeKilled
     * resolves "*" targets from totalCountOfAllPieces.
     */
    public void setCell(Cell cell[][]) {
    	allCellPieces=cell;
    	calculateTotalCountAllPieces();
        calculateTotalJellies();
        calculateTotalLeftPiecesOfAllType();
        calculateTotalPiecesToBeKilled();
    }
    
    /**
     * Adds one kill for the type, ignoring case and skipping blank and block; for example, killing
     * type "A" twice leaves a=2 in the map.
     */
    public void pieceKilled(String pieceType) {
        P("killBefore");
        PArrayMap(totalCountOfPieceskilledOfAllTypes);
        P("pieceKilled="+pieceType);
    	// Lower-casing keeps these keys consistent with the counts built from the board.
    	pieceType=pieceType.toLowerCase();
    	if(pieceType.equals("blank")||pieceType.equals("block"))
    		return;
    	
    	if(totalCountOfPieceskilledOfAllTypes.containsKey(pieceType)) {
    		int count = totalCountOfPieceskilledOfAllTypes.get(pieceType);
    		count++;
    		totalCountOfPieceskilledOfAllTypes.put(pieceType, count);
    }else {
    	totalCountOfPieceskilledOfAllTypes.put(pieceType,1);
    }
        P("killAfter");
        PArrayMap(totalCountOfPieceskilledOfAllTypes);
    }

    /**
     * Returns true only when the current type's target is met; the save and kill branches recount
     * the board first because pieces change between checks, while score and jelly read running
     * counters.
     */
    public boolean checkObjectiveComplete(int level) {
        switch (type) {
            case targetScore:
                if (checkTargetScoreAchieved()) {
                    return true;
                }

                break;
            case savePieces:
                calculateTotalLeftPiecesOfAllType();
                if (checkIfSavedPiecesTargetAchieved()) {
                    return true;
                }

                break;
            case killPieces:
                calculateTotalLeftPiecesOfAllType();
                if (checkNumberOfPiecesKilled()) {
                    return true;
                }

                break;
            case jelly:
                if (checkJellyClearedTarget()) {
                    return true;

                }
                break;
            case destination:
                if (checkIfDestinationObjectiveCompleted()) {
                    return true;
                }
                break;
            case destination_save:
                calculateTotalLeftPiecesOfAllType();
                // Both must hold: every destination holds the piece and the derived save count is
                // respected.
                if (checkIfDestinationObjectiveCompleted()&&checkIfSavedPiecesTargetAchieved()) {
                    return true;
                }
                break;

            default:
                break;
        }
        return false;
    }

   /**
    * Counts occupied cells per type by adding to existing entries; it is called only from setCell.
    */
   private void calculateTotalCountAllPieces() {
        for (int i = 0; i < allCellPieces.length; i++) {
            for (int j = 0; j < allCellPieces[i].length; j++) {

                // Every cell must hold a piece, since getPiece() is dereferenced without a check.
                String pieceType = allCellPieces[i][j].getPiece().getPieceType().toString().toLowerCase();

                if(pieceType.equals("blank") || pieceType.equals("block"))
                    continue;


                if (totalCountOfAllPieces.containsKey(pieceType)) {
                    int count = totalCountOfAllPieces.get(pieceType);
                    count++;
                    totalCountOfAllPieces.put(pieceType, count);
                } else {
                    totalCountOfAllPieces.put(pieceType, 1);
                }
            }

        }

    }

    /**
     * Restores undo state: the board and kill map are replaced, and pieces left and jelly cleared
     * are recomputed from the board against the unchanged jelly total, while initial piece counts
     * stay as they were.
     */
    void SetCellForUndo(Cell cell[][],int Score,ArrayMap<String, Integer> totalCountOfPieces) {
    	this.allCellPieces=cell;
    	totalCountOfPieceskilledOfAllTypes=totalCountOfPieces;
    	calculateTotalLeftPiecesOfAllType();
    	calculateTotalJelliesLeft();
    	setCurrentScore(Score);
    }
    
    /**
     * Only the first ";"-separated entry is read, in the form piece=x,y:x,y; for "p=0,1:2,3" the
     * cells (0,1) and (2,3) must both hold p.
     */
    private boolean checkIfDestinationObjectiveCompleted() {

        // An entry without "=" makes index 1 throw, so each definition must contain it.
        String piece = destinationPiecesTarget[0].split("=")[0];
        String destinationPiecesList = destinationPiecesTarget[0].split("=")[1];
        String[] destinationPieces = destinationPiecesList.split(":");

        // every listed destination must hold the piece
        for (int j = 0; j < destinationPieces.length; j++) {
            int x = Integer.parseInt(destinationPieces[j].trim().split(",")[0]);
            int y = Integer.parseInt(destinationPieces[j].trim().split(",")[1]);

            if (!checkIfPieceIsAtDestination(piece, x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when cell (x,y) holds a piece whose type matches pieceName ignoring case;
     * coordinates outside the board are never reached, so they give false.
     */
    private boolean checkIfPieceIsAtDestination(String pieceName, int x, int y) {

        for (int i = 0; i < allCellPieces.length; i++) {
            for (int j = 0; j < allCellPieces[i].length; j++) {
                if (allCellPieces[i][j].getPiece().getPieceType().toString().toLowerCase()
                        .equals(pieceName.toLowerCase())) {
                    if (i == x && j == y) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Clearing first keeps types that have vanished from lingering with stale counts.
     */
    private void calculateTotalLeftPiecesOfAllType() {
        totalCountOfPiecesLeft.clear();
        for (int i = 0; i < allCellPieces.length; i++) {
            for (int j = 0; j < allCellPieces[i].length; j++) {
                String pieceType = allCellPieces[i][j].getPiece().getPieceType().toString().toLowerCase();

                if(pieceType.equals("blank")||pieceType.equals("block"))
                    continue;

                if (totalCountOfPiecesLeft.containsKey(pieceType)) {
                    int count = totalCountOfPiecesLeft.get(pieceType);
                    count++;
                    totalCountOfPiecesLeft.put(pieceType, count);
                } else {
                    totalCountOfPiecesLeft.put(pieceType, 1);
                }
            }
        }
    }
    /**
     * Total remaining pieces excluding coins; blank and block never enter the map in the first
     * place.
     */
    private int getTotalNonCoinPiecesLeft(){
        int count=0;
        for(String piece:totalCountOfPiecesLeft.keys()){
            if(!(piece.equals("blank")||piece.equals("coin")||piece.equals("block")))
             count+=totalCountOfPiecesLeft.get(piece);
        }
        return count;
    }
    /**
     * Sums every save target, with "*" standing for that piece's initial count; for "a=2,b=*" with
     * 5 b pieces at the start, the total is 7.
     */
    private int calculateTotalSavedTargetPieces(){
        int targetPieceSaveCount=0;
        for (int j = 0; j < savePiecesTarget.length; j++) {
            if(!savePiecesTarget[j].split("=")[1].trim().equals("*")) {
                targetPieceSaveCount += Integer.parseInt(savePiecesTarget[j].split("=")[1].trim());
            }else {
                targetPieceSaveCount += totalCountOfAllPieces.get(savePiecesTarget[j].split("=")[0].trim());
            }
        }
        return targetPieceSaveCount;
    }

    /**
     * Cleared jelly is the original total minus the layers still on the board; a total of 6 with 2
     * left gives 4 cleared.
     */
    private void calculateTotalJelliesLeft() {
        int totalJellyLeft = 0;
        for (int i = 0; i < allCellPieces.length; i++) {
            for (int j = 0; j < allCellPieces[i].length; j++) {
                if (allCellPieces[i][j].getJellyCount() > 0) {
                    totalJellyLeft += allCellPieces[i][j].getJellyCount();
                }
            }
        }
        totalJellyCleared=totalNumberOfJellies-totalJellyLeft;

    }
    /**
     * Reset before summing so repeated calls do not accumulate.
     */
    private void calculateTotalJellies() {
        totalNumberOfJellies = 0;
        for (int i = 0; i < allCellPieces.length; i++) {
            for (int j = 0; j < allCellPieces[i].length; j++) {
                if (allCellPieces[i][j].getJellyCount() > 0) {
                    totalNumberOfJellies += allCellPieces[i][j].getJellyCount();
                }
            }
        }
    }

    /**
     * Met only when every jelly layer counted at setCell has been cleared.
     */
    private boolean checkJellyClearedTarget() {
        if (totalNumberOfJellies == totalJellyCleared) {
            return true;
        }

        return false;
    }

    private boolean checkTargetScoreAchieved() {
        if (totalPointsScored >= targetScorePoints) {
            return true;
        }

        return false;
    }

    /**
     * A quick total comes first: for targets a=2,b=1 the sum is 3, so 4 non-coin pieces left fails
     * at once; otherwise the per-type check decides.
     */
    private boolean checkIfSavedPiecesTargetAchieved() {
        if(getTotalNonCoinPiecesLeft()<=calculateTotalSavedTargetPieces()){
            return checkSaveCountObjective();
        }
        return false;
    }
    /**
     * The first loop caps each target type at its save count, and the second rejects any leftover
     * type that no target names.
     */
    private boolean checkSaveCountObjective(){
        // no target piece may have more pieces left than its save count
        for (int j = 0; j < savePiecesTarget.length; j++) {
            String targetPiece = savePiecesTarget[j].split("=")[0].trim().toLowerCase();
            int targetPieceSaveCount = 0;
            // A target type missing from the board counts as zero left, which always passes this
            // cap.
            int pieceToBeLeft;
            if (totalCountOfPiecesLeft.containsKey(targetPiece.toLowerCase())) {
                pieceToBeLeft = totalCountOfPiecesLeft.get(targetPiece.toLowerCase());
            } else {
                pieceToBeLeft = 0;
            }
            if (!savePiecesTarget[j].split("=")[1].trim().equals("*")) {
                targetPieceSaveCount += Integer.parseInt(savePiecesTarget[j].split("=")[1].trim());
            } else {
                targetPieceSaveCount += totalCountOfAllPieces.get(savePiecesTarget[j].split("=")[0].trim());
            }
            if (pieceToBeLeft > targetPieceSaveCount) {
                return false;
            }
        }
        // no piece outside the targets (other than coins) may be left
        for(int i =0;i<totalCountOfPiecesLeft.size;i++){
            String piece=totalCountOfPiecesLeft.getKeyAt(i);
            if(piece.equals("coin"))
                continue;
            int j;
            for(j=0;j<savePiecesTarget.length;j++){
                String targetPiece=savePiecesTarget[j].split("=")[0].trim().toLowerCase();
                if(piece.equals(targetPiece)){
                    break;
                }
            }
            // j reaching the end means this piece matched no target entry.
            if(j==savePiecesTarget.length){
                if(totalCountOfPiecesLeft.get(piece)>0){
                    return false;
                }
            }
        }
        return true;
        
    }

    /**
     * Every entry must pass; "any" derives kills from board counts, while named pieces use the
     * kills recorded by pieceKilled.
     */
    private boolean checkNumberOfPiecesKilled() {
        for (int j = 0; j < killPiecesTarget.length; j++) {
            String targetPiece = killPiecesTarget[j].trim().split("=")[0].toLowerCase();
            String targetPieceKilled = killPiecesTarget[j].trim().split("=")[1];
            int targetPieceKilledCount;
            // For a named piece, "*" resolves to its initial count; every other value is parsed as
            // an integer.
            if (targetPieceKilled.equals("*") && !targetPiece.equals("any")) {

                targetPieceKilledCount = totalCountOfAllPieces.get(targetPiece.toLowerCase());
            } else {
                targetPieceKilledCount = Integer.parseInt(targetPieceKilled);
            }


            // Kills are the initial non-coin total minus the non-coin pieces still on the board.
            if (targetPiece.equals("any")) {
                int TotalPieces = 0;
                for (int i = 0; i < totalCountOfAllPieces.size; i++) {
                    String pieceType = totalCountOfAllPieces.getKeyAt(i).trim().toLowerCase();
                    if(pieceType.equals("blank")||pieceType.equals("coin")||pieceType.equals("block"))
                        continue;
                    TotalPieces += totalCountOfAllPieces.getValueAt(i);

                }
                int TotalPiecesLeft = 0;

                for (int i = 0; i < totalCountOfPiecesLeft.size; i++) {
                    if(totalCountOfPiecesLeft.getKeyAt(i).equals("coin"))
                        continue;
                    TotalPiecesLeft += totalCountOfPiecesLeft.getValueAt(i);
                }
                // For example, 10 non-coin pieces at the start with 7 left gives 3 kills, which
                // fails a target of 4.
                int kill = TotalPieces - TotalPiecesLeft;

                if (kill < targetPieceKilledCount) {
                    return false;
                }

            } else {
                int pieceLeft;
                
                if (totalCountOfPiecesLeft.containsKey(targetPiece.toLowerCase())) {
                    pieceLeft = totalCountOfPiecesLeft.get(targetPiece.toLowerCase());
                }else {
                	pieceLeft = 0;
                }
                
                int totalNoOfPiecesKilled;


                if(totalCountOfPieceskilledOfAllTypes.containsKey(targetPiece.toLowerCase())){
                    totalNoOfPiecesKilled = totalCountOfPieceskilledOfAllTypes.get(targetPiece.toLowerCase()) ;
                }else {
                	 totalNoOfPiecesKilled = 0;
                }
                

                int TotalPieces = totalCountOfAllPieces.get(targetPiece.toLowerCase());

             
                // A named entry fails only when kills fall short and some of that piece remain;
                // with target a=3 and 2 killed, 1 left fails but 0 left passes.
                if(totalNoOfPiecesKilled < targetPieceKilledCount || totalNoOfPiecesKilled==0) {
				
                	if(pieceLeft!=0)
					return false;
				}
            }
        }
        return true;
    }



    /**
     * Resolves per-piece target counts for the display getters; only the killPieces and savePieces
     * types fill a map.
     */
    private void calculateTotalPiecesToBeKilled(){
        if(type.ordinal() == ObjectiveType.killPieces.ordinal()){
            for (int j = 0; j < killPiecesTarget.length; j++) {
                String targetPiece = killPiecesTarget[j].trim().split("=")[0].toLowerCase();
                String targetPieceKilled = killPiecesTarget[j].trim().split("=")[1].trim();
                int targetPieceKilledCount;
                if (targetPieceKilled.equals("*")) {
                    targetPieceKilledCount = totalCountOfAllPieces.get(targetPiece.toLowerCase());
                } else {
                    targetPieceKilledCount = Integer.parseInt(targetPieceKilled);
                }
                
                totalCountOfPiecesToBeKilled.put(targetPiece,targetPieceKilledCount);

            }
        }else if(type.ordinal() == ObjectiveType.savePieces.ordinal()){
            for (int j = 0; j < savePiecesTarget.length; j++) {
                String targetPiece = savePiecesTarget[j].trim().split("=")[0].toLowerCase();
                String targetPieceSaved = savePiecesTarget[j].trim().split("=")[1];
                int targetPieceSavedCount;
                if (targetPieceSaved.equals("*")) {
                    targetPieceSavedCount = totalCountOfAllPieces.get(targetPiece.toLowerCase());
                } else {
                    targetPieceSavedCount = Integer.parseInt(targetPieceSaved);
                }
            	
                totalCountOfPiecesToBeSaved.put(targetPiece,targetPieceSavedCount);

            }
        }
    }

    /**
     * Kill and save definitions split on ",", for example "a=3,b=*"; destination forms split on
     * ";"; targetScore is a single integer; for jelly nothing is parsed.
     */
    void setObjectiveLevel(int level, String ObjectiveDef, ObjectiveType objType) {
        type = objType;
        if (type.ordinal() == ObjectiveType.killPieces.ordinal()) {

            killPiecesTarget = ObjectiveDef.split(",");

        } else if (type.ordinal() == ObjectiveType.savePieces.ordinal()) {

            savePiecesTarget = ObjectiveDef.split(",");
        } else if (type.ordinal() == ObjectiveType.destination.ordinal()) {


            destinationPiecesTarget = ObjectiveDef.split(";");
        } else if (type.ordinal() == ObjectiveType.destination_save.ordinal()) {

            destinationPiecesTarget = ObjectiveDef.split(";");
            // The save target becomes the piece and its number of destinations, so "p=0,1:2,3"
            // yields "p=2".
            savePiecesTarget = getSavePiecesTargetFromDestinationNSave().split(",");

        } else if (type.ordinal() == ObjectiveType.targetScore.ordinal()) {

            setTargetScoringPoints(Integer.parseInt(ObjectiveDef.trim()));
        }
    }

    private String getSavePiecesTargetFromDestinationNSave() {
        String destinationPiecesList = destinationPiecesTarget[0].split("=")[1];
        String piece = destinationPiecesTarget[0].split("=")[0];
        String[] destinationPieces = destinationPiecesList.split(":");

        String targetForSavePieces = piece + "=" + destinationPieces.length;
        return targetForSavePieces;
    }

    void setTargetScoringPoints(int points) {
        targetScorePoints = points;
    }

    /**
     * Records one kill: the piece is logged, one jelly layer is counted if the target cell had
     * jelly, and points are added.
     */
    void setKilledPiece(Piece pieceTarget, int staminaSelectedPiece, int jellyCountTargetPiece) {
        killedPieces.add(pieceTarget);
        if (jellyCountTargetPiece > 0) {
            totalJellyCleared++;
        }
        CalculateCurrentScore(pieceTarget, staminaSelectedPiece);
    }

    private void CalculateCurrentScore(Piece piece, int stamina) {
        
        // A piece score of 10 with stamina 2 adds 30.
        totalPointsScored += piece.getPieceScore() * (stamina + 1);
    }

    ObjectiveType getObjectiveType() {
        return type;
    }

    /**
     * Returns the parsed target entries for save or kill types, and null for the other types;
     * destination_save returns its derived single save entry.
     */
    String[] getKillingOrSavingPieces() {
        if (type.ordinal() == ObjectiveType.killPieces.ordinal()) {
            return killPiecesTarget;
        } else if (type.ordinal() == ObjectiveType.savePieces.ordinal()) {
            return savePiecesTarget;
        } else if (type.ordinal() == ObjectiveType.destination_save.ordinal()) {
            return savePiecesTarget;
        } else {
            return null;
        }

    }

    int getCurrentScore() {
        return totalPointsScored;
    }
    void setCurrentScore(int Score) {
    	totalPointsScored=Score;
    }

    int getTotalCountJellies() {
        return totalNumberOfJellies;
    }

    /**
     * Remaining jelly layers, derived from the total and the cleared count.
     */
    int getCurrentCountOfJellies() {
        return totalNumberOfJellies - totalJellyCleared;
    }

    /**
     * Case-insensitive lookup in the pieces-left map; zero when the type is absent.
     */
    int getCurrentCountOfPiece(String piece) {
        int countOfPiece = 0;
        if (totalCountOfPiecesLeft.containsKey(piece.toLowerCase())) {
            countOfPiece = totalCountOfPiecesLeft.get(piece.toLowerCase());
        }
        return countOfPiece;
    }
    
    /**
     * Remaining kills to show for a piece: for "any", the target minus kills derived from board
     * counts; for a named piece, the target minus recorded kills, with both floored at zero; for
     * example, target 5 with 3 killed gives 2.
     */
    int getCurrentCountOfPieceKilled(String piece) {
        int TotalPieces = 0;
        for (int i = 0; i < totalCountOfAllPieces.size; i++) {
            String pieceType = totalCountOfAllPieces.getKeyAt(i).trim().toLowerCase();
            if(pieceType.equals("blank")||pieceType.equals("coin")||pieceType.equals("block"))
                continue;

            TotalPieces += totalCountOfAllPieces.getValueAt(i);

        }
        int TotalPiecesLeft = 0;

        for (int i = 0; i < totalCountOfPiecesLeft.size; i++) {
            if(totalCountOfPiecesLeft.getKeyAt(i).equals("coin"))
                continue;
            TotalPiecesLeft += totalCountOfPiecesLeft.getValueAt(i);
        }
        
        if(piece.toLowerCase().equals("any")) {
        	return  Math.max(getTotalCountOfPieceToBeKilled(piece)-(TotalPieces - TotalPiecesLeft),0);
          }else {
        	  
        	  int totalcountOfPiece=getTotalCountOfPieceToBeKilled(piece);
        	  int countOfPiece = getCurrentCountOfPiece(piece);
        	  P("getTotalCountOfPieceToBeKilled "+piece+" "+totalcountOfPiece+"current count="+countOfPiece+"totalPiece"+totalcountOfPiece);
        	  // Only the first kill entry's value is checked; when it is "*", the pieces still on
        	  // the board are what remain to kill.
        	  if( killPiecesTarget[0].split("=")[1].equals("*") ) {
      	            return Math.max(countOfPiece,0);  
	        }else {
	        	int piecesKilled;
	        	if(totalCountOfPieceskilledOfAllTypes.containsKey(piece.toLowerCase())){
                    piecesKilled = totalCountOfPieceskilledOfAllTypes.get(piece.toLowerCase());
                }else {
                	piecesKilled = 0;
                }
	        	P("pieceLeft "+piece+" "+piecesKilled);
	        	return Math.max(totalcountOfPiece-piecesKilled,0);
	        }
          }
    }

    int getTotalCountOfPieceToBeKilled(String piece) {
        int countOfPiece = 0;
        if (totalCountOfPiecesToBeKilled.containsKey(piece.toLowerCase())) {
            countOfPiece = totalCountOfPiecesToBeKilled.get(piece.toLowerCase());
        }
        return countOfPiece;
    }

    int getTotalCountOfPieceSaved(String piece) {
        int countOfPiece = 0;
        if (totalCountOfPiecesToBeSaved.containsKey(piece.toLowerCase())) {
            countOfPiece = totalCountOfPiecesToBeSaved.get(piece.toLowerCase());
        }
        return countOfPiece;
    }
    /**
     * Saved so far, capped at the target: a target of 3 with 5 left shows 3.
     */
    int getCurrentCountOfPieceSaved(String piece) {
    	int totalcountOfPiecetoSave=getTotalCountOfPieceSaved(piece);
    	int countOfPiece = getCurrentCountOfPiece(piece);
    	return  Math.min(totalcountOfPiecetoSave, countOfPiece);
    }

    int getTotalCountOfPiece(String piece) {
        int countOfPiece = 0;
        if (totalCountOfAllPieces.containsKey(piece.toLowerCase())) {
            countOfPiece = totalCountOfAllPieces.get(piece.toLowerCase());
        }
        return countOfPiece;
    }


    public void setInitialMovesCount(int count) {
        totalCountOfMoves = count;
    }

    /**
     * Remaining moves are the budget minus the moves used.
     */
    public int getCurrentMovesCount() {
        return totalCountOfMoves-currentCountOfMoves;
    }
    /**
     * Lowering the used count hands back one move.
     */
    public void decreaseCurrentMoveCount() {
    	currentCountOfMoves--;
    }
    
    /**
     * Meant to be called once per move: it returns true when the used count has reached budget
     * minus one, without counting that move, and otherwise counts the move; with a budget of 3,
     * calls return false, false, true.
     */
    public boolean checkIfMovesAreOver() {
 
        if(currentCountOfMoves == totalCountOfMoves -1)
            return true;
        currentCountOfMoves++;
    	return false;
        
    }

    /**
     * Prints each key and value of the map to standard output.
     */
    void PArrayMap(ArrayMap<String, Integer> map) {
        P("Print Objective ArrayMap");
        for (int i = 0; i < map.size; i++) {
            P("Index=" + i + " Key=" + map.getKeyAt(i) + " Value=" + map.getValueAt(i));
        }
    }

    void P(String a) {
        System.out.println(a);
    }
}
