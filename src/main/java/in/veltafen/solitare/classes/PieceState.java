/*
 * States of a piece that decide which image and animation subclasses show.
 */
package in.veltafen.solitare.classes;

public enum PieceState {
    Normal, Killed, Shawdowed,Moving,Powered
}
