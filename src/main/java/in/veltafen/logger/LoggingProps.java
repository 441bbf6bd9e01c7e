package in.veltafen.logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One analytics event. toString gives the whole request URL: the server URL, then the event's
 * name, id, session and A/B tag, the platform's facts and every property added, URL-encoded.
 */
public class LoggingProps {
	private PlatformDependencies platform;
	private String serverUrl;
	private StringBuilder head = new StringBuilder();
	private StringBuilder props = new StringBuilder();

	public LoggingProps(PlatformDependencies platform, String logName, String serverUrl, int eventId, int sessionId, String abTag) {
		this.platform = platform;
		this.serverUrl = serverUrl;
		append(head, "LOG_NAME", logName);
		append(head, "EVENT_ID", "" + eventId);
		append(head, "SESSION_ID", "" + sessionId);
		append(head, "AB_TAG", abTag);
	}

	public void addProperty(String key, String value) {
		append(props, key, value);
	}

	public void addProperty(String key, int value) {
		append(props, key, "" + value);
	}

	@Override
	public String toString() {
		StringBuilder url = new StringBuilder(head);
		append(url, "APP_NAME", platform.appName());
		append(url, "APP_VERSION", platform.appVersion());
		append(url, "DEVICE_ID", platform.getDeviceId());
		append(url, "DEVICE_MODEL", platform.getDeviceModel());
		append(url, "DEVICE_OS", platform.getDeviceOS());
		append(url, "DEVICE_SIZE", platform.getDeviceSize());
		append(url, "LANGUAGE", platform.getLanguage());
		if (props.length() != 0)
			url.append('&').append(props);
		return serverUrl + url;
	}

	/**
	 * Adds "&key=value"; a null value is sent empty.
	 */
	private static void append(StringBuilder sb, String key, String value) {
		try {
			if (sb.length() != 0)
				sb.append('&');
			sb.append(URLEncoder.encode(key, "UTF-8")).append('=');
			if (value != null)
				sb.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
