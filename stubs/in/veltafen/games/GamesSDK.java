/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games;

public interface GamesSDK {
	public GameUser getCurrentGameUser();

	public ScoreHandler getScoreHandler();
}
