/*
 * Records app analytics events as static calls: notification clicks, sends and receipts, launch
 * and exit, game and challenge play, settings, screens, custom events and achievements. Each
 * public method asks getNewLoggingProps for a LoggingProps stamped with the shared event id,
 * session id and AB tag, adds named properties, and passes it to logEvent, which hands its string
 * form to LogWorker.log. init must run before any logging, because it sets the platform and store,
 * resets the event counter and advances the stored session counter.
 */
package in.veltafen.logger;

public class SpiceLoggerAgent implements LoggerConstant {

	public static StoreInterface store;
	static PlatformDependencies platformData;

	/**
	 * Set by internalLogNotifClicked and read by getlaunchReason, which clears notifClicked once
	 * the click is more than an hour old.
	 */
	static String notifClicked = null;
	static long notifClickTime = 0;
	/**
	 * Power names, matched by index with the counts passed to addPowers.
	 */
	static String[] powersAvailable;

	/**
	 * Stays "DEFAULT" until init replaces it with the store's tag.
	 */
	static String AB_TAG = "DEFAULT";

	static int sessionId;
	static int eventId;

	static long launchTime = 0;

	/**
	 * Remembers the type and time so that later launch and game-play events report it as their
	 * launch reason for up to an hour.
	 */
	public static void internalLogNotifClicked(String notifType) {
		notifClicked = notifType;
		notifClickTime = System.currentTimeMillis();

		LoggingProps obj = getNewLoggingProps(platformData, "LOG_NOTIFICATION");
		obj.addProperty("NOTIF_TYPE", notifType);
		obj.addProperty("NOTIF_ACTION", "CLICKED");
		logEvent(obj);
	}

