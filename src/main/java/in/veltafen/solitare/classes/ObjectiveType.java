/*
 * Objective kinds, each selecting one check in ObjectiveClass.checkObjectiveComplete.
 */
package in.veltafen.solitare.classes;

public enum ObjectiveType {
    targetScore,
    savePieces,
    killPieces,
    jelly,
    destination,
    destination_save
}
