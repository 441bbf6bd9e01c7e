/*
 * Declares five colour names as enum constants, ordered yellow to white.
 */
package in.veltafen.solitare.enums;

public enum PathColors {
	yellow, grey, pink, orange, white
}