	/**
	 * Logs that a notification was sent
	 */
	public static void internalLogNotifSent(String notifType) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_NOTIFICATION");
		obj.addProperty("NOTIF_TYPE", notifType);
		obj.addProperty("NOTIF_ACTION", "SENT");
		logEvent(obj);
	}

	/**
	 * Logs that a notification was received
	 */
	public static void internalLogNotifReceived(String notifType) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_NOTIFICATION");
		obj.addProperty("NOTIF_TYPE", notifType);
		obj.addProperty("NOTIF_ACTION", "RECEIVED");
		logEvent(obj);
	}

	public static void init(PlatformDependencies platform, StoreInterface store, String... _powersAvailable) {
		initPlatform(platform);
		// The store must be assigned before initSessionId, which reads the static store field.
		SpiceLoggerAgent.store = store;
		// Event ids restart at 1 on every init and are told apart across runs by the session id.
		SpiceLoggerAgent.eventId = 1;
		SpiceLoggerAgent.initSessionId(platform);
		powersAvailable = _powersAvailable;
		AB_TAG = store.getABTag();
	}

	public static void appLaunched() {
		// appExit measures the session length from this time.
		launchTime = System.currentTimeMillis();
		SpiceLoggerAgent.logCustomEvent("LAUNCHED", getlaunchReason());
	}

	public static void appExit() {
		// Whole seconds since appLaunched. For example, 125 s logs "GAME_EXIT" with "125", while 0
		// s or an hour or more logs nothing. This also covers appLaunched never having been
		// called, when launchTime is 0.
		long diffTime = (System.currentTimeMillis() - launchTime) / 1000;
		if (diffTime > 0 && diffTime < 3600)
			SpiceLoggerAgent.logCustomEvent("GAME_EXIT", "" + diffTime);
	}

	private static void initPlatform(PlatformDependencies platform) {
		SpiceLoggerAgent.platformData = platform;
	}

	public static void logGameStart(Action gameAction, String mode, String modeData, String category, String level, String levelData, boolean sound,
			String language, String content, String contentMeta) {
		// Start events pass a null reason, zero duration and score, and null powers, so POWERS and
		// POWERS_COUNT are logged as null.
		logGamePlay(gameAction, null, mode, category, level, 0, 0, sound, null, levelData, modeData, content, contentMeta);
	}

	public static void logGameEnd(Action gameAction, String reason, String mode, String modeData, String category, String level, String levelData,
			int duration, int score, int[] powers, String content, String contentMeta) {
		logGamePlay(gameAction, reason, mode, category, level, duration, score, false, powers, levelData, modeData, content, contentMeta);
	}

	public static void logChallengeStart(Action challengeAction, String challenge_id, String category, boolean sound, String language, String content,
			String contentMeta) {
		// The challenge id is logged as LEVEL, under the fixed mode "CHALLENGE".
		logGamePlay(challengeAction, null, "CHALLENGE", category, challenge_id, 0, 0, sound, null, null, null, content, contentMeta);
	}

	public static void logChallengeEnd(Action challengeAction, String reason, String challenge_id, String category, String numberOfWordsPlayed,
			int challengeDuration, int score, int[] powers, String content, String contentMeta) {
		// The word count string is logged as LEVEL_DATA.
		logGamePlay(challengeAction, reason, "CHALLENGE", category, challenge_id, challengeDuration, score, false, powers, numberOfWordsPlayed,
				null, content, contentMeta);
	}

	private static void logGamePlay(Action gameAction, String reason, String mode, String category, String level, int duration, int score, boolean sound, int[] powers,
			String levelData, String modeData, String content, String contentMeta) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_GAME_PLAY");
		obj.addProperty("ACTION", gameAction.toString());
		obj.addProperty("REASON", reason);
		obj.addProperty("MODE", mode);
		obj.addProperty("MODE_DATA", modeData);
		obj.addProperty("CATEGORY", category);
		obj.addProperty("LEVEL", level);
		obj.addProperty("LEVEL_DATA", levelData);
		obj.addProperty("DURATION", duration);
		obj.addProperty("SCORE", score);
		addPowers(powers, obj);
		obj.addProperty("SOUND", sound ? "ON" : "OFF");
		// LANG always comes from the platform, not from a caller's language argument.
		obj.addProperty("LANG", platformData.getLanguage());
		obj.addProperty("LAUNCH_REASON", getlaunchReason());
		obj.addProperty("CONTENT", content);
		obj.addProperty("CONTENT_META", contentMeta);
		logEvent(obj);
	}

	/**
	 * Returns the clicked notification type if the click was within the last hour, else "". A
	 * click 30 minutes ago returns its type, while one 61 minutes ago is cleared and yields "".
	 */
	private static String getlaunchReason() {
		String s;
		if (notifClicked == null) {
			s = "";
		} else {
			long cur = System.currentTimeMillis();
			if (cur - notifClickTime > (3600 * 1000)) { // more than an hour
				System.out.println("Curr: " + cur + " : notifClickTime: " + notifClickTime);
				notifClicked = null;
				s = "";
			} else {
				s = notifClicked;
			}
		}

		return s;
	}

	private static void addPowers(int[] powers, LoggingProps obj) {
		// The loop runs over powersAvailable, so a non-empty powers array needs at least that many
		// entries. With names {"HINT","SKIP"} and powers {2,0}, POWERS is "HINT,SKIP" and
		// POWERS_COUNT is "2,0".
		if (powers != null && powers.length != 0) {
			String allKeys = "";
			String allValues = "";
			for (int index = 0; index < powersAvailable.length; index++) {
				if (index != 0) {
					allKeys += ',';
					allValues += ',';
				}
				allKeys += powersAvailable[index];
				allValues += powers[index];
			}
			obj.addProperty("POWERS", allKeys);
			obj.addProperty("POWERS_COUNT", allValues);
		} else {
			obj.addProperty("POWERS", null);
			obj.addProperty("POWERS_COUNT", null);
		}
	}

	/**
	 * The shorter overloads pass false, logged as "OFF", for the flags they omit.
	 */
	public static void logSettings(boolean notificationStatus) {
		SpiceLoggerAgent.logSettings(notificationStatus, false, false);
	}

	public static void logSettings(boolean notificationStatus, boolean bgMusicStatus) {
		SpiceLoggerAgent.logSettings(notificationStatus, bgMusicStatus, false);
	}

	public static void logSettings(boolean notificationStatus, boolean bgMusicStatus, boolean pushSettingStatus) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_SETTINGS");
		String nStatus = "OFF";
		if (notificationStatus)
			nStatus = "ON";

		String bgmStatus = "OFF";
		if (bgMusicStatus)
			bgmStatus = "ON";

		String pStatus = "OFF";
		if (pushSettingStatus)
			pStatus = "ON";

		obj.addProperty("SETTING_NOTIF", nStatus);
		obj.addProperty("SETTING_BGMUSIC", bgmStatus);
		obj.addProperty("SETTING_PUSH", pStatus);
		logEvent(obj);
	}

	public static void logScreenEvent(String currentScreen, String lastScreen) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_SCREEN");
		obj.addProperty("SCREEN_NAME", currentScreen);
		obj.addProperty("SCREEN_DATA", lastScreen);
		logEvent(obj);
	}

	public static void logCustomEvent(String eventName, String eventData) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_EVENT");
		obj.addProperty("EVENT_NAME", eventName);
		obj.addProperty("EVENT_DATA", eventData);
		logEvent(obj);
	}

	public static void logAchivement(String achievementName, String achievementData) {
		LoggingProps obj = getNewLoggingProps(platformData, "LOG_ACHIEVEMENT");
		obj.addProperty("ACH_NAME", achievementName);
		obj.addProperty("ACH_DATA", achievementData);
		logEvent(obj);
	}

	private static LoggingProps getNewLoggingProps(PlatformDependencies p, String logName) {
		// Each call uses up one event id, so ids follow the order in which events are built.
		LoggingProps loggingProps = new LoggingProps(p, logName, p.getServerUrl(), eventId, sessionId, AB_TAG);
		eventId++;
		return loggingProps;
	}

	/**
	 * Call this method to log a event
	 */
	private static void logEvent(LoggingProps prop) {
		String serverUrlString = prop.toString();
		LogWorker.log(serverUrlString);
	}

	private static void initSessionId(PlatformDependencies p) {
		// The counter is kept per app version and defaults to 1. It is written back plus one, so
		// successive inits of one version get 1, 2, 3, and a new version starts again at 1.
		sessionId = store.getInteger("SESSION_" + p.appVersion(), 1);
		store.setInteger("SESSION_" + p.appVersion(), sessionId + 1);
	}
}
