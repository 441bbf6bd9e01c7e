/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games;

import java.util.ArrayList;

/**
 * Leaderboards of the signed-in user's friends. With no sign-in service every board is empty.
 */
public class ScoreHandler {

	public ArrayList<LeaderBoardRow> getLeaderBoard(String leaderBoardKey) {
		return new ArrayList<LeaderBoardRow>();
	}
}
