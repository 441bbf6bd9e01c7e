package in.veltafen.logger;

/**
 * Persistent key/value store of the platform, e.g. the app's SharedPreferences on Android.
 */
public interface StoreInterface {
	public void setInteger(String key, int val);

	public int getInteger(String key, int defVal);

	public void setBoolean(String key, boolean val);

	public boolean getBoolean(String key, boolean defVal);

	public void setString(String key, String val);

	/**
	 * Returns null when the key is missing.
	 */
	public String getString(String key);

	public String getABTag();
}
