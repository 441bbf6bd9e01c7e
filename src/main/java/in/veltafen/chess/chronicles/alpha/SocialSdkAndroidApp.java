/*
 * Android Application subclass that configures the games SDK layer for this app. onCreate records
 * the instance in a static field, then passes the PermanentStore singleton to the parent onCreate.
 * The overridden getters supply the app ids and the push callback activity class. initializeLogger
 * starts SpiceLoggerAgent with an Android platform bridge, the same store and two event names,
 * then logs the signing-certificate hashes.
 */
package in.veltafen.chess.chronicles.alpha;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import in.veltafen.chess.chronicles.mis.PlateformDependencyAndroid;
import in.veltafen.games.impl.GamesUtilApp;
import in.veltafen.logger.PlatformDependencies;
import in.veltafen.logger.SpiceLoggerAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SocialSdkAndroidApp extends GamesUtilApp {
	private static SocialSdkAndroidApp appInstance  = null;
	
	public static GamesUtilApp getApp(){
		return getAppInstance();
	}
	
	@Override
	public void onCreate(){
		// Set before super.onCreate, so getApp and getAppInstance already return this instance to
		// any code that the parent setup reaches.
		appInstance=this;
		super.onCreate(PermanentStore.getInstance(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE), getApplicationContext()));
	}
	
	@Override
	public String getFbAppId() {
		return "YOUR_FB_APP_ID";
	}
	@Override
	public String getParseAppId() {
		return "YOUR_PARSE_APP_ID";
	}
	@Override
	public String getParseClientKey() {
		return "YOUR_PARSE_CLIENT_KEY";
	}

	public Class<? extends Activity>  getDefaultPushCallbackActivityClass() {
		return MainActivity.class;
	}
	
	public static SocialSdkAndroidApp getAppInstance(){
		return appInstance;
	}

	@Override
	public void initializeLogger() {
		System.out.println("SocialSdkAndroidApp::initializeLogger");
		PlatformDependencies dependency = new PlateformDependencyAndroid(getApplicationContext());
		String[] arr= {"UNDODONE", "MOVESMADE"};
		// getInstance returns the store built in onCreate when that has already run, so these
		// arguments are then ignored.
		SpiceLoggerAgent.init(dependency, PermanentStore.getInstance(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE),this), arr);
		printHashKey();
	}
	
	@SuppressLint("NewApi")
	private void printHashKey() {
		try {
	        PackageInfo info = getPackageManager().getPackageInfo(
	                "in.veltafen.chess.chronicles.alpha", 
	                PackageManager.GET_SIGNATURES);
	        // Logs one Base64-encoded SHA digest for each signing certificate of the named
	        // package.
	        for (Signature signature : info.signatures) {
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	           Log.e("MY KEY HASH:",
	                    Base64.encodeToString(md.digest(), Base64.DEFAULT));
	            }
	    } catch (PackageManager.NameNotFoundException e) {

	    } catch (NoSuchAlgorithmException e) {

	    }
	}
}
