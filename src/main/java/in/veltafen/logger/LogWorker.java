package in.veltafen.logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends the prepared event URLs one after the other on a background thread, so the game never
 * waits for the network. A failed request is printed and dropped.
 */
public class LogWorker {
	private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "LogWorker");
			t.setDaemon(true);
			return t;
		}
	});

	public static void log(final String url) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					con.setConnectTimeout(5000);
					con.setReadTimeout(5000);
					int code = con.getResponseCode();
					con.disconnect();
					if (code != HttpURLConnection.HTTP_OK)
						System.out.println("LogWorker: " + code + " for " + url);
				} catch (Exception e) {
					System.out.println("LogWorker: " + e + " for " + url);
				}
			}
		});
	}
}
