package in.veltafen.chess.chronicles.alpha;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
