package in.veltafen.solitare.chess.Storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Storage {
	private static Storage instance = null;
	private Preferences ChessSolitareStore;
	
	private Storage() {
		 // The "1" suffix is part of the preferences name; changing it leaves earlier values
		 // unreadable, so every get returns its default.
		 ChessSolitareStore = Gdx.app.getPreferences(Storage.class.getName() + "1");
	}
	
	public static Storage getInstance() {
		if (instance == null) {
			instance = new Storage();
		}
		return instance;
	}
	
	/**
	 * Use to store string into the database
	 * 
	 * @param key
	 * @param val
	 */
	public void setString(String key, String val) {
		// Every setter flushes right away, so each value reaches disk immediately and a run of
		// writes costs one flush each.
		ChessSolitareStore.putString(key, val);
		ChessSolitareStore.flush();
	}
	
	/**
	 * Use to get string stored with "key" 
	 * @param key
	 * @param val - Default value
	 * @return
	 */
	public String getString(String key, String val) {
		// Each getter returns val when key was never stored.
		return ChessSolitareStore.getString(key, val);
	}
	
	/**
	 * Use to store integer into the database
	 * 
	 * @param key
	 * @param val
	 */
	public void setInteger(String key, int val) {
		ChessSolitareStore.putInteger(key, val);
		ChessSolitareStore.flush();
	}
	
	/**
	 * Use to get integer stored with "key" 
	 * @param key
	 * @param val - Default value
	 * @return
	 */
	public int getInteger(String key, int val) {
		return ChessSolitareStore.getInteger(key, val);
	}
	
	/**
	 * Use to store boolean into the database
	 * 
	 * @param key
	 * @param val
	 */
	public void setBoolean(String key, boolean val) {
		ChessSolitareStore.putBoolean(key, val);
		ChessSolitareStore.flush();
	}
	
	/**
	 * Use to get boolean stored with "key" 
	 * @param key
	 * @param val - Default value
	 * @return
	 */
	public boolean getBoolean(String key, boolean val) {
		return ChessSolitareStore.getBoolean(key, val);
	}
	
}
