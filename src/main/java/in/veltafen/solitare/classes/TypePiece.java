/*
 * Piece kinds; each piece class stores its own in piecetype when constructed.
 */
package in.veltafen.solitare.classes;

public enum TypePiece {
    Bishop, Rook, knight, queen, king, pawn, coin,Block,Blank,Any
}
