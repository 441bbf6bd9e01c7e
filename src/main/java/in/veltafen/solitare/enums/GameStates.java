/*
 * Declares five named states as plain enum constants with no behaviour.
 */
package in.veltafen.solitare.enums;

public enum GameStates {
	Normal, Paused, Lost, Win, InTransition

}
