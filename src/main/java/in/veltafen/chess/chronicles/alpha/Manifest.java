/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package in.veltafen.chess.chronicles.alpha;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="in.veltafen.chess.chronicles.alpha.permission.C2D_MESSAGE";
    }
}
