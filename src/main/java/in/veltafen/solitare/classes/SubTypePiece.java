/*
 * Subtype handed to piece constructors; the piece classes here never branch on it.
 */
package in.veltafen.solitare.classes;

public enum SubTypePiece {
    Normal,Wrapped,Stripped
}
