package in.veltafen.logger;

/**
 * Facts of the app and the device that every logged event carries.
 */
public interface PlatformDependencies {
	public String appName();

	public String appVersion();

	public String getDeviceId();

	public String getLanguage();

	public String getServerUrl();

	public String getDeviceModel();

	public String getDeviceOS();

	public String getDeviceSize();
}
