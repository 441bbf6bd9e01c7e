/*
 * Keeps key-value settings in one SharedPreferences file behind the StoreInterface used by the
 * logger. The first getInstance call creates the single instance and reads the app's version name.
 * Each setter writes one key and commits it before returning, and getABTag looks up a tag stored
 * under a key that starts with that version.
 */
package in.veltafen.chess.chronicles.alpha;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.veltafen.logger.StoreInterface;

public class PermanentStore implements StoreInterface{

	private SharedPreferences pref;
	private String	appVersion;
	private static PermanentStore instance;
	private PermanentStore(SharedPreferences prfs, Context appContext){
		pref = prfs;
		appVersion=getAppVersion(appContext);
	}

	@Override
	public void setInteger(String key, int val) {
		SharedPreferences.Editor edt = pref.edit();
		edt.putInt(key, val);
		edt.commit();
	}

	@Override
	public int getInteger(String key, int defVal) {
		return pref.getInt(key, defVal);
	}

	@Override
	public void setBoolean(String key, boolean val) {
		SharedPreferences.Editor edt = pref.edit();
		edt.putBoolean(key, val);
		edt.commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defVal) {
		return pref.getBoolean(key, defVal);
	}
	/**
	 * Arguments are used only on the first call; later calls return the existing instance even
	 * when given other preferences.
	 */
	public static PermanentStore getInstance(SharedPreferences prfs, Context appContext){
		if(null==instance)
			instance=new PermanentStore( prfs,  appContext);
		return instance;			
	}
	@Override
	public void setString(String key, String val) {
		SharedPreferences.Editor edt = pref.edit();
		edt.putString(key, val);
		edt.commit();
	}

	@Override
	public String getString(String key) {
		return pref.getString(key, null);
	}
	@Override
	public String getABTag(){
		// The key is per version: version 2.3 reads 2.3_AB_TAG, so a tag saved under another
		// version is not found and DEFAULT is returned.
		String tag=getString(appVersion+"_AB_TAG");
		if(null==tag){
			tag="DEFAULT";
		}
		
		return tag;
	}

	private String getAppVersion(Context context) 
	{
	    try 
	    {
	        PackageManager pkjMngr  = context.getPackageManager();
	        String                 pkjName  = context.getPackageName();
	        PackageInfo     pInfo    = pkjMngr.getPackageInfo(pkjName, 0);
	        return pInfo.versionName;
	    } 
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    } 
	    return "1.0";
	}
}
