/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games;

public interface ProfilePicDownloadListener {
	public void done(byte[] imgBytes);
}
