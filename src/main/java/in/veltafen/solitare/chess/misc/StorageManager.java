/*
 * Declares an empty public class with no fields or methods.
 */
package in.veltafen.solitare.chess.misc;

public class StorageManager {
}
