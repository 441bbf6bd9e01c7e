/*
 * Stand-in for the maker's social/games SDK, which is not published: written from the game's
 * callers, with only the members they use. No sign-in or games service is rebuilt.
 */
package in.veltafen.games;

/**
 * Facebook helper of the activity: login and profile pictures.
 */
public interface FBUtil {
	public void initiateFBLogin(GameUserLoginCallBack callback);

	/**
	 * Gives the picture bytes if they are at hand, else null; listener.done gets them later.
	 */
	public byte[] getFBProfileImgBytes(String fbUserId, int width, int height, ProfilePicDownloadListener listener);
}
