/*
 * Supplies Android app and device details to the logging base class it extends: app name and
 * version, device id, language, model, OS level and screen size. It reads them from the Context
 * given at construction. The device model is computed once in the constructor, while screen size
 * is read again on each call.
 */
package in.veltafen.chess.chronicles.mis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import in.veltafen.chess.chronicles.alpha.R;
import in.veltafen.logger.impl.AndroidPlatformDependencyImpl;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class PlateformDependencyAndroid extends AndroidPlatformDependencyImpl 
{
	private Context context;
	private String deviceModel;
	
	public PlateformDependencyAndroid(Context context) 
	{
		super();
		this.context = context;
		deviceModel = getDeviceName();
		
	}

	@Override
	public String appName() 
	{
			return context.getString(R.string.app_name).trim();
	}

	@Override
	public String appVersion() {
		return getVersionName(context);
	}
	
	/**
	 * Returns the installed package's versionName, or "1.0" when the lookup throws for any reason.
	 */
	public static String getVersionName(Context applicationContext)
	  {
			String versionName;
			try
			{
				PackageManager pkjMngr = applicationContext.getPackageManager();
				String name = applicationContext.getPackageName();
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

	@Override
	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public String getLanguage() {
		// Gives the language's display name in the default locale, not an ISO code.
		return Locale.getDefault().getDisplayLanguage();
	}

	@Override
	public String getServerUrl() {
		return "https://game-log.example/logmis?";
	}

	
	public String getMCC()
	{
		// Android reports 0 when the mobile country code is undefined, so this then returns "0".
		return ""+(context.getResources().getConfiguration().mcc);
	}

	/**
	 * Decodes the bytes to a bitmap and re-encodes it as PNG; the quality argument 0 is ignored
	 * because PNG is lossless.
	 */
	public byte[] displableImgArr(byte[] dataArr)
	{
	       Bitmap bmp = BitmapFactory.decodeByteArray(dataArr, 0, dataArr.length);
	       // The buffer starts at two bytes per pixel and grows by half after each failed
	       // compress, e.g. a 100x50 image tries 10000, then 15000.
	       int size = bmp.getWidth()*bmp.getHeight()*2;
	       while(true)
	       {
				ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
				if(bmp.compress(Bitmap.CompressFormat.PNG, 0, baos))
					return  baos.toByteArray();
				size = size*3/2;
	       }
	}

	@Override
	public String getDeviceModel() {
		Log.d("logtest","getDeviceModel() : "+deviceModel);
		return deviceModel;
	}

	@Override
	public String getDeviceOS() {
		String os = ""+android.os.Build.VERSION.SDK_INT;
		return os;
	}

	private String deviceSize;
	@Override
	public String getDeviceSize()
	{
		int displaywidth,displayheight;
		displaywidth = this.getAppContext().getResources().getDisplayMetrics().widthPixels;
		displayheight = this.getAppContext().getResources().getDisplayMetrics().heightPixels;
		deviceSize = displaywidth+"_"+displayheight;
		Log.d("logtest","getDeviceSize() : "+deviceSize);
		return deviceSize;
	}

	@Override
	public Context getAppContext() {
		return this.context;
	}
	
	
	public String getDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  // Avoids repeating the maker when the model already begins with it (case-sensitive):
		  // maker "Maker" with model "Maker X1" or "X1" both give "Maker X1".
		  if (model.startsWith(manufacturer)) {
		    return capitalize(model);
		  } else {
		    return capitalize(manufacturer) + " " + model;
		  }
		}


		/**
		 * Null or empty input gives ""; only the first character is ever changed.
		 */
		private String capitalize(String s) {
		  if (s == null || s.length() == 0) {
		    return "";
		  }
		  char first = s.charAt(0);
		  if (Character.isUpperCase(first)) {
		    return s;
		  } else {
		    return Character.toUpperCase(first) + s.substring(1);
		  }
		}

}
