package in.veltafen.maputils;

/**
 * Told when the player icon has finished moving between two levels.
 */
public interface AnimCompleteCallback {
	void onAnimComplete();
}
