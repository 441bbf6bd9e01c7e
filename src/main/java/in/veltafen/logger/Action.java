package in.veltafen.logger;

/**
 * Game-play action of a LOG_GAME_PLAY event, sent as its ACTION.
 */
public enum Action {
	START, WIN, LOOSE, QUIT
}
