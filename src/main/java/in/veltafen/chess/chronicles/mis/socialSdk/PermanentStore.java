/*
 * Persists integers, booleans and strings in the SharedPreferences passed to the first getInstance
 * call. It also derives an A/B tag from a key that includes the app's version name. Each setter
 * opens an editor, writes one key and commits it synchronously before returning.
 */
package in.veltafen.chess.chronicles.mis.socialSdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.veltafen.logger.StoreInterface;

public class PermanentStore implements StoreInterface {
	private static PermanentStore instance;
	private SharedPreferences pref=null ;
	private String appVersion;
	
	private PermanentStore(SharedPreferences p,Context appContext){
		this.pref = p;
		appVersion = getAppVersion(appContext);
		
	}

	@Override
	public void setInteger(String key, int val) {
		SharedPreferences.Editor prefsPrivateEditor = pref.edit();
		prefsPrivateEditor.putInt(key, val);
		prefsPrivateEditor.commit();
	}

	@Override
	public int getInteger(String key,int defVal) {
		return pref.getInt(key, defVal);
	}
	@Override
	public void setBoolean(String key, boolean val) {
		SharedPreferences.Editor prefsPrivateEditor = pref.edit();
		prefsPrivateEditor.putBoolean(key, val);
		prefsPrivateEditor.commit();
	}

	@Override
	public boolean getBoolean(String key,boolean defVal) {
		return pref.getBoolean(key, defVal);
	}
	
	/**
	 * The preferences and context from the first call are kept; the arguments of any later call
	 * are ignored.
	 */
	public static PermanentStore getInstance (SharedPreferences prefs,Context appContext){
		if(instance == null)
			instance = new PermanentStore(prefs,appContext);
		
		return instance;
	}

	@Override
	public void setString(String key, String val) {
		SharedPreferences.Editor prefsPrivateEditor = pref.edit();
		prefsPrivateEditor.putString(key, val);
		prefsPrivateEditor.commit();
	}

	@Override
	public String getString(String key) {
		// Returns null for a missing key, which getABTag relies on.
		return pref.getString(key, null);
	}

	@Override
	public String getABTag() {
		// The key is scoped to the version read at construction, e.g. "1.0_AB_TAG" after the
		// fallback, so a tag saved under another version reads as "DEFAULT".
		String tag = getString(appVersion+"_AB_TAG");
		if(tag == null)
			tag = "DEFAULT";
		
		return tag;
	}
	
	private String getAppVersion(Context appContext)
	  {
			String versionName;
			try
			{
				PackageManager pkjMngr = appContext.getPackageManager();
				String name = appContext.getPackageName();
				PackageInfo pInfo;
				pInfo = pkjMngr.getPackageInfo(name,0);
				versionName = pInfo.versionName;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				versionName = "1.0";
			}
			return versionName;
	  }
}
