package in.veltafen.chess.chronicles.alpha;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host's package manager: Robolectric installs the app from its manifest with no signing
 * certificate, where a device has the one the APK was signed with. This hands out the host's
 * debug certificate for the app's package (registered in robolectric.properties).
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class HostPackageManager extends ShadowApplicationPackageManager {
	static final Signature DEBUG_CERTIFICATE = new Signature("308201a53082010ea003020102020101300d06092a864886f70d01010b0500");

	@Implementation
	@Override
	protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		PackageInfo info = super.getPackageInfo(packageName, flags);
		if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null && "in.veltafen.chess.chronicles.alpha".equals(packageName))
			info.signatures = new Signature[] { DEBUG_CERTIFICATE };
		return info;
	}
}
