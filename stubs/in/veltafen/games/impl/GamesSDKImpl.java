/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games.impl;

import in.veltafen.games.GameUser;
import in.veltafen.games.GamesSDK;
import in.veltafen.games.GamesUtil;
import in.veltafen.games.ScoreHandler;

/**
 * The process-wide SDK, made when the application starts.
 */
public class GamesSDKImpl implements GamesSDK {
	private static GamesSDKImpl sdk;
	private GamesUtil gamesUtil = new GamesUtil();
	private GameUser currentUser = new GameUser();
	private ScoreHandler scoreHandler = new ScoreHandler();

	public static GamesSDKImpl getGamesSdk() {
		if (sdk == null)
			sdk = new GamesSDKImpl();
		return sdk;
	}

	public GamesUtil getGamesUtil() {
		return gamesUtil;
	}

	@Override
	public GameUser getCurrentGameUser() {
		return currentUser;
	}

	@Override
	public ScoreHandler getScoreHandler() {
		return scoreHandler;
	}
}
